/*
 * Binds one demo list row so that it shows a title, a main action button with an optional discount
 * label, and a secondary trial button. bind stores the item and sets the title. It then maps the
 * main-action UI state onto buttonBookCardMainAction and textViewBookCardMainActionDiscount, and
 * the secondary-action state onto buttonBookCardTrial. Rows are recycled, so every state branch
 * sets the visibility of the views it covers. Otherwise a row could keep a button or label from
 * the item it showed before.
 */
package ru.calvovel.android.bookcard.presentation.ui.demo

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemBookCardMainActionAndTrialDemoBinding
import ru.calvovel.android.bookcard.presentation.model.BookCardMainActionUiState
import ru.calvovel.android.bookcard.presentation.model.BookCardSecondaryActionUiState
import ru.calvovel.android.design.gone
import ru.calvovel.android.design.visible
import ru.calvovel.android.bookcard.R

internal class BookCardMainActionAndTrialDemoViewHolder(
    val binding: ListItemBookCardMainActionAndTrialDemoBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds the item last passed to bind. Only bind can set it, and reading it before the first
     * bind throws because it is lateinit.
     */
    lateinit var item: BookCardMainActionAndTrialDemoAdapterItem
        private set

    @SuppressLint("SetTextI18n")
    fun bind(newItem: BookCardMainActionAndTrialDemoAdapterItem) {
        this.item = newItem

        binding.title.text = this.item.title
        val bookCardMainActionUiState = this.item.bookCardMainActionUiState
        binding.apply {
            // Only the Content branch below handles the discount label, so every other state hides
            // it here. Without this, a recycled row that once showed a discount would keep it.
            if (bookCardMainActionUiState !is BookCardMainActionUiState.Content) {
                gone(textViewBookCardMainActionDiscount)
            }
            when (bookCardMainActionUiState) {
                is BookCardMainActionUiState.Content -> {
                    visible(buttonBookCardMainAction)
                    // Content is the only main state that fills title, subtitle, icon and tint.
                    // The parameter name tinColor is used as the button declares it.
                    buttonBookCardMainAction.setDefaultStateValues(
                        titleStringRes = bookCardMainActionUiState.titleStringRes,
                        subtitle = bookCardMainActionUiState.subtitle,
                        iconRes = bookCardMainActionUiState.iconRes,
                        tinColor = bookCardMainActionUiState.iconTintAttributeColorRes,
                    )
                    textViewBookCardMainActionDiscount.apply {
                        val discountText = bookCardMainActionUiState.discountText
                        // The label is shown only when the state carries discount text. A null
                        // value hides it even in the Content state.
                        if (discountText != null) {
                            visible(this)
                            text = discountText
                        } else {
                            gone(this)
                        }
                    }
                }

                is BookCardMainActionUiState.DownloadProgress -> {
                    visible(buttonBookCardMainAction)
                    // DownloadProgress passes a progress value to the button. Progress below has
                    // no value and switches the button to a plain loading look instead.
                    buttonBookCardMainAction.setLoadingProgressValue(
                        progress = bookCardMainActionUiState.progress
                    )
                }

                is BookCardMainActionUiState.Progress -> {
                    visible(buttonBookCardMainAction)
                    buttonBookCardMainAction.setAsLoading()
                }

                BookCardMainActionUiState.None -> gone(buttonBookCardMainAction)
            }
        }

        // The secondary state drives buttonBookCardTrial, and each case except None makes it
        // visible before filling it.
        when (val bookCardSecondaryActionUiState = this.item.bookCardSecondaryActionUiState) {
            is BookCardSecondaryActionUiState.None -> gone(binding.buttonBookCardTrial)
            is BookCardSecondaryActionUiState.RegularArtContent -> {
                visible(binding.buttonBookCardTrial)
                binding.buttonBookCardTrial.run {
                    // RegularArtContent takes only its icon and tint from the state. The title and
                    // the subtitle text are fixed resources read through the button's own
                    // resources.
                    setDefaultStateValues(
                        titleStringRes = R.string.media_fragment_title,
                        subtitle = this.resources.getString(R.string.player_label_free),
                        iconRes = bookCardSecondaryActionUiState.iconRes,
                        tinColor = bookCardSecondaryActionUiState.iconTintAttributeColorRes,
                    )
                }
            }

            is BookCardSecondaryActionUiState.DownloadProgress -> {
                visible(binding.buttonBookCardTrial)
                binding.buttonBookCardTrial.run {
                    setLoadingProgressValue(
                        progress = bookCardSecondaryActionUiState.progress
                    )
                }
            }

            is BookCardSecondaryActionUiState.DraftContent -> {
                visible(binding.buttonBookCardTrial)
                binding.buttonBookCardTrial.run {
                    // DraftContent passes only a fixed title, with no subtitle, icon or tint
                    // arguments.
                    setDefaultStateValues(
                        titleStringRes = R.string.art_offer_main_action_draft_read_free_fragment
                    )
                }
            }

            is BookCardSecondaryActionUiState.Content -> {
                visible(binding.buttonBookCardTrial)
                binding.buttonBookCardTrial.run {
                    setDefaultStateValues(
                        titleStringRes = bookCardSecondaryActionUiState.titleStringRes,
                        subtitle = bookCardSecondaryActionUiState.subtitle,
                        iconRes = bookCardSecondaryActionUiState.iconRes,
                        tinColor = bookCardSecondaryActionUiState.iconTintAttributeColorRes,
                    )
                }
            }

            is BookCardSecondaryActionUiState.SecondaryActionTakeBySubscriptionTokenContent -> {
                visible(binding.buttonBookCardTrial)
                binding.buttonBookCardTrial.run {
                    // The subscription-token case uses fixed take and forever strings and takes
                    // only its icon and tint from the state.
                    setDefaultStateValues(
                        titleStringRes = R.string.subscription_plan_button_take,
                        subtitle = this.resources.getString(R.string.subscription_plan_button_forever),
                        iconRes = bookCardSecondaryActionUiState.iconRes,
                        tinColor = bookCardSecondaryActionUiState.iconTintAttributeColorRes,
                    )
                }
            }
        }
    }
}
