/*
 * Wraps a proto DataStore of UserPreferences and exposes its data as a flow that falls back to the
 * default instance when reading throws an IOException. Construction starts collecting that flow in
 * the application scope through CredentialsCollector, so cachedAuthCredentials follows every
 * stored value, and both update methods write through updateData.
 */
package ru.calvovel.android.datasource

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.models.UserAuthCredentials
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.proto.proto.UserPreferences
import java.io.IOException

class UserDetailsDataStore(
    dataStore: DataStore<UserPreferences>,
    logger: Logger,
    applicationScopeProvider: ApplicationScopeProvider
) {
    val userDetailsPreferences: DataStore<UserPreferences> = dataStore

    val userDetailsStorePreferencesFlow: Flow<UserPreferences> = dataStore.data
        .catch { exception: Throwable ->
            if (exception is IOException) {
                logger.e("PROTOBUF_TAG", "Error reading preferences with exception: $exception")
                emit(UserPreferences.getDefaultInstance())
            } else {
                throw exception
            }
        }
    /**
     * Null until the first emission arrives or update(authCredentials) runs.
     */
    var cachedAuthCredentials: UserAuthCredentials? = null

    init {
        applicationScopeProvider.applicationScope.launch {
            userDetailsStorePreferencesFlow.collect(CredentialsCollector(this@UserDetailsDataStore))
        }
    }

    suspend fun update(block: (UserPreferences.Builder.() -> UserPreferences.Builder)) {
        userDetailsPreferences.updateData {
            it.toBuilder()
                .block()
                .build()
        }
    }

    suspend fun update(authCredentials: UserAuthCredentials) {
        // Set before the write, so readers see the new credentials at once; the collector then
        // sets it again from the saved value.
        cachedAuthCredentials = authCredentials
        userDetailsPreferences.updateData {
            it.toBuilder()
                .setUserLogin(authCredentials.login)
                .setUserSid(authCredentials.sid)
                .setUserPassword(authCredentials.password)
                .setLoginType(authCredentials.loginType.id)
                .build()
        }
    }

}
