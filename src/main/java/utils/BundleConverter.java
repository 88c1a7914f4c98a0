package utils;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/** Keeps a map of strings in a Bundle (e.g. saved state) and reads it back. */
public final class BundleConverter {
    private BundleConverter() {
    }

    public static Bundle toBundle(Map<String, String> map) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }

    public static Map<String, String> toMap(Bundle bundle) {
        Map<String, String> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            map.put(key, bundle.getString(key));
        }
        return map;
    }
}
