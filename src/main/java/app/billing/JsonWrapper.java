/*
 * Stores the given JSONObject as it is, without copying or parsing.
 */
package app.billing;

import org.json.JSONObject;

public final class JsonWrapper {
    public final JSONObject json;

    public JsonWrapper(JSONObject json) {
        this.json = json;
    }
}
