/*
 * Koin definition function that builds a FollowArtsMapper around a BookCoverUrlGenerator resolved
 * from the scope.
 */
package ru.calvovel.android.follows.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.follows.data.mappers.FollowArtsMapper

class FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x12 : Function2<Scope, ParametersHolder, FollowArtsMapper> {
    /**
     * BookCoverUrlGenerator is not registered in followsModule, so another loaded module must
     * provide it.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): FollowArtsMapper = FollowArtsMapper(scope.get<BookCoverUrlGenerator>())
}
