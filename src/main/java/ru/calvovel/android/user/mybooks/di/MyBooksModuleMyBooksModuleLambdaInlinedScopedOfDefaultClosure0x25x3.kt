package ru.calvovel.android.user.mybooks.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.LandeRioDelegateAdapter
import ru.calvovel.android.user.mybooks.router.MyBooksScreenRouter

/**
 * Scoped definition: one LandeRioDelegateAdapter per Koin scope, wired to the MyBooksScreenRouter
 * resolved in that scope.
 */
class MyBooksModuleMyBooksModuleLambdaInlinedScopedOfDefaultClosure0x25x3 : Function2<Scope, ParametersHolder, LandeRioDelegateAdapter> {
  override fun invoke(`$this$scoped`: Scope, it: ParametersHolder): LandeRioDelegateAdapter =
      LandeRioDelegateAdapter(myBooksScreenRouter = `$this$scoped`.get<MyBooksScreenRouter>(MyBooksScreenRouter::class))
}
