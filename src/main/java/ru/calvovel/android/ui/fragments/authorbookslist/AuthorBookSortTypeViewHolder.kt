/*
 * View holder for the author books sort header: it binds the header layout and relays spinner
 * selections to an optional listener.
 */
package ru.calvovel.android.ui.fragments.authorbookslist

import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.databinding.ViewAuthorBooksHeaderBinding

class AuthorBookSortTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Set by the adapter on bind and cleared on recycle. While it is null, selections are ignored.
     */
    var listener: OnAuthorSortChanged? = null
    val binding: ViewAuthorBooksHeaderBinding = ViewAuthorBooksHeaderBinding.bind(itemView)

    fun setupSortChangedListener() {
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The selected spinner position is passed on as the sort type.
                listener?.onSortChanged(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }
}
