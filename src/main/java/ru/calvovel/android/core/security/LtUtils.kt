package ru.calvovel.android.core.security

/**
 * Binding to the native "secrets" library that AESUtils reads its key from. The key lives only in
 * the native code: where the library is absent, the first call fails with UnsatisfiedLinkError
 * (or ExceptionInInitializerError), which AESUtils keeps as its Left.
 */
object LtUtils {
    init {
        System.loadLibrary("secrets")
    }

    @JvmStatic
    external fun getDA(): String
}
