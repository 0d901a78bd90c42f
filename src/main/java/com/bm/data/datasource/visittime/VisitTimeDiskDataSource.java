/*
 * Serves a doctor's visiting times, built from application data, as an RxJava stream. all calls
 * loadLocalData, which makes a join point from the static part set up on class load and passes it,
 * together with the VisitTimeDiskDataSourceAspect singleton, to queryVisitTimes. That method reads
 * the doctor's visiting time and the am_pm string array from BaseApplication, and the aspect's
 * static queryVisitTimes turns them into entries. VisitTimeNonNullFilter and
 * VisitTimeResultWrapper then drop a null list and wrap the rest through isNotNull and wrapResult.
 */
package com.bm.data.datasource.visittime;

import com.app.BaseApplication;
import com.app.R;
import com.bm.common.Loggable;
import com.bm.data.datasource.IVisitTimeDataSource;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.VisitTimeEntity;
import com.bm.presentation.aspect.VisitTimeDiskDataSourceAspect;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.Observable;

public class VisitTimeDiskDataSource implements IVisitTimeDataSource {

    @Override
    public Observable<UniResult<VisitTimeEntity>> all() {
        // The query runs when all() is called, not on subscription. If it fails the list is null,
        // so the stream completes without an item.
        return Observable.just(loadLocalData())
                .filter(VisitTimeNonNullFilter.instance())
                .map(VisitTimeResultWrapper.instance());
    }

    static Boolean isNotNull(List<VisitTimeEntity> visitTimes) {
        return visitTimes != null;
    }

    static UniResult<VisitTimeEntity> wrapResult(List<VisitTimeEntity> visitTimes) {
        UniResult<VisitTimeEntity> wrapped = new UniResult<>();
        wrapped.code = 601;
        wrapped.message = "success";
        wrapped.data = visitTimes;
        return wrapped;
    }

    @Loggable
    private List<VisitTimeEntity> loadLocalData() {
        JoinPoint joinPoint = Factory.makeJP(executionPoint, this, this);
        // The cast needs the join point made by Factory to also be a ProceedingJoinPoint;
        // otherwise a ClassCastException escapes this method.
        return (List<VisitTimeEntity>) queryVisitTimes(this, joinPoint, VisitTimeDiskDataSourceAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    public Observable<UniResult<Object>> save(String userId, String state) {
        return Observable.just(null);
    }

    private static final Object queryVisitTimes(VisitTimeDiskDataSource dataSource, JoinPoint joinPoint, VisitTimeDiskDataSourceAspect visitTimeDiskDataSourceAspect, ProceedingJoinPoint proceedingJoinPoint) {
        BaseApplication application = BaseApplication.getInstance();
        List<VisitTimeEntity> visitTimeEntities = null;
        try {
            visitTimeEntities = VisitTimeDiskDataSourceAspect.queryVisitTimes(visitTimeDiskDataSourceAspect,
                    application.getDoctorInfo().getVisitingTime(),
                    application.getResources().getStringArray(R.array.am_pm));
        } catch (Exception e) {
            // Any exception while reading application data or building entries is printed and
            // swallowed, which leaves null for the filter to drop.
            e.printStackTrace();
        }

        return visitTimeEntities;
    }

    /**
     * 加载本地数据
     */
    private static final List<VisitTimeEntity> loadLocalDataBody(VisitTimeDiskDataSource visitTimeDiskDataSource,
            JoinPoint joinPoint) {
        return null;
    }

    static {
        // Runs on class load, so executionPoint is set before loadLocalData first needs it.
        initPointcut();
    }

    private static void initPointcut() {
        Factory aspectFactory = new Factory("VisitTimeDiskDataSource.java", VisitTimeDiskDataSource.class);
        executionPoint = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("2", "localData",
                "com.bm.data.datasource.disk.visittime.VisitTimeDiskDataSource", "", "", "",
                "java.util.List"), 33);
    }

    private static org.aspectj.lang.JoinPoint.StaticPart executionPoint;
}
