/*
 * Implements TokenApi on the doctor-price data source, creating a new data source on every call.
 * getToken reads all entries and converts them with priceRepo. refreshToken passes its three
 * strings to save and returns the raw result.
 */
package com.bm.data.remote;

import com.bm.common.mapper.Mapper;
import com.bm.common.mapper.UniResultMapper;
import com.bm.data.datasource.DataSourceFactory;
import com.bm.data.entity.PriceEntity;
import com.bm.data.entity.UniResult;
import com.bm.data.mapper.PriceConverter;
import com.bm.api.service.TokenApi;
import com.bm.api.model.BankAccount;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class PriceService implements TokenApi {

    @Bean(PriceConverter.class)
    protected Mapper<PriceEntity, BankAccount> priceRepo;

    @Override
    public Observable<UniResult<BankAccount>> getToken() {
        // Wraps priceRepo in a new UniResultMapper per call, so the converter in use is fixed when
        // the Observable is built.
        return DataSourceFactory.createDoctorPriceDataSource()
                .all()
                .map(PriceMapper.create(new UniResultMapper<>(priceRepo)));
    }

    @Override
    public Observable<UniResult<Object>> refreshToken(String token, String maxPrice, String minPrice) {
        // Forwards token, maxPrice and minPrice to save in that order.
        return DataSourceFactory.createDoctorPriceDataSource()
                .save(token, maxPrice, minPrice);
    }
}
