/*
 * Serves doctor prices from local storage as an RxJava stream. all calls loadLocalData, which
 * makes a join point from the static part created on class load and passes a
 * DoctorPriceLocalDataCall closure to the DoctorPriceDiskDataSourceAspect singleton. The closure
 * calls back into loadLocalDataBody. The returned list is checked by DoctorPriceNonNullFilter and
 * wrapped by DoctorPriceResultWrapper, which delegate to isNotNull and wrapResult here.
 */
package com.bm.data.datasource.doctorprice;

import com.bm.common.Loggable;
import com.bm.data.datasource.IDoctorPriceDataSource;
import com.bm.data.entity.PriceEntity;
import com.bm.data.entity.UniResult;
import com.bm.presentation.aspect.DoctorPriceDiskDataSourceAspect;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.Observable;

public class DoctorPriceDiskDataSource implements IDoctorPriceDataSource {

    @Override
    public Observable<UniResult<PriceEntity>> all() {
        // Loading happens when all() is called, before subscription. A null list is filtered out,
        // and the stream completes without emitting.
        return Observable.just(loadLocalData())
                .filter(DoctorPriceNonNullFilter.instance())
                .map(DoctorPriceResultWrapper.instance());
    }

    static Boolean isNotNull(List<PriceEntity> priceEntities) {
        return priceEntities != null;
    }

    static UniResult<PriceEntity> wrapResult(List<PriceEntity> priceEntities) {
        UniResult<PriceEntity> wrapped = new UniResult<>();
        wrapped.code = 601;
        wrapped.message = "success";
        wrapped.data = priceEntities;
        return wrapped;
    }

    @Loggable
    private List<PriceEntity> loadLocalData() {
        try {
            JoinPoint joinPoint = Factory.makeJP(executionPoint, this, this);
            return (List<PriceEntity>) DoctorPriceDiskDataSourceAspect.getInstance().localData(new DoctorPriceLocalDataCall(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow never returns; throwing its result only lets the method end without a return
            // value, and checked throwables pass through undeclared.
            throw rethrow(throwable);
        }
    }

    @Override
    public Observable<UniResult<Object>> save(String userId, String key, String state) {
        return Observable.just(null);
    }

    /**
     * 加载本地数据
     */
    static final List<PriceEntity> loadLocalDataBody(DoctorPriceDiskDataSource diskDataSource,
            JoinPoint joinPoint) {
        return null;
    }

    /**
     * Rethrows a checked throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs when the class loads, so executionPoint is ready before any instance calls
        // loadLocalData.
        initPointcut();
    }

    private static void initPointcut() {
        Factory aspectFactory = new Factory("DoctorPriceDiskDataSource.java", DoctorPriceDiskDataSource.class);
        executionPoint = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("2", "localData",
                "com.bm.data.datasource.disk.doctorprice.DoctorPriceDiskDataSource", "", "", "",
                "java.util.List"), 34);
    }

    private static org.aspectj.lang.JoinPoint.StaticPart executionPoint;
}
