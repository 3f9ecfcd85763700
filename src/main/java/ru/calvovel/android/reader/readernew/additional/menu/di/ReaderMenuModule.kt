/*
 * Registers the menu's Koin bindings: a view model that takes its bridge as a lookup parameter,
 * and a ReaderMenuScreenHost bound to newReaderScopeQualifier.
 */
package ru.calvovel.android.reader.readernew.additional.menu.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.calvovel.android.reader.readernew.additional.menu.ReaderMenuScreenHost
import ru.calvovel.android.reader.readernew.additional.menu.ReaderMenuViewModel
import ru.calvovel.android.reader.readernew.bridge.di.newReaderScopeQualifier
import ru.calvovel.android.reader.readernew.contract.ReaderBridge

internal fun readerMenuModule() = module {
    // The bridge is not resolved from the graph, so callers must pass it as a parameter when they
    // request this view model.
    viewModel { (bridge: ReaderBridge) ->
        ReaderMenuViewModel(bridge)
    }

    // One host per reader scope, built by the closure class below from that scope.
    scope(newReaderScopeQualifier) {
        // Each scope instance creates its host once and keeps it; the parameters are handed on to
        // the closure.
        scoped<ReaderMenuScreenHost> {
            ReaderMenuModuleReaderMenuModuleLambdaInlinedScopedOfDefaultClosure0x1x1().invoke(scope = this, holder = it)
        }
    }
}
