/*
 * Drives a seven-day schedule screen. loadSchedule fetches entries from today's midnight to the
 * last second of the seventh day and builds one sorted day model per day. It zips the two into a
 * day-keyed map for the view. addReserve and deleteReserve send single changes through the same
 * AccountApi bean and report results as view messages. Every method casts the inherited model
 * field to DataView, so it must already hold one; replies count as success only when their code is
 * 601.
 */
package com.bm.presentation.presenter.account;

import android.support.annotation.NonNull;

import com.bm.api.model.WalletInfo;
import com.bm.api.service.AccountApi;
import com.bm.common.Debugger;
import com.bm.common.mapper.Mapper;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.remote.TimepartService;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.CredentialModel;
import com.bm.presentation.model.ItemDetailModel;
import com.bm.presentation.model.convert.PatientConverter;
import com.bm.presentation.model.impl.CircleModelImpl;
import com.bm.presentation.model.impl.CredentialModelImpl;
import com.bm.presentation.view.DataView;
import com.bm.util.AppUtils;
import com.bm.util.DateUtils2;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

/**
 * 预约时间设置
 */
@EBean
public class ReserveSetupPresenter extends BasePresenter {
    private static final String TAG = "ReserveSetupPresenter";
    /**
     * Injected by AndroidAnnotations with a TimepartService bean; register, resetPassword and
     * login are the only calls made on it.
     */
    @Bean(TimepartService.class)
    protected AccountApi reserveRepository;
    /**
     * Turns the WalletInfo list of a successful register reply into ItemDetailModels for display.
     */
    @Bean(PatientConverter.class)
    protected Mapper<WalletInfo, ItemDetailModel> modelConverter;


    @SuppressWarnings("unchecked")
    @Override
    protected void onModelChanged(Object view) {
        // A bound object that is not a DataView fails this cast at once.
        this.initView((DataView) view);
    }

    /**
     * Refreshes the view held in model; the argument itself is not used.
     */
    protected void initView(DataView view) {
        ((DataView) this.model).refresh();
    }

    /**
     * zip waits for one entry list and one day list, then pairs them once. hideLoading runs on
     * completion or on error, and errors are only printed. isCache is passed through untouched to
     * showGroups.
     */
    public void loadSchedule(boolean isCache) {
        // Called at 15:30 on a Monday, staring is Monday 00:00:00 and ending is about Sunday
        // 23:59:59 of that week.
        Date staring = today();
        Date ending = endOfWeek(staring);
        Observable<Map> mapObservable = Observable.zip(
                this.loadReserves(staring, ending),
                this.buildWeekDays(staring),
                this::groupByDay);
        mapObservable = AppUtils.applyIoSchedulers(mapObservable);
        final DataView model = (DataView) this.model;
        mapObservable.doOnTerminate(model::hideLoading)
                .subscribe(map -> this.showSchedule(isCache, map), Throwable::printStackTrace);
    }

    private void showSchedule(boolean isCache, Map map) {
        // A null map is ignored, so the view keeps whatever it showed before.
        if (map != null) {
            ((DataView) this.model).showGroups(map, isCache);
        }
    }


    @NonNull
    private Observable<List<ItemDetailModel>> loadReserves(Date staring, Date ending) {
        String title = ((DataView) model).getAccountId();

        String start = DateUtils2.formatDateTime(staring);
        String end = DateUtils2.formatDateTime(ending);
        // A null reply or a code other than 601 is filtered out. firstOrDefault then emits an
        // empty list, so the zip still fires and all days show empty. Only the first passing reply
        // is used.
        Observable<List<ItemDetailModel>> observable =
                reserveRepository.register(title, start, end)
                        .filter(ReserveSetupPresenter::isSuccess)
                        .map(ReserveSetupPresenter::extractData)
                        .map(modelConverter::mapList)
                        .firstOrDefault(new ArrayList());
        return observable;
    }

    /**
     * 601 is the only success code checked anywhere in this presenter.
     */
    static Boolean isSuccess(UniResult result) {
        return result != null && 601 == result.code;
    }

    private static List<WalletInfo> extractData(UniResult result) {
        return result.data;
    }


