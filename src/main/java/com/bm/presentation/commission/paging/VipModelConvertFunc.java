/*
 * RxJava function that converts a list of CircleSummary records into VIP view models with the
 * Mapper given at creation. In loadPage it runs after the success filter and data extraction. It
 * therefore only receives payloads from results whose code was 601, and it is applied on the IO
 * schedulers.
 */
package com.bm.presentation.commission.paging;

import com.bm.common.mapper.Mapper;
import com.bm.api.model.CircleSummary;
import com.bm.presentation.model.IVipCommissionModel;

import java.util.List;

import rx.functions.Func1;

final class VipModelConvertFunc implements Func1<List<CircleSummary>, List<IVipCommissionModel>> {

    private final Mapper<CircleSummary, IVipCommissionModel> commissionModel;

    private VipModelConvertFunc(Mapper<CircleSummary, IVipCommissionModel> commissionModel) {
        this.commissionModel = commissionModel;
    }

    public static Func1<List<CircleSummary>, List<IVipCommissionModel>> create(
            Mapper<CircleSummary, IVipCommissionModel> commissionModel) {
        return new VipModelConvertFunc(commissionModel);
    }

    @Override
    public List<IVipCommissionModel> call(List<CircleSummary> circleSummaries) {
        return commissionModel.mapList(circleSummaries);
    }
}
