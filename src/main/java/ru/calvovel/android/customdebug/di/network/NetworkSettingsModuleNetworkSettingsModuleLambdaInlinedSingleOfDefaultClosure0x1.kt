/*
 * Builds the single NetworkSettingsRepositoryImpl behind the NetworkSettingsRepository interface,
 * so the use cases in this module depend only on the interface.
 */
package ru.calvovel.android.customdebug.di.network

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.db.room.profile.ProfileDao
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.customdebug.data.repository.NetworkSettingsRepositoryImpl
import ru.calvovel.android.customdebug.domain.repository.NetworkSettingsRepository
import ru.calvovel.android.datasource.UserDetailsDataStore

class NetworkSettingsModuleNetworkSettingsModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> NetworkSettingsRepository {

    override fun invoke(scope: Scope, holder: ParametersHolder): NetworkSettingsRepository {
        // Preferences, the user details store and the profile DAO are resolved only when the
        // repository is first requested. As a single, this runs once per container.
        return NetworkSettingsRepositoryImpl(
            scope.get<BaseLTPreferences>(BaseLTPreferences::class, null, null),
            scope.get<UserDetailsDataStore>(UserDetailsDataStore::class, null, null),
            scope.get<ProfileDao>(ProfileDao::class, null, null)
        )
    }
}
