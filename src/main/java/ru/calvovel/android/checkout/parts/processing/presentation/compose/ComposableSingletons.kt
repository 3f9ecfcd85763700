/*
 * Holds reusable composable lambdas for the processing root layout: a medium spinner, the default
 * title followed by a 48 dp gap, and the default subtitle with a 24 dp gap on each side.
 */
package ru.calvovel.android.checkout.parts.processing.presentation.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.components.LitresSpinner
import ru.calvovel.android.design.compose.components.SpinnerSize
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

// Shared content lambdas of the payment processing root layout
object ComposableSingletons {
    object PaymentProcessingRootLayoutKt {
        internal val spinnerContent: @Composable () -> Unit = {
            LitresSpinner(size = SpinnerSize.M)
        }

        /**
         * The spacer comes after the title, so the gap separates the title from whatever is placed
         * next.
         */
        internal val titleContent: @Composable () -> Unit = {
            Text(
                text = stringResource(R.string.payment_processing_default_screen_title),
                style = LitresTextStyles.title3,
            )
            Spacer(modifier = Modifier.height(48.dp))
        }

        /**
         * The spacers before and after keep the subtitle's 24 dp gaps self-contained, which
         * matches the spacing of the default state layout.
         */
        internal val subtitleContent: @Composable () -> Unit = {
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.payment_processing_default_screen_subtitle),
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
