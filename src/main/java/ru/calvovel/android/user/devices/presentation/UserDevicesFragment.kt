/*
 * Hosts the devices screen in a fragment by returning a ComposeView that renders UserDevicesScreen
 * with a view model obtained from Koin.
 */
package ru.calvovel.android.user.devices.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserDevicesFragment : Fragment() {
    /**
     * Resolved lazily on first access and kept for the fragment's ViewModelStore, so it survives
     * configuration changes.
     */
    private val viewModel: UserDevicesViewModel by viewModel()

    companion object {
        fun newInstance(): UserDevicesFragment = UserDevicesFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle ends, so a recreated view
        // starts a new composition.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { UserDevicesScreen(viewModel) }
    }
}
