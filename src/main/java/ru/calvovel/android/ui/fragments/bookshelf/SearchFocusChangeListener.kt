/*
 * Runs live search only while the search field has focus. Gaining focus collects the field's text
 * changes, debounced by 300 ms, and sends each string with the selected tab to the view model.
 * Losing focus cancels that collection and, when the view model holds no search string, cancels
 * the search.
 */
package ru.calvovel.android.ui.fragments.bookshelf

import android.text.TextUtils
import android.view.View
import android.view.View.OnFocusChangeListener
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class SearchFocusChangeListener(private val fragment: BookShelfFragment) : OnFocusChangeListener {

    @OptIn(FlowPreview::class) override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            // With no searchText the whole chain yields null, so searchJob is also set to null.
            fragment.searchText
                ?.let { with(fragment) { it.textChanges() } }
                ?.debounce(300)
                ?.onEach { searchString: String? ->
                    if (!fragment.isRemoving && searchString != null) {
                        fragment.bookListViewModel.searchTextUpdated(
                            search = searchString,
                            tabPosition = fragment.binding?.tabLayout?.selectedTabPosition
                        )
                    }
                }
                ?.launchIn(fragment.lifecycleScope)
                .also { fragment.searchJob = it }
        } else {
            fragment.searchJob?.cancel()
            if (TextUtils.isEmpty(fragment.bookListViewModel.searchString)) {
                fragment.bookListViewModel.cancelSearch()
            }
        }
    }
}
