/*
 * Delegate adapter that renders AuthorBooksSortModel items as the sort-type header with a spinner.
 * Spinner selections reach onAuthorSortChanged through the view holder's listener field.
 */
package ru.calvovel.android.ui.fragments.authorbookslist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.R
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate

class AuthorBookSortTypeDelegateAdapter(
    private val onAuthorSortChanged: OnAuthorSortChanged
) : DelegateAdapter<AuthorBooksSortModel, AuthorBookSortTypeViewHolder>(AuthorBooksSortModel::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The spinner listener is installed once, at creation; afterwards only the forwarding
        // target in the holder changes.
        return AuthorBookSortTypeViewHolder(parent.inflate(R.layout.view_author_books_header))
            .apply { setupSortChangedListener() }
    }

    override fun bindViewHolder(
        model: AuthorBooksSortModel,
        viewHolder: AuthorBookSortTypeViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Set again on every bind because onViewRecycled clears it.
        viewHolder.listener = onAuthorSortChanged
        // sortType is used directly as the spinner position. Passing false skips the selection
        // animation.
        viewHolder.binding.spinner.setSelection(model.sortType, false)
    }

    override fun onViewRecycled(viewHolder: AuthorBookSortTypeViewHolder) {
        super.onViewRecycled(viewHolder)
        // Clearing the listener stops a recycled header from reporting selections to the adapter's
        // callback.
        viewHolder.listener = null
    }
}
