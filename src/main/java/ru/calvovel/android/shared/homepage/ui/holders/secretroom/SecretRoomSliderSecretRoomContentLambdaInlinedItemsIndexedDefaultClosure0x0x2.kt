/*
 * Returns null for every position, though reading items first still throws on an out-of-range
 * index.
 */
package ru.calvovel.android.shared.homepage.ui.holders.secretroom

class SecretRoomSliderSecretRoomContentLambdaInlinedItemsIndexedDefaultClosure0x0x2(
    val items: List<Any?>,
) : ((Int) -> Any?) {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
