/*
 * Dialog asking the user to enable notifications. Cancel dismisses it, while the settings view
 * asks the injected AppNavigator to open notification settings and leaves the dialog open. The
 * binding is bound in init to the already inflated view and cleared in onDestroyView.
 */
package ru.calvovel.android.ui.dialogs.notification

import android.os.Bundle
import org.koin.android.ext.android.inject
import ru.calvovel.android.R
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.databinding.DialogEnableNotificationsBinding

class EnableNotificationDialog : BaseDialogFragment() {

    companion object {
        fun newInstance(): EnableNotificationDialog {
            return EnableNotificationDialog()
        }
    }

    private var binding: DialogEnableNotificationsBinding? = null
    /**
     * Koin resolves the navigator lazily, on the first click that reads value.
     */
    private val navigator: Lazy<AppNavigator> = inject()

    override fun init(savedInstanceState: Bundle?) {
        binding = DialogEnableNotificationsBinding.bind(
            view ?: error("view must not be null")
        )

        binding?.run {
            notificationCancelTextView.setOnClickListener {
                dialog?.dismiss()
            }
            notificationGoToSettingsTextView.setOnClickListener {
                navigator.value.openSettingsNotification()
            }
        }
    }

    override fun onDestroyView() {
        // Dropping the binding keeps the fragment from holding the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun getLayoutResId(): Int = R.layout.dialog_enable_notifications
}
