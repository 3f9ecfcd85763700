/*
 * Shows a URL-based payment page in a stack of WebViews and reports its outcome to
 * UrlPaymentViewModel, whose state flow chooses between web content, a loading view and an error
 * view. On a StartLoadingUrl state, showWebView reads the success, cancel and no-money URIs from
 * query parameters of the payment URL and builds the first WebView, or rebuilds the saved ones.
 * PaymentWebViewClient compares the host and path of each page start with those URIs and sends a
 * result through ResultCallback. ChromeClient adds popup windows as new WebViews on top of the
 * same container and removes them when they close. Back presses and the error dialog's choice go
 * to the view model, whose ClosePayment action closes the payment through navigation.
 */
package ru.calvovel.android.checkout.parts.payments.url.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import androidx.transition.Slide
import androidx.transition.TransitionManager

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.databinding.FragmentUrlPaymentWebViewBinding
import ru.calvovel.android.checkout.di.getPaymentScope
import ru.calvovel.android.checkout.parts.payments.url.models.UrlPaymentWebViewCancelReason
import ru.calvovel.android.checkout.presentation.view.PayByClickErrorDialogFragment
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.databinding.MergeLoadErrorBinding
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.di.app.BuildType
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.purchasecommon.domain.model.UrlPaymentSystem

class UrlPaymentFragment : BaseFragment(R.layout.fragment_url_payment_web_view) {

    /**
     * Set in onCreateView; requireBinding throws if it is read while this is still null.
     */
    private var binding: FragmentUrlPaymentWebViewBinding? = null

    private var errorBinding: MergeLoadErrorBinding? = null

    /**
     * Holds the Bundle passed to onViewCreated until showWebView takes it; showWebView then clears
     * it, so only one load restores saved WebViews and later loads build a fresh one.
     */
    private var savedWebViewState: Bundle? = null

    private val viewModel: UrlPaymentViewModel by viewModel()

    private val navigation: UrlNavigation by inject()

    private val logger: Logger by inject()

    private val appConfigurationProvider: AppConfigurationProvider by inject()

    /**
     * Enabled from creation and registered in onAttach with this fragment as owner, so a back
     * press cancels the payment through the view model instead of popping the fragment.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.userCancelledPayment()
        }
    }

    /**
     * Shared by the clients of every WebView built here. A Left result (cancel or no money) first
     * hides the container and each child and shows the loading view, so the page that matched is
     * never shown; a Right result is only forwarded.
     */
    private val callback = object : ResultCallback {
        override fun sendResult(result: Either<UrlPaymentWebViewCancelReason, Unit>) {
            val currentBinding = this@UrlPaymentFragment.binding
            if (result is Either.Left && currentBinding != null) {
                currentBinding.apply {
                    loadView.loadView.isVisible = true
                    webViewContainer.apply {
                        isVisible = false
                        repeat(childCount) { getChildAt(it).isVisible = false }
                    }
                }
            }
            viewModel.sendResult(result)
        }

        override fun onLoadComplete() {
            viewModel.onLoadComplete()
        }

        override fun onLoadFailed() {
            viewModel.onLoadFailed()
        }
    }

    /**
     * Fails with IllegalArgumentException when binding is null, such as before onCreateView.
     */
    private fun requireBinding() = requireNotNull(binding)

    /**
     * Each of showContent, showLoading and showError makes one of the three views visible and
     * hides the other two; errorBinding is set in onCreateView together with binding.
     */
    private fun showContent() {
        requireBinding().webViewContainer.isVisible = true
        requireBinding().loadView.loadView.isVisible = false
        requireNotNull(errorBinding).errorView.isVisible = false
    }

    private fun showLoading() {
        requireBinding().webViewContainer.isVisible = false
        requireBinding().loadView.loadView.isVisible = true
        requireNotNull(errorBinding).errorView.isVisible = false
    }

    private fun showError() {
        requireBinding().webViewContainer.isVisible = false
        requireBinding().loadView.loadView.isVisible = false
        requireNotNull(errorBinding).errorView.isVisible = true
    }

    /**
     * Returns the last child, which is the topmost window because onCreateWindow appends popups.
     * It is null for an empty container or a last child that is not a WebView.
     */
    private fun findWebView(): WebView? {
        val container = requireBinding().webViewContainer
        return if (container.childCount > 0) {
            container.getChildAt(container.childCount - 1) as? WebView
        } else {
            null
        }
    }

