/*
 * Applies each emitted Boolean to the next-chapter control: true tints it with the disabled
 * colour, clears its click listener and disables it; false restores the themed tint, re-attaches
 * the seek-to-next-chapter handler and enables it.
 */
package ru.calvovel.android.playerx.ui.player

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.playerx.R
import ru.calvovel.android.playerx.databinding.FragmentPlayerXBinding

internal class PlayerXFragmentObserveLastChapterClosure1x1(
    private val binding: FragmentPlayerXBinding,
    private val fragment: PlayerXFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            binding.nextPlayerControl.setColorFilter(
                fragment.requireContext().getColor(R.color.player_control_color_disabled)
            )
            // Removing the listener means a true value leaves no seek action on the control.
            binding.nextPlayerControl.setOnClickListener(null)
        } else {
            binding.nextPlayerControl.setColorFilter(
                fragment.requireContext().resolveColorInt(
                    ru.calvovel.android.design.R.attr.colorContentGray2
                )
            )
            binding.nextPlayerControl.setOnClickListener { fragment.controlsViewModel.onSeekNextChapter() }
        }
        // Enabled state is always the inverse of the flag, so each emission fully resets the
        // control whichever branch ran.
        binding.nextPlayerControl.isEnabled = !value
    }
}
