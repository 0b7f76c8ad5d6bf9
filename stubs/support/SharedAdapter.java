// Stand-in for R8-merged library classes: Flutter's ScribeChannel (kind 5), SpellCheckChannel (6) and
// MouseCursorChannel (3) method handlers, and Play Billing's QueryProductDetailsParams.Builder (16).
// The channel owner's delegate is the plugin the handler serves (the Flutter view); while it is
// null the call gets no reply, as in Flutter.
package support;

import android.content.Context;
import android.os.Build;
import android.view.PointerIcon;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.view.textservice.SentenceSuggestionsInfo;
import android.view.textservice.SpellCheckerSession;
import android.view.textservice.SuggestionsInfo;
import android.view.textservice.TextInfo;
import android.view.textservice.TextServicesManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.bridge.PlatformBridge;
import channel.CallHandler;
import com.google.android.gms.internal.play_billing.s_2;
import core.CallData;
import replies.Reply;

public final class SharedAdapter implements CallHandler {
    public final int kind;
    public final Object owner;
    public Object productList;

    public SharedAdapter(int kind) {
        this.kind = kind;
        this.owner = null;
    }

    public SharedAdapter(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public SharedAdapter(int kind, boolean unused) {
        this.kind = kind;
        this.owner = null;
    }

    /**
     * This setter returns nothing, whereas Play Billing's builder method returns the builder
     * itself so that calls can be chained.
     */
    public void setProductList(List productList) {
        if (productList == null || productList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        this.productList = new s_2(productList);
    }

    @Override
    public void onMethodCall(CallData call, Reply result) {
        Object plugin = ((PlatformBridge) owner).delegate;
        if (plugin == null) {
            return;
        }
        View view = (View) plugin;
        String method = (String) call.method;
        switch (kind) {
            case 5:
                onScribeCall(view, method, result);
                break;
            case 6:
                if ("SpellCheck.initiateSpellCheck".equals(method)) {
                    List args = (List) call.arguments;
                    initiateSpellCheck(view, (String) args.get(0), (String) args.get(1), result);
                } else {
                    result.notImplemented();
                }
                break;
            default:
                if ("activateSystemCursor".equals(method)) {
                    try {
                        String cursor = (String) ((Map) call.arguments).get("kind");
                        view.setPointerIcon(PointerIcon.getSystemIcon(view.getContext(), systemCursor(cursor)));
                    } catch (Exception e) {
                        result.error("error", "Error when setting cursors: " + e.getMessage(), null);
                        return;
                    }
                    result.success(true);
                }
                break;
        }
    }

    private static void onScribeCall(View view, String method, Reply result) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        int sdk = Build.VERSION.SDK_INT;
        switch (method) {
            case "Scribe.isFeatureAvailable":
                result.success(sdk >= 34 && imm.isStylusHandwritingAvailable());
                break;
            case "Scribe.isStylusHandwritingAvailable":
                if (sdk < 34) {
                    result.error("error", "Requires API level 34 or higher.", null);
                } else {
                    result.success(imm.isStylusHandwritingAvailable());
                }
                break;
            case "Scribe.startStylusHandwriting":
                if (sdk < 33) {
                    result.error("error", "Requires API level 33 or higher.", null);
                } else {
                    imm.startStylusHandwriting(view);
                    result.success(null);
                }
                break;
            default:
                result.notImplemented();
        }
    }

    // Replies with one {startIndex, endIndex, suggestions} map per misspelled word.
    private static void initiateSpellCheck(View view, String localeTag, String text, Reply result) {
        // No request is tracked here, so overlapping calls each open their own session and get
        // their own reply, whereas Flutter's plugin answers a call made while another is pending
        // with an error.
        TextServicesManager tsm = (TextServicesManager) view.getContext().getSystemService(Context.TEXT_SERVICES_MANAGER_SERVICE);
        // The tag goes straight to Locale.forLanguageTag, so a tag written with "_", such as
        // "en_US", is ill-formed and gives an empty locale here, whereas Flutter's plugin first
        // turns "_" into "-".
        Locale locale = Locale.forLanguageTag(localeTag);
        SpellCheckerSession[] session = new SpellCheckerSession[1];
        session[0] = tsm == null ? null : tsm.newSpellCheckerSession(null, locale, new SpellCheckerSession.SpellCheckerSessionListener() {
            @Override
            public void onGetSuggestions(SuggestionsInfo[] results) {
            }

            @Override
            public void onGetSentenceSuggestions(SentenceSuggestionsInfo[] results) {
                ArrayList<HashMap<String, Object>> spans = new ArrayList<>();
                if (results != null && results.length > 0) {
                    SentenceSuggestionsInfo info = results[0];
                    for (int i = 0; info != null && i < info.getSuggestionsCount(); i++) {
                        SuggestionsInfo suggestions = info.getSuggestionsInfoAt(i);
                        int count = suggestions.getSuggestionsCount();
                        if (count <= 0) {
                            continue;
                        }
                        ArrayList<String> words = new ArrayList<>();
                        for (int j = 0; j < count; j++) {
                            words.add(suggestions.getSuggestionAt(j));
                        }
                        HashMap<String, Object> span = new HashMap<>();
                        int start = info.getOffsetAt(i);
                        span.put("startIndex", start);
                        span.put("endIndex", start + info.getLengthAt(i) - 1);
                        span.put("suggestions", words);
                        spans.add(span);
                    }
                }
                // The session is closed after every reply here, while Flutter's plugin keeps its
                // spell checker session open between requests.
                session[0].close();
                result.success(spans);
            }
        }, true);
        if (session[0] == null) {
            result.error("error", "No spell checker is available.", null);
            return;
        }
        session[0].getSentenceSuggestions(new TextInfo[]{new TextInfo(text)}, 5);
    }

    // Flutter's mouse cursor names to platform pointer icon types; unknown names get the arrow.
    private static int systemCursor(String name) {
        switch (name == null ? "" : name) {
            case "alias": return PointerIcon.TYPE_ALIAS;
            case "allScroll": case "move": return PointerIcon.TYPE_ALL_SCROLL;
            case "cell": return PointerIcon.TYPE_CELL;
            case "click": return PointerIcon.TYPE_HAND;
            case "contextMenu": return PointerIcon.TYPE_CONTEXT_MENU;
            case "copy": return PointerIcon.TYPE_COPY;
            case "forbidden": case "noDrop": return PointerIcon.TYPE_NO_DROP;
            case "grab": return PointerIcon.TYPE_GRAB;
            case "grabbing": return PointerIcon.TYPE_GRABBING;
            case "help": return PointerIcon.TYPE_HELP;
            case "none": return PointerIcon.TYPE_NULL;
            case "precise": return PointerIcon.TYPE_CROSSHAIR;
            case "text": return PointerIcon.TYPE_TEXT;
            case "verticalText": return PointerIcon.TYPE_VERTICAL_TEXT;
            case "wait": return PointerIcon.TYPE_WAIT;
            case "zoomIn": return PointerIcon.TYPE_ZOOM_IN;
            case "zoomOut": return PointerIcon.TYPE_ZOOM_OUT;
            case "resizeColumn": case "resizeLeft": case "resizeRight": case "resizeLeftRight":
                return PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW;
            case "resizeRow": case "resizeUp": case "resizeDown": case "resizeUpDown":
                return PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW;
            case "resizeUpLeft": case "resizeDownRight": case "resizeUpLeftDownRight":
                return PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW;
            case "resizeUpRight": case "resizeDownLeft": case "resizeUpRightDownLeft":
                return PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW;
            default: return PointerIcon.TYPE_ARROW;
        }
    }
}
