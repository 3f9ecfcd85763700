/*
 * Maps an index to the runtime class of the item at it, so same-subtype items share a value.
 */
package ru.calvovel.android.follows.ui.layout

import ru.calvovel.android.follows.ui.model.FollowContentItem

class FollowLayoutNewFollowLayoutContentLambdaInlinedItemsIndexedClosure0x0x2(
    val items: List<FollowContentItem>
) : Function1<Int, Any> {
    override fun invoke(i: Int): Any = items[i]::class
}
