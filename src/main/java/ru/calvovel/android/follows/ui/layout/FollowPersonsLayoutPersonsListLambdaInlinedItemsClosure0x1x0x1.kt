package ru.calvovel.android.follows.ui.layout

// Applies [itemMapper] to the list item found at the given index.
class FollowPersonsLayoutPersonsListLambdaInlinedItemsClosure0x1x0x1(
    @JvmField val itemMapper: (Any?) -> Any?,
    @JvmField val items: List<*>
) : (Int) -> Any? {
    /**
     * Throws if the index is outside the list; the caller must pass an index below its size.
     */
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return itemMapper.invoke(item)
    }
}
