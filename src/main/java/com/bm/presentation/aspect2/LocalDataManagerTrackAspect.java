/*
 * Logs every method execution in LocalDataManager, with a timestamp before the call and the
 * elapsed milliseconds after it. The static block builds the single instance returned by
 * getInstance. Any creation error is kept and becomes the cause of a later NoAspectBoundException.
 */
package com.bm.presentation.aspect2;

import com.bm.common.Debugger;
import com.bm.util.DateUtils2;

import java.util.Date;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class LocalDataManagerTrackAspect {
    
    private static final String TAG = "LocalDataManagerTrackAspect";
    
    private static final String DATA_MANAGER_POINTCUT = "execution(* com.bm.data.LocalDataManager.*(..))";
    
    private static Throwable initError;
    
    static {
        try {
            init();
        } catch (Throwable error) {
            initError = error;
        }
    }
    
    
    public static LocalDataManagerTrackAspect instance;
    
    public static LocalDataManagerTrackAspect getInstance() {
        if (instance == null) {
            throw new NoAspectBoundException("com.bm.presentation.aspect.debug.LocalDataManagerTrackAspect", initError);
        }
        return instance;
    }
    
    public static boolean isInitialized() {
        return instance != null;
    }
    
    private static void init() {
        instance = new LocalDataManagerTrackAspect();
    }
    
    
    @Pointcut(DATA_MANAGER_POINTCUT)
    public void allMethod(){}
    
    @Around("allMethod()")
    public Object traceCall(ProceedingJoinPoint joinPoint) throws Throwable {
        
        // The short signature leaves out argument types, so overloaded methods log under the same
        // name.
        String signature = joinPoint.getSignature().toShortString();
        Date before = new Date();
        Debugger.print(TAG, String.format("%s before call@%s", signature, DateUtils2.formatMillis(before)), 6);
        // With no try/finally, an exception from the method passes straight through and only the
        // before line is logged.
        Object result = joinPoint.proceed();
        Date now = new Date();
        Debugger.print(TAG, String.format("%s called@%s, 耗时:%d毫秒", signature, DateUtils2.formatMillis(now), now.getTime() - before.getTime()), 6);
        return result;
    }
    
}
