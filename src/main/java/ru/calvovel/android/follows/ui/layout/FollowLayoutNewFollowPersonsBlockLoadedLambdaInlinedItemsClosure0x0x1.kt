/*
 * Turns an index into k's result for the item at it; an index outside the list throws.
 */
package ru.calvovel.android.follows.ui.layout

import ru.calvovel.android.follows.ui.model.FollowPersonItem

class FollowLayoutNewFollowPersonsBlockLoadedLambdaInlinedItemsClosure0x0x1(
    val k: (FollowPersonItem) -> Any,
    val items: List<FollowPersonItem>
) : Function1<Int, Any> {
    override fun invoke(i: Int): Any = k(items[i])
}
