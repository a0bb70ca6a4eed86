/*
 * Builds the home screen: saldo, komisi and poin texts, a running text, a banner carousel with
 * dots, and a set of service menu views that open menu actions or other activities. onCreate reads
 * the arguments stored by newInstance and works out widths, onCreateView inflates the binding and
 * sets padding and menu visibility, and onViewCreated creates the handlers, tinted icons, click
 * wiring and LiveData observers. Sessions arrive from UserViewModel and are drawn by bindUserData,
 * which keeps the last one in userData so onResume can redraw it. Banners come back through
 * HomeResponseCallback, which starts a self-rescheduling auto-scroll on mainHandler; isActive
 * gates that scroll and is switched by the lifecycle callbacks and by MainViewModel's autoScroll
 * value.
 */
package app.menu;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.exlusoft.otoreport.R;
import com.exlusoft.otoreport.TiketDepositActivity;
import com.exlusoft.otoreport.TukarKomisiActivity;
import com.exlusoft.otoreport.TukarPoinActivity;
import com.exlusoft.otoreport.library.AppSession;
import com.exlusoft.otoreport.library.BoundedDrawable;
import com.exlusoft.otoreport.library.FingerprintHelper;
import com.exlusoft.otoreport.library.MenuEntry;
import com.exlusoft.otoreport.library.setting;

import databinding.FragmentHomeBinding;
import request.BannerRequest;

import java.util.ArrayList;

public class HomeFragment extends Fragment implements View.OnClickListener {
    /**
     * Activity-scoped, so it is shared with the activity and any other fragment that asks the same
     * provider. It is created in onViewCreated, and HomeResponseCallback reads it when it builds
     * the banner adapter.
     */
    MainViewModel mainViewModel;
    /**
     * Gates page changes in autoScrollNext. Set in onViewCreated and onResume, cleared in
     * onDestroy, onPause and onStop.
     */
    private boolean isActive = false;
    private boolean isLoading = false;
    /**
     * Set while a delayed autoScroll re-enable is pending, and left set after that re-enable
     * fires, until the next true value clears it.
     */
    private Handler resumeHandler;
    /**
     * Main-looper handler that carries the banner auto-scroll ticks. onDestroy clears everything
     * queued on it.
     */
    private Handler mainHandler;
    /**
     * Set in onCreateView and nulled in onDestroyView, so it is valid only while the view exists.
     */
    private FragmentHomeBinding binding;
    /**
     * Assigned only in bindUserData, from binding.textRunning. onResume also writes the running
     * text to it.
     */
    private TextView ewalletText;
    private LinearLayout dotsLayout;
    /**
     * Built in onViewCreated. Every service click and every popup action is opened through it.
     */
    private MenuActionHandler menuActionHandler;
    /**
     * Member id from the "idmem" argument. Banners are requested only when it is non-empty.
     */
    private String memberId;
    /**
     * Read from the "home" argument. It is 0 when the fragment has no arguments.
     */
    private int homeMode;
    /**
     * System display density, truncated by the int cast. For example, 2.75 becomes 2, so a bottom
     * padding of 30 * density is 60 px.
     */
    private int density;
    /**
     * Filled in onViewCreated with one MenuEntry per service view. updateMenuVisibility returns
     * early while the list is empty.
     */
    private ArrayList<MenuEntry> menuItems;
    /**
     * Replaced by every bindUserData call that carries an id member; onResume redraws from it.
     */
    private AppSession userData = new AppSession();
    private TextView saldoText;
    private TextView komisiText;
    private TextView poinText;
    /**
     * Starts from the "level" argument and is overwritten from each bound session. It feeds the
     * pipe-wrapped visibility checks.
     */
    private String level;
    private boolean isFirstLoad = true;
    /**
     * Tinted, fixed-size icon pairs built in onViewCreated. Each pair stays null if either of its
     * drawable resources fails to load.
     */
    private BoundedDrawable komisiDrawable;
    private BoundedDrawable komisiDrawableHidden;
    private BoundedDrawable saldoDrawable;
    private BoundedDrawable saldoDrawableHidden;
    private BoundedDrawable saldoDrawableGreen;
    private BoundedDrawable saldoDrawableGreenHidden;
    /**
     * Screen width taken in onCreate, and halved there on a device that fails hasEnoughMemory.
     */
    private int screenWidth;
    /**
     * Half of screenWidth after that adjustment. A 1080 px screen gives 540 on the normal path and
     * 270 on a low-memory device.
     */
    private int bannerWidth;
    private String cachedLevel = "";
    private String cachedEwallet = "";
    private String cachedKomisi = "";
    private String cachedPoin = "";
    private String cachedName = "";
    private String cachedSaldo = "";
    /**
     * Activity-scoped source of the user session. It is set in onCreate, before onViewCreated
     * observes it.
     */
    private UserViewModel userViewModel;
    
    public HomeFragment() {
    }