    //将每一天的时间片组装成组
    @NonNull
    private Map<CredentialModel, List<ItemDetailModel>> groupByDay(List<ItemDetailModel> circleList, List<CredentialModel> credentialModels) {
        Debugger.print(TAG, "获取时间片结束，时间片数量:" + circleList.size(), 6);
        // LinkedHashMap keeps the sorted order from buildWeekDays. Every day gets a list, even an
        // empty one. Each entry is tested against every day, and an entry matching no day is
        // dropped.
        Map<CredentialModel, List<ItemDetailModel>> groups = new LinkedHashMap<>();
        for (CredentialModel dateWeekModel : credentialModels) {
            Debugger.print(TAG, "IDateWeekModel:" + dateWeekModel.getToken().get(), 6);
            List<ItemDetailModel> circleChildren = new ArrayList<>();
            groups.put(dateWeekModel, circleChildren);
            //日期
            String group = dateWeekModel.getToken().get();
            for (ItemDetailModel circleModel : circleList) {
                //时间
                String tp = circleModel.getPrice().get();
                Debugger.print(TAG, String.format("比较是否是同一天的数据, group:%s, tp:%s", group, tp), 6);
                if (isSameDay(group, tp)) {
                    Debugger.print(TAG, "比较结果：是同天数据", 6);
                    circleChildren.add(circleModel);
                } else {
                    Debugger.print(TAG, "比较结果：不是同天数据----------------", 6);
                }
            }
        }
        return groups;
    }

    /**
     * Cuts the day key at its first space, then does a plain prefix test. A key "X 00:00" becomes
     * "X" and matches "X 09:30" but not "Y 09:30". A null on either side gives false.
     */
    private boolean isSameDay(String groupDate, String chirldDate) {
        boolean result = false;
        if (groupDate != null && chirldDate != null) {
            if (groupDate.contains(" ")) {
                groupDate = groupDate.substring(0, groupDate.indexOf(" "));
            }
            Debugger.print(TAG, String.format("比较是否是同一天的数据, start:%s, other:%s", groupDate, chirldDate), 6);
            result = chirldDate.startsWith(groupDate);
        }
        return result;
    }


    //生成周排列
    private Observable<List<CredentialModel>> buildWeekDays(final Date staring) {
        // Offsets 0 to 6 become seven day models. buffer(7) gathers them into a single list, which
        // zip needs to pair with the single entry list, and the list is then sorted.
        return Observable.just(0, 1, 2, 3, 4, 5, 6)
                .map(offset -> addDays(staring, offset))
                .map(this::createDayModel)
                .buffer(7)
                .map(ReserveSetupPresenter::sortDays);
    }


    private static Date addDays(Date staring, Integer integer) {
        Calendar instance = Calendar.getInstance(Locale.getDefault());
        instance.setTime(staring);
        // Calendar.add moves the date forward by whole days, rolling over month and year ends.
        instance.add(Calendar.DAY_OF_WEEK, integer);
        return instance.getTime();
    }

    private CredentialModel createDayModel(Date staring) {
        CredentialModel dateWeekModel = new CredentialModelImpl();
        // secret holds the view's display text; token holds the DateUtils2 date string that serves
        // as both grouping key and sort key.
        dateWeekModel.setSecret(((DataView) model).formatDate(staring));
        dateWeekModel.setToken(DateUtils2.formatDate(staring));
        return dateWeekModel;
    }

    private static int compareDayModels(CredentialModel lhs, CredentialModel rhs) {
        String left = (String) lhs.getToken().get();
        String right = (String) rhs.getToken().get();
        // Orders by token text under the default locale's Collator, not by the Date values.
        return Collator.getInstance().compare(left, right);
    }

    private static List sortDays(List dateWeekModels) {
        Collections.sort(dateWeekModels, (lhs, rhs) -> compareDayModels((CredentialModel) lhs, (CredentialModel) rhs));
        return dateWeekModels;
    }

    @NonNull
    private Date endOfWeek(Date staring) {
        // 7 days is 604,800,000 ms; subtracting 1000 ends the window one second before the next
        // week's midnight, and the L suffix keeps the sum in long.
        return new Date(staring.getTime() + 7 * 24 * 60 * 60 * 1000L - 1000);
    }

