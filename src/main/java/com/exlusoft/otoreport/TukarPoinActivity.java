/*
 * Posts the stored idmember to hadiah and turns the 0101 array of the answer into a list of string
 * maps. PrizeListAdapter then shows that list in a plain ListView, and only the five KEYS are
 * copied from each row.
 */
package com.exlusoft.otoreport;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ListView;

import androidx.preference.PreferenceManager;

import app.menu.PrizeListAdapter;

import com.exlusoft.otoreport.network.Api;
import com.exlusoft.otoreport.network.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Lists the prizes that points can be exchanged for, as the server sends them.
 */
public class TukarPoinActivity extends Activity {
    private static final String[] KEYS = {"iddata", "kode", "nama", "poin", "gambar"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        setContentView(list);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        Map<String, String> params = new HashMap<>();
        // With no stored member, the request goes out with an empty idmember.
        params.put("idmember", preferences.getString("idmember", ""));
        Api.post(this, "hadiah", params, new ResponseCallback() {
            @Override
            public void onSuccess(JSONObject jo) {
                Api.stopLoading();
                JSONArray rows = jo.optJSONArray("0101");
                ArrayList<HashMap<String, String>> prizes = new ArrayList<>();
                // A missing or non-array 0101 ends the loop at once, so the list gets an empty
                // adapter.
                for (int i = 0; rows != null && i < rows.length(); i++) {
                    JSONObject row = rows.optJSONObject(i);
                    HashMap<String, String> prize = new HashMap<>();
                    for (String key : KEYS) {
                        // optString gives an empty string for any key the row lacks.
                        prize.put(key, row.optString(key));
                    }
                    prizes.add(prize);
                }
                list.setAdapter(new PrizeListAdapter(TukarPoinActivity.this, prizes));
            }

            @Override
            public void onError(String s) {
                // On error no adapter is set, so the list stays empty.
                Api.stopLoading();
            }
        });
    }
}
