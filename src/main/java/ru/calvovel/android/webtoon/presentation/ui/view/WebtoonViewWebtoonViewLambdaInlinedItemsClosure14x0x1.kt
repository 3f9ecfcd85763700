/*
 * Applies transform to the element of items at a given index; an out-of-range index throws.
 */
package ru.calvovel.android.webtoon.presentation.ui.view

class WebtoonViewWebtoonViewLambdaInlinedItemsClosure14x0x1(val transform: (Any?) -> Any, val items: List<Any?>)
    : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return transform(item)
    }
}
