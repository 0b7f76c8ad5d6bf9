// Stand-in for Crashlytics' SettingsJsonTransform (firebase-crashlytics, Google Maven only).
package app.settings;

import org.json.JSONException;
import org.json.JSONObject;

import app.flags.FlagValues;

public interface SettingsParser {
    RemoteSettings parseSettings(FlagValues config, JSONObject root) throws JSONException;
}
