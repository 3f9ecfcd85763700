/*
 * Flag reader that ignores the flag name and always answers with the caller's default.
 */
package flagging.compat

import androidx.core.flagging.AconfigPackageCompat

class NoOpAconfigPackageCompat : AconfigPackageCompat {

    override fun getBooleanFlagValue(flagName: String, defaultValue: Boolean): Boolean {
        return defaultValue
    }
}
