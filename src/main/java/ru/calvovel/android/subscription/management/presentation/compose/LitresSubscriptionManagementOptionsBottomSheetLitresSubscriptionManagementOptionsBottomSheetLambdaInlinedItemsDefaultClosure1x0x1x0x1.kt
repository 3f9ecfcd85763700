package ru.calvovel.android.subscription.management.presentation.compose

// Default content type: every item has none
object LitresSubscriptionManagementOptionsBottomSheetLitresSubscriptionManagementOptionsBottomSheetLambdaInlinedItemsDefaultClosure1x0x1x0x1 : (Any?) -> Any? {
    /**
     * Returns null for any item, so all rows share one content type.
     */
    override fun invoke(value: Any?): Any? {
        return null
    }
}
