/*
 * Applies window insets for a reader screen. A listener on the decor view computes three sets of
 * insets on each dispatch and publishes them to the state flows: system bars merged with the
 * display cutout, a content variant whose top may be zeroed, and system-gesture insets. A
 * coroutine tied to the activity lifecycle collects the gesture flow and sizes four edge views to
 * match it. Implementers supply the views, the flows and the insetsController property, which
 * applyInsets overwrites. Each ad query returns false unless overridden.
 */
package ru.calvovel.android.reader.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.flow.MutableStateFlow
import ru.calvovel.android.commons.baseui.activity.BaseActivity

interface ReaderInsetsContainer {
    /**
     * This is a var because applyInsets assigns a new controller bound to the current window each
     * time it runs.
     */
    var insetsController: WindowInsetsControllerCompat
    val progressReadBar: ProgressBar?
    val allInsetsStateFlow: MutableStateFlow<Insets>?
    val contentInsetsStateFlow: MutableStateFlow<Insets>?
    val gesturesInsetsStateFlow: MutableStateFlow<Insets>
    /**
     * Each edge view is shown at the size of its gesture inset, or set to GONE when that inset is
     * zero.
     */
    val topGesturesInsetView: View
    val bottomGesturesInsetView: View
    val endGesturesInsetView: View
    val startGesturesInsetView: View
    val rootReaderContainer: ViewGroup
    val mFragmentContainer: FrameLayout
    val mProgressContainer: View
    val toolbar: MaterialToolbar
    val adsAfterInsetsVisibility: MutableStateFlow<AdsShowed>

    /** Where ads stand once the insets are applied. */
    enum class AdsShowed { Top, Bottom, Nothing }

    fun haveTopAds(): Boolean {
        return false
    }

    fun haveBottomAds(): Boolean {
        return false
    }

    /**
     * With both defaults this is false; it becomes true as soon as either ad method is overridden
     * to return true.
     */
    fun haveAds(): Boolean {
        return haveTopAds() || haveBottomAds()
    }

    /**
     * If the activity has no window, nothing is set up and no listener or collector is started.
     */
    fun BaseActivity.applyInsets(viewOnboarding: View?, checkStatusBarInsets: () -> Boolean) {
        window?.let { window ->
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            insetsController = WindowInsetsControllerCompat(window, window.decorView)
            insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

            ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, windowInsets ->
                val systemBarsInsets = windowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars())
                // The maximum is taken per side: a status bar top of 24 and a cutout top of 32
                // give a top of 32.
                val combinedInsets = Insets.max(
                    systemBarsInsets,
                    windowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.displayCutout())
                )
                val gesturesInsets = windowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemGestures())
                val contentInsets = Insets.of(
                    combinedInsets.left,
                    if (checkStatusBarInsets()) combinedInsets.top else 0,
                    combinedInsets.right,
                    combinedInsets.bottom
                )
                viewOnboarding?.setPadding(contentInsets)
                // tryEmit on a MutableStateFlow always succeeds and keeps only the latest value,
                // so an equal value does not wake collectors.
                allInsetsStateFlow?.tryEmit(combinedInsets)
                contentInsetsStateFlow?.tryEmit(contentInsets)
                gesturesInsetsStateFlow.tryEmit(gesturesInsets)

                // The insets are returned unconsumed, so child views still receive them.
                windowInsets
            }
            // The collection pauses while the lifecycle is below STARTED and is cancelled when the
            // lifecycle is destroyed.
            lifecycleScope.launchWhenStarted {
                observeGesturesInsets()
            }
        }
    }

    /**
     * This never returns normally, because collecting a StateFlow does not complete. It must run
     * in a coroutine that can be cancelled.
     */
    suspend fun observeGesturesInsets() {
        gesturesInsetsStateFlow.collect { insets ->
            topGesturesInsetView.updateHeightCorrectly(insets.top)
            bottomGesturesInsetView.updateHeightCorrectly(insets.bottom)
            // Left and right insets go to the start and end views without checking layout
            // direction.
            startGesturesInsetView.updateWidthCorrectly(insets.left)
            endGesturesInsetView.updateWidthCorrectly(insets.right)
        }
    }

    /**
     * A zero or negative value hides the view and leaves its layout params unchanged.
     */
    private fun View.updateHeightCorrectly(height: Int) {
        if (height > 0) {
            visibility = View.VISIBLE
            updateLayoutParams { this.height = height }
        } else {
            visibility = View.GONE
        }
    }

    private fun View.updateWidthCorrectly(width: Int) {
        if (width > 0) {
            visibility = View.VISIBLE
            updateLayoutParams { this.width = width }
        } else {
            visibility = View.GONE
        }
    }

    /**
     * The defaults let a caller override single sides, for example setPadding(insets, top = 0).
     */
    fun View.setPadding(
        insets: Insets,
        left: Int = insets.left,
        top: Int = insets.top,
        right: Int = insets.right,
        bottom: Int = insets.bottom
    ) {
        // This calls View's own four-Int setPadding rather than recursing, because the parameter
        // types differ.
        setPadding(left, top, right, bottom)
    }
}
