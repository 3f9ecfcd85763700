/*
 * Koin scoped definition for DescriptionSubTextDelegateAdapter: the first lookup in a scope
 * constructs it without arguments, and later lookups in that scope return it.
 */
package ru.calvovel.android.user.mybooks.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.DescriptionSubTextDelegateAdapter

class MyBooksModuleMyBooksModuleLambdaInlinedScopedOfDefaultClosure0x25x6 : Function2<Scope, ParametersHolder, DescriptionSubTextDelegateAdapter> {
  override fun invoke(`$this$scoped`: Scope, it: ParametersHolder): DescriptionSubTextDelegateAdapter =
      DescriptionSubTextDelegateAdapter()
}
