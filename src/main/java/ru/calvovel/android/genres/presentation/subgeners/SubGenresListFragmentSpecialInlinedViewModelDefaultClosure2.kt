/*
 * Builds a SubGenreListViewModel through Koin's resolveViewModel, using the fragment's Koin scope
 * and the view model store of whatever owner ownerProvider returns. Nothing is resolved until
 * invoke is called.
 */
package ru.calvovel.android.genres.presentation.subgeners

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class SubGenresListFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProvider: () -> ViewModelStoreOwner,
    private val extrasProvider: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : Function0<ViewModel> {
  override fun invoke(): ViewModel = resolveViewModel(
    SubGenreListViewModel::class,
    ownerProvider().viewModelStore,
    null,
    extrasProvider?.invoke() ?: fragment.defaultViewModelCreationExtras,
    qualifier,
    fragment.getKoinScope(),
    parameters
  )
}
