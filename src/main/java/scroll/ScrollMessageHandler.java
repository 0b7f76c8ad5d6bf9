/*
 * Routes one channel message to a ScrollApi method, chosen by the index fixed at construction. The
 * message is a list whose first item is the View and whose later items are the arguments. The
 * reply is a one-item list with the result, or whatever StorageMigrationBackup.wrapError builds
 * from any thrown error.
 */
package scroll;

import android.view.View;
import app.storage.migration.StorageMigrationBackup;
import channels.MessageChannel;
import java.util.Collections;
import java.util.List;

/**
 * Pigeon handler: 0 scrollTo, 1 scrollBy, 2 getScrollPosition, 3 setVerticalScrollBarEnabled,
 * 4 setHorizontalScrollBarEnabled, 5 setOverScrollMode, 6 setInsetListenerToSetInsetsToZero.
 */
public class ScrollMessageHandler implements MessageChannel.MessageHandler {
    private final ScrollApi api;
    /**
     * Selects the ScrollApi method; any value other than 0 to 5 falls to the default case,
     * setInsetListenerToSetInsetsToZero.
     */
    private final int index;

    public ScrollMessageHandler(ScrollApi api, int index) {
        this.api = api;
        this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onMessage(Object message, MessageChannel.Reply reply) {
        try {
            List<?> args = (List<?>) message;
            View view = (View) args.get(0);
            // Stays null for every method but getScrollPosition, so those replies are a list
            // holding one null.
            Object result = null;
            switch (index) {
                case 0:
                    // Coordinates arrive as any Number and are widened through longValue, so an
                    // Integer 10 and a Long 10 act alike.
                    api.scrollTo(view, ((Number) args.get(1)).longValue(), ((Number) args.get(2)).longValue());
                    break;
                case 1:
                    api.scrollBy(view, ((Number) args.get(1)).longValue(), ((Number) args.get(2)).longValue());
                    break;
                case 2:
                    result = api.getScrollPosition(view);
                    break;
                case 3:
                    api.setVerticalScrollBarEnabled(view, (Boolean) args.get(1));
                    break;
                case 4:
                    api.setHorizontalScrollBarEnabled(view, (Boolean) args.get(1));
                    break;
                case 5:
                    api.setOverScrollMode(view, ((Number) args.get(1)).intValue());
                    break;
                default:
                    api.setInsetListenerToSetInsetsToZero(view, (List<? extends Number>) args.get(1));
                    break;
            }
            reply.reply(Collections.singletonList(result));
        } catch (Throwable e) {
            reply.reply(StorageMigrationBackup.wrapError(e));
        }
    }
}
