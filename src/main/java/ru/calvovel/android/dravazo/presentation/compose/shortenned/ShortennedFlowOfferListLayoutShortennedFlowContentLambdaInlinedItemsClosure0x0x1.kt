/*
 * Maps an index to the list element at that position, passed through transform.
 */
package ru.calvovel.android.dravazo.presentation.compose.shortenned

public final class ShortennedFlowOfferListLayoutShortennedFlowContentLambdaInlinedItemsClosure0x0x1(
    private val transform: (Any?) -> Any?,
    private val list: List<*>
) : (Int) -> Any? {
    public override operator fun invoke(index: Int): Any? {
        // An index outside 0 until list.size throws here, so transform is never reached.
        val item = list.get(index)
        return transform.invoke(item)
    }
}
