/*
 * Builds a ViewedPopupsLocalDataSource by resolving a UserSettingsDao from the given Koin scope
 * and passing it to the constructor.
 */
package ru.calvovel.viewedpopups.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.core.db.room.settings.UserSettingsDao
import ru.calvovel.viewedpopups.data.ViewedPopupsLocalDataSource

/**
 * Koin factory definition for [ViewedPopupsLocalDataSource].
 */
class ViewedPopupsModuleViewedPopupsModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> ViewedPopupsLocalDataSource {

    override fun invoke(scope: Scope, holder: ParametersHolder): ViewedPopupsLocalDataSource {
        // Each call constructs a new data source, and resolution throws a Koin exception if the
        // scope has no UserSettingsDao definition.
        val dao = scope.get<UserSettingsDao>()
        return ViewedPopupsLocalDataSource(dao)
    }
}
