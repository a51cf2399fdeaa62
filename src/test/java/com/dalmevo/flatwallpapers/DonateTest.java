/*
 * Robolectric tests that drive DonateActivity against billingstore.Store, whose settings are
 * cleared before and after each test. A test starts the activity and picks a tier in the shown
 * MaterialDialog. It then runs the store's PurchaseActivity on the buy intent the activity
 * started, feeds that screen's result back to the activity, and idles the main looper so posted
 * work runs. The asserts check Store.received, the latest toast, and whether the screen is
 * finishing.
 */
package com.dalmevo.flatwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import billingstore.PurchaseActivity;
import billingstore.Store;

/** The donate screen against the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DonateTest {

    /**
     * Running at both ends keeps a paid sku or an unreachable flag set by one test out of the next
     * one.
     */
    @Before
    @After
    public void reset() {
        Store.reset();
    }

    private static DonateActivity start(Intent intent) {
        // setup() takes the activity through create, start and resume, so the tier dialog is
        // already showing on return.
        return Robolectric.buildActivity(DonateActivity.class, intent).setup().get();
    }

    /** Picks a tier in the shown dialog and lets the store's purchase screen answer. */
    private static void pick(DonateActivity a, int which) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).list.performItemClick(null, which, which);
        // This is the intent that BillingHelper.launchPurchaseFlow passed to
        // startActivityForResult.
        Intent buy = shadowOf(a).getNextStartedActivityForResult().intent;
        PurchaseActivity p = Robolectric.buildActivity(PurchaseActivity.class, buy).setup().get();
        // Delivers the store screen's result to DonateActivity.onActivityResult, which hands it to
        // BillingHelper.handleActivityResult.
        shadowOf(a).receiveResult(buy, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        // Runs whatever the purchase posted to the main looper, so the toasts checked next already
        // exist.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void menuDonateUnpaidShowsErrorAndCloses() throws Exception {
        TestSupport.serve();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_item_donate));
        Intent next = shadowOf(main).getNextStartedActivity();
        // The donate menu item must start DonateActivity, and that same intent starts the activity
        // under test.
        assertEquals("menu opens donate", DonateActivity.class.getName(), next.getComponent().getClassName());

        DonateActivity a = start(next);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue("tier dialog shows", dialog.isShowing());
        // Four rows, one for each entry in DonateActivity.SKUS.
        assertEquals("four tiers", 4, dialog.list.getCount());
        // Row 0 must ask for SKUS[0]; no sku is marked paid in this test, so the purchase is
        // expected to fail.
        pick(a, 0);
        assertTrue("store asked for the small tier", Store.received.contains("buy wall_donate_small"));
        assertTrue("purchase error shown", ShadowToast.getTextOfLatestToast().startsWith(a.getString(R.string.purchase_error)));
        // A failed purchase closes the screen.
        assertTrue("screen closes", a.isFinishing());
    }

    @Test
    public void paidTierIsConsumedAndThanked() throws Exception {
        Store.setPaid("wall_donate_large");
        DonateActivity a = start(null);
        // Row 2 matches SKUS[2], the sku marked paid above.
        pick(a, 2);
        // The thank-you comes only after consumption, so it is checked through TestSupport.waitFor
        // rather than once.
        assertTrue("thank-you shown", TestSupport.waitFor(() ->
                a.getString(R.string.donate_thank_you).equals(ShadowToast.getTextOfLatestToast())));
        // The last request the store recorded must be a consume, which puts consumption after the
        // purchase.
        assertTrue("purchase consumed", Store.received.get(Store.received.size() - 1).startsWith("consume "));
        // A successful donation leaves the screen open.
        assertFalse("screen stays", a.isFinishing());
    }

    @Test
    public void unreachableStoreShowsSetupErrorAndPurchaseFails() {
        Store.setUnreachable(true);
        DonateActivity a = start(null);
        // The setup error toast is expected right after start, before any tier is picked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("setup error shown", ShadowToast.getTextOfLatestToast().startsWith(a.getString(R.string.in_app_bill_error)));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).list.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // With setup not done, launchPurchaseFlow answers with response 3 and starts no activity.
        assertNull("no purchase screen", shadowOf(a).getNextStartedActivityForResult());
        assertTrue("purchase error shown", ShadowToast.getTextOfLatestToast().startsWith(a.getString(R.string.purchase_error)));
        assertTrue("screen closes", a.isFinishing());
    }

    @Test
    public void cancellingTheDialogClosesTheScreen() {
        DonateActivity a = start(null);
        // Cancelling dismisses the dialog, and the screen is expected to close as a result.
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("screen closes", a.isFinishing());
    }
}
