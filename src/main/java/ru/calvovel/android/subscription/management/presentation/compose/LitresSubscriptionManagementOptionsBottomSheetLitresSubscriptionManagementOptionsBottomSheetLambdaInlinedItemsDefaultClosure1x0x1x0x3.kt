/*
 * Serves as the lazy list's content type lookup. It takes an index, reads items at that index, and
 * returns content's result for that item.
 */
package ru.calvovel.android.subscription.management.presentation.compose

class LitresSubscriptionManagementOptionsBottomSheetLitresSubscriptionManagementOptionsBottomSheetLambdaInlinedItemsDefaultClosure1x0x1x0x3(
    val content: (Any?) -> Any?,
    val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return content.invoke(items.get(index))
    }
}