    /**
     * Posts one auto-scroll tick on mainHandler after intervalMillis. mainHandler must already be
     * created in onViewCreated, and removing its callbacks stops the chain.
     */
    final void scheduleAutoScroll(int intervalMillis, ViewPager viewPager, BannerAdapter adapter) {
        mainHandler.postDelayed(() -> {
        autoScrollNext(viewPager, adapter, intervalMillis);
        }, intervalMillis);
    }

    /**
     * Rebuilds the dot row from scratch on every call: old views are dropped, dotCount new 25 x 25
     * px dots with 10 px margins are added, and activeIndex is marked. When dotCount is above
     * zero, activeIndex must be below it. Example: dotCount 3 and activeIndex 1 give three
     * inactive dots with the second switched to active. dotCount 0 leaves the row empty and marks
     * nothing.
     */
    final void setupDots(LinearLayout dotsLayout, int dotCount, int activeIndex, ViewPager viewPager) {
        ImageView[] dots = new ImageView[dotCount];
        dotsLayout.removeAllViews(); // hapus semua dot lama

        for (int i = 0; i < dotCount; i++) {
            // requireActivity throws if the fragment is detached. The response path checks isAdded
            // before its first call here.
            dots[i] = new ImageView(requireActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(25, 25));
            params.setMargins(10, 10, 10, 10);
            dots[i].setLayoutParams(params);
            dots[i].setImageResource(R.drawable.ic_dot_inactive);

            // tambahkan listener klik
            int index = i;
            // index is a per-iteration copy, because the lambda cannot capture the changing loop
            // variable i. Each dot keeps its own position and the count of this row.
            dots[i].setOnClickListener(v -> onDotClicked(viewPager, index, dotsLayout, dotCount, v));

            dotsLayout.addView(dots[i]); // ❗ Penting: tambahkan ke layout
        }

        // aktifkan dot yang sesuai
        if (dotCount > 0) {
            dots[activeIndex].setImageResource(R.drawable.ic_dot_active);
        }
    }
    
