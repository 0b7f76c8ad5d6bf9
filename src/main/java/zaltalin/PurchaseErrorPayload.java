package zaltalin;

import java.util.LinkedHashMap;
import java.util.Map;
import zaltalin.support.IapException;

/**
 * A purchase error as the module reports it (also known as iap.PurchaseError): a code
 * string such as "user-cancelled", a message, and the product it concerns if any.
 */
public class PurchaseErrorPayload extends IapException {
    public final String code;
    public final String reference;

    public PurchaseErrorPayload(String code, String message, String reference) {
        super(message);
        this.code = code;
        this.reference = reference;
    }

    /** The code. */
    public final String a() {
        return code;
    }

    public final String getCode() {
        return code;
    }

    public String getDescription() {
        return getMessage();
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("message", getMessage());
        if (reference != null) {
            map.put("productId", reference);
        }
        return map;
    }
}
