// Stand-in for an AndroidX WorkManager component holding its task executor in e_2 (AAR only).
package a3;

public class i {
    public a4.c_2 e_2;

    public i(a4.c_2 executor) {
        this.e_2 = executor;
    }
}
