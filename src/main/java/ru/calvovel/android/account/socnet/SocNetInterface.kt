/*
 * Adds activity-result handling and access to the current activity to the base contract, both read
 * from AccountDependencyStorage on each call.
 */
package ru.calvovel.android.account.socnet

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import ru.calvovel.android.account.di.AccountDependencyProvider
import ru.calvovel.android.account.di.AccountDependencyStorage

interface SocNetInterface : BaseSocNetInterface {

    /**
     * Returning false by default lets SocNetHelper pass over networks that do not handle activity
     * results.
     */
    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false

    val accountDependencyProvider: AccountDependencyProvider
        get() = AccountDependencyStorage.accountDependency.accountDependencyProvider

    val currentAppCompatActivity: AppCompatActivity?
        get() = AccountDependencyStorage.accountDependency.accountDependencyProvider.currentActivity

    /**
     * The property getter already compiles to getCurrentAppCompatActivity, so this function gets
     * another JVM name to avoid the clash.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("currentAppCompatActivityFn")
    fun getCurrentAppCompatActivity(): AppCompatActivity? = currentAppCompatActivity
}
