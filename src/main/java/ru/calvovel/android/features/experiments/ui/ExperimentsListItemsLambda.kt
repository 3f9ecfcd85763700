/*
 * Maps a list index to its item and passes both to itemContent, returning whatever that produces.
 */
package ru.calvovel.android.features.experiments.ui

class ExperimentsListItemsLambda<T>(
    private val itemContent: (index: Int, item: T) -> Any,
    private val items: List<T>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        val item = items[index]
        return itemContent(index, item)
    }
}
