/*
 * Dispatches one click to one of five screens, chosen by kind: 0 is a cancel-interview result
 * dialog, 1 a fast-filter chip, 2 a count-setup fragment, 3 a preorder art slider, and any other
 * value a problem screen. The payload is cast to the type that kind expects, so a mismatched pair
 * throws ClassCastException on the first click. Each branch returns right after its work, and only
 * kind 0 looks at the view id.
 */
package app.belverex

import android.view.View
import org.koin.android.ext.android.getKoin
import ru.calvovel.android.belverex.cancel.R
import ru.calvovel.android.belverex.cancel.di.internal.BelverexCancelFlowModuleController
import ru.calvovel.android.belverex.cancel.presentation.fragment.BelverexCancelInterviewResultDialogFragment
import ru.calvovel.android.belverex.cancel.presentation.viewmodel.BelverexCancelInterviewResultViewModel
import ru.calvovel.android.commons.ui.hideKeyboard
import ru.calvovel.android.filters.presentation.adapters.fastfilterschip.FastFilterChipViewHolder
import ru.calvovel.android.selvenix.presentation.ui.fragment.SetSelveNixFragment
import ru.calvovel.android.selvenix.presentation.viewmodel.SetSelveNixViewModel
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSoonInSalesArtSlider
import ru.calvovel.android.shared.homepage.ui.holders.sooninsales.PreorderArtsSliderViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.sooninsales.PreorderArtsSliderViewModel
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewHolder
import ru.calvovel.android.subscription.presentation.BelverexHasProblemViewModel
import ru.calvovel.android.subscription.ui.BelverexHasProblemFragment

// Click listener whose behaviour is selected by [kind].
class SwitchClickListener(val payload: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = payload as BelverexCancelInterviewResultDialogFragment
                BelverexCancelInterviewResultDialogFragment.Companion
                // Clicks from views with any other id fall through and do nothing.
                when (view.id) {
                    R.id.closeFlowButton -> {
                        fragment.dismiss()
                        // The dialog is dismissed first, then the host activity navigates back,
                        // then the Koin module is unloaded; when the fragment has no activity, the
                        // last two steps are skipped.
                        fragment.activity?.onBackPressed()
                        fragment.activity?.let { activity ->
                            val koin = activity.getKoin();
                            if (koin != null) {
                                BelverexCancelFlowModuleController.unloadModule(koin);
                            }
                        }
                    }

                    R.id.resultButton -> {
                        // Without an attached context the click is ignored.
                        fragment.context?.let { context ->
                            val viewModel = fragment.viewModel.value as BelverexCancelInterviewResultViewModel
                            viewModel.onResultButtonClick(context)
                        }
                    }
                }
                return
            }

            1 -> {
                val holder = payload as FastFilterChipViewHolder
                // A holder with no bound item ignores the click.
                holder.item?.let { item -> holder.listener.onFastFacetClick(item) }
                return
            }

            2 -> {
                val fragment = payload as SetSelveNixFragment
                SetSelveNixFragment.Companion
                (fragment.viewModel.value as SetSelveNixViewModel).onContinueClick()
                fragment.hideKeyboard(fragment.binding.etSetupCount)
                // By this point the view model has handled continue and the count field's keyboard
                // is hidden; the screen closes only when keepOpenAfterContinue holds false.
                if (!(fragment.keepOpenAfterContinue.value as Boolean)) {
                    fragment.navigationBack()
                }
                return
            }

            3 -> {
                val holder = payload as PreorderArtsSliderViewHolder
                // The slider's view model comes from the BlockViewHolder base, and it loads arts
                // for the content block this holder is bound to.
                val viewModel = (holder as BlockViewHolder).viewModel as PreorderArtsSliderViewModel
                viewModel.loadArts(holder.contentBlock as ContentBlockSoonInSalesArtSlider)
                return
            }

            else -> {
                val fragment = payload as BelverexHasProblemFragment
                BelverexHasProblemFragment.Companion
                (fragment.viewModel.value as BelverexHasProblemViewModel).onCloseButtonClick()
                // The view model hears about the close before the screen is closed.
                fragment.closeScreen()
                return
            }
        }
    }
}
