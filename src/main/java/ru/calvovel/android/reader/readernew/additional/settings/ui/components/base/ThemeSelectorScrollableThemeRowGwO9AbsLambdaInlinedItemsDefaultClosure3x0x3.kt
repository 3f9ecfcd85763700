/*
 * Looks up the item at the given index in items and returns function applied to it; an
 * out-of-range index throws.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui.components.base

class ThemeSelectorScrollableThemeRowGwO9AbsLambdaInlinedItemsDefaultClosure3x0x3(
    @JvmField val function: (Any?) -> Any?,
    @JvmField val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return function(item)
    }
}
