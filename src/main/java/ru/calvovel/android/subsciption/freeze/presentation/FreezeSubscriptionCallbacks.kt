package ru.calvovel.android.subsciption.freeze.presentation

/**
 * Being a data class, two instances are equal only when both lambdas are the same instances.
 */
data class FreezeSubscriptionCallbacks(
    val onFreezeClick: () -> Unit,
    val onCloseClick: () -> Unit,
) {
    /**
     * Each stub access returns a distinct instance, so stubs never compare equal.
     */
    companion object {
        // A new set of callbacks that do nothing, created on every access.
        val stub: FreezeSubscriptionCallbacks
            get() = FreezeSubscriptionCallbacks(
                onFreezeClick = {},
                onCloseClick = {},
            )
    }
}
