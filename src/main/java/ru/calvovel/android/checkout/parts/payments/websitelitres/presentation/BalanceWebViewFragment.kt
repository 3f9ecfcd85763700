/*
 * Shows a payment page in a WebView and links it to WebSiteLitresViewModel in both directions.
 * newInstance stores the payment system in the arguments, onCreate reads it back, and
 * onViewCreated passes it to BalanceWebViewClient. That client watches page URLs and load errors
 * and reports success, failure or a bank-app link to the view model. The view model's uiStateFlow
 * chooses which of the web, loading and error panes is visible and when a URL is loaded. Its
 * actionFlow either closes the payment or starts a bank app. The toolbar's navigation button and
 * system back both call paymentCancelled.
 */
package ru.calvovel.android.checkout.parts.payments.websitelitres.presentation

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.di.getPaymentScope
import ru.calvovel.android.checkout.parts.payments.websitelitres.domain.usecase.IsOldPaymentMethodsPurchaseSetSupportUseCase
import ru.calvovel.android.checkout.parts.payments.websitelitres.isCustomSet
import ru.calvovel.android.checkout.parts.payments.websitelitres.models.WebViewFailure
import ru.calvovel.android.checkout.presentation.getTitleRes
import ru.calvovel.android.commons.baseui.extended.LitresSnackbar
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.databinding.FragmentWebViewBinding
import ru.calvovel.android.commons.databinding.MergeLoadErrorBinding
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.core.utils.extensions.hasParam
import ru.calvovel.android.purchasecommon.models.LitresWebSitePaymentSystem

class BalanceWebViewFragment : BaseFragment() {
    private val viewModel by viewModel<WebSiteLitresViewModel>()
    private val navigation: WebsiteNavigation by inject()
    private val isOldPaymentMethodsUseCase: IsOldPaymentMethodsPurchaseSetSupportUseCase by inject()
    private var _binding: FragmentWebViewBinding? = null
    private var _errorBinding: MergeLoadErrorBinding? = null

    /**
     * Both bindings are set in onCreateView and cleared in onDestroyView, so these getters throw
     * if used outside that window. Callbacks that may outlive the view check view or _binding
     * first.
     */
    private val binding get() = requireNotNull(_binding)
    private val errorBinding get() = requireNotNull(_errorBinding)

