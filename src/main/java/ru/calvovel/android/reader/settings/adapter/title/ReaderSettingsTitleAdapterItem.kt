/*
 * Carries a settings title's theme, label and first-row flag for the title adapter.
 */
package ru.calvovel.android.reader.settings.adapter.title

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.reader.base.ReaderSettingTheme

class ReaderSettingsTitleAdapterItem(
    val theme: ReaderSettingTheme,
    val label: String,
    val isFirst: Boolean = false
) :
    DelegateAdapterItem {
    /**
     * The id comes from the label's hash, so titles with equal labels get equal ids.
     */
    override fun id() = label.hashCode().toLong()

    override fun content(): Any = theme
}
