/*
 * Builds an AdvertisingSimilarBooksCreator for Koin, resolving its one constructor argument from
 * the scope by type.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcard.domain.creator.AdvertisingSimilarBooksCreator

class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x36: Function2<Scope, ParametersHolder, Any> {
    /**
     * Each call constructs a new instance.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): Any =
        AdvertisingSimilarBooksCreator(scope.get())
}
