/*
 * Turns an index into k's result for that index and its item; an index outside the list throws.
 */
package ru.calvovel.android.follows.ui.layout

import ru.calvovel.android.follows.ui.model.FollowContentItem

class FollowLayoutNewFollowLayoutContentLambdaInlinedItemsIndexedClosure0x0x1(
    val k: (Int, FollowContentItem) -> Any,
    val items: List<FollowContentItem>
) : Function1<Int, Any> {
    override fun invoke(i: Int): Any = k(i, items[i])
}
