/*
 * Builds a GenreBooksViewModel when invoked. It takes the store from the owner producer, picks the
 * creation extras, takes the Koin scope from the fragment, and passes these with the qualifier to
 * Koin's resolveViewModel.
 */
package ru.calvovel.android.genres.presentation.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/**
 * Resolves [GenreBooksViewModel] through the fragment's Koin scope.
 * Falls back to the fragment's default creation extras when [extrasProducer] is missing or yields nothing.
 */
class GenreBooksFragmentSpecialInlinedViewModelDefaultClosure2(
	private val fragment: Fragment,
	private val qualifier: Qualifier?,
	private val ownerProducer: () -> ViewModelStoreOwner,
	private val extrasProducer: (() -> CreationExtras?)?,
	private val parametersProducer: (() -> ParametersHolder)?
) : () -> ViewModel {
	override fun invoke(): ViewModel {
		// The owner is asked for on every invoke, not at construction, so its store is read only
		// when a view model is resolved.
		val owner = ownerProducer()
		val store = owner.viewModelStore

		val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
		val scope = fragment.getKoinScope()
		// The parameters producer is handed over as a function, not as its result.
		return resolveViewModel(
			GenreBooksViewModel::class,
			store,
			extras = extras,
			qualifier = qualifier,
			scope = scope,
			parameters = parametersProducer
		)
	}
}
