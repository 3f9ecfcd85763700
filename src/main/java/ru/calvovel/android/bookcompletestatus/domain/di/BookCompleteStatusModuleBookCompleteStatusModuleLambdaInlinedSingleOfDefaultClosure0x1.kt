/*
 * Builds the status repository implementation on top of UserApi.
 */
package ru.calvovel.android.bookcompletestatus.domain.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcompletestatus.data.BookCompleteStatusRepositoryImpl
import ru.calvovel.android.network.foundation.api.UserApi

/**
 * Registered as a single and also bound to BookCompleteStatusRepository, so both lookups share
 * this one object, created on first resolution.
 */
class BookCompleteStatusModuleBookCompleteStatusModuleLambdaInlinedSingleOfDefaultClosure0x1: Function2<Scope, ParametersHolder, BookCompleteStatusRepositoryImpl> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): BookCompleteStatusRepositoryImpl {
        val userApi = scope.get<UserApi>()
        return BookCompleteStatusRepositoryImpl(userApi)
    }

}
