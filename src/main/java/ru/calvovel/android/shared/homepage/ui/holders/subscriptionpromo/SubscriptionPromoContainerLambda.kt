/*
 * Implements a three-argument composable callback whose content is picked by arity. With arity 0
 * it draws a compact horizontal book-list shimmer titled after the optional promo block, taking a
 * ColumnScope, a Composer and change flags. With any other arity it shows the onboarding screen
 * for a FirstSessionOnboarding destination and hands it the navigator held in p0. Both branches
 * wrap their drawing in trace start and end calls while tracing is on.
 */
package ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.di.callComposable
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.firstsessiononboarding.screens.OnboardingScreen
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSubscriptionPromoSlider
import ru.calvovel.android.shared.homepage.ui.block.list.compose.CompactHorizontalBookListShimmer

internal class SubscriptionPromoContainerLambda(
    val p0: Any?,
    val arity: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    private fun innerInvoke(arg0: Any?, arg1: Any?, arg2: Any?) {
        when (this.arity) {
            0 -> {
                // p0 may hold null here. orEmpty covers both a null block and a null title, so the
                // shimmer always gets a String.
                val contentBlockSubscriptionPromoSlider = this.p0 as ContentBlockSubscriptionPromoSlider?
                val columnScope = arg0 as ColumnScope
                val composer = arg1 as Composer
                val changed = arg2 as Int

                // 0x11 keeps bit 0 and bit 4. Only a masked value of 16, for example changed = 16,
                // reports no change to shouldExecute. Values such as 0 or 17 report a change and
                // run the body.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            879965134,
                            changed,
                            -1,
                            "ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo.SubscriptionPromoSliderViewHolder.<anonymous>.<anonymous>.<anonymous> (SubscriptionPromoSliderViewHolder.kt:43)"
                        )
                    }
                    callComposable(composer, 0) {
                        CompactHorizontalBookListShimmer(
                            contentBlockSubscriptionPromoSlider?.title.orEmpty()
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When the call is skipped, skipToGroupEnd moves past the stored group, so the
                    // shimmer keeps what it last drew.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composeFeatureNavigator = this.p0 as ComposeFeatureNavigator
                val firstSessionOnboarding = arg0 as ComposeScreen.FirstSessionOnboarding
                val composer = arg1 as Composer
                val changed = arg2 as Int

                // This branch has no skip check, so the onboarding screen is called again on every
                // invocation.
                if (isTraceInProgress()) {
                    traceEventStart(
                        1148512924,
                        changed,
                        -1,
                        "ru.calvovel.android.firstsessiononboarding.navigator.FirstSessionOnboardingGraphNavigatorProviderImpl.getAllEntries.<anonymous>.<anonymous> (FirstSessionOnboardingGraphNavigatorProviderImpl.kt:15)"
                    )
                }
                // The first argument (the model) is left to its default value
                callComposable(composer, 0) { OnboardingScreen(composeFeatureNavigator = composeFeatureNavigator) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    public override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?): Unit = innerInvoke(arg0, arg1, arg2)

}
