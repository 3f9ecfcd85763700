/*
 * Holds one number setting and its level for the seek bar row.
 */
package ru.calvovel.android.reader.settings.adapter.seekbar

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.reader.settings.adapter.ReaderNumberSetting

class ReaderSettingsSeekBarAdapterItem(
    val readerSetting: ReaderNumberSetting,
    val currentValue: Int
) : DelegateAdapterItem {
    override fun id(): Long {
        return readerSetting.readerSettingType.hashCode().toLong()
    }

    override fun content(): Any {
        // Int.hashCode() is the value itself, so level 40 gives 40 plus the theme's hash, and a
        // change of level or theme changes the result.
        return currentValue.hashCode() + readerSetting.theme.hashCode()
    }
}
