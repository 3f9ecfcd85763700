/*
 * Mirrors each emitted UserPreferences into the store's cachedAuthCredentials, mapping the stored
 * login type through toLoginType.
 */
package ru.calvovel.android.datasource

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.core.models.UserAuthCredentials
import ru.calvovel.android.core.models.toLoginType
import ru.calvovel.android.proto.proto.UserPreferences

class CredentialsCollector (
    private val store: UserDetailsDataStore,
) : FlowCollector<UserPreferences> {
    /**
     * Every emission replaces the whole cached object; nothing from the earlier value is kept.
     */
    override suspend fun emit(value: UserPreferences) {
        store.cachedAuthCredentials = UserAuthCredentials(
            sid = value.userSid,
            login = value.userLogin,
            password = value.userPassword,
            loginType = value.loginType.toLoginType()
        )
    }
}
