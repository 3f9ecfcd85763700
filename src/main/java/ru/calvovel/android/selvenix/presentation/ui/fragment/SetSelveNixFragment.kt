package ru.calvovel.android.selvenix.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.ui.hideKeyboard
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.selvenix.R
import ru.calvovel.android.selvenix.databinding.FragmentSetChangeSelveNixBinding
import ru.calvovel.android.selvenix.di.SetSelveNixModuleController
import ru.calvovel.android.selvenix.presentation.ui.utils.SetSelveNixUtil
import ru.calvovel.android.selvenix.presentation.viewmodel.SetSelveNixViewModel

/**
 * Screen where the reader enters a daily (minutes) or yearly (books) reading goal. Its Koin
 * definitions live in this fragment's scope and are loaded with the screen's two flags.
 */
class SetSelveNixFragment : BaseFragment(R.layout.fragment_set_change_read_goal) {

    private var _binding: FragmentSetChangeSelveNixBinding? = null

    /** Valid between onCreateView and onDestroyView. */
    internal val binding: FragmentSetChangeSelveNixBinding
        get() = requireNotNull(_binding)

    /** True for the yearly goal (books per year), false for the daily one (minutes per day). */
    internal val isYearSelveNix: Lazy<Boolean?> = lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean(IS_YEAR_READ_GOAL)
    }

    /**
     * On the first setup the view model moves on to the main goal screen after continue, so this
     * screen is not popped then.
     */
    internal val keepOpenAfterContinue: Lazy<Boolean> = lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean(IS_FIRST_TIME_SET_READ_GOAL) ?: false
    }

    internal val viewModel: Lazy<SetSelveNixViewModel> = viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The scoped definitions must be loaded before the scope hands out the view model.
        SetSelveNixModuleController.loadModule(
            getKoin(),
            isYearSelveNix.value ?: false,
            keepOpenAfterContinue.value
        )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSetChangeSelveNixBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarSetChangeSelveNix.setNavigationOnClickListener { navigationBack() }
        with(binding.etSetupCount) {
            filters = arrayOf(
                SetSelveNixUtil.setupInputFilter(isYearSelveNix.value == true) {
                    viewModel.value.onInvalidEnteredGoal()
                }
            )
            doAfterTextChanged { viewModel.value.onDigitsChanged(it?.toString().orEmpty()) }
            setOnEditorActionListener(SetSelveNixEditorActionListener(this@SetSelveNixFragment))
        }
        binding.btnSetGoal.setOnClickListener {
            viewModel.value.onContinueClick()
            hideKeyboard(binding.etSetupCount)
            if (!keepOpenAfterContinue.value) {
                navigationBack()
            }
        }
        viewModel.value.uiStateFlow.observe(this, minActiveState = Lifecycle.State.STARTED) { state ->
            binding.tvSetChangeSelveNix.text = state.mainTitle
            binding.clSetSelveNixHint.isVisible = state.hint != null
            binding.tvHint.text = state.hint
            binding.ivDoubleStar.setImageResource(state.icon)
            binding.btnSetGoal.isEnabled = state.buttonEnabled
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        SetSelveNixModuleController.unloadModule(getKoin())
    }

    companion object {
        private const val IS_YEAR_READ_GOAL = "IS_YEAR_READ_GOAL"
        private const val IS_FIRST_TIME_SET_READ_GOAL = "IS_FIRST_TIME_SET_READ_GOAL"

        fun newInstance(isYearSelveNix: Boolean, isFirstTimeSetSelveNix: Boolean): SetSelveNixFragment =
            SetSelveNixFragment().apply {
                arguments = bundleOf(
                    IS_YEAR_READ_GOAL to isYearSelveNix,
                    IS_FIRST_TIME_SET_READ_GOAL to isFirstTimeSetSelveNix
                )
            }
    }
}
