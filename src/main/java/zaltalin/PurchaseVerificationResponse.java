package zaltalin;

/** The Play Developer API's purchase resource (the fields kept), read with Gson. */
public final class PurchaseVerificationResponse {
    public String kind;
    public String orderId;
    public String purchaseTimeMillis;
    public String expiryTimeMillis;
    public Integer purchaseState;
    public Integer consumptionState;
    public Integer acknowledgementState;
    public Integer paymentState;
    public Boolean autoRenewing;
    public String regionCode;
}
