/*
 * Holds a settable debug version name and a fixed SDK version string.
 */
package zaltafen.sdk.auth.repo

internal object BuildConfigWrapper {

    var debugVersionName = ""
        set

    val versionSDK: String
        get() = "4.2.2"
}
