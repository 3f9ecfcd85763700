/*
 * Lets one Function3 class stand in for any of three composable content lambdas, chosen by the
 * integer kind fixed at construction. Invoking it casts the scope, Composer and changed-flags
 * arguments to the types the chosen lambda needs and calls it; a scope of the wrong type makes the
 * cast throw ClassCastException. The lambdas draw a finish reading button label, an onboarding
 * background and a spacer-only slider item.
 */
package app.reader.controls

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.firstsessiononboarding.screens.OnboardingLayout
import ru.calvovel.android.firstsessiononboarding.viewmodel.OnboardingCallbacks
import ru.calvovel.android.firstsessiononboarding.viewmodel.OnboardingScreenStateUi
import app.di.typed

/**
 * The label is read from string resources during composition, so it follows the current
 * configuration's locale.
 */
private val finishReadingButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(ru.calvovel.android.audio.R.string.upsell_finish_reading),
        fontWeight = FontWeight.Medium,
        style = LitresTextStyles.bodyL,
    )
}

private val onboardingBackgroundContent: @Composable BoxScope.() -> Unit = {
    OnboardingLayout(
        ui = OnboardingScreenStateUi.previewCommonScreen,
        callbacks = OnboardingCallbacks(
            // The preview's three no-op callbacks (as in OnboardingBackgroundContent).
            remember { {} },
            remember { {} },
            remember { {} },
        ),
    )
}

/**
 * The row holds only a 16 dp spacer, so the item takes up width but shows nothing else.
 */
private val newestArtsSliderItemContent: @Composable LazyItemScope.() -> Unit = {
    Row {
        LitresSpacer(16.dp)
    }
}

class ComposableSingletonInvoker(@JvmField val kind: Int) : Function3<Any?, Any?, Any?, Unit> {
    // At runtime a composable lambda takes its scope, the composer and the changed flags.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, p1: Any?, p2: Any?) {
        // Kind 0 is the button label and 1 the onboarding background; every other value falls
        // through to the slider item.
        when (kind) {
            0 -> (finishReadingButtonContent as Function3<RowScope, Composer, Int, Unit>)
                .invoke(scope as RowScope, p1 as Composer, p2 as Int)
            1 -> (onboardingBackgroundContent as Function3<BoxScope, Composer, Int, Unit>)
                .invoke(scope as BoxScope, p1 as Composer, p2 as Int)
            else -> (newestArtsSliderItemContent as Function3<LazyItemScope, Composer, Int, Unit>)
                .invoke(scope as LazyItemScope, p1 as Composer, p2 as Int)

        }
    }
}
