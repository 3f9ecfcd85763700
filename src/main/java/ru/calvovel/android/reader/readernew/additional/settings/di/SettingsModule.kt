package ru.calvovel.android.reader.readernew.additional.settings.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.scopedOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.calvovel.android.reader.readernew.additional.settings.analytics.SettingsAnalytics

fun settingsModule(): Module = module {
    // SettingsAnalytics resolves only inside a scope named "settings"; each such scope gets one
    // instance, dropped when the scope closes.
    scope(named("settings")) {
        scopedOf(::SettingsAnalytics)
    }
}
