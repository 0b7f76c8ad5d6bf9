package zaltalin.support;

import java.util.List;

/** Another name of zaltalin.UserChoiceEvent. */
public class l5_2 extends zaltalin.UserChoiceEvent {
    public l5_2(String externalTransactionToken, String originalExternalTransactionId, List<String> products) {
        super(externalTransactionToken, originalExternalTransactionId, products);
    }
}
