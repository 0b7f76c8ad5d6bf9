package ga

/** The name BillingTask uses for MultiCaseSuspendLambda. */
typealias c_2 = app.multiplexed.MultiCaseSuspendLambda
