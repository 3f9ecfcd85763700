/*
 * Shows a dialog request while it is being constructed: it asks the subclass for a Fragment or a
 * Dialog, shows it and records whether that worked. Fragments are tracked through lifecycle
 * callbacks and dialogs through a dismiss listener, and both paths end in onDismiss, which sends a
 * close trigger only after a successful show. onDestroy removes the callbacks.
 */
package ru.calvovel.android.dialogmanager.ui

import android.app.Dialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment
import ru.calvovel.android.dialogmanager.domain.models.ExternalTrigger
import ru.calvovel.android.dialogmanager.domain.models.OpenDialogData
import ru.calvovel.android.dialogmanager.domain.usecases.SetExternalDialogTriggerUseCase

/**
 * Shows the fragment or dialog returned for [openDialogData] and reports when it is closed.
 */
abstract class DialogFragmentProcessor(
    val activity: AppCompatActivity,
    val openDialogData: OpenDialogData,
) : KoinComponent {
    private val setExternalDialogTriggerUseCase: SetExternalDialogTriggerUseCase by inject()

    /**
     * Set once in init. It gates onDismiss, so a request that never showed anything sends no close
     * trigger.
     */
    private val dialogShown: Boolean
    private var fragmentCallbacks: FragmentManager.FragmentLifecycleCallbacks? = null

    /**
     * getDialogByDialogClass, onOpenFragment and onSuccessShow run here, during construction, so
     * subclass overrides must not rely on the subclass's own properties, which are not yet
     * initialised.
     */
    init {

        val dialogByDialogClass = getDialogByDialogClass(openDialogData)

        dialogShown = if (dialogByDialogClass is Fragment) {
            // A fragment of the same class that is already in the manager is reused and not shown
            // again, but it still counts as shown.
            val existingFragment = activity.supportFragmentManager.fragments
                .firstOrNull { dialogByDialogClass.javaClass == it.javaClass }
            val fragmentRef = existingFragment ?: dialogByDialogClass
            fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                    super.onFragmentViewDestroyed(fm, f)
                    // Compares instances, so another fragment sharing the container id does not
                    // trigger dismissal.
                    if (fragmentRef === f) {
                        activity.supportFragmentManager
                            .unregisterFragmentLifecycleCallbacks(this)
                        // Unregistering first means a later view destruction of the same fragment
                        // cannot report the close twice.
                        onDismiss()
                    }
                }
            }
            // Passing false watches only fragments held directly by the activity's manager, not
            // child fragments.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                requireNotNull(fragmentCallbacks),
                false,
            )

            val tag = "${openDialogData.dialogClass}${fragmentRef}"
            if (existingFragment != null) {
                true
            } else {
                when (fragmentRef) {
                    is BaseDialogFragment -> {
                        fragmentRef.show(tag)
                        true
                    }

                    is DialogFragment -> {
                        fragmentRef.show(activity.supportFragmentManager, tag)
                        true
                    }

                    else -> onOpenFragment(openDialogData, fragmentRef, tag)
                }
            }
        } else {
            // When the fragment path yields false, the || tries the Dialog path. No object is both
            // a Fragment and a Dialog, so this only succeeds for non-fragments.
            false
        } || if (dialogByDialogClass is Dialog) {
            // The listener is attached before show so no dismissal is missed.
            dialogByDialogClass.setOnDismissListener {
                onDismiss()
            }
            dialogByDialogClass.show()
            true
        } else {
            false
        }

        if (dialogShown) {
            onSuccessShow()
        }
    }

    open fun onSuccessShow() {
        // ignore
    }

    /**
     * Perform navigation operations for selected fragment [fragment] and [tag].
     */
    abstract fun onOpenFragment(
        dialogData: OpenDialogData,
        fragment: Fragment,
        tag: String,
    ): Boolean

    /**
     * Returns fragment or dialog to display on [dialogData].
     */
    abstract fun getDialogByDialogClass(dialogData: OpenDialogData): Any?

    open fun onDismiss() {
        if (dialogShown) {
            setExternalDialogTriggerUseCase.invoke(
                externalTrigger = ExternalTrigger.OnCloseDialog(
                    dialogClass = openDialogData.dialogClass,
                ),
            )
        }
    }

    /**
     * Unregisters the fragment lifecycle callbacks.
     */
    open fun onDestroy() {
        // Calling again does nothing, because the field is cleared after unregistering.
        fragmentCallbacks?.let {
            activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(it)
        }
        fragmentCallbacks = null
    }
}
