package iap;

/** Removes a one-shot listener from the module (from whichever list holds it). */
public final class ListenerAction {
    public final zaltalin.support.IapModule module;

    public ListenerAction(zaltalin.support.IapModule module) {
        this.module = module;
    }

    public Object invoke(Object listener) {
        module.removeListener(listener);
        return kotlin.Unit.INSTANCE;
    }
}
