/*
 * Times and logs each execution of an Activity subclass's onCreate and a support-library Fragment
 * subclass's onCreateView, indenting nested calls by a depth counter shared across all of them.
 * The static block creates the single instance that getInstance hands out. The around advice logs
 * one line before the wrapped call and one after it with the elapsed milliseconds.
 */
package com.bm.presentation.aspect2;

import com.bm.common.Debugger;

import java.util.Date;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class CreateTrackAspect {
    
    private static final String TAG = "CreateTrackAspect";
    
    private static final String ACTIVITY_ON_CREATE_POINTCUT = "execution(* android.app.Activity+.onCreate(..))";
    private static final String FRAGMENT_ON_CREATE_VIEW_POINTCUT = "execution(* android.support.v4.app.Fragment+.onCreateView(..))";
    
    /**
     * Raised before proceed and lowered after it, so it counts how many advised onCreate calls are
     * still open at the moment a new one starts.
     */
    public static int depth = 0;
    private static Throwable initError;
    
    static {
        // A failure while creating the instance is kept instead of thrown, so loading the class
        // does not fail; getInstance reports it later.
        try {
            init();
        } catch (Throwable error) {
            initError = error;
        }
    }
    
    public static CreateTrackAspect instance ;
    
    public static CreateTrackAspect getInstance() {
        if (instance == null) {
            // Reached when no instance exists, as after a failed init; the stored error, if any,
            // becomes the cause.
            throw new NoAspectBoundException("com.bm.presentation.aspect.debug.CreateTrackAspect", initError);
        }
        return instance;
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    private static void init() {
        instance = new CreateTrackAspect();
    }

    @Pointcut(ACTIVITY_ON_CREATE_POINTCUT)
    public void activityOnCreate(){}
    
    @Pointcut(FRAGMENT_ON_CREATE_VIEW_POINTCUT)
    public void fragmentOnCreate(){}
    
    
    @Around("activityOnCreate() || fragmentOnCreate()")
    public Object traceOnCreate(ProceedingJoinPoint joinPoint) throws Throwable {
        String signature = joinPoint.getSignature().getDeclaringTypeName();
        // The indent is taken before the increment, so an outermost onCreate gets no prefix and
        // one nested inside it gets "----" at depth 1.
        String indent = indentOf(this, depth);
        depth++;
        Date before = new Date();
        Debugger.print(TAG, String.format("%s%s onCreate before call@%s", indent, signature, com.bm.util.DateUtils2.formatMillis(before)), 6);
        Object result;
        try {
            result = joinPoint.proceed();
        } finally {
            // Lowered in finally so a throwing onCreate does not leave later indents too deep; in
            // that case the exception propagates and no after line is logged.
            depth--;
        }
        Date now = new Date();
        Debugger.print(TAG, String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, signature, com.bm.util.DateUtils2.formatMillis(now), now.getTime() - before.getTime()), 6);
        return result;
    }

    public static String indentOf(CreateTrackAspect trackAspect, int depth) {
        return trackAspect.buildIndent(depth);
    }
    
    private String buildIndent(int depth) {
        StringBuilder prefix = new StringBuilder();
        for(int i = 0; i < depth; i++) {
            prefix.append("----");
        }
        return prefix.toString();
    }
    
}
