/*
 * Main screen: a radio group of five tabs, each showing one of five fragments built in initViews,
 * which are shown and hidden rather than recreated. During setup it registers a restart receiver
 * and binds the communication service, whose connection fills communicationService. It then either
 * opens a chat screen for a notification contact or binds the contact-sync service, and finish and
 * onDestroy release all three. onCreate runs through a timing wrapper that logs before and after
 * the base onCreate. A request code of 256 schedules a search event through the static handler,
 * and exiting takes a second back press within 2500 ms.
 */
package com.app.ui.main;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.Toast;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import com.app.BaseApplication;
import com.app.R;
import com.bm.common.Debugger;
import com.bm.service.CommunicationService_;
import com.bm.service.CommunicationServiceBase;
import com.bm.service.ContactSyncService_;
import com.app.ui.chat.FreeDiagnosisTalkActivity_;
import com.app.ui.chat.NewPatientsAcitivity;
import com.app.ui.chat.TalkActivity_;
import com.bm.data.entity.ContactInfo;
import com.bm.data.entity.events.RequestResultSearchEvent;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.receivers.RestartReceiver;
import com.bm.util.AppUtils;
import com.bm.util.DateUtils2;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

@EActivity(R.layout.activity_main)
public class MainTabActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener {
    private static final String TAG = "MainActivity";
    /**
     * Static join-point description for onCreate, filled once by the static initializer and reused
     * by every onCreate call.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onCreatePart = null;
    /**
     * Static, so all instances share it, and it is bound to the looper of the thread that first
     * initializes this class. Because the search runnable is one shared instance, removeCallbacks
     * drops a pending post made by any instance.
     */
    private static Handler handler = new Handler();
    @ViewById(R.id.tab_group)
    protected RadioGroup tabGroup;
    /**
     * Tab fragments, created once in initViews and chosen by onCheckedChanged; switchFragment
     * hides them rather than removing them.
     */
    private Fragment setupTab;
    private Fragment contactsTab;
    private Fragment feedTab;
    private Fragment profileTab;
    private Fragment moreTab;
    private BroadcastReceiver restartReceiver;

    /**
     * Set by CommunicationConnection when binding completes, and null until then, because binding
     * is asynchronous.
     */
    CommunicationServiceBase communicationService;
    /**
     * The fragment currently shown. It stays null until the first tab is checked and receives any
     * forwarded activity results.
     */
    private Fragment currentFragment;
    private ServiceConnection communicationConnection = new CommunicationConnection(this);
    private Runnable searchRunnable = SearchRequestRunnable.getInstance();
    /**
     * Time of the last back press that showed the exit toast. The initial 0 is always far outside
     * the 2500 ms window, so the first press always shows the toast.
     */
    private long lastBackPressTime = 0;
    private ServiceConnection contactSyncConnection = new ContactSyncConnection(this);

    static {
        initJoinPointParts();
    }

    /**
     * Builds the static join-point part once. The static initializer calls it, so onCreatePart is
     * ready before any onCreate.
     */
    private static void initJoinPointParts() {
        org.aspectj.runtime.reflect.Factory aspectFactory = new org.aspectj.runtime.reflect.Factory("MainActivity.java", MainTabActivity.class);
        onCreatePart = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("4", "onCreate", "com.bm.ui.main.MainActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 67);
    }

    /**
     * Instead of calling the base onCreate directly, it wraps the call in a join point and hands
     * it to trackOnCreate, which calls superOnCreate between its two log lines.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onCreatePart, this, this, savedInstanceState);
        trackOnCreate(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    /**
     * Logs a start line, calls the base onCreate, then logs the end time and the elapsed
     * milliseconds; start and end Dates 250 ms apart report 250. The indent is read before
     * CreateTrackAspect.depth is raised and the depth is lowered afterwards, so nested tracked
     * calls print one level deeper. The method returns null.
     */
    private static final Object trackOnCreate(MainTabActivity activity, Bundle savedInstanceState, JoinPoint joinPoint, CreateTrackAspect aspectOf, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        String joinPointName = proceedingJoinPoint.getSignature().getDeclaringTypeName();
        String indentOf = CreateTrackAspect.indentOf(aspectOf, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date date = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[]{indentOf, joinPointName, DateUtils2.formatMillis(date)}), 6);
        callSuperOnCreate(activity, savedInstanceState, proceedingJoinPoint);
        Date date2 = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", new Object[]{indentOf, joinPointName, DateUtils2.formatMillis(date2), Long.valueOf(date2.getTime() - date.getTime())}), 6);
        CreateTrackAspect.depth--;
        return null;
    }