    /**
     * Sets visibility on every registered service view by passing its allowed-levels text and the
     * level wrapped as |level| to containsText. A true result hides the view and false shows it.
     * Each entry gets an explicit value, so a view hidden for one level appears again once a later
     * level no longer matches.
     */
    private void updateMenuVisibility(String userLevel) {
        // Before onViewCreated fills the list there is nothing to update.
        if (menuItems.isEmpty()) return;
        
        for (int i = 0; i < menuItems.size(); i++) {
            MenuEntry item = menuItems.get(i);
            String allowedLevels = item.getLevels();
            LinearLayout menuView = item.getLayout();
            
            boolean dinonaktifkan = FingerprintHelper.containsText(allowedLevels, "|" + userLevel +"|");
            
            
            if (dinonaktifkan) {
                menuView.setVisibility(View.GONE);
            } else {
                menuView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * One tick of the carousel: move forward one page, wrap to the first page after the last, then
     * queue the next tick. Example: with 4 banners, page 3 goes to 0. With 0 banners, nextItem 1
     * is not below 0, so it also becomes 0.
     */
    private void autoScrollNext(ViewPager viewPager, BannerAdapter adapter, int intervalMillis) {
        int currentItem = viewPager.getCurrentItem();
        int nextItem = currentItem + 1;

        if (nextItem >= adapter.getCount()) {
            nextItem = 0;
        }

        // While isActive is false the page stays where it is, but the chain keeps rescheduling
        // itself. Scrolling resumes on the first tick after the flag is true again. Only clearing
        // mainHandler ends the chain.
        if(isActive) viewPager.setCurrentItem(nextItem);
        scheduleAutoScroll(intervalMillis, viewPager, adapter);
    }

    /**
     * Starts the banner request for memberId and typeGambar, and does not wait for it. The
     * callback carries the pager, width, dots row and interval, so the response can build the
     * carousel by itself.
     */
    private void loadBanners(String typeGambar, ViewPager viewPager,
                             LinearLayout dotsLayout, int intervalMillis, int adWidth) {
         BannerRequest.load(HomeFragment.this, memberId, typeGambar, new HomeResponseCallback(
            HomeFragment.this, viewPager, adWidth, dotsLayout, intervalMillis));
    }

    /**
     * Jumps to the tapped page and redraws the dots directly. ViewPager sends no page-selected
     * event when the index is already the current page, so the page listener alone would not cover
     * that case.
     */
    private void onDotClicked(ViewPager viewPager, int index, LinearLayout dotsLayout,
                              int count, View v) {
                    viewPager.setCurrentItem(index);
                    setupDots(dotsLayout, count, index, viewPager);
     }

    /**
     * Text and icon come from data, the session captured when bindUserData set this listener, not
     * from userData. If the session allows toggling, the shared SaldoViewModel is toggled and the
     * icon follows the text: the literal "******" selects the hidden icon and any other text
     * selects the shown one. If either icon is missing, the icon is left unchanged. Without
     * toggling, the left icon is cleared.
     */
    private void onSaldoClick(AppSession data, SaldoViewModel shared, View v) {
        saldoText.setText(data.getSaldo());
                        if (data.isSaldoToggleable()) {
                            shared.toggleSaldo();
                            if (saldoDrawable != null && saldoDrawableHidden != null) {
                                if(!data.getSaldo().equals("******"))
                                {
                                saldoText.setCompoundDrawablesWithIntrinsicBounds(
                                saldoDrawable, null, null, null);
                                saldoText.setCompoundDrawablePadding(20);
                                }else
                                {
                                    saldoText.setCompoundDrawablesWithIntrinsicBounds(
                                    saldoDrawableHidden, null, null, null);
                                    saldoText.setCompoundDrawablePadding(20);
                                }
                            }
                        } else {
                            saldoText.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, null, null);
                                }
     }

    /**
     * Ignores sessions without an id member, so userData keeps the last such session for onResume
     * to redraw. Fills the balances, the running text and menu visibility.
     */
    private void bindUserData(View view, SaldoViewModel shared, AppSession data) {
        if (data.getIdMember() == null || data.getIdMember().isEmpty()) {
            return;
        }

        userData = data;

        level = data.getLevel();

        // menu4 uses the same pipe-wrapped level test as the service menus, with the level just
        // read from this session.
        boolean hideMenu4 = FingerprintHelper.containsText("", "|" + level + "|");
        if (hideMenu4) {
            
            view.findViewById(R.id.menu4).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.menu4).setVisibility(View.VISIBLE);
        }

        saldoText.setText(data.getSaldo());

        // Same icon choice as onSaldoClick, using the plain saldo pair. onResume uses the green
        // pair for the same states.
        if (data.isSaldoToggleable()) {
            if(!data.getSaldo().equals("******"))
                                {
                    saldoText.setCompoundDrawablesWithIntrinsicBounds(
                    saldoDrawable, null, null, null);
                    saldoText.setCompoundDrawablePadding(20);
                    }else
                    {
                        saldoText.setCompoundDrawablesWithIntrinsicBounds(
                        saldoDrawableHidden, null, null, null);
                        saldoText.setCompoundDrawablePadding(20);
                    }
        } else {
            saldoText.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null);
        }

        // Each bound session replaces the previous listener, so a click acts on the latest session
        // that had an id.
        saldoText.setOnClickListener(v -> onSaldoClick(data, shared, v));

        komisiText.setText(data.getKomisi());
        poinText.setText(data.getPoin());

        // This is the only place ewalletText is assigned.
        ewalletText = binding.textRunning;

        // ===== EWALLET TEXT HANDLING =====
        if (!data.getRunningText().isEmpty()) {
            // Every placeholder ends with "]", so no token is contained in another. [saldoewallet]
            // does not match inside "[saldoewallet2]", which is left for its own replace, and the
            // order of the replace calls does not change the result.
            String text = data.getRunningText()
                    .replace("[idmember]", data.getIdMember())
                    .replace("[saldo]", data.getSaldo())
                    .replace("[saldoewallet]", data.getSaldoEwallet())
                    .replace("[saldoewallet2]", data.getSaldoEwallet2())
                    .replace("[saldoewallet3]", data.getSaldoEwallet3())
                    .replace("[saldoewallet4]", data.getSaldoEwallet4())
                    .replace("[saldoewallet5]", data.getSaldoEwallet5())
                    .replace("[komisi]", data.getKomisi())
                    .replace("[poin]", data.getPoin())
                    .replace("[nama]", data.getNama());

            ewalletText.setText(text);
            // A marquee TextView scrolls only while it is selected.
            ewalletText.setSelected(true);

            // Update level
            if (!data.getLevel().isEmpty()) {
                level = data.getLevel();
            }
        }

        // Runs after level is final for this session, so the menus match it.
        updateMenuVisibility(level);
        

    }

    /**
     * Each numbered service handler opens the menu action for its fixed code through
     * menuActionHandler. The handler numbers do not follow the registration order in
     * onViewCreated, so use those registrations to match a view to its code.
     */
    private void onServiceClick1(View x) {
                menuActionHandler.openMenuAction("429981");
            }
    private void onServiceClick2(View x) {
                menuActionHandler.openMenuAction("396907");
            }
    private void onServiceClick3(View x) {
                menuActionHandler.openMenuAction("429982");
            }
    private void onServiceClick4(View x) {
                menuActionHandler.openMenuAction("120287");
            }
    private void onServiceClick5(View x) {
                menuActionHandler.openMenuAction("409544");
            }
    private void onServiceClick6(View x) {
                menuActionHandler.openMenuAction("374959");
            }
    private void onServiceClick7(View x) {
                menuActionHandler.openMenuAction("228136");
            }
    private void onServiceClick8(View x) {
                menuActionHandler.openMenuAction("230132");
            }
    private void onServiceClick9(View x) {
                menuActionHandler.openMenuAction("230127");
            }
    private void onServiceClick10(View x) {
                menuActionHandler.openMenuAction("230128");
            }
            
