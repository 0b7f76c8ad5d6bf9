// Stand-in for a consumer of event records (library not identified).
package events;

public interface EventSink {
    void accept(EventRecord eventRecord);
}
