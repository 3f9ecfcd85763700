/*
 * Holds a boolean setting with its row label, enabled state and onboarding-dot flag.
 */
package ru.calvovel.android.reader.settings.adapter.showmore

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.reader.settings.adapter.ReaderBooleanSetting

class ReaderSettingsShowMoreAdapterItem(
    val readerSetting: ReaderBooleanSetting,
    val label: String,
    val isEnabled: Boolean,
    val isLastOnboardingStepSkipped: Boolean,
    ) : DelegateAdapterItem {
    override fun id(): Long {
        // Keyed by setting type, so each type maps to one row identity.
        return readerSetting.readerSettingType.hashCode().toLong()
    }

    /**
     * Only isEnabled counts as content, so a changed label or onboarding flag alone leaves it
     * unchanged.
     */
    override fun content(): Any {
        return isEnabled
    }
}
