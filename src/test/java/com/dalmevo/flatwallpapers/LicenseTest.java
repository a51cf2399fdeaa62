/*
 * Checks the unlicensed dialog that MainActivity shows when the licence request is refused: its
 * message and where each button leads. setUp calls TestSupport.serve and empties
 * LicenseServer.asked, so each test counts only its own licence requests. start builds the
 * activity, idles the looper so the check's answer is handled, and asserts the dialog's text.
 * click presses a button and idles again so its handler runs.
 */
package com.dalmevo.flatwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import licensing.LicenseServer;

/** The licence check run by the main screen, which the stand-in always refuses. */
@RunWith(RobolectricTestRunner.class)
public class LicenseTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.serve();
        LicenseServer.asked.clear();
    }

    /** Starts the main screen and returns the unlicensed dialog, checking its message. */
    private AlertDialog start(int body) {
        // Kept in the field so the tests can check isFinishing and the started intents after the
        // dialog is gone.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("unlicensed dialog shows", d != null && d.isShowing());
        assertEquals("message", main.getString(body), shadowOf(d).getMessage().toString());
        return d;
    }

    private static void click(AlertDialog d, int button) {
        d.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void onlineRefusalBuyOpensStoreAndCloses() {
        AlertDialog d = start(R.string.unlicensed_dialog_body);
        // The online path sends exactly one request before the dialog shows.
        assertEquals("server asked once", 1, LicenseServer.asked.size());
        click(d, AlertDialog.BUTTON_POSITIVE);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("store page", Intent.ACTION_VIEW, store.getAction());
        // The store intent's data must end with id= and this package name.
        assertTrue("this app's page", store.getDataString().endsWith("id=" + main.getPackageName()));
        assertTrue("screen closes", main.isFinishing());
    }

    @Test
    public void offlineRefusalRetryChecksAgain() {
        TestSupport.offline();
        // After TestSupport.offline() the body is the retry text, and its positive button sends
        // the request again instead of opening the store.
        AlertDialog d = start(R.string.unlicensed_dialog_retry_body);
        click(d, AlertDialog.BUTTON_POSITIVE);
        // Two requests: one at start and one from Retry.
        assertEquals("checked again", 2, LicenseServer.asked.size());
        // The retry's dialog is read again as the latest shown, rather than reusing d.
        d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("dialog shows again", d.isShowing());
        assertEquals("still retry", main.getString(R.string.unlicensed_dialog_retry_body), shadowOf(d).getMessage().toString());
        // A retry keeps the screen open, unlike Buy or Quit.
        assertFalse("screen stays", main.isFinishing());
    }

    @Test
    public void quitAndCancelClose() {
        click(start(R.string.unlicensed_dialog_body), AlertDialog.BUTTON_NEGATIVE);
        assertTrue("quit closes", main.isFinishing());
        // A second start replaces main, so the next assertion checks the new activity. Cancel has
        // no button click, hence the separate idle.
        start(R.string.unlicensed_dialog_body).cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("cancel closes", main.isFinishing());
    }
}