    private fun showWebView(url: String, system: UrlPaymentSystem) {
        val callback = this.callback
        // Reading and clearing in one step means the saved state is applied at most once.
        val savedState = savedWebViewState.also { savedWebViewState = null }
        val successUri = when (system) {
            // The success URI is read from a query parameter of the payment URL itself. A missing
            // parameter leaves it null, as the cancel and no-money URIs below.
            UrlPaymentSystem.MegafonPayByClick -> Uri.parse(url).getQueryParameter(MEGAFON_PROCESSING_URL)
                ?.let(Uri::parse)
        }
        val cancelUri = if (system is UrlPaymentSystem.MegafonPayByClick) {
            Uri.parse(url).getQueryParameter(MEGAFON_OTHER_PAYMENT_URL)
                ?.let(Uri::parse)
        } else {
            null
        }
        // The no-money URI is optional too: with no nomoney_url parameter it stays null, and
        // matches() then never fires for it.
        val notEnoughMoneyUri = if (system is UrlPaymentSystem.MegafonPayByClick) {
            Uri.parse(url).getQueryParameter(MEGAFON_NO_MONEY_URL)
                ?.let(Uri::parse)
        } else {
            null
        }
        // Retry restarts loading through the view model, which is expected to emit StartLoadingUrl
        // again.
        requireNotNull(errorBinding).errorRetryBtn.setOnClickListener {
            viewModel.startLoading()
        }
        requireBinding().webViewContainer.apply {
            val transition = Slide()
            transition.duration = OPEN_NEW_VIEW_DURATION.toLong()
            // Begun before the views are added, so the next addView to this container slides in
            // over 300 ms.
            TransitionManager.beginDelayedTransition(
                this,
                transition
            )
            // With the fragment detached there is no context, and no WebView is built.
            val context = this@UrlPaymentFragment.context ?: return
            if (savedState == null) {
                val webView =
                    createWebView(
                        context,
                        successUri,
                        cancelUri,
                        notEnoughMoneyUri,
                        this,
                        requireBinding().progressBar,
                        callback,
                        logger,
                        appConfigurationProvider
                    )
                // Cookies, history and cache are cleared before the first load, so a new payment
                // starts without the data of an earlier page session.
                CookieManager.getInstance().removeAllCookies(null)
                CookieManager.getInstance().flush()
                webView.clearHistory()
                webView.clearCache(true)
                // An empty URL leaves the WebView blank and does not report a load start to the
                // view model.
                if (url.isNotEmpty()) {
                    viewModel.onLoadStarted()
                    webView.loadUrl(url)
                }
                requireBinding().webViewContainer.addView(webView)
            } else {
                // Recreates as many WebViews as onSaveInstanceState counted, each restored from
                // the saved bundle, then shows content without reporting a load start. Unlike
                // popups made by onCreateWindow, restored views all get the success, cancel and
                // no-money URIs.
                val webViewCount = savedState.getInt(SAVED_STATE_WEB_VIEW_COUNT, 0)
                repeat(webViewCount) {
                    val webView =
                        createWebView(
                            context,
                            successUri,
                            cancelUri,
                            notEnoughMoneyUri,
                            this,
                            requireBinding().progressBar,
                            callback,
                            logger,
                            appConfigurationProvider
                        )
                    webView.restoreState(savedState)
                    requireBinding().webViewContainer.addView(webView)
                }
                showContent()
            }
        }
    }

