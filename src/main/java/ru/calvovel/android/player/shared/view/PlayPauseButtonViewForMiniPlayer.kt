/*
 * A FrameLayout that inflates a single image view into itself and swaps its drawable to match a
 * playback state. It starts on the play selector. Each setState call may change the icon and
 * always re-sets the same content description string.
 */
package ru.calvovel.android.player.shared.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import ru.calvovel.android.player.shared.R
import ru.calvovel.android.player.shared.databinding.ViewPlayPauseBtnMiniPlayerBinding
import ru.calvovel.android.strings.R as StringsR

class PlayPauseButtonViewForMiniPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var _binding: ViewPlayPauseBtnMiniPlayerBinding? = null
    /**
     * This throws if _binding is null. init assigns it before any other use, so it works right
     * after construction.
     */
    private val binding get() = _binding!!

    init {
        _binding = ViewPlayPauseBtnMiniPlayerBinding.inflate(LayoutInflater.from(context), this, true)
        binding.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.selector_button_play))
    }

    fun setState(state: PlayPauseButtonViewState): Unit = with(binding) {
        when (state) {
            PlayPauseButtonViewState.PAUSE -> imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.selector_button_play))
            PlayPauseButtonViewState.PLAY -> imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.selector_button_pause))
            // BUFFERING and STOPPED leave the icon exactly as the last PLAY or PAUSE call set it.
            PlayPauseButtonViewState.BUFFERING -> Unit
            PlayPauseButtonViewState.STOPPED -> Unit
        }
        imageView.contentDescription = context.getString(StringsR.string.play_pause_content_description)
    }
}
