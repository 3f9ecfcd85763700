package ru.calvovel.android.redirect.domain.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.redirect.domain.usecase.DecodeUrlUseCase

/** Koin factory definition of the redirect module for DecodeUrlUseCase (every argument from the scope). */
class RedirectDecodeUrlFactoryOf : (Scope, ParametersHolder) -> DecodeUrlUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): DecodeUrlUseCase =
        DecodeUrlUseCase(scope.get(), scope.get(), scope.get())
}
