package ru.calvovel.android.paywall.ui

/**
 * Carries the sequence paywall's sale-click handler, which receives the index of the clicked item.
 */
data class SequencePaywallCallbacks(
    val onSaleClick: (index: Int) -> Unit,
) {
    companion object {
        /**
         * Each read builds a new instance whose handler ignores every index.
         */
        val sequencePaywallCallbacksStub: SequencePaywallCallbacks
            get() = SequencePaywallCallbacks {}
    }
}
