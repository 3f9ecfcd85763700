/*
 * Builds a key for each position by passing the index and the item at that index to keySelector.
 */
package ru.calvovel.android.shared.homepage.ui.holders.secretroom

class SecretRoomSliderSecretRoomContentLambdaInlinedItemsIndexedDefaultClosure0x0x1(
    val keySelector: (index: Int, item: Any?) -> Any,
    val items: List<Any?>
) : ((Int) -> Any) {
    override fun invoke(index: Int): Any =
        keySelector(index, items[index])
}
