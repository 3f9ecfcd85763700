/*
 * Hosts the rate-the-app dialog fragment, a whole-star rating bar plus two groups of buttons, and
 * forwards every tap and rating change to RateDialogViewModel. The view model answers through two
 * flows observed while the view lifecycle is at least STARTED. uiState toggles which button group,
 * the low-rating text and the header string are shown. events carry a Dismiss that closes the
 * dialog. init binds to the fragment's current view, and later callbacks use binding with !!, so
 * that view must exist when init runs.
 */
package ru.calvovel.android.rateapp.ui

import android.os.Bundle
import android.view.View
import android.widget.RatingBar
import androidx.lifecycle.Lifecycle
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.rateapp.R
import ru.calvovel.android.databinding.DialogRateAppBinding
import ru.calvovel.android.rateapp.presentation.RateDialogEvent
import ru.calvovel.android.rateapp.presentation.RateDialogViewModel

class RateAppDialog : BaseDialogFragment() {

    companion object {
        /**
         * Declares the base type so callers can show it like the other dialogs; it takes no
         * arguments.
         */
        fun newInstance(): BaseDialogFragment{
            return RateAppDialog()
        }
    }

    private val viewModel: RateDialogViewModel by viewModel()

    /**
     * Nullable so it can be released; it is cleared in onDestroy.
     */
    private var binding: DialogRateAppBinding? = null

    override fun getLayoutResId(): Int = R.layout.dialog_rate_app

    override fun getScreenName(): String {
        return "RATE DIALOG"
    }

    override fun init(savedInstanceState: Bundle?) {
        binding = view?.let { DialogRateAppBinding.bind(it) }
        binding!!.remindLaterButton.setOnClickListener { viewModel.onRemindBtnClicked() }
        binding!!.doNotAskAgainButton.setOnClickListener { viewModel.onNotAskAgainBtnClicked() }
        binding!!.writeToSupportButton.setOnClickListener { viewModel.onWriteToSupportBtnClicked() }
        binding!!.notWriteButton.setOnClickListener { viewModel.onNotWriteBtnClicked() }
        // Allows whole stars only: with step 1, a rating near 3.4 is snapped to 3.0 before the
        // listener sees it.
        binding!!.ratingBar.stepSize = 1.0f

        // Both the value and the fromUser flag go to the view model, so it can tell user changes
        // from ratings set in code.
        binding!!.ratingBar.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _, rating, fromUser ->
            viewModel.onRatingBarChanged(rating, fromUser)
        }
    }

    /**
     * The binding is cleared on fragment destroy, not in onDestroyView.
     */
    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection runs only while the view lifecycle is at least STARTED, so no view updates
        // happen while the dialog is stopped.
        viewModel.uiState.observe(viewLifecycleOwner, Lifecycle.State.STARTED) { uiState ->
            binding!!.ratedButtons.visibility = if(uiState.ratedButtonsVisibility) View.VISIBLE else View.GONE
            binding!!.notRatedButtons.visibility = if(uiState.notRatedButtonsVisibility) View.VISIBLE else View.GONE
            // INVISIBLE keeps the text's space, so the layout does not shift when it appears; the
            // button groups use GONE instead.
            binding!!.badRateText.visibility = if(uiState.badRateTextVisibility) View.VISIBLE else View.INVISIBLE
            binding!!.headerText.text = getString(uiState.headerTextResId)
        }
        viewModel.events.observe(viewLifecycleOwner, Lifecycle.State.STARTED) { event ->
            when(event) {
                is RateDialogEvent.Dismiss -> dismiss()
            }
        }
    }
}
