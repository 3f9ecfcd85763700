/*
 * Shows and edits network debug settings through a view-model that is supplied by a Koin module,
 * which the fragment loads in onCreate and unloads in onDestroy. Once the view exists, two
 * coroutines collect the view-model's state and one-off events while the fragment is resumed.
 * State is copied onto the switches, hints and host field, and events become toasts. The switches
 * report changes through one shared listener, while buttons call the view-model directly. The
 * view-model is asked to publish its state only after every listener is attached.
 */
package ru.calvovel.android.customdebug.ui.network

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.chuckerteam.chucker.api.Chucker
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.customdebug.R
import ru.calvovel.android.customdebug.databinding.FragmentNetworkSettingsBinding
import ru.calvovel.android.customdebug.di.network.networkSettingsModule
import ru.calvovel.android.customdebug.presentation.network.NetworkSettingsEvent
import ru.calvovel.android.customdebug.presentation.network.NetworkSettingsState
import ru.calvovel.android.customdebug.presentation.network.NetworkSettingsViewModel

@StabilityInferred(parameters = 0)
internal class NetworkSettingsFragment : BaseFragment() {
    /**
     * Resolved lazily on first use in onViewCreated, so the Koin module loaded in onCreate is
     * available by then.
     */
    internal val viewModel: NetworkSettingsViewModel by viewModel()
    private var _binding: FragmentNetworkSettingsBinding? = null
    /**
     * Throws outside the span from onCreateView to onDestroyView, so callers such as the switch
     * listener must only run while the view exists.
     */
    internal val binding get() = _binding!!
    /**
     * One instance serves every switcher and tells them apart by view id.
     */
    private val switchListener = NetworkSettingsSwitchListener(this)
    /**
     * The same list instance is passed to both loadModules and unloadModules, so exactly the
     * modules that were loaded get removed.
     */
    private val koinModules = listOf(networkSettingsModule())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the viewModel property is first read, or the view-model cannot be
        // resolved.
        getKoin().loadModules(koinModules)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNetworkSettingsBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroy() {
        getKoin().unloadModules(koinModules)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Dropping the binding lets the view be collected while the fragment instance lives on,
        // for example on the back stack.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses below RESUMED and restarts on resume, so the screen is redrawn
            // from the latest state.
            viewModel.uiState
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collect { state ->
                    processUiState(binding, state)
                }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collect { event ->
                    processEvents(event)
                }
        }
        binding.apply {
            // Setting isChecked in processUiState fires these listeners whenever the value
            // changes, which sends the value back to the view-model.
            sslModeSwitcher.setOnCheckedChangeListener(switchListener)
            resolveDnsErrorSwitcher.setOnCheckedChangeListener(switchListener)
            longTimeoutSwitcher.setOnCheckedChangeListener(switchListener)
            analyticsProdModeSwitcher.setOnCheckedChangeListener(switchListener)
            enableCatalitStagingSettingsSwitcher.setOnCheckedChangeListener(switchListener)
            // Passes null when the field has no text and sends the raw string otherwise.
            applyStagingServerSettingsButton.setOnClickListener { _ ->
                viewModel.applyStagingServer(
                    address = stagingCatalitServerAddressEditText.text?.toString()
                )
            }
            resetStagingServerSettingsButton.setOnClickListener {
                viewModel.resetStagingServer()
            }
            updateSidButton.setOnClickListener {
                viewModel.requestSidUpdate()
            }
            networkLogs.setOnClickListener {
                requireActivity().openNetworkLogsActivity()
            }
            setTestTimeOutForReadReport.setOnCheckedChangeListener(switchListener)
        }
        // Called last, so the first state arrives only after every listener is attached.
        viewModel.updateState()
    }

    private fun processUiState(binding: FragmentNetworkSettingsBinding, state: NetworkSettingsState) {
        binding.sslModeSwitcher.isChecked = state.isDebugSslModeEnabled
        binding.resolveDnsErrorSwitcher.isChecked = state.isResolveDnsErrorEnabled
        binding.longTimeoutSwitcher.isChecked = state.isLongTimeoutEnabled
        binding.analyticsProdModeSwitcher.isChecked = state.isAnalyticsProdModeEnabled
        // The context is null once the fragment is detached, and in that case the hint is cleared.
        binding.foundationFullUrl.hint =
            context?.getString(R.string.foundation_staging_server_hint, state.fullStagingFoundationServerAddress)
        binding.catalitFullUrl.hint =
            context?.getString(R.string.catalit_staging_server_hint, state.fullStagingCatalitServerAddress)
        // Every state emission overwrites whatever is currently typed in the host field.
        binding.stagingCatalitServerAddressEditText.setText(state.stagingServerHost.orEmpty())
        binding.enableCatalitStagingSettingsSwitcher.isChecked = state.isStagingServerEnabled
        binding.setTestTimeOutForReadReport.isChecked = state.isTestTimeOutSendReadReportEnabled
    }

    private fun processEvents(event: NetworkSettingsEvent) {
        when (event) {
            is NetworkSettingsEvent.ToastEvent -> Toast.makeText(context, event.toastTextResId, Toast.LENGTH_SHORT)
                .show()
        }
    }
}

/** Opens the network log screen of the HTTP inspector (Chucker). */
private fun Activity.openNetworkLogsActivity() = startActivity(Chucker.getLaunchIntent(this))
