/*
 * Shows a plain Compose progress loader with no view model, arguments or results. It only builds
 * the view.
 */
package ru.calvovel.android.checkout.parts.oneclickloader.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose.OneClickProgressLoaderContent

class OneClickProgressLoaderFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view is destroyed, not when the fragment
        // itself is.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            OneClickProgressLoaderContent()
        }
    }
}
