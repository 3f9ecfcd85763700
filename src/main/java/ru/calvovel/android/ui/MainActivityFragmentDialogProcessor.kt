/*
 * Maps each dialog request from the main activity to the UI that shows it, and keeps the
 * LTDialogManager block flag in step with what is on screen. The base DialogFragmentProcessor
 * receives an OpenDialogData, and this subclass answers its two lookups. It returns a plain Dialog
 * only for the three adult-content cases and a Fragment for the other cases, and null means that
 * path has nothing to show. A successful show sets the block flag and a dismissal clears it, so
 * the two overrides work as a pair.
 */
package ru.calvovel.android.ui

import android.app.Dialog
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import ru.calvovel.android.adultdialog.AdultContentFilterConfirmDialog
import ru.calvovel.android.adultdialog.AdultContentFilterConfirmedDialog
import ru.calvovel.android.adultdialog.AdultContentFilterDialog
import ru.calvovel.android.dialogmanager.domain.models.AutoUserSignUpFlow
import ru.calvovel.android.dialogmanager.domain.models.DialogClass
import ru.calvovel.android.dialogmanager.domain.models.ImmediatelyDialog
import ru.calvovel.android.dialogmanager.domain.models.OpenDialogData
import ru.calvovel.android.dialogmanager.ui.DialogFragmentProcessor
import ru.calvovel.android.inappupdate.presentation.UpdateInAppDialog
import ru.calvovel.android.rateapp.RateDialog
import ru.calvovel.android.subscription.paywall.domain.model.LitresSubscriptionPaywallValidData
import ru.calvovel.android.subscription.paywall.presentation.LitresSubscriptionPaywallDialogFragment
import ru.calvovel.android.ui.dialogs.ChooseTitleForSupportDialog
import ru.calvovel.android.ui.dialogs.LTDialogManager
import ru.calvovel.android.ui.dialogs.SimpleMessageDialog
import ru.calvovel.android.ui.dialogs.user.AutoUserSignUpOnStart
import ru.calvovel.android.ui.dialogs.user.RegistrationSuccessDialog

class MainActivityFragmentDialogProcessor(
        activity: AppCompatActivity,
        openDialogData: OpenDialogData
) : DialogFragmentProcessor(activity, openDialogData) {

    /**
     * Accepts every fragment without looking at the dialog data or the fragment.
     */
    override fun onOpenFragment(dialogData: OpenDialogData, fragment: Fragment): Boolean = true

    override fun getAlertDialogByDialogClass(dialogData: OpenDialogData): Dialog? {
        // Only these three adult-content subclasses get an activity-bound Dialog; any other class,
        // including any other AdultContent subtype, gets null here.
        return when (dialogData.dialogClass) {
            is DialogClass.AdultContent.InitialAdultContent -> AdultContentFilterDialog(activity)
            is DialogClass.AdultContent.SuccessSettingSaveAdultContent -> AdultContentFilterConfirmedDialog(
                activity
            )

            is DialogClass.AdultContent.ConfirmDisableAdultContent -> AdultContentFilterConfirmDialog(activity)
            else -> null
        }
    }

    override fun getDialogFragmentByDialogClass(dialogData: OpenDialogData): Fragment? {
        // Each branch returns, so the when ends the method. AdultContent returns null because it
        // gets its Dialog from getAlertDialogByDialogClass, and ChooseLanguage also gets no
        // fragment.
        when (val dataClass = dialogData.dialogClass) {
            is DialogClass.RateApp -> return RateDialog.newInstance()
            is DialogClass.PayWall -> {
                // The paywall needs its parcelled data under the key pay_wall_data. A null
                // arguments bundle or a missing entry yields null, and then no fragment is built.
                val payWallData = dialogData.arguments?.let {
                    // API 33 and later use the type-checked getParcelable overload; older versions
                    // only have the untyped call, which needs the cast.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelable("pay_wall_data", LitresSubscriptionPaywallValidData::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        it.getParcelable("pay_wall_data") as LitresSubscriptionPaywallValidData?
                    }
                }
                return payWallData?.let(LitresSubscriptionPaywallDialogFragment.Companion::newInstance)
            }

            DialogClass.UpdateApp -> return UpdateInAppDialog.newBuilder().build()
            AutoUserSignUpFlow.AutoUserSignUpOnStartDialog -> return AutoUserSignUpOnStart
                .newBuilder()
                .build()

            is AutoUserSignUpFlow.AutoUserSignUpOnStartSuccessDialog -> return RegistrationSuccessDialog
                .newBuilder()
                .setState(dataClass.bundle)
                .build()

            is ImmediatelyDialog.SimpleDialog -> return SimpleMessageDialog.newBuilder()
                .apply {
                    // Title and message are set only when present, so a null leaves the builder's
                    // own value in place.
                    dataClass.title?.let { setTitle(it) }
                    dataClass.message?.let { setMessage(it) }
                }
                .build()

            is ImmediatelyDialog.ChooseTitleForSupport -> return ChooseTitleForSupportDialog.newBuilder()
                .setTitles(ArrayList(dataClass.titles))
                .build()

            is DialogClass.ChooseLanguage,
            is DialogClass.AdultContent -> return null
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Clears the block flag after the base dismissal handling, undoing what onSuccessShow set.
        LTDialogManager.getInstance().setBlockDialogManager(false)
    }

    override fun onSuccessShow() {
        super.onSuccessShow()
        // Sets the block flag once the dialog has shown; it stays set until onDismiss runs.
        LTDialogManager.getInstance().setBlockDialogManager(true)
    }

    companion object {
        /**
         * Only constructs a processor for the given activity and data and returns it.
         */
        fun show(
            activity: AppCompatActivity, openDialogData: OpenDialogData
        ) = MainActivityFragmentDialogProcessor(activity, openDialogData)
    }
}
