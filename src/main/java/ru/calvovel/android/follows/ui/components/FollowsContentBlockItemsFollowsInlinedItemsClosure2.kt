/*
 * Returns transform applied to items[index]; an index outside items throws.
 */
package ru.calvovel.android.follows.ui.components

class FollowsContentBlockItemsFollowsInlinedItemsClosure2(
    private val transform: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = transform(items[index])
}
