/*
 * Percent list model whose content() adds the theme's hash to the current value. For example, a
 * theme hash h with value 14 gives h + 14, so a change to either one usually changes content. Its
 * id() is the hash of the setting type.
 */
package ru.calvovel.android.reader.settings.adapter.percent

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.reader.settings.adapter.ReaderNumberSetting

class ReaderSettingsPercentAdapterItem(val readerSetting : ReaderNumberSetting, val label: String, val currentValue: Int)
    : DelegateAdapterItem {

    override fun content(): Any {
        var result = readerSetting.theme.hashCode()
        result = result + currentValue.hashCode()
        return result
    }

    override fun id(): Long {
        return (readerSetting.readerSettingType.hashCode()).toLong()
    }

}
