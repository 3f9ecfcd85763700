/*
 * Maps a list position to a content type by applying typeSelector to the item there; the result
 * may be null.
 */
package ru.calvovel.android.reader.readernew.additional.fontpicker.ui

import ru.calvovel.android.reader.readernew.additional.fontpicker.domain.models.FontItemDomain

class FontPickerScreenFontPickerScreenLambdaInlinedItemsDefaultClosure1x0x3(
    private val typeSelector: (FontItemDomain) -> Any?,
    private val items: List<FontItemDomain>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = typeSelector(items[index])
}
