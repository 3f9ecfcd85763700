/*
 * Koin module that binds AdsController only inside the scope named by newReaderScopeQualifier, so
 * it cannot be resolved outside that scope.
 */
package ru.calvovel.android.reader.readernew.ads.di

import app.lambdas3.PaymentScopeDefinition
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.reader.readernew.ads.AdsController
import ru.calvovel.android.reader.readernew.bridge.di.newReaderScopeQualifier

/**
 * Registers the reader's AdsController, one per reader scope.
 */
@Suppress("UNCHECKED_CAST")
fun adsModule(): Module = module {
    scope(newReaderScopeQualifier) {
        // The cast is unchecked, which the @Suppress annotation above covers; Koin runs this
        // definition once per scope instance.
        scoped<AdsController>(definition = PaymentScopeDefinition(16) as Definition<AdsController>)
    }
}
