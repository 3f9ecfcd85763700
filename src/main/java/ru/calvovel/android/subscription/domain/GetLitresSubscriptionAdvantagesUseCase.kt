/*
 * Supplies the fixed sequence of advantage slides shown on the subscription landing screen. Each
 * slide holds only string and drawable resource ids, and the slide subtype picks how it is
 * presented.
 */
package ru.calvovel.android.subscription.domain

import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.ui.model.Slide
import ru.calvovel.android.subscription.ui.model.Slide.Data
import ru.calvovel.android.subscription.ui.model.Slide.Landing.AccentSlide
import ru.calvovel.android.subscription.ui.model.Slide.Landing.PaperOfferSlide
import ru.calvovel.android.subscription.ui.model.Slide.Landing.RegularSlide

class GetLitresSubscriptionAdvantagesUseCase {

    /**
     * Always returns the same four slides, in this order: a regular slide, a paper offer slide, a
     * regular slide with a label, and an accent slide. A new list is built on every call.
     */
    operator fun invoke(): List<Slide> = listOf(
        RegularSlide(
            Data(
                title = R.string.subscription_paper_offer_first_slide_title,
                description = R.string.subscription_paper_offer_first_slide_text,
                imageRes = R.drawable.bg_paper_offer_first_slide,
            )
        ),
        PaperOfferSlide(
            Data(
                title = R.string.subscription_paper_offer_second_slide_title,
                description = R.string.subscription_paper_offer_second_slide_text,
                imageRes = R.drawable.bg_paper_offer_second_slide,
            )
        ),
        RegularSlide(
            Data(
                title = R.string.subscription_switch_between_audio_and_text_title,
                description = R.string.litres_subscriptions_landing_advantage_third_slide_sub_title,
                imageRes = R.drawable.bg_subscription_advantage_first,
                labelRes = R.drawable.ic_subscription_orange_label,
            )
        ),
        AccentSlide(
            Data(
                title = R.string.subscription_usable_player_and_reader_title,
                description = R.string.subscription_usable_player_and_reader_description,
                imageRes = R.drawable.bg_subscription_advantage,
            )
        ),
    )
}
