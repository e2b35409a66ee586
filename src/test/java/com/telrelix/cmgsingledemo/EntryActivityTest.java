/*
 * Tests EntryActivity under Robolectric: each test sets up a fresh activity, then drives it
 * through clicks, direct PaymentResult calls or key events. SDK side effects are checked through
 * the lines PaymentJoy logs under its tag, and charge outcomes through the toasts shown. The
 * static hasMoreGame flag outlives each test, so it is restored afterwards.
 */
package com.telrelix.cmgsingledemo;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Button;

import com.joym.xiongdakuaipao.R;
import com.telrelix.PaymentSdkV2.PaymentJoy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EntryActivityTest {
    /**
     * Order matters: BUTTONS[n - 1] is button n, so the charge test maps indexes 0 to 6 onto pay
     * points 1 to 7.
     */
    private static final int[] BUTTONS = {R.id.button1, R.id.button2, R.id.button3, R.id.button4,
            R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9};
    private ActivityController<EntryActivity> controller;
    private EntryActivity activity;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(EntryActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void resetSdk() {
        // Static state persists across tests in the same JVM, so a test that sets it false would
        // otherwise hide the menu in later tests.
        PaymentJoy.hasMoreGame = true;
    }

    /**
     * True if any entry under the PaymentJoy tag equals msg exactly.
     */
    private static boolean sdkLogged(String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PaymentJoy")) {
            if (item.msg.equals(msg)) return true;
        }
        return false;
    }

    @Test
    public void launcherOpensFullScreenWithNineButtonsAndDrivesSdkLifecycle() {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(EntryActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertNull(activity.getActionBar());
        for (int id : BUTTONS) {
            Button button = activity.findViewById(id);
            assertTrue(button.isShown() && button.getText().length() > 0);
        }
        // onCreate and onStart are logged during setup(); onStop and onDestroy only appear after
        // this teardown.
        controller.pause().stop().destroy();
        assertTrue(sdkLogged("onCreate") && sdkLogged("onStart") && sdkLogged("onStop") && sdkLogged("onDestroy"));
    }

    // The toasts come from their own threads: waits, bounded, until the count'th has shown.
    private static String toast(int count) throws InterruptedException {
        // At most 100 waits of 50 ms, about five seconds; on timeout it still returns the latest
        // toast, so the caller's text assertion fails instead.
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() < count; i++) Thread.sleep(50);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void eachChargeButtonShowsItsUnpaidToast() throws InterruptedException {
        for (int n = 1; n <= 7; n++) {
            activity.findViewById(BUTTONS[n - 1]).performClick();
            // startCharge always answers with result 2 and "pay point n" first; the toast count is
            // cumulative, so click n waits for the nth toast.
            assertEquals("计费失败 pay point " + n, toast(n));
        }
    }

    @Test
    public void successCancelAndUnknownResultsShowTheirToasts() throws InterruptedException {
        // The second element, here "6", appears in the success text; results 4 and 3 exercise the
        // cancel and unknown branches.
        activity.PaymentResult(1, new String[] {"pay point 1", "6"});
        assertEquals("计费成功！！！ 浪费6块钱", toast(1));
        activity.PaymentResult(4, new String[] {"pay point 2", ""});
        assertEquals("用户取消pay point 2", toast(2));
        activity.PaymentResult(3, new String[] {"pay point 3", ""});
        assertEquals("未知错误pay point 3", toast(3));
    }

    @Test
    public void moreGamesOpensMenuOnlyWhenSdkHasMoreGames() {
        PaymentJoy.hasMoreGame = false;
        activity.findViewById(R.id.button8).performClick();
        // Checked first, while no preEntryMenu line exists yet, since log entries persist within
        // the test.
        assertFalse(sdkLogged("preEntryMenu"));
        PaymentJoy.hasMoreGame = true;
        activity.findViewById(R.id.button8).performClick();
        assertTrue(sdkLogged("preEntryMenu"));
    }

    @Test
    public void exitButtonEndsActivity() {
        activity.findViewById(R.id.button9).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backKeyEndsActivityOtherKeysDoNot() {
        // An unhandled key is not consumed and leaves the activity running; back is consumed and
        // finishes it.
        assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertFalse(activity.isFinishing());
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.isFinishing());
    }
}
