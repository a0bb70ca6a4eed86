/*
 * Turns a menu item id string into a screen launch. openMenuAction compares the id against fixed
 * string constants and, on a match, builds an Intent on the host activity, fills it with string
 * extras and starts it; an id that matches nothing does nothing. Most transaction branches fill
 * the same set of form-description keys and forward the scheduleMode given at construction as
 * "modejadwal", while the report and account branches pass only a title and a jenis. One side-menu
 * id guards the settings screen, and preferences decide whether it asks for a fingerprint, asks
 * for a password or opens directly. The password path runs showPasswordPrompt and then
 * verifyPassword, which either opens settings or shows an error dialog whose buttons loop back to
 * showPasswordPrompt or restart the MainActivity task with a "keluar" flag.
 */
package app.menu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import com.exlusoft.otoreport.CekSaldoActivity;
import com.exlusoft.otoreport.DaftarkanAgenActivity;
import com.exlusoft.otoreport.HistoryInboxActivity;
import com.exlusoft.otoreport.HistoryMutasiActivity;
import com.exlusoft.otoreport.IsiPulsaActivity;
import com.exlusoft.otoreport.ListDownlineActivity;
import com.exlusoft.otoreport.ListPengirim;
import com.exlusoft.otoreport.MainActivity;
import com.exlusoft.otoreport.PilihKategoriActivity;
import com.exlusoft.otoreport.R;
import com.exlusoft.otoreport.RekapActivity;
import com.exlusoft.otoreport.RekapPiutangActivity;
import com.exlusoft.otoreport.Settings2Activity;
import com.exlusoft.otoreport.SettingsActivity;
import com.exlusoft.otoreport.SubKategoriActivity;
import com.exlusoft.otoreport.TiketDepositActivity;
import com.exlusoft.otoreport.TransaksiDownlineActivity;
import com.exlusoft.otoreport.WebViewActivity;
import com.exlusoft.otoreport.library.AppSession;
import com.exlusoft.otoreport.library.FingerprintHelper;

/**
 * All fields are final and set once, and each call builds new Intents and dialogs, so one instance
 * can serve repeated menu taps on the same host activity.
 */
public class MenuActionHandler {
    /**
     * Every launch and dialog uses this one activity. It is the Context for each Intent and
     * LayoutInflater, the owner of each AlertDialog and the caller of each startActivity, and
     * restartToMainAndExit also finishes it. The settings branch casts it to FragmentActivity, so
     * a host of any other Activity type throws ClassCastException there.
     */
    private final Activity activity;
    private final AppSession session;
    /**
     * Copied unchanged into the "modejadwal" extra of each transaction-form branch. The deposit,
     * webview, report, inbox, account and side-menu branches do not send it.
     */
    private final String scheduleMode;

    /**
     * Fixes the schedule mode at "0", so every form opened through this instance receives
     * modejadwal "0".
     */
    public MenuActionHandler(Activity activity, AppSession session) {
        this.activity = activity;
        this.session = session;
        this.scheduleMode = "0";
    }

    /**
     * Lets the caller choose the value sent as "modejadwal". It is stored as given and only read
     * when a form branch runs.
     */
    public MenuActionHandler(Activity activity, AppSession session, String scheduleMode) {
        this.activity = activity;
        this.session = session;
        this.scheduleMode = scheduleMode;
    }

