/*
 * Handles each emitted query. Non-empty text requests data for it; null or empty text cancels the
 * view model's search and clears the results.
 */
package ru.calvovel.android.ui.fragments.bookshelf

import android.text.TextUtils

class BookShelfFragmentInitSearchClosure4x1(private val fragment: BookShelfFragment) :
    suspend (CharSequence?) -> Unit {
    override suspend fun invoke(query: CharSequence?) {
        // TextUtils.isEmpty counts null as empty, so a null query takes the clearing branch.
        if (!TextUtils.isEmpty(query)) {
            fragment.requestData(query.toString())
        } else {
            fragment.bookListViewModel.cancelSearch()
            fragment.clearSearch()
        }
    }
}
