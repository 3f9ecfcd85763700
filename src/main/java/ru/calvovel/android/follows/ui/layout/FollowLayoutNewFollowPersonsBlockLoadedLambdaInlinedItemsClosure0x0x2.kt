/*
 * Turns an index into the contentType function's result for the item at it, which may be null.
 */
package ru.calvovel.android.follows.ui.layout

import ru.calvovel.android.follows.ui.model.FollowPersonItem

class FollowLayoutNewFollowPersonsBlockLoadedLambdaInlinedItemsClosure0x0x2(
    val contentType: (FollowPersonItem) -> Any?,
    val items: List<FollowPersonItem>
) : Function1<Int, Any?> {
    override fun invoke(i: Int): Any? = contentType(items[i])
}
