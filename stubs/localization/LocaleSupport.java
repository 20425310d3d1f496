// Stand-in for the compat library's check for platform per-app locales.
package localization;

import android.os.Build;

public final class LocaleSupport {
    public static boolean isPlatformSupported() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
