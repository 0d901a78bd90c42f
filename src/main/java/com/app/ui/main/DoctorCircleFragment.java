/*
 * Shows the doctor-circle feed: a refreshable RecyclerView of posts, plus a floating tab panel
 * that slides up and down beneath the header. Two RxProperty flags hold the shared UI state.
 * refreshEnabled sets the refresh layout's mode, and panelExpanded drives both the title arrow's
 * rotation and the panel's slide. The bindings made in initViews apply every change to these
 * flags, and onDestroyView releases them. Post data comes from DoctorCircleListPresenter through
 * setItems. Taps on posts, images and author avatars open theme-detail, image-viewer and doctor
 * screens.
 */
package com.app.ui.main;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.R;
import com.bm.data.entity.DoctorInfo;
import com.bm.data.entity.events.UpdateThemeEvent;
import com.bm.data.entity.ui.OriginalImageLocation;
import com.bm.presentation.model.IDoctorCircleModel;
import com.bm.presentation.model.IDoctorInfoModel;
import com.bm.presentation.model.impl.DoctorInfoModel;
import com.bm.presentation.doctorcircle.DoctorCircleListPresenter;
import com.bm.presentation.adapter.DoctorCircleAdapter;
import com.bm.presentation.adapter.ImageItemListener;
import com.bm.presentation.adapter.OnItemActionListener;
import com.bm.presentation.adapter.RecyclerBaseAdapter;
import com.bm.presentation.doctorcircle2.ImagePreviewView;
import com.app.ui.BindableFragment;
import com.app.ui.chat.ViewImageActivity;
import com.bm.ui.circle.DoctorCircleDetailActivity2;
import com.bm.ui.circle.SearchDoctorActivity;
import com.bm.ui.circle.ThemeDetailActivity;
import com.bm.ui.circle.ThemePublishActivity;
import com.bm.ui.components.CircleRefreshLayout;
import com.bm.ui.components.RefreshMode;
import com.bm.util.AppUtils;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.ogaclejapan.rx.binding.Rx;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;

import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

/**
 * DoctorCircleFragmentWrapper subclasses this class: it locates the layout's views, then calls
 * setupViews and initViews once the view has been created.
 */
