/*
 * Three link types, each paired with a kebab-case value; parse maps a string back to its type.
 */
package zaltalin.support;

public enum ExternalLinkType {
    Unspecified("unspecified"), LinkToDigitalContentOffer("link-to-digital-content-offer"), LinkToAppDownload("link-to-app-download");

    public final String value;

    ExternalLinkType(String value) {
        this.value = value;
    }

    /** Accepts the PascalCase, kebab-case and UPPER_SNAKE_CASE names, as the other IAP enum parsers do. */
    public static ExternalLinkType parse(String key) {
        for (ExternalLinkType type : values()) {
            // For example LinkToAppDownload, link-to-app-download and LINK_TO_APP_DOWNLOAD all
            // give LinkToAppDownload, while a null or unmatched key falls through to the
            // exception.
            if (type.name().equals(key) || type.value.equals(key) || type.value.replace('-', '_').toUpperCase().equals(key)) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown ExternalLinkTypeAndroid value: " + key);
    }
}