    /**
     * Opens TukarKomisiActivity directly, outside menuActionHandler. The fragment is attached
     * whenever one of its own views is clicked.
     */
    private void onKomisiClick(View x) {
                Intent komisi = new Intent(requireActivity(), TukarKomisiActivity.class);
                startActivity(komisi);
            }
            
     private void onServiceClick11(View x) {
                menuActionHandler.openMenuAction("241922");
            }
    private void onServiceClick12(View x) {
                menuActionHandler.openMenuAction("96487");
            }
    private void onServiceClick13(View x) {
                menuActionHandler.openMenuAction("96488");
            }
    private void onServiceClick14(View x) {
                menuActionHandler.openMenuAction("96490");
            }
    private void onServiceClick15(View x) {
                menuActionHandler.openMenuAction("228137");
            }
    private void onServiceClick16(View x) {
                menuActionHandler.openMenuAction("96491");
            }
            
    /**
     * Null or empty values open nothing. A real action is cleared in MainViewModel before it is
     * opened, so the same value is not opened again when it is delivered anew, for example to a
     * new view's observer.
     */
    private void onPopupAction(String response) {
        if (response != null && !response.isEmpty()) {
            mainViewModel.setMenuAction("");
            menuActionHandler.openMenuAction(response);
            }
    }

    /**
     * Posted by onActiveChanged 3000 ms after autoScroll turns false, and runs at most once per
     * pending post.
     */
    private void resumeAutoScroll() {
                    mainViewModel.setAutoScroll(true);
                }

    /**
     * While active is true, any pending re-enable is cancelled. When it turns false,
     * setAutoScroll(true) is posted 3000 ms later, once. resumeHandler stays set after it fires, so
     * further false values schedule nothing until a true clears it.
     */
    private void onActiveChanged(Boolean active) {
                        if (active) {
                            isActive = true;
                            if (resumeHandler != null) {
                                // Dropping the pending re-enable means the next false value starts
                                // a full 3000 ms wait again.
                                resumeHandler.removeCallbacksAndMessages(null);
                                resumeHandler = null;
                            }

                        } else {
                                isActive = false;
                            if (resumeHandler == null) {
                                resumeHandler = new Handler(Looper.getMainLooper());
                                resumeHandler.postDelayed(() -> {
                                resumeAutoScroll();
                                }, 3000);
                            }
                        }
    }
     private void onDepositClick(View x) {
                Intent deposit = new Intent(requireActivity(), TiketDepositActivity.class);
                startActivity(deposit);
            }
    private void onTukarPoinClick(View x) {
                Intent poin = new Intent(requireActivity(), TukarPoinActivity.class);
                startActivity(poin);
            }
    private void onServiceClick17(View x) {
                menuActionHandler.openMenuAction("409741");
            }
    private void onServiceClick18(View x) {
                menuActionHandler.openMenuAction("5157");
            }
    private void onServiceClick19(View x) {
                menuActionHandler.openMenuAction("5160");
            }
    private void onServiceClick20(View x) {
                menuActionHandler.openMenuAction("5158");
            }
    private void onServiceClick21(View x) {
                menuActionHandler.openMenuAction("6051");
            }
            
