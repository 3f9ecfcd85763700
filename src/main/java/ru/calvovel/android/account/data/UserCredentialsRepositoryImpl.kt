/*
 * Reads and writes the user's sign-in credentials held by UserDetailsDataStore, which exposes both
 * a persisted preferences store and an in-memory cachedAuthCredentials field. The suspend getter
 * reads the persisted preferences, while the deprecated getter returns only the in-memory field.
 * Updating and clearing assign the in-memory field first and then persist, so it reflects the new
 * value while the write is still in progress. updatePassword touches only the persisted
 * preferences and leaves the in-memory field unchanged.
 */
package ru.calvovel.android.account.data

import kotlinx.coroutines.flow.first
import ru.calvovel.android.account.domain.credentials.UserCredentialsRepository
import ru.calvovel.android.core.models.LoginType
import ru.calvovel.android.core.models.UserAuthCredentials
import ru.calvovel.android.core.models.toLoginType
import ru.calvovel.android.datasource.UserDetailsDataStore

class UserCredentialsRepositoryImpl(
    private val userDetailsDataStore: UserDetailsDataStore,
) : UserCredentialsRepository {

    override suspend fun getUserAuthCredentials(): UserAuthCredentials? {
        // first() takes a single current snapshot and stops collecting, so later changes are not
        // observed by this call.
        val preferences = userDetailsDataStore.userDetailsPreferences.data.first()

        // A non-blank sid alone decides whether credentials exist; login and password are copied
        // even when blank. After clearUserAuthCredentials the sid is "", so this returns null.
        return if (!preferences.userSid.isNullOrBlank()) {
            UserAuthCredentials(
                sid = preferences.userSid,
                login = preferences.userLogin,
                password = preferences.userPassword,
                loginType = preferences.loginType.toLoginType()
            )
        } else {
            null
        }
    }

    @Deprecated(
        message = "Используйте suspend метод",
        replaceWith = ReplaceWith("getAuthCredentials()")
    )
    /**
     * Reads only the in-memory field and never the preferences. Because updatePassword does not
     * update this field, it can still hold the previous password after that call.
     */
    override fun getUserAuthCredentialsCache(): UserAuthCredentials? {
        return userDetailsDataStore.cachedAuthCredentials
    }

    override suspend fun updatePassword(password: String) {
        userDetailsDataStore.userDetailsPreferences.updateData { preferences ->
            preferences.toBuilder().setUserPassword(password).build()
        }
    }

    override suspend fun updateUserAuthCredentials(authCredentials: UserAuthCredentials) {
        // Assigned before persisting, so this field already holds the new credentials while
        // updateData runs.
        userDetailsDataStore.cachedAuthCredentials = authCredentials
        userDetailsDataStore.userDetailsPreferences.updateData { preferences ->
            val builder = preferences.toBuilder()
            builder.setUserLogin(authCredentials.login)
            builder.setUserSid(authCredentials.sid)
            builder.setUserPassword(authCredentials.password)
            // The setters above mutate the same builder, so build() on this last chained call
            // includes all four values and becomes the lambda's result.
            builder.setLoginType(authCredentials.loginType.id).build()
        }
    }

    override suspend fun clearUserAuthCredentials() {
        // Clearing writes empty strings and LoginPassword rather than removing the fields. The
        // blank sid is what makes getUserAuthCredentials return null afterwards, while the
        // in-memory field holds this empty object instead of null.
        val credentials = UserAuthCredentials("", "", "", LoginType.LoginPassword)
        userDetailsDataStore.cachedAuthCredentials = credentials
        userDetailsDataStore.userDetailsPreferences.updateData { preferences ->
            val builder = preferences.toBuilder()
            builder.setUserLogin(credentials.login)
            builder.setUserSid(credentials.sid)
            builder.setUserPassword(credentials.password)
            builder.setLoginType(credentials.loginType.id).build()
        }
    }

}
