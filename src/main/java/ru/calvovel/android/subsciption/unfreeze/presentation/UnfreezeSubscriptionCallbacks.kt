package ru.calvovel.android.subsciption.unfreeze.presentation


data class UnfreezeSubscriptionCallbacks(
    val onUnfreezeClick: () -> Unit,
    val onCloseClick: () -> Unit,
) {
    companion object {
        /**
         * This is a getter, so each read builds a new instance whose two callbacks do nothing.
         */
        val stub: UnfreezeSubscriptionCallbacks
            get() = UnfreezeSubscriptionCallbacks(onUnfreezeClick = {}, onCloseClick = {})
    }
}
