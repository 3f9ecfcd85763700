/*
 * Builds a DraftReleasesInfoBlockCreator whose only dependency is a release date formatter.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcard.domain.creator.DraftReleasesInfoBlockCreator

/**
 * Фабрика создания объекта DraftReleasesInfoBlockCreator.
 */
internal class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x42 : Function2<Scope, ParametersHolder, Any> {
    /**
     * The formatter is fetched by its parameter type, and if no definition for it can be reached
     * from this scope, get throws and no creator is made.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any  = DraftReleasesInfoBlockCreator(
        releaseDateFormatter = scope.get()
    )
}
