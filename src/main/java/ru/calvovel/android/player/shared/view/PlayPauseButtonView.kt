/*
 * Draws a play/pause button whose icon, left padding and background change with the playback
 * state. Construction inflates the layout into this view and shows the play icon. After that,
 * setState swaps all three properties together for each state, so the view always matches the last
 * state passed in.
 */
package ru.calvovel.android.player.shared.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.player.shared.R
import ru.calvovel.android.player.shared.databinding.ViewPlayPauseBtnBinding

/**
Стилизованная вью с кнопкой play/pause
 */
class PlayPauseButtonView @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private var _binding: ViewPlayPauseBtnBinding? = null
    /**
     * Throws if read before init() inflates the layout; after construction it is never null,
     * because nothing here clears _binding.
     */
    private val binding get() = _binding!!

    enum class State{
        PLAY, PAUSE, BUFFERING, STOPPED
    }

    init {
        init()
    }

    private fun init(){
        _binding = ViewPlayPauseBtnBinding.inflate(LayoutInflater.from(context), this, true)
        binding.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.play_big))
    }

    /**
     * The icon shows the action the user can take: PLAY shows the pause icon, and PAUSE or STOPPED
     * show the play icon.
     */
    fun setState(state: State){
        when(state){
            State.PLAY ->{
                binding.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.pause_big))
                binding.imageView.setPadding(0,0,0,0)
                binding.backgroundLayout.setBackgroundResource(R.drawable.play_pause_btn)
            }
            State.STOPPED,
            State.PAUSE -> {
                binding.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.play_big))
                // Only the play icon gets a 2 dp left inset; PLAY and BUFFERING reset the padding
                // to zero.
                binding.imageView.setPadding(2.dpToPx(),0,0,0)
                binding.backgroundLayout.setBackgroundResource(R.drawable.play_pause_btn)
            }
            // BUFFERING looks like PLAY except for its own background drawable.
            State.BUFFERING ->{
                binding.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.pause_big))
                binding.imageView.setPadding(0,0,0,0)
                binding.backgroundLayout.setBackgroundResource(R.drawable.play_pause_btn_buffering)
            }
        }
    }
}
