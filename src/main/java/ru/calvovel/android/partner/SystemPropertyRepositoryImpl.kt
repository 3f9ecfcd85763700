/*
 * Reads an Android system property by reflection on the hidden SystemProperties class, and returns
 * null when the lookup fails or the value is empty.
 */
package ru.calvovel.android.partner

import android.annotation.SuppressLint

class SystemPropertyRepositoryImpl : SystemPropertyRepository {

    @SuppressLint("PrivateApi")
    override fun getSystemProperty(key: String): String? {
        var property: String? = null
        try {
            val clazz = Class.forName("android.os.SystemProperties")
            // get is static, so the receiver passed to invoke is ignored.
            property =
                clazz.getDeclaredMethod("get", String::class.java).invoke(clazz, key) as String
        } catch (exception: Throwable) {
            // property stays null when it can't be read
        }
        // An empty string and a failed lookup both come back as null.
        return if (property.isNullOrEmpty()) null else property
    }
}
