/*
 * Around advice that replaces any AspectInject-annotated DoctorPriceDiskDataSource.localData()
 * without proceeding to it. It reads doctorprice.json from the app assets and parses it with Gson
 * into a List<PriceEntity>. A missing asset or a parse error gives null. One instance is created
 * in the static initializer; getInstance rethrows any creation failure inside
 * NoAspectBoundException.
 */
package com.bm.presentation.aspect;

import com.app.BaseApplication;
import com.bm.data.entity.PriceEntity;
import com.bm.util.AppUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class DoctorPriceDiskDataSourceAspect {
    public static final String LOCAL_DATA_EXPRESSION =
            "execution(@com.bm.common.AspectInject * com.bm..*.DoctorPriceDiskDataSource.localData())";

    public static DoctorPriceDiskDataSourceAspect INSTANCE = null;

    /**
     * Static bridge to the private readAsset, called by the advice with itself as the instance.
     */
    public static String readAssetFor(DoctorPriceDiskDataSourceAspect aspect, String path) {
        return aspect.readAsset(path);
    }

    public static DoctorPriceDiskDataSourceAspect getInstance() {
        if (INSTANCE == null) {
            throw new NoAspectBoundException("com.bm.presentation.aspect.DoctorPriceDiskDataSourceAspect",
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
        INSTANCE = new DoctorPriceDiskDataSourceAspect();
    }

    /**
     * Bound to LOCAL_DATA_EXPRESSION, so only annotated localData() methods of
     * DoctorPriceDiskDataSource classes under com.bm are intercepted.
     */
    @Pointcut(LOCAL_DATA_EXPRESSION)
    void method() {
    }

    private static final String FILE_NAME = "doctorprice.json";

    @Around("method()")
    public Object localData(ProceedingJoinPoint joinPoint) throws Throwable {
        final String jsonString = readAssetFor(this, FILE_NAME);
        if (jsonString != null) {
            // Parse failures are printed and fall through to the null return. The list comes back
            // in file order, with no sorting.
            try {
                Type listType = new PriceEntityListType(this).getType();

                List<PriceEntity> priceEntities = AppUtils.getGson().fromJson(jsonString,
                        listType);

                return priceEntities;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Opens the named asset and reads it to a string; an IOException is printed, and the method
     * returns null.
     */
    private String readAsset(String path) {
        String json = null;
        try {
            InputStream inputStream = BaseApplication.getInstance().getAssets().open(path);
            json = AppUtils.readString(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }
}//end class
