package org.koin.generated.DefaultKy

import android.content.Context
import android.content.SharedPreferences

internal class ConfigPreferencesProvider(
    val context: ConfigStore,
): Function0<SharedPreferences> {
    /**
     * The file name is the package name plus config_store, with no separator, private to this app.
     */
    override fun invoke(): SharedPreferences = context.context.getSharedPreferences("${context.context.packageName}config_store",
        Context.MODE_PRIVATE)
}
