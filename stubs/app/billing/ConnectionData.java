// Stand-in for Play Billing's internal connection config entry (a key/value pair).
package app.billing;

public class ConnectionData implements ConnectionHandler {
    public Object key;
    public Object value;
}
