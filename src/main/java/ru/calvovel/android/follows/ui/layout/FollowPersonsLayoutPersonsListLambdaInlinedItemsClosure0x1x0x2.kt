/*
 * Looks up items[index] and returns itemContent applied to that entry. An index outside the list
 * throws.
 */
package ru.calvovel.android.follows.ui.layout

class FollowPersonsLayoutPersonsListLambdaInlinedItemsClosure0x1x0x2(
    private val itemContent: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        val item = items[index]

        return itemContent(item)
    }
}
