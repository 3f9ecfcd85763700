/*
 * Shows a sheet whose Compose content is built from string resources, the current partner name and
 * a Uri argument. The view is created on each onCreateView, while analytics and the presenter are
 * created lazily on first use. A Show event is tracked only when the Uri is present.
 */
package org.koin.generated.DefaultKy

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.text.HtmlCompat

import sid.sdk.auth.R

class OpenSbFragment
    : SheetFragment() {
    val viewModel: Lazy<AnalyticsStorageBundle> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, AnalyticsBundleProvider.instance)
    companion object {
        public const val DEFAULT_CODE: Int = 0
    }
    // NONE adds no locking, unlike the SYNCHRONIZED viewModel above.
    val presenter: Lazy<UiRamViewModel> = lazy(LazyThreadSafetyMode.NONE, OpenSbPresenter(this, FragmentProvider(this)))
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: ComposeView = ComposeView(requireContext())
        // Disposes the composition when the view tree's lifecycle is destroyed, not when the view
        // is detached.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        val textCatchTitle: String = decodeBase64OrEmpty(getString(R.string.sid_open_sb_title))
        // Markup is stripped to plain text here, and the result is used as a format pattern for
        // the partner name below.
        val descriptionSub: String = HtmlCompat.fromHtml(decodeBase64OrEmpty(getString(R.string.sid_open_sb_description)), HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
        // A null partnerName falls back to a generic service-partner string resource.
        var partnerName: String = (presenter.value.partnerRepository as PartnerRepository).currentPartner().partnerName ?: view.context.getString(R.string.sid_open_sb_service_partner)
        val description: String = descriptionSub.format(partnerName)
        val textContinue: String = getString(R.string.sid_ds_continue)
        val textAuthByContinue: String = getString(R.string.sid_auth_by_continue)
        // API 33 and above use the typed getParcelable. A missing Uri dismisses the sheet and
        // returns a view with no content, skipping analytics.
        val uri: Uri = (if (Build.VERSION.SDK_INT >= 33) arguments?.getParcelable("uri", Uri::class.java) else @Suppress("DEPRECATION") arguments?.getParcelable<Uri>("uri")) ?: run {
            dismissAllowingStateLoss()
            return view
        }
        val analytics = viewModel.value
        val standId = (analytics.standStorage as StandStorage).standId()
        val sdkVersion = SdkInfo.version()
        val appId = (analytics.appInfo as AppInfo).appId
        val standText = (analytics.standStorage as StandStorage).standText
        val data = AppRunDialog("Show", standText, appId, sdkVersion, standId, textCatchTitle)
        analytics.tracker.track(data)
                view.setContent { OpenSbComposable(
                    containerComposable = this@OpenSbFragment,
                    title = textCatchTitle,
                    description = description,
                    textContinue = textContinue,
                    textAuthByContinue = textAuthByContinue,
                    uri = uri
                ) }


        return view
    }
}
