/*
 * Turns the ad event values into string-keyed maps before the base codec writes them: LoadError,
 * ResponseData, ShowError and RewardEntry each get their own keys, and any other value goes to the
 * base codec unchanged. LinkedHashMap keeps the keys in the order they are put.
 */
package ads;

import java.io.ByteArrayOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import channels.BinaryCodec;

/** Standard codec that also writes the ad event values, as maps. */
public final class AdMessageCodec extends BinaryCodec {
    @Override
    protected void writeValue(ByteArrayOutputStream stream, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        if (value instanceof LoadError) {
            LoadError error = (LoadError) value;
            map.put("code", error.code.value);
            // The domain is one fixed string for every load error; it is not read from the error.
            map.put("domain", "com.google.android.gms.ads");
            map.put("message", error.message);
            // A present responseInfo is wrapped as ResponseData, the same shape the next branch
            // maps; a null one stays null.
            map.put("responseInfo", error.responseInfo == null ? null : new ResponseData(error.responseInfo));
        } else if (value instanceof ResponseData) {
            map.put("responseId", ((ResponseData) value).responseId);
            map.put("adSourceName", ((ResponseData) value).adSourceName);
        } else if (value instanceof ShowError) {
            ShowError error = (ShowError) value;
            map.put("code", error.code);
            map.put("domain", error.domain);
            map.put("message", error.message);
        } else if (value instanceof RewardEntry) {
            map.put("amount", ((RewardEntry) value).amount);
            map.put("type", ((RewardEntry) value).type);
        } else {
            super.writeValue(stream, value);
            return;
        }
        super.writeValue(stream, map);
    }
}
