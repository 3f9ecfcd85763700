/*
 * Inflates a full-screen offline banner layout, then in onViewCreated reads the offline ad type
 * once and uses that value both to choose the banner drawable and to build the banner's click
 * listener. The close button gets a countdown and a close listener that receives this fragment.
 */
package ru.calvovel.android.reader.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import ads.reader.close.view.listener.CloseAdsClickListener
import ru.calvovel.android.R
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.reader.utils.AdsUtils
import ru.calvovel.android.ui.views.CloseTimeoutButton

/**
 * Full-screen offline banner: picks its artwork and click action from one
 * AdsUtils.offlineType read, so the image and the click target always match.
 */
class FullscreenOfflineAdsFragment : BaseFragment() {
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_ads_fullscreen_offline, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val offlineType = AdsUtils.offlineType

        view.findViewById<ImageView>(R.id.iv_fullscreen_ads)?.apply {
            // Falls back to the view's own context when the fragment's context is null.
            val context: Context = this@FullscreenOfflineAdsFragment.context ?: view.context
            // Any value other than LISTEN or LIVE_LIB falls through to the read artwork.
            val resId = when (offlineType) {
                AdsUtils.OfflineAdType.LISTEN   -> R.drawable.bg_offline_ads_litres_listen
                AdsUtils.OfflineAdType.LIVE_LIB -> R.drawable.bg_offline_ads_litres_livelib

                else -> R.drawable.bg_offline_ads_litres_read
            }

            setImageDrawable(ContextCompat.getDrawable(context, resId))
        }

        view.findViewById<ImageView>(R.id.iv_fullscreen_ads)!!.setOnClickListener(
                AdsUtils.getClickListenerForOfflineBanner(
                        offlineType
                )
        )
        // Both close-button calls are skipped if the layout has no btn_close_fullscreen_ads view.
        view.findViewById<CloseTimeoutButton>(R.id.btn_close_fullscreen_ads)?.setCountdownForDialog(
                COUNTER_TIME
        )
        view.findViewById<CloseTimeoutButton>(R.id.btn_close_fullscreen_ads)?.setOnClickListener(
                CloseAdsClickListener(this)
        )
    }

    companion object {
        /**
         * Countdown length passed to the close button, in whatever unit setCountdownForDialog
         * expects.
         */
        private const val COUNTER_TIME: Int = 5
    }
}
