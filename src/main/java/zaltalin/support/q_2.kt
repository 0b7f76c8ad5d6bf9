package zaltalin.support

/** DeveloperBillingType under its obfuscated name. */
typealias q_2 = DeveloperBillingType
