/*
 * Implements FileApi on the order data source, with each call creating a new data source.
 * deleteFile calls finishOrder and getFile calls refreshOrderStatus, and both return the raw
 * result. listFiles calls listOrder and converts through orderRepo, while searchFiles calls
 * listOrderEntityExpert and converts through expertOrderRepo. Each read method captures its
 * converter when called.
 */
package com.bm.data.remote;

import com.bm.common.mapper.Mapper;
import com.bm.common.mapper.UniResultMapper;
import com.bm.data.datasource.DataSourceFactory;
import com.bm.data.entity.OrderEntity;
import com.bm.data.entity.OrderEntityExpert;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;
import com.bm.data.mapper.OrderExpertMapper;
import com.bm.data.mapper.OrderMapper;
import com.bm.api.service.FileApi;
import com.bm.api.model.PageLoader;
import com.bm.api.model.PageResult;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class OrderService implements FileApi {

    /**
     * Turns OrderEntity into PageLoader for listFiles.
     */
    @Bean(OrderMapper.class)
    protected Mapper<OrderEntity, PageLoader> orderRepo;

    /**
     * Turns OrderEntityExpert into PageResult for searchFiles.
     */
    @Bean(OrderExpertMapper.class)
    protected Mapper<OrderEntityExpert, PageResult> expertOrderRepo;

    @Override
    public Observable<UniResult<Object>> deleteFile(String orderId) {
        // Forwards orderId to finishOrder without conversion.
        return DataSourceFactory.createOrderDataSource()
                .finishOrder(orderId);
    }

    @Override
    public Observable<UniResult<Object>> getFile(String orderId) {
        // Forwards orderId to refreshOrderStatus without conversion.
        return DataSourceFactory.createOrderDataSource()
                .refreshOrderStatus(orderId);
    }

    @Override
    public Observable<UniResult<PageLoader>> listFiles(String fileId, int status, Page page) {
        // fileId, status and page pass to listOrder in the same order.
        return DataSourceFactory.createOrderDataSource()
                .listOrder(fileId, status, page)
                .map(OrderListMapper.create(new UniResultMapper<>(orderRepo)));
    }

    @Override
    public Observable<UniResult<PageResult>> searchFiles(String any, int doctorId, int start, int end, int isWithImages, Page page) {
        // All six arguments pass unchanged and in order to listOrderEntityExpert.
        return DataSourceFactory.createOrderDataSource()
                .listOrderEntityExpert(any, doctorId, start, end, isWithImages, page)
                .map(OrderExpertListMapper.create(new UniResultMapper<>(expertOrderRepo)));
    }
}
