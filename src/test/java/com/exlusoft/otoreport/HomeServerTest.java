/*
 * Starts MainActivity for members such as M0001, M0002 and X9 and checks what the network answers
 * put on the home screen: balances, the banner pager and its dots, the update and relogin dialogs,
 * and logout. Helpers wait on the main looper until the balance text or the banner adapter
 * appears. The banner timer is driven by moving the paused looper's clock forward. Dialog checks
 * take the newest AlertDialog but skip a ProgressDialog, because the loading indicator can be the
 * latest one.
 */
package com.exlusoft.otoreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import app.menu.UserViewModel;

import com.exlusoft.otoreport.library.AppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** What talks to the server stand-in: balances, banners, dialogs and logout. */
@RunWith(RobolectricTestRunner.class)
public class HomeServerTest {

    private static MainActivity startWithData(String idMember) throws Exception {
        MainActivity activity = App.start(idMember, "").get();
        // A non-empty balance is the sign that the member's data has arrived.
        App.waitFor(() -> !App.text(activity.findViewById(R.id.home), R.id.textSaldo).isEmpty());
        return activity;
    }

    private static ViewPager startWithBanners() throws Exception {
        MainActivity activity = App.start("M0001", "").get();
        ViewPager pager = activity.findViewById(R.id.bannerPager);
        // The adapter is set only once the banners have loaded.
        App.waitFor(() -> pager.getAdapter() != null);
        return pager;
    }

    private static void advance(long seconds) {
        // Moves the looper clock forward and runs each delayed task that falls due, which is how
        // the five-second banner turns fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static int resId(Drawable drawable) {
        // Casts to DrawableWrapper and reads the resource id of the inner drawable. A drawable
        // that is not a wrapper throws ClassCastException.
        return shadowOf(((DrawableWrapper) drawable).getDrawable()).getCreatedFromResId();
    }

    private static int activeDot(LinearLayout dots) {
        int active = -1;
        for (int i = 0; i < dots.getChildCount(); i++) {
            Drawable dot = ((ImageView) dots.getChildAt(i)).getDrawable();
            if (shadowOf(dot).getCreatedFromResId() == R.drawable.ic_dot_active) {
                // Fails if a second dot is active. The method returns -1 when no dot is.
                assertEquals("one active dot", -1, active);
                active = i;
            }
        }
        return active;
    }

    /** Starts the member with the given app version and returns the dialog that the banners bring. */
    private static AlertDialog dialogAfterBanners(String idMember, int versionCode) throws Exception {
        // Sets the version code in the package manager before start, so BannerRequest reads this
        // value.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.exlusoft.otoreport").versionCode = versionCode;
        App.start(idMember, "");
        return awaitNotice();
    }

    /** Waits past the loading indicator for the dialog that the server's answer brings. */
    private static AlertDialog awaitNotice() throws Exception {
        // ProgressDialog extends AlertDialog, so without this check the loading indicator would
        // count as the answer.
        App.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void homeShowsBalancesAndTheFilledRunningText() throws Exception {
        // Level "2" is the one MainActivityTest also uses to get the full menu.
        ActivityController<MainActivity> controller = App.start("M0001", "2");
        View home = controller.get().findViewById(R.id.home);
        App.waitFor(() -> !App.text(home, R.id.textSaldo).isEmpty());
        assertEquals("Rp 1.250.000", App.text(home, R.id.textSaldo));
        assertEquals("Rp 35.000", App.text(home, R.id.textKomisi));
        assertEquals("120", App.text(home, R.id.textPoin));
        assertEquals("Halo Budi Santoso (M0001), saldo Rp 1.250.000, e-wallet Rp 10.000/Rp 20.000/"
                + "Rp 30.000/Rp 40.000/Rp 50.000, komisi Rp 35.000, poin 120", App.text(home, R.id.textRunning));

        new ViewModelProvider(controller.get()).get(UserViewModel.class).setUserData(new AppSession());
        App.idle();
        assertEquals("a session without an id is ignored", "Rp 1.250.000", App.text(home, R.id.textSaldo));

        ((TextView) home.findViewById(R.id.textSaldo)).setText("");
        // The balance was blanked just before, so it only comes back if resuming loads the data
        // again.
        controller.pause().resume();
        App.idle();
        assertEquals("Rp 1.250.000", App.text(home, R.id.textSaldo));
    }

    @Test
    public void tappingTheSaldoHidesAndShowsTheBalance() throws Exception {
        TextView saldo = startWithData("M0001").findViewById(R.id.textSaldo);
        // Index 0 of getCompoundDrawables is the left drawable, where the show/hide icon sits.
        assertEquals(R.drawable.ic_saldo_show, resId(saldo.getCompoundDrawables()[0]));
        saldo.performClick();
        App.idle();
        assertEquals("******", saldo.getText().toString());
        assertEquals(R.drawable.ic_saldo_hide, resId(saldo.getCompoundDrawables()[0]));
        saldo.performClick();
        App.idle();
        assertEquals("Rp 1.250.000", saldo.getText().toString());
        assertEquals(R.drawable.ic_saldo_show, resId(saldo.getCompoundDrawables()[0]));
    }

    @Test
    public void aMemberThatCannotToggleHasNoIconAndKeepsTheBalance() throws Exception {
        // M0002's data gets no toggle icon, and a click leaves the amount shown.
        TextView saldo = startWithData("M0002").findViewById(R.id.textSaldo);
        assertNull(saldo.getCompoundDrawables()[0]);
        saldo.performClick();
        App.idle();
        assertEquals("Rp 75.000", saldo.getText().toString());
    }

    @Test
    public void bannersFillThePagerWithOneDotEachAndTurnEveryFiveSeconds() throws Exception {
        ViewPager pager = startWithBanners();
        LinearLayout dots = ((View) pager.getParent()).findViewById(R.id.dotsContainer);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());
        assertEquals(0, activeDot(dots));

        // Page 0 to page 1 after one five-second turn.
        advance(5);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, activeDot(dots));