    /**
     * Matches on exact, case-sensitive string equality, so an id with surrounding spaces or
     * different letter case matches no branch and the call ends with no effect. A matched branch
     * starts one activity, or for the settings id one authentication step. Nothing is returned and
     * nothing is remembered between calls.
     */
    public void openMenuAction(String idStr) {
        // Returns early on an empty id. A null id is not handled and throws NullPointerException
        // on isEmpty. An empty id would match no constant anyway, so this guard only skips the
        // chain of comparisons.
        if (idStr.isEmpty()) return;

        // Each comparison puts the constant first, so equals itself never dereferences idStr.
        // Throughout this method, IsiPulsaActivity branches send flowmenu "5",
        // PilihKategoriActivity branches send "4" and SubKategoriActivity branches send "7". Keep
        // that pairing when adding a branch, as every existing branch does.
        if ("409741".equals(idStr)) {
            // Every extra in these form branches is a String, including the numeric-looking ones.
            // The receiving activity must read them with getStringExtra, because getIntExtra on
            // these keys returns its default instead of the value.
            Intent intent = new Intent(activity, IsiPulsaActivity.class);
            intent.putExtra("jenis", "PULSA REGULER");
            intent.putExtra("title", "Transaksi Pengisian Pulsa");
            // This text holds HTML tags and entities ("<br>", "&amp;"), as do the other
            // descnotujuan and textnoenduser values. Keep that markup style when editing them.
            intent.putExtra("descnotujuan", "Peringatan : Kesalahan pengisian nomor tujuan tidak dapat di batalkan,pastikan nomor tujuan sudah benar" + "<br> <br>Nomor Tujuan :");
            intent.putExtra("styleinput", "0");
            intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
            // This textnoenduser has no "<br>" between its two sentences, while several other
            // branches put one there. Each branch carries its own copy, so a wording change must
            // be made branch by branch.
            intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            intent.putExtra("styleinputenduser", "0");
            intent.putExtra("titleqty", "Tentukan Jumlah");
            intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            intent.putExtra("styleinputqty", "0");
            intent.putExtra("textvcrawal", "Voucher Awal");
            intent.putExtra("textjmlvcr", "Jumlah Voucher");
            intent.putExtra("textvcrakhir", "Voucher Akhir");
            // This branch opens IsiPulsaActivity, so it sends flowmenu "5".
            intent.putExtra("flowmenu", "5");
            intent.putExtra("subkategori", "0");
            // The six limit keys hold the same values in every form branch here: mintujuan and
            // minenduser are "2", minpjgqty is "1", and maxtujuan, maxenduser and maxpjgqty are
            // "0". A branch needing other limits only has to change these strings.
            intent.putExtra("mintujuan", "2");
            intent.putExtra("maxtujuan", "0");
            intent.putExtra("minenduser", "2");
            intent.putExtra("maxenduser", "0");
            intent.putExtra("minpjgqty", "1");
            intent.putExtra("maxpjgqty", "0");
            intent.putExtra("tujuan", "");
            // With the two-argument constructor this value is always "0".
            intent.putExtra("modejadwal", scheduleMode);
            // startActivity comes after all extras are set. Extras added to the Intent after this
            // call would not reach the launched activity.
            activity.startActivity(intent);
        } else if ("5157".equals(idStr)) {
            // Has the same target and flowmenu "5" as the previous branch. Its warning adds an
            // "&amp;" entity and an extra clause, and its textnoenduser puts a "<br>" between the
            // sentences.
            Intent intent = new Intent(activity, IsiPulsaActivity.class);
            intent.putExtra("jenis", "INTERNET");
            intent.putExtra("title", "Isi ulang paket internet");
            intent.putExtra("descnotujuan", "Peringatan : Kesalahan pengisian nomor tujuan tidak dapat di batalkan,pastikan nomor tujuan sudah benar &amp; tidak masa tenggang<br> <br>Nomor Tujuan :");
            intent.putExtra("styleinput", "0");
            intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
            intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            intent.putExtra("styleinputenduser", "0");
            intent.putExtra("titleqty", "Tentukan Jumlah");
            intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            intent.putExtra("styleinputqty", "0");
            intent.putExtra("textvcrawal", "Voucher Awal");
            intent.putExtra("textjmlvcr", "Jumlah Voucher");
            intent.putExtra("textvcrakhir", "Voucher Akhir");
            intent.putExtra("flowmenu", "5");
            intent.putExtra("subkategori", "0");
            intent.putExtra("mintujuan", "2");
            intent.putExtra("maxtujuan", "0");
            intent.putExtra("minenduser", "2");
            intent.putExtra("maxenduser", "0");
            intent.putExtra("minpjgqty", "1");
            intent.putExtra("maxpjgqty", "0");
            intent.putExtra("tujuan", "");
            intent.putExtra("modejadwal", scheduleMode);
            activity.startActivity(intent);
        } else if ("5160".equals(idStr)) {
            // This is the first PilihKategoriActivity branch, so flowmenu here is "4". Its
            // descnotujuan opens with "Info :" instead of the "Peringatan" warning used by most
            // form branches.
            Intent intent = new Intent(activity, PilihKategoriActivity.class);
            intent.putExtra("jenis", "TOKEN LISTRIK");
            intent.putExtra("title", "Token Listrik");
            intent.putExtra("descnotujuan", "Info : <br> pastikan ID Pelanggan benar sebelum pilih lanjutkan <br> <br>ID Pelanggan:");
            intent.putExtra("styleinput", "0");
            intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
            intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            intent.putExtra("styleinputenduser", "0");
            intent.putExtra("titleqty", "Tentukan Jumlah");
            intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            intent.putExtra("styleinputqty", "0");
            intent.putExtra("textvcrawal", "Voucher Awal");
            intent.putExtra("textjmlvcr", "Jumlah Voucher");
            intent.putExtra("textvcrakhir", "Voucher Akhir");
            intent.putExtra("flowmenu", "4");
            intent.putExtra("subkategori", "0");
            intent.putExtra("mintujuan", "2");
            intent.putExtra("maxtujuan", "0");
            intent.putExtra("minenduser", "2");
            intent.putExtra("maxenduser", "0");
            intent.putExtra("minpjgqty", "1");
            intent.putExtra("maxpjgqty", "0");
            intent.putExtra("tujuan", "");
            intent.putExtra("modejadwal", scheduleMode);
            activity.startActivity(intent);
        } else if ("5158".equals(idStr)) {
            Intent intent = new Intent(activity, IsiPulsaActivity.class);
            intent.putExtra("jenis", "Paket Telpon");
            // Here the title also holds an HTML entity; it is the only title in this method that
            // does.
            intent.putExtra("title", "Paket &amp; Telpon");
            intent.putExtra("descnotujuan", "Peringatan : Kesalahan pengisian nomor tujuan tidak dapat di batalkan,pastikan nomor tujuan sudah benar<br> <br>Nomor Tujuan :");
            intent.putExtra("styleinput", "0");
            intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
            intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            intent.putExtra("styleinputenduser", "0");
            intent.putExtra("titleqty", "Tentukan Jumlah");
            intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            intent.putExtra("styleinputqty", "0");
            intent.putExtra("textvcrawal", "Voucher Awal");
            intent.putExtra("textjmlvcr", "Jumlah Voucher");
            intent.putExtra("textvcrakhir", "Voucher Akhir");
            intent.putExtra("flowmenu", "5");
            intent.putExtra("subkategori", "0");
            intent.putExtra("mintujuan", "2");
            intent.putExtra("maxtujuan", "0");
            intent.putExtra("minenduser", "2");
            intent.putExtra("maxenduser", "0");
            intent.putExtra("minpjgqty", "1");
            intent.putExtra("maxpjgqty", "0");
            intent.putExtra("tujuan", "");
            intent.putExtra("modejadwal", scheduleMode);
            activity.startActivity(intent);
        } else if ("6051".equals(idStr)) {
            // SubKategoriActivity branches add a "grupkategori" extra that the other targets never
            // receive, and they send flowmenu "7".
            Intent intent = new Intent(activity, SubKategoriActivity.class);
            intent.putExtra("grupkategori", "VOUCHER");
            intent.putExtra("jenis", "voucher");
            intent.putExtra("title", "Voucher");
            intent.putExtra("descnotujuan", "Info : <br> pastikan nomer pembeli / voucher benar sebelum pilih lanjutkan <br> <br>Nomor Tujuan:");
            intent.putExtra("styleinput", "0");
            // This branch alone replaces the shared buyer-number title and text with its own pair;
            // every other form branch uses "Nomor HP Pembeli".
            intent.putExtra("titlenoenduser", "Nomer ICCID / end user");
            intent.putExtra("textnoenduser", "Silakan isi Nomer ICCID / end user");
            intent.putExtra("styleinputenduser", "0");
            intent.putExtra("titleqty", "Tentukan Jumlah");
            intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            intent.putExtra("styleinputqty", "0");
            intent.putExtra("textvcrawal", "Voucher Awal");
            intent.putExtra("textjmlvcr", "Jumlah Voucher");
            intent.putExtra("textvcrakhir", "Voucher Akhir");
            intent.putExtra("flowmenu", "7");
            intent.putExtra("subkategori", "0");
            intent.putExtra("mintujuan", "2");
            intent.putExtra("maxtujuan", "0");
            intent.putExtra("minenduser", "2");
            intent.putExtra("maxenduser", "0");
            intent.putExtra("minpjgqty", "1");
            intent.putExtra("maxpjgqty", "0");
            intent.putExtra("tujuan", "");
            intent.putExtra("modejadwal", scheduleMode);
            activity.startActivity(intent);
        } else if ("228138".equals(idStr)) {
            // Follows the same layout as the previous SubKategoriActivity branch, with its own
            // grupkategori, jenis and title and the standard buyer-number labels.
            Intent intent = new Intent(activity, SubKategoriActivity.class);
            intent.putExtra("grupkategori", "DIGITAL");
            intent.putExtra("jenis", "Digital");
            intent.putExtra("title", "Digital");
            intent.putExtra("descnotujuan", "Info : <br> pastikan nomer / ID Pelanggan benar sebelum pilih lanjutkan <br> <br>Nomor Tujuan:");
            intent.putExtra("styleinput", "0");
            intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
            intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            intent.putExtra("styleinputenduser", "0");
            intent.putExtra("titleqty", "Tentukan Jumlah");
            intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            intent.putExtra("styleinputqty", "0");
            intent.putExtra("textvcrawal", "Voucher Awal");
            intent.putExtra("textjmlvcr", "Jumlah Voucher");
            intent.putExtra("textvcrakhir", "Voucher Akhir");
            intent.putExtra("flowmenu", "7");
            intent.putExtra("subkategori", "0");
            intent.putExtra("mintujuan", "2");
            intent.putExtra("maxtujuan", "0");
            intent.putExtra("minenduser", "2");
            intent.putExtra("maxenduser", "0");
            intent.putExtra("minpjgqty", "1");
            intent.putExtra("maxpjgqty", "0");
            intent.putExtra("tujuan", "");
            intent.putExtra("modejadwal", scheduleMode);
            activity.startActivity(intent);
        } else if ("429981".equals(idStr)) {
            // Opens PilihKategoriActivity with flowmenu "4".
            Intent intent = new Intent(activity, PilihKategoriActivity.class);
            intent.putExtra("jenis", "Game");
            intent.putExtra("title", "Top Up Game");
            // The descnotujuan here is a bare label with no warning and no HTML. The branch for
            // "429982" uses the same text.
            intent.putExtra("descnotujuan", "Nomor Tujuan:");
            intent.putExtra("styleinput", "0");
            intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
            intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            intent.putExtra("styleinputenduser", "0");
            intent.putExtra("titleqty", "Tentukan Jumlah");
            intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            intent.putExtra("styleinputqty", "0");
            intent.putExtra("textvcrawal", "Voucher Awal");
            intent.putExtra("textjmlvcr", "Jumlah Voucher");
            intent.putExtra("textvcrakhir", "Voucher Akhir");
            intent.putExtra("flowmenu", "4");
            intent.putExtra("subkategori", "0");
            intent.putExtra("mintujuan", "2");
            intent.putExtra("maxtujuan", "0");
            intent.putExtra("minenduser", "2");
            intent.putExtra("maxenduser", "0");
            intent.putExtra("minpjgqty", "1");
            intent.putExtra("maxpjgqty", "0");
            intent.putExtra("tujuan", "");
            intent.putExtra("modejadwal", scheduleMode);
            activity.startActivity(intent);
        } else if ("396907".equals(idStr)) {
            // Opens IsiPulsaActivity with flowmenu "5". Only jenis and title set it apart from the
            // shorter-text IsiPulsaActivity branches.
            Intent intent = new Intent(activity, IsiPulsaActivity.class);
            intent.putExtra("jenis", "Cetak perdana");
            intent.putExtra("title", "Cetak kartu perdana");
            intent.putExtra("descnotujuan", "Peringatan : Kesalahan pengisian nomor tujuan tidak dapat di batalkan,pastikan nomor tujuan sudah benar<br> <br>Nomor Tujuan :");
            intent.putExtra("styleinput", "0");
            intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
            intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            intent.putExtra("styleinputenduser", "0");
            intent.putExtra("titleqty", "Tentukan Jumlah");
            intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            intent.putExtra("styleinputqty", "0");
            intent.putExtra("textvcrawal", "Voucher Awal");
            intent.putExtra("textjmlvcr", "Jumlah Voucher");
            intent.putExtra("textvcrakhir", "Voucher Akhir");
            intent.putExtra("flowmenu", "5");
            intent.putExtra("subkategori", "0");
            intent.putExtra("mintujuan", "2");
            intent.putExtra("maxtujuan", "0");
            intent.putExtra("minenduser", "2");
            intent.putExtra("maxenduser", "0");
            intent.putExtra("minpjgqty", "1");
            intent.putExtra("maxpjgqty", "0");
            intent.putExtra("tujuan", "");
            intent.putExtra("modejadwal", scheduleMode);
            activity.startActivity(intent);
        } else if ("429982".equals(idStr)) {
            // Mirrors the previous PilihKategoriActivity branch, including its short descnotujuan
            // label, and differs only in jenis and title.
            Intent intent = new Intent(activity, PilihKategoriActivity.class);
            intent.putExtra("jenis", "Streaming");
            intent.putExtra("title", "Streaming");
            intent.putExtra("descnotujuan", "Nomor Tujuan:");
            intent.putExtra("styleinput", "0");
            intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
            intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            intent.putExtra("styleinputenduser", "0");
            intent.putExtra("titleqty", "Tentukan Jumlah");
            intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            intent.putExtra("styleinputqty", "0");
            intent.putExtra("textvcrawal", "Voucher Awal");
            intent.putExtra("textjmlvcr", "Jumlah Voucher");
            intent.putExtra("textvcrakhir", "Voucher Akhir");
            intent.putExtra("flowmenu", "4");
            intent.putExtra("subkategori", "0");
            intent.putExtra("mintujuan", "2");
            intent.putExtra("maxtujuan", "0");
            intent.putExtra("minenduser", "2");
            intent.putExtra("maxenduser", "0");
            intent.putExtra("minpjgqty", "1");
            intent.putExtra("maxpjgqty", "0");
            intent.putExtra("tujuan", "");
            intent.putExtra("modejadwal", scheduleMode);
            activity.startActivity(intent);
        } else if ("120287".equals(idStr)) {
            // Opens SubKategoriActivity with flowmenu "7" and its own grupkategori value.
            Intent intent = new Intent(activity, SubKategoriActivity.class);
            intent.putExtra("grupkategori", "TELEVISI");
            intent.putExtra("jenis", "TV");
            intent.putExtra("title", "TV Kabel");
            intent.putExtra("descnotujuan", "Info : <br> pastikan nomer / ID Pelanggan benar sebelum pilih lanjutkan <br> <br>Nomor Tujuan:");
            intent.putExtra("styleinput", "0");
            intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
            intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            intent.putExtra("styleinputenduser", "0");
            intent.putExtra("titleqty", "Tentukan Jumlah");
            intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            intent.putExtra("styleinputqty", "0");
            intent.putExtra("textvcrawal", "Voucher Awal");
            intent.putExtra("textjmlvcr", "Jumlah Voucher");
            intent.putExtra("textvcrakhir", "Voucher Akhir");
            intent.putExtra("flowmenu", "7");
            intent.putExtra("subkategori", "0");
            intent.putExtra("mintujuan", "2");
            intent.putExtra("maxtujuan", "0");
            intent.putExtra("minenduser", "2");
            intent.putExtra("maxenduser", "0");
            intent.putExtra("minpjgqty", "1");
            intent.putExtra("maxpjgqty", "0");
            intent.putExtra("tujuan", "");
            intent.putExtra("modejadwal", scheduleMode);
            activity.startActivity(intent);
        } else if ("409544".equals(idStr)) {
            // Opens PilihKategoriActivity with flowmenu "4". Apart from jenis and title, its
            // extras follow the common form template.
            Intent intent = new Intent(activity, PilihKategoriActivity.class);
            intent.putExtra("jenis", "byu");
            intent.putExtra("title", "Pulsa dan Paket internet Khusus produk by.U");
            intent.putExtra("descnotujuan", "Peringatan : Kesalahan pengisian nomor tujuan tidak dapat di batalkan,pastikan nomor tujuan sudah benar<br> <br>Nomor Tujuan :");
            intent.putExtra("styleinput", "0");
            intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
            intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            intent.putExtra("styleinputenduser", "0");
            intent.putExtra("titleqty", "Tentukan Jumlah");
            intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            intent.putExtra("styleinputqty", "0");
            intent.putExtra("textvcrawal", "Voucher Awal");
            intent.putExtra("textjmlvcr", "Jumlah Voucher");
            intent.putExtra("textvcrakhir", "Voucher Akhir");
            intent.putExtra("flowmenu", "4");
            intent.putExtra("subkategori", "0");
            intent.putExtra("mintujuan", "2");
            intent.putExtra("maxtujuan", "0");
            intent.putExtra("minenduser", "2");
            intent.putExtra("maxenduser", "0");
            intent.putExtra("minpjgqty", "1");
            intent.putExtra("maxpjgqty", "0");
            intent.putExtra("tujuan", "");
            intent.putExtra("modejadwal", scheduleMode);
            activity.startActivity(intent);
        } else if ("374959".equals(idStr)) {
            Intent intent = new Intent(activity, IsiPulsaActivity.class);
            // jenis and title are independent strings, and here jenis does not repeat any word of
            // the title. Anything keyed on jenis must use this exact value.
            intent.putExtra("jenis", "haji");
            intent.putExtra("title", "Paket roaming ( internet,telpon dan sms )");
            intent.putExtra("descnotujuan", "Peringatan : Kesalahan pengisian nomor tujuan tidak dapat di batalkan,pastikan nomor tujuan sudah benar<br> <br>Nomor Tujuan :");
            intent.putExtra("styleinput", "0");
            intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
            intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            intent.putExtra("styleinputenduser", "0");
            intent.putExtra("titleqty", "Tentukan Jumlah");
            intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            intent.putExtra("styleinputqty", "0");
            intent.putExtra("textvcrawal", "Voucher Awal");
            intent.putExtra("textjmlvcr", "Jumlah Voucher");
            intent.putExtra("textvcrakhir", "Voucher Akhir");
            intent.putExtra("flowmenu", "5");
            intent.putExtra("subkategori", "0");
            intent.putExtra("mintujuan", "2");
            intent.putExtra("maxtujuan", "0");
            intent.putExtra("minenduser", "2");
            intent.putExtra("maxenduser", "0");
            intent.putExtra("minpjgqty", "1");
            intent.putExtra("maxpjgqty", "0");
            intent.putExtra("tujuan", "");
            intent.putExtra("modejadwal", scheduleMode);
            activity.startActivity(intent);
        } else if ("228136".equals(idStr)) {
            Intent intent = new Intent(activity, PilihKategoriActivity.class);
            intent.putExtra("jenis", "Top Up saldo Gopay");
            intent.putExtra("title", "Top Up saldo Gopay");
            intent.putExtra("descnotujuan", "Peringatan : Kesalahan pengisian nomor tujuan tidak dapat di batalkan,pastikan nomor tujuan sudah benar<br> <br>Nomor Tujuan :");
            intent.putExtra("styleinput", "0");
            intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
            intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            intent.putExtra("styleinputenduser", "0");
            intent.putExtra("titleqty", "Tentukan Jumlah");
            // This branch and the next two use the longer textqty wording ending "yang mau di
            // isi"; the other form branches use the short wording.
            intent.putExtra("textqty", "Silakan tentukan jumlah/nominal yang mau di isi");
            intent.putExtra("styleinputqty", "0");
            intent.putExtra("textvcrawal", "Voucher Awal");
            intent.putExtra("textjmlvcr", "Jumlah Voucher");
            intent.putExtra("textvcrakhir", "Voucher Akhir");
            intent.putExtra("flowmenu", "4");
            intent.putExtra("subkategori", "0");
            intent.putExtra("mintujuan", "2");
            intent.putExtra("maxtujuan", "0");
            intent.putExtra("minenduser", "2");
            intent.putExtra("maxenduser", "0");
            intent.putExtra("minpjgqty", "1");
            intent.putExtra("maxpjgqty", "0");
            intent.putExtra("tujuan", "");
            intent.putExtra("modejadwal", scheduleMode);
            activity.startActivity(intent);
        } else if ("230132".equals(idStr)) {
            Intent intent = new Intent(activity, PilihKategoriActivity.class);
            // Matches the previous branch apart from jenis and title.
            intent.putExtra("jenis", "Shopeepay");
            intent.putExtra("title", "Top Up Saldo Shopeepay");
            intent.putExtra("descnotujuan", "Peringatan : Kesalahan pengisian nomor tujuan tidak dapat di batalkan,pastikan nomor tujuan sudah benar<br> <br>Nomor Tujuan :");
            intent.putExtra("styleinput", "0");
            intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
            intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            intent.putExtra("styleinputenduser", "0");
            intent.putExtra("titleqty", "Tentukan Jumlah");
            intent.putExtra("textqty", "Silakan tentukan jumlah/nominal yang mau di isi");
            intent.putExtra("styleinputqty", "0");
            intent.putExtra("textvcrawal", "Voucher Awal");
            intent.putExtra("textjmlvcr", "Jumlah Voucher");
            intent.putExtra("textvcrakhir", "Voucher Akhir");
            intent.putExtra("flowmenu", "4");
            intent.putExtra("subkategori", "0");
            intent.putExtra("mintujuan", "2");
            intent.putExtra("maxtujuan", "0");
            intent.putExtra("minenduser", "2");
            intent.putExtra("maxenduser", "0");
            intent.putExtra("minpjgqty", "1");
            intent.putExtra("maxpjgqty", "0");
            intent.putExtra("tujuan", "");
            intent.putExtra("modejadwal", scheduleMode);
            activity.startActivity(intent);
        } else if ("230127".equals(idStr)) {
            Intent intent = new Intent(activity, PilihKategoriActivity.class);
            // Also uses the longer textqty wording, with its own jenis and title.
            intent.putExtra("jenis", "OVO");
            intent.putExtra("title", "Top Up saldo OVO");
            intent.putExtra("descnotujuan", "Peringatan : Kesalahan pengisian nomor tujuan tidak dapat di batalkan,pastikan nomor tujuan sudah benar<br> <br>Nomor Tujuan :");
            intent.putExtra("styleinput", "0");
            intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
            intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            intent.putExtra("styleinputenduser", "0");
            intent.putExtra("titleqty", "Tentukan Jumlah");
            intent.putExtra("textqty", "Silakan tentukan jumlah/nominal yang mau di isi");
            intent.putExtra("styleinputqty", "0");
            intent.putExtra("textvcrawal", "Voucher Awal");
            intent.putExtra("textjmlvcr", "Jumlah Voucher");
            intent.putExtra("textvcrakhir", "Voucher Akhir");
            intent.putExtra("flowmenu", "4");
            intent.putExtra("subkategori", "0");
            intent.putExtra("mintujuan", "2");
            intent.putExtra("maxtujuan", "0");
            intent.putExtra("minenduser", "2");
            intent.putExtra("maxenduser", "0");
            intent.putExtra("minpjgqty", "1");
            intent.putExtra("maxpjgqty", "0");
            intent.putExtra("tujuan", "");
            intent.putExtra("modejadwal", scheduleMode);
            activity.startActivity(intent);
        } else if ("230128".equals(idStr)) {
            Intent intent = new Intent(activity, PilihKategoriActivity.class);
            intent.putExtra("jenis", "Dana");
            intent.putExtra("title", "Top Up saldo DANA");
            intent.putExtra("descnotujuan", "Peringatan : Kesalahan pengisian nomor tujuan tidak dapat di batalkan,pastikan nomor tujuan sudah benar<br> <br>Nomor Tujuan :");
            intent.putExtra("styleinput", "0");
            intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
            intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            intent.putExtra("styleinputenduser", "0");
            intent.putExtra("titleqty", "Tentukan Jumlah");
            // Goes back to the short textqty wording shared by most form branches.
            intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            intent.putExtra("styleinputqty", "0");
            intent.putExtra("textvcrawal", "Voucher Awal");
            intent.putExtra("textjmlvcr", "Jumlah Voucher");
            intent.putExtra("textvcrakhir", "Voucher Akhir");
            intent.putExtra("flowmenu", "4");
            intent.putExtra("subkategori", "0");
            intent.putExtra("mintujuan", "2");
            intent.putExtra("maxtujuan", "0");
            intent.putExtra("minenduser", "2");
            intent.putExtra("maxenduser", "0");
            intent.putExtra("minpjgqty", "1");
            intent.putExtra("maxpjgqty", "0");
            intent.putExtra("tujuan", "");
            intent.putExtra("modejadwal", scheduleMode);
            activity.startActivity(intent);
        } else if ("241922".equals(idStr)) {
            Intent intent = new Intent(activity, PilihKategoriActivity.class);
            intent.putExtra("jenis", "emoney");
            // Shares the title "Lainnya" with the branch for "96491". The two differ in jenis and
            // in this warning, which names an ID as well as a number.
            intent.putExtra("title", "Lainnya");
            intent.putExtra("descnotujuan", "Peringatan : Kesalahan pengisian ID/nomor tujuan tidak dapat di batalkan,pastikan ID/nomor tujuan sudah benar<br> <br>ID/Nomor Tujuan :");
            intent.putExtra("styleinput", "0");
            intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
            intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            intent.putExtra("styleinputenduser", "0");
            intent.putExtra("titleqty", "Tentukan Jumlah");
            intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            intent.putExtra("styleinputqty", "0");
            intent.putExtra("textvcrawal", "Voucher Awal");
            intent.putExtra("textjmlvcr", "Jumlah Voucher");
            intent.putExtra("textvcrakhir", "Voucher Akhir");
            intent.putExtra("flowmenu", "4");
            intent.putExtra("subkategori", "0");
            intent.putExtra("mintujuan", "2");
            intent.putExtra("maxtujuan", "0");
            intent.putExtra("minenduser", "2");
            intent.putExtra("maxenduser", "0");
            intent.putExtra("minpjgqty", "1");
            intent.putExtra("maxpjgqty", "0");
            intent.putExtra("tujuan", "");
            intent.putExtra("modejadwal", scheduleMode);
            activity.startActivity(intent);
        } else if ("96487".equals(idStr)) {
            Intent intent = new Intent(activity, PilihKategoriActivity.class);
            // Uses the common PilihKategoriActivity template with flowmenu "4" and the "<br>"
            // buyer-number text.
            intent.putExtra("jenis", "bpjs");
            intent.putExtra("title", "BPJS");
            intent.putExtra("descnotujuan", "Peringatan : Kesalahan pengisian nomor tujuan tidak dapat di batalkan,pastikan nomor tujuan sudah benar<br> <br>Nomor Tujuan :");
            intent.putExtra("styleinput", "0");
            intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
            intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            intent.putExtra("styleinputenduser", "0");
            intent.putExtra("titleqty", "Tentukan Jumlah");
            intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            intent.putExtra("styleinputqty", "0");
            intent.putExtra("textvcrawal", "Voucher Awal");
            intent.putExtra("textjmlvcr", "Jumlah Voucher");
            intent.putExtra("textvcrakhir", "Voucher Akhir");
            intent.putExtra("flowmenu", "4");
            intent.putExtra("subkategori", "0");
            intent.putExtra("mintujuan", "2");
            intent.putExtra("maxtujuan", "0");
            intent.putExtra("minenduser", "2");
            intent.putExtra("maxenduser", "0");
            intent.putExtra("minpjgqty", "1");
            intent.putExtra("maxpjgqty", "0");
            intent.putExtra("tujuan", "");
            intent.putExtra("modejadwal", scheduleMode);
            activity.startActivity(intent);
        } else if ("96488".equals(idStr)) {
            // A SubKategoriActivity branch, so it sends grupkategori and flowmenu "7".
            Intent intent = new Intent(activity, SubKategoriActivity.class);
            intent.putExtra("grupkategori", "PDAM");
            intent.putExtra("jenis", "pdam");
            intent.putExtra("title", "PDAM");
            intent.putExtra("descnotujuan", "Peringatan : Kesalahan pengisian nomor tujuan tidak dapat di batalkan,pastikan nomor tujuan sudah benar<br> <br>Nomor Tujuan :");
            intent.putExtra("styleinput", "0");
            intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
            intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            intent.putExtra("styleinputenduser", "0");
            intent.putExtra("titleqty", "Tentukan Jumlah");
            intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            intent.putExtra("styleinputqty", "0");
            intent.putExtra("textvcrawal", "Voucher Awal");
            intent.putExtra("textjmlvcr", "Jumlah Voucher");
            intent.putExtra("textvcrakhir", "Voucher Akhir");
            intent.putExtra("flowmenu", "7");
            intent.putExtra("subkategori", "0");
            intent.putExtra("mintujuan", "2");
            intent.putExtra("maxtujuan", "0");
            intent.putExtra("minenduser", "2");
            intent.putExtra("maxenduser", "0");
            intent.putExtra("minpjgqty", "1");
            intent.putExtra("maxpjgqty", "0");
            intent.putExtra("tujuan", "");
            intent.putExtra("modejadwal", scheduleMode);
            activity.startActivity(intent);
        } else if ("96490".equals(idStr)) {
            Intent intent = new Intent(activity, PilihKategoriActivity.class);
            intent.putExtra("jenis", "telkom");
            intent.putExtra("title", "Telkom");
            intent.putExtra("descnotujuan", "Peringatan : Kesalahan pengisian nomor tujuan tidak dapat di batalkan,pastikan nomor tujuan sudah benar<br> <br>Nomor Tujuan :");
            // This is the only branch that sets styleinput, styleinputenduser and styleinputqty to
            // "1"; every other form branch sends "0" for all three.
            intent.putExtra("styleinput", "1");
            intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
            intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            intent.putExtra("styleinputenduser", "1");
            intent.putExtra("titleqty", "Tentukan Jumlah");
            intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            intent.putExtra("styleinputqty", "1");
            intent.putExtra("textvcrawal", "Voucher Awal");
            intent.putExtra("textjmlvcr", "Jumlah Voucher");
            intent.putExtra("textvcrakhir", "Voucher Akhir");
            intent.putExtra("flowmenu", "4");
            intent.putExtra("subkategori", "0");
            intent.putExtra("mintujuan", "2");
            intent.putExtra("maxtujuan", "0");
            intent.putExtra("minenduser", "2");
            intent.putExtra("maxenduser", "0");
            intent.putExtra("minpjgqty", "1");
            intent.putExtra("maxpjgqty", "0");
            intent.putExtra("tujuan", "");
            intent.putExtra("modejadwal", scheduleMode);
            activity.startActivity(intent);
        } else if ("228137".equals(idStr)) {
            Intent intent = new Intent(activity, PilihKategoriActivity.class);
            // Uses the common PilihKategoriActivity template. jenis and title hold the same value.
            intent.putExtra("jenis", "PGN");
            intent.putExtra("title", "PGN");
            intent.putExtra("descnotujuan", "Peringatan : Kesalahan pengisian nomor tujuan tidak dapat di batalkan,pastikan nomor tujuan sudah benar<br> <br>Nomor Tujuan :");
            intent.putExtra("styleinput", "0");
            intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
            intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            intent.putExtra("styleinputenduser", "0");
            intent.putExtra("titleqty", "Tentukan Jumlah");
            intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            intent.putExtra("styleinputqty", "0");
            intent.putExtra("textvcrawal", "Voucher Awal");
            intent.putExtra("textjmlvcr", "Jumlah Voucher");
            intent.putExtra("textvcrakhir", "Voucher Akhir");
            intent.putExtra("flowmenu", "4");
            intent.putExtra("subkategori", "0");
            intent.putExtra("mintujuan", "2");
            intent.putExtra("maxtujuan", "0");
            intent.putExtra("minenduser", "2");
            intent.putExtra("maxenduser", "0");
            intent.putExtra("minpjgqty", "1");
            intent.putExtra("maxpjgqty", "0");
            intent.putExtra("tujuan", "");
            intent.putExtra("modejadwal", scheduleMode);
            activity.startActivity(intent);
        } else if ("96491".equals(idStr)) {
            Intent intent = new Intent(activity, PilihKategoriActivity.class);
            // Its title equals that of the "241922" branch; jenis is the extra that separates the
            // two launches.
            intent.putExtra("jenis", "pascabayar");
            intent.putExtra("title", "Lainnya");
            intent.putExtra("descnotujuan", "Peringatan : Kesalahan pengisian nomor tujuan tidak dapat di batalkan,pastikan nomor tujuan sudah benar<br> <br>Nomor Tujuan :");
            intent.putExtra("styleinput", "0");
            intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
            intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            intent.putExtra("styleinputenduser", "0");
            intent.putExtra("titleqty", "Tentukan Jumlah");
            intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            intent.putExtra("styleinputqty", "0");
            intent.putExtra("textvcrawal", "Voucher Awal");
            intent.putExtra("textjmlvcr", "Jumlah Voucher");
            intent.putExtra("textvcrakhir", "Voucher Akhir");
            intent.putExtra("flowmenu", "4");
            intent.putExtra("subkategori", "0");
            intent.putExtra("mintujuan", "2");
            intent.putExtra("maxtujuan", "0");
            intent.putExtra("minenduser", "2");
            intent.putExtra("maxenduser", "0");
            intent.putExtra("minpjgqty", "1");
            intent.putExtra("maxpjgqty", "0");
            intent.putExtra("tujuan", "");
            intent.putExtra("modejadwal", scheduleMode);
            activity.startActivity(intent);
        } else if ("312940".equals(idStr)) {
            // Starts TiketDepositActivity with only a title and an empty jenis. No form extras and
            // no modejadwal are sent.
            Intent intent = new Intent(activity, TiketDepositActivity.class);
            intent.putExtra("title", "Transfer");
            intent.putExtra("jenis", "");
            activity.startActivity(intent);
        } else if ("312941".equals(idStr)) {
            // Opens WebViewActivity with a fixed address in "target" and "modekhusus" set to "1".
            // The "sidemenu28376" branch uses the same two keys.
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("target", "https://topup-portal.example/topup/STORE");
            intent.putExtra("modekhusus", "1");
            activity.startActivity(intent);
        } else if ("312943".equals(idStr)) {
            Intent intent = new Intent(activity, PilihKategoriActivity.class);
            intent.putExtra("jenis", "Tarik Dana");
            intent.putExtra("title", "Tarik Saldo ke rekening :");
            // This descnotujuan has no HTML tags. The rest of the template is unchanged, including
            // the buyer-number labels and flowmenu "4".
            intent.putExtra("descnotujuan", "Masukkan nomer Rekening Bank tujuan ( salah nomer rekening,tidak bisa dibatalkan )");
            intent.putExtra("styleinput", "0");
            intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
            intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
            intent.putExtra("styleinputenduser", "0");
            intent.putExtra("titleqty", "Tentukan Jumlah");
            intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
            intent.putExtra("styleinputqty", "0");
            intent.putExtra("textvcrawal", "Voucher Awal");
            intent.putExtra("textjmlvcr", "Jumlah Voucher");
            intent.putExtra("textvcrakhir", "Voucher Akhir");
            intent.putExtra("flowmenu", "4");
            intent.putExtra("subkategori", "0");
            intent.putExtra("mintujuan", "2");
            intent.putExtra("maxtujuan", "0");
            intent.putExtra("minenduser", "2");
            intent.putExtra("maxenduser", "0");
            intent.putExtra("minpjgqty", "1");
            intent.putExtra("maxpjgqty", "0");
            intent.putExtra("tujuan", "");
            intent.putExtra("modejadwal", scheduleMode);
            activity.startActivity(intent);
        } else if ("6373".equals(idStr)) {
            // Three ids reuse HistoryMutasiActivity. Only title and jenis ("tambahsaldo",
            // "tukarkomisi", "transfersaldo") differ between them.
            Intent intent = new Intent(activity, HistoryMutasiActivity.class);
            intent.putExtra("title", "Laporan Tambah Saldo");
            intent.putExtra("jenis", "tambahsaldo");
            activity.startActivity(intent);
        } else if ("6374".equals(idStr)) {
            Intent intent = new Intent(activity, HistoryMutasiActivity.class);
            intent.putExtra("title", "Laporan Tukar Komisi");
            intent.putExtra("jenis", "tukarkomisi");
            activity.startActivity(intent);
        } else if ("6415".equals(idStr)) {
            Intent intent = new Intent(activity, HistoryMutasiActivity.class);
            intent.putExtra("title", "Laporan Transfer Saldo");
            intent.putExtra("jenis", "transfersaldo");
            activity.startActivity(intent);
        } else if ("287213".equals(idStr)) {
            // From here through the "528513" branch, each launch sends a title and an empty jenis
            // and nothing else.
            Intent intent = new Intent(activity, RekapPiutangActivity.class);
            intent.putExtra("title", "Rekap piutang");
            intent.putExtra("jenis", "");
            activity.startActivity(intent);
        } else if ("228720".equals(idStr)) {
            Intent intent = new Intent(activity, HistoryInboxActivity.class);
            intent.putExtra("title", "Pesan");
            intent.putExtra("jenis", "");
            activity.startActivity(intent);
        } else if ("5172".equals(idStr)) {
            Intent intent = new Intent(activity, DaftarkanAgenActivity.class);
            intent.putExtra("title", "Daftarkan Agen");
            intent.putExtra("jenis", "");
            activity.startActivity(intent);
        } else if ("5175".equals(idStr)) {
            Intent intent = new Intent(activity, ListDownlineActivity.class);
            intent.putExtra("title", "Downline");
            intent.putExtra("jenis", "");
            activity.startActivity(intent);
        } else if ("5178".equals(idStr)) {
            Intent intent = new Intent(activity, TransaksiDownlineActivity.class);
            intent.putExtra("title", "Trx Downline");
            intent.putExtra("jenis", "");
            activity.startActivity(intent);
        } else if ("228721".equals(idStr)) {
            Intent intent = new Intent(activity, CekSaldoActivity.class);
            intent.putExtra("title", "Info Akun");
            intent.putExtra("jenis", "");
            activity.startActivity(intent);
        } else if ("402317".equals(idStr)) {
            // ListPengirim is launched like the other screens. Like any target of startActivity,
            // it must be declared as an activity, or the call throws ActivityNotFoundException.
            Intent intent = new Intent(activity, ListPengirim.class);
            intent.putExtra("title", "Info nomer");
            intent.putExtra("jenis", "");
            activity.startActivity(intent);
        } else if ("528513".equals(idStr)) {
            Intent intent = new Intent(activity, RekapActivity.class);
            intent.putExtra("title", "Penjualan");
            intent.putExtra("jenis", "");
            activity.startActivity(intent);
        } else if ("sidemenu2494".equals(idStr)) {
            // Reads the default SharedPreferences on each call, so a change made in settings
            // applies to the next tap without rebuilding this object.
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
            boolean gunakanfingerprint = preferences.getBoolean("gunakanfingerprint", false);
            boolean gunakanapplock = preferences.getBoolean("gunakanapplock", false);
            String password = preferences.getString("setpassword", null);
            // The fingerprint flag is checked first: when "gunakanfingerprint" is true, the
            // password lock is skipped even if it is also on. FingerprintHelper.authenticate
            // receives two callbacks. The first opens SettingsActivity; the second restarts the
            // MainActivity task and finishes this activity.
            if (gunakanfingerprint) {
                FingerprintHelper.authenticate((FragmentActivity) activity, () -> openSettings(), () -> restartToMainAndExit());
            } else if (gunakanapplock && password != null && !password.isEmpty()) {
                showPasswordPrompt();
            } else {
                // Reached when neither lock applies. It starts the same activity that openSettings
                // starts.
                Intent intent = new Intent(activity, SettingsActivity.class);
                activity.startActivity(intent);
            }
        } else if ("sidemenu28376".equals(idStr)) {
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("target", "https://reports.example/privacypolicy.php");
            intent.putExtra("modekhusus", "1");
            activity.startActivity(intent);
        } else if ("sidemenu787".equals(idStr)) {
            // Starts MainActivity with a boolean "logout" extra set to true. No task flags are
            // added here, unlike the restart intents built further down.
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("logout", true);
            activity.startActivity(intent);
        } else if ("sidemenu35730".equals(idStr)) {
            // Opens Settings2Activity directly. The fingerprint and password checks applied to the
            // "sidemenu2494" id do not run for this id.
            Intent intent = new Intent(activity, Settings2Activity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Builds a new dialog and a newly inflated view on every call, so text typed before a retry is
     * not carried over. It is public, so code outside openMenuAction can raise the prompt
     * directly.
     */
    public void showPasswordPrompt() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflating with a null root means the layout's root layout attributes are not applied
        // against a parent; the dialog sizes the view itself.
        View view_main = inflater.inflate(R.layout.applogin, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view_main);
        // The field is looked up once and captured by the positive-button lambda. verifyPassword
        // reads its text only when the button is clicked.
        final EditText passwordEditText = view_main.findViewById(R.id.password);
        // setCancelable(false) stops back presses and outside touches from closing the prompt, so
        // only the two buttons leave it. The positive button checks the password and the negative
        // button restarts at MainActivity. AlertDialog also dismisses itself after either listener
        // returns.
        builder.setCancelable(false).setPositiveButton(activity.getString(R.string.lanjutkan), (dialog, id) -> verifyPassword(passwordEditText, dialog, id))
                .setNegativeButton("Cancel", (dialog, id) -> cancelPasswordPrompt(dialog, id));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Passed as the first fingerprint callback. It performs the same launch as the fallback branch
     * in openMenuAction.
     */
    private void openSettings() {
        Intent intent = new Intent(activity, SettingsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * makeRestartActivityTask yields an ACTION_MAIN, CATEGORY_LAUNCHER intent with NEW_TASK and
     * CLEAR_TASK set. CLEAR_TOP is added on top, NO_HISTORY keeps that MainActivity instance out
     * of the back stack once the user leaves it, and "keluar" is set to true. cancelPasswordPrompt
     * and exitToMainAfterError build the same intent, so any change to these flags or the extra
     * must be repeated in all three.
     */
    private void restartToMainAndExit() {
        Intent i = Intent.makeRestartActivityTask(new Intent(activity, MainActivity.class).getComponent());
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        i.putExtra("keluar", true);
        activity.startActivity(i);
        // Unlike the two dialog exit paths, this one finishes the current activity itself, after
        // the new task has been requested.
        activity.finish();
    }

    /**
     * Compares exactly, with no trimming or case folding. A stored "1234" opens SettingsActivity
     * for the input "1234" but not for "1234 " or "123". The stored value is read again here
     * rather than reused from openMenuAction, so a password cleared after the prompt opened makes
     * every entry fail.
     */
    private void verifyPassword(EditText passwordEditText, DialogInterface dialog, int id) {
        String enteredPassword = passwordEditText.getText().toString();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        String storedPassword = sharedPreferences.getString("setpassword", null);

        // The null and empty checks on the stored value come first, so an empty entry can never
        // match a cleared password.
        if (storedPassword != null && !storedPassword.isEmpty() && enteredPassword.equals(storedPassword)) {
            // Closes the prompt before the settings screen starts. AlertDialog's own dismissal
            // after the click has no further effect.
            dialog.dismiss();
            Intent intent = new Intent(activity, SettingsActivity.class);
            activity.startActivity(intent);
        } else {
            // On a mismatch the prompt is already closing, and this separate error dialog decides
            // what happens next.
            String msg = activity.getString(R.string.pwsalah);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Error");
            builder.setMessage(msg);
            // The positive slot is labelled "Cancel" and exits to MainActivity. The negative slot,
            // labelled with R.string.coba_lagi, reopens the prompt. This dialog keeps the default
            // cancelable setting, so a back press closes it without calling either handler and
            // leaves the current screen in place.
            builder.setPositiveButton("Cancel", (d, i) -> exitToMainAfterError(d, i));
            builder.setNegativeButton(activity.getString(R.string.coba_lagi), (d, i) -> retryPasswordPrompt(d, i));
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Called from the prompt's negative button. It closes the prompt and requests the MainActivity
     * restart task with "keluar" true, but it does not call finish() on the current activity.
     */
    private void cancelPasswordPrompt(DialogInterface dialog, int id) {
        dialog.dismiss();
        Intent i = Intent.makeRestartActivityTask(new Intent(activity, MainActivity.class).getComponent());
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        i.putExtra("keluar", true);
        activity.startActivity(i);
    }

    /**
     * Builds the same restart as cancelPasswordPrompt but is reached from the error dialog's
     * positive button. Its parameters match the DialogInterface.OnClickListener shape.
     */
    private void exitToMainAfterError(DialogInterface d, int i) {
        d.dismiss();
        Intent i2 = Intent.makeRestartActivityTask(new Intent(activity, MainActivity.class).getComponent());
        i2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i2.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        i2.putExtra("keluar", true);
        activity.startActivity(i2);
    }

    /**
     * Opens a fresh password prompt while the error dialog closes after the click. Nothing counts
     * the attempts, so the prompt, error and retry cycle can repeat without limit.
     */
    private void retryPasswordPrompt(DialogInterface d, int i) {
        showPasswordPrompt();
    }
}
