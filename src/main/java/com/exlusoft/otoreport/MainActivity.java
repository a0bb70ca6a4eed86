/*
 * Reads the stored member, adds the home and menu fragments, fetches the member from the server
 * and passes the result to the user and level view models. It observes the saldo view model's
 * hidden flag, so each toggle rebuilds the session with the balance either masked or shown.
 * Side-menu picks go into the menu view model as action strings.
 */
package com.exlusoft.otoreport;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import app.menu.HomeFragment;
import app.menu.HomeMenuFragment;
import app.menu.LevelViewModel;
import app.menu.MenuViewModel;
import app.menu.SaldoViewModel;
import app.menu.UserViewModel;

import com.exlusoft.otoreport.library.AppSession;
import com.exlusoft.otoreport.network.Api;
import com.exlusoft.otoreport.network.ResponseCallback;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The start. Shows the home and menu screens for the member that the login stored in the default
 * preferences ("idmember", "level"), loads that member's data from the server and offers the side
 * menu. Sent "keluar" it ends; sent "logout" it forgets the stored member first.
 */
public class MainActivity extends FragmentActivity {
    /**
     * Index i of this array is both the id and the order of the ith side-menu item. The sidemenu
     * string array must hold at least this many labels.
     */
    private static final String[] SIDE_MENU = {"sidemenu2494", "sidemenu28376", "sidemenu787", "sidemenu35730"};

    private UserViewModel userViewModel;
    private LevelViewModel levelViewModel;
    private SaldoViewModel saldoViewModel;
    private MenuViewModel menuViewModel;
    private JSONObject member;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Handled before setContentView, so a closing intent never shows or loads anything.
        if (intent.getBooleanExtra("keluar", false)) {
            finish();
            return;
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        if (intent.getBooleanExtra("logout", false)) {
            // Removed before the reads below, so after logout idMember is empty and no member is
            // loaded.
            preferences.edit().remove("idmember").remove("level").apply();
        }
        String idMember = preferences.getString("idmember", "");
        String level = preferences.getString("level", "");
        setContentView(R.layout.activity_main);

        ViewModelProvider provider = new ViewModelProvider(this);
        userViewModel = provider.get(UserViewModel.class);
        levelViewModel = provider.get(LevelViewModel.class);
        saldoViewModel = provider.get(SaldoViewModel.class);
        menuViewModel = provider.get(MenuViewModel.class);

        // On recreation the fragment manager restores both fragments itself, and adding them again
        // would stack duplicates. commitNow attaches them before onCreate continues.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.home, HomeFragment.newInstance(0, idMember, level))
                    .add(R.id.menu, HomeMenuFragment.newInstance(1, idMember, level))
                    .commitNow();
        }
        // Also fires once with the initial false when the activity starts; at that point
        // showMember returns early because member is still null.
        saldoViewModel.getHidden().observe(this, hidden -> showMember());
        if (!idMember.isEmpty()) {
            loadMember(idMember);
        }
    }

    private void loadMember(String idMember) {
        Map<String, String> params = new HashMap<>();
        params.put("idmember", idMember);
        Api.post(this, "member", params, new ResponseCallback() {
            @Override
            public void onSuccess(JSONObject jo) {
                Api.stopLoading();
                // member is stored from 0101 only when the 0001 field equals 00. Any other answer
                // leaves both screens as they are.
                if ("00".equals(jo.optString("0001"))) {
                    member = jo.optJSONObject("0101");
                    showMember();
                }
            }

            @Override
            public void onError(String s) {
                Api.stopLoading();
            }
        });
    }

    /**
     * Hands the member's session to both screens, with the balance masked while it is hidden.
     */
    private void showMember() {
        if (member == null) return;
        AppSession session = new AppSession(member);
        if (saldoViewModel.getHidden().getValue()) {
            try {
                // Masks a copy made by reparsing the JSON text, so member itself keeps the real
                // saldo for the next toggle back.
                session = new AppSession(new JSONObject(member.toString()).put("saldo", "******"));
            } catch (Exception e) {
                return;
            }
        }
        userViewModel.setUserData(session);
        levelViewModel.setSession(session);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        String[] labels = getResources().getStringArray(R.array.sidemenu);
        for (int i = 0; i < SIDE_MENU.length; i++) {
            menu.add(Menu.NONE, i, i, labels[i]);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item id is the array index given in onCreateOptionsMenu; for example, id 2 sends
        // sidemenu787.
        menuViewModel.setAction(SIDE_MENU[item.getItemId()]);
        return true;
    }
}
