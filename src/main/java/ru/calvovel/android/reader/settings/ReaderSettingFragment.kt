/*
 * Shows the reader's settings panel: the book style is rebuilt from the fragment arguments and
 * handed to an injected presenter, which pushes setting rows, header colours and scroll requests
 * back through the ReaderSettingsView callbacks into a RecyclerView. The hosting activity must
 * implement OnBookSettingsChangedListener and ProgressContainerHeightProvider; the first goes to
 * the presenter, the second sets the panel's bottom margin on tablets. The binding exists only
 * between onViewCreated and onDestroyView, and the presenter session follows the same span. Until
 * the style reports onboarding as shown, a guide overlay driven by the view model's step flow is
 * shown over the list and is dismissed on stop and on configuration change.
 */
package ru.calvovel.android.reader.settings

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import org.koin.android.ext.android.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.extensions.isLandscape
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.commons.views.DividerItemDecoration
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.customview.showcase.GuideView
import ru.calvovel.android.customview.showcase.config.DismissType
import ru.calvovel.android.customview.showcase.config.Gravity
import ru.calvovel.android.customview.showcase.config.PointerType
import ru.calvovel.android.customview.showcase.listener.GuideListener
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.models.reader.OReaderBook
import ru.calvovel.android.reader.base.ReaderSettingTheme
import ru.calvovel.android.reader.base.ReaderViewAnalytics
import ru.calvovel.android.reader.base.UpdateUiFlag
import ru.calvovel.android.reader.base.Utils
import ru.calvovel.android.reader.base.entities.OReaderBookStyle
import ru.calvovel.android.reader.settings.adapter.ReaderBooleanSetting
import ru.calvovel.android.reader.settings.adapter.ReaderNumberSetting
import ru.calvovel.android.reader.settings.adapter.ReaderStringSetting
import ru.calvovel.android.reader.settings.adapter.palette.ReaderSettingsPaletteAdapter
import ru.calvovel.android.reader.settings.adapter.percent.ReaderSettingsPercentAdapter
import ru.calvovel.android.reader.settings.adapter.seekbar.ReaderSettingsSeekBarAdapter
import ru.calvovel.android.reader.settings.adapter.showmore.ReaderSettingsShowMoreAdapter
import ru.calvovel.android.reader.settings.adapter.spinner.ReaderSettingSelectItemAdapter
import ru.calvovel.android.reader.settings.adapter.spinner.ReaderSettingsSelectAdapter
import ru.calvovel.android.reader.settings.adapter.switch_.ReaderSettingsSwitchAdapter
import ru.calvovel.android.reader.settings.adapter.theme.ReaderSettingsThemeAdapter
import ru.calvovel.android.reader.settings.adapter.title.ReaderSettingsTitleAdapter
import ru.calvovel.android.reader.settings.databinding.FragmentReaderSettingBinding
import ru.calvovel.android.readeronboarding.domain.ReaderSettingsOnboarding

/**
 * Serves as the presenter's view and resolves its presenter and view model from its own Koin
 * fragment scope.
 */
class ReaderSettingFragment : BaseFragment(R.layout.fragment_reader_setting), ReaderSettingsView, AndroidScopeComponent {
    // The presenter and view model are registered in this fragment's scope (readerModule).
    override val scope: Scope by fragmentScope()
    /**
     * Null before onViewCreated and after onDestroyView.
     */
    private var _binding: FragmentReaderSettingBinding? = null

    /**
     * First read in onViewCreated, so the presenter is resolved by then and each delegate gets it
     * as its change target; the title delegate takes none. Being lazy, one adapter instance serves
     * the fragment across view recreation.
     */
    private val adapter: CompositeAdapter by lazy {
        CompositeAdapter.Builder()
            .add(ReaderSettingsPaletteAdapter(presenter))
            .add(ReaderSettingsPercentAdapter(presenter))
            .add(ReaderSettingsSelectAdapter(presenter))
            .add(ReaderSettingsSwitchAdapter(presenter))
            .add(ReaderSettingsSeekBarAdapter(presenter))
            .add(ReaderSettingsShowMoreAdapter(presenter))
            .add(ReaderSettingsThemeAdapter(presenter))
            .add(ReaderSettingSelectItemAdapter(presenter))
            .add(ReaderSettingsTitleAdapter())
            .build()
    }

