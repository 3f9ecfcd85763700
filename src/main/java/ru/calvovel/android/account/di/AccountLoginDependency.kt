package ru.calvovel.android.account.di

import android.content.Context
import org.koin.java.KoinJavaComponent

/*
 * The login members callers reach through AccountDependencyProvider: they live in
 * LoginDependencyProvider (bound in the app's dependency-provider module).
 */
private val loginDependencyProvider: LoginDependencyProvider
    get() = KoinJavaComponent.get(LoginDependencyProvider::class.java)

/** Tells the system backup that the account data changed. */
fun AccountDependencyProvider.requestBackup() {
    loginDependencyProvider.requestBackup()
}

/** The prefix of the generated login of an auto user. */
val AccountDependencyProvider.autoLoginPrefix: String
    get() = loginDependencyProvider.getAutoLoginPrefix()

/** The device id part of the generated login of an auto user. */
fun AccountDependencyProvider.getLoginUiid(context: Context): String =
    loginDependencyProvider.getLoginUiid(context)
