package la

/** Which screen a billing request comes from, as sent on BillingViewModel.purchaseFlow. */
enum class BillingTrigger {
    SPLASH,
    PREMIUM,
}
