/*
 * Routes an open-dialog request to the processor matching its dialog model type and places any
 * resulting fragment in the activity's fragment_container. It overrides hooks of
 * DialogFragmentProcessor. getDialogByDialogClass turns the request into a dialog object, and
 * onOpenFragment decides how a fragment is attached. The show and dismiss callbacks set and clear
 * a block flag on the shared LTDialogManager singleton, so each successful show must later be
 * matched by a dismiss.
 */
package ru.calvovel.android.ui.dialogsprocessor

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import ru.calvovel.android.R
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.dialogmanager.domain.models.OpenDialogData
import ru.calvovel.android.dialogmanager.domain.models.dialogs.AttachContactOrAuthDialog
import ru.calvovel.android.dialogmanager.domain.models.dialogs.AttachMailOrPhoneDialog
import ru.calvovel.android.dialogmanager.domain.models.dialogs.AutoUserSignUpFlow
import ru.calvovel.android.dialogmanager.domain.models.dialogs.CommonDialog
import ru.calvovel.android.dialogmanager.domain.models.dialogs.DebugDialog
import ru.calvovel.android.dialogmanager.domain.models.dialogs.FinishBookDialogs
import ru.calvovel.android.dialogmanager.domain.models.dialogs.FreeReadsDialog
import ru.calvovel.android.dialogmanager.domain.models.dialogs.ImmediatelyDialog
import ru.calvovel.android.dialogmanager.domain.models.dialogs.StartupDialog
import ru.calvovel.android.dialogmanager.domain.models.dialogs.TestDialogClass
import ru.calvovel.android.dialogmanager.ui.DialogFragmentProcessor
import ru.calvovel.android.ui.dialogs.LTDialogManager
import ru.calvovel.android.ui.dialogsprocessor.processors.AttachContactOrAuthProcessor
import ru.calvovel.android.ui.dialogsprocessor.processors.AttachMailOrPhoneProcessor
import ru.calvovel.android.ui.dialogsprocessor.processors.AutoUserSignUpProcessor
import ru.calvovel.android.ui.dialogsprocessor.processors.CommonDialogsProcessor
import ru.calvovel.android.ui.dialogsprocessor.processors.DebugDialogProcessor
import ru.calvovel.android.ui.dialogsprocessor.processors.FinishBookProcessor
import ru.calvovel.android.ui.dialogsprocessor.processors.FreeReadsProcessor
import ru.calvovel.android.ui.dialogsprocessor.processors.ImmediatelyProcessor
import ru.calvovel.android.ui.dialogsprocessor.processors.StartUpProcessor

class CommonFragmentDialogProcessor(activity: AppCompatActivity, openDialogData: OpenDialogData) :
    DialogFragmentProcessor(activity, openDialogData) {

    companion object {
        /**
         * Only constructs the processor. This method calls none of the display hooks itself.
         */
        fun show(activity: AppCompatActivity, openDialogData: OpenDialogData): CommonFragmentDialogProcessor {
            return CommonFragmentDialogProcessor(activity, openDialogData)
        }
    }

    /**
     * A new processor is created per call and receives the same request it was chosen for. The
     * when is an expression without else, so the compiler requires a branch for every subtype, and
     * a new dialog model type needs one added here. TestDialogClass has no processor and yields
     * null.
     */
    override fun getDialogByDialogClass(dialogData: OpenDialogData): Any? {
        val processor = when (val dialogClass = dialogData.dialogClass) {
            is ImmediatelyDialog -> ImmediatelyProcessor(dialogClass, activity)
            is AutoUserSignUpFlow -> AutoUserSignUpProcessor(dialogClass)
            is FinishBookDialogs -> FinishBookProcessor(dialogClass)
            is AttachContactOrAuthDialog -> AttachContactOrAuthProcessor(dialogClass)
            is AttachMailOrPhoneDialog -> AttachMailOrPhoneProcessor(dialogClass)
            is StartupDialog -> StartUpProcessor(dialogClass)
            is CommonDialog -> CommonDialogsProcessor(dialogClass, activity)
            is FreeReadsDialog -> FreeReadsProcessor(
                dialogClass,
                activity
            )
            is DebugDialog -> DebugDialogProcessor(dialogClass)
            is TestDialogClass -> null
        }
        return processor?.process(dialogData)
    }

    /**
     * Returns false without adding anything when the activity has no fragment_container view.
     * Otherwise it returns true once the fragment is handed off.
     */
    override fun onOpenFragment(dialogData: OpenDialogData, fragment: Fragment, tag: String): Boolean {
        return when (activity.findViewById<View>(R.id.fragment_container)) {
            null -> false
            else -> {
                // Compose screens go through the activity's BaseNavigation push, but only when the
                // activity implements it. Anything else falls through to a plain transaction.
                if (fragment is ComposeFeatureNavigator && activity is BaseNavigation) {
                    (activity as BaseNavigation).pushFragmentWithoutHidePrevious(fragment)
                } else {
                    // add leaves existing fragments in the container, and commit runs
                    // asynchronously. commit throws if the activity's state has already been
                    // saved.
                    activity.supportFragmentManager.beginTransaction()
                        .add(R.id.fragment_container, fragment, tag).commit()
                }
                true
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Clearing the flag here pairs with setting it in onSuccessShow, after the base class has
        // run its own dismiss handling.
        LTDialogManager.getInstance().setBlockDialogManager(false)
    }

    override fun onSuccessShow() {
        super.onSuccessShow()
        // The flag is set only after the base reports a successful show. A request that never
        // shows leaves it unchanged.
        LTDialogManager.getInstance().setBlockDialogManager(true)
    }
}
