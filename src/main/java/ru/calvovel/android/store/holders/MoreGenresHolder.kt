/*
 * Binds the "more genres" row. A tap swaps the button for a progress indicator and calls the
 * callback, and each bind restores either state from the block's enabled flag.
 */
package ru.calvovel.android.store.holders

import android.view.View
import ru.calvovel.android.store.R
import ru.calvovel.android.store.adapters.MainTabStoreAdapter
import ru.calvovel.android.store.data.MainBlock
import ru.calvovel.android.store.databinding.StoreGenreSpoilerBinding

class MoreGenresHolder(view: View, onMoreGenresClickListener: () -> Unit) :
    MainTabStoreAdapter.MainStoreHolder<MainBlock.LoadMoreGenresBlock>(view) {

    override var item: MainBlock.LoadMoreGenresBlock? = null

    private val binding = StoreGenreSpoilerBinding.bind(view)

    private val spoilerButton = binding.spoilerButton
    private val loadingProgress = binding.loadingProgress

    init {
        spoilerButton.setText(R.string.more_genres)
        // The button is disabled before the callback runs, so repeated taps cannot start another
        // load. It stays disabled until onBind or setButtonEnabled(true).
        spoilerButton.setOnClickListener {
            setButtonEnabled(false)
            onMoreGenresClickListener()
        }
    }

    /**
     * INVISIBLE rather than GONE keeps each view's space reserved, so the row's size does not
     * change when the button and the progress indicator swap.
     */
    fun setButtonEnabled(enabled: Boolean) {
        spoilerButton.isEnabled = enabled
        spoilerButton.isClickable = enabled
        if (enabled) {
            spoilerButton.visibility = View.VISIBLE
            loadingProgress.visibility = View.INVISIBLE
        } else {
            spoilerButton.visibility = View.INVISIBLE
            loadingProgress.visibility = View.VISIBLE
        }
    }

    override fun onBind(data: MainBlock.LoadMoreGenresBlock) {
        setButtonEnabled(data.enabled)
    }
}