    @NonNull
    private Date today() {
        Calendar instance = Calendar.getInstance(Locale.getDefault());
        instance.setTimeInMillis(System.currentTimeMillis());
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        // Hour, minute and second are zeroed; the millisecond field is left as is.
        return instance.getTime();
    }

    public void addReserve(Date fromTime, Date toTime, String count, Object rootView) {

        String title = ((DataView) model).getAccountId();
        String start = DateUtils2.formatDateTime(fromTime);
        String end = DateUtils2.formatDateTime(toTime);
        String cnt = count;
        AccountApi repository = reserveRepository;
        // Sends the account id, the formatted start and end, and the raw count.
        Observable<UniResultSingleData<String>> resultObservable = repository.resetPassword(title, start, end, cnt);
        resultObservable = AppUtils.applyIoSchedulers(resultObservable);
        // Every reply, whatever its code, goes to onAddResult; a thrown error only shows the
        // failure message.
        resultObservable.subscribe(uniResultSingleData -> {
            this.onAddResult(rootView, fromTime, toTime, count, uniResultSingleData);
        }, throwable -> {
            throwable.printStackTrace();
            ((DataView) this.model).showMessage("添加失败");
        });
    }

    /**
     * A null reply keeps the default success text. Otherwise the server message is shown, and only
     * code 601 also adds an entry built from the returned data string.
     */
    final void onAddResult(Object rootView, Date fromTime, Date toTime, String count, UniResultSingleData uniResultSingleData) {
        String text = "添加成功";
        if (uniResultSingleData != null) {
            text = uniResultSingleData.message;
            if (601 == uniResultSingleData.code) {
                ((DataView) model).showEntryFor(rootView, buildReserveModel((String) uniResultSingleData.data, fromTime, toTime, count));
            }
        }
        ((DataView) this.model).showMessage(text);
    }

    private ItemDetailModel buildReserveModel(String code, Date fromTime, Date toTime, String count) {
        ItemDetailModel itemDetailModel = new CircleModelImpl();
        // The returned data string becomes the entry's code, which deleteReserve later sends back.
        itemDetailModel.setCode(code);
        itemDetailModel.setLabel(((DataView) model).getAccountId());
        itemDetailModel.setSpec(DateUtils2.formatDateTime(fromTime));
        itemDetailModel.setUnit(((DataView) model).formatDate(fromTime));
        itemDetailModel.setOrigin(DateUtils2.formatDateTime(new Date()));
        itemDetailModel.setDiscount(DateUtils2.formatDateTime(toTime));
        // spec and price both hold the formatted start, origin holds the creation time and
        // discount holds the end.
        itemDetailModel.setPrice(DateUtils2.formatDateTime(fromTime));
        // The parse of count is wrapped in AppUtils.callWithDefault with 0 as the default.
        itemDetailModel.setCount(AppUtils.callWithDefault(() -> ReserveSetupPresenter.parseInt(count), 0));
        itemDetailModel.setStock("0");
        return itemDetailModel;
    }

    private static Integer parseInt(String count) {
        // Integer.valueOf throws NumberFormatException for null or non-numeric text.
        return Integer.valueOf(count);
    }

    public void deleteReserve(ItemDetailModel reserve, int entryPosition) {
        String title = ((DataView) model).getAccountId();
        String code = reserve.getCode();
        AccountApi repository = reserveRepository;
        // Sends the account id and the entry's code.
        Observable<UniResult<Object>> resultObservable = repository.login(title, code);
        resultObservable = AppUtils.applyIoSchedulers(resultObservable);
        resultObservable.subscribe(uniResultSingleData -> {
            this.onDeleteResult(reserve, entryPosition, uniResultSingleData);
        }, throwable -> {
            throwable.printStackTrace();
            // A thrown error is routed here with null, so errors and non-601 replies both end in
            // the same failure message.
            this.onDeleteResult(reserve, entryPosition, null);
        });
    }

    final void onDeleteResult(ItemDetailModel reserve, int entryPosition, UniResult uniResultSingleData) {
        // On success the view gets back the entry and its position through showEntry.
        if (uniResultSingleData != null && 601 == uniResultSingleData.code) {
            ((DataView) model).showMessage("删除成功");
            ((DataView) model).showEntry(reserve, entryPosition);
        } else {
            ((DataView) model).showMessage("删除失败");
        }
    }
}
