/*
 * Reads Android system properties by calling the hidden SystemProperties.get(String) through
 * reflection.
 */
package ru.calvovel.android.partner.repository.property

import android.annotation.SuppressLint

class SystemPropertyRepositoryImpl : SystemPropertyRepository {

    @SuppressLint("PrivateApi")
    override fun getSystemProperty(key: String): String? =
        runCatching {
            // runCatching turns any reflection or cast failure into null.
            Class.forName("android.os.SystemProperties")
                .getDeclaredMethod("get", String::class.java)(Class.forName("android.os.SystemProperties"), key)
                as String
        }
            .getOrNull()
            ?.ifEmpty {
                // An empty value is treated as absent, so callers see null there too.
                null
            }

    companion object
}
