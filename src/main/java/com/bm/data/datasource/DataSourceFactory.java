/*
 * Builds the object behind each data-source interface of this package, with one static method per
 * interface. Four methods return a single implementation directly. The other four register up to
 * two implementations, in a fixed order, on FirstObservableSource or ObservableSource, and return
 * what that combiner's create yields for the requested interface type. Every call constructs fresh
 * instances, so no two callers share a source object.
 */
package com.bm.data.datasource;

import com.bm.data.datasource.checkrecord.CheckRecordDiskDataSource;
import com.bm.data.datasource.doctorcircle.DoctorCircleRemoteDataSource;
import com.bm.data.datasource.doctorprice.DoctorPriceDiskDataSource;
import com.bm.data.datasource.visittime.VisitTimeDiskDataSource;
import com.bm.data.datasource.proxy.FirstObservableSource;
import com.bm.data.datasource.proxy.ObservableSource;
import com.bm.data.datasource.checkrecord2.CheckRecordWebDataSource;
import com.bm.data.datasource.doctorcircle2.DoctorCircleWebDataSource;
import com.bm.data.datasource.doctorprice2.DoctorPriceDataSourceImpl;
import com.bm.data.datasource.doctortimepart.DoctorTimepartDataSourceImpl;
import com.bm.data.datasource.onlinestudy.OnlineStudyDataSourceImpl;
import com.bm.data.datasource.order.OrderDataSourceImpl;
import com.bm.data.datasource.revenue.RevenueDataSourceImpl;
import com.bm.data.datasource.remote.VisitTimeRemoteDataSource;

public class DataSourceFactory {

    public static IDoctorTimePartDataSource createDoctorTimePartDataSource() {
        return new DoctorTimepartDataSourceImpl();
    }

    public static IRevenueDateSource createRevenueDataSource() {
        return new RevenueDataSourceImpl();
    }

    public static IDoctorPriceDataSource createDoctorPriceDataSource() {
        // The disk source is added before DoctorPriceDataSourceImpl. The combiner receives sources
        // in the order of the add calls, so swapping the two lines changes which one is registered
        // first.
        return new FirstObservableSource<IDoctorPriceDataSource>()
                .add(new DoctorPriceDiskDataSource())
                .add(new DoctorPriceDataSourceImpl())
                .create(IDoctorPriceDataSource.class);
    }

    public static IVisitTimeDataSource createVisitTimeDataSource() {
        // Follows the same layout as the price source: VisitTimeDiskDataSource is registered ahead
        // of VisitTimeRemoteDataSource.
        return new FirstObservableSource<IVisitTimeDataSource>()
                .add(new VisitTimeDiskDataSource())
                .add(new VisitTimeRemoteDataSource())
                .create(IVisitTimeDataSource.class);
    }

    /**
     * fetchNewDate decides how many sources are registered: false gives two,
     * DoctorCircleRemoteDataSource then DoctorCircleWebDataSource, while true gives only the web
     * source.
     */
    public static IDoctorCircleDataSource createDoctorCircleDataSource(boolean fetchNewDate) {
        FirstObservableSource<IDoctorCircleDataSource> firstObservableSource = new FirstObservableSource<IDoctorCircleDataSource>();
        // Unless fresh data is requested, the locally held source is consulted first
        if (!fetchNewDate) {
            firstObservableSource.add(new DoctorCircleRemoteDataSource());
        }
        return firstObservableSource.add(new DoctorCircleWebDataSource())
                .create(IDoctorCircleDataSource.class);
    }

    public static IOrderDataSource createOrderDataSource() {
        return new OrderDataSourceImpl();
    }

    public static IOnlineStudyDataSource createOnlineStudyDataSource() {
        return new OnlineStudyDataSourceImpl();
    }

    public static ICheckRecordDataSource createCheckRecordDataSource() {
        // Uses ObservableSource instead of FirstObservableSource as the combiner, with the disk
        // source registered before the web source.
        return new ObservableSource<ICheckRecordDataSource>()
                .add(new CheckRecordDiskDataSource())
                .add(new CheckRecordWebDataSource())
                .create(ICheckRecordDataSource.class);
    }
}
