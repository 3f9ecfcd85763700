/*
 * Koin module that binds DebugCrashConditionResolver to a single StubDebugCrashConditionResolver,
 * created once and then shared.
 */
package ru.calvovel.android.debug.crashdialog.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.debug.crashdialog.domain.StubDebugCrashConditionResolver
import ru.calvovel.android.dialogmanager.domain.models.DebugCrashConditionResolver

val debugCrashDialogModule: Module = module {
    single<DebugCrashConditionResolver> {
        StubDebugCrashConditionResolver()
    }
}
