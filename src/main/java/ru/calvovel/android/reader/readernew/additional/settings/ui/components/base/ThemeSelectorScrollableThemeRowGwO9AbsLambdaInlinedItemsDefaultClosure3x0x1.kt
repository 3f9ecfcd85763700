/*
 * Callable that ignores its argument and returns null for any value passed.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui.components.base

object ThemeSelectorScrollableThemeRowGwO9AbsLambdaInlinedItemsDefaultClosure3x0x1 : (Any?) -> Any? {
    override fun invoke(item: Any?): Nothing? = null
}
