package ru.calvovel.android.reader.readernew.bridge.di

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.reader.readernew.contract.ReaderBridge

/**
 * Koin-модуль, регистрирующий реализацию [ru.calvovel.android.reader.readernew.contract.ReaderBridge]
 * в scope нового ридера.
 */
fun readerBridgeModule(): Module = module {
    // Definitions inside this block are only visible from a scope created with
    // newReaderScopeQualifier, so they are not available from the root scope.
    scope(newReaderScopeQualifier) {
        // Scoped means one instance per reader scope, released when that scope closes.
        scoped(definition = ReaderBridgeModuleReaderBridgeModuleLambdaInlinedScopedOfDefaultClosure0x1x1()) bind ReaderBridge::class
    }
}
