package coroutines;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** Renamed kotlinx BuildersKt.launch$default; the same launch as uc.Builders.launch. */
public class CoroutineLauncher {
    protected CoroutineLauncher() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, Object block, int mask) {
        return uc.Builders.launch(scope, context, block, mask);
    }
}
