/*
 * Renders one of two Compose bodies behind a single (Composer, Int) function, picked by caseIndex,
 * with first, second and third holding that body's arguments. Case 0 shows the recommendations
 * survey banner in the variant that the block's bannerType asks for, with a click callback built
 * from the view model and home tab. Any other index draws a full-width button with the given text
 * and click action. Both bodies skip when the composer allows it and wrap their work in trace
 * events when tracing is on.
 */
package app.common.lambdas

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.input.internal.f1_2
import androidx.compose.material.zd
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import ru.calvovel.android.booklist.ui.views.RecommendationsBanner
import ru.calvovel.android.booklist.ui.views.RecommendationsBannerUpsell
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockRecommendationsSurvey
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.SurveyBannerType
import ru.calvovel.android.shared.homepage.ui.holders.recommendationsbanner.RecommendationsSurveyBlockViewModel

/**
 * Composable content: case 0 renders the recommendations survey banner,
 * any other case renders the full-width button of the subscription grace header.
 */
class RecommendationsBannerContent(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val caseIndex: Int,
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
                val contentBlockRecommendationsSurvey = first as ContentBlockRecommendationsSurvey
                val recommendationsSurveyBlockViewModel = second as RecommendationsSurveyBlockViewModel
                val homeTab = third as HomeTab
                // The body runs unless the low two bits of changed equal 2 and the composer
                // permits skipping; when it is skipped, skipToGroupEnd keeps the composer's slots
                // aligned.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1711623347, changed, -1, "ru.calvovel.android.shared.homepage.ui.holders.recommendationsbanner.compose.RecommendationsBannerBlock.<anonymous> (RecommendationsBannerBlock.kt:38)")
                    }
                    when (contentBlockRecommendationsSurvey.bannerType) {
                        SurveyBannerType.FOR_HOMEPAGE -> {
                            // Each variant has its own group key, so switching bannerType replaces
                            // the banner's slots instead of reusing the other variant's.
                            composer.startReplaceGroup(-102434664)
                            // The non-short-circuit or makes both changedInstance calls run every
                            // time, so the composer records both arguments. The callback is
                            // rebuilt only when either instance changed or nothing is stored yet,
                            // and the same lambda is kept across other recompositions.
                            val z = composer.changedInstance(recommendationsSurveyBlockViewModel) or composer.changedInstance(homeTab)
                            var rememberedValue = composer.rememberedValue()
                            if (z || rememberedValue === Composer.Empty) {
                                rememberedValue = SurveyActionCallback(0, recommendationsSurveyBlockViewModel, homeTab)
                                composer.updateRememberedValue(rememberedValue)
                            }
                            // The stored value is cast back to the click callback type that
                            // RecommendationsBanner expects.
                            RecommendationsBanner(rememberedValue as () -> Unit, composer, 0)
                            composer.endReplaceGroup()
                        }
                        SurveyBannerType.FOR_UPSELL_AND_RECOMMENDATIONS -> {
                            composer.startReplaceGroup(-102427260)
                            val z2 = composer.changedInstance(recommendationsSurveyBlockViewModel) or composer.changedInstance(homeTab)
                            var rememberedValue2 = composer.rememberedValue()
                            if (z2 || rememberedValue2 === Composer.Empty) {
                                rememberedValue2 = f1_2(2, recommendationsSurveyBlockViewModel, homeTab)
                                composer.updateRememberedValue(rememberedValue2)
                            }
                            RecommendationsBannerUpsell(rememberedValue2 as () -> Unit, composer, 0)
                            composer.endReplaceGroup()
                        }
                        else -> throw zd.f(composer, -102437011)
                    }
                    // The trace event is closed only when tracing is active, pairing it with the
                    // start above.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // The arguments are cast unchecked, and fillMaxWidth is appended to the modifier
                // so the button spans its parent's width whatever the caller passed.
                val modifier = first as Modifier
                val text = second as String
                val onClick = third as () -> Unit
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1109842183, changed, -1, "ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionGraceHeader.<anonymous>.<anonymous> (LitresSubscriptionManagementHeaders.kt:228)")
                    }
                    LitresButton(modifier.fillMaxWidth(), null, null, null, text, null, onClick, null, false, false, composer, 0, 942)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
