/*
 * Dispatches one Pigeon channel's messages to ClientCertRequestApi. The index fixed at
 * construction picks the operation, and the first message argument is always the request. Success
 * replies with a one-element list holding null. Any throwable, including a ClassCastException from
 * a malformed message, is caught and sent back as the wrapped error reply instead of escaping
 * onMessage.
 */
package webview;

import android.webkit.ClientCertRequest;
import app.storage.migration.StorageMigrationBackup;
import channels.MessageChannel;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.List;

/** Pigeon handler: 0 cancel, 1 ignore, 2 proceed(privateKey, chain). */
public class ClientCertRequestHandler implements MessageChannel.MessageHandler {
    private final ClientCertRequestApi api;
    private final int index;

    public ClientCertRequestHandler(ClientCertRequestApi api, int index) {
        this.api = api;
        this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onMessage(Object message, MessageChannel.Reply reply) {
        try {
            List<?> args = (List<?>) message;
            ClientCertRequest request = (ClientCertRequest) args.get(0);
            if (index == 0) {
                api.cancel(request);
            } else if (index == 1) {
                api.ignore(request);
            } else {
                // Every index other than 0 and 1 lands here, reading the private key at position 1
                // and the chain at position 2.
                api.proceed(request, (PrivateKey) args.get(1), (List<X509Certificate>) args.get(2));
            }
            reply.reply(Collections.singletonList(null));
        } catch (Throwable e) {
            reply.reply(StorageMigrationBackup.wrapError(e));
        }
    }
}
