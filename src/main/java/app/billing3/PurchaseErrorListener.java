/*
 * Turns a purchase-error callback into a PurchaseErrorInfo and resumes the waiting ResumeOnce with
 * it as a normal value, not as an exception. The action is invoked with this listener first, and
 * only then is the resumer read. The resumer must therefore be set before the callback arrives, or
 * UninitializedPropertyAccessException is thrown after the action has run.
 */
package app.billing3;

import dev.hyo.zaltalin.listener.ZaltaLinPurchaseErrorListener;

import java.util.List;

import codes.ErrorCodeLookup;
import iap.DetailedPurchaseError;
import iap.ListenerAction;
import iap.ProductPurchaseError;
import iap.PurchaseError;
import iap.PurchaseErrorCode;
import iap.PurchaseErrorInfo;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import outcome.ResultValues;

public final class PurchaseErrorListener implements ZaltaLinPurchaseErrorListener {
    public final ListenerAction action;
    public final Ref.ObjectRef resumer;

    public PurchaseErrorListener(ListenerAction action, Ref.ObjectRef resumer) {
        this.action = action;
        this.resumer = resumer;
    }

    @Override
    public final void onPurchaseError(PurchaseError error) {
        Boolean bool;
        Intrinsics.checkNotNullParameter(error, "error");
        this.action.invoke(this);
        Object resumeTarget = this.resumer.element;
        if (resumeTarget != null) {
            ResumeOnce resumeOnce = (ResumeOnce) resumeTarget;
            Object parsedCode;
            // Any exception from the lookup is caught and stored as a Kotlin Result failure, so a
            // bad code never escapes this callback.
            try {
                parsedCode = ErrorCodeLookup.fromCode(error.getCode());
            } catch (Throwable th) {
                parsedCode = ResultKt.createFailure(th);
            }
            // An unparseable code falls back to Unknown
            PurchaseErrorCode errorCode = (PurchaseErrorCode) (ResultValues.exceptionOrNull(parsedCode) != null ? PurchaseErrorCode.Unknown : parsedCode);
            DetailedPurchaseError detailedError;
            // Only a DetailedPurchaseError supplies the status code, items, note and flag. For any
            // other error, all four are passed as null.
            if (error instanceof DetailedPurchaseError) {
                detailedError = (DetailedPurchaseError) error;
            } else {
                detailedError = null;
            }
            String str;
            // A ProductPurchaseError reports its productReference, and every other error reports
            // its plain reference field.
            if (error instanceof ProductPurchaseError) {
                str = ((ProductPurchaseError) error).productReference;
            } else {
                str = error.reference;
            }
            String description = error.getDescription();
            String message = error.getMessage();
            Integer num = null;
            if (detailedError != null) {
                num = detailedError.statusCode;
            }
            List list = null;
            if (detailedError != null) {
                list = detailedError.items;
            }
            String note = null;
            if (detailedError != null) {
                note = detailedError.note;
            }
            if (detailedError != null) {
                bool = detailedError.flag;
            } else {
                bool = null;
            }
            // The constructor's argument order differs from the order of extraction above: code,
            // description, flag, message, reference, items, note, status code.
            resumeOnce.resume(new PurchaseErrorInfo(errorCode, description, bool, message, str, list, note, num));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("resumer");
        throw null;
    }
}
