package codes;

import iap.PurchaseErrorCode;

public final class ErrorCodeLookup {
    private ErrorCodeLookup() {
    }

    /** The error code with this code string; an unknown string throws IllegalArgumentException. */
    public static PurchaseErrorCode fromCode(String code) {
        for (PurchaseErrorCode value : PurchaseErrorCode.values()) {
            if (value.value.equals(code)) {
                return value;
            }
        }
        throw new IllegalArgumentException("Unknown ErrorCode value: " + code);
    }
}