    private val viewModel: ReaderSettingsViewModel by inject()
    private val presenter: ReaderSettingPresenter by inject()

    /**
     * Throws a NullPointerException when read outside the view's lifetime.
     */
    val binding: FragmentReaderSettingBinding
        get() {
            return _binding!!
        }

    @JvmField
    var guideView: GuideView? = null

    private val logger: Logger by inject()

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var readerStyle: OReaderBookStyle
        private set

    private var bookSettingsChangedListener: OnBookSettingsChangedListener? = null
    private var progressContainerHeightProvider: ProgressContainerHeightProvider? = null

    override fun isTablet(): Boolean =
        requireContext().isTablet

    /**
     * Fails fast: a host lacking either interface throws IllegalStateException here, so both
     * fields are non-null once attach succeeds.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        bookSettingsChangedListener = if (context is OnBookSettingsChangedListener) {
            context
        } else {
            throw IllegalStateException("Activity should implement OnBookSettingsChangedListener")
        }

        progressContainerHeightProvider = if (context is ProgressContainerHeightProvider) {
            context
        } else {
            throw IllegalStateException("Activity should implement ProgressContainerHeightProvider")
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // The overlay was laid out for the old configuration, so it is dropped rather than kept.
        guideView?.dismiss(DismissType.ANYWHERE)
        guideView = null

        // Recomputes the panel's size and anchoring for the new rotation.
        updateSettingsPosition(binding, progressContainerHeightProvider?.progressContainerHeight, activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Ends the presenter session started in onViewCreated, so each view gets exactly one
        // presenter onCreate/onDestroy pair.
        presenter.onDestroy()
    }

    /**
     * These flags come back in onViewCreated and go to presenter.onCreate so expanded sections
     * survive recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("ReaderSettingFragment.ARG_EXPANDED_SETTINGS", presenter.areAllSettingsExpanded)
        outState.putBoolean("ReaderSettingFragment.ARG_EXPANDED_ANIMATIONS", presenter.areAnimationsExpanded)
        outState.putBoolean("ReaderSettingFragment.ARG_EXPANDED_ORIENTATIONS", presenter.areAnimationsExpanded)
        outState.putBoolean("ReaderSettingFragment.ARG_EXPANDED_FONTS", presenter.areFontsExpanded)
    }

    override fun onStop() {
        super.onStop()
        guideView?.dismiss(DismissType.ANYWHERE)
        guideView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentReaderSettingBinding.bind(view)
        // Reads the parcelable under the key newInstance writes; requireArguments throws when no
        // arguments were set.
        readerStyle = OReaderBookStyle(requireArguments()
            .getParcelable<OReaderBook>("ReaderSettingFragment.ARG_READER_SETTINGS_STYLE"), context, logger)

        binding.rvReaderSettings.adapter = adapter
        // Closing the panel finishes the whole hosting activity.
        binding.ivReaderSettingsClose.setOnClickListener { requireActivity().finish() }
        binding.flHeaderReaderSettings.setOnClickListener(ReaderSettingClickListener())

        // A null height reaches updateSettingsPosition, which then uses a zero bottom margin on
        // tablets.
        updateSettingsPosition(binding, progressContainerHeightProvider?.progressContainerHeight, activity)

        val fontsArray = resources.getStringArray(ru.calvovel.android.reader.base.R.array.family_names)
        // On first creation savedInstanceState is null, so all four flags reach the presenter as
        // null; after recreation they are the booleans saved in onSaveInstanceState.
        presenter.onCreate(
            this,
            bookSettingsChangedListener,
            readerStyle,
            fontsArray.toList(),
            savedInstanceState?.getBoolean("ReaderSettingFragment.ARG_EXPANDED_SETTINGS"),
            savedInstanceState?.getBoolean("ReaderSettingFragment.ARG_EXPANDED_FONTS"),
            savedInstanceState?.getBoolean("ReaderSettingFragment.ARG_EXPANDED_ANIMATIONS"),
            savedInstanceState?.getBoolean("ReaderSettingFragment.ARG_EXPANDED_ORIENTATIONS"),
        )

        // Any tap on the root closes the overlay with the ANYWHERE type.
        binding.root.setOnClickListener { guideView?.dismiss(DismissType.ANYWHERE) }

        // Once the style reports onboarding as shown, the step flow is never collected, so no
        // overlay appears for this view.
        if (readerStyle.isOnBoardingShown()) return

        subscribeToSettingsOnboardingSteps()
    }

    private fun subscribeToSettingsOnboardingSteps() {
        // Steps are collected against the view lifecycle with STARTED as the threshold; null
        // values and values of other types are ignored, and each matching step targets the whole
        // settings list.
        viewModel.stepOnboardingFlow.observe(viewLifecycleOwner, Lifecycle.State.STARTED) { step ->
            step ?: return@observe
            (step as? ReaderSettingsOnboarding.ReaderSettingsOnboardingStep)?.let { setupTargetViewForOnboarding(binding.rvReaderSettings, it) }
        }
    }

    /**
     * Phones in landscape return before anything is built, leaving guideView unchanged. Tablets
     * centre the overlay without a pointer; phones centre it on the target with an arrow. Step one
     * closes on any tap, step two only via its button, step three via the target or the button.
     * However it is dismissed, the step and dismiss type go to viewModel.onStepPassed. The when
     * has no else branch, so a new step subtype needs its own branch to compile.
     */
    internal fun setupTargetViewForOnboarding(
        view: View,
        step: ReaderSettingsOnboarding.ReaderSettingsOnboardingStep
    ) {
        // Onboarding is not shown on phones in landscape
        if (requireContext().isLandscape && !requireContext().isTablet) return

        guideView = GuideView.Builder(requireContext())
            .setTitleAndContent(step.title, step.content)
            .setStepsAndTextButton(step.steps, step.buttonText)
            .setGuideListener(object : GuideListener {
                override fun onDismiss(dismissType: DismissType) {
                    viewModel.onStepPassed(step, dismissType)
                }
            })
            .setTargetView(view)
            .setGravity(if (requireContext().isTablet) Gravity.CENTER else Gravity.CENTER_TARGET_VIEW)
            .setPointerType(if (requireContext().isTablet) PointerType.NONE else PointerType.ARROW)
            .setDismissType(
                when (step) {
                    is ReaderSettingsOnboarding.ReaderSettingsOnboardingStep.FirstStep ->
                        listOf(DismissType.ANYWHERE)
                    is ReaderSettingsOnboarding.ReaderSettingsOnboardingStep.SecondStep ->
                        listOf(DismissType.DISMISS_BUTTON)
                    is ReaderSettingsOnboarding.ReaderSettingsOnboardingStep.ThirdStep ->
                        listOf(DismissType.TARGET_VIEW, DismissType.DISMISS_BUTTON)
                }
            )
            .build()
        guideView?.show()
    }

