package ru.calvovel.android.redirect.domain.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.redirect.domain.RedirectStatusHolder

/** Koin single definition of the redirect module for RedirectStatusHolder, which takes no arguments. */
class RedirectStatusHolderSingleOf : (Scope, ParametersHolder) -> RedirectStatusHolder {

    override fun invoke(scope: Scope, holder: ParametersHolder): RedirectStatusHolder =
        RedirectStatusHolder()
}
