/*
 * Forwards each checked-state change of the button it is attached to straight to the onboarding
 * fragment's view model through onDontShowStateChanged.
 */
package sync.onboarding.ui

import android.widget.CompoundButton
import ru.calvovel.android.book.sync.position.presentation.fragment.TextAndAudioSyncOnboardingFragment

internal class DontShowCheckListener(
    private val fragment: TextAndAudioSyncOnboardingFragment,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.viewModel.onDontShowStateChanged(isChecked)
    }
}
