// Stand-in for Play Billing's BillingClient (obfuscated name): talks to the in-process PlayService stand-in.
// Query callbacks answer at once on the calling thread; a purchase flow's outcome arrives later on the main looper.
package h3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import app.billing.BillingResult;
import app.billing.CountryInfo;
import app.billing.PurchaseListener;
import app.billing.PurchaseRecord;
import app.billing.PurchasesHistoryListener;
import app.billing.PurchasesUpdateListener;
import app.billing3.CacheKey;
import app.bridge.PlatformBridge;
import com.android.billingclient.api.BillingClientStateListener;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import purchase.PurchaseInfo;

public class f_2 extends store.StoreClient {
    private final PurchasesUpdateListener updates;
    private volatile BillingClientStateListener stateListener;
    private volatile boolean ready;

    /** Gets the token and products when the user picks alternative billing (user choice billing). */
    public BiConsumer<String, List<String>> userChoiceListener;
    /** Gets the token when the user picks the developer's billing (developer billing option). */
    public Consumer<String> developerBillingListener;

    public f_2(Context context, PurchasesUpdateListener updates) {
        this.updates = updates;
    }

    /**
     * Setup finishes synchronously here, always with OK, before startConnection returns; Play
     * Billing binds to the Play Store service and reports the outcome later, which can be an error
     * such as BILLING_UNAVAILABLE.
     */
    public void startConnection(BillingClientStateListener listener) {
        stateListener = listener;
        ready = true;
        PlayService.connected.add(this);
        listener.onBillingSetupFinished(PlayService.result(PlayService.OK, ""));
    }

    public void endConnection() {
        ready = false;
        PlayService.connected.remove(this);
    }

    void dropConnection() {
        ready = false;
        PlayService.connected.remove(this);
        BillingClientStateListener listener = stateListener;
        if (listener != null) {
            listener.onBillingServiceDisconnected();
        }
    }

    public boolean isReady() {
        return ready;
    }

    /** isReady under its obfuscated name. */
    public boolean I() {
        return ready;
    }

    private BillingResult notReady() {
        return PlayService.result(PlayService.SERVICE_DISCONNECTED, "Billing service is not connected");
    }

    /** queryProductDetailsAsync: params.delegate is the product list (CacheKey id/type pairs). */
    public void e(PlatformBridge params, PurchaseListener listener) {
        if (!ready) {
            listener.onPurchaseResult(notReady(), new PurchaseInfo(null, null));
            return;
        }
        List found = new ArrayList();
        List unfetched = new ArrayList();
        for (Object item : (List) params.delegate) {
            CacheKey key = (CacheKey) item;
            PurchaseRecord details = PlayService.catalogue.get(key.productId + "/" + key.productType);
            if (details != null) {
                found.add(details);
            } else {
                unfetched.add(key.productId);
            }
        }
        listener.onPurchaseResult(PlayService.result(PlayService.OK, ""), new PurchaseInfo(found, unfetched));
    }

    public void queryPurchasesAsync(String productType, PurchasesHistoryListener listener) {
        if (!ready) {
            listener.onPurchaseHistory(notReady(), new ArrayList());
            return;
        }
        listener.onPurchaseHistory(PlayService.result(PlayService.OK, ""), PlayService.purchases("type", productType));
    }

    public void acknowledgePurchase(d3.f_2 params, Consumer<BillingResult> listener) {
        if (!ready) {
            listener.accept(notReady());
            return;
        }
        int code = PlayService.acknowledge(params.b);
        listener.accept(PlayService.result(code, code == 0 ? "" : "Item not owned"));
    }

    public void consumeAsync(app.billing.t_2 params, BiConsumer<BillingResult, String> listener) {
        if (!ready) {
            listener.accept(notReady(), params.a);
            return;
        }
        int code = PlayService.consume(params.a);
        listener.accept(PlayService.result(code, code == 0 ? "" : "Item not owned"), params.a);
    }

    public void getBillingConfigAsync(BiConsumer<BillingResult, CountryInfo> listener) {
        if (!ready) {
            listener.accept(notReady(), null);
            return;
        }
        listener.accept(PlayService.result(PlayService.OK, ""), new CountryInfo(PlayService.countryCode, 0));
    }

    /**
     * Starts the purchase screen. The stand-in user does not pay: the flow starts (OK) and then ends
     * with USER_CANCELED through the purchases-updated listener, unless a test set PlayService.payNextFlow,
     * or set PlayService.nextChoice to a billing the flow offers (then that choice's listener is told instead).
     */
    public BillingResult launchBillingFlow(Activity activity, String productId, String productType, boolean alternativeOffered, boolean developerOffered) {
        if (!ready) {
            return notReady();
        }
        if (activity == null) {
            return PlayService.result(PlayService.DEVELOPER_ERROR, "Activity is required");
        }
        if (PlayService.catalogue.get(productId + "/" + productType) == null) {
            return PlayService.result(PlayService.ITEM_UNAVAILABLE, "Item unavailable: " + productId);
        }
        String choice = PlayService.nextChoice;
        if (alternativeOffered && "alternative".equals(choice) || developerOffered && "developer".equals(choice)) {
            PlayService.nextChoice = null;
            String external = "external-" + choice + "-" + productId;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (choice.equals("developer")) {
                    developerBillingListener.accept(external);
                } else {
                    userChoiceListener.accept(external, List.of(productId));
                }
            });
            return PlayService.result(PlayService.OK, "");
        }
        String token = PlayService.payNextFlow ? PlayService.addPurchase(productId, productType) : null;
        PlayService.payNextFlow = false;
        new Handler(Looper.getMainLooper()).post(() -> updates.onPurchasesUpdated(token == null
                ? PlayService.result(PlayService.USER_CANCELED, "User canceled") : PlayService.result(PlayService.OK, ""),
                token == null ? null : PlayService.purchases("purchaseToken", token)));
        return PlayService.result(PlayService.OK, "");
    }

    /** isBillingProgramAvailableAsync: OK when the catalogue enables the program, else BILLING_UNAVAILABLE. */
    public void isBillingProgramAvailableAsync(int program, Consumer<BillingResult> listener) {
        if (!ready) {
            listener.accept(notReady());
            return;
        }
        boolean available = PlayService.availablePrograms.contains(program);
        listener.accept(PlayService.result(available ? PlayService.OK : PlayService.BILLING_UNAVAILABLE,
                available ? "" : "Billing program not available"));
    }

    /** createBillingProgramReportingDetailsAsync: a token for an available program. */
    public void createBillingProgramReportingDetailsAsync(int program, Integer type, BiConsumer<BillingResult, String> listener) {
        isBillingProgramAvailableAsync(program, result -> listener.accept(result,
                result.responseCode == 0 ? "external-token-" + program + (type == null ? "" : "-" + type) : null));
    }

    public void launchExternalLink(Activity activity, int program, int launchMode, int linkType, String linkUri, Consumer<BillingResult> listener) {
        // No link is opened in this stub: the listener hears only whether the program is
        // available, whereas Play Billing launches the link.
        isBillingProgramAvailableAsync(program, listener);
    }

    public void showBillingProgramInformationDialog(Activity activity, int program, Consumer<BillingResult> listener) {
        // No dialog is shown in this stub: the listener hears only the program's availability,
        // whereas Play Billing shows the information dialog.
        isBillingProgramAvailableAsync(program, listener);
    }
}
