/*
 * Builds the new reader's Koin module: a root-level factory for the retained holder, plus
 * definitions that live in the named reader scope. Scoped definitions last as long as the scope
 * opened by newReaderScope, so they resolve only through that scope and not from the root.
 */
package ru.calvovel.android.reader.readernew.bridge.di

import app.lambdas3.LambdaDispatcher4
import app.lambdas3.LambdaDispatcher7
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.reader.gesture.reference.FootNoteReferenceManager
import ru.calvovel.android.reader.gesture.reference.FootNoteReferenceManagerImpl
import ru.calvovel.android.reader.oldreader.ReaderSyncHelper
import ru.calvovel.android.reader.readernew.contract.ReaderBridge
import ru.calvovel.android.reader.readernew.presentation.ReaderRetainedHolder

/**
 * Koin-модуль, регистрирующий реализацию [ru.calvovel.android.reader.readernew.contract.ReaderBridge]
 * в scope нового ридера.
 */
@Suppress("UNCHECKED_CAST")
fun readerBridgeModule(): Module = module {
    // Factory returns a fresh instance on every resolution and sits outside the reader scope.
    factory<ReaderRetainedHolder>(definition = LambdaDispatcher4(15) as Definition<ReaderRetainedHolder>)
    scope(newReaderScopeQualifier) {
        // Each bind lets callers resolve the scoped instance by its interface type as well as by
        // its concrete type.
        scoped(definition = ReaderBridgeModuleReaderBridgeModuleLambdaInlinedScopedOfDefaultClosure0x1x1()) bind ReaderBridge::class
        scoped<FootNoteReferenceManagerImpl>(definition = app.lambdas4.LambdaDispatcher2(12) as Definition<FootNoteReferenceManagerImpl>) bind FootNoteReferenceManager::class
        scoped<ReaderSyncHelper>(definition = LambdaDispatcher7(25) as Definition<ReaderSyncHelper>)
    }
}
