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
     * The text value, value resource, theme and expansion count towards content, so a change to
     * any of them triggers a rebind.
     */
    override fun content(): Any {
        return currentValue.hashCode()+currentValueResource.hashCode()+
                readerSetting.theme.hashCode()+isExpanded.hashCode()
    }
    /**
     * Id follows the setting type, so one header per type is expected in the list.
     */
    override fun id(): Long = readerSetting.readerSettingType.hashCode().toLong()
}
