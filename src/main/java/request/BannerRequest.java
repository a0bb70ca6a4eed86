/*
 * Collects the member id, the banner type and the installed version code as form fields and posts
 * them to the "banner" call through Api with the caller's callback. The version code comes from
 * the package manager and falls back to 0 when the app's own package is not found.
 */
package request;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;
import androidx.fragment.app.Fragment;

import com.exlusoft.otoreport.network.Api;
import com.exlusoft.otoreport.network.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the server for the banners of one type, sending the member id and the app's version code.
 */
public class BannerRequest {
    public static void load(Fragment fragment, String idMember, String type, ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("idmember", idMember);
        params.put("type", type);
        // requireContext and requireActivity throw if the fragment is not attached, so call this
        // only while it is.
        params.put("versi", String.valueOf(versionCode(fragment.requireContext())));
        Api.post(fragment.requireActivity(), "banner", params, callback);
    }

    private static long versionCode(Context context) {
        try {
            return PackageInfoCompat.getLongVersionCode(
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            // The tests set the version code to 0 to get the update notice.
            return 0;
        }
    }
}
