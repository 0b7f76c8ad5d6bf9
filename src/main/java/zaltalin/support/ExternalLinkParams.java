package zaltalin.support;

/** Another name of r0_2. */
public final class ExternalLinkParams extends r0_2 {
    public ExternalLinkParams(BillingProgram program, String externalToken, ExternalLinkLaunchMode launchMode, ExternalLinkType linkType, String linkUri) {
        super(program, externalToken, launchMode, linkType, linkUri);
    }
}
