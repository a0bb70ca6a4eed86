package com.exlusoft.otoreport.network;

import org.json.JSONObject;

/**
 * The outcome of an {@link Api} request, delivered on the main thread.
 */
public interface ResponseCallback {
    void onSuccess(JSONObject jo);

    void onError(String s);
}
