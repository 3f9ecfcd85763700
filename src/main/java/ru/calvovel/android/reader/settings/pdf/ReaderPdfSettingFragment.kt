/*
 * Shows the PDF reader settings panel for the ReaderPdfStyle passed in its arguments.
 * onViewCreated hands that style and the saved expanded-animations flag to the view model, binds
 * the layout, and starts two collectors tied to the view lifecycle. The settingsItems collector
 * fills the list through SettingsListCollector, and the settingsState collector applies screen
 * brightness. When the view is destroyed, the current settings are published as a fragment result
 * under REQUEST_KEY. updateStyle lets a holder push a newer style into the same view model while
 * the panel is open.
 */
package ru.calvovel.android.reader.settings.pdf

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.account.di.ReaderSettingsDependencyProvider
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.extensions.dpToPx
import ru.calvovel.android.network.models.reader.ReaderPdfStyle
import ru.calvovel.android.reader.settings.R
import ru.calvovel.android.reader.settings.ReaderSettingFragment
import ru.calvovel.android.reader.settings.adapter.seekbar.ReaderSettingsSeekBarAdapter
import ru.calvovel.android.reader.settings.adapter.spinner.ReaderSettingSelectItemAdapter
import ru.calvovel.android.reader.settings.adapter.spinner.ReaderSettingsSelectAdapter
import ru.calvovel.android.reader.settings.adapter.switch_.ReaderSettingsSwitchAdapter
import ru.calvovel.android.reader.settings.databinding.FragmentReaderSettingBinding
import ru.calvovel.android.shared.reader.data.updateScreenBrightness
import ru.calvovel.android.commons.R as CommonsR

class ReaderPdfSettingFragment : BaseFragment(R.layout.fragment_reader_setting), KoinComponent {

    private val viewModel by viewModel<ReaderPdfSettingViewModel>()
    private val dependencyProvider: ReaderSettingsDependencyProvider by inject()
    private var _binding: FragmentReaderSettingBinding? = null
    /**
     * Only valid between the bind in onViewCreated and onDestroyView; outside that window _binding
     * is null and any access throws.
     */
    val binding: FragmentReaderSettingBinding
        get() = _binding!!

    /**
     * Lazy, so the view model is resolved on first use; internal so SettingsListCollector can
     * submit lists to it. Every delegate shares the same view model to report user changes.
     */
    internal val compositeAdapter by lazy {
        CompositeAdapter().apply {
            addDelegate(ReaderSettingsSelectAdapter(viewModel))
            addDelegate(ReaderSettingsSwitchAdapter(viewModel))
            addDelegate(ReaderSettingsSeekBarAdapter(viewModel))
            addDelegate(ReaderSettingSelectItemAdapter(viewModel))
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-applies the panel position after rotation or other configuration changes, through the
        // current binding.
        ReaderSettingFragment.updateSettingsPosition(binding, 0, activity)
    }

    override fun onDestroyView() {
        _binding = null

        // Runs after _binding is cleared because it reads only the view model. If settingsState
        // has not produced a value yet, the bundle carries null under REQUEST_KEY.
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(REQUEST_KEY to viewModel.settingsState.value?.settings),
        )
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored so the next onViewCreated can restore whether the animation section was expanded.
        outState.putBoolean(ARG_PDF_READER_SETTING_ANIMATION_TYPE_OPENED, viewModel.areAnimationsExpanded)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val brightness = viewModel
        // The style argument is required and the !! throws without it; newInstance always puts it.
        // The flag is null on a fresh start with no saved state.
        brightness.onCreate(
                requireArguments().getParcelable<ReaderPdfStyle>(ARG_READER_PDF_SETTINGS)!!,
                savedInstanceState?.getBoolean(ARG_PDF_READER_SETTING_ANIMATION_TYPE_OPENED)
        )
        _binding = FragmentReaderSettingBinding.bind(view)
        // Tapping the root, outside the settings card, pops the back stack and closes the panel.
        binding.root.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.cvReaderSettingsContainer
            .setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.pdf_activity_toolbar_color
                )
            )
        ReaderSettingFragment.updateSettingsPosition(binding, 0, activity)
        binding.rvReaderSettings.adapter = compositeAdapter

        // flowWithLifecycle suspends collection below STARTED and restarts it on return, so the
        // binding is always present while items are applied.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.settingsItems
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect(SettingsListCollector(this@ReaderPdfSettingFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.settingsState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest {
                    // Skips emissions with no state or no brightness; collectLatest keeps only the
                    // newest value if emissions arrive faster than they are handled.
                    val screenBrightness = it?.settings?.brightness ?: return@collectLatest
                    updateScreenBrightness(activity, screenBrightness)
                }
        }
        val recommendedTopMargin = requireContext().resources.getDimension(R.dimen.settings_toolbar_height).toInt()
        val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // Top margin is the toolbar height plus 4 dp. For example, a toolbar dimension of 112 px
        // with dpToPx(4f) returning 8 px gives 120 px.
        params.topMargin = requireContext().dpToPx(4f) + recommendedTopMargin
        // The close icon follows the dependency provider's dark-mode flag, not the current
        // Configuration.
        if (dependencyProvider.isDarkMode) {
            binding.ivReaderSettingsClose.setImageResource(CommonsR.drawable.ic_close_button_dark_theme)
        } else {
            binding.ivReaderSettingsClose.setImageResource(CommonsR.drawable.ic_close_button_light_theme)
        }
    }

    /**
     * Forwards a new style to the view model, and resulting changes reach the screen through the
     * collectors started in onViewCreated.
     */
    fun updateStyle(readerPdfStyle: ReaderPdfStyle) {
        viewModel.updateStyle(readerPdfStyle)
    }

    companion object {
        const val ARG_READER_PDF_SETTINGS = "ReaderPdfSettingFragment.ARG_READER_PDF_SETTINGS"
        const val REQUEST_KEY = "pdf_setting_result_key"
        private const val ARG_PDF_READER_SETTING_ANIMATION_TYPE_OPENED =
            "ARG_PDF_READER_SETTING_ANIMATION_TYPE_OPENED"

        fun newInstance(readerPdfStyle: ReaderPdfStyle): ReaderPdfSettingFragment {
            val fragment = ReaderPdfSettingFragment()
            // Sized for the single parcelable argument it holds.
            val arguments = Bundle(1).apply {
                putParcelable(ARG_READER_PDF_SETTINGS, readerPdfStyle)
            }
            fragment.arguments = arguments
            return fragment
        }
    }
}