    /**
     * Bridge to the private superOnCreate, so the static wrapper can reach the base onCreate.
     */
    private static final void callSuperOnCreate(MainTabActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.superOnCreate(savedInstanceState);
    }

    /**
     * Runs after the layout views are injected. The listener is set and all five fragments are
     * built before check selects the first tab. check fires onCheckedChanged at once, and
     * switchFragment would otherwise receive a null target and fail on isAdded.
     */
    @AfterViews
    protected void initViews() {
        BaseApplication.getInstance().refreshUserInfo();
        this.tabGroup.setOnCheckedChangeListener(this);
        this.setupTab = SetupFragment2.bindVerifyStatus().createFragment();
        this.contactsTab = DoctorCircleFragmentWrapper.builder().buildFragment();
        this.feedTab = ChatFragment.buildPages().buildFragment();
        this.profileTab = OrderTypeFragment.newBuilder().newInstance();
        this.moreTab = OnlineStudyFragment2.newBuilder().newInstance();
        this.tabGroup.check(R.id.main_tab_item1);
        IntentFilter filter = new IntentFilter("com.forufamily.bd.restart");
        this.restartReceiver = new RestartReceiver(this, "com.forufamily.bd.restart");
        // Registered here and unregistered in both finish and onDestroy.
        registerReceiver(this.restartReceiver, filter);
        // With a notification contact in the launch intent, this opens the chat screen. Without
        // one, it binds the contact-sync service instead.
        handleNotification(getIntent());
        // Flag 1 is BIND_AUTO_CREATE, so the service is created if it is not running. The
        // connection stores the service reference once binding completes.
        bindService(new Intent(this, CommunicationService_.class), this.communicationConnection, 1);
        if (Build.VERSION.SDK_INT >= 19) {
            AppUtils.setTranslucentStatusBar(getWindow(), true);
        }
    }

    /**
     * Releases the contact-sync binding, the restart receiver and the communication binding before
     * the base finish runs.
     */
    @Override
    public void finish() {
        AppUtils.unbindServiceSafely(this, this.contactSyncConnection);
        AppUtils.unregisterReceiverSafely(this, this.restartReceiver);
        AppUtils.unbindServiceSafely(this, this.communicationConnection);
        super.finish();
    }

    /**
     * Repeats the release done in finish, so it also happens when the activity is destroyed
     * without finish being called.
     */
    @Override
    protected void onDestroy() {
        AppUtils.unbindServiceSafely(this, this.contactSyncConnection);
        AppUtils.unregisterReceiverSafely(this, this.restartReceiver);
        AppUtils.unbindServiceSafely(this, this.communicationConnection);
        super.onDestroy();
    }

    /**
     * Posts a RequestResultSearchEvent on the default event bus. The shared search runnable calls
     * it when it runs on the handler.
     */
    static void postSearchEvent() {
        EventBus.getDefault().post(new RequestResultSearchEvent());
    }

    /**
     * A result carrying a fragment index goes to super, and request code 256 schedules a search
     * event. Any other result goes to the current fragment, if there is one.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("onActivityResult:" + (requestCode == 256));
        System.out.println("onActivityResult:" + requestCode);
        System.out.println("onActivityResult:" + 256);
        // A fragment's own request carries its index above the lower 16 bits: super decodes it and
        // hands the result to that fragment alone.
        if ((requestCode >> 16) != 0) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (256 == requestCode) {
            // Removing before posting merges results: two 256 results 40 ms apart yield a single
            // event, 100 ms after the second.
            handler.removeCallbacks(this.searchRunnable);
            handler.postDelayed(this.searchRunnable, 100);
            return;
        }
        if (this.currentFragment != null) {
            this.currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Does nothing when the target is already current. Otherwise it records the target first and
     * hides the previous fragment, if any. It then adds the target to the content container on
     * first use or shows it again later, so this method never removes or recreates a tab fragment.
     */
    private void switchFragment(Fragment from, Fragment to) {
        if (this.currentFragment != to) {
            this.currentFragment = to;
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (from != null) {
                ft.hide(from);
            }
            if (!to.isAdded()) {
                ft.add(R.id.content, to).commit();
            } else {
                ft.show(to).commit();
            }
        }
    }

