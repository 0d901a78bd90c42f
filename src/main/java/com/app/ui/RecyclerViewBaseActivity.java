/*
 * Base activity that shows items in a RecyclerView with a vertical LinearLayoutManager inside a
 * CircleRefreshLayout. setupViews, run after view injection, creates the adapter, registers this
 * activity as its item binder and click listener, and subscribes handleState to the refresh
 * layout's state stream through RecyclerViewStateCallback. reloadPending is set by requestReload,
 * makes onLoadStateChanged start the progress animation, and is cleared by
 * RecyclerViewRefreshListener when a refresh fires.
 */
package com.app.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.presentation.adapter.ItemBinder;
import com.bm.presentation.adapter.ItemClickListener2;
import com.bm.presentation.adapter.RecyclerDataAdapter;
import com.bm.ui.components.CircleRefreshLayout;
import com.bm.ui.components.RefreshMode;
import com.bm.ui.components.RefreshStateListener;
import com.bm.ui.util.SmoothProgressHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity
public abstract class RecyclerViewBaseActivity<T> extends BaseActivity
    implements ItemBinder<T>, ItemClickListener2<T> {

  @ViewById protected RecyclerView recyclerView;
  @ViewById protected View emptyView;
  @ViewById(R.id.refresh_layout) protected CircleRefreshLayout refreshLayout;
  protected RecyclerDataAdapter<T, ? extends RecyclerView.ViewHolder> adapter;
  private SmoothProgressHelper refreshAnimator;
  /**
   * Package-private so RecyclerViewRefreshListener can read and clear it.
   */
  boolean reloadPending;
  private RefreshStateListener refreshListener = new RecyclerViewRefreshListener(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_base_recyclerview_materialrefrsh);
  }

  protected void requestReload() {
    // Hides the empty view while the reload runs; onRefresh in the listener ends the pending
    // state.
    reloadPending = true;
    hideEmptyView();
  }

  @AfterViews protected void setupViews() {
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    // Declares the RecyclerView's own size independent of adapter content, so item changes do not
    // trigger a relayout of the view itself.
    recyclerView.setHasFixedSize(true);

    adapter = createAdapter();
    // Registering this activity routes every bind and click to onBind and onItemClick below, which
    // subclasses override.
    adapter.setItemBinder((ItemBinder<T>) this);
    adapter.setItemClickListener((ItemClickListener2<T>) this);
    recyclerView.setAdapter(adapter);

    refreshLayout.setOnRefreshListener(refreshListener);
    refreshLayout.setMode(1);
    refreshLayout.getStateProperty().asObservable().subscribe(RecyclerViewStateCallback.of(this));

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
        // States other than 17, 19 and 20 are ignored.
        if (adapter.getDataCount() <= 0) showEmptyView();
        break;
    }
  }

  protected void onViewsReady() {
  }

  protected abstract RecyclerDataAdapter<T, ? extends RecyclerView.ViewHolder> createAdapter();

  protected abstract void onLoadStateApplied(RefreshMode mode);

  public void setRefreshMode(int aMode) {
    refreshLayout.setMode(aMode);
  }

  /**
   * The generated subclass runs these on the UI thread.
   */
  @UiThread public void hideEmptyView() {
    emptyView.setVisibility(View.GONE);
  }

  @UiThread public void showEmptyView() {
    emptyView.setVisibility(View.VISIBLE);
  }

  protected void setEmptyMargins(int left, int top, int right, int bottom) {
    // The cast requires margin-capable layout params from the parent; with none set, wrap_content
    // ones are created.
    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) emptyView.getLayoutParams();
    if (layoutParams == null) {
      layoutParams =
          new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    layoutParams.setMargins(left, top, right, bottom);
    emptyView.setLayoutParams(layoutParams);
  }

  protected void setEmptyText(String aText) {
    // Null or empty text is ignored, so the text cannot be cleared here.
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
      // setCompoundDrawables needs bounds, so the drawable gets its intrinsic size; null removes
      // the top drawable.
      if (drawable != null) {
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
      }
      ((TextView) emptyView).setCompoundDrawables(null, drawable, null, null);
    }
  }

  protected void setEmptyTextById(int aTextResId) {
    try {
      // getString throws for an unknown id; the exception is printed and the old text kept.
      String text = getString(aTextResId);
      setEmptyText(text);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  protected void startRefreshAnimation() {
    // Created lazily on first use and reused; stopping does nothing before that.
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
    // Animates only while a reload is pending, then always forwards the mode.
    if (reloadPending) {
      startRefreshAnimation();
    }
    onLoadStateApplied(mode);
  }

  public void hideLoading() {
    // Only ends refreshing; the empty view is untouched.
    refreshLayout.finishRefreshing();
  }

  @Override
  public void onBind(View itemView, int position, T item) {
  }

  @Override
  public boolean onItemClick(View itemView, int position, T item) {
    // Returns false by default, reporting the click as not consumed.
    return false;
  }
}
