package zaltalin.support;

/** Parameters of launchExternalLink (also known as ExternalLinkParams). */
public class r0_2 {
    public final BillingProgram a;
    public final String b;
    public final ExternalLinkLaunchMode c;
    public final ExternalLinkType d;
    public final String e;

    public r0_2(BillingProgram program, String externalToken, ExternalLinkLaunchMode launchMode, ExternalLinkType linkType, String linkUri) {
        this.a = program;
        this.b = externalToken;
        this.c = launchMode;
        this.d = linkType;
        this.e = linkUri;
    }
}