    /**
     * Handles a back key down (keycode 4, action 0). A press more than 2500 ms after the last
     * toast shows the toast (length 0, short) and resets the timer. A press within 2500 ms moves
     * the task to the background without finishing. Presses at 0 s and 1.8 s leave the screen;
     * presses at 0 s and 3 s show the toast twice. Other keys go to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = true;
        if (keyCode == 4 && event.getAction() == 0) {
            if (System.currentTimeMillis() - this.lastBackPressTime > 2500) {
                Toast.makeText(this, "再按一次退出程序", 0).show();
                this.lastBackPressTime = System.currentTimeMillis();
            } else {
                moveTaskToBack(true);
            }
        } else {
            consumed = super.onKeyDown(keyCode, event);
        }
        return consumed;
    }

    /**
     * Maps tab ids to fragments: item1 feedTab, item2 profileTab, item3 moreTab, item4
     * contactsTab, item5 setupTab. Any other id is ignored.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.main_tab_item1:
                switchFragment(this.currentFragment, this.feedTab);
                return;
            case R.id.main_tab_item2:
                switchFragment(this.currentFragment, this.profileTab);
                return;
            case R.id.main_tab_item3:
                switchFragment(this.currentFragment, this.moreTab);
                return;
            case R.id.main_tab_item4:
                switchFragment(this.currentFragment, this.contactsTab);
                return;
            case R.id.main_tab_item5:
                switchFragment(this.currentFragment, this.setupTab);
                return;
            default:
                return;
        }
    }

    /**
     * Reports the pause to the analytics agent before the base onPause.
     */
    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        super.onPause();
    }

    /**
     * Reports the resume, then asks the communication service, if already bound, to schedule a
     * login check. On the first resume binding may not have completed yet, and the check is then
     * skipped.
     */
    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);
        if (this.communicationService != null) {
            this.communicationService.scheduleLoginCheck("应用转入前台，检查网络状态");
        }
        super.onResume();
    }

    /**
     * Handles intents delivered to the running activity. A contact extra takes precedence and
     * opens the chat screen; otherwise a _notification_fs extra opens the new-patients screen.
     * handleNotification is only called here when the contact key exists, so this path never binds
     * the contact-sync service.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        System.out.println("onNewIntent-------------------------------------");
        Bundle b = intent.getExtras();
        if (b != null) {
            if (b.containsKey("_notification_contact")) {
                handleNotification(intent);
            } else if (b.containsKey("_notification_fs")) {
                openNewPatients();
            }
        }
    }

    private void openNewPatients() {
        startActivity(new Intent(this, NewPatientsAcitivity.class));
    }

    /**
     * Opens TalkActivity_, or FreeDiagnosisTalkActivity_ when _message_type equals "freechat",
     * passing the contact under "contact", and returns. Only an intent without a contact extra
     * reaches the contact-sync bind.
     */
    private void handleNotification(Intent intent) {
        Bundle existingBundle = intent.getExtras();
        if (existingBundle != null && existingBundle.containsKey("_notification_contact")) {
            Intent startIntent;
            ContactInfo contact = (ContactInfo) existingBundle.getSerializable("_notification_contact");
            Class clazz = TalkActivity_.class;
            if (existingBundle.containsKey("_message_type") && "freechat".equals(existingBundle.getString("_message_type"))) {
                clazz = FreeDiagnosisTalkActivity_.class;
            }
            startIntent = new Intent(this, clazz);
            startIntent.putExtra("contact", contact);
            startActivity(startIntent);
            return;
        }
        bindService(new Intent(this, ContactSyncService_.class), this.contactSyncConnection, 1);
    }

    /**
     * Calls the base onCreate. It is reached only through callSuperOnCreate from the timing
     * wrapper.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
