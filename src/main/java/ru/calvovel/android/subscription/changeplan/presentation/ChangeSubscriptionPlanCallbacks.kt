/*
 * Groups the change-plan screen's two user actions as plain lambdas, plus a no-op instance.
 */
package ru.calvovel.android.subscription.changeplan.presentation

data class ChangeSubscriptionPlanCallbacks(
    val onBackClick: () -> Unit,
    val onReloadClick: () -> Unit,
) {
    companion object {
        /**
         * Because this is a getter, each access builds a fresh instance whose lambdas do nothing.
         */
        val changeSubscriptionPlanCallbacksStub
            get() = ChangeSubscriptionPlanCallbacks(onBackClick = {}, onReloadClick = {})
    }
}