        // A manual page change must also move the active dot.
        pager.setCurrentItem(2);
        App.idle();
        assertEquals(2, activeDot(dots));
        // With three pages, the turn after page 2 goes to page 0.
        advance(5);
        assertEquals("wraps around", 0, pager.getCurrentItem());
    }

    @Test
    public void aDotTapMovesThePagerAndTheDots() throws Exception {
        ViewPager pager = startWithBanners();
        LinearLayout dots = ((View) pager.getParent()).findViewById(R.id.dotsContainer);
        dots.getChildAt(2).performClick();
        App.idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, activeDot(dots));
    }

    @Test
    public void aTouchPausesTheTurningForThreeSeconds() throws Exception {
        ViewPager pager = startWithBanners();
        // Trace: the touch comes at 4 s and pauses turning for three seconds, until 7 s. So the
        // tick at 5 s moves nothing and page 0 still shows at 6 s. By 11 s turning has resumed and
        // page 1 shows.
        advance(4);
        long now = SystemClock.uptimeMillis();
        pager.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        App.idle();
        advance(2);
        assertEquals("paused at the five-second tick", 0, pager.getCurrentItem());
        advance(5);
        assertEquals("turning again after three seconds", 1, pager.getCurrentItem());
    }

    @Test
    public void aBannerTapOpensItsMenuOrItsWebAddress() throws Exception {
        ViewPager pager = startWithBanners();
        MainActivity activity = (MainActivity) pager.getContext();
        // Child 0 carries a menu target with a title, and child 1 carries a web address for
        // WebViewActivity.
        pager.getChildAt(0).performClick();
        App.idle();
        Intent menu = shadowOf(activity).getNextStartedActivity();
        assertEquals(TiketDepositActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals("Transfer", menu.getStringExtra("title"));

        pager.getChildAt(1).performClick();
        App.idle();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://promo.example/diskon", web.getStringExtra("target"));
    }

    @Test
    public void aRefusedVersionShowsTheUpdateNoticeThatOpensTheStore() throws Exception {
        // Version code 0 draws the update notice.
        AlertDialog dialog = dialogAfterBanners("M0001", 0);
        assertEquals("Silakan perbarui aplikasi untuk melanjutkan.", message(dialog));
        assertEquals("Perbarui", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The positive button starts a market: intent for the app's own package.
        assertEquals("market://details?id=com.exlusoft.otoreport", store.getDataString());
    }

    @Test
    public void theUpdateNoticeWinsOverTheRelogin() throws Exception {
        // X9 would get the relogin notice, but with version 0 the update notice is shown instead.
        AlertDialog dialog = dialogAfterBanners("X9", 0);
        assertEquals("Perbarui", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void anExpiredSessionOffersReloginWhichLogsOut() throws Exception {
        // With version 1 the update check passes, so X9 gets the relogin notice.
        AlertDialog dialog = dialogAfterBanners("X9", 1);
        assertEquals("Silakan login ulang.", message(dialog));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();
        Intent relogin = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(relogin.getBooleanExtra("logout", false));
        // Starting MainActivity with the logout extra is what removes the stored member id.
        Robolectric.buildActivity(MainActivity.class, relogin).setup();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(
                RuntimeEnvironment.getApplication()).contains("idmember"));
    }

    @Test
    public void anUnknownMemberGetsNoData() throws Exception {
        MainActivity activity = App.start("X9", "").get();
        // Waiting for the dialog makes sure the answer for X9 has been handled before the empty
        // balance is checked.
        awaitNotice();
        assertEquals("", App.text(activity.findViewById(R.id.home), R.id.textSaldo));
    }

    @Test
    public void logoutForgetsTheMemberAndShowsNoData() throws Exception {
        MainActivity activity = startWithData("M0001");
        // Side menu entry 2 is logout; SideMenuTest uses 0, 1 and 3.
        shadowOf(activity).clickMenuItem(2);
        App.idle();
        Intent logout = shadowOf(activity).getNextStartedActivity();
        // Starts the intent that logout queued as a fresh activity, to check the state it starts
        // with.
        MainActivity next = Robolectric.buildActivity(MainActivity.class, logout).setup().get();
        App.idle();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(next).contains("idmember"));
        assertEquals("", App.text(next.findViewById(R.id.home), R.id.textSaldo));
    }
}
