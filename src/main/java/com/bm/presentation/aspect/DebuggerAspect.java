/*
 * Takes over the AspectInject-annotated Debugger.print(String,String,int) and
 * Debugger.write(String) methods; neither advice proceeds, and both always return null. printLog
 * sends the message to Android's Log when Debugger.isEnabled() is true, or to standard output for
 * out-of-range levels. writeLog appends a timestamped line to a per-date file under
 * Constants.LOG_DIR whatever the enabled flag says. Each advice catches and prints every
 * Throwable, so logging failures never reach the caller.
 */
package com.bm.presentation.aspect;

import android.util.Log;

import com.bm.common.Constants;
import com.bm.common.Debugger;
import com.bm.util.AppUtils;
import com.bm.util.DateUtils2;

import java.io.File;
import java.util.Date;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class DebuggerAspect {
    private static final String PRINT_EXPRESSION =
            "execution(@com.bm.common.AspectInject * com.bm..*.Debugger.print(String,String,int))";
    private static final String WRITE_EXPRESSION =
            "execution(@com.bm.common.AspectInject * com.bm..*.Debugger.write(String))";

    public static DebuggerAspect INSTANCE = null;

    public static DebuggerAspect getInstance() {
        if (INSTANCE == null) {
            throw new NoAspectBoundException("com.bm.presentation.aspect.DebuggerAspect", initError);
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
        INSTANCE = new DebuggerAspect();
    }

    @Pointcut(PRINT_EXPRESSION)
    void pointPrintLog() {
    }

    @Pointcut(WRITE_EXPRESSION)
    void pointWriteLog() {
    }

    @Around("pointPrintLog()")
    public Object printLog(ProceedingJoinPoint joinPoint) throws Throwable {
        // When debugging is off, print does nothing at all.
        if (Debugger.isEnabled()) {
            String message = null;
            try {
                Object[] args = joinPoint.getArgs();

                // Arguments are cast in the declared order tag, message, level, matching the
                // print(String,String,int) signature in PRINT_EXPRESSION.
                String tag = (String) args[0];
                message = (String) args[1];
                int level = (Integer) args[2];

                // Android's Log.ERROR is 6, so levels 1 to 6 go through the mapping; for example,
                // level 6 becomes Log.ASSERT and level 1 becomes Log.VERBOSE. Zero, negative
                // values or 7 and up go to System.out without a tag.
                if (level > 0 && level <= Log.ERROR) {
                    Log.println(toAndroidLogLevel(level), tag, message);
                } else {
                    System.out.println(message);
                }
            } catch (Throwable tx) {
                tx.printStackTrace();
            }
        }

        return null;
    }//end printLog

    // Maps the Debugger levels 2..6 to INFO, DEBUG, WARN, ERROR and ASSERT; anything else to VERBOSE.
    public int toAndroidLogLevel(int level) {
        // Reuses the parameter as the result, so the incoming value is lost once the switch runs.
        switch (level) {
            case 2:
                level = Log.INFO;
                break;
            case 3:
                level = Log.DEBUG;
                break;
            case 4:
                level = Log.WARN;
                break;
            case 5:
                level = Log.ERROR;
                break;
            case 6:
                level = Log.ASSERT;
                break;
            default:
                level = Log.VERBOSE;
                break;
        }

        return level;
    }

    @Around("pointWriteLog()")
    public Object writeLog(ProceedingJoinPoint joinPoint) throws Throwable {
        try {
            Object[] args = joinPoint.getArgs();

            final String message = (String) args[0];
            // A null message writes nothing, and no file is created.
            if (message != null) {
                Date now = new Date(System.currentTimeMillis());
                String nowDateString = DateUtils2.formatDate(now);
                // The file name comes from the current formatted date, so every message with the
                // same formatted date goes to the same file.
                File logFile = new File(Constants.LOG_DIR + "/" + nowDateString + ".log");
                // Writes only if AppUtils reports that the file exists or could be made.
                if (AppUtils.ensureFileExists(logFile.getPath())) {
                    AppUtils.writeTextToFile(logFile, DateUtils2.formatDateTime(now) + ":" + message, true);
                }
            }
        } catch (Throwable tx) {
            tx.printStackTrace();
        }
        return null;
    }//end write
}//end class
