/*
 * Clears the fragment result listener under its request key when the effect is disposed. It does
 * nothing if there is no manager.
 */
package ru.calvovel.android.ui.fragments.booklists.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.fragment.app.FragmentManager

class BooksListScreenBooksListFiltersResultLambdaInlinedOnDisposeClosure0x0x1(
    private val manager: FragmentManager?,
    private val requestKey: String,
) : DisposableEffectResult {
    override fun dispose() {
        manager?.clearFragmentResultListener(requestKey)
    }
}