    /**
     * The scope link runs before any lazily injected member is first read, so the view model and
     * the injected members resolve with the payment scope linked.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        scope.linkTo(getPaymentScope())
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the child fragment manager, where the error dialog is shown under the same name. A
        // bundle without an action is ignored; API 33 and later use the typed getParcelable.
        childFragmentManager.setFragmentResultListener("PayByClickErrorDialogFragment", this) { _, bundle ->
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("PayByClickErrorDialog.ACTION", PayByClickErrorDialogFragment.Action::class.java)
            } else {
                bundle.getParcelable("PayByClickErrorDialog.ACTION") as PayByClickErrorDialogFragment.Action?
            } ?: return@setFragmentResultListener
            when(result) {
                PayByClickErrorDialogFragment.Action.CancelCheckout -> viewModel.userCancelledPayment()
                PayByClickErrorDialogFragment.Action.ShowOtherPayments -> viewModel.showOtherPayments()
            }
        }
        // Collected only while the fragment is at least STARTED; actionConsumed follows navigation
        // so the same ClosePayment is not handled twice.
        viewModel.actionFlow
            .flowWithLifecycle(lifecycle)
            .onEach { action ->
                when (action) {
                    UrlPaymentViewModel.UiAction.ClosePayment -> {
                        navigation.closePayment()
                        viewModel.actionConsumed()
                    }
                }
            }.launchIn(lifecycle.coroutineScope)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentUrlPaymentWebViewBinding.inflate(inflater, container, false)
        this.binding = binding
        // The error view is merged into the same layout, so it is bound from the fragment's root
        // view.
        errorBinding = MergeLoadErrorBinding.bind(binding.root)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val container = requireBinding().webViewContainer
        // The count tells the restore path in showWebView how many WebViews to rebuild; every
        // child is cast to WebView here.
        outState.putInt(SAVED_STATE_WEB_VIEW_COUNT, container.childCount)
        repeat(container.childCount) {
            val webView = container.getChildAt(it) as WebView
            webView.saveState(outState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stored before observing, so the first StartLoadingUrl delivered below can restore the
        // saved WebViews.
        savedWebViewState = savedInstanceState
        viewModel.stateFlow.observe(viewLifecycleOwner, Lifecycle.State.STARTED) { uiState ->
            when (uiState) {
                is UrlPaymentViewModel.UrlPaymentUIState.StartLoadingUrl -> {
                    // If StartLoadingUrl comes again while the topmost WebView already has a page,
                    // such as when collection resumes after STOPPED, content is shown and no new
                    // WebView is built.
                    val currentPageUrl = findWebView()?.url
                    if (currentPageUrl.isNullOrEmpty()) {
                        showWebView(uiState.url, uiState.paymentSystem)
                    } else {
                        showContent()
                    }
                }
                UrlPaymentViewModel.UrlPaymentUIState.Loading -> showLoading()
                UrlPaymentViewModel.UrlPaymentUIState.ShowContent -> showContent()
                UrlPaymentViewModel.UrlPaymentUIState.Failure.Loading -> showError()
                is UrlPaymentViewModel.UrlPaymentUIState.Failure.PayByClick -> {
                    // Shown under the tag that the listener set in onCreate listens for, so the
                    // dialog's choice comes back to userCancelledPayment or showOtherPayments.
                    PayByClickErrorDialogFragment.newInstance(uiState.checkoutSum.checkoutItem, uiState.notEnoughMoney)
                        .show(childFragmentManager, "PayByClickErrorDialogFragment")
                }
            }
        }
    }

    /**
     * Links the web clients to the fragment; the single instance in callback forwards each call to
     * the view model.
     */
    private interface ResultCallback {
        fun sendResult(result: Either<UrlPaymentWebViewCancelReason, Unit>)
        fun onLoadComplete()
        fun onLoadFailed()
    }

    private class PaymentWebViewClient(
        private val successUri: Uri?,
        private val cancelUri: Uri?,
        private val notEnoughMoneyUri: Uri?,
        private val callback: ResultCallback
    ) : WebViewClient() {
        /**
         * Per-WebView flags: currentUrl lets an error for the page's own URL count as a page
         * failure, and pageFailed carries that failure to onPageFinished.
         */
        var pageFailed = false
        var currentUrl: String? = null

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            // Errors of subresources are ignored unless they belong to the current page or a user action
            val isMainFrame = request.url.toString() == currentUrl || request.isForMainFrame || request.hasGesture()
            if (!isMainFrame) {
                return
            }
            pageFailed = true
            callback.onLoadFailed()
        }

        /**
         * Each page start clears the failure flag and scrolls to the top. Results are sent as soon
         * as navigation starts, before the target page loads; only the first match in success,
         * cancel, no-money order fires. Example: a page whose host and path equal successUri but
         * with a different query still reports success.
         */
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            currentUrl = url
            pageFailed = false
            view.scrollTo(0, 0)
            val uri = Uri.parse(url)
            when {
                uri matches successUri -> callback.sendResult(Either.Right(Unit))
                uri matches cancelUri -> callback.sendResult(Either.Left(UrlPaymentWebViewCancelReason.Unknown))
                uri matches notEnoughMoneyUri -> callback.sendResult(Either.Left(UrlPaymentWebViewCancelReason.NotEnoughtMoney))
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // A failed page reports onLoadFailed here as well as in onReceivedError, so the view
            // model can see it twice for one page.
            if (pageFailed) {
                callback.onLoadFailed()
            }
        }

