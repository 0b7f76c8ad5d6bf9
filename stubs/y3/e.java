// Stand-in for an AndroidX WorkManager merged Runnable (AAR only); the body of kind 2 is not known here.
package y3;

public class e implements Runnable {
    public final a3.i owner;
    public final int kind;

    public e(a3.i owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
