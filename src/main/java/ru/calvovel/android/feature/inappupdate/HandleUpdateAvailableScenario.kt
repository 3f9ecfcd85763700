/*
 * Decides at startup which update dialog to show, if any. When the soft/hard update feature is
 * disabled, only the legacy check runs, and it may show the generic update dialog. Otherwise, this
 * launch is counted first. Then a hard or soft scenario result shows the matching dialog, and a
 * postponed or null result shows nothing.
 */
package ru.calvovel.android.feature.inappupdate

import ru.calvovel.android.core.models.softhardupdate.CheckSoftHardUpdateResultDomain
import ru.calvovel.android.dialogmanager.domain.models.dialogs.StartupDialog
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase
import ru.calvovel.android.inappupdate.domain.LegacyIsNeedToAskForUpdateUseCase
import ru.calvovel.android.softhardupdate.domain.GetSoftHardUpdateScenario
import ru.calvovel.android.softhardupdate.domain.IsSoftHardUpdateFeatureEnabledUseCase
import ru.calvovel.android.softhardupdate.domain.SoftHardUpdateIncrementLaunchTimeUseCase

class HandleUpdateAvailableScenario(
    private val isSoftHardUpdateFeatureEnabledUseCase: IsSoftHardUpdateFeatureEnabledUseCase,
    private val getSoftHardUpdateScenario: GetSoftHardUpdateScenario,
    private val legacyIsNeedToAskForUpdateUseCase: LegacyIsNeedToAskForUpdateUseCase,
    private val softHardUpdateIncrementLaunchTimeUseCase: SoftHardUpdateIncrementLaunchTimeUseCase,
    private val showDialogUseCase: ShowDialogUseCase,
) {

    suspend operator fun invoke() {
        if (!isSoftHardUpdateFeatureEnabledUseCase()) {
            if (legacyIsNeedToAskForUpdateUseCase()) {
                showDialogUseCase(StartupDialog.UpdateApp)
            }
            // This early return also keeps the legacy path from incrementing the launch counter or
            // looking up a soft/hard scenario.
            return
        }

        // Runs on every launch that has the feature enabled, before the scenario lookup, even when
        // the launch ends with no dialog.
        softHardUpdateIncrementLaunchTimeUseCase()
        when (getSoftHardUpdateScenario()) {
            is CheckSoftHardUpdateResultDomain.HardUpdateResult -> showDialogUseCase(StartupDialog.HardUpdate)
            is CheckSoftHardUpdateResultDomain.SoftUpdateResult -> showDialogUseCase(StartupDialog.SoftUpdate)
            is CheckSoftHardUpdateResultDomain.UpdateIsPostponed -> Unit
            // A null scenario means no update applies, so it is handled the same as a postponed
            // update.
            null -> Unit
        }
    }
}
