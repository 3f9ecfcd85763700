/*
 * Fills the loyalty bonus block of a book card. Null data hides the whole root view; otherwise the
 * block shows either a join offer or a summary of bonuses the user can earn and spend. The
 * participation link and the info icon both call the same callback, wired once in init. The award
 * line appears only for a positive amount. The description is built as a spannable so the plural
 * bonus count can be shown in bold.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.loyalty

import android.graphics.Typeface.BOLD
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.StyleSpan
import android.view.View
import androidx.core.view.isVisible
import ru.calvovel.android.bookcard.R
import ru.calvovel.android.bookcard.databinding.LoyaltyBonusBlockLayoutBinding
import ru.calvovel.android.bookcard.presentation.model.UserBonusesInfoUiData

internal class LoyaltyBonusBinder(
    private val binding: LoyaltyBonusBlockLayoutBinding,
    private val rootView: View,
    private val onClickParticipationLoyaltyProgram: () -> Unit
) {

    init {
        binding.apply {
            tvLoyaltyBonusParticipationLink.setOnClickListener {
                onClickParticipationLoyaltyProgram()
            }
            ivInfoLoyaltyBonusBookCard.setOnClickListener {
                onClickParticipationLoyaltyProgram()
            }
        }
    }

    private fun bindAwardBookCard(awardBookCard: Float?) {
        val context = binding.root.context
        // takeIf drops zero and negatives, so 0f or -5f hide the line. A value of 12.7f shows 12,
        // because toInt truncates.
        val award = awardBookCard?.takeIf { it > 0f }
        if (award != null) {
            binding.tvLoyaltyBonusAwardBookCard.visibility = View.VISIBLE
            binding.tvLoyaltyBonusAwardBookCard.text = String.format(
                context.getString(R.string.loyalty_bonus_award_book_card),
                award.toInt()
            )
        } else {
            binding.tvLoyaltyBonusAwardBookCard.visibility = View.GONE
        }
    }

    /**
     * If [UserBonusesInfoUiData?] is null, block will be hidden.
     * @param userBonusesInfoUiData Model for bind to
     */
    fun bind(userBonusesInfoUiData: UserBonusesInfoUiData?) {
        val context = binding.root.context

        val data = userBonusesInfoUiData
        if (data == null) {
            rootView.visibility = View.GONE
            return
        }
        rootView.visibility = View.VISIBLE

        val awardBookCardNotJoin = data.userBonusesInfoDomain.canEarnedBonusesAmountIfJoinToLoyalty
        // True when the join amount is null or negative. The negated comparison also counts NaN as
        // true, since NaN >= 0f is false. A join amount of 0f still counts as a join offer.
        val isCanNotJoined = awardBookCardNotJoin == null || !(awardBookCardNotJoin >= 0f)

        binding.tvLoyaltyBonusParticipationLink.isVisible = !isCanNotJoined

        val descriptionText = SpannableStringBuilder().apply {
            with(data) {
                if (isCanNotJoined) {
                    // In this branch the award line uses canEarnedBonusesAmount instead of the
                    // join amount.
                    bindAwardBookCard(userBonusesInfoDomain.canEarnedBonusesAmount)

                    // The spend text appears only for a positive spendable amount. For example,
                    // 3.9f becomes 3 through toInt, which picks the plural form for 3 and fills it
                    // into the format string.
                    if ((userBonusesInfoDomain.canSpendBonusesAmount ?: 0f) > 0f) {
                        val quantityBonuses = data.userBonusesInfoDomain
                            .canSpendBonusesAmount
                            ?.toInt() ?: 0

                        val quantityString = context.resources.getQuantityString(
                            R.plurals.loyalty_bonus_plurals,
                            quantityBonuses,
                            quantityBonuses
                        )

                        append(
                            String.format(
                                context.getString(R.string.loyalty_bonus_description_spend),
                                quantityString
                            )
                        )

                        // The bold span covers the last quantityString.length characters. This
                        // relies on the spend format string ending with its placeholder; any text
                        // after the placeholder would shift the bold range.
                        setSpan(
                            StyleSpan(BOLD),
                            length - quantityString.length,
                            length,
                            SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } else {
                        append(
                            context.getString(
                                R.string.loyalty_bonus_description
                            )
                        )
                    }
                } else {
                    // In the join-offer branch, the award line shows the amount the user can earn
                    // by joining, and the description is plain text.
                    bindAwardBookCard(awardBookCardNotJoin)
                    append(context.getString(R.string.loyalty_bonus_participate_program_description))
                }
            }
        }
        binding.tvLoyaltyBonusDescriptionBookCard.text = descriptionText
    }
}
