/*
 * Reads card_money from the intent, binds the amount and tip text views from activity_qr_revenue,
 * and sets click listeners on the header buttons. onCreate installs its own notifier while
 * registering and reading the extra, runs the superclass onCreate, restores the previous notifier,
 * then sets the layout, which fires onViewChanged. loadCardStatus runs the superclass version on a
 * BackgroundExecutor thread. showCardStatus posts the superclass version to the main-looper
 * handler, so a status produced off the UI thread is shown on it.
 */
package com.bm.ui.revenue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.R;
import com.bm.data.entity.CardStatus;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Builds intents for QRcodeRevenueActivity, reads the "card_money" extra, and moves status loading off
 * the UI thread.
 */
public final class QRcodeRevenueActivity_ extends QRcodeRevenueActivity implements HasViews, OnViewChangedListener {

  /**
   * Key that readCardMoneyFromIntent looks up in the intent extras.
   */
  public static final String EXTRA_CARD_MONEY = "card_money";
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
  /**
   * Handler on the main looper, used only by showCardStatus.
   */
  private Handler handler = new Handler(Looper.getMainLooper());

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
    registerListener(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Because the layout is set here, the view binding and initViews come after cardMoney is read
    // and the superclass onCreate has finished.
    setContentView(R.layout.activity_qr_revenue);
  }

  private void registerListener(Bundle bundle) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    readCardMoneyFromIntent();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewNotifier.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewNotifier.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewNotifier.notifyViewChanged(this);
  }

  public static QRcodeRevenueActivityBuilder intent(Context context) {
    return new QRcodeRevenueActivityBuilder(context);
  }

  public static QRcodeRevenueActivityBuilder intent(Fragment fragment) {
    return new QRcodeRevenueActivityBuilder(fragment);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if ((SdkVersionHelper.getSdkInt()< 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    amountText = (TextView) hasViews.findViewById(R.id.tv_money_value);
    cardActivatedText = (TextView) hasViews.findViewById(R.id.tv_tip);
    // Each header button is optional: if the layout lacks it, no listener is attached and no
    // exception is thrown.
    if (hasViews.findViewById(R.id.header_back_btn)!= null) {
      hasViews.findViewById(R.id.header_back_btn).setOnClickListener(new QRcodeRevenueViewClickListener(this));
    }
    if (hasViews.findViewById(R.id.header_right_btn)!= null) {
      hasViews.findViewById(R.id.header_right_btn).setOnClickListener(new QRcodeRevenueButtonClickListener(this));
    }
    // getCount2 runs after the views and click listeners are set up.
    initViews();
  }

  private void readCardMoneyFromIntent() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_!= null) {
      if (extras_.containsKey(EXTRA_CARD_MONEY)) {
        // A present key holding null sets cardMoney to null; a missing key or missing extras leave
        // it unchanged.
        cardMoney = extras_.getString(EXTRA_CARD_MONEY);
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    // Only cardMoney is refreshed; the bound views are not redrawn here.
    super.setIntent(newIntent);
    readCardMoneyFromIntent();
  }

  @Override
  public void showCardStatus(final CardStatus response) {
    // Returns at once; the superclass showCardStatus runs later on the main thread with the same
    // response object.
    handler.post(new Runnable() {


      @Override
      public void run() {
        QRcodeRevenueActivity_.super.showCardStatus(response);
      }
    }
    );
  }

  @Override
  public void loadCardStatus() {
    // The call returns before loading starts; the superclass loadCardStatus runs on an executor
    // thread with zero delay.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


      @Override
      public void execute() {
        QRcodeRevenueActivity_.super.loadCardStatus();
      }
    }
    );
  }

  // Let the helper runnables reach the superclass implementations.
  static void invokeSuperShowCardStatus(QRcodeRevenueActivity_ activity, CardStatus status) {
    // Unlike the overrides above, this calls the superclass version directly on the caller's
    // thread.
    activity.superShowCardStatus(status);
  }

  static void invokeSuperLoadCardStatus(QRcodeRevenueActivity_ activity) {
    activity.superLoadCardStatus();
  }

  /**
   * Private bridges exist because static helpers cannot call super themselves.
   */
  private void superShowCardStatus(CardStatus status) {
    super.showCardStatus(status);
  }

  private void superLoadCardStatus() {
    super.loadCardStatus();
  }
}
