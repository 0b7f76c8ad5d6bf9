package zaltalin.support;

/** Result of isBillingProgramAvailable. */
public final class BillingProgramAvailability {
    public final BillingProgram billingProgram;
    /** The choice screen Play shows for the program: set for an available BillingChoice program. */
    public final BillingProgram choiceScreenType;
    public final boolean isAvailable;
    public final boolean isExternalLinkAvailable;

    public BillingProgramAvailability(BillingProgram billingProgram, boolean isAvailable) {
        this.billingProgram = billingProgram;
        this.isAvailable = isAvailable;
        this.choiceScreenType = isAvailable && billingProgram == BillingProgram.BillingChoice ? billingProgram : null;
        this.isExternalLinkAvailable = isAvailable && (billingProgram == BillingProgram.ExternalOffer
                || billingProgram == BillingProgram.ExternalContentLink || billingProgram == BillingProgram.ExternalPayments);
    }
}
