/*
 * Koin factory for GetMd5WithTimestampUseCase that wires its two dependencies from the resolving
 * scope and ignores passed parameters.
 */
package ru.calvovel.android.core.di.module

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.domain.GetMd5UseCase
import ru.calvovel.android.core.domain.GetMd5WithTimestampUseCase
import ru.calvovel.android.core.utils.time.TimeUtils

class GetMd5WithTimestampUseCaseFactory : Function2<Scope, ParametersHolder, GetMd5WithTimestampUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetMd5WithTimestampUseCase {

        // TimeUtils and GetMd5UseCase are resolved by type with no qualifier, and Koin throws at
        // this call if either binding is missing.
        return GetMd5WithTimestampUseCase(
            timeUtils = scope.get(TimeUtils::class, null, null),
            getMd5UseCase = scope.get(GetMd5UseCase::class, null, null)
        )
    }

}
