/*
 * Shows a fixed set of home menu items, wires each item's click to pass its key string to
 * MenuActionHandler.openMenuAction, and hides or shows items by matching each key against the
 * current level. onCreate reads the arguments written by newInstance and fetches the
 * activity-scoped LevelViewModel. onViewCreated then builds the item list, filters it by the
 * argument level, and observes the session, action and loading LiveData with the view lifecycle.
 * Session updates refilter the items, and pushed actions open menus. Container padding depends on
 * orientation and the bottom-menu setting and is computed the same way in onCreateView and
 * onConfigurationChanged.
 */
package app.menu;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.exlusoft.otoreport.R;
import com.exlusoft.otoreport.library.AppSession;
import com.exlusoft.otoreport.library.FingerprintHelper;
import com.exlusoft.otoreport.library.IconDrawable;
import com.exlusoft.otoreport.library.ItemHolder;
import com.exlusoft.otoreport.library.setting;

import databinding.HomeMenuBinding;

import java.util.ArrayList;

public class HomeMenuFragment extends Fragment implements View.OnClickListener {

    private Handler mainHandler;
    private MenuViewModel menuViewModel;
    private HomeMenuBinding binding;
    /**
     * Set true in onViewCreated, onResume and when loading turns true; set false in onPause,
     * onStop, onDestroy and when loading turns false.
     */
    private boolean isVisible = false;


    private boolean attached = false;
    /**
     * Starts as an empty session; applyData replaces it only with a session whose member id is
     * non-empty.
     */
    private AppSession pageData = new AppSession();
    private boolean enabled = true;

    /**
     * Computed in onCreate: half the screen width, or a quarter of it when hasEnoughMemory is
     * false.
     */
    private int itemWidth;
    /**
     * Display density truncated to an int in onCreateView and used as a dp-to-pixel factor for the
     * 30 dp bottom padding; a density of 2.75 becomes 2, giving 60 px instead of about 82.
     */
    private int density;
    private int screenWidth;
    private String titleOne = "";
    private String titleTwo = "";
    private String subtitle = "";
    private String summary = "";
    private String footer = "";
    private String note = "";

    /**
     * Each start/end pair is built together in onViewCreated and stays null if either drawable of
     * its pair fails to load.
     */
    IconDrawable startIconOn;
    IconDrawable endIconOn;
    IconDrawable startIconAlt;
    IconDrawable endIconAlt;
    IconDrawable startIconAccent;
    IconDrawable endIconAccent;


    /**
     * Built in onViewCreated in the order the buttons are wired; each holder's key is the same
     * string its click method passes on, and filterItems walks this list.
     */
    private ArrayList<ItemHolder> items;
    private LevelViewModel levelViewModel;
    /**
     * Comes from the arguments in onCreate, then from each accepted session in applyData.
     */
    private String level;
    private int home;
    String idmem = "";


