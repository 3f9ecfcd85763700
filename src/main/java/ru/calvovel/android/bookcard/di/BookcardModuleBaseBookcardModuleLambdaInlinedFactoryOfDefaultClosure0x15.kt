/*
 * Koin definition body yielding an ArtLanguageCreator whose single dependency comes from the
 * scope, matched by the constructor parameter's type; nothing is taken from the parameters holder.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.bookcard.domain.creator.ArtLanguageCreator

class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x15 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        return ArtLanguageCreator(scope.get())
    }
}
