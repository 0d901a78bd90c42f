/*
 * Loads paged circle details for an image preview view and forwards image taps to it. loadCircles
 * computes the page from the view's current position and requests details by image URL. It keeps
 * only responses with code 601 and a non-null list, maps them with circleModelMapper and passes
 * the list to PageListAction. ListLoadErrorAction sends errors to showLoadError. The paging
 * helpers follow the same rules as DoctorCircleDetailPresenter, with pages of ten.
 */
package com.bm.presentation.doctorcircle;

import com.bm.common.mapper.Mapper;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.OriginalImageLocation;
import com.bm.data.entity.ui.Page;
import com.bm.data.remote.CircleService;
import com.bm.api.model.CircleMemberList;
import com.bm.api.service.CircleApi;
import com.bm.presentation.model.IDoctorCircleModel;
import com.bm.presentation.model.convert.DoctorCircleConverter;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.doctorcircle2.ImagePreviewView;
import com.bm.util.AppUtils;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class DoctorCircleListPresenter extends BasePresenter {
	@Bean(CircleService.class) protected CircleApi circleSource;
	@Bean(DoctorCircleConverter.class) protected Mapper<CircleMemberList, IDoctorCircleModel> circleModelMapper;

	@Override protected void onModelChanged(Object model) {
		init((ImagePreviewView) model);
	}

	/**
	 * Loads the first page; loadCircles shows and hides the progress itself.
	 */
	protected void init(ImagePreviewView view) {
		loadCircles(false);
	}


	/* <QUERY/> */

	@SuppressWarnings("ConstantConditions")
	public void loadCircles(boolean loadMore) {
		// A current position of 20 with loadMore gives ceil(2.0) + 1, which is page 3 of ten rows;
		// without loadMore the page is always 1.
		Page page = (Page) Observable.just(Integer.valueOf(((ImagePreviewView) model).getCurrentPosition())).map(PageFromFlagFunc.create(loadMore)).map(PageMapper.get()).toBlocking().firstOrDefault(new Page());
		Observable observable = circleSource.getCircleDetails(((ImagePreviewView) model).getImageUrl(), page).filter(SuccessResultPredicate.get()).map(ListDataExtractor.get()).filter(NonNullListFilter.get());
		// There is no firstOrDefault here, so a filtered-out response emits nothing, and the
		// view's list and loading state stay as they were.
		Observable observable1 = observable.map(ModelListMapper.create(circleModelMapper));
		// ShowProgressAction calls the view's onClose on subscribe; HideProgressAction calls
		// onSave when the stream completes or errors.
		observable1 = AppUtils.applyIoSchedulers(observable1).doOnTerminate(HideProgressAction.create((ImagePreviewView) model)).doOnSubscribe(ShowProgressAction.create((ImagePreviewView) model));
		observable1.subscribe(PageListAction.create(this, loadMore), ListLoadErrorAction.create(this));
	}

	static Integer computePageNo(boolean loadMore, Integer count) {
		return loadMore ? (int) Math.ceil(count.intValue() / 10.0) + 1 : 1;
	}

	static Page toPage(Integer pageNo) {
		return new Page(pageNo.intValue(), 10);
	}

	static Boolean isSuccessfulResult(UniResult result) {
		return result != null && 601 == result.code;
	}

	static Boolean isListNonNull(List list) {
		return list != null;
	}

	/**
	 * Ten or more items leave the loading state true; fewer set it false.
	 */
	void showCircles(boolean loadMore, List list) {
		((ImagePreviewView) model).setItems(list, loadMore);
		((ImagePreviewView) model).getLoadingState().set(list.size() >= 10);
	}

	/**
	 * The error message, which may be null, goes to the view's showImage.
	 */
	void showLoadError(Throwable throwable) {
		((ImagePreviewView) model).showImage(throwable.getMessage());
	}

	public void showImage(String position, OriginalImageLocation bounds) {
		// A null or empty position is ignored, so showImageAt only receives a non-empty position.
		if (position == null || "".equals(position)) {
			return;
		}
		((ImagePreviewView) model).showImageAt(position, bounds);
	}
}
