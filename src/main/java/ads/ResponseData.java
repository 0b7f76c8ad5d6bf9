/*
 * Takes the response id and ad source name from the details once, at construction; the codec sends
 * both to Dart.
 */
package ads;

import admob.ResponseDetails;

/** Response info as sent to Dart. */
public final class ResponseData {
    public final String responseId;
    public final String adSourceName;

    public ResponseData(ResponseDetails details) {
        this.responseId = details.responseId;
        this.adSourceName = details.getSourceName();
    }
}
