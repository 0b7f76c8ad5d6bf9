// Stand-in for AndroidX WorkManager's TaskExecutor (AAR only): g = execute on its serial executor.
package a4;

public interface c_2 {
    void g(Runnable runnable);
}
