package xyz.dramenia.ui

/**
 * `(Int) -> R` adapter that runs [mapper] over the item at the given index.
 */
internal class ListItemMapper<T, R>(
    private val items: List<T>,
    private val mapper: (T) -> R,
) : (Int) -> R {
    /**
     * idx must be within items' bounds; otherwise the list access throws.
     */
    override fun invoke(idx: Int): R = mapper(items[idx])
}
