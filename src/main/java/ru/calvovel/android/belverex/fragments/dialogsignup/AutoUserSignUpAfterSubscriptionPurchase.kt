/*
 * Shows the post-purchase sign-up offer as a dialog reusing the shared auto-registration layout
 * with its own texts. Tapping save starts the registration scenario under a progress indicator. On
 * success it notifies the auth listener and dismisses; on failure it only tracks the error.
 * Instances come from the builder or newInstance, which pass the state bundle as fragment
 * arguments.
 */
package ru.calvovel.android.belverex.fragments.dialogsignup

import android.os.Bundle
import android.view.View
import android.widget.TextView
import org.koin.java.KoinJavaComponent
import ru.calvovel.android.belverex.R
import ru.calvovel.android.authorization.domain.toplevel.RegisterUserFromAutoregScenario
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment
import ru.calvovel.android.databinding.DialogAutoRegPopupBinding
import ru.calvovel.android.ui.dialogs.user.BaseAuthFlowDialog
import ru.calvovel.android.ui.dialogs.user.GetMailDialogBase

class AutoUserSignUpAfterSubscriptionPurchase : GetMailDialogBase() {

    /**
     * Set in init from the root view and cleared in onDestroyView; stays null if there is no view
     * at init time.
     */
    private var binding: DialogAutoRegPopupBinding? = null

    /**
     * Resolved lazily through Koin, so the scenario is looked up on the first save tap.
     */
    private val registerUserScenario: Lazy<RegisterUserFromAutoregScenario> =
        KoinJavaComponent.inject(RegisterUserFromAutoregScenario::class.java)

    init {
        priority = 30
    }

    override fun getDialogTag(): String {
        // Also passed to the registration scenario as its argument.
        return "AUTO_USER_SIGN_UP_AFTER_SUBSCRIPTION_PURCHASE"
    }

    override fun init(savedInstanceState: Bundle?) {
        // Base setup runs first, so the texts and click listener set below replace the base ones.
        super.init(savedInstanceState)
        view?.let { rootView ->
            binding = DialogAutoRegPopupBinding.bind(rootView).apply {
                llAutoregTopInfo.visibility = View.VISIBLE
                llAutoregTopInfoTitle.setText(R.string.autoreg_signup_subscription_thanks)
                rootView.findViewById<View>(ru.calvovel.android.R.id.tv_autoreg_login_info)
                rootView.findViewById<TextView>(ru.calvovel.android.R.id.tv_autoreg_title)
                    .setText(R.string.autoreg_signup_subscription_dont_lose)
            }
        }
        saveBtn.setText(R.string.autoreg_signup_save_subscription_btn)
        // Each tap starts a new registration request; the subscription joins emptyDisposable with
        // the dialog's other disposables.
        saveBtn.setOnClickListener {
            sendRegLeads(BaseEvents.VALUE_ACTION_START)
            emptyDisposable.add(registerUserScenario.value.invoke(getDialogTag())
                .withProgress(this)
                .subscribe(
                    {
                        // The dialog closes only on success; on error it stays open for another
                        // try.
                        mSingleAuthListener.get().notifyAuthSuccess(it)
                        dismiss()
                    }, {
                        emptyDisposable.add(
                            researchManager.supportLeadsTracker.trackRegisterTaskErrorEvent(
                                it
                            )
                        )
                    }
                ))
        }
    }

    override fun onDestroyView() {
        // Dropped before the base teardown so no view reference outlives the view.
        binding = null
        super.onDestroyView()
    }

    class Builder : BaseAuthFlowDialog.MainBuilder() {
        override fun build(): BaseDialogFragment {
            // The accumulated state bundle becomes the fragment's arguments.
            return newInstance(mState)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle): AutoUserSignUpAfterSubscriptionPurchase =
            AutoUserSignUpAfterSubscriptionPurchase().apply {
                arguments = bundle
            }

        @JvmStatic
        fun newBuilder(): Builder {
            return Builder()
        }
    }
}
