/*
 * Timeout and User-Agent helpers. Release builds always get 30 s, while other builds can switch to
 * 100,000 s through a debug preference. setTimeouts applies the chosen value to connect, read and
 * write, and userAgent builds the header text from the app configuration and version.
 */
@file:JvmName("UtilKt")

package ru.calvovel.android.network.base

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.preferences.LTPreferences

fun resolveTimeoutSeconds(): Long =
    if (CoreDependencyStorage.coreDependency.isRelease) {
        NetworkTimeoutConst.TIMEOUT_IN_SECONDS
    } else {
        val isLongTimeout = LTPreferences.instance
            .getBoolean("ru.calvovel.android.PREF_DEBUG_ENABLE_LONG_TIMEOUT", false)
        if (isLongTimeout) NetworkTimeoutConst.LONG_TIMEOUT_IN_SECONDS
        else NetworkTimeoutConst.TIMEOUT_IN_SECONDS
    }

/**
 * resolveTimeoutSeconds runs three times, so the preference is read once for each timeout.
 */
fun OkHttpClient.Builder.setTimeouts(): OkHttpClient.Builder =
    connectTimeout(resolveTimeoutSeconds(), TimeUnit.SECONDS)
        .readTimeout(resolveTimeoutSeconds(), TimeUnit.SECONDS)
        .writeTimeout(resolveTimeoutSeconds(), TimeUnit.SECONDS)

fun AppConfigurationProvider.userAgent(): String {
    // Used as an expression with no else, so this when must cover every AppConfiguration case to
    // compile.
    val pkg = when(appConfiguration) {
        AppConfiguration.ReadFree -> "ReadFree"
        AppConfiguration.Litres.Global -> "Books(Global)"
        AppConfiguration.Litres.Rus -> "Books"
        AppConfiguration.Listen -> "Listen"
    }
    // For example, Listen with versionName V and versionCode N gives "Android Folio Listen app,
    // v.V (N)".
    return "Android Folio $pkg app, v.${versionName} (${versionCode})"
}
