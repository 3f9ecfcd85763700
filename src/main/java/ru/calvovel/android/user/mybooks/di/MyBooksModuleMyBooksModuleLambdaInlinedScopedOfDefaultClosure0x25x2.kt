/*
 * Koin scoped definition for OutlineBookSectionDelegateAdapter, created once per scope and reused
 * there, with the same SectionNavigator lookup as the BookSectionDelegateAdapter definition.
 */
package ru.calvovel.android.user.mybooks.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.user.mybooks.navigator.SectionNavigator
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.OutlineBookSectionDelegateAdapter

class MyBooksModuleMyBooksModuleLambdaInlinedScopedOfDefaultClosure0x25x2 : Function2<Scope, ParametersHolder, OutlineBookSectionDelegateAdapter> {
  /**
   * Parameters are ignored; the navigator comes only from the scope.
   */
  override fun invoke(`$this$scoped`: Scope, it: ParametersHolder): OutlineBookSectionDelegateAdapter =
      OutlineBookSectionDelegateAdapter(sectionNavigator = `$this$scoped`.get<SectionNavigator>(SectionNavigator::class))
}
