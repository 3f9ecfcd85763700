/*
 * Shows a post-purchase sign-up popup built on the mail-collecting base dialog, with
 * subscription-specific texts and a save button that starts registration through
 * RegisterUserFromAutoregScenario. Instances come from Builder, which passes the builder's mState
 * as arguments, or from newInstance with a ready bundle. init runs the base setup first, then
 * binds the layout, changes the texts and replaces the save button's click handler. onDestroyView
 * drops the binding.
 */
package ru.calvovel.android.belverex.fragments.dialog_sign_up

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import kotlin.jvm.JvmStatic
import org.koin.java.KoinJavaComponent
import ru.calvovel.android.belverex.R
import ru.calvovel.android.authorization.domain.toplevel.RegisterUserFromAutoregScenario
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment
import ru.calvovel.android.databinding.DialogAutoRegPopupBinding
import ru.calvovel.android.ui.dialogs.user.BaseAuthFlowDialog
import ru.calvovel.android.ui.dialogs.user.GetMailDialogBase

class AutoUserSignUpAfterSubscriptionPurchase : GetMailDialogBase() {

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()

        @JvmStatic
        fun newInstance(bundle: Bundle): AutoUserSignUpAfterSubscriptionPurchase {
            val autoUserSignUpAfterSubscriptionPurchase = AutoUserSignUpAfterSubscriptionPurchase()
            autoUserSignUpAfterSubscriptionPurchase.arguments = bundle
            return autoUserSignUpAfterSubscriptionPurchase
        }
    }

    /**
     * build returns a fresh dialog whose arguments are the state collected in this builder.
     */
    class Builder : BaseAuthFlowDialog.MainBuilder() {
        override fun build(): BaseDialogFragment {
            return newInstance(mState)
        }
    }

    override fun getDialogTag(): String = "AUTO_USER_SIGN_UP_AFTER_SUBSCRIPTION_PURCHASE"

    private var binding: DialogAutoRegPopupBinding? = null
    /**
     * Resolved lazily from Koin on first access, which here is the save button tap.
     */
    private val registerUserScenario: RegisterUserFromAutoregScenario by KoinJavaComponent.inject(RegisterUserFromAutoregScenario::class.java)

    init {
        priority = 30
    }


    override fun init(savedInstanceState: Bundle?) {
        // The base setup runs first so the texts and listener set below overwrite whatever it
        // configured.
        super.init(savedInstanceState)
        view?.let {
            val binding = DialogAutoRegPopupBinding.bind(it)
            this.binding = binding
            binding.llAutoregTopInfo.isVisible = true
            binding.llAutoregTopInfoTitle.setText(R.string.autoreg_signup_subscription_thanks)
            it.findViewById<View>(ru.calvovel.android.R.id.tv_autoreg_login_info)
            it.findViewById<TextView>(ru.calvovel.android.R.id.tv_autoreg_title)?.setText(R.string.autoreg_signup_subscription_dont_lose)
        }
        saveBtn.setText(R.string.autoreg_signup_save_subscription_btn)

        // setOnClickListener replaces any listener set earlier, so after init the save button only
        // triggers saveMail.
        saveBtn.setOnClickListener {
            saveMail()
        }

    }

    // Registration is launched with an empty email, as in the other sign-up dialogs.
    private fun saveMail() {
        registerUserScenario.invokeLaunch("")
    }

    override fun onDestroyView() {
        // Clearing the binding before the base teardown keeps the dialog from holding references
        // to destroyed views.
        binding?.let {
            binding = null
        }
        super.onDestroyView()
    }

}
