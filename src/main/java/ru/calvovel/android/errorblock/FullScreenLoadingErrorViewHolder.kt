/*
 * View holder for the full-screen error row. It sets the retry button's click listener once, at
 * creation, so every click calls the supplied callback.
 */
package ru.calvovel.android.errorblock

import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.errorblock.databinding.ListItemFullScreenErrorBinding

class FullScreenLoadingErrorViewHolder(
    binding: ListItemFullScreenErrorBinding,
    retryListener: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.btnRetry.setOnClickListener {
            retryListener()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
