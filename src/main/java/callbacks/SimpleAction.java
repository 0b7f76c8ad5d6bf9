package callbacks;

/** Another name of IndexedAction. */
public final class SimpleAction extends IndexedAction {
    public SimpleAction(int kind) {
        super(kind);
    }
}
