/*
 * Passes its map straight to the vh1 constructor and adds nothing.
 */
package app.core;

import ads_mobile_sdk.vh1;

import java.util.Map;

public final class MapBackedWrapper extends vh1 {
    public MapBackedWrapper(Map map) {
        super(map);
    }
}
