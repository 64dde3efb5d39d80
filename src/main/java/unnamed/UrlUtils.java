package unnamed;

import android.net.Uri;

import java.util.Map;

/**
 * Adds query parameters to a URL.
 */
public class UrlUtils {

    /**
     * Appends each entry as an encoded query parameter, after any the URL already has.
     */
    public static String appendQueryParams(String url, Map<String, String> params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        return builder.build().toString();
    }
}
