/*
 * Customizes the fragment dialog processor so that only the content language chooser is built, and
 * every fragment it opens gets true back.
 */
package ru.calvovel.android.splash

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import ru.calvovel.android.dialogmanager.domain.models.DialogClass
import ru.calvovel.android.dialogmanager.domain.models.OpenDialogData
import ru.calvovel.android.dialogmanager.ui.DialogFragmentProcessor

internal class SplashActivityFragmentDialogProcessor(
    activity: AppCompatActivity,
    openDialogData: OpenDialogData
) : DialogFragmentProcessor(activity, openDialogData) {

    /**
     * Only the language choice dialog is supported, as a fragment; any other dialog class gives
     * null.
     */
    override fun getDialogByDialogClass(dialogData: OpenDialogData): Any? =
        when (val dialogClass = dialogData.dialogClass) {
            is DialogClass.ChooseLanguage -> {
                // The chooser lists the languages carried by the ChooseLanguage class.
                ChooseContentLanguageDialog.Builder()
                    .setLanguages(dialogClass.languages)
                    .build()
            }
            else -> null
        }

    /**
     * Takes no action of its own for any fragment.
     */
    override fun onOpenFragment(dialogData: OpenDialogData, fragment: Fragment, tag: String): Boolean {
        return true
    }

    companion object {
        fun show(
            activity: AppCompatActivity,
            openDialogData: OpenDialogData
        ): SplashActivityFragmentDialogProcessor {
            // Each call builds a new processor from the activity and dialog data.
            return SplashActivityFragmentDialogProcessor(activity, openDialogData)
        }
    }
}
