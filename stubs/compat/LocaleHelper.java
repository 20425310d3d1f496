// Stand-in for the compat library's reader of the app's stored locale tags.
package compat;

import android.content.Context;

public final class LocaleHelper {
    public static final String PREFS = "app_locales";
    public static final String KEY = "locale_tags";

    /**
     * This stub reads shared preferences, while appcompat's helper parses a stored XML file.
     */
    public static String readLocales(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "");
    }
}
