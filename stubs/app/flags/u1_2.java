// Stand-in for the Flutter embedding's FlutterLoader init task (holds its loader), renamed into app.flags.
package app.flags;

public final class u1_2 {
    // The FlutterLoader this task belongs to.
    public Object b;
}
