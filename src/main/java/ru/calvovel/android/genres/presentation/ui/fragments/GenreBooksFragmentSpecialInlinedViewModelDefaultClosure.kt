/*
 * Wraps a fragment in a zero-argument function that returns that fragment, matching the
 * ownerProducer type the view-model resolver closure expects.
 */
package ru.calvovel.android.genres.presentation.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the fragment itself as the [ViewModelStoreOwner].
 */
class GenreBooksFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment) : () -> ViewModelStoreOwner {
	override fun invoke(): ViewModelStoreOwner = fragment
}
