package ru.calvovel.android.checkout.parts.payments.card.presentation.threeds

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

import ru.calvovel.android.checkout.databinding.Fragment3dsBinding
import ru.calvovel.android.checkout.di.getPaymentScope
import ru.calvovel.android.checkout.parts.payments.card.domain.usecases.CancelCardPaymentUseCase
import ru.calvovel.android.checkout.parts.payments.card.domain.usecases.Error3DsCodeUseCase
import ru.calvovel.android.checkout.parts.payments.card.domain.usecases.Input3DsCodeUseCase
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.di.app.BuildType
import ru.calvovel.android.network.base.userAgent

class ThreedSecureFragment : BaseFragment(), JavaScript3dsecureInterface.JsCallback {

    private val input3DsCodeUseCase: Input3DsCodeUseCase by inject()
    private val error3DsCodeUseCase: Error3DsCodeUseCase by inject()
    private val cancelCardPaymentUseCase: CancelCardPaymentUseCase by inject()
    private val appConfigurationProvider: AppConfigurationProvider by inject()
    private val jsInterface = JavaScript3dsecureInterface(this, Handler(Looper.getMainLooper()))
    private var binding: Fragment3dsBinding? = null
    /**
     * The callback is enabled from the start, so Back always cancels the card payment and never
     * just pops the fragment.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            lifecycleScope.launch {
                cancelCardPaymentUseCase.invoke()
            }
        }
    }

    override fun on3dsSuccess() {
        lifecycleScope.launch {
            // The order id is required here. newInstance always supplies it, but a fragment
            // created any other way fails at this point.
            input3DsCodeUseCase.invoke(requireNotNull(arguments?.getString(EXTRA_ORDER_ID_CODE)))
        }
    }

    override fun on3dsError(errorCode: Int, code: Int) {
        lifecycleScope.launch {
            error3DsCodeUseCase.invoke(errorCode,code)
        }
    }

    override fun on3dsRequired(html: String) {
        lifecycleScope.launch {
            // Loading goes through lifecycleScope so that it runs on the main thread. The WebView
            // must not be touched from the thread the JS callback came from.
            binding!!.webView.loadData(Base64.encodeToString(html.toByteArray(), Base64.NO_PADDING), "text/html", "base64")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Links this fragment's scope to the payment scope, so the injected use cases resolve from
        // the current payment flow.
        scope.linkTo(getPaymentScope())
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = Fragment3dsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding?.webView?.saveState(outState)
    }

    override fun onDestroy() {
        // The interface is detached before binding is cleared. After this point, page callbacks
        // that check binding for null return early.
        binding!!.webView.removeJavascriptInterface("JavaScriptThreeDs")
        binding = null
        super.onDestroy()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val webView: WebView = binding!!.webView
        // Without the HTML there is nothing to show, so the fragment fails at once instead of
        // leaving a blank page.
        val html = arguments?.getString(EXTRA_KEY_HTML_DATA) ?: throw IllegalArgumentException("html data not passed")

        // Remote debugging of page contents is turned on only for Debug builds.
        WebView.setWebContentsDebuggingEnabled(appConfigurationProvider.buildType() == BuildType.Debug)

        // Third-party cookies are allowed because the 3-D Secure redirect chain crosses domains
        // and relies on its own cookies.
        CookieManager.getInstance()
            .setAcceptThirdPartyCookies(webView, true)
        // Cookies are cleared before the first load so that a session left over from an earlier
        // payment does not reach this 3-D Secure page.
        CookieManager.getInstance()
            .removeAllCookie()

        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.domStorageEnabled = true
        webSettings.allowContentAccess = true

        webSettings.userAgentString = appConfigurationProvider.userAgent()

        webView.isVerticalScrollBarEnabled = true

        // The name must match the one used in the injected javascript: URL and in onDestroy. If
        // they differ, processHTML calls get nowhere and the fragment never learns the outcome.
        webView.addJavascriptInterface(jsInterface, "JavaScriptThreeDs")
        webView.webChromeClient = object  : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                with(binding) {
                    if (this == null) {
                        return
                    }
                    // The bar is shown again whenever a new load starts below 100. At 100 it is
                    // hidden, so one bar serves every page in the redirect chain.
                    if (newProgress < 100 && progressBar.visibility == View.GONE) {
                        progressBar.visibility = View.VISIBLE
                    }
                    progressBar.progress = newProgress
                    if (newProgress == 100) {
                        progressBar.visibility = View.GONE
                    }
                }
            }
        }

        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                with(binding ?: return) {
                    loadView.visibility = View.VISIBLE
                }
            }

            override fun onPageFinished(view: WebView, url: String) {
                val binding = binding ?: return
                // Only the two payment gateway pages, auth and result, carry a transaction
                // element. The JS call runs only for these, and the loading overlay stays visible
                // until the interface reports back. Every other page hides the overlay as soon as
                // it finishes.
                if(url.equals(PAYONLINE_URL_AUTH, ignoreCase = true) || url.equals(PAYONLINE_URL_RESULT, ignoreCase = true)) {
                    // Pass the page's transaction element to the JS interface for parsing
                    binding.webView.loadUrl("javascript:window.JavaScriptThreeDs.processHTML('<transaction>'+document.getElementsByTagName('transaction')[0].innerHTML+'</transaction>');")
                } else {
                    with(binding) {
                        loadView.visibility = View.GONE
                    }
                }
            }
        }

        // On recreation the saved WebView state is restored instead of reloading from the arguments,
        // so the HTML form is not posted a second time unless no state could be restored.
        if(savedInstanceState == null || webView.restoreState(savedInstanceState) == null)
            webView.loadData(Base64.encodeToString(html.toByteArray(), Base64.NO_PADDING), "text/html", "base64")
    }


    companion object {

        const val CODE_SUCCESS = 200
        const val CODE_3D_SECURE = 6008
        const val ERROR_CODE_PARSE_HTML = -13
        const val ERROR_CODE_HAS_NO_PARAMS = -14
        const val ERROR_CODE_RESPONSE_ERROR = -12
        const val PAYONLINE_URL_AUTH = "https://secure.payonlinesystem.com/payment/transaction/auth/threeds21/auth/"
        const val PAYONLINE_URL_RESULT = "https://secure.payonlinesystem.com/payment/transaction/auth/threeds21/result/"
        const val EXTRA_ORDER_ID_CODE = "ru.calvovel.checkout.parts.payments.card.presentation.threeds.ThreedSecureFragment.order_id"


        private const val EXTRA_KEY_HTML_DATA = "ru.calvovel.checkout.parts.payments.card.presentation.threeds.ThreedSecureFragment.EXTRA_KEY_HTML_DATA"
        private const val EXTRA_KEY_NOTIFICATION_URL = "ru.calvovel.checkout.parts.payments.card.presentation.threeds.ThreedSecureFragment.EXTRA_KEY_NOTIFICATION_URL"
        
        @JvmStatic
        fun newInstance(
            htmlData: String,
            notificationUrl: String,
            orderId: String
        ): ThreedSecureFragment {
            val args = Bundle().apply {
                putString(EXTRA_KEY_HTML_DATA, htmlData)
                putString(EXTRA_KEY_NOTIFICATION_URL, notificationUrl)
                putString(EXTRA_ORDER_ID_CODE, orderId)
            }

            val fragment = ThreedSecureFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
