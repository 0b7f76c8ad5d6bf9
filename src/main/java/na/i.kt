package na

/** BillingProgram under its obfuscated name. */
typealias i = zaltalin.support.BillingProgram
