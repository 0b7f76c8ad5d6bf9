// Stand-in for the event description handed to event listeners (library not identified; type only in the code).
package listeners;

public class EventInfo {
}
