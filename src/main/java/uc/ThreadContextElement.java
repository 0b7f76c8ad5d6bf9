package uc;

/**
 * Renamed kotlinx ThreadContextElement merged with CopyableThreadContextElement: copyForChild gives
 * the element a child coroutine gets; updateThreadContext installs it and returns the old state.
 */
public interface ThreadContextElement extends zb.f_2 {
    zb.h_2 copyForChild();

    Object updateThreadContext(zb.h_2 context);
}
