package ru.calvovel.android.shared.homepage.ui.holders.renrimex.compose

/**
 * Применяет функцию к элементу списка по его индексу.
 */
class ArtSliderTabsArtSliderTabsLambdaInlinedItemsDefaultClosure0x0x2(
    val selector: (Any?) -> Any?,
    val items: List<*>,
) : (Int) -> Any? {

    /**
     * An index outside items throws IndexOutOfBoundsException. The selector receives the element
     * as stored.
     */
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return selector(item)
    }
}
