// Stand-in for dagger.Lazy (as used by datatransport's generated factories).
package lazyinject;

public interface LazySource {
    Object get();
}
