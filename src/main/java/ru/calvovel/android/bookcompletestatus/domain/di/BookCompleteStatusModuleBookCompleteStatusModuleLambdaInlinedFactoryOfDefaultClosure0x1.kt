/*
 * Builds a ChangeBookCompleteStatusScenario from four dependencies resolved in the calling scope.
 * It is registered as a factory, so every resolution creates a new scenario object.
 */
package ru.calvovel.android.bookcompletestatus.domain.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.bookcompletestatus.domain.ChangeBookCompleteStatusScenario
import ru.calvovel.android.bookcompletestatus.domain.repository.NotSyncedBookCompleteStatusRepository
import ru.calvovel.android.bookcompletestatus.domain.usecase.ChangeBookCompleteStatusUseCase
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookUseCase

class BookCompleteStatusModuleBookCompleteStatusModuleLambdaInlinedFactoryOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, ChangeBookCompleteStatusScenario> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ChangeBookCompleteStatusScenario {
        // The change use case is itself a factory and comes new each time. The not-synced
        // repository is a single, so every scenario shares it.
        val changeBookCompleteStatusUseCase = scope.get<ChangeBookCompleteStatusUseCase>()
        val notSyncedBookCompleteStatusRepository = scope.get<NotSyncedBookCompleteStatusRepository>()
        val bookUseCase = scope.get<GetBookUseCase>()
        val userUseCase = scope.get<GetUserUseCase>()
        return ChangeBookCompleteStatusScenario(
            changeBookCompleteStatusUseCase, notSyncedBookCompleteStatusRepository, bookUseCase, userUseCase
        )
    }
}
