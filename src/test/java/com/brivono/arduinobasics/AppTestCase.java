package com.brivono.arduinobasics;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.parse.Parse;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInstrumentation;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: Robolectric builds AnalyticsT anew for each test, and so Parse is set
 * up again each time; Parse.destroy() lets the next test do that. It needs Parse to have been
 * set up with ACCESS_NETWORK_STATE granted, as on a device: the application is made lazily
 * (robolectric.properties), after this grant.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @Before
    public void grantNetworkState() throws Exception {
        ShadowInstrumentation instrumentation = Shadow.extract(ShadowInstrumentation.getInstrumentation());
        Method grant = ShadowInstrumentation.class.getDeclaredMethod("grantPermissions", String[].class);
        grant.setAccessible(true);
        grant.invoke(instrumentation, (Object) new String[] {Manifest.permission.ACCESS_NETWORK_STATE});
    }

    @After
    public void destroyParse() throws Exception {
        Method destroy = Parse.class.getDeclaredMethod("destroy");
        destroy.setAccessible(true);
        destroy.invoke(null);
    }

    /** Runs the main looper until the condition holds, as the server's answers arrive on it. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
