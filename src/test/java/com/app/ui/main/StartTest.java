/*
 * Runs the app from its manifest launcher with the real Application and checks where the splash
 * screen leads. With no saved session it leads to the login form; when a doctor and the auto_login
 * preference are set first, it leads to the main screen. launchAndWait is shared by both tests and
 * returns the intent the splash started. savePicture can write the login screen to a PNG, and
 * native graphics mode is what makes that drawing produce real pixels.
 */
package com.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.app.BaseApplication;
import com.app.Host;
import com.app.R;
import com.app.ui.register.LoginActivity_;
import com.bm.data.entity.DoctorInfo;
import com.bm.ui.components.EditTextPlus;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;


/** The app's start: the manifest's launcher, with the real Application, on to the screen it reaches. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /** Starts the launcher the way the home screen does and returns the next screen it starts. */
    static Intent launchAndWait() {
        Host.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(WelcomeAcitivity_.class, launch).setup().get();
        // Advances the main looper by four seconds of virtual time, so work the splash posts with
        // a delay up to that has run; if nothing was started, the returned intent is null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return shadowOf(splash).getNextStartedActivity();
    }

    /** The README's start command passes -Dstart.picture=FILE to keep a picture of the screen reached. */
    static void savePicture(Activity activity) throws IOException {
        String file = System.getProperty("start.picture");
        if (file == null) {
            return;
        }
        View root = activity.getWindow().getDecorView();
        // Sized from the decor view after setup; createBitmap throws if either size is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality argument is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void splashLeadsToLoginForm() throws IOException {
        Intent next = launchAndWait();
        assertEquals(LoginActivity_.class.getName(), next.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(LoginActivity_.class, next).setup().get();
        // The casts also fail the test if either field is not an EditTextPlus.
        assertNotNull((EditTextPlus) login.findViewById(R.id.reg_phone));
        assertNotNull((EditTextPlus) login.findViewById(R.id.reg_password));
        savePicture(login);
    }

    @Test
    public void savedSessionGoesToMainScreen() {
        DoctorInfo doctor = new DoctorInfo();
        doctor.setId("101");
        BaseApplication.getInstance().setDoctorInfo(doctor);
        // commit writes synchronously, so the flag is stored before the launch below.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("auto_login", true).commit();
        Intent next = launchAndWait();
        assertEquals(MainActivity_.class.getName(), next.getComponent().getClassName());
    }
}
