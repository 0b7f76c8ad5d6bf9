/*
 * Holds the five arguments of one external-link launch in fields a to e, in constructor order:
 * program, external token, launch mode, link type and link URI. ExternalLinkCall reads only e from
 * it.
 */
package zaltalin.support;

/** Parameters of launchExternalLink. */
public class ExternalLinkParams {
    public final BillingProgram a;
    public final String b;
    public final ExternalLinkLaunchMode c;
    public final ExternalLinkType d;
    public final String e;

    public ExternalLinkParams(BillingProgram program, String externalToken, ExternalLinkLaunchMode launchMode, ExternalLinkType linkType, String linkUri) {
        this.a = program;
        this.b = externalToken;
        this.c = launchMode;
        this.d = linkType;
        this.e = linkUri;
    }
}
