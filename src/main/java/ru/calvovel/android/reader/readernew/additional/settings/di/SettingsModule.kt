/*
 * Registers the reader-settings objects with Koin. The view model is built anew on every request.
 * The analytics, the settings repository and the compact and full settings hosts live inside the
 * reader scope, each shared within one open scope. All definitions except the analytics one are
 * dispatcher objects cast to Koin's definition type.
 */
package ru.calvovel.android.reader.readernew.additional.settings.di

import app.lambdas3.DefinitionDispatcher7
import app.lambdas3.LambdaDispatcher14
import app.lambdas3.LambdaDispatcher16
import app.lambdas3.ModuleLambdaDispatcher3
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.reader.readernew.additional.settings.ReaderSettingsCompactHost
import ru.calvovel.android.reader.readernew.additional.settings.ReaderSettingsFullHost
import ru.calvovel.android.reader.readernew.additional.settings.analytics.SettingsAnalytics
import ru.calvovel.android.reader.readernew.additional.settings.data.repository.SettingsRepositoryImpl
import ru.calvovel.android.reader.readernew.additional.settings.domain.repository.SettingsRepository
import ru.calvovel.android.reader.readernew.additional.settings.presentation.ReaderSettingsViewModel
import ru.calvovel.android.reader.readernew.bridge.di.newReaderScopeQualifier

/**
 * The casts to Definition are unchecked because generics are erased, so only the function shape is
 * checked at runtime; a dispatcher returning the wrong type fails where the instance is used.
 */
@Suppress("UNCHECKED_CAST")
fun settingsModule(): Module = module {
    // The view model takes both repositories from the parameters its host passes.
    factory<ReaderSettingsViewModel>(definition = DefinitionDispatcher7(8) as Definition<ReaderSettingsViewModel>)
    // SettingsAnalytics resolves only inside the reader scope; each such scope gets one
    // instance, dropped when the scope closes.
    scope(newReaderScopeQualifier) {
        scopedOf(::SettingsAnalytics)
        // bind makes requests for SettingsRepository return this same scoped
        // SettingsRepositoryImpl instance.
        scoped<SettingsRepositoryImpl>(definition = LambdaDispatcher14(10) as Definition<SettingsRepositoryImpl>) bind SettingsRepository::class
        scoped<ReaderSettingsCompactHost>(definition = ModuleLambdaDispatcher3(9) as Definition<ReaderSettingsCompactHost>)
        scoped<ReaderSettingsFullHost>(definition = LambdaDispatcher16(11) as Definition<ReaderSettingsFullHost>)
    }
}
