/*
 * Displays one FAQ article in a WebView, using the article id from the fragment arguments.
 * onViewCreated binds the views and starts a coroutine that shows progress, loads the article on
 * the IO dispatcher and passes the result to handleArticle, which shows either the rendered HTML
 * or the error view. Links inside the article are intercepted: mailto links open an email app, and
 * links whose last path segment is a cached article id are rendered in place. Back presses
 * therefore walk the WebView history first.
 */
package ru.calvovel.android.zendesk.fragments

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.net.MailTo
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewClientCompat
import androidx.webkit.WebViewFeature
import app.lambdas.zendesk.fragments.article.ReloadArticleClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.get
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.core.models.faq.FaqArticle
import ru.calvovel.android.managers.LTDarkThemeManager
import ru.calvovel.android.zendesk.R
import ru.calvovel.android.zendesk.data.FaqManager
import ru.calvovel.android.zendesk.databinding.FragmentFaqArticleBinding

/*
 * Show FAQ article by id
 * */
class FaqArticleFragment : BaseFragment(R.layout.fragment_faq_article) {
    /**
     * Resolved from Koin on first access, without locking; the reload closure also reads it
     * through this property.
     */
    internal val faqManager: FaqManager by lazy(LazyThreadSafetyMode.NONE) {
        get<FaqManager>()
    }
    /**
     * Set in onViewCreated and cleared in onDestroyView; every !! access assumes the view
     * currently exists.
     */
    private var binding: FragmentFaqArticleBinding? = null

    override fun onBackPressed(): Boolean {
        // Back is consumed only while the WebView has history, for example after an in-article
        // link was rendered in place.
        return if (binding!!.wvArticle.canGoBack()) {
            binding!!.wvArticle.goBack()
            true
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroyView() {
        // Dropping the binding lets the views be collected while the fragment instance itself
        // survives.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws only when there are no arguments at all; a bundle without the key yields 0
        // instead.
        val articleId = arguments?.getLong("ARTICLE_ID_KEY")
            ?: throw IllegalArgumentException("articleId")
        binding = FragmentFaqArticleBinding.bind(view).apply {
            btnReloadArticle.setOnClickListener(ReloadArticleClickListener(this@FaqArticleFragment, articleId))
        }
        lifecycleScope.launch {
            showProgress()
            // The IO result is delivered back on the main thread, so handleArticle can update
            // views; a null result ends in the error view.
            handleArticle(
                withContext(Dispatchers.IO) {
                    // Sync categories once if the article is not cached yet
                    faqManager.getArticle(articleId) ?: run {
                        faqManager.syncAllCategories().await()
                        faqManager.getArticle(articleId)
                    }
                }
            )
        }
        // Sets the initial zoom so that the page width reported by the manager fits the screen
        // width.
        val scale = getScale(faqManager.getWidthPage())
        binding!!.wvArticle.setInitialScale(scale)
        binding!!.wvArticle.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        binding!!.wvArticle.settings.allowFileAccess = true
        binding!!.wvArticle.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding!!.wvArticle.webViewClient = object : WebViewClientCompat() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Returns true even when no mail app can take the intent, so the WebView never
                // tries to load the mailto URL itself.
                return if (MailTo.isMailTo(request.url)) {
                    val parser = MailTo.parse(request.url)
                    val intent = Intent(Intent.ACTION_SEND).apply {
                        type = "message/rfc822"
                        putExtra(Intent.EXTRA_EMAIL, arrayOf(parser.to))
                        putExtra(Intent.EXTRA_TEXT, parser.body)
                        putExtra(Intent.EXTRA_SUBJECT, parser.subject)
                        // EXTRA_CC is given null when the link has no cc.
                        putExtra(Intent.EXTRA_CC, parser.cc?.let { arrayOf(it) })
                    }
                    activity?.let {
                        if (intent.resolveActivity(it.packageManager) != null) {
                            startActivity(intent)
                        }
                    }
                    true
                } else {
                    var hasLoaded = false
                    // For a link such as .../articles/123, the id 123 is looked up in the local
                    // cache only, and no sync runs here.
                    request.url.lastPathSegment?.let { lastPath ->
                        if (TextUtils.isDigitsOnly(lastPath)) {
                            val articleId = lastPath.toLong()
                            faqManager.getArticle(articleId)?.let {
                                handleArticle(it)
                                hasLoaded = true
                            }
                        }
                    }
                    // Falls back to default handling when the segment is not numeric or the
                    // article is not cached.
                    hasLoaded || super.shouldOverrideUrlLoading(view, request)
                }
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    internal fun handleArticle(article: FaqArticle?) {
        // Reached from a coroutine and from link clicks, so it returns early once the view is
        // destroyed instead of touching a cleared binding.
        if (view == null) return
        binding!!.pbFaq.visibility = View.GONE
        if (article != null) {
            // Wraps the body so that links show in one fixed colour, whether or not they have been
            // visited.
            val prependedStyles = StringBuilder()
                .append("<body link=\"#4A90E2\" vlink=\"#4A90E2\" alink=\"#4A90E2\">")
            val body = prependedStyles.append(article.body).append("</body>").toString()
            binding!!.wvArticle.visibility = View.VISIBLE
            binding!!.flErrorView.visibility = View.GONE
            // Force dark is only ever switched on here, and only when both the WebView and the app
            // theme support it.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK) && LTDarkThemeManager.getInstance().isModeDark()) {
                WebSettingsCompat.setForceDark(binding!!.wvArticle.settings, WebSettingsCompat.FORCE_DARK_ON)
            }
            // The history URL carries the article id, so each rendered article gets its own
            // history entry.
            binding!!.wvArticle.loadDataWithBaseURL("", body, "text/html", "UTF-8", "localhost://" + article.id)
        } else {
            binding!!.wvArticle.visibility = View.GONE
            binding!!.flErrorView.visibility = View.VISIBLE
        }
    }

    /**
     * Returns a zoom percentage equal to screen width over content width. For example, 1080 px /
     * 360.0 * 100 gives 300. Without an activity it returns 100.
     */
    fun getScale(contentWidth: Double): Int {
        val scale: Int
        if (activity != null) {
            val metrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
            scale = (metrics.widthPixels / contentWidth * 100).toInt()
        } else {
            scale = 100
        }
        return scale
    }

    /**
     * Shows only the progress bar, using the same destroyed-view guard as handleArticle.
     */
    internal fun showProgress() {
        if (view == null) return
        binding!!.pbFaq.visibility = View.VISIBLE
        binding!!.wvArticle.visibility = View.GONE
        binding!!.flErrorView.visibility = View.GONE
    }

    companion object {

        /**
         * The key must match the one read in onViewCreated.
         */
        fun getArguments(articleId: Long) = bundleOf("ARTICLE_ID_KEY" to articleId)
    }
}
