// Stand-in for an R8-merged `Runnable::run` executor lambda (AndroidX window): runs tasks in place.
package m;

import java.util.concurrent.Executor;

public final class a_2 implements Executor {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
