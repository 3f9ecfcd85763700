/*
 * Holds the data for the theme picker row; its id and content values let rows be told apart and
 * changes be found.
 */
package ru.calvovel.android.reader.settings.adapter.theme

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.reader.settings.adapter.ReaderStringSetting

internal class ReaderSettingsThemeAdapterItem(
    val readerSetting: ReaderStringSetting,
    val label: String,
    val currentTheme: String,
    val customColors: Boolean,
    val background: Int,
    val font: Int
) : DelegateAdapterItem {

    override fun id(): Long = readerSetting.readerSettingType.hashCode().toLong()

    /**
     * Adds the hash codes of currentTheme, the theme, background, font and customColors, leaving
     * out label. An Int's hash code is its own value, so a background of 5 and a font of 3 add 8.
     */
    override fun content(): Any {
        var result = currentTheme.hashCode()
        result = readerSetting.theme.hashCode() + result
        result = background.hashCode() + result
        result = font.hashCode() + result
        result = customColors.hashCode() + result
        return result
    }
}
