/*
 * A read-only view over the member JSONObject. Every string getter goes through text, so none of
 * them throws on an empty session.
 */
package com.exlusoft.otoreport.library;

import org.json.JSONObject;

/**
 * The member's data as the server sends it. String getters return "" for a missing field; only
 * the id member of an empty session is null.
 */
public class AppSession {
    private final JSONObject data;

    public AppSession() {
        this(null);
    }

    public AppSession(JSONObject data) {
        this.data = data;
    }

    private String text(String key) {
        // For example, with {"nama":"A"}, getNama gives A and getSaldo gives an empty string.
        return data == null ? "" : data.optString(key, "");
    }

    public String getIdMember() {
        // Tells no data (null) apart from data without idmember (empty string).
        return data == null ? null : text("idmember");
    }

    public String getLevel() {
        return text("level");
    }

    public String getNama() {
        return text("nama");
    }

    public String getSaldo() {
        return text("saldo");
    }

    public String getKomisi() {
        return text("komisi");
    }

    public String getPoin() {
        return text("poin");
    }

    public String getRunningText() {
        return text("runningtext");
    }

    public String getSaldoEwallet() {
        return text("saldoewallet");
    }

    public String getSaldoEwallet2() {
        return text("saldoewallet2");
    }

    public String getSaldoEwallet3() {
        return text("saldoewallet3");
    }

    public String getSaldoEwallet4() {
        return text("saldoewallet4");
    }

    public String getSaldoEwallet5() {
        return text("saldoewallet5");
    }

    public boolean isSaldoToggleable() {
        // False for an empty session or a missing field.
        return data != null && data.optBoolean("saldotoggle");
    }
}
