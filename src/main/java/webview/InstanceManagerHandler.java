/*
 * Serves the two instance-manager channels: index 0 removes the identifier given as the first
 * argument, and any other index clears all entries. Both reply with a one-element null list. An
 * identifier that is not present is not an error, and a bad argument comes back as the wrapped
 * error.
 */
package webview;

import app.storage.migration.StorageMigrationBackup;
import channels.MessageChannel;
import java.util.Collections;
import java.util.List;

/** Pigeon handler: 0 = removeStrongReference(identifier), 1 = clear(). */
public class InstanceManagerHandler implements MessageChannel.MessageHandler {
    private final InstanceManager manager;
    private final int index;

    public InstanceManagerHandler(InstanceManager manager, int index) {
        this.manager = manager;
        this.index = index;
    }

    @Override
    public void onMessage(Object message, MessageChannel.Reply reply) {
        try {
            if (index == 0) {
                List<?> args = (List<?>) message;
                manager.remove(((Number) args.get(0)).longValue());
            } else {
                manager.clear();
            }
            reply.reply(Collections.singletonList(null));
        } catch (Throwable e) {
            reply.reply(StorageMigrationBackup.wrapError(e));
        }
    }
}
