package uc;

/**
 * Renamed kotlinx ThreadContextElement merged with CopyableThreadContextElement: copyForChild gives
 * the element a child coroutine gets; updateThreadContext installs it and returns the old state.
 */
public interface ThreadContextElement extends zb.Element {
    zb.Context copyForChild();

    Object updateThreadContext(zb.Context context);
}
