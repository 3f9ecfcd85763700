/*
 * Ignores its argument and returns null for every input.
 */
package ru.calvovel.android.reader.readernew.additional.fontpicker.ui

object FontPickerScreenFontPickerScreenLambdaInlinedItemsDefaultClosure1x0x1 : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
