/*
 * Builds a ReaderMenuScreenHost from the ReaderBridge resolved in the Koin scope it is given.
 */
package ru.calvovel.android.reader.readernew.additional.menu.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.reader.readernew.additional.menu.ReaderMenuScreenHost
import ru.calvovel.android.reader.readernew.contract.ReaderBridge

internal class ReaderMenuModuleReaderMenuModuleLambdaInlinedScopedOfDefaultClosure0x1x1
    : (Scope, ParametersHolder) -> ReaderMenuScreenHost {

    override fun invoke(scope: Scope, holder: ParametersHolder): ReaderMenuScreenHost {
        // A ReaderBridge must be resolvable from this scope when the host is first requested, or
        // creation fails.
        val readerBridge: ReaderBridge = scope.get(
            clazz = ReaderBridge::class,
        )
        return ReaderMenuScreenHost(
            readerBridge,
        )
    }
}
