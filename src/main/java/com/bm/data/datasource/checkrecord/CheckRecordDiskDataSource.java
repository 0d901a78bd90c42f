/*
 * Serves check records from local storage as an RxJava stream. listCheckRecords calls
 * loadLocalData, which builds a join point from the static part set up when the class loads and
 * hands a CheckRecordLocalDataCall closure to the CheckRecordDiskDataSourceAspect singleton. That
 * closure calls back into loadLocalDataBody. The list that comes back passes through
 * CheckRecordNonNullFilter and CheckRecordResultWrapper, which call isNotNull and wrapResult here.
 * The userId argument plays no part in the lookup.
 */
package com.bm.data.datasource.checkrecord;

import com.bm.common.Loggable;
import com.bm.data.datasource.ICheckRecordDataSource;
import com.bm.data.entity.CheckItem;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;
import com.bm.presentation.aspect.CheckRecordDiskDataSourceAspect;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.Observable;

/**
 * 磁盘数据源
 */

public class CheckRecordDiskDataSource implements ICheckRecordDataSource {

    @Override
    public Observable<UniResult<CheckItem>> listCheckRecords(String userId) {
        // The list is loaded when this method is called, not on subscription. A null list is
        // dropped by the filter, so subscribers then see completion with no item.
        return Observable.just(loadLocalData())
                .filter(CheckRecordNonNullFilter.instance())
                .map(CheckRecordResultWrapper.instance());
    }

    static Boolean isNotNull(List<CheckItem> checkItems) {
        return checkItems != null;
    }

    @Loggable
    private List<CheckItem> loadLocalData() {
        try {
            JoinPoint joinPoint = Factory.makeJP(executionPoint, this, this);
            return (List<CheckItem>) CheckRecordDiskDataSourceAspect.getInstance().localData(new CheckRecordLocalDataCall(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow never returns normally; throwing its result only lets the method end without
            // a return value, and checked throwables pass through undeclared.
            throw rethrow(throwable);
        }
    }

    @Override
    public Observable<UniResultSingleData<CheckItem>> listSingleRecord(String userId, int startTime) {
        return Observable.just(null);
    }

    static UniResult<CheckItem> wrapResult(List<CheckItem> checkItems) {
        UniResult<CheckItem> wrapped = new UniResult<>();
        wrapped.code = 601;
        wrapped.message = "success";
        wrapped.data = checkItems;
        return wrapped;
    }

    /**
     * 加载本地数据
     */
    static final List<CheckItem> loadLocalDataBody(CheckRecordDiskDataSource diskDataSource,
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
        // Runs when the class loads, so executionPoint is set before any instance can call
        // loadLocalData.
        initPointcut();
    }

    private static void initPointcut() {
        Factory aspectFactory = new Factory("CheckRecordDiskDataSource.java", CheckRecordDiskDataSource.class);
        executionPoint = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("2", "localData",
                "com.bm.data.datasource.disk.checkrecord.CheckRecordDiskDataSource", "", "", "",
                "java.util.List"), 34);
    }

    private static org.aspectj.lang.JoinPoint.StaticPart executionPoint;
}
