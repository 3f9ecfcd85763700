/*
 * Koin factory that creates a new GetMd5UseCase on every call, needing no dependencies, so scope
 * and parameters go unused.
 */
package ru.calvovel.android.core.di.module

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.domain.GetMd5UseCase

class GetMd5UseCaseFactory : Function2<Scope, ParametersHolder, GetMd5UseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetMd5UseCase {

        return GetMd5UseCase()
    }

}
