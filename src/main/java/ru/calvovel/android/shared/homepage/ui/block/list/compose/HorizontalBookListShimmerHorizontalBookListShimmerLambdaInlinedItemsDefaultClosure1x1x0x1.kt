/*
 * A stateless single object that maps any item, including null, to null.
 */
package ru.calvovel.android.shared.homepage.ui.block.list.compose

internal object HorizontalBookListShimmerHorizontalBookListShimmerLambdaInlinedItemsDefaultClosure1x1x0x1 : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
