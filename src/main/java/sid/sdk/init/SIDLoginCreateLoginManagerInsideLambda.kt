/*
 * Builds a new SIDLoginManager for the given stand, stores that stand's mapped OIDC environment
 * config in the general RAM storage, and installs the manager as SID.Login.loginManager before
 * returning it.
 */
package sid.sdk.init

import org.koin.generated.DefaultKy.SIDLoginManager
import org.koin.generated.DefaultKy.StandNameMapper
import org.koin.generated.DefaultKy.StandStorage
import sid.sdk.global.models.StandName

internal class SIDLoginCreateLoginManagerInsideLambda(private val standName: StandName) : () -> SIDLoginManager {
    override fun invoke(): SIDLoginManager {
        val loginManager = SIDLoginManager(standName)
        (SID.Login.getGeneralRamStorage() as StandStorage).setOidcStand(oidcStand = StandNameMapper.toEnvironmentConfig(standName))
        SID.Login.loginManager = loginManager
        return loginManager
    }
}
