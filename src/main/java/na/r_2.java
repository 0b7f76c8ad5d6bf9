package na;

/** Another name of zaltalin.DeveloperProvidedEvent. */
public class r_2 extends zaltalin.DeveloperProvidedEvent {
    public r_2(String externalTransactionToken) {
        super(externalTransactionToken);
    }
}
