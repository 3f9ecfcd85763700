/*
 * Returns transform of the items element at the given index, null results included; out-of-range
 * indexes throw.
 */
package ru.calvovel.android.webtoon.presentation.ui.view

class WebtoonViewWebtoonViewLambdaInlinedItemsClosure14x0x2(val transform: (Any?) -> Any?, val items: List<Any?>)
    : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return transform(item)
    }
}
