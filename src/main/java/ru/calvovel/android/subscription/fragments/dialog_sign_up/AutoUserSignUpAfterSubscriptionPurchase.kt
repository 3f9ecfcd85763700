/*
 * Reuses the email-capture flow of GetMailDialogBase after a subscription purchase, filling the
 * shared auto-registration layout with subscription-specific texts and routing the save button to
 * saveUserData. Instances are created through newInstance or the Builder, and either way the given
 * state bundle becomes the fragment arguments. The view binding is held only between _init and
 * onDestroyView.
 */
package ru.calvovel.android.subscription.fragments.dialog_sign_up

import android.os.Bundle
import android.view.View
import android.widget.TextView

import ru.calvovel.android.databinding.DialogAutoRegPopupBinding
import ru.calvovel.android.subscription.R
import ru.calvovel.android.ui.dialogs.BaseDialogFragment
import ru.calvovel.android.ui.dialogs.user.BaseAuthFlowDialog
import ru.calvovel.android.ui.dialogs.user.GetMailDialogBase

class AutoUserSignUpAfterSubscriptionPurchase : GetMailDialogBase() {

    /**
     * Nullable because it exists only while the fragment's view does.
     */
    private var binding: DialogAutoRegPopupBinding? = null

    init {
        setPriority(30)
    }

    companion object {
        const val AUTO_USER_SIGN_UP_AFTER_SUBSCRIPTION_PURCHASE_EXTRA = "auto_user_sign_up_after_subscribtion_purchase_dialog"

        @JvmStatic
        fun newInstance(bundle: Bundle): AutoUserSignUpAfterSubscriptionPurchase {
            val fragment = AutoUserSignUpAfterSubscriptionPurchase()
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun newBuilder(): Builder {
            return Builder()
        }
    }

    override fun _init(savedInstanceState: Bundle?) {
        super._init(savedInstanceState)

        // When the fragment has no view yet, the binding and text changes are skipped, but the
        // save button setup below still runs.
        view?.let {
            binding = DialogAutoRegPopupBinding.bind(it)
            binding?.let { binding ->
                binding.llAutoregTopInfo.visibility = View.VISIBLE
                binding.llAutoregTopInfoTitle.setText(R.string.autoreg_signup_subscription_thanks)

                it.findViewById<View>(ru.calvovel.android.R.id.tv_autoreg_login_info)
                val tvTitle = it.findViewById<TextView>(ru.calvovel.android.R.id.tv_autoreg_title)
                tvTitle.setText(R.string.autoreg_signup_subscription_dont_lose)
            }
        }
        saveBtn.apply {
            setText(R.string.autoreg_signup_save_subscription_btn)
            setOnClickListener {
                saveUserData()
            }
        }
    }


    override fun onDestroyView() {
        // Cleared before the superclass call so the fragment does not keep the destroyed view
        // hierarchy alive; the next _init binds it again.
        binding = null
        super.onDestroyView()
    }

    class Builder : BaseAuthFlowDialog.MainBuilder() {
        override fun build(): BaseDialogFragment {
            // mState is the bundle the builder has collected, passed on as the fragment arguments.
            return newInstance(mState)
        }
    }

    override fun getDialogTag(): String {
        return "AUTO_USER_SIGN_UP_AFTER_SUBSCRIPTION_PURCHASE"
    }

    override fun getThisDialogExtra(): String {
        // The same constant exposed in the companion object, so callers can refer to this dialog's
        // extra key without an instance.
        return AUTO_USER_SIGN_UP_AFTER_SUBSCRIPTION_PURCHASE_EXTRA
    }
}
