package org.koin.generated.DefaultKy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import sid.sdk.auth.R

/**
 * The secondary constructor ignores its flag and behaves like the no-argument one.
 */
class BottomSheetFragment() : BottomSheetDialogFragment() {

    constructor(flag: Int) : this()

    internal var parsedArgs: ElkRoot? = null

    private var onDetachCallback: () -> Unit = {}
    fun setOnDetachCallback(onDetach: () -> Unit) {
        onDetachCallback = onDetach
    }

    override fun getTheme(): Int = R.style.SIDBottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Parsing falls back from the Kotlin serializer to Gson, and stays null when the argument
        // is missing or both parsers fail.
        parsedArgs = arguments?.getString("NativeDialogFragmentTag")?.let { argumentData ->
            argumentData.parseByKotlinSerializer<ElkRoot>()
                ?: argumentData.parseByGson<ElkRoot>()
        }

        // Without arguments the dialog closes at once; dismissing with state loss avoids a crash
        // if state was already saved.
        if (parsedArgs == null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            // The composition lives as long as the view tree lifecycle, so it is released with the
            // fragment view rather than on window detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                DialogBackgroundContent(
                    this@BottomSheetFragment
                ).invoke(currentComposer, 0)
            }
        }
    }

    /**
     * The detach callback runs after the fragment leaves its host, and onDestroy is then called
     * directly on top of the normal lifecycle.
     */
    override fun onDetach() {
        super.onDetach()
        onDetachCallback.invoke()
        onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.apply {
            // Opening fully expanded and skipping the collapsed state means a swipe down dismisses
            // the sheet instead of collapsing it.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
    }

    companion object {
        internal const val DEFAULT_FLAG = 0
    }
}
