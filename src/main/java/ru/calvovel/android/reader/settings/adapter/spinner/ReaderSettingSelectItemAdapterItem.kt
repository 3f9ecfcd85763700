package ru.calvovel.android.reader.settings.adapter.spinner

import androidx.annotation.StringRes
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.reader.settings.adapter.ReaderStringSetting

class ReaderSettingSelectItemAdapterItem(
    val readerSetting:ReaderStringSetting,
    val label: String? = null,
    val description: String?=null,
    val currentValue:String?=null,
    @StringRes val labelResource:Int?=null,
    @StringRes val currentValueResource:Int?=null,
): DelegateAdapterItem {
    /**
     * Sum of field hashes used to detect changed content; the text label is not included, so a
     * change to it alone goes unnoticed.
     */
    override fun content(): Any {
        return currentValue.hashCode()+
                readerSetting.theme.hashCode()+
                labelResource.hashCode()+currentValueResource.hashCode()+description.hashCode()
    }
    /**
     * Every option of one setting gets the same id, since it comes from the setting type.
     */
    override fun id(): Long = readerSetting.readerSettingType.hashCode().toLong()
}
