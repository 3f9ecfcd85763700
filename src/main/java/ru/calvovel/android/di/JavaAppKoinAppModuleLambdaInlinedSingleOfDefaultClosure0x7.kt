package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ui.fragments.author.navigation.AuthorCardFragmentCreator

/**
 * Koin single for AuthorCardFragmentCreator, built once per container: its constructor argument is
 * resolved from the scope by type.
 */
class JavaAppKoinAppModuleLambdaInlinedSingleOfDefaultClosure0x7 :
    (Scope, ParametersHolder) -> AuthorCardFragmentCreator {

    override fun invoke(scope: Scope, holder: ParametersHolder): AuthorCardFragmentCreator =
        AuthorCardFragmentCreator(scope.get())
}
