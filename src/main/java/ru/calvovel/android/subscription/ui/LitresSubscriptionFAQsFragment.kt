/*
 * Displays a fixed list of subscription FAQ entries, filling twelve title and answer blocks from
 * string resources when the view is created. The only dynamic value is a maximum book price, read
 * as an Int from the fragment arguments under ARG_SUBSCRIPTION_FAQ_MAX_BOOK_PRICE and placed into
 * the second block's answer. The binding is attached to the already inflated view in onViewCreated
 * and released in onDestroyView.
 */
package ru.calvovel.android.subscription.ui

import android.os.Bundle
import android.view.View
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.databinding.FragmentSubscriptionFrequentQuestionsBinding

class LitresSubscriptionFAQsFragment : BaseFragment(R.layout.fragment_subscription_frequent_questions) {
    /**
     * Bound to the view passed to onViewCreated, which must come from the
     * fragment_subscription_frequent_questions layout; null after onDestroyView.
     */
    private var binding: FragmentSubscriptionFrequentQuestionsBinding? = null

    override fun onDestroyView() {
        // Cleared before super.onDestroyView, so no reference to the view outlives it.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSubscriptionFrequentQuestionsBinding.bind(view)

        // requireArguments throws if the fragment was created without arguments. If the key is
        // absent, getInt yields 0 and the text shows a price of 0. Example: an argument of 300 is
        // formatted into the string's placeholder as 300.
        val priceText = view.context.getString(
            ru.calvovel.android.strings.R.string.subscription_questions_what_book_in_subscriptions_text_2026,
            requireArguments().getInt(ARG_SUBSCRIPTION_FAQ_MAX_BOOK_PRICE)
        )

        with(binding!!) {
            firstBlockText.text = getString(ru.calvovel.android.strings.R.string.subscription_questions_what_is_subscription_answer_2026)
            secondBlockTitle.text =
                getString(ru.calvovel.android.strings.R.string.subscription_questions_what_book_in_subscriptions_title_2026)
            secondBlockText.text = priceText
            // Only the title is set for the third block; its answer text keeps whatever the layout
            // defines.
            thirdBlockTitle.text = getString(ru.calvovel.android.strings.R.string.subscription_questions_how_many_books_can_i_read_at_month)
            fourBlockTitle.text = getString(ru.calvovel.android.strings.R.string.subscription_questions_how_to_listen_by_subscription)
            fourBlockText.text = getString(ru.calvovel.android.strings.R.string.subscription_questions_how_to_listen_by_subscription_answer)
            fiveBlockTitle.text = getString(ru.calvovel.android.strings.R.string.subscription_questions_what_devices_available)
            fiveBlockText.text = getString(ru.calvovel.android.strings.R.string.subscription_questions_what_devices_available_answer)
            sixBlockTitle.text = getString(ru.calvovel.android.strings.R.string.subscription_questions_where_i_find_books_which_i_read)
            sixBlockText.text = getString(ru.calvovel.android.strings.R.string.subscription_questions_where_i_find_books_which_i_read_answer)
            sevenBlockTitle.text = getString(ru.calvovel.android.strings.R.string.subscription_questions_how_prolongation_is_working)
            sevenBlockText.text = getString(ru.calvovel.android.strings.R.string.subscription_questions_how_prolongation_is_working_answer)
            eightBlockTitle.text = getString(ru.calvovel.android.strings.R.string.subscription_questions_advantages)
            eightBlockText.text = getString(ru.calvovel.android.strings.R.string.subscription_questions_advantages_answer_2026)
            nineBlockTitle.text = getString(ru.calvovel.android.strings.R.string.subscription_for_who_free_subscription_2026)
            nineBlockText.text = getString(ru.calvovel.android.strings.R.string.introductory_period_faq_trial_answer)
            tenBlockTitle.text = getString(ru.calvovel.android.strings.R.string.subscription_what_means_discount_for_first_day_2026)
            tenBlockText.text = getString(ru.calvovel.android.strings.R.string.subscription_what_means_discount_for_first_day_answer_2026)
            elevenBlockTitle.text = getString(ru.calvovel.android.strings.R.string.faq_how_to_get_cashback)
            elevenBlockText.text = getString(ru.calvovel.android.strings.R.string.faq_cashback)
            twelveBlockTitle.text = getString(ru.calvovel.android.strings.R.string.subscription_questions_listen)
            twelveBlockText.text = getString(ru.calvovel.android.strings.R.string.subscription_questions_listen_answer)
        }
    }

    companion object {
        /**
         * Callers must store the price as an Int under this key, because onViewCreated reads it
         * with getInt.
         */
        const val ARG_SUBSCRIPTION_FAQ_MAX_BOOK_PRICE = "ARG_SUBSCRIPTION_FAQ_MAX_BOOK_PRICE"
    }
}
