package coroutines;

/** The name BannerAdView uses for CoroutineLauncher. */
public final class Launcher extends CoroutineLauncher {
    private Launcher() {
    }
}
