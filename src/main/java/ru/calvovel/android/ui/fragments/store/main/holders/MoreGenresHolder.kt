/*
 * Shows a "more genres" button that swaps places with a progress bar while more genres load. A tap
 * disables and hides the button and shows the progress before it notifies the listener, which
 * blocks repeat taps. The button comes back only when the next bind passes a block whose enabled
 * flag is true.
 */
package ru.calvovel.android.ui.fragments.store.main.holders

import android.view.View
import android.widget.ProgressBar
import com.google.android.material.button.MaterialButton
import ru.calvovel.android.R
import ru.calvovel.android.ui.fragments.store.main.MainTabStoreAdapter
import ru.calvovel.android.ui.fragments.store.main.data.MainBlock

class MoreGenresHolder(
    view: View,
    onMoreGenresClickListener: () -> Unit
) : MainTabStoreAdapter.MainStoreHolder<MainBlock.LoadMoreGenresBlock>(view) {

    override var item: MainBlock.LoadMoreGenresBlock? = null

    private val button: MaterialButton = itemView.findViewById<MaterialButton>(R.id.spoiler_button)!!
    private val progress: ProgressBar = itemView.findViewById<ProgressBar>(R.id.loadingProgress)!!

    init {
        // Finds the same view that button holds; its text and click handler are set once per
        // holder.
        itemView.findViewById<MaterialButton>(R.id.spoiler_button)!!.apply {
            setText(R.string.more_genres)
            setOnClickListener {
                // The state changes before the callback, so a synchronous rebind with enabled true
                // inside the callback still restores the button.
                changeState(false)
                onMoreGenresClickListener()
            }
        }
    }

    override fun onBind(data: MainBlock.LoadMoreGenresBlock) {
        changeState(data.enabled)
    }

    private fun changeState(enabled: Boolean) {
        button.apply {
            isEnabled = enabled
            // Both flags follow enabled, so a disabled button ignores taps even while it is
            // visible.
            isClickable = enabled
        }
        if (enabled) {
            button.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the space of the hidden view, so the row height
            // stays the same when the two views swap.
            progress.visibility = View.INVISIBLE
        } else {
            button.visibility = View.INVISIBLE
            progress.visibility = View.VISIBLE
        }
    }
}
