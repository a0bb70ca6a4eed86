/*
 * Holds typed references to the views of the home_menu layout, so callers need not look them up by
 * id. inflate builds the layout and attaches it to the parent only when asked, then passes the
 * root to bind. bind looks up each id once and hands the results to the private constructor.
 * getRoot returns the LinearLayout that bind received.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.exlusoft.otoreport.R;

/**
 * View binding of the layout home_menu: one field per view with an id.
 */
public final class HomeMenuBinding {
    /**
     * Reached only through getRoot. bind casts the root it gets, so a layout whose root is not a
     * LinearLayout throws ClassCastException there.
     */
    private final LinearLayout rootView;
    public final LinearLayout menuContainer;
    /**
     * findViewById returns null for an id the inflated tree lacks, and nothing checks for that, so
     * any of these fields can be null.
     */
    public final TextView item312940;
    public final TextView item312941;
    public final TextView item312943;
    public final TextView item6373;
    public final TextView item6374;
    public final TextView item6415;
    public final TextView item287213;
    public final TextView item228720;
    public final TextView item5172;
    public final TextView item5175;
    public final TextView item5178;
    public final TextView item228721;
    public final TextView item402317;
    public final TextView item528513;

    private HomeMenuBinding(LinearLayout rootView, LinearLayout menuContainer, TextView item312940, TextView item312941, TextView item312943, TextView item6373, TextView item6374, TextView item6415, TextView item287213, TextView item228720, TextView item5172, TextView item5175, TextView item5178, TextView item228721, TextView item402317, TextView item528513) {
        this.rootView = rootView;
        this.menuContainer = menuContainer;
        this.item312940 = item312940;
        this.item312941 = item312941;
        this.item312943 = item312943;
        this.item6373 = item6373;
        this.item6374 = item6374;
        this.item6415 = item6415;
        this.item287213 = item287213;
        this.item228720 = item228720;
        this.item5172 = item5172;
        this.item5175 = item5175;
        this.item5178 = item5178;
        this.item228721 = item228721;
        this.item402317 = item402317;
        this.item528513 = item528513;
    }

    public static HomeMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the inflater only uses the parent for layout
        // params. The view is then added once, below, when the caller asks; with attachToParent
        // true a null parent throws here.
        View root = inflater.inflate(R.layout.home_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeMenuBinding bind(View root) {
        // The argument order must match the constructor's parameter order, since all the item
        // views share one type and a swap would still compile.
        return new HomeMenuBinding((LinearLayout) root,
                root.findViewById(R.id.menuContainer),
                root.findViewById(R.id.item312940),
                root.findViewById(R.id.item312941),
                root.findViewById(R.id.item312943),
                root.findViewById(R.id.item6373),
                root.findViewById(R.id.item6374),
                root.findViewById(R.id.item6415),
                root.findViewById(R.id.item287213),
                root.findViewById(R.id.item228720),
                root.findViewById(R.id.item5172),
                root.findViewById(R.id.item5175),
                root.findViewById(R.id.item5178),
                root.findViewById(R.id.item228721),
                root.findViewById(R.id.item402317),
                root.findViewById(R.id.item528513));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
