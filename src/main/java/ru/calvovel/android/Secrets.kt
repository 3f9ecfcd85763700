/*
 * Loads the native library when the class initialises and exposes one native call.
 */
package ru.calvovel.android

class Secrets {
    companion object {
        init {
            System.loadLibrary("secrets")
        }
    }

    external fun getSecretPwdOld(packageName: String): String
}
