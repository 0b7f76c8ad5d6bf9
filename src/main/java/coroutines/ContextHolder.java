package coroutines;

/** Holds the coroutine context a service runs its work in. */
public final class ContextHolder {
    public final kotlin.coroutines.CoroutineContext context;

    public ContextHolder(kotlin.coroutines.CoroutineContext context) {
        this.context = context;
    }
}
