/*
 * Builder with one setter that ORs 524288 into the int read by id.o and then stores the long
 * through id.c0, in that order.
 */
package app.core;

import ads_mobile_sdk.id;
import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class TimestampWriter extends xs0 {
    public TimestampWriter(zs0 message) {
        super(message);
    }

    public final void setTimestamp(long j) {
        b();
        id instance = (id) this.b_3;
        id.D(instance, id.o(instance) | 524288);
        id.c0(instance, j);
    }
}
