// Stand-in for Flutter's LocalizationPlugin (Flutter engine embedding).
package localization;

import android.content.Context;
import java.util.Locale;

public class Localizer {
    public final Context context;

    public Localizer(Context context) {
        this.context = context;
    }

    /** Parses a BCP 47 tag as Flutter sends it ("en-US", "zh-Hans-CN"; "_" also accepted). */
    public static Locale parseLocale(String localeTag) {
        return Locale.forLanguageTag(localeTag.replace('_', '-'));
    }
}
