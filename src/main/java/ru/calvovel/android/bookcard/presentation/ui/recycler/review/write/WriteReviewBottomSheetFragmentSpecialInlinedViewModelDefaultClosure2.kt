/*
 * Resolves a WriteReviewViewModel through Koin. The store, extras and parameters come from
 * providers, which are invoked only when invoke runs.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.review.write

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class WriteReviewBottomSheetFragmentSpecialInlinedViewModelDefaultClosure2(
  private val fragment: Fragment,
  private val qualifier: Qualifier?,
  private val viewModelStoreOwnerProvider: () -> ViewModelStoreOwner,
  private val extrasProvider: (() -> CreationExtras)?,
  private val parametersProvider: (() -> ParametersHolder)?,
) : () -> ViewModel {
  /**
   * The owner provider is called on every invoke, and key is null. Repeated calls against the same
   * store therefore reuse the instance already held there instead of creating a new one.
   */
  override fun invoke(): ViewModel = resolveViewModel(
    vmClass = WriteReviewViewModel::class,
    viewModelStore = viewModelStoreOwnerProvider().viewModelStore,
    key = null,
    extras = extrasProvider?.invoke() ?: fragment.defaultViewModelCreationExtras,
    qualifier = qualifier,
    scope = fragment.getKoinScope(),
    parameters = parametersProvider,
  )
}
