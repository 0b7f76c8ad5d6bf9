/*
 * Builder over a z5_2 message with one setter, which stores the value's number and then ORs 8 into
 * the int read by z5_2.o.
 */
package app.core;

import ads_mobile_sdk.x5_2;
import ads_mobile_sdk.xs0;
import ads_mobile_sdk.z5_2;
import ads_mobile_sdk.zs0;

public final class NumberFieldWriter extends xs0 {
    public NumberFieldWriter(zs0 message) {
        super(message);
    }

    public final void setNumber(x5_2 value) {
        b();
        z5_2 instance = (z5_2) this.b_3;
        z5_2.t(value.getNumber(), instance);
        z5_2.p(z5_2.o(instance) | 8, instance);
    }
}
