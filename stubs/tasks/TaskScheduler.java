// Stand-in for OkHttp's TaskRunner.INSTANCE under the name the code uses (OkHttp 4.12 internals).
package tasks;

import okhttp3.internal.concurrent.TaskRunner;

public final class TaskScheduler {
    public static final TaskRunner shared = TaskRunner.INSTANCE;

    private TaskScheduler() {
    }
}
