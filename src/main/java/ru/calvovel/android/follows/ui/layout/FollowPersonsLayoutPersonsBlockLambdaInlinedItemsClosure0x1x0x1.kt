package ru.calvovel.android.follows.ui.layout

/**
 * Key provider for the persons list: returns the key of the item at the given index.
 */
class FollowPersonsLayoutPersonsBlockLambdaInlinedItemsClosure0x1x0x1<T>(
    @JvmField val transform: (T) -> Any,
    @JvmField val items: List<T>
) : (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException if the index is outside items; the lazy list passes only
     * indices below the count it was given.
     */
    override fun invoke(index: Int): Any {
        val item = items[index]
        return transform(item)
    }
}
