/*
 * Koin definition body building a UserInterestedArtViewRepositoryImpl; each of its two constructor
 * arguments is resolved separately from the scope, its type inferred from that parameter's
 * position, and the holder goes unused.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.bookcard.data.UserInterestedArtViewRepositoryImpl

class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x12 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        return UserInterestedArtViewRepositoryImpl(
            scope.get(),
            scope.get()
        )
    }
}
