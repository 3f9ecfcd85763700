package ru.calvovel.android.reader.settings.adapter.spinner

import androidx.annotation.StringRes
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.reader.settings.adapter.ReaderBooleanSetting

class ReaderSettingsSelectAdapterItem(
    val readerSetting:ReaderBooleanSetting,
    @StringRes val label:Int,
    val currentValue:String?=null,
    val isExpanded:Boolean,
    @StringRes val currentValueResource:Int?=null,
): DelegateAdapterItem {
    /**
     * Only the text value, theme and expansion count towards content, so a change to
     * currentValueResource alone does not trigger a rebind.
     */
    override fun content(): Any {
        return currentValue.hashCode()+
                readerSetting.theme.hashCode()+isExpanded.hashCode()
    }
    /**
     * Id follows the setting type, so one header per type is expected in the list.
     */
    override fun id(): Long = readerSetting.readerSettingType.hashCode().toLong()
}
