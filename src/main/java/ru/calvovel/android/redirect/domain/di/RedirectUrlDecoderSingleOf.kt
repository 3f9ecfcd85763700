package ru.calvovel.android.redirect.domain.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.redirect.data.UrlDecoderRepositoryImpl

/** Koin single definition of the redirect module for UrlDecoderRepositoryImpl (its API from the scope). */
class RedirectUrlDecoderSingleOf : (Scope, ParametersHolder) -> UrlDecoderRepositoryImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): UrlDecoderRepositoryImpl =
        UrlDecoderRepositoryImpl(scope.get())
}
