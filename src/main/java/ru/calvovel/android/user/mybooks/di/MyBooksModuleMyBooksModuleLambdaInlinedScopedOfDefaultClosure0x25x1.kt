/*
 * Koin scoped definition: the first resolution within a scope builds a BookSectionDelegateAdapter,
 * and later lookups in that same scope reuse it.
 */
package ru.calvovel.android.user.mybooks.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.user.mybooks.navigator.SectionNavigator
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.BookSectionDelegateAdapter

class MyBooksModuleMyBooksModuleLambdaInlinedScopedOfDefaultClosure0x25x1 : Function2<Scope, ParametersHolder, BookSectionDelegateAdapter> {
  /**
   * SectionNavigator must be resolvable from that scope.
   */
  override fun invoke(`$this$scoped`: Scope, it: ParametersHolder): BookSectionDelegateAdapter =
      BookSectionDelegateAdapter(sectionNavigator = `$this$scoped`.get<SectionNavigator>(SectionNavigator::class))
}
