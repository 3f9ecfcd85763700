/*
 * Turns the startup dialog variant fixed at construction into a new screen instance, either a
 * dialog or a host fragment, each time process is called. The result is typed Any?, so anything
 * that needs a specific screen type has to cast it.
 */
package ru.calvovel.android.ui.dialogsprocessor.processors

import ru.calvovel.android.bonusannounce.presentation.BonusAnnounceHostFragment
import ru.calvovel.android.commons.compose.ComposeFeatureHostFragment
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.dialogmanager.domain.models.OpenDialogData
import ru.calvovel.android.dialogmanager.domain.models.dialogs.StartupDialog
import ru.calvovel.android.inappupdate.presentation.UpdateInAppDialog
import ru.calvovel.android.rateapp.ui.RateAppDialog
import ru.calvovel.android.splash.ChooseContentLanguageDialog

class StartUpProcessor(private val dialogClass: StartupDialog
) : DialogProcessor<StartupDialog> {
    override fun process(dialogData: OpenDialogData): Any? {
        // The when is an expression with no else branch, so it must cover every StartupDialog
        // subtype. Adding a subtype stops compilation here until it gets a branch. Both bonus
        // variants share one fragment.
        return when(dialogClass) {
            is StartupDialog.BonusAnnounceDialog,
            is StartupDialog.BonusAvailableDialog -> BonusAnnounceHostFragment.newInstance()
            is StartupDialog.ChooseLanguage -> ChooseContentLanguageDialog.Builder().setLanguages(dialogClass.languages).build()
            is StartupDialog.RateApp -> RateAppDialog.newInstance()
            is StartupDialog.UpdateApp -> UpdateInAppDialog.newBuilder().build()
            is StartupDialog.YearReview -> ComposeFeatureHostFragment.newInstance(
                ComposeScreen.SplashYearReview()
            )
            is StartupDialog.SoftUpdate -> ComposeFeatureHostFragment.newInstance(
                ComposeScreen.SoftUpdateScreen()
            )
            is StartupDialog.HardUpdate -> ComposeFeatureHostFragment.newInstance(
                ComposeScreen.HardUpdateScreen()
            )
        }
    }
}
