// Stand-in for the compat library's activity delegate and its locale calls.
package compat;

import android.app.LocaleManager;
import android.content.Context;
import android.os.LocaleList;

import collection.WeakRefList;
import localization.LocaleListHolder;

import java.lang.ref.WeakReference;

public class UiDelegate {
    public static final WeakRefList<WeakReference<UiDelegate>> activeDelegates = new WeakRefList<>();
    public static volatile LocaleListHolder requestedLocales;
    public static volatile boolean localesSynced;

    private final Context context;

    public UiDelegate(Context context) {
        this.context = context;
    }

    public Context getDelegateContext() {
        return context;
    }

    public static final class LocaleManagerCalls {
        public static LocaleList getLocales(Object localeManager) {
            return ((LocaleManager) localeManager).getApplicationLocales();
        }

        public static void setLocales(Object localeManager, LocaleList locales) {
            ((LocaleManager) localeManager).setApplicationLocales(locales);
        }
    }

    public static final class LocaleListCalls {
        public static LocaleList forTags(String tags) {
            return LocaleList.forLanguageTags(tags);
        }
    }
}
