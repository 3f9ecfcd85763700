/*
 * Shows a login-and-password sign-in dialog and reacts to the results of the auth provider, which
 * it joins as a delegate in init and leaves in onDestroyView. Text watchers keep the sign-in
 * button enabled only while both fields hold text, and they hide any earlier error. A click shows
 * a progress dialog. A signed-in non-auto user is logged out first, and the login runs later from
 * userDidLogout, guided by the loginAfterLogout flag. Success closes the progress dialog, hides
 * the keyboard, dismisses the dialog and asks the ads provider to reopen a book; failure shows the
 * returned reason.
 */
package ru.calvovel.android.advertising.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.advertising.AdsDependencyProvider
import ru.calvovel.android.advertising.R
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment
import ru.calvovel.android.commons.di.CommonDependencyStorage
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.di.account.UserAuthDelegate
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.hideKeyBoard

class MegafonReadAdsFreeLoginDialog : BaseDialogFragment(), UserAuthDelegate, KoinComponent {

    private val adsDependencyProvider: AdsDependencyProvider by inject()
    private val authProvider: AuthProvider by inject()
    private val accountProvider: AccountProvider by inject()

    private lateinit var etLogin: EditText
    internal lateinit var etPassword: EditText
    private lateinit var btnLogin: Button
    private lateinit var tvError: TextView
    internal lateinit var ivHidePassword: ImageView

    // Set when a registered user must be logged out before signing in with the entered credentials
    private var loginAfterLogout = false

    override fun getLayoutResId(): Int = R.layout.dialog_read_ads_free_megafon_login

    /**
     * The dialog registers as a delegate before wiring any views, so no auth callback is missed.
     * requireViewById throws if a view id is missing from the layout.
     */
    override fun init(savedInstanceState: Bundle?) {
        authProvider.addDelegate(this)
        etLogin = ViewCompat.requireViewById<EditText>(requireView(), R.id.et_login_megafon_ads_free)
        etPassword = ViewCompat.requireViewById<EditText>(requireView(), R.id.et_password_megafon_ads_free)
        btnLogin = ViewCompat.requireViewById<Button>(requireView(), R.id.btn_sign_in_megafon_ads_free)
        tvError = ViewCompat.requireViewById<TextView>(requireView(), R.id.tv_error_text_message_megafon_ads_free)
        ivHidePassword = ViewCompat.requireViewById<ImageView>(requireView(), R.id.iv_login_password_hide_megafon)

        // The close icon is looked up with findViewById and a safe call, so a layout without it
        // still works, unlike the required views above.
        requireView().findViewById<ImageView>(R.id.iv_close_login_ads_free_megafon)?.setOnClickListener {
            dismiss()
        }
        // The watchers only fire on later edits, so the button's starting state is computed here
        // from whatever text the fields already hold.
        btnLogin.isEnabled = etLogin.text.isNotEmpty() && etPassword.text.isNotEmpty()

        etLogin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Any edit to either field re-checks the button rule and hides a stale error from the
            // last failed attempt.
            override fun afterTextChanged(s: Editable?) {
                btnLogin.isEnabled = etLogin.text.isNotEmpty() && etPassword.text.isNotEmpty()
                tvError.visibility = View.GONE
            }
        })

        etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // This uses the same rule as the login watcher, so the order in which the fields
                // are filled does not matter.
                btnLogin.isEnabled = etLogin.text.isNotEmpty() && etPassword.text.isNotEmpty()
                tvError.visibility = View.GONE
            }
        })

        // The progress dialog opened here is closed only by userDidLogin or didFailToLogin.
        btnLogin.setOnClickListener {
            CommonDependencyStorage.commonDependencyProvider.provideExtendedUi().showProgressDialog()
            val serUser: User? = accountProvider.user
            // A null user or an auto user signs in at once. A registered user is logged out first,
            // and the flag defers the login until the logout callback arrives.
            if (serUser != null && !serUser.isAutoUser) {
                loginAfterLogout = true
                authProvider.logout()
            } else {
                // The call runs in the fragment's lifecycleScope, so the coroutine is cancelled if
                // the fragment is destroyed.
                lifecycleScope.launch {
                    authProvider.authUsingLogin(
                        etLogin.text.toString(),
                        etPassword.text.toString(),
                        SourceInternal.Unknown,
                        true
                    )
                }
            }
        }

        ivHidePassword.setOnClickListener(ActionClickListener(this, 0))
    }

    /**
     * The keyboard is hidden before dismiss, while the login field's view and context are still
     * present.
     */
    override fun userDidLogin() {
        CommonDependencyStorage.commonDependencyProvider.provideExtendedUi().closeProgressDialog()
        hideKeyBoard(etLogin.context, etLogin)
        dismiss()
        adsDependencyProvider.reopenBookIfNeccessary(activity)
    }

    override fun userDidLogout(loginUser: User?) {
        // The flag is cleared before the login starts, so a later logout that comes from elsewhere
        // does not trigger another sign-in. The field text is read at callback time.
        if (loginAfterLogout) {
            loginAfterLogout = false
            lifecycleScope.launch {
                authProvider.authUsingLogin(
                    etLogin.text.toString(),
                    etPassword.text.toString(),
                    SourceInternal.Unknown,
                    true
                )
            }
        }
    }

    override fun didFailToLogin(login: String, errorCode: Int, reason: String) {
        // The progress dialog is closed even when the fragment is detached, but the error view is
        // only touched while the fragment is added.
        CommonDependencyStorage.commonDependencyProvider.provideExtendedUi().closeProgressDialog()
        if (isAdded) {
            tvError.visibility = View.VISIBLE
            tvError.text = reason
        }
    }

    override fun onDestroyView() {
        // Unregistering before super stops callbacks from reaching views that are being torn down.
        authProvider.removeDelegate(this)
        super.onDestroyView()
    }

    companion object {

        /**
         * The dialog is created with an empty arguments Bundle.
         */
        fun newInstance(): MegafonReadAdsFreeLoginDialog {
            val args = Bundle()

            val fragment =
                MegafonReadAdsFreeLoginDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
