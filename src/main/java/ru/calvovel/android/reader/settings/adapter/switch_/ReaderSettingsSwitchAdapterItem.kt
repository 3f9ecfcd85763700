/*
 * Holds the data for one switch row and the identity and content values used to compare rows.
 */
package ru.calvovel.android.reader.settings.adapter.switch_

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.reader.settings.adapter.ReaderBooleanSetting

internal class ReaderSettingsSwitchAdapterItem(
    val readerSetting: ReaderBooleanSetting,
    val titleId: Int,
    val isEnabled: Boolean,
    val subTitleId: Int? = null
) : DelegateAdapterItem {

    override fun id(): Long = readerSetting.readerSettingType.hashCode().toLong()

    /**
     * Sums the hash codes of isEnabled and the theme, so a toggle or a theme change alters the
     * value (true hashes to 1231, false to 1237).
     */
    override fun content(): Any {
        var result = isEnabled.hashCode()
        result = readerSetting.theme.hashCode() + result
        return result
    }
}
