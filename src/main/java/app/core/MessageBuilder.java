/*
 * xs0 builder over a zs0 message, adding no members.
 */
package app.core;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class MessageBuilder extends xs0 {
    public MessageBuilder(zs0 message) {
        super(message);
    }
}
