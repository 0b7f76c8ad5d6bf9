/*
 * Answers SslCertificateApi requests over Pigeon. The first message argument is cast to the
 * certificate, the index chosen at construction selects which getter runs, and its value, which
 * may be null, is sent back as a one-element list. A message that is not a list or holds no
 * certificate throws and is answered through StorageMigrationBackup.wrapError.
 */
package webview;

import android.net.http.SslCertificate;
import app.storage.migration.StorageMigrationBackup;
import channels.MessageChannel;
import java.util.Collections;
import java.util.List;

/** Pigeon handler: 0 getIssuedBy, 1 getIssuedTo, 2 getValidNotAfterMsSinceEpoch, 3 getValidNotBeforeMsSinceEpoch, 4 getX509Certificate. */
public class SslCertificateMessageHandler implements MessageChannel.MessageHandler {
    private final SslCertificateApi api;
    private final int index;

    public SslCertificateMessageHandler(SslCertificateApi api, int index) {
        this.api = api;
        this.index = index;
    }

    @Override
    public void onMessage(Object message, MessageChannel.Reply reply) {
        try {
            SslCertificate certificate = (SslCertificate) ((List<?>) message).get(0);
            Object result;
            switch (index) {
                case 0:
                    result = api.getIssuedBy(certificate);
                    break;
                case 1:
                    result = api.getIssuedTo(certificate);
                    break;
                case 2:
                    result = api.getValidNotAfterMsSinceEpoch(certificate);
                    break;
                case 3:
                    result = api.getValidNotBeforeMsSinceEpoch(certificate);
                    break;
                // Index 4 and any other unmatched index fall through to the X509 getter, so a
                // handler built with index 9 behaves like index 4.
                default:
                    result = api.getX509Certificate(certificate);
                    break;
            }
            reply.reply(Collections.singletonList(result));
        } catch (Throwable e) {
            reply.reply(StorageMigrationBackup.wrapError(e));
        }
    }
}
