/*
 * Holds direct references to the views of fragment_home so that callers avoid repeated lookups.
 * inflate builds the view tree and passes it to bind. bind looks up each view by id once and hands
 * them all to the private constructor in parameter order. getRoot returns the top LinearLayout,
 * which the fragment uses as its view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import com.exlusoft.otoreport.R;

/**
 * View binding of the layout fragment_home: one field per view with an id.
 */
public final class FragmentHomeBinding {
    /**
     * Private; reachable only through getRoot.
     */
    private final LinearLayout rootView;
    /**
     * Each public field is final and set once in bind. findViewById gives null when the layout has
     * no view with that id, and bind passes that null through unchecked.
     */
    public final LinearLayout contentLayout;
    public final TextView textSaldo;
    public final TextView textKomisi;
    public final TextView textPoin;
    public final TextView textRunning;
    /**
     * A ViewPager, so it takes a PagerAdapter such as BannerAdapter.
     */
    public final ViewPager bannerPager;
    public final LinearLayout dotsContainer;
    public final LinearLayout menu4;
    /**
     * These three are Buttons. If the layout gives a different view type for one of these ids,
     * bind fails with ClassCastException.
     */
    public final Button menuTukarKomisi;
    public final Button menuTiketDeposit;
    public final Button menuTukarPoin;
    /**
     * Numbered menu containers typed as LinearLayout; their names follow the ids in fragment_home.
     */
    public final LinearLayout menu409741;
    public final LinearLayout menu5157;
    public final LinearLayout menu5160;
    public final LinearLayout menu5158;
    public final LinearLayout menu6051;
    public final LinearLayout menu429981;
    public final LinearLayout menu396907;
    public final LinearLayout menu429982;
    public final LinearLayout menu120287;
    public final LinearLayout menu409544;
    public final LinearLayout menu374959;
    public final LinearLayout menu228136;
    public final LinearLayout menu230132;
    public final LinearLayout menu230127;
    public final LinearLayout menu230128;
    public final LinearLayout menu241922;
    public final LinearLayout menu96487;
    public final LinearLayout menu96488;
    public final LinearLayout menu96490;
    public final LinearLayout menu228137;
    public final LinearLayout menu96491;

    /**
     * Arguments are matched by position, not by name. bind must list the ids in this same order;
     * swapping two neighbours of the same type in only one place would still compile but bind the
     * wrong views.
     */
    private FragmentHomeBinding(LinearLayout rootView, LinearLayout contentLayout, TextView textSaldo, TextView textKomisi, TextView textPoin, TextView textRunning, ViewPager bannerPager, LinearLayout dotsContainer, LinearLayout menu4, Button menuTukarKomisi, Button menuTiketDeposit, Button menuTukarPoin, LinearLayout menu409741, LinearLayout menu5157, LinearLayout menu5160, LinearLayout menu5158, LinearLayout menu6051, LinearLayout menu429981, LinearLayout menu396907, LinearLayout menu429982, LinearLayout menu120287, LinearLayout menu409544, LinearLayout menu374959, LinearLayout menu228136, LinearLayout menu230132, LinearLayout menu230127, LinearLayout menu230128, LinearLayout menu241922, LinearLayout menu96487, LinearLayout menu96488, LinearLayout menu96490, LinearLayout menu228137, LinearLayout menu96491) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.textSaldo = textSaldo;
        this.textKomisi = textKomisi;
        this.textPoin = textPoin;
        this.textRunning = textRunning;
        this.bannerPager = bannerPager;
        this.dotsContainer = dotsContainer;
        this.menu4 = menu4;
        this.menuTukarKomisi = menuTukarKomisi;
        this.menuTiketDeposit = menuTiketDeposit;
        this.menuTukarPoin = menuTukarPoin;
        this.menu409741 = menu409741;
        this.menu5157 = menu5157;
        this.menu5160 = menu5160;
        this.menu5158 = menu5158;
        this.menu6051 = menu6051;
        this.menu429981 = menu429981;
        this.menu396907 = menu396907;
        this.menu429982 = menu429982;
        this.menu120287 = menu120287;
        this.menu409544 = menu409544;
        this.menu374959 = menu374959;
        this.menu228136 = menu228136;
        this.menu230132 = menu230132;
        this.menu230127 = menu230127;
        this.menu230128 = menu230128;
        this.menu241922 = menu241922;
        this.menu96487 = menu96487;
        this.menu96488 = menu96488;
        this.menu96490 = menu96490;
        this.menu228137 = menu228137;
        this.menu96491 = menu96491;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with the parent so it gets layout parameters, but not attached; attaching is
        // left to attachToParent.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        // Binding works the same whether or not the root was attached, because every lookup starts
        // at root.
        return bind(root);
    }

    public static FragmentHomeBinding bind(View root) {
        // The root itself must be a LinearLayout, otherwise this cast throws ClassCastException.
        return new FragmentHomeBinding((LinearLayout) root,
                root.findViewById(R.id.contentLayout),
                root.findViewById(R.id.textSaldo),
                root.findViewById(R.id.textKomisi),
                root.findViewById(R.id.textPoin),
                root.findViewById(R.id.textRunning),
                root.findViewById(R.id.bannerPager),
                root.findViewById(R.id.dotsContainer),
                root.findViewById(R.id.menu4),
                root.findViewById(R.id.menuTukarKomisi),
                root.findViewById(R.id.menuTiketDeposit),
                root.findViewById(R.id.menuTukarPoin),
                root.findViewById(R.id.menu409741),
                root.findViewById(R.id.menu5157),
                root.findViewById(R.id.menu5160),
                root.findViewById(R.id.menu5158),
                root.findViewById(R.id.menu6051),
                root.findViewById(R.id.menu429981),
                root.findViewById(R.id.menu396907),
                root.findViewById(R.id.menu429982),
                root.findViewById(R.id.menu120287),
                root.findViewById(R.id.menu409544),
                root.findViewById(R.id.menu374959),
                root.findViewById(R.id.menu228136),
                root.findViewById(R.id.menu230132),
                root.findViewById(R.id.menu230127),
                root.findViewById(R.id.menu230128),
                root.findViewById(R.id.menu241922),
                root.findViewById(R.id.menu96487),
                root.findViewById(R.id.menu96488),
                root.findViewById(R.id.menu96490),
                root.findViewById(R.id.menu228137),
                root.findViewById(R.id.menu96491));
    }

    /**
     * The same view that inflate created or that bind was given.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}
