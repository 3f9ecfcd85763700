/*
 * Reads an Android system property by reflecting on the hidden android.os.SystemProperties class
 * and calling its static get(String) method. It returns null when the lookup fails or yields an
 * empty value.
 */
package ru.calvovel.android.partner

class SystemPartnerReader {
    companion object {
        fun getSystemPartner(key: String): String? {
            var ret: String? = null
            try {
                val systemProperties = Class.forName("android.os.SystemProperties")
                //Parameters Types
                val paramTypes = arrayOfNulls<Class<*>>(1)
                paramTypes[0] = String::class.java
                val getMethod = systemProperties.getDeclaredMethod("get", *paramTypes)

                //Parameters
                val params = arrayOfNulls<Any>(1)
                params[0] = key
                ret = getMethod.invoke(systemProperties, *params) as String
            } catch (iAE: Throwable) {
                ret = null
            }
            return if (ret.isNullOrEmpty()) null else ret
        }
    }
}