    /**
     * The keys "home", "idmem" and "level" must match the keys read back in onCreate.
     */
    public static HomeFragment newInstance(int page, String idMember, String levelUser) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putInt("home", page);
        args.putString("idmem", idMember);
        args.putString("level", levelUser);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * True only when the device is not flagged as low-RAM and the per-app memory class, in
     * megabytes, is at least 128. A class of 192 passes and 96 fails. When it fails, onCreate
     * halves screenWidth.
     */
    boolean hasEnoughMemory() {
        ActivityManager activityManager = (ActivityManager) requireActivity().getSystemService(Context.ACTIVITY_SERVICE);
        
        return !activityManager.isLowRamDevice() && 
               activityManager.getMemoryClass() >= 128; // Minimal 128MB per app
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching. The fragment framework adds the returned root to container
        // itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
            // SIMPAN density SEKALI
            density = (int) Resources.getSystem().getDisplayMetrics().density;

            // CEK CONFIGURATION PERTAMA KALI
            if (getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_LANDSCAPE) {
                // In landscape the content keeps the middle half of the screen: a width of 1920 px
                // gives 480 px of padding on each side. In both orientations the bottom padding is
                // the size200dp dimension when bottomMenu is "yes", and 30 * density px otherwise.
                int screenInt = FingerprintHelper.getScreenWidth(requireActivity());
                if ("yes".equals(setting.bottomMenu)) {
                    binding.contentLayout.setPadding(
                            screenInt / 4,
                            0,
                            screenInt / 4,
                            getResources().getDimensionPixelSize(R.dimen.size200dp));
                } else {
                    binding.contentLayout.setPadding(
                            screenInt / 4,
                            0,
                            screenInt / 4,
                            30 * density);
                }
    
            } else {
                // Portrait has no side padding and follows the same bottom rule.
                if ("yes".equals(setting.bottomMenu)) {
                    binding.contentLayout.setPadding(
                            0,
                            0,
                            0,
                            getResources().getDimensionPixelSize(R.dimen.size200dp));
                } else {
                    binding.contentLayout.setPadding(
                            0,
                            0,
                            0,
                            30 * density);
                }
            }

            // Each service view gets its first visibility from the same test as
            // updateMenuVisibility, using level from the arguments. A null level is joined into
            // the text "|null|". bindUserData later reapplies visibility through
            // updateMenuVisibility for each MenuEntry.
            boolean hideMenu409741 = FingerprintHelper.containsText("", "|" + level +"|");

            if (hideMenu409741) {
                binding.menu409741.setVisibility(View.GONE);
            } else {
                binding.menu409741.setVisibility(View.VISIBLE);
            }
        
             boolean hideMenu5157 = FingerprintHelper.containsText("", "|" + level +"|");

            if (hideMenu5157) {
                binding.menu5157.setVisibility(View.GONE);
            } else {
                binding.menu5157.setVisibility(View.VISIBLE);
            }
            
             boolean hideMenu5160 = FingerprintHelper.containsText("", "|" + level +"|");

            if (hideMenu5160) {
                binding.menu5160.setVisibility(View.GONE);
            } else {
                binding.menu5160.setVisibility(View.VISIBLE);
            }
            boolean hideMenu5158 = FingerprintHelper.containsText("", "|" + level +"|");

            if (hideMenu5158) {
                binding.menu5158.setVisibility(View.GONE);
            } else {
                binding.menu5158.setVisibility(View.VISIBLE);
            }
            
             boolean hideMenu6051 = FingerprintHelper.containsText("", "|" + level +"|");

            if (hideMenu6051) {
                binding.menu6051.setVisibility(View.GONE);
            } else {
                binding.menu6051.setVisibility(View.VISIBLE);
            }
            
            boolean hideMenu429981 = FingerprintHelper.containsText("", "|" + level +"|");

            if (hideMenu429981) {
                binding.menu429981.setVisibility(View.GONE);
            } else {
                binding.menu429981.setVisibility(View.VISIBLE);
            }
            
            boolean hideMenu396907 = FingerprintHelper.containsText("", "|" + level +"|");

            if (hideMenu396907) {
                binding.menu396907.setVisibility(View.GONE);
            } else {
                binding.menu396907.setVisibility(View.VISIBLE);
            }
            boolean hideMenu429982 = FingerprintHelper.containsText("", "|" + level +"|");

            if (hideMenu429982) {
                binding.menu429982.setVisibility(View.GONE);
            } else {
                binding.menu429982.setVisibility(View.VISIBLE);
            }
            
             boolean hideMenu120287 = FingerprintHelper.containsText("", "|" + level +"|");

            if (hideMenu120287) {
                binding.menu120287.setVisibility(View.GONE);
            } else {
                binding.menu120287.setVisibility(View.VISIBLE);
            }
            
             boolean hideMenu409544 = FingerprintHelper.containsText("", "|" + level +"|");

            if (hideMenu409544) {
                binding.menu409544.setVisibility(View.GONE);
            } else {
                binding.menu409544.setVisibility(View.VISIBLE);
            }
            
             boolean hideMenu374959 = FingerprintHelper.containsText("", "|" + level +"|");

            if (hideMenu374959) {
                binding.menu374959.setVisibility(View.GONE);
            } else {
                binding.menu374959.setVisibility(View.VISIBLE);
            }
            
            boolean hideMenu228136 = FingerprintHelper.containsText("", "|" + level +"|");

            if (hideMenu228136) {
                binding.menu228136.setVisibility(View.GONE);
            } else {
                binding.menu228136.setVisibility(View.VISIBLE);
            }
            boolean hideMenu230132 = FingerprintHelper.containsText("", "|" + level +"|");

            if (hideMenu230132) {
                binding.menu230132.setVisibility(View.GONE);
            } else {
                binding.menu230132.setVisibility(View.VISIBLE);
            }
            
             boolean hideMenu230127 = FingerprintHelper.containsText("", "|" + level +"|");

            if (hideMenu230127) {
                binding.menu230127.setVisibility(View.GONE);
            } else {
                binding.menu230127.setVisibility(View.VISIBLE);
            }
            
             boolean hideMenu230128 = FingerprintHelper.containsText("", "|" + level +"|");

            if (hideMenu230128) {
                binding.menu230128.setVisibility(View.GONE);
            } else {
                binding.menu230128.setVisibility(View.VISIBLE);
            }
            
             boolean hideMenu241922 = FingerprintHelper.containsText("", "|" + level +"|");

            if (hideMenu241922) {
                binding.menu241922.setVisibility(View.GONE);
            } else {
                binding.menu241922.setVisibility(View.VISIBLE);
            }

            boolean hideMenu96487 = FingerprintHelper.containsText("", "|" + level +"|");

            if (hideMenu96487) {
                binding.menu96487.setVisibility(View.GONE);
            } else {
                binding.menu96487.setVisibility(View.VISIBLE);
            }

            boolean hideMenu96488 = FingerprintHelper.containsText("", "|" + level +"|");

            if (hideMenu96488) {
                binding.menu96488.setVisibility(View.GONE);
            } else {
                binding.menu96488.setVisibility(View.VISIBLE);
            }

            boolean hideMenu96490 = FingerprintHelper.containsText("", "|" + level +"|");

            if (hideMenu96490) {
                binding.menu96490.setVisibility(View.GONE);
            } else {
                binding.menu96490.setVisibility(View.VISIBLE);
            }

            boolean hideMenu228137 = FingerprintHelper.containsText("", "|" + level +"|");

            if (hideMenu228137) {
                binding.menu228137.setVisibility(View.GONE);
            } else {
                binding.menu228137.setVisibility(View.VISIBLE);
            }
            
             boolean hideMenu96491 = FingerprintHelper.containsText("", "|" + level +"|");

            if (hideMenu96491) {
                binding.menu96491.setVisibility(View.GONE);
            } else {
                binding.menu96491.setVisibility(View.VISIBLE);
            }
        
        // binding keeps this root until onDestroyView.
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Marks the carousel active for the new view. Queued ticks check this flag before turning
        // a page.
        isActive = true;
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        // Must be created before loadBanners below, because the response calls scheduleAutoScroll,
        // which posts on this handler.
        mainHandler = new Handler(Looper.getMainLooper());
        // The handler gets the AppSession object held at this moment. bindUserData later points
        // userData at other objects, and this handler is not given those.
        menuActionHandler = new MenuActionHandler(requireActivity(), userData);
        // A new list for each view, so entries pointing at a destroyed view's layouts are not
        // kept.
        menuItems = new ArrayList<>();

        // Ikon saldo tampil / tersembunyi untuk tiap warna
        Drawable saldoIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_saldo_show, null);
        Drawable saldoHiddenIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_saldo_hide, null);
        Drawable greenIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_saldo_show, null);
        Drawable greenHiddenIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_saldo_hide, null);
        Drawable komisiIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_saldo_show, null);
        Drawable komisiHiddenIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_saldo_hide, null);

        // mutate gives each icon its own state, so the tint does not spread to other users of the
        // same drawable resource. A pair is built only when both of its resources load.
        if (saldoIcon != null && saldoHiddenIcon != null) {
            DrawableCompat.setTint(saldoIcon.mutate(), getResources().getColor(R.color.icon_saldo));
            DrawableCompat.setTint(saldoHiddenIcon.mutate(), getResources().getColor(R.color.icon_saldo));
            saldoDrawable = new BoundedDrawable(saldoIcon);
            saldoDrawableHidden = new BoundedDrawable(saldoHiddenIcon);
            saldoDrawable.setBounds(0, 0,
                    getResources().getDimensionPixelSize(R.dimen.icon_size),
                    getResources().getDimensionPixelSize(R.dimen.icon_size));
            saldoDrawableHidden.setBounds(0, 0,
                    getResources().getDimensionPixelSize(R.dimen.icon_size),
                    getResources().getDimensionPixelSize(R.dimen.icon_size));
        }

        // The green pair is what onResume shows. bindUserData and onSaldoClick use the plain saldo
        // pair.
        if (greenIcon != null && greenHiddenIcon != null) {
            DrawableCompat.setTint(greenIcon.mutate(), getResources().getColor(R.color.icon_green));
            DrawableCompat.setTint(greenHiddenIcon.mutate(), getResources().getColor(R.color.icon_green));
            saldoDrawableGreen = new BoundedDrawable(greenIcon);
            saldoDrawableGreenHidden = new BoundedDrawable(greenHiddenIcon);
            saldoDrawableGreen.setBounds(0, 0,
                    getResources().getDimensionPixelSize(R.dimen.icon_size),
                    getResources().getDimensionPixelSize(R.dimen.icon_size));
            saldoDrawableGreenHidden.setBounds(0, 0,
                    getResources().getDimensionPixelSize(R.dimen.icon_size),
                    getResources().getDimensionPixelSize(R.dimen.icon_size));
        }

        if (komisiIcon != null && komisiHiddenIcon != null) {
            DrawableCompat.setTint(komisiIcon.mutate(), getResources().getColor(R.color.icon_komisi));
            DrawableCompat.setTint(komisiHiddenIcon.mutate(), getResources().getColor(R.color.icon_komisi));
            komisiDrawable = new BoundedDrawable(komisiIcon);
            komisiDrawableHidden = new BoundedDrawable(komisiHiddenIcon);
            komisiDrawable.setBounds(0, 0,
                    getResources().getDimensionPixelSize(R.dimen.icon_size),
                    getResources().getDimensionPixelSize(R.dimen.icon_size));
            komisiDrawableHidden.setBounds(0, 0,
                    getResources().getDimensionPixelSize(R.dimen.icon_size),
                    getResources().getDimensionPixelSize(R.dimen.icon_size));
        }

        // Activity-scoped instance, passed to bindUserData and from there to the saldo click
        // listener.
        SaldoViewModel shared = new ViewModelProvider(requireActivity()).get(SaldoViewModel.class);

        updateMenuVisibility(level);

        // These views must be assigned before the user-data observer runs bindUserData, which
        // writes to them.
        saldoText = binding.textSaldo;
        dotsLayout = binding.dotsContainer;
        komisiText = binding.textKomisi;
        poinText = binding.textPoin;

        // Tied to the view lifecycle, so bindUserData stops once the view is destroyed and each
        // new view registers its own observer.
        userViewModel.getUserData().observe(getViewLifecycleOwner(),
                data -> bindUserData(view, shared, data));

        // Banners are requested only when there is a member id. dotsLayout gets one dot per
        // banner and the page listener keeps it in step. Pages turn every 5000 ms.
        if (memberId != null && !memberId.isEmpty()) {
            loadBanners("15", binding.bannerPager, dotsLayout, 5000, 200);
        }

        // These three entries open activities directly and are not added to menuItems, so no level
        // rule hides them.
        binding.menuTukarKomisi.setOnClickListener(this::onKomisiClick);
        binding.menuTiketDeposit.setOnClickListener(this::onDepositClick);
        binding.menuTukarPoin.setOnClickListener(this::onTukarPoinClick);

        // Daftarkan menu layanan beserta kodenya
        binding.menu409741.setOnClickListener(this::onServiceClick17);
        // Each MenuEntry pairs a code, an allowed-levels text and the view that
        // updateMenuVisibility toggles. Entries are checked in the order they are added here.
        menuItems.add(new MenuEntry("409741", "", binding.menu409741));
        binding.menu5157.setOnClickListener(this::onServiceClick18);
        menuItems.add(new MenuEntry("5157", "", binding.menu5157));
        binding.menu5160.setOnClickListener(this::onServiceClick19);
        menuItems.add(new MenuEntry("5160", "", binding.menu5160));
        binding.menu5158.setOnClickListener(this::onServiceClick20);
        menuItems.add(new MenuEntry("5158", "", binding.menu5158));
        binding.menu6051.setOnClickListener(this::onServiceClick21);
        menuItems.add(new MenuEntry("6051", "", binding.menu6051));
        binding.menu429981.setOnClickListener(this::onServiceClick1);
        menuItems.add(new MenuEntry("429981", "", binding.menu429981));
        binding.menu396907.setOnClickListener(this::onServiceClick2);
        menuItems.add(new MenuEntry("396907", "", binding.menu396907));
        binding.menu429982.setOnClickListener(this::onServiceClick3);
        menuItems.add(new MenuEntry("429982", "", binding.menu429982));
        binding.menu120287.setOnClickListener(this::onServiceClick4);
        menuItems.add(new MenuEntry("120287", "", binding.menu120287));
        binding.menu409544.setOnClickListener(this::onServiceClick5);
        menuItems.add(new MenuEntry("409544", "", binding.menu409544));
        binding.menu374959.setOnClickListener(this::onServiceClick6);
        menuItems.add(new MenuEntry("374959", "", binding.menu374959));
        binding.menu228136.setOnClickListener(this::onServiceClick7);
        menuItems.add(new MenuEntry("228136", "", binding.menu228136));
        binding.menu230132.setOnClickListener(this::onServiceClick8);
        menuItems.add(new MenuEntry("230132", "", binding.menu230132));
        binding.menu230127.setOnClickListener(this::onServiceClick9);
        menuItems.add(new MenuEntry("230127", "", binding.menu230127));
        binding.menu230128.setOnClickListener(this::onServiceClick10);
        menuItems.add(new MenuEntry("230128", "", binding.menu230128));
        binding.menu241922.setOnClickListener(this::onServiceClick11);
        menuItems.add(new MenuEntry("241922", "", binding.menu241922));
        binding.menu96487.setOnClickListener(this::onServiceClick12);
        menuItems.add(new MenuEntry("96487", "", binding.menu96487));
        binding.menu96488.setOnClickListener(this::onServiceClick13);
        menuItems.add(new MenuEntry("96488", "", binding.menu96488));
        binding.menu96490.setOnClickListener(this::onServiceClick14);
        menuItems.add(new MenuEntry("96490", "", binding.menu96490));
        binding.menu228137.setOnClickListener(this::onServiceClick15);
        menuItems.add(new MenuEntry("228137", "", binding.menu228137));
        binding.menu96491.setOnClickListener(this::onServiceClick16);
        menuItems.add(new MenuEntry("96491", "", binding.menu96491));

        // Passes popup actions set through MainViewModel to onPopupAction, which opens them
        // through menuActionHandler.
        mainViewModel.getMenuAction().observe(getViewLifecycleOwner(),
                action -> onPopupAction(action));
        // autoScroll values drive isActive and the delayed re-enable in onActiveChanged.
        mainViewModel.getAutoScroll().observe(getViewLifecycleOwner(),
                active -> onActiveChanged(active));
    }

    /**
     * Repeats the padding from onCreateView for the new orientation; keep the two in step.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
                    ) {
                // The width is read again so the side padding fits the new orientation. density
                // still comes from onCreateView.
                int screenInt = FingerprintHelper.getScreenWidth(requireActivity());
                if ("yes".equals(setting.bottomMenu)) {
                    binding.contentLayout.setPadding(
                            screenInt / 4,
                            0,
                            screenInt / 4,
                            getResources().getDimensionPixelSize(R.dimen.size200dp));
                } else {
                    binding.contentLayout.setPadding(
                            screenInt / 4,
                            0,
                            screenInt / 4,
                            30 * density);
                }

            } else {
                if ("yes".equals(setting.bottomMenu)) {
                    binding.contentLayout.setPadding(
                            0,
                            0,
                            0,
                            getResources().getDimensionPixelSize(R.dimen.size200dp));
                } else {
                    binding.contentLayout.setPadding(
                            0,
                            0,
                            0,
                            30 * density);
            }
        }
    }

    @Override
    public void onClick(View v)
    {

    }
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // Reads back what newInstance stored. homeMode falls back to 0 when there are no
        // arguments.
        homeMode = getArguments() != null ? getArguments().getInt("home") : 0;
        memberId = getArguments().getString("idmem");
        level = getArguments().getString("level");
        
        // Lebar layar
        screenWidth = FingerprintHelper.getScreenWidth(requireActivity());
        
        // Deteksi HP RAM Rendah
        if (hasEnoughMemory()) {
            // HP RAM Tinggi - banner lebih lebar
            bannerWidth = screenWidth / 2;
        } else {
            // HP RAM Rendah - banner lebih kecil
            screenWidth = screenWidth / 2;
            // The low-memory path halves twice: 1080 px gives screenWidth 540 and bannerWidth 270,
            // against a bannerWidth of 540 on the normal path.
            bannerWidth = screenWidth / 2;
        }
        
        
        // userViewModel must be set before onViewCreated observes its user data.
        userViewModel =
        new ViewModelProvider(requireActivity())
        .get(UserViewModel.class);
        
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause and onStop cleared the flag. Setting it again lets queued ticks turn pages.
        isActive = true;

        // Update ewallet
        if (userData.getIdMember() != null && !userData.getRunningText().isEmpty()) {
            // Same placeholder filling as bindUserData, redrawn from the last bound session. Here
            // [nama] comes before [poin], which changes nothing because no token is contained in
            // another.
            String text = userData.getRunningText()
                    .replace("[idmember]", userData.getIdMember())
                    .replace("[saldo]", userData.getSaldo())
                    .replace("[saldoewallet]", userData.getSaldoEwallet())
                    .replace("[saldoewallet2]", userData.getSaldoEwallet2())
                    .replace("[saldoewallet3]", userData.getSaldoEwallet3())
                    .replace("[saldoewallet4]", userData.getSaldoEwallet4())
                    .replace("[saldoewallet5]", userData.getSaldoEwallet5())
                    .replace("[komisi]", userData.getKomisi())
                    .replace("[nama]", userData.getNama())
                    .replace("[poin]", userData.getPoin());

            ewalletText.setText(text);
            ewalletText.setSelected(true);
            
            // Update level di onResume juga
            if (!userData.getLevel().isEmpty()) {
                level = userData.getLevel();
            }
        }

        // Update saldo jika perlu
        if (userData.getIdMember() != null && !userData.getIdMember().isEmpty()) {
            // Redraws the header from userData with the green saldo icons. The "******" text
            // selects the hidden icon.
            saldoText.setText(userData.getSaldo());

            if (userData.isSaldoToggleable()) {
                if(!userData.getSaldo().equals("******"))
                                {
                                saldoText.setCompoundDrawablesWithIntrinsicBounds(
                                saldoDrawableGreen, null, null, null);
                                saldoText.setCompoundDrawablePadding(20);
                                }else
                                {
                                    saldoText.setCompoundDrawablesWithIntrinsicBounds(
                                    saldoDrawableGreenHidden, null, null, null);
                                    saldoText.setCompoundDrawablePadding(20);
                                }
            } else {
                saldoText.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null);
            }

            komisiText.setText(userData.getKomisi());
            poinText.setText(userData.getPoin());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isActive = false;
        // Removing every callback and message on mainHandler ends the auto-scroll chain. The flag
        // alone only pauses it.
        mainHandler.removeCallbacksAndMessages(null);
    }
    @Override
    public void onPause() {
        super.onPause();
        // Queued ticks keep rescheduling but stop turning pages until onResume sets the flag
        // again.
        isActive = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            binding.getRoot().removeCallbacks(null);
        }
        // Nulled so the destroyed view hierarchy is released. Code that uses binding must run
        // while the view exists, as the view-lifecycle observers do.
        binding = null;
    }
    
    @Override
    public void onStop() {
        super.onStop();
        // Same pause as onPause.
        isActive = false;
    }
}
