/*
 * Declares the login identifier, its reset, a backup request and the auto-login prefix.
 */
package ru.calvovel.android.account.di

import android.content.Context

interface LoginDependencyProvider {
    fun getLoginUiid(context: Context): String
    fun resetLoginUiid(context: Context)
    fun requestBackup()
    fun getAutoLoginPrefix(): String
}