    /**
     * Set in onCreate, which runs before onViewCreated builds BalanceWebViewClient from it.
     */
    private lateinit var paymentSystem: LitresWebSitePaymentSystem

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Links this fragment's Koin scope to the payment scope, so injections can also be
        // resolved from the payment scope. It runs in onAttach, before onCreate first touches the
        // lazy viewModel.
        scope.linkTo(getPaymentScope())
        // The callback is always enabled and is tied to this fragment's lifecycle, so while the
        // fragment exists system back never pops it directly and instead cancels the payment.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = requireArguments()
        // Typed getSerializable exists only from API 33; older versions use the deprecated call
        // with a safe cast. requireNotNull throws if the argument is missing or of another type.
        paymentSystem = requireNotNull(
            if (Build.VERSION.SDK_INT >= 33) {
                arguments.getSerializable(paymentSystemKey, LitresWebSitePaymentSystem::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getSerializable(paymentSystemKey) as? LitresWebSitePaymentSystem
            }
        )
        // Collected on the fragment lifecycle, not the view lifecycle, and active only while at
        // least STARTED. An action can therefore arrive while view is null, which is why the
        // snackbar path checks view.
        viewModel.actionFlow
            .flowWithLifecycle(lifecycle)
            .onEach { action ->
                when (action) {
                    WebSiteLitresViewModel.UiAction.ClosePayment -> {
                        navigation.closePayment()
                    }

                    is WebSiteLitresViewModel.UiAction.OpenBankApp -> {
                        // For an intent URI whose fragment is "Intent;scheme=bank;package=p;end",
                        // splitting on ';' and dropping the ends leaves scheme=bank and package=p,
                        // giving the map {scheme: bank, package: p}. A URI without a fragment
                        // yields an empty map.
                        val uri = action.url
                        // the first and the last parts of the fragment carry no key=value pair
                        val intentUri = uri.fragment?.split(';')?.drop(1)?.dropLast(1)
                            ?.associate { entry ->
                                val separatorIndex = entry.indexOf('=')
                                entry.substring(0, separatorIndex) to entry.substring(separatorIndex + 1)
                            } ?: emptyMap()
                        val intent = Intent(Intent.ACTION_VIEW, uri.buildUpon().scheme(
                            intentUri["scheme"]
                        ).fragment("").build())
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            view?.also { view ->
                                LitresSnackbar.makeDefault(
                                    view,
                                    R.string.sbp_payment_failure_unsupported_app_configuration
                                ).show()
                            }
                        }
                    }
                }
                // Runs after every action, including a failed app launch, to report that the
                // action has been handled.
                viewModel.actionConsumed()
            }.launchIn(lifecycle.coroutineScope)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWebViewBinding.inflate(inflater, container, false)
       // The error layout is bound onto the same root as the main binding, so both refer to one
       // view hierarchy.
       _errorBinding = MergeLoadErrorBinding.bind(binding.root)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        _errorBinding = null
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            viewModel.paymentCancelled()
        }

        binding.webView.apply {
            // Clearing the cache and using LOAD_NO_CACHE makes every payment page load from the
            // network. JavaScript and DOM storage are switched on for the page scripts.
            clearCache(true)
            settings.apply {
                domStorageEnabled = true
                javaScriptEnabled = true
                cacheMode = WebSettings.LOAD_NO_CACHE
            }
            webViewClient = BalanceWebViewClient(paymentSystem, viewModel, isOldPaymentMethodsUseCase)
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // A safe call, because progress events can still arrive after onDestroyView
                    // has nulled the binding. While the page is loading (below 100) the bar is
                    // shown and updated. At 100 it is hidden and the web pane replaces the loading
                    // and error panes.
                    _binding?.progressBar?.apply {
                        if (newProgress < 100 && visibility == View.GONE) {
                            visibility = View.VISIBLE
                        }
                        progress = newProgress
                        if (newProgress == 100) {
                            visibility = View.GONE
                            this@BalanceWebViewFragment.view?.let {
                                binding.webView.visibility = View.VISIBLE
                                binding.loadView.loadView.visibility = View.GONE
                                errorBinding.errorView.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }

        errorBinding.errorRetryBtn.setOnClickListener {
            viewModel.retryPayment()
        }

        // The toolbar title follows the active checkout method. distinctUntilChanged skips setting
        // the same title again.
        viewModel.uiStateFlow
            .map { it.activeCheckoutMethod }
            .distinctUntilChanged()
            .observe(viewLifecycleOwner, Lifecycle.State.STARTED) {
                binding.toolbar.setTitle(it.getTitleRes())
            }

        // distinctUntilChanged means an equal state emitted twice in a row does not re-run the
        // pane switching or reload the page.
        viewModel.uiStateFlow
            .map { it.state }
            .distinctUntilChanged()
            .observe(viewLifecycleOwner, Lifecycle.State.STARTED) {
                fun showLoading() {
                    this@BalanceWebViewFragment.view?.let {
                        binding.webView.visibility = View.GONE
                        binding.loadView.loadView.visibility = View.VISIBLE
                        errorBinding.errorView.visibility = View.GONE
                    }
                }
                fun showFailure(failure: WebViewFailure) {
                    this@BalanceWebViewFragment.view?.let {
                        binding.webView.visibility = View.GONE
                        binding.loadView.loadView.visibility = View.GONE
                        errorBinding.errorView.visibility = View.VISIBLE
                        errorBinding.errorDescriptionTextView.text = failure.localizedMessage
                    }
                }
                fun showWebView(state: WebSiteLitresViewModel.WebSiteLitresUIState.ShowWebView) {
                    // Read before the panes are switched. A URL is loaded only if the web view has
                    // no page yet or was hidden, for example coming from Loading or from Failure
                    // after a retry. A repeated ShowWebView while the page is already shown keeps
                    // the current page instead of reloading state.url.
                    val wasWebPageVisible = binding.webView.visibility == View.VISIBLE
                    this@BalanceWebViewFragment.view?.let {
                        binding.webView.visibility = View.VISIBLE
                        binding.loadView.loadView.visibility = View.GONE
                        errorBinding.errorView.visibility = View.GONE
                    }
                    binding.webView.apply {
                        if (url.isNullOrEmpty() || !wasWebPageVisible) {
                            loadUrl(state.url)
                        }
                    }
                }

                when (it) {
                    WebSiteLitresViewModel.WebSiteLitresUIState.Loading -> showLoading()
                    is WebSiteLitresViewModel.WebSiteLitresUIState.Failure -> showFailure(it.failure)
                    is WebSiteLitresViewModel.WebSiteLitresUIState.ShowWebView ->  showWebView(it)
                }
            }
    }

    /**
     * Created when the fragment object is constructed, so it is ready when onAttach registers it.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.paymentCancelled()
        }
    }

    /**
     * A nested class, not an inner one, so it holds no fragment reference. It reports only through
     * the view model it receives.
     */
    class BalanceWebViewClient(
        val paymentSystem: LitresWebSitePaymentSystem,
        private val viewModel: WebSiteLitresViewModel,
        private val isOldPaymentMethodsPurchaseSetSupportUseCase: IsOldPaymentMethodsPurchaseSetSupportUseCase,
    ) : WebViewClient() {
        @Override
        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError,
        ) {
            // Acts only when the failing request's URL is part of the current page URL, so errors
            // in other requests such as images or scripts are ignored. The page is replaced with a
            // blank one and the error code and description are reported.
            if (view.url!!.contains(request.url.toString())) {
                view.loadUrl("about:blank")
                viewModel.paymentFailed(
                    WebViewFailure.Loading(
                        error.errorCode,
                        error.description.toString(),
                        error.description.toString()
                    )
                )
            }
        }

        @Override
        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse,
        ) {
            // Follows the same main-page filter as onReceivedError, but reports the HTTP status
            // code and reason phrase with the payment_failed_title text.
            val webViewFailure = if (view.url!!.contains(request.url.toString())) {
                view.loadUrl("about:blank")
                WebViewFailure.Loading(
                    errorResponse.statusCode,
                    errorResponse.reasonPhrase,
                    view.context.getString(R.string.payment_failed_title)
                )
            } else {
                null
            }

            webViewFailure?.let(viewModel::paymentFailed)
            super.onReceivedHttpError(view, request, errorResponse)
        }

        @Override
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            // Every new page starts scrolled to the top.
            view.scrollTo(0, 0)

            // Evaluated on every page start, so the use case is invoked each time.
            val isOldPaymentMethod = isCustomSet(
                paymentSystem,
                isOldPaymentMethodsPurchaseSetSupportUseCase(),
                )

            if (isOldPaymentMethod) {
                // getQueryParameter throws on opaque URIs such as mailto:x, so only hierarchical
                // URLs are inspected here.
                val urlStreams = Uri.parse(url)
                if (!urlStreams.isOpaque) {
                    // just_bought=1 means the purchase is finished. Loading stops, success is
                    // reported, and the return skips the general success and failure checks below.
                    if (urlStreams.getQueryParameter(isNewMethodKey) == "1") {
                        view.stopLoading()
                        viewModel.paymentSuccess()
                        super.onPageStarted(view, url, favicon)
                        return
                    }
                    // A URL that starts with prefixKey and has custom_set is treated as success
                    // unless it contains googlePayKey. A top-up URL with googlePayKey falls
                    // through to the general checks.
                    if (
                        urlStreams.hasParam("custom_set") &&
                        url.startsWith(prefixKey)
                    ) {
                        if (!url.contains(googlePayKey)) {
                            view.stopLoading()
                            viewModel.paymentSuccess()
                            super.onPageStarted(view, url, favicon)
                            return
                        }
                    }
                }
            }

            when {
                // Success is checked first, so a URL matching both a success key and failureKey
                // counts as success.
                url.contains(successKey1) || url.contains(successKey2) -> {
                    view.stopLoading()
                    viewModel.paymentSuccess()
                }

                url.contains(failureKey) -> {
                    view.stopLoading()
                    viewModel.paymentFailed(WebViewFailure.Unknown(view.context.getString(R.string.payment_failed_title)))
                }
            }
            // Called on every path that reaches the end, as are the early returns above.
            super.onPageStarted(view, url, favicon)
        }

        @Override
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // The cache is cleared again after each page so nothing is kept between pages.
            view.clearCache(true)
            // The error handlers above load this blank page, so a main-page error ends with a
            // second paymentFailed carrying a generic load-error text.
            if (url.equals(blankPageUrl, ignoreCase = true)) {
                viewModel.paymentFailed(
                    WebViewFailure.Unknown(
                        view.context.getString(R.string.book_list_error_cant_load_data)
                    )
                )
            }
        }

        /**
         * Always returns true, so the WebView never navigates on its own and every navigation goes
         * through loadUrl here. Intent links go to the view model, which sends them back to the
         * fragment as OpenBankApp.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            if (request.url.scheme == "intent") {
                viewModel.openBankApp(request.url)
            } else {
                with(request.url) {
                    if (host?.contains(logoUrlKey)?: false
                        && getQueryParameter(queryParameterKey2) == null) {
                        view.loadUrl(buildUpon()
                            .appendQueryParameter(queryParameterKey2, "1")
                            .build().toString())
                    } else {
                        view.loadUrl(toString())
                    }
                }
            }

            return true
        }

        override fun shouldInterceptRequest(
            view: WebView,
            request: WebResourceRequest
        ): WebResourceResponse? {
            val uri = request.url.toString()
            // The WebView calls this off the UI thread, so the scroll is posted to the view.
            // Returning super's result leaves every request unaltered.
            if (uri.contains(gifKey) ||
                (uri.contains("getSessionStatus.do") ||
                    uri.contains("finishTds"))
            ){
                view.post {
                    view.scrollTo(0, 0)
                }
            }
            return super.shouldInterceptRequest(view, request)
        }

        private companion object {
            const val blankPageUrl = "about:blank"
            const val successKey1 = "https://success"
            const val successKey2 = "/pages/my_account/"
            const val failureKey = "https://failure"
            const val queryParameterKey2 = "noheader"
            const val logoUrlKey = "calvovel.ru"
            const val isNewMethodKey = "just_bought"
            const val prefixKey = "https://android.calvovel.ru/pages/"
            const val googlePayKey = "put_money_on_account"
            const val gifKey = "arts_loader.gif"
        }
    }

    companion object {
        /**
         * The same key is used for writing in newInstance and reading in onCreate.
         */
        const val paymentSystemKey = "BalanceWebViewFragment.extras.EXTRA_KEY_PAYMENT_SYSTEM"

        /**
         * The only shown way to supply the payment system that onCreate requires.
         */
        fun newInstance(paymentSystem: LitresWebSitePaymentSystem): BalanceWebViewFragment {
            return BalanceWebViewFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(paymentSystemKey, paymentSystem)
                }
            }
        }
    }


}