        private companion object {
            /**
             * Compares host and path only, ignoring scheme, port, query and fragment;
             * TextUtils.equals treats two null hosts or paths as equal. A null target never
             * matches.
             */
            infix fun Uri.matches(uri: Uri?): Boolean {
                if (uri == null) {
                    return false
                }
                return TextUtils.equals(host, uri.host) && TextUtils.equals(path, uri.path)
            }
        }
    }

    /**
     * Handles popups and progress for one WebView; the container, progress bar and callback are
     * the fragment's and are shared by all windows.
     */
    private class ChromeClient(
        private val container: ViewGroup,
        private val progressBar: ProgressBar,
        private val callback: ResultCallback,
        private val logger: Logger,
        private val appConfigurationProvider: AppConfigurationProvider
    ) : WebChromeClient() {

        /**
         * The popup gets no result URIs, so its own navigations never send a result. It is added
         * on top of the container, handed to the requesting WebView through the transport message,
         * and true tells WebView a window was created.
         */
        override fun onCreateWindow(
            parentWebView: WebView,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message
        ): Boolean {
            val context = parentWebView.context

            val w = createWebView(context, null, null, null, container, progressBar, callback, logger, appConfigurationProvider)
            val transition = Slide()
            transition.duration = OPEN_NEW_VIEW_DURATION.toLong()
            TransitionManager.beginDelayedTransition(
                container,
                transition
            )
            container.addView(w)
            val transport = resultMsg.obj as WebView.WebViewTransport
            transport.webView = w
            resultMsg.sendToTarget()
            return true
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            val progress = progressBar
            // Progress values run from 0 to 100. Example: 40 shows the bar at 40, and a later 100
            // hides it and reports onLoadComplete. The single bar is shared by every window in the
            // container.
            if (newProgress < MAX_PROGRESS && progress.visibility == View.GONE) {
                progress.visibility = View.VISIBLE
            }

            progress.progress = newProgress
            if (newProgress == MAX_PROGRESS) {
                progress.visibility = View.GONE
                callback.onLoadComplete()
            }
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            // Page console output is logged only in debug builds and still passed to the default
            // handler.
            if(appConfigurationProvider.buildType() == BuildType.Debug){
                logger.w("onConsoleMessage: ${consoleMessage.message()}")
            }
            return super.onConsoleMessage(consoleMessage)
        }

        /**
         * Removing the closed window makes the view beneath it the topmost one that findWebView
         * returns.
         */
        override fun onCloseWindow(window: WebView) {
            val transition = Slide()
            transition.duration = OPEN_NEW_VIEW_DURATION.toLong()
            TransitionManager.beginDelayedTransition(
                container,
                transition
            )
            container.removeView(window)
            super.onCloseWindow(window)
        }
    }

    private companion object {
        /**
         * Equals the top of WebView's progress range, at which a load counts as complete.
         */
        const val MAX_PROGRESS = 100
        /**
         * Bundle key for the number of WebViews written by onSaveInstanceState.
         */
        const val SAVED_STATE_WEB_VIEW_COUNT = "webViewCount"
        /**
         * Slide duration in milliseconds for adding and removing WebViews.
         */
        const val OPEN_NEW_VIEW_DURATION = 300
        /**
         * Query parameter names in the payment URL that give the cancel, no-money and success
         * pages.
         */
        const val MEGAFON_OTHER_PAYMENT_URL = "unsuccess_url"
        const val MEGAFON_NO_MONEY_URL = "nomoney_url"
        const val MEGAFON_PROCESSING_URL = "processing_url"

        /**
         * JavaScript, automatic window opening and multiple-window support let pages open popups
         * through ChromeClient.onCreateWindow. The cache mode uses cached responses even if stale,
         * and third-party cookies are accepted for each view built here.
         */
        @SuppressLint("SetJavaScriptEnabled")
        fun createWebView(
            context: Context,
            successUri: Uri?,
            cancelUri: Uri?,
            notEnoughMoneyUri: Uri?,
            viewGroup: ViewGroup,
            progressBar: ProgressBar,
            callback: ResultCallback,
            logger: Logger,
            appConfigurationProvider: AppConfigurationProvider
        ): WebView {
            val w = WebView(context)

            CookieManager.getInstance().setAcceptThirdPartyCookies(w, true)
            w.settings.apply {
                domStorageEnabled = true
                javaScriptEnabled = true
                cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                allowContentAccess = true
                javaScriptCanOpenWindowsAutomatically = true
                setSupportMultipleWindows(true)
                databaseEnabled = true
            }
            w.apply {
                isVerticalScrollBarEnabled = true
                webViewClient = PaymentWebViewClient(successUri, cancelUri, notEnoughMoneyUri, callback)
                webChromeClient = ChromeClient(viewGroup, progressBar, callback, logger, appConfigurationProvider)
            }
            return w
        }
    }
}
