// Stand-in for OkHttp's RealConnectionPool under the name the code uses; hands on to OkHttp 4.12.
package connections;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;

public final class ConnectionPoolImpl {
    public final RealConnectionPool pool;

    // The keep-alive is in minutes, the unit of OkHttp's default pool.
    public ConnectionPoolImpl(TaskRunner taskRunner, int maxIdleConnections, long keepAliveDuration) {
        this.pool = new RealConnectionPool(taskRunner, maxIdleConnections, keepAliveDuration, TimeUnit.MINUTES);
    }
}
