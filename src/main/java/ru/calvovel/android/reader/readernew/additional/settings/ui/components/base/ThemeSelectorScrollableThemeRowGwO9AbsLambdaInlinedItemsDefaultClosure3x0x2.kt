/*
 * Maps an index to function applied to the item at that index in items; an index outside the list
 * throws.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui.components.base

class ThemeSelectorScrollableThemeRowGwO9AbsLambdaInlinedItemsDefaultClosure3x0x2(
    @JvmField val function: (Any?) -> Any?,
    @JvmField val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return function(item)
    }
}
