package uc;

import app.billing.CountryInfo;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Renamed kotlinx CancellableContinuationImpl (the real class does the work): v =
 * invokeOnCancellation, E = tryResume, F = tryResumeWithException, n = completeResume. The resume
 * token is handed out as a CountryInfo (the class R8 merged with kotlinx's Symbol).
 */
public class l_2 extends CancellableContinuationImpl<Object> {
    static final CountryInfo RESUME_TOKEN = new CountryInfo("RESUME_TOKEN", 4, (byte) 0);
    private volatile Object token;

    public l_2(Continuation delegate, int resumeMode) {
        super(delegate, resumeMode);
    }

    public final void v(Function1 handler) {
        invokeOnCancellation(handler);
    }

    public final CountryInfo E(Object value, Object idempotent) {
        return claim(tryResume(value, idempotent));
    }

    public final CountryInfo F(Throwable exception) {
        return claim(tryResumeWithException(exception));
    }

    /** getResult for Kotlin callers (internal there): the value if resumed, else COROUTINE_SUSPENDED. */
    public final Object result() {
        return getResult();
    }

    public final void n(CountryInfo resumeToken) {
        completeResume(token);
    }

    private CountryInfo claim(Object realToken) {
        if (realToken == null) {
            return null;
        }
        token = realToken;
        return RESUME_TOKEN;
    }
}