    /**
     * The keys written here are the ones onCreate reads back, and fragment arguments survive
     * recreation by the system.
     */
    public static HomeMenuFragment newInstance(int home, String idmem, String level) {
        HomeMenuFragment fragment = new HomeMenuFragment();
        Bundle args = new Bundle();
        args.putInt("home", home);
        args.putString("idmem", idmem);
        args.putString("level", level);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Ignores sessions without a member id, so a blank session cannot reset the level; otherwise
     * the new level is applied at once through filterItems, which also re-shows items hidden under
     * the previous level.
     */
    private void applyData(AppSession data) {
        if (data.getIdMember() == null || data.getIdMember().isEmpty()) return;
        pageData = data;
        level = pageData.getLevel();
        filterItems(level);
    }


    /**
     * Called for each value of the shared action. The action is reset to an empty string before
     * the menu opens, and that empty value is skipped by the guard above when it is observed.
     */
    private void handleCommand(MenuActionHandler handler, String command) {
        if (command == null || command.isEmpty()) return;

        menuViewModel.setAction("");
        handler.openMenuAction(command);
    }

    /**
     * Holds the single pending hide timer; null means none is scheduled, which lets
     * onLoadingChanged avoid stacking timers.
     */
    private Handler hideBannerHandler;

    /**
     * Loading true cancels any pending timer. Loading false schedules hideBanner 3000 ms later
     * unless a timer is already pending, so repeated false values within that window keep the
     * first deadline rather than restarting it.
     */
    private void onLoadingChanged(Boolean loading) {
        if (loading) {
            isVisible = true;

            if (hideBannerHandler != null) {
                hideBannerHandler.removeCallbacksAndMessages(null);
                hideBannerHandler = null;
            }

        } else {
            isVisible = false;

            if (hideBannerHandler == null) {
                hideBannerHandler = new Handler(Looper.getMainLooper());
                hideBannerHandler.postDelayed(this::hideBanner, 3000);
            }
        }
    }

    /**
     * Runs on the main looper after the delay and writes true into the shared loading state.
     */
    private void hideBanner() {
        menuViewModel.setLoading(true);
    }


    /**
     * Each of these click targets forwards one fixed key, the same one used for its ItemHolder, so
     * an item's click and its visibility filter refer to one key; the view argument is not read.
     */
    private static void openItem312940(MenuActionHandler handler, View v) {
        handler.openMenuAction("312940");
    }

    private static void openItem312941(MenuActionHandler handler, View v) {
        handler.openMenuAction("312941");
    }

    private static void openItem312943(MenuActionHandler handler, View v) {
        handler.openMenuAction("312943");
    }

    private static void openItem6373(MenuActionHandler handler, View v) {
        handler.openMenuAction("6373");
    }

    private static void openItem6374(MenuActionHandler handler, View v) {
        handler.openMenuAction("6374");
    }

    private static void openItem6415(MenuActionHandler handler, View v) {
        handler.openMenuAction("6415");
    }

    private static void openItem287213(MenuActionHandler handler, View v) {
        handler.openMenuAction("287213");
    }

    private static void openItem228720(MenuActionHandler handler, View v) {
        handler.openMenuAction("228720");
    }

    private static void openItem5172(MenuActionHandler handler, View v) {
        handler.openMenuAction("5172");
    }

    private static void openItem5175(MenuActionHandler handler, View v) {
        handler.openMenuAction("5175");
    }

    private static void openItem5178(MenuActionHandler handler, View v) {
        handler.openMenuAction("5178");
    }

    private static void openItem228721(MenuActionHandler handler, View v) {
        handler.openMenuAction("228721");
    }

    private static void openItem402317(MenuActionHandler handler, View v) {
        handler.openMenuAction("402317");
    }

    private static void openItem528513(MenuActionHandler handler, View v) {
        handler.openMenuAction("528513");
    }



    @Override
    public void onClick(View v) {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToParent false because the fragment manager adds the returned root
        // itself.
        binding = HomeMenuBinding.inflate(inflater, container, false);

        // Density is read from the system resources, not from this fragment's resources.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        density = (int) dm.density;

        // In landscape a quarter of the screen width goes on each side, leaving the middle half
        // for items; with w = 2000 that is 500 px per side. The bottom padding is size200dp when
        // the bottom-menu setting is exactly "yes", otherwise 30 * density.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int w = FingerprintHelper.getScreenWidth(requireActivity());
            if ("yes".equals(setting.bottomMenu)) {
                binding.menuContainer.setPadding(
                        w / 4,
                        0,
                        w / 4,
                        getResources().getDimensionPixelSize(R.dimen.size200dp)
                );
            } else {
                binding.menuContainer.setPadding(w / 4, 0, w / 4, 30 * density);
            }
        } else {
            if ("yes".equals(setting.bottomMenu)) {
                binding.menuContainer.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.size200dp));
            } else {
                binding.menuContainer.setPadding(0, 0, 0, 30 * density);
            }
        }

        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        isVisible = false;
        // Drops any messages still queued on the handler created in onViewCreated.
        mainHandler.removeCallbacksAndMessages(null);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            binding.getRoot().removeCallbacks(null);
        }
        // The loading observer ends with the view, so its pending timer goes too; a new view's
        // observer starts another from the latest value.
        if (hideBannerHandler != null) {
            hideBannerHandler.removeCallbacksAndMessages(null);
            hideBannerHandler = null;
        }
        // Cleared so the fragment does not hold the view hierarchy after it is gone; binding must
        // not be used again until onCreateView runs.
        binding = null;
    }


    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isVisible = false;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        isVisible = true;
        // Activity scoped, so the action and loading values are shared with anything else that
        // gets MenuViewModel from the same activity.
        menuViewModel = new ViewModelProvider(requireActivity()).get(MenuViewModel.class);
        mainHandler = new Handler(Looper.getMainLooper());

        // The handler receives the pageData object held at this moment; later reassignments of the
        // field in applyData do not change the reference it was given.
        MenuActionHandler handler = new MenuActionHandler(requireActivity(), pageData);

        items = new ArrayList<>();
        // Each color gets its own getDrawable call followed by mutate, so tinting one pair does
        // not alter state shared with the other pairs loaded from the same resource.
        Drawable draw_ok = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_saldo_show, null);
        Drawable draw_ok_end = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_saldo_hide, null);

        Drawable draw_alt = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_saldo_show, null);
        Drawable draw_alt_end = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_saldo_hide, null);

        Drawable draw_accent = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_saldo_show, null);
        Drawable draw_accent_end = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_saldo_hide, null);

        if (draw_ok != null && draw_ok_end != null) {

            DrawableCompat.setTint(
                    draw_ok.mutate(),
                    getResources().getColor(R.color.icon_saldo)
            );

            DrawableCompat.setTint(
                    draw_ok_end.mutate(),
                    getResources().getColor(R.color.icon_saldo)
            );

            startIconOn = new IconDrawable(draw_ok);
            endIconOn = new IconDrawable(draw_ok_end);
            // Bounds are set to a square of icon_size pixels on each side.
            startIconOn.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.icon_size), getResources().getDimensionPixelSize(R.dimen.icon_size));
            endIconOn.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.icon_size), getResources().getDimensionPixelSize(R.dimen.icon_size));


        }

        if (draw_alt != null && draw_alt_end != null) {

            DrawableCompat.setTint(
                    draw_alt.mutate(),
                    getResources().getColor(R.color.icon_green)
            );

            DrawableCompat.setTint(
                    draw_alt_end.mutate(),
                    getResources().getColor(R.color.icon_green)
            );

            startIconAlt = new IconDrawable(draw_alt);
            endIconAlt = new IconDrawable(draw_alt_end);
            startIconAlt.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.icon_size), getResources().getDimensionPixelSize(R.dimen.icon_size));
            endIconAlt.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.icon_size), getResources().getDimensionPixelSize(R.dimen.icon_size));
        }

        if (draw_accent != null && draw_accent_end != null) {

            DrawableCompat.setTint(
                    draw_accent.mutate(),
                    getResources().getColor(R.color.icon_komisi)
            );

            DrawableCompat.setTint(
                    draw_accent_end.mutate(),
                    getResources().getColor(R.color.icon_komisi)
            );

            startIconAccent = new IconDrawable(draw_accent);
            endIconAccent = new IconDrawable(draw_accent_end);
            startIconAccent.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.icon_size), getResources().getDimensionPixelSize(R.dimen.icon_size));
            endIconAccent.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.icon_size), getResources().getDimensionPixelSize(R.dimen.icon_size));
        }



        HomeViewModel homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);

        // Each button gets a click listener and a holder with the same key; the holder list order
        // follows these calls.
        binding.item312940.setOnClickListener(v -> openItem312940(handler, v));
        items.add(new ItemHolder("312940", "", binding.item312940));


        binding.item312941.setOnClickListener(v -> openItem312941(handler, v));
        items.add(new ItemHolder("312941", "", binding.item312941));


        binding.item312943.setOnClickListener(v -> openItem312943(handler, v));
        items.add(new ItemHolder("312943", "", binding.item312943));


        binding.item6373.setOnClickListener(v -> openItem6373(handler, v));
        items.add(new ItemHolder("6373", "", binding.item6373));


        binding.item6374.setOnClickListener(v -> openItem6374(handler, v));
        items.add(new ItemHolder("6374", "", binding.item6374));


        binding.item6415.setOnClickListener(v -> openItem6415(handler, v));
        items.add(new ItemHolder("6415", "", binding.item6415));


        binding.item287213.setOnClickListener(v -> openItem287213(handler, v));
        items.add(new ItemHolder("287213", "", binding.item287213));


        binding.item228720.setOnClickListener(v -> openItem228720(handler, v));
        items.add(new ItemHolder("228720", "", binding.item228720));


        binding.item5172.setOnClickListener(v -> openItem5172(handler, v));
        items.add(new ItemHolder("5172", "", binding.item5172));


        binding.item5175.setOnClickListener(v -> openItem5175(handler, v));
        items.add(new ItemHolder("5175", "", binding.item5175));


        binding.item5178.setOnClickListener(v -> openItem5178(handler, v));
        items.add(new ItemHolder("5178", "", binding.item5178));


        binding.item228721.setOnClickListener(v -> openItem228721(handler, v));
        items.add(new ItemHolder("228721", "", binding.item228721));


        binding.item402317.setOnClickListener(v -> openItem402317(handler, v));
        items.add(new ItemHolder("402317", "", binding.item402317));


        binding.item528513.setOnClickListener(v -> openItem528513(handler, v));
        items.add(new ItemHolder("528513", "", binding.item528513));


        // This first filter uses the level from the arguments, before any session has arrived.
        filterItems(level);

        // The observers are tied to the view lifecycle, so they stop in onDestroyView and are
        // registered again for the next view.
        levelViewModel.getSession().observe(getViewLifecycleOwner(), state -> applyData(state));

        menuViewModel.getAction().observe(getViewLifecycleOwner(), command -> handleCommand(handler, command));
        menuViewModel.getLoading().observe(getViewLifecycleOwner(), loading -> onLoadingChanged(loading));
    }


    /**
     * getMemoryClass is in megabytes, so this needs a per-app heap of at least 128 MB on a device
     * that does not report itself as low-RAM.
     */
    boolean hasEnoughMemory() {
        ActivityManager am = (ActivityManager) requireActivity()
                .getSystemService(Context.ACTIVITY_SERVICE);

        // Cek apakah device low-RAM
        return !am.isLowRamDevice() && am.getMemoryClass() >= 128;
    }


    // Hides every item whose key matches the current level
    private void filterItems(String level) {
        // Every item is set to either GONE or VISIBLE, so a call with a different level fully
        // replaces the previous result. A null level is concatenated as "|null|".
        if (items.isEmpty()) return;
        for (int i = 0; i < items.size(); i++) {
            ItemHolder h = items.get(i);
            if (FingerprintHelper.matches(h.getKey(), "|" + level + "|")) {
                h.getView().setVisibility(View.GONE);
            } else {
                h.getView().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Applies the same padding rules as onCreateView, using the orientation from the new
        // configuration.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int w = FingerprintHelper.getScreenWidth(requireActivity());
            if ("yes".equals(setting.bottomMenu)) {
                binding.menuContainer.setPadding(
                        w / 4,
                        0,
                        w / 4,
                        getResources().getDimensionPixelSize(R.dimen.size200dp)
                );
            } else {
                binding.menuContainer.setPadding(w / 4, 0, w / 4, 30 * density);
            }
        } else {
            if ("yes".equals(setting.bottomMenu)) {
                binding.menuContainer.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.size200dp));
            } else {
                binding.menuContainer.setPadding(0, 0, 0, 30 * density);
            }


        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments set by newInstance; the three values are read before the view
        // exists.
        home = getArguments().getInt("home");
        idmem = getArguments().getString("idmem");
        level = getArguments().getString("level");

        screenWidth = FingerprintHelper.getScreenWidth(requireActivity());
        // With enough memory itemWidth is half the screen, so 1080 gives 540. Otherwise
        // screenWidth itself is halved first, so 1080 becomes 540 and itemWidth becomes 270.
        if (hasEnoughMemory()) {
            itemWidth = screenWidth / 2;
        } else {
            screenWidth = screenWidth / 2;
            itemWidth = screenWidth / 2;

        }
        // Fetched here, before onViewCreated observes its session.
        levelViewModel = new ViewModelProvider(requireActivity()).get(LevelViewModel.class);

    }


}
