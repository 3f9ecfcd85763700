/*
 * Constructs the repository for its single definition, so Koin calls this once and reuses the
 * result for both the implementation and interface types.
 */
package ru.calvovel.android.customdebug.pushgeneration.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.customdebug.pushgeneration.data.datasource.PushGenerationRemoteDataSource
import ru.calvovel.android.customdebug.pushgeneration.data.repository.PushGenerationRepositoryImpl

internal class PushGenerationModulePushGenerationModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, PushGenerationRepositoryImpl> {
    /**
     * Named arguments tie the two dependencies to the right parameters; the data source itself
     * comes from the factory in pushGenerationNetworkModule.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PushGenerationRepositoryImpl =
        PushGenerationRepositoryImpl(
            preferences = scope.get<LTPreferences>(),
            remoteDataSource = scope.get<PushGenerationRemoteDataSource>(),
        )
}
