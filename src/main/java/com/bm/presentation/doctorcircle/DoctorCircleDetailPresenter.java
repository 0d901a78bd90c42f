/*
 * Drives the doctor circle detail screen. Each model change fetches the circle members and the
 * circle info, then subscribes to the view's like-count field. Requests go through CircleApi, are
 * scheduled with AppUtils.applyIoSchedulers and end in small Action and Func classes that call
 * back into the static predicates and package-private handlers here. The presenter treats a
 * response as successful when it is non-null and has code 601. The model field is cast to
 * DoctorCircleView throughout, so a model of another type fails with ClassCastException. Paged
 * loads use pages of ten rows.
 */
package com.bm.presentation.doctorcircle;

import com.bm.common.Debugger;
import com.bm.common.mapper.Mapper;
import com.bm.data.entity.CircleInfo;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.entity.ui.Page;
import com.bm.data.remote.CircleService;
import com.bm.api.model.CircleMemberList;
import com.bm.api.model.TransferRecord;
import com.bm.api.service.CircleApi;
import com.bm.presentation.model.IDoctorCircleModel;
import com.bm.presentation.model.OrderInfoModel;
import com.bm.presentation.model.convert.AccountConverter;
import com.bm.presentation.model.convert.DoctorCircleConverter;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.doctorcircle2.DoctorCircleView;
import com.bm.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class DoctorCircleDetailPresenter extends BasePresenter {
	/**
	 * Remote source for every request in this presenter; ContextDoctorCircleDetailPresenter
	 * assigns it directly instead of through injection.
	 */
	@Bean(CircleService.class) protected CircleApi circleSource;
	/**
	 * Passed to the item mapping step of loadCircleList to turn CircleMemberList entries into list
	 * models.
	 */
	@Bean(DoctorCircleConverter.class) protected Mapper<CircleMemberList, IDoctorCircleModel> circleModelMapper;
	/**
	 * Maps TransferRecord entries to OrderInfoModel; loadTopics passes it to its page mapping
	 * step.
	 */
	@Bean(AccountConverter.class) protected Mapper<TransferRecord, OrderInfoModel> topicModelMapper;

	private static final String TAG = "DoctorCircleDetailPresenter";

	/**
	 * Runs the full init on every new model, so each change issues fresh member and info requests
	 * and adds one more like-count subscription.
	 */
	@Override protected void onModelChanged(Object model) {
		init((DoctorCircleView) model);
	}

	protected void init(DoctorCircleView view) {
		loadCircleMembers();
		loadCircleInfo();
		// reload whenever the selected data type changes
		((DoctorCircleView) model).getLikeCount().asObservable().subscribe(ViewCountAction.create(this));
	}

	/**
	 * Logs the new type, hides the loading indicator and calls the view's getCount2; it starts no
	 * request itself.
	 */
	void onDataTypeChanged(Integer dataType) {
		Debugger.print(TAG, "dataType changed----------------" + dataType, 6);
		((DoctorCircleView) model).hideLoading();
		((DoctorCircleView) model).getCount2();
	}

/* <CIRCLE INFO> */

	public void loadCircleInfo() {
		Observable circle = circleSource.getCircle(((DoctorCircleView) model).getDoctorName());
		// SingleDataMapFunc and SingleDataFunc process the raw response. After them,
		// NonNullCircleInfoFilter drops a null info so that showCircleInfo never receives null.
		// Errors only print a stack trace through LoadErrorAction.
		Observable objectObservable = circle.filter(SingleDataMapFunc.getInstance());
		Observable objectObservable1 = objectObservable.map(SingleDataFunc.getInstance());
		Observable objectObservable2 = objectObservable1.filter(NonNullCircleInfoFilter.get());
		Observable observable = AppUtils.applyIoSchedulers(objectObservable2);
		observable.subscribe(CircleInfoAction.create(this), LoadErrorAction.get());
	}

	/**
	 * A null result, or any code other than 601, gives false.
	 */
	static Boolean isSingleDataSuccessful(UniResultSingleData data) {
		return data != null && 601 == data.code;
	}

	/**
	 * Unchecked cast of the payload; it throws ClassCastException if the payload is not a
	 * CircleInfo.
	 */
	static CircleInfo extractCircleInfo(UniResultSingleData data) {
		return (CircleInfo) data.data;
	}

	static Boolean isCircleInfoPresent(CircleInfo info) {
		return info != null;
	}

	/**
	 * The three parsed counts go to setColor in the order talk, attention, friend.
	 */
	void showCircleInfo(CircleInfo circle) {
		((DoctorCircleView) model).getCurrentItem().setColor(parseCount(circle.talkNum), parseCount(circle.attentionNum), parseCount(circle.friendNum));
	}

	/**
	 * For example, "12" yields 12, while null or "1.5" makes parseInt throw, and the default is
	 * returned instead.
	 */
	private int parseCount(String s) {
		// falls back to 0 when the value cannot be parsed
		return (Integer) AppUtils.callWithDefault(ParseIntSupplier.create(s), Integer.valueOf(0));
	}

	/**
	 * Throws NumberFormatException on null, empty or non-numeric input; parseCount reaches it
	 * through ParseIntSupplier.
	 */
	static Integer parseInteger(String s) {
		return Integer.parseInt(s);
	}

	/* <QUERY/> */

	public void loadByType(boolean loadMore) {
		// The selected type is read from the view's like-count field; a null value there throws
		// NullPointerException on unboxing.
		dispatchLoad(loadMore, ((Integer) ((DoctorCircleView) model).getLikeCount().get()).intValue());
	}

	@SuppressWarnings("ConstantConditions")
	private void dispatchLoad(boolean loadMore, int type) {
		// Type 1 loads topics with record type 1, and type 2 loads them with record type 0. Type 0
		// loads the circle list, and any other value loads nothing.
		switch (type) {
			case 1:
				loadTopics(loadMore, 1);
				break;
			case 2:
				loadTopics(loadMore, 0);
				break;
			case 0:
				loadCircleList(loadMore);
				break;
		}
	}

	private void loadTopics(boolean loadMore, int type) {
		// The page is computed synchronously, before the request is built, from the view's page
		// size and loadMore.
		Page page = createPage(loadMore);
		Observable topics = circleSource.getCircleRecords(((DoctorCircleView) model).getDoctorName(), type, page)
				.filter(SuccessResultFilter.get())
				.map(ExtractDataFunc.get())
				.filter(PageListDisplayFunc.getInstance());
		// If the filters drop the response, the empty default still reaches AppendPagesAction, so
		// the view gets an empty page and the loading state becomes false.
		topics = topics.map(PageMapperFunc.create(topicModelMapper))
				.firstOrDefault(new ArrayList());
		// RefreshPageAction runs when the request is subscribed, and HideViewAction runs when the
		// stream completes or errors.
		topics = AppUtils.applyIoSchedulers(topics)
				.doOnTerminate(HideViewAction.create((DoctorCircleView) model))
				.doOnSubscribe(RefreshPageAction.of((DoctorCircleView) model));
		topics.subscribe(AppendPagesAction.of(this, loadMore), AppendErrorAction.of(this));
	}

	/**
	 * SuccessResultFilter uses this check for loadTopics; only a non-null result with code 601
	 * passes.
	 */
	static Boolean isSuccessfulResult(UniResult result) {
		return result != null && 601 == result.code;
	}

	static Boolean isTopicListPresent(List list) {
		return list != null;
	}

	/**
	 * With 10 items the loading state becomes true, meaning more pages may follow; with 7 it
	 * becomes false.
	 */
	void appendItems(boolean loadMore, List items) {
		((DoctorCircleView) model).setImages(items, loadMore);
		((DoctorCircleView) model).getLoadingState().set(items.size() >= 10);
	}

	/**
	 * Shows the throwable's message, which can be null.
	 */
	void showLoadError(Throwable throwable) {
		((DoctorCircleView) model).showMessage(throwable.getMessage());
	}

	private Page createPage(boolean loadMore) {
		// Observable.just emits synchronously, so toBlocking returns at once; an empty stream
		// would yield a default Page().
		return (Page) Observable.just(Integer.valueOf(((DoctorCircleView) model).getPageSize())).map(PageIndexFunc.of(loadMore)).map(PageFromIndexFunc2.getInstance()).toBlocking().firstOrDefault(new Page());
	}

	/**
	 * A count of 25 gives ceil(2.5) = 3, so page 4; without loadMore it is always page 1.
	 */
	static Integer computePageNo(boolean loadMore, Integer count) {
		// Floating division keeps the remainder: 21 gives ceil(2.1) = 3 and so page 4, where
		// integer division would give 2.
		return loadMore ? (int) Math.ceil(count.intValue() / 10.0) + 1 : 1;
	}

	static Page toPage(Integer pageNo) {
		// Every page holds ten rows, the same threshold that appendItems and setItems use for the
		// loading state.
		return new Page(pageNo.intValue(), 10);
	}

	private void loadCircleList(boolean loadMore) {
		Page page = createPage(loadMore);
		// Same shape as loadTopics, requested by doctor name and page, but with circleModelMapper
		// and different step classes.
		Observable observable = circleSource.getCircleList(((DoctorCircleView) model).getDoctorName(), page).filter(ResultDataFunc2.getInstance()).map(UniResultDataFunc.getInstance()).filter(ListFunc.getInstance());
		// firstOrDefault emits an empty list when the filters drop the response, so the subscriber
		// still receives a result.
		Observable observable1 = observable.map(ItemsMapFunc.of(circleModelMapper)).firstOrDefault(new ArrayList());
		Observable observable2 = AppUtils.applyIoSchedulers(observable1).doOnTerminate(LoadNextPageAction.of((DoctorCircleView) model)).doOnSubscribe(ReloadPageAction.of((DoctorCircleView) model));
		observable2.subscribe(ApplyPagesAction.of(this, loadMore), ShowErrorAction.of(this));
	}

	/**
	 * Same rule as isSuccessfulResult: the result must be non-null and have code 601.
	 */
	static Boolean isListResultSuccessful(UniResult result) {
		return result != null && 601 == result.code;
	}

	static Boolean isCircleListPresent(List list) {
		return list != null;
	}

	/**
	 * Uses the same page-size rule as appendItems, but hands the items to the view's setItems
	 * instead of setImages.
	 */
	void setItems(boolean loadMore, List items) {
		((DoctorCircleView) model).setItems(items, loadMore);
		((DoctorCircleView) model).getLoadingState().set(items.size() >= 10);
	}

	void showLoadErrorMessage(Throwable throwable) {
		((DoctorCircleView) model).showMessage(throwable.getMessage());
	}

/* <QUERY/> */

	/* <USER OPERATION> */

	private void loadCircleMembers() {
		// Sends the current user id and doctor name. Because retry sits after the scheduling step,
		// the whole request is resubscribed up to three times after errors. A final failure goes
		// to StackTraceLogAction.
		Observable observable = circleSource.inviteMember(((DoctorCircleView) model).getUserId2(), ((DoctorCircleView) model).getDoctorName());
		Observable observable1 = AppUtils.applyIoSchedulers(observable.filter(EntityDataFunc.getInstance()));
		observable1 = observable1.retry(3);
		observable1.subscribe(ViewUpdateAction.of(this), StackTraceLogAction.getInstance());
	}

	static Boolean isFollowResultPresent(UniResult result) {
		return result != null;
	}

	/**
	 * Code 601 sets the like state to true and any other code sets it to false; the result must
	 * not be null.
	 */
	final void updateFollowState(UniResult result) {
		if (601 == result.code) {
			((DoctorCircleView) model).getLikeState().set(true);
		} else {
			((DoctorCircleView) model).getLikeState().set(false);
		}
	}

	public void toggleFollow(boolean follow) {
		Observable observable;
		// With follow true the user joins the circle; with false the user quits it. Both calls use
		// the user id and the doctor name.
		observable = follow ? circleSource.joinCircle(((DoctorCircleView) model).getUserId2(), ((DoctorCircleView) model).getDoctorName()) : circleSource.quitCircle(((DoctorCircleView) model).getUserId2(), ((DoctorCircleView) model).getDoctorName());
		observable = AppUtils.applyIoSchedulers(observable.filter(EntityFunc.getInstance()));
		// The request is resubscribed up to three times on error before StackTracePrintAction
		// receives the error.
		observable = observable.retry(3);
		observable.subscribe(ResultApplyAction.of(this, follow), StackTracePrintAction.getInstance());
	}

	static Boolean isToggleResultPresent(UniResult result) {
		return result != null;
	}

	/**
	 * On code 601 the like state takes the requested value and a success message is shown.
	 * Otherwise the state is left unchanged and a failure message is shown. The texts read
	 * "follow" or "unfollow" followed by "success" or "failure".
	 */
	void onFollowResult(boolean follow, UniResult result) {
		if (601 == result.code) {
			((DoctorCircleView) model).getLikeState().set(follow);
			((DoctorCircleView) model).showMessage((follow ? "关注" : "取消关注") + "成功");
		} else {
			((DoctorCircleView) model).showMessage((follow ? "关注" : "取消关注") + "失败");
		}
	}

	/* <USER OPERATION> */

	/* CIRCLE EDIT */

	public void showCircle(IDoctorCircleModel item, int index) {
		((DoctorCircleView) model).removeItem(item, index);
	}

	/**
	 * Deletes by the item's circle id. The item and index travel with DeleteResultAction so the
	 * handler updates the right row.
	 */
	public void deleteCircle(IDoctorCircleModel item, int index) {
		Observable observable = circleSource.deleteCircle(item.getCircleId());
		observable = AppUtils.applyIoSchedulers(observable)
				.doOnSubscribe(LoadingStartAction.get())
				.doOnTerminate(LoadingEndAction.get());
		observable.subscribe(DeleteResultAction.create(this, item, index),
				DeleteErrorAction.get());
	}

	static void onLoadingStart() {
	}

	static void onLoadingEnd() {
	}

	final void onDeleteResult(IDoctorCircleModel item, int index, UniResult uniResult) {
		// A null result counts as a failure. On success the view updates the item at index and
		// then onRetry is called.
		if (uniResult != null && 601 == uniResult.code) {
			((DoctorCircleView) model).showMessage("删除成功");
			((DoctorCircleView) model).updateItem(item, index);
			((DoctorCircleView) model).onRetry();
		} else {
			((DoctorCircleView) model).showMessage("删除失败");
		}
	}

	/* CIRCLE EDIT */
}
