/*
 * Koin scoped definition that holds one BookShelvesTitleDelegateAdapter per scope; the adapter
 * takes no constructor arguments, so nothing is resolved from the scope.
 */
package ru.calvovel.android.user.mybooks.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.BookShelvesTitleDelegateAdapter

class MyBooksModuleMyBooksModuleLambdaInlinedScopedOfDefaultClosure0x25x4 : Function2<Scope, ParametersHolder, BookShelvesTitleDelegateAdapter> {
  override fun invoke(`$this$scoped`: Scope, it: ParametersHolder): BookShelvesTitleDelegateAdapter =
      BookShelvesTitleDelegateAdapter()
}
