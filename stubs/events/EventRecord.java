// Stand-in for an event record passed to an event sink (library not identified; type only in the code).
package events;

public class EventRecord {
}
