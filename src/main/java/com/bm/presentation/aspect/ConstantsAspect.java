/*
 * Around advice for any AspectInject-annotated Constants.root() method. It never proceeds to the
 * original body and returns the absolute path of the device's external storage directory instead.
 * The single instance is created in the static initializer; if that throws, the error is kept and
 * getInstance rethrows it inside NoAspectBoundException.
 */
package com.bm.presentation.aspect;

import android.os.Environment;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class ConstantsAspect {
    public static final String ROOT_EXPRESSION =
            "execution(@com.bm.common.AspectInject * com.bm..*.Constants.root())";

    public static ConstantsAspect INSTANCE = null;

    public static ConstantsAspect getInstance() {
        if (INSTANCE == null) {
            throw new NoAspectBoundException("com.bm.presentation.aspect.ConstantsAspect",
                    initError);
        }
        return INSTANCE;
    }


    public static boolean isInitialized() {
        return INSTANCE != null;
    }

    private static Throwable initError;

    static {
        try {
            createInstance();
        } catch (Throwable e) {
            initError = e;
        }
    }

    private static void createInstance() {
        INSTANCE = new ConstantsAspect();
    }


    @Pointcut(ROOT_EXPRESSION)
    void methodRoot() {
    }

    @Around("methodRoot()")
    public Object root(ProceedingJoinPoint joinPoint) throws Throwable {
        // Evaluated on every call, so a later change to the storage location shows up in the next
        // result.
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}//end class
