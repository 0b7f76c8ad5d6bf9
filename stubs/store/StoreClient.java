// Stand-in for Play Billing's BillingClient base type (the name the project's connection state uses); h3.f_2 is the client.
package store;

public abstract class StoreClient {
}
