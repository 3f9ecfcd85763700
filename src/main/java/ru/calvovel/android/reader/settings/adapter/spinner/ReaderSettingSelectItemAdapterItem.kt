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
     * Sum of field hashes used to detect changed content, the text label included.
     */
    override fun content(): Any {
        return currentValue.hashCode()+label.hashCode()+
                readerSetting.theme.hashCode()+
                labelResource.hashCode()+currentValueResource.hashCode()+description.hashCode()
    }
    /**
     * The id combines the setting type with the option label, so options of one setting differ.
     */
    override fun id(): Long = readerSetting.readerSettingType.hashCode().toLong() * 31 +
            label.hashCode() * 17 + labelResource.hashCode()
}
