/*
 * Palette list model whose content() concatenates the font color, the background color and the
 * font setting's theme, so a change to any of them counts as new content. Its id() comes from the
 * hash of the font setting's type.
 */
package ru.calvovel.android.reader.settings.adapter.palette

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.reader.settings.adapter.ReaderNumberSetting

class ReaderSettingsPaletteAdapterItem(val readerFontSetting : ReaderNumberSetting,
                                       val readerBackgorundSetting : ReaderNumberSetting,
                                       val label: String, val currentFont: String, val currentBackground: String
)
    : DelegateAdapterItem {

    override fun content(): Any {
        return currentFont+currentBackground+readerFontSetting.theme
    }

    override fun id() : Long {
        return (readerFontSetting.readerSettingType.hashCode()).toLong()
    }

}
