package ru.calvovel.android.litreslogger.di

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.calvovel.android.litreslogger.domain.repository.LitresLoggerRepository

// Resolves the repository from the given Koin scope when invoked (backs a lazy inject).
class LitresLoggerModuleLitreLoggerModuleLambdaInlinedInjectDefaultClosure0x0x1(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<LitresLoggerRepository> {
    /**
     * Resolved on every invoke, not cached here; fails if the scope has no LitresLoggerRepository
     * for this qualifier.
     */
    override fun invoke(): LitresLoggerRepository = scope.get(
        LitresLoggerRepository::class,
        qualifier,
        parameters
    )
}
