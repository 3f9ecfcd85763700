/*
 * Koin scoped definition that yields one DescriptionTextDelegateAdapter per scope, built with no
 * dependencies; both the scope and the injection parameters go unused.
 */
package ru.calvovel.android.user.mybooks.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.DescriptionTextDelegateAdapter

class MyBooksModuleMyBooksModuleLambdaInlinedScopedOfDefaultClosure0x25x5 : Function2<Scope, ParametersHolder, DescriptionTextDelegateAdapter> {
  override fun invoke(`$this$scoped`: Scope, it: ParametersHolder): DescriptionTextDelegateAdapter =
      DescriptionTextDelegateAdapter()
}