@EFragment
public class DoctorCircleFragment
        extends BindableFragment<IDoctorCircleModel>
        implements ImagePreviewView {

    private final static String TAG = "FragmentDoctorCircleNew";

    /**
     * Starts true. The binding maps true to refresh mode 3 and false to mode 1, and
     * getLoadingState returns this same property, so whatever holds the view can switch the mode.
     */
    private RxProperty<Boolean> refreshEnabled = RxProperty.of(Boolean.TRUE);

    /**
     * DoctorCircleFragmentWrapper overwrites this in onCreate with ContextPagePresenter.create,
     * before any view exists.
     */
    @Bean
    protected DoctorCircleListPresenter presenter;

    /**
     * Holds the combined subscription of the three view bindings. A new one is created in each
     * initViews, because a SerialSubscription that has been unsubscribed immediately unsubscribes
     * anything later set into it.
     */
    private SerialSubscription subscriptions;

    /**
     * Package-private so FeedScrollListener can collapse the panel. Starts true to match the
     * panel's initial zero translation, and each change both rotates the arrow and slides the
     * panel.
     */
    RxProperty<Boolean> panelExpanded = RxProperty.of(Boolean.TRUE);

    /**
     * Taken from the header in initViews and must be assigned before subscribeBindings wraps it,
     * as must floatingPanel.
     */
    private ImageView arrowView;

    private View floatingPanel;

    @AfterViews
    protected void initViews() {
        subscriptions = new SerialSubscription();
        header.setHeaderTitle("医生圈");
        header.hideLeftButton();
        header.setRightButtonBackgroud(R.drawable.btn_post_new_selector);
        header.setRightButtonMargins(0, AppUtils.dipToPx(activity, 5), AppUtils.dipToPx(activity, 10), 0);
        header.setRightButtonSize(AppUtils.dipToPx(activity, 22), AppUtils.dipToPx(activity, 22));
        header.setRightButtonText("");
        header.showRightButton();
        // Tapping the header title toggles the panel open or closed.
        header.getTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleExpanded(view);
            }
        });
        // Scrolling the feed collapses the panel through panelExpanded.
        recyclerView.addOnScrollListener(new FeedScrollListener(this));

        // The panel is inflated against the refresh layout's parent so it gets layout params for
        // that container. It is then added explicitly, and bringToFront draws it above the refresh
        // layout, which is already a child there.
        ViewGroup parent = (ViewGroup) refreshLayout.getParent();
        floatingPanel = LayoutInflater.from(getActivity()).inflate(R.layout.panel_feed_tabs, parent, false);
        parent.addView(floatingPanel);
        floatingPanel.bringToFront();

        // The first three tabs open DoctorCircleDetailActivity2 for the current doctor with index
        // 0, 1 or 2; the fourth opens SearchDoctorActivity instead.
        floatingPanel.findViewById(R.id.tab_all_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAllCircles(view);
            }
        });

        floatingPanel.findViewById(R.id.tab_my_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMyCircles(view);
            }
        });

        floatingPanel.findViewById(R.id.tab_hot_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openHotCircles(view);
            }
        });

        floatingPanel.findViewById(R.id.tab_new_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openNewPost(view);
            }
        });

        // Zero translation is the expanded position, matching panelExpanded's initial true.
        ViewHelper.setTranslationY(floatingPanel, 0.0F);

        arrowView = header.getTitleArrowView();
        arrowView.setBackgroundResource(R.drawable.icon_white_arrow_down_new);

        // Must run after arrowView and floatingPanel are assigned, since the bindings wrap those
        // views.
        subscribeBindings();

        // Hands this view to the presenter last, once views and bindings exist; onEventMainThread
        // repeats the same call.
        presenter.setModel(this);
    }

    final void toggleExpanded(View view) {
        panelExpanded.set(! panelExpanded.get());
    }

    private void openAllCircles(View view) {
        DoctorCircleDetailActivity2.start(getActivity(), buildCurrentDoctor(), 0);
    }

    private void openMyCircles(View view) {
        DoctorCircleDetailActivity2.start(getActivity(), buildCurrentDoctor(), 1);
    }

    private void openHotCircles(View view) {
        DoctorCircleDetailActivity2.start(getActivity(), buildCurrentDoctor(), 2);
    }

    private void openNewPost(View view) {
        SearchDoctorActivity.start(getActivity());
    }


    @Override
    public void onAttach(Activity activity) {
        // Registration here pairs with unregistration in onDetach, so the event subscription lasts
        // exactly as long as the attachment.
        AppUtils.registerEventBus(this);
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        AppUtils.unregisterEventBus(this);
        super.onDetach();
    }

    /**
     * For each UpdateThemeEvent this repeats the presenter hand-off done at the end of initViews.
     */
    public void onEventMainThread(UpdateThemeEvent event) {
        presenter.setModel(this);
    }

    /**
     * Copies the logged-in doctor from getApp().getDoctorInfo() into a new DoctorInfoModel. It
     * uses the same setter slots as buildDoctorInfo: name into setDepartment, id into setRealName,
     * doctoridimg into setStreet, technical into setJobTitle and hospital name into setBankCard,
     * so both builders fill the model alike.
     */
    private IDoctorInfoModel buildCurrentDoctor() {
        IDoctorInfoModel model = new DoctorInfoModel();
        DoctorInfo info = getApp().getDoctorInfo();
        model.setDepartment(info.getDoctorname());
        model.setRealName(info.getId());
        model.setStreet(info.getDoctoridimg());
        model.setJobTitle(info.getTechnical());
        model.setBankCard(info.getHospitalname());
        return model;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing all three bindings here stops the properties from animating views of a
        // torn-down hierarchy; the check avoids a second unsubscribe.
        if (! subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

    private void subscribeBindings() {
        // Subscriptions.from combines the three bindings into one, so a single unsubscribe on the
        // serial holder releases them all.
        subscriptions.set(Subscriptions.from(
                RxView.of(refreshLayout).bind(refreshEnabled, new Rx.Action() {
                    @Override
                    public void call(Object widget, Object value) {
                        setRefreshMode((CircleRefreshLayout) widget, (Boolean) value);
                    }
                }),
                RxView.of(arrowView).bind(panelExpanded, new Rx.Action() {
                    @Override
                    public void call(Object widget, Object value) {
                        rotateArrow((ImageView) widget, (Boolean) value);
                    }
                }),
                RxView.of(floatingPanel).bind(panelExpanded, new Rx.Action() {
                    @Override
                    public void call(Object widget, Object value) {
                        slideHeader((View) widget, (Boolean) value);
                    }
                })
        ));
    }

    private static void setRefreshMode(CircleRefreshLayout widget, Boolean value) {
        if (value) {
            widget.setMode(3);
        } else {
            widget.setMode(1);
        }
    }

    // 箭头旋转
    private void rotateArrow(ImageView view, Boolean value) {
        // Rotation is absolute, so repeated toggles alternate the arrow between 0 degrees when
        // expanded and -180 when collapsed, rather than adding up.
        if (value) {
            rotateTo(view, 0);
        } else {
            rotateTo(view, -180);
        }
    }

    private  void slideHeader(View view, Boolean value) {
        // Collapsing moves the panel up by its own height: a 120 px tall panel goes to
        // translationY -120, and expanding returns it to 0. Before layout the height is 0, so a
        // collapse then leaves it in place.
        if (value) {
            translateTo(view, 0);
        } else {
            translateTo(view, - view.getHeight());
        }
    }

    private void rotateTo(View view, int degree) {
        // Both animators run for 300 ms towards an absolute target, so a new toggle during a
        // running animation simply heads for the new value.
        ViewPropertyAnimator.animate(view)
                .rotation(degree)
                .setDuration(300L)
                .start();
    }

    private void translateTo(View view, int y) {
        ViewPropertyAnimator.animate(view)
                .setDuration(300L)
                .translationY(y)
                .start();
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public int getCurrentPosition() {
        // Delegates to the adapter's own notion of the current item.
        return adapter.getCurrentPosition();
    }

    @Override
    public void onClose() {
    }

    @Override
    public void setItems(List<IDoctorCircleModel> models, boolean append) {
        // append true adds the models after the existing items; false replaces the whole list.
        if (append) {
            adapter.appendItems(models);
        } else {
            adapter.setItems(models);
        }
    }

    @Override
    public boolean onItemClick(View view, int position, IDoctorCircleModel model) {
        // Runs the base handling first, then opens ThemeDetailActivity for the tapped post and
        // returns true.
        super.onItemClick(view, position, model);
        ThemeDetailActivity.start(getActivity(), model);
        return true;
    }

    @Override
    public RxProperty<Boolean> getLoadingState() {
        return refreshEnabled;
    }

    @Override
    public void showImage(String url) {
        showToast(url);
    }

    @Override
    public String getImageUrl() {
        return getApp().getCurrentUserId();
    }


    @Override
    protected RecyclerBaseAdapter<IDoctorCircleModel, ? extends RecyclerView.ViewHolder> createDataAdapter() {
        // Image taps go to openOriginalImage and avatar or author actions go to openDoctorInfo.
        return new DoctorCircleAdapter(getActivity())
                .setImageListener(new ImageItemListener() {
                    @Override
                    public void onImageClick(View view, String url) {
                        openOriginalImage(view, url);
                    }
                })
                .setActionListener(new OnItemActionListener() {
                    @Override
                    public void onItemAction(View view, IDoctorCircleModel model) {
                        openDoctorInfo(view, model);
                    }
                });
    }

    /**
     * Collects the tapped thumbnail's on-screen rectangle for the presenter. For example, a 200 by
     * 150 image at screen position (40, 600) yields OriginalImageLocation(40, 600, 200, 150).
     * showImageAt later passes that rectangle on to ViewImageActivity.
     */
    private void openOriginalImage(View view, String url) {
        ImageView srcView = (ImageView) view;
        // Thumbnails with no drawable set are ignored, so no preview starts for them.
        if (srcView.getDrawable() != null) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            presenter.showImage(url, new OriginalImageLocation(
                    location[0], location[1], view.getWidth(), view.getHeight()
            ));
        }
    }

    private void openDoctorInfo(View view, IDoctorCircleModel model) {
        DoctorCircleDetailActivity2.start(getActivity(), buildDoctorInfo(model));
    }

    /**
     * Fills a DoctorInfoModel from the post's author, reading name, avatar, title and hospital
     * through get() at call time. Together with the doctor id, these go into the same setters as
     * buildCurrentDoctor.
     */
    private IDoctorInfoModel buildDoctorInfo(IDoctorCircleModel model) {
        IDoctorInfoModel doctorInfo = new DoctorInfoModel();
        doctorInfo.setDepartment(model.getName().get());
        doctorInfo.setRealName(model.getDoctorId());
        doctorInfo.setStreet(model.getAvatar().get());
        doctorInfo.setJobTitle(model.getTitle().get());
        doctorInfo.setBankCard(model.getHospital().get());
        return doctorInfo;
    }


    @Override
    protected void requestPage(RefreshMode mode) {
        // PULL requests loadCircles(false) and PUSH requests loadCircles(true); any other
        // RefreshMode requests nothing.
        switch (mode) {
            case PULL:
                presenter.loadCircles(false);
                break;
            case PUSH:
                presenter.loadCircles(true);
                break;
        }
    }


    @Click({R.id.btn_post_new, R.id.id_image_theme_item})
    protected void bindHeader(View sender) {
        switch (sender.getId()) {
            case R.id.btn_post_new:
                ThemePublishActivity.start(getActivity());
                break;
        }
    }

    @Override
    public void showImageAt(String url, OriginalImageLocation location) {
        ViewImageActivity.start(getActivity(), url, location);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_doctor_circle;
    }

    @Override
    protected String getAnalyticsName() {
        return "DoctorCircle";
    }

}
