/*
 * Supplies the test-push use case for its factory definition and resolves AppConfigurationProvider
 * from whichever loaded module provides it.
 */
package ru.calvovel.android.customdebug.pushgeneration.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.customdebug.pushgeneration.domain.usecase.GetGalvenorTestPushUseCase

/**
 * Builds GetGalvenorTestPushUseCase from the app configuration; it takes no repository dependency.
 */
internal class PushGenerationModulePushGenerationModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    Function2<Scope, ParametersHolder, GetGalvenorTestPushUseCase> {
    /**
     * A new use case is built on each resolution, including when SendPushScenario and the view
     * model request it.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetGalvenorTestPushUseCase =
        GetGalvenorTestPushUseCase(scope.get<AppConfigurationProvider>())
}
