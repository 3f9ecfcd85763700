/*
 * Shows a survey web page in a full-screen dialog and turns special links from the page into
 * view-model calls. The page path comes from the argument set by newInstance and is loaded once
 * the view exists. The page's load progress is passed to the view model, and its uiState drives
 * the loading overlay. When the view model emits Dismiss, the dialog reports whether auto-renew
 * was cancelled as a fragment result on the activity's fragment manager and then closes.
 */
package ru.calvovel.android.subscription.ui

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.providers.app.ApplicationDataProvider
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.databinding.FragmentChurnSurveyBinding
import ru.calvovel.android.subscription.presentation.ChurnSurveyViewModel

class ChurnSurveyFragment : DialogFragment(R.layout.fragment_churn_survey) {

    /**
     * Read without synchronization, which holds because it is only read in onViewCreated on the
     * main thread. It is null when the fragment was created without the newInstance arguments.
     */
    private val surveyUrl by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(URL_ARG)
    }

    private val viewModel: ChurnSurveyViewModel by viewModel()

    private var binding: FragmentChurnSurveyBinding? = null

    private val appDataProvider: ApplicationDataProvider by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChurnSurveyBinding.inflate(inflater, container, false)
        return requireNotNull(binding).root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Applied in onResume because the dialog window exists by then. The full size and null
        // background make the dialog cover the screen without the default dialog frame.
        dialog?.window?.apply {
            setLayout(MATCH_PARENT, MATCH_PARENT)
            setBackgroundDrawable(null)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireNotNull(binding).apply {
            imageViewClose.setOnClickListener { viewModel.onImageCloseClick() }

            val webView = webView
            // Clearing the cache and using LOAD_NO_CACHE make each opening fetch the survey from
            // the network instead of showing a stored copy.
            webView.clearCache(true)
            webView.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                cacheMode = WebSettings.LOAD_NO_CACHE
            }

            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // Matching is on the whole URL string. A marker link with a query, a fragment
                    // or a trailing slash falls through to else, and the WebView navigates to it.
                    // A null request also gives false.
                    return when (request?.url?.toString()) {
                        SHOW_NEWEST_URL_MARKER -> {
                            viewModel.onShowNewestClick()
                            // Returning true stops the WebView from loading the marker address,
                            // which is not a real page.
                            true
                        }

                        SHOW_CATALOG_URL_MARKER -> {
                            viewModel.onShowCatalogClick()
                            true
                        }

                        SHOW_HINT_URL_MARKER -> {
                            viewModel.onShowHintClick()
                            true
                        }

                        POLL_CLOSE_URL_MARKER -> {
                            viewModel.onPollClose()
                            true
                        }

                        else -> false
                    }
                }
            }
            webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged( view: WebView?, newProgress: Int, ) {
                    // Forwards the WebView's progress value, which runs from 0 to 100.
                    viewModel.onProgressChanged(newProgress)
                }
            }
            // Without the argument nothing is loaded.
            surveyUrl?.let {
                webView.loadUrl(
                    Uri.parse("https://bookstore.example${it}").buildUpon()
                        .appendQueryParameter("host", appDataProvider.getApplicationName())
                        .build().toString()
                )
            }
        }

        viewModel.uiState.observe(viewLifecycleOwner, Lifecycle.State.STARTED) { state ->
            requireNotNull(binding).loadView.root.isVisible = state.isLoading
        }
        viewModel.events.observe(viewLifecycleOwner, Lifecycle.State.STARTED) { event ->
            when (event) {
                is ChurnSurveyViewModel.UiEvent.Dismiss -> {
                    // To receive this bundle, a listener must be registered for RESULT_KEY on the
                    // activity's supportFragmentManager, not on a parent fragment's manager.
                    requireActivity().supportFragmentManager.setFragmentResult(
                        RESULT_KEY,
                        bundleOf(AUTO_RENEW_CANCELLED_KEY to event.autoRenewCancelled)
                    )
                    // Called after the result is set, so the listener gets the result even though
                    // the dialog closes right away.
                    dismiss()
                }

                else -> {}
            }
        }
    }

    companion object {
        /**
         * Callers use these public keys to read the result bundle set on Dismiss.
         */
        const val RESULT_KEY = "RESULT_SUCCESS"
        const val AUTO_RENEW_CANCELLED_KEY = "AUTO_RENEW_CANCELLED_KEY"

        private const val URL_ARG = "URL_ARG"

        // Links the survey page opens to hand actions back to the app
        private const val SHOW_NEWEST_URL_MARKER = "https://subscription-cancel-survey/show-new"
        private const val SHOW_CATALOG_URL_MARKER = "https://subscription-cancel-survey/show-catalog"
        private const val SHOW_HINT_URL_MARKER = "https://subscription-cancel-survey/show-hint"
        private const val POLL_CLOSE_URL_MARKER = "https://subscription-cancel-survey/poll-close"

        fun newInstance(churnSurveyUrl: String): ChurnSurveyFragment {
            return ChurnSurveyFragment().apply {
                arguments = bundleOf(URL_ARG to churnSurveyUrl)
            }
        }
    }
}