    override fun provideBackgroundResource(drawableId: Int): Drawable? =
        ContextCompat.getDrawable(requireContext(), drawableId)

    override fun setRootBackground(backgroundColor: Int) =
        binding.cvReaderSettingsContainer.setCardBackgroundColor(backgroundColor)

    /**
     * The id goes straight to Utils.convertColorToString without a resource lookup.
     */
    override fun provideColorString(stringId: Int): String = Utils.convertColorToString(stringId)

    override fun provideString(stringId: Int): String = resources.getString(stringId)

    /**
     * Scrolling is deferred: a one-shot observer waits for the next insertion of rows, so it fires
     * after the next submitted list adds items, then unregisters itself. An update that only
     * changes or removes rows does not trigger it.
     */
    override fun scrollToBottom() {
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // itemCount is read at insertion time, so with 12 rows this scrolls to position
                // 11.
                binding.rvReaderSettings.smoothScrollToPosition(adapter.itemCount - 1)
                adapter.unregisterAdapterDataObserver(this)
            }
        })
    }

    /**
     * Same one-shot pattern as scrollToBottom, but jumps without animation.
     */
    override fun scrollToTop() {
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                binding.rvReaderSettings.scrollToPosition(0)
                adapter.unregisterAdapterDataObserver(this)
            }
        })
    }

    /**
     * Does nothing when the activity is null or does not implement ReaderViewAnalytics.
     */
    override fun sendAnalytics(category: String, action: String, label: String) {
        with(activity as? ReaderViewAnalytics) { this?.sendAnalytics(category, action, label) }
    }

    override fun setHeaderSettings(theme: ReaderSettingTheme) {
        // SEPIA and DARK have their own divider colours; every other theme uses the light one.
        val dividerColorId = when(theme) {
            ReaderSettingTheme.SEPIA -> R.color.sepia_settings_divider
            ReaderSettingTheme.DARK -> R.color.dark_settings_divider
            else -> R.color.light_settings_divider
        }
        binding.flHeaderReaderSettings.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                dividerColorId
            )
        )
        // Holds a colour value, not a resource id; white only for DARK.
        val titleTextColorId = when(theme) {
            ReaderSettingTheme.DARK -> Color.WHITE
            else -> Color.BLACK
        }
        binding.tvReaderSettingsTitle.setTextColor(titleTextColorId)

        if (theme == ReaderSettingTheme.DARK) {
            binding.ivReaderSettingsClose.setImageResource(ru.calvovel.android.commons.R.drawable.ic_close_button_dark_theme)
        } else {
            binding.ivReaderSettingsClose.setImageResource(ru.calvovel.android.commons.R.drawable.ic_close_button_light_theme)
        }
    }

    /**
     * With expandAnimation the list fades out over 100 ms, the new items are submitted when the
     * fade ends, then it fades back in over 100 ms. The item animator is cleared first so row
     * change animations do not run during the swap, and it is not restored here. Without the flag,
     * items are submitted at once.
     */
    override fun setReaderSettingItems(items: List<DelegateAdapterItem>, scrollPosition: Int, expandAnimation: Boolean) {
        if (expandAnimation) {
            binding.run {
                rvReaderSettings.itemAnimator = null
                rvReaderSettings.animate()
                    .alpha(0f)
                    .setDuration(100)
                    .setInterpolator(DecelerateInterpolator())
                    .withEndAction {
                        adapter.submitList(items)
                        rvReaderSettings.animate().alpha(1f).setDuration(100).start()
                    }
                    .start()
            }
        }
        else { adapter.submitList(items) }
        // -1 means no scroll. Otherwise a one-shot observer scrolls smoothly to the position on
        // the next insertion; with expandAnimation that insertion comes after the fade-out, so the
        // scroll follows it.
        if (scrollPosition != -1) {
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    binding.rvReaderSettings.smoothScrollToPosition(scrollPosition)
                    adapter.unregisterAdapterDataObserver(this)
                }
            })
        }
    }

    override fun setRootDivider(itemDecorationSelector: DividerItemDecoration.ItemDecorationSelector) {
        with(binding.rvReaderSettings) {
            // Removes only the first decoration, so repeated calls keep a single divider as long
            // as decorations are added only here.
            if (itemDecorationCount > 0) removeItemDecoration(getItemDecorationAt(0))
            addItemDecoration(DividerItemDecoration(itemDecorationSelector))
        }
    }

    /**
     * Implemented by the host activity; the value is used directly as a pixel bottom margin.
     */
    interface ProgressContainerHeightProvider {
        val progressContainerHeight: Int
    }

    /**
     * Implemented by the host activity and passed to the presenter.
     */
    interface OnBookSettingsChangedListener {
        fun onBookSettingsChanged(updateUiFlag: UpdateUiFlag?, style: OReaderBookStyle)
        fun onBrightnessChanged(brightness: Int)
    }

    /**
     * The string callbacks have empty default bodies, so implementers must override only the
     * boolean and number ones.
     */
    interface OnReaderSettingsChangedListener {
        fun onReaderSettingBooleanChanged(readerSetting: ReaderBooleanSetting, checked: Boolean)
        fun onReaderSettingNumberChanged(readerSetting: ReaderNumberSetting, viewNumber: Int)
        fun onReaderSettingStringChanged(readerSetting: ReaderStringSetting, newValue: String) {}
        fun onReaderSettingStringResourceChanged(readerSetting: ReaderStringSetting, stringRes: Int) {}
    }

    companion object {
        /**
         * Stores only the parcelable book, under the key onViewCreated reads; the style object is
         * rebuilt there.
         */
        fun newInstance(style: OReaderBookStyle): ReaderSettingFragment {
            val args = Bundle().apply {
                putParcelable("ReaderSettingFragment.ARG_READER_SETTINGS_STYLE", style.oReaderBook)
            }
            return ReaderSettingFragment().also { it.arguments = args }
        }

        /**
         * Phones at rotation 0 or 180 get a full-width bottom sheet of fixed height with the
         * shadow shown and the header hidden. All other cases get a top-end panel with
         * wrap-content height and no shadow; tablets show the header and keep a bottom margin
         * equal to the progress container height, while landscape phones get zero margins and no
         * header. A tablet at rotation 0 also takes the side-panel path.
         */
        fun updateSettingsPosition(binding: FragmentReaderSettingBinding, progressContainerHeight: Int?, activity: Activity?) {
            // Without an activity nothing is measured and the layout is left as it was.
            if (activity == null) return

            val layoutParams = binding.cvReaderSettingsContainer.layoutParams as FrameLayout.LayoutParams
            val isTablet = Utils.isTablet(activity)
            // API 30 and above read rotation from Activity.display, older versions from the window
            // manager's default display; either can yield null.
            val display = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.display?.rotation
            } else {
                activity.windowManager?.defaultDisplay?.rotation
            }
            // Rotation 0, 180 or null counts as not rotated, e.g. 90 gives true.
            val isRotatedLandscape = display == Surface.ROTATION_90 || display == Surface.ROTATION_270

            if (!isTablet && !isRotatedLandscape) {
                binding.run {
                    flHeaderReaderSettings.visibility = View.GONE
                    settingsShadow.visibility = View.VISIBLE
                }
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = activity.resources.getDimension(R.dimen.settings_view_height).toInt()
                layoutParams.gravity = android.view.Gravity.BOTTOM
            } else {
                if (isTablet) {
                    layoutParams.setMargins(0, 0, 0, progressContainerHeight ?: 0)
                } else {
                    layoutParams.setMargins(0, 0, 0, 0)
                }
                // Fixed panel width: 320 converted with dpToPx and the activity's resources.
                layoutParams.width = dpToPx(320F, activity.resources)
                layoutParams.gravity = android.view.Gravity.TOP or android.view.Gravity.END
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.run {
                    settingsShadow.visibility = View.GONE
                    flHeaderReaderSettings.visibility = if(isTablet) View.VISIBLE else View.GONE
                }
            }

            // Reassigning the params requests a new layout; editing them in place alone would not.
            binding.cvReaderSettingsContainer.layoutParams = layoutParams
        }
    }
}
