/*
 * Supplies the account module with login values: a fixed "android" auto-login prefix, a login UUID
 * from Utils, and backup requests through the app instance.
 */
package ru.calvovel.android.di.provider

import android.content.Context
import ru.calvovel.android.LitresApp
import ru.calvovel.android.account.di.LoginDependencyProvider
import ru.calvovel.android.utils.Utils

class LoginDependencyProviderImpl : LoginDependencyProvider {
    override fun getAutoLoginPrefix(): String {
        return "android"
    }

    override fun getLoginUiid(context: Context): String {
        return Utils.getLoginUUID(context, false)
    }

    override fun requestBackup() {
        LitresApp.getInstance().requestBackup()
    }

    /**
     * Calls the same Utils function with true instead of false and discards the returned UUID.
     */
    override fun resetLoginUiid(context: Context) {
        Utils.getLoginUUID(context, true)
    }
}
