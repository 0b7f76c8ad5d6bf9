/*
 * Abstract factory that turns an int, a long and an exception into an ErrorAction.
 */
package app.core;

import loading.ErrorAction;

public abstract class ResultFactory {
    public abstract ErrorAction createResult(int i, long j, Exception exc);
}
