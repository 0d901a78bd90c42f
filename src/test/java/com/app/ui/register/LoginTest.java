package com.app.ui.register;

import static org.junit.Assert.assertEquals;

import com.app.BaseApplication;
import com.app.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void seededDoctorSignsInToMainScreen() {
        Host.signIn();
        assertEquals("王医生", BaseApplication.getInstance().getDoctorInfo().getDoctorname());
    }
}
