/*
 * Switches the SDK to a requested stand. In new-auth mode it writes the stand and its mapped OIDC
 * config into the set-stand use case's RAM storage. In legacy mode it sets the current stand in
 * general storage and passes SIDLoginCreateLoginManagerInsideLambda to SID.runIfInitialized to
 * build a manager for that stand.
 */
package sid.sdk.init

import org.koin.generated.DefaultKy.StandNameMapper
import org.koin.generated.DefaultKy.StandStorage
import sid.sdk.global.models.StandName

internal class SIDLoginCreateLoginManagerLambda(private val standName: StandName) : () -> Unit {
    override fun invoke() {
        // The when has no else branch: in legacy mode, when a manager already exists for the same
        // stand, nothing is changed.
        when {
            SID.Login.isNewAuth() -> {
                val generalRamStorage = (SID.Login.authInitializer.authActions.setStandUseCase.generalRamStorage as StandStorage)
                generalRamStorage.setCurrentStand(standName = standName)
                (SID.Login.authInitializer.authActions.setStandUseCase.generalRamStorage as StandStorage).setOidcStand(oidcStand = StandNameMapper.toEnvironmentConfig(standName))
            }
            // The legacy path creates the manager when none exists or rebuilds it when the requested stand
            // differs from the current manager's stand.
            SID.Login.loginManager == null ||
                    standName != SID.Login.getManager().standName -> {
                (SID.Login.getGeneralRamStorage() as StandStorage).setCurrentStand(standName = standName)
                // The current stand is written before this call, so the storage holds the new
                // stand whatever runIfInitialized does.
                SID.runIfInitialized(SIDLoginCreateLoginManagerInsideLambda(standName))
            }
        }
    }
}
