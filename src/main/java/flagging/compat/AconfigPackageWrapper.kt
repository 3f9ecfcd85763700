/*
 * Adapts the platform AconfigPackage to the AconfigPackageCompat interface by forwarding flag
 * reads unchanged.
 */
package flagging.compat

import android.os.flagging.AconfigPackage
import androidx.annotation.RequiresApi
import androidx.core.flagging.AconfigPackageCompat

/**
 * Only usable on API 36 or higher, where AconfigPackage exists.
 */
@RequiresApi(36)
class AconfigPackageWrapper(
    val aconfigPackageImpl: AconfigPackage,
) : AconfigPackageCompat {

    override fun getBooleanFlagValue(flagName: String, defaultValue: Boolean): Boolean {
        return aconfigPackageImpl.getBooleanFlagValue(flagName, defaultValue)
    }
}
