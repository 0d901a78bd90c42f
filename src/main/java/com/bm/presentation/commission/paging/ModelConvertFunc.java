/*
 * RxJava function that converts a list of CircleSummary records into mall view models with the
 * Mapper given at creation. In loadPage it runs after the success filter and data extraction. It
 * therefore only receives payloads from results whose code was 601, and it is applied on the IO
 * schedulers.
 */
package com.bm.presentation.commission.paging;

import com.bm.common.mapper.Mapper;
import com.bm.api.model.CircleSummary;
import com.bm.presentation.model.IMallCommissionModel;

import java.util.List;

import rx.functions.Func1;

final class ModelConvertFunc implements Func1<List<CircleSummary>, List<IMallCommissionModel>> {

    private final Mapper<CircleSummary, IMallCommissionModel> commissionModel;

    private ModelConvertFunc(Mapper<CircleSummary, IMallCommissionModel> commissionModel) {
        this.commissionModel = commissionModel;
    }

    public static Func1<List<CircleSummary>, List<IMallCommissionModel>> create(
            Mapper<CircleSummary, IMallCommissionModel> commissionModel) {
        return new ModelConvertFunc(commissionModel);
    }

    @Override
    public List<IMallCommissionModel> call(List<CircleSummary> circleSummaries) {
        return commissionModel.mapList(circleSummaries);
    }
}
