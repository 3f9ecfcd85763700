/*
 * Koin definition body that builds a GetPodcastEpisodesUseCase, supplying its single constructor
 * argument from the scope by the expected type; the parameters holder is never consulted.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.foundation.booklist.domain.GetPodcastEpisodesUseCase

class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x21 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        return GetPodcastEpisodesUseCase(scope.get())
    }
}
