/*
 * Checks, through MainActivity, that the home and menu fragments appear and that each home tile
 * and menu item starts one activity with the expected title and extras. It also checks that the
 * content padding follows the orientation and the static setting.bottomMenu. Because bottomMenu is
 * static and shared by every test in the run, the @After hook sets it back to "no".
 */
package com.exlusoft.otoreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.menu.HomeFragment;
import app.menu.HomeMenuFragment;

import com.exlusoft.otoreport.library.setting;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The start, the home tiles, the menu screen and the layout, through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void resetSetting() {
        // Without this reset, a test that set "yes" would change the padding seen by every later
        // test.
        setting.bottomMenu = "no";
    }

    private static Intent tap(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        App.idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so a second non-null intent means
        // one tap started two screens.
        assertNull("one screen per tap", shadowOf(activity).getNextStartedActivity());
        return next;
    }

    private static void assertOpens(Intent intent, Class<?> screen, String title) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // A null title means the intent carries no "title" extra, as for the last three home
        // tiles.
        assertEquals(title, intent.getStringExtra("title"));
    }

    @Test
    public void startShowsHomeAndMenuScreensForTheMember() throws Exception {
        MainActivity activity = App.start("M0001", "2").get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.home) instanceof HomeFragment);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.menu) instanceof HomeMenuFragment);
        View root = activity.findViewById(android.R.id.content);
        assertTrue(root.findViewById(R.id.menu409741).isShown());
        assertTrue(root.findViewById(R.id.item528513).isShown());
        // Waits for the balance only after the views are checked, since it arrives later from the
        // network.
        App.waitFor(() -> "Rp 1.250.000".equals(App.text(root, R.id.textSaldo)));
    }

    @Test
    public void homeTilesOpenTheirScreensWithTheirExtras() {
        // No wait here: the tiles are tapped without waiting for the member's data to load.
        MainActivity activity = App.start("M0001", "2").get();

        Intent pulsa = tap(activity, R.id.menu409741);
        assertOpens(pulsa, IsiPulsaActivity.class, "Transaksi Pengisian Pulsa");
        assertEquals("PULSA REGULER", pulsa.getStringExtra("jenis"));
        // flowmenu differs per tile: "5" for pulsa, "4" for listrik, "7" for voucher.
        assertEquals("5", pulsa.getStringExtra("flowmenu"));
        assertEquals("0", pulsa.getStringExtra("modejadwal"));

        Intent listrik = tap(activity, R.id.menu5160);
        assertOpens(listrik, PilihKategoriActivity.class, "Token Listrik");
        assertEquals("4", listrik.getStringExtra("flowmenu"));

        Intent voucher = tap(activity, R.id.menu6051);
        assertOpens(voucher, SubKategoriActivity.class, "Voucher");
        assertEquals("VOUCHER", voucher.getStringExtra("grupkategori"));
        assertEquals("7", voucher.getStringExtra("flowmenu"));

        assertOpens(tap(activity, R.id.menuTukarKomisi), TukarKomisiActivity.class, null);
        assertOpens(tap(activity, R.id.menuTiketDeposit), TiketDepositActivity.class, null);
        assertOpens(tap(activity, R.id.menuTukarPoin), TukarPoinActivity.class, null);
    }

    @Test
    public void menuItemsOpenTheirScreens() {
        MainActivity activity = App.start("M0001", "2").get();
        assertOpens(tap(activity, R.id.item312940), TiketDepositActivity.class, "Transfer");
        assertOpens(tap(activity, R.id.item312943), PilihKategoriActivity.class, "Tarik Saldo ke rekening :");
        Intent report = tap(activity, R.id.item6415);
        assertOpens(report, HistoryMutasiActivity.class, "Laporan Transfer Saldo");
        assertEquals("transfersaldo", report.getStringExtra("jenis"));
        assertOpens(tap(activity, R.id.item287213), RekapPiutangActivity.class, "Rekap piutang");
        assertOpens(tap(activity, R.id.item228720), HistoryInboxActivity.class, "Pesan");
        assertOpens(tap(activity, R.id.item5172), DaftarkanAgenActivity.class, "Daftarkan Agen");
        assertOpens(tap(activity, R.id.item5175), ListDownlineActivity.class, "Downline");
        assertOpens(tap(activity, R.id.item5178), TransaksiDownlineActivity.class, "Trx Downline");
        assertOpens(tap(activity, R.id.item228721), CekSaldoActivity.class, "Info Akun");
        assertOpens(tap(activity, R.id.item402317), ListPengirim.class, "Info nomer");
        assertOpens(tap(activity, R.id.item528513), RekapActivity.class, "Penjualan");
        Intent web = tap(activity, R.id.item312941);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // This menu item opens a web page rather than a native screen, so its target extra is
        // checked instead of a title.
        assertEquals("https://topup-portal.example/topup/STORE", web.getStringExtra("target"));
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land")
    public void landscapePadsAQuarterOfTheWidthEachSide() {
        MainActivity activity = App.start("M0001", "2").get();
        // For example, a width of 640 px gives 160 px of padding on each side.
        int quarter = activity.getResources().getDisplayMetrics().widthPixels / 4;
        // Both the home content and the menu container must get the same side padding.
        for (int id : new int[] {R.id.contentLayout, R.id.menuContainer}) {
            View content = activity.findViewById(id);
            assertEquals(quarter, content.getPaddingLeft());
            assertEquals(quarter, content.getPaddingRight());
        }
    }

    @Test
    public void bottomMenuPadsTheBottomBySize200dp() {
        // Set before start, because the activity reads the setting while its views are set up.
        setting.bottomMenu = "yes";
        MainActivity activity = App.start("M0001", "2").get();
        int size200dp = activity.getResources().getDimensionPixelSize(R.dimen.size200dp);
        assertEquals(size200dp, activity.findViewById(R.id.contentLayout).getPaddingBottom());
        assertEquals(size200dp, activity.findViewById(R.id.menuContainer).getPaddingBottom());
        // In portrait with the bottom menu there is no side padding, so the left padding stays 0.
        assertEquals(0, activity.findViewById(R.id.contentLayout).getPaddingLeft());
    }
}
