/*
 * post shows a shared ProgressDialog, runs request on a worker thread, and hands the parsed JSON
 * or the exception text to the callback on the main thread. The callback must call stopLoading,
 * because post never hides the dialog.
 */
package com.exlusoft.otoreport.network;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import com.exlusoft.otoreport.library.setting;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts form requests to the server at setting.baseUrl. A loading indicator shows while a request
 * runs; the callback gets the JSON answer or the error and hides it with stopLoading.
 */
public class Api {
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * One dialog shared by overlapping requests; the first stopLoading hides it for all of them.
     */
    private static ProgressDialog loading;

    public static void post(Activity activity, String path, Map<String, String> params,
                            ResponseCallback callback) {
        if (loading == null || !loading.isShowing()) {
            loading = ProgressDialog.show(activity, null, "Memuat...");
        }
        Handler main = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            try {
                // A body that is not a JSON object throws here and reaches onError in the same way
                // as a network failure.
                JSONObject jo = new JSONObject(request(path, params));
                main.post(() -> callback.onSuccess(jo));
            } catch (Exception e) {
                main.post(() -> callback.onError(e.toString()));
            }
        });
    }

    public static void stopLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    private static String request(String path, Map<String, String> params) throws Exception {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> p : params.entrySet()) {
            // Pairs are joined with & and URL-encoded as UTF-8, in the map's iteration order. For
            // example, idmember=A 1 becomes idmember=A+1.
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(p.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(p.getValue(), "UTF-8"));
        }
        HttpURLConnection con = (HttpURLConnection) new URL(setting.baseUrl + path).openConnection();
        // Ten seconds each for connecting and for each read.
        con.setConnectTimeout(10000);
        con.setReadTimeout(10000);
        con.setRequestMethod("POST");
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = con.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 becomes an exception text, such as HTTP 500, for onError.
        if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new Exception("HTTP " + con.getResponseCode());
        }
        try (InputStream in = con.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
            return body.toString("UTF-8");
        } finally {
            // Runs whether reading succeeds or throws.
            con.disconnect();
        }
    }
}
