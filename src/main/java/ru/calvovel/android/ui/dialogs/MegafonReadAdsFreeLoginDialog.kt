/*
 * Shows a login form for the ads-free offer and acts as an AccountManager delegate that receives
 * login and logout events. init registers the delegate, binds the fields, keeps the sign-in button
 * enabled only while both inputs have text, and passes submit, close and password-visibility
 * clicks to listeners that receive this dialog. Failure shows the returned error message. Success
 * dismisses the dialog and, inside the reader, reopens the current book. A logout event starts a
 * login with the typed credentials only when loginRequested is set, and onDestroyView unregisters
 * the delegate.
 */
package ru.calvovel.android.ui.dialogs

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import app.ui.dialogs.click.listeners.MegafonLoginCloseClickListener
import app.ui.dialogs.click.listeners.MegafonLoginHidePasswordClickListener
import app.ui.dialogs.click.listeners.MegafonLoginSubmitClickListener

import ru.calvovel.android.R
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment
import ru.calvovel.android.reader.ui.ReaderViewActivity
import ru.calvovel.android.reader.utils.Utils
import ru.calvovel.android.utils.BookHelper

class MegafonReadAdsFreeLoginDialog : BaseDialogFragment(), AccountManager.Delegate {

    /**
     * Read and cleared in userDidLogout. Resetting it before the login call means one request
     * triggers at most one login.
     */
    @JvmField
    var loginRequested = false
    lateinit var etLogin: EditText
    lateinit var etPassword: EditText
    lateinit var btnLogin: Button
    lateinit var tvError: TextView
    lateinit var ivHidePassword: ImageView

    override fun init(savedInstanceState: Bundle?) {
        // Paired with removeDelegate in onDestroyView, so callbacks stop once the view is gone.
        AccountManager.getInstance().addDelegate(this)
        // requireView throws if the view is missing. The lateinit fields must be assigned here
        // before any callback reads them.
        etLogin = requireView().findViewById(R.id.et_login_megafon_ads_free)
        etPassword = requireView().findViewById(R.id.et_password_megafon_ads_free)
        btnLogin = requireView().findViewById(R.id.btn_sign_in_megafon_ads_free)
        tvError = requireView().findViewById(R.id.tv_error_text_message_megafon_ads_free)
        ivHidePassword = requireView().findViewById(R.id.iv_login_password_hide_megafon)

        // close button
        requireView().findViewById<ImageView>(R.id.iv_close_login_ads_free_megafon)
            .setOnClickListener(MegafonLoginCloseClickListener(this))

        //disable button before inputs are filled
        btnLogin.isEnabled = !(etLogin.text.isEmpty() || etPassword.text.isEmpty())

        //activate button in case if inputs are filled
        etLogin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Any edit re-checks both fields and hides an error left over from an earlier failed
            // attempt.
            override fun afterTextChanged(s: Editable?) {
                btnLogin.isEnabled = !(etLogin.text.isEmpty() || etPassword.text.isEmpty())
                tvError.visibility = View.GONE
            }
        })
        etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                btnLogin.isEnabled = !(etLogin.text.isEmpty() || etPassword.text.isEmpty())
                tvError.visibility = View.GONE
            }
        })
        btnLogin.setOnClickListener(MegafonLoginSubmitClickListener(this))
        ivHidePassword.setOnClickListener(MegafonLoginHidePasswordClickListener(this))
    }

    override fun onDestroyView() {
        AccountManager.getInstance().removeDelegate(this)
        super.onDestroyView()
    }

    /**
     * The isAdded check keeps the error label untouched when the fragment is no longer attached.
     */
    override fun didFailToLogin(login: String?, password: String?, errorCode: Int, errorMessage: String?) {
        LTDialog.closeProgressDialog()
        if (isAdded) {
            tvError.visibility = View.VISIBLE
            tvError.text = errorMessage
        }
    }

    override fun userDidLogin() {
        // Both result callbacks call LTDialog.closeProgressDialog before handling the outcome.
        LTDialog.closeProgressDialog()
        Utils.hideKeyBoard(etLogin)
        dismiss()
        // The book is reopened only when the host is ReaderViewActivity. Any other host just sees
        // the dialog close.
        if (activity is ReaderViewActivity) {
            activity?.let { BookHelper.openBook(it, BookHelper.getBookOpen(), null) }
        }
    }

    override fun userDidLogout() {
        // Logout events that this dialog did not request are ignored.
        if (loginRequested) {
            loginRequested = false
            AccountManager.getInstance()
                .login(etLogin.text.toString(), etPassword.text.toString())
        }
    }

    override fun getLayoutResId(): Int = R.layout.dialog_read_ads_free_megafon_login

    companion object {
        /**
         * Unlike the other two dialogs, this factory is public and has no Builder.
         */
        fun newInstance(): MegafonReadAdsFreeLoginDialog {
            val args = Bundle()
            val fragment = MegafonReadAdsFreeLoginDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
