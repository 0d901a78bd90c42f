/*
 * Base activity that shows a list inside a CircleRefreshLayout, with views injected by
 * AndroidAnnotations and wired in setupViews after injection. The refresh layout's state stream
 * goes through ListViewStateCallback into handleState, which hides or shows emptyView, while its
 * refresh callbacks go through ListViewRefreshListener. reloadPending ties these together:
 * requestReload sets it, onLoadStateChanged then starts the smooth progress animation, and the
 * listener's onRefresh clears it and stops the animation. Item clicks are mapped from list
 * positions to adapter items before reaching onItemClicked and onItemLongClicked.
 */
package com.app.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.common.Debugger;
import com.bm.presentation.adapter.BaseListAdapter;
import com.bm.ui.components.CircleRefreshLayout;
import com.bm.ui.components.RefreshMode;
import com.bm.ui.components.RefreshStateListener;
import com.bm.ui.util.SmoothProgressHelper;
import com.bm.util.AppUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 作为ListView展示的基类，实现了surface和refreshLayout的绑定，处理了事件分发与回传
 * 如果需要重载ListView的onTouchListener，需要在onViewsReady中设置
 */
@EActivity
public abstract class ListViewBaseActivity<T> extends BaseActivity
    implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

  @ViewById protected ListView listView;
  @ViewById protected View emptyView;
  @ViewById(R.id.refresh_layout) protected CircleRefreshLayout refreshLayout;
  protected BaseListAdapter<T> adapter;
  private SmoothProgressHelper refreshAnimator;
  /**
   * Package-private so ListViewRefreshListener can read and clear it.
   */
  boolean reloadPending;
  /**
   * Read only in setupViews, so a change after the views are bound has no effect.
   */
  private boolean layoutAnimationEnabled = true;
  /**
   * Created together with the activity and holding it; registered with the refresh layout in
   * setupViews.
   */
  private RefreshStateListener refreshListener = new ListViewRefreshListener(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_base_listview_materialrefrsh);
  }

  /**
   * Hides the empty view while the reload runs; the flag stays set until the refresh listener's
   * onRefresh clears it.
   */
  protected void requestReload() {
    reloadPending = true;
    hideEmptyView();
  }

  protected void setLayoutAnimationEnabled(boolean enabled) {
    layoutAnimationEnabled = enabled;
  }

  @AfterViews protected void setupViews() {
    adapter = createAdapter();
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(this);
    listView.setOnItemLongClickListener(this);
    if (layoutAnimationEnabled) {
      listView.setLayoutAnimation(AppUtils.createListAnimation());
    }
    refreshLayout.setOnRefreshListener(refreshListener);
    refreshLayout.setMode(1);
    refreshLayout.getStateProperty().asObservable().subscribe(ListViewStateCallback.of(this));

    onViewsReady();
  }

  // state 17 hides the empty view, states 19 and 20 show it when there is no data
  void handleState(Integer state) {
    switch (state) {
      case 17:
        hideEmptyView();
        break;
      case 19:
      case 20:
        // adapter.getCount() counts only this adapter's items, not list headers or footers; states
        // other than 17, 19 and 20 are ignored.
        if (adapter.getCount() <= 0) showEmptyView();
        break;
    }
  }

  protected void onViewsReady() {
  }

  protected abstract BaseListAdapter<T> createAdapter();

  abstract protected void onLoadStateApplied(RefreshMode mode);

  public void setRefreshMode(int aMode) {
    refreshLayout.setMode(aMode);
  }

  /**
   * The generated subclass runs these on the UI thread, so callers on other threads can use them.
   */
  @UiThread public void hideEmptyView() {
    emptyView.setVisibility(View.GONE);
  }

  @UiThread public void showEmptyView() {
    emptyView.setVisibility(View.VISIBLE);
  }

  protected void setEmptyMargins(int left, int top, int right, int bottom) {
    // The cast requires the parent to supply margin-capable layout params; with none set,
    // wrap_content ones are created.
    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) emptyView.getLayoutParams();
    if (layoutParams == null) {
      layoutParams =
          new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    layoutParams.setMargins(left, top, right, bottom);
    emptyView.setLayoutParams(layoutParams);
  }

  protected void setEmptyText(String aText) {
    // Null or empty text is ignored, so the text cannot be cleared through this method.
    if (!TextUtils.isEmpty(aText)) {
      if (emptyView instanceof TextView) {
        ((TextView) emptyView).setText(aText);
      }
    }
  }

  protected void setEmptyDrawableRes(int id) {
    if (emptyView instanceof TextView) {
      Drawable drawable = getResources().getDrawable(id);
      setEmptyDrawable(drawable);
    }
  }

  protected void setEmptyDrawable(Drawable drawable) {
    if (emptyView instanceof TextView) {
      if (drawable != null) {
        // setCompoundDrawables needs bounds, so the drawable is sized to its intrinsic size and
        // placed above the text; null removes the top drawable.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
      }
      ((TextView) emptyView).setCompoundDrawables(null, drawable, null, null);
    }
  }

  protected void setEmptyTextById(int aTextResId) {
    // getString throws for an unknown id; the exception is printed and the old text kept.
    try {
      String text = getString(aTextResId);
      setEmptyText(text);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  protected void startRefreshAnimation() {
    // The helper is created lazily on first use and reused; stopRefreshAnimation does nothing
    // until one exists.
    if (refreshAnimator == null) {
      refreshAnimator = new SmoothProgressHelper(refreshLayout, this);
    }
    refreshAnimator.showSmoothLoading();
  }

  protected void stopRefreshAnimation() {
    if (refreshAnimator != null) {
      refreshAnimator.hideSmoothLoading();
    }
  }

  public void onLoadStateChanged(RefreshMode mode) {
    // Starts the animation only while a reload is pending, then always forwards the mode to the
    // subclass.
    if (reloadPending) {
      startRefreshAnimation();
    }
    onLoadStateApplied(mode);
  }

  public void showEmpty() {
    // Only ends the refresh layout's refreshing state; emptyView is left to handleState.
    refreshLayout.finishRefreshing();
  }

  /**
   * Override it to dispatch listView item click event.
   *
   * @param itemView the item's view object.
   * @param position position of target item.
   * @param item the data object of target item.
   */
  public void onItemClicked(View itemView, int position, T item) {
  }

  /**
   * Override it to dispatch listView item long click event.
   *
   * @param itemView the item's view object.
   * @param position position of target item.
   * @param item the data object of target item.
   * @return true if the event is consumed.
   */
  public boolean onItemLongClicked(View itemView, int position, T item) {
    return false;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Debugger.verbose("position前:" + position);
    // Drops header rows so the index matches the adapter. Example: with 2 headers, position 2
    // becomes item 0; header and footer positions fall outside the range and are ignored.
    position -= listView.getHeaderViewsCount();
    Debugger.verbose("position后:" + position);

    if (position >= 0 && position < countItems(listView)) {
      onItemClicked(view, position, adapter.getItem(position));
    }
  }

  private int countItems(ListView listView) {
    // With headers or footers the ListView wraps the adapter, so subtracting them leaves the item
    // count.
    return listView.getAdapter().getCount()
        - listView.getHeaderViewsCount()
        - listView.getFooterViewsCount();
  }

  @Override
  public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
    position -= listView.getHeaderViewsCount();
    // Header and footer positions return false, leaving the long click unconsumed.
    if (position >= 0 && position < countItems(listView)) {
      return onItemLongClicked(view, position, adapter.getItem(position));
    }
    return false;
  }
}
