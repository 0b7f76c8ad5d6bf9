// Stand-in for Play Billing's internal connection config type held by BillingConnector.
package app.billing;

public interface ConnectionHandler {
}
