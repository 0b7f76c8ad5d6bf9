// Stand-in for Flutter's LocalizationChannel (Flutter engine embedding): "flutter/localization".
package localization;

import app.bridge.PlatformBridge;
import channel.CallChannel;
import channel.Messenger;
import channels.JsonCallCodec;
import java.util.Map;

public class LocalizationChannel {
    /** "Localization.getStringResource" {key, locale?} answers the localizer's string (null when unknown). */
    public LocalizationChannel(Messenger messenger, PlatformBridge localizer) {
        new CallChannel(messenger, "flutter/localization", JsonCallCodec.instance).setHandler((call, result) -> {
            if (!"Localization.getStringResource".equals(call.method)) {
                result.notImplemented();
                return;
            }
            Map<?, ?> args = (Map<?, ?>) call.arguments;
            result.success(localizer.getLocalizedString((String) args.get("key"), (String) args.get("locale")));
        });
    }
}
