/*
 * Groups the close and confirm handlers passed to the confirmation layout, with a do-nothing stub.
 */
package ru.calvovel.android.subscription.confirmchangeplan.presentation

data class ConfirmChangeSubscriptionPlanCallbacks(
    val onCloseClick: () -> Unit,
    val onConfirmClick: () -> Unit
) {
    companion object {
        /**
         * A getter, so each read builds a new no-op instance.
         */
        val confirmChangeSubscriptionPlanCallbacksStub: ConfirmChangeSubscriptionPlanCallbacks
            get() = ConfirmChangeSubscriptionPlanCallbacks(
                { },
                { }
            )
    }
}
