/*
 * Maps a list index to content applied to the item at that index. An index outside items makes
 * List.get throw.
 */
package ru.calvovel.android.subscription.management.presentation.compose

class LitresSubscriptionManagementOptionsBottomSheetLitresSubscriptionManagementOptionsBottomSheetLambdaInlinedItemsDefaultClosure1x0x1x0x2(
    val content: (Any?) -> Any?,
    val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return content.invoke(items.get(index))
    }
}
