/*
 * Koin factory that builds a BookPositionMapper around the TimeUtils resolved from the calling
 * scope. TimeUtils is not defined in bookPositionModule, so another loaded module must provide it.
 */
package ru.calvovel.android.bookposition.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookposition.data.BookPositionMapper
import ru.calvovel.android.core.utils.time.TimeUtils

class BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, BookPositionMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BookPositionMapper {
        val timeUtils: TimeUtils = scope.get(TimeUtils::class, null, null)
        return BookPositionMapper(timeUtils)
    }
}
