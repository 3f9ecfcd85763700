/*
 * Holds shared lambdas for Compose content: a no-op review change callback, the text of a
 * code-not-coming button, and a fixed spacer.
 */
package app.reviews.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reviews.ui.compose.ReviewType
import ru.calvovel.android.strings.R

/**
 * Ignores the review id, overflow flag and review type it receives.
 */
val reviewTypeIgnoredChange: (Long, Boolean, ReviewType) -> Unit = { _, _, _ -> }

object TimerCodeLambdas {
    val codeNotComingButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.authorization_code_no_coming),
            style = LitresTextStyles.bodyM,
        )
    }
}

object SubscriptionPromoContainerLambdas {
    /**
     * Inserts a fixed 300 dp gap into the column.
     */
    val spacerContent: @Composable ColumnScope.() -> Unit = {
        LitresSpacer(300.dp)
    }
}
