/*
 * Wraps the scope's Logger in a WebtoonStateHandlerLogger; the parameters holder is unused.
 */
package ru.calvovel.android.webtoon.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.webtoon.core.WebtoonStateHandlerLogger

class WebtoonModuleWebtoonModuleLambdaInlinedScopedOfDefaultClosure0x1x1 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // The declared Logger type selects which definition scope.get resolves.
        val logger: Logger = scope.get()
        return WebtoonStateHandlerLogger(logger)
    }
}
