/*
 * Builds a SequenceInfoCreator for Koin through its no-argument constructor, so the scope is not
 * consulted.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcard.domain.creator.SequenceInfoCreator

class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x32: Function2<Scope, ParametersHolder, Any>{
    /**
     * A new instance per call.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): Any =
        SequenceInfoCreator()
}
