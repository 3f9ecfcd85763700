package androidx.compose.foundation.layout

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.ui.LitresSubscriptionLandingFragment

/**
 * Each case casts captured and both arguments to its own types, so pairing a caseId with the wrong
 * captured value throws ClassCastException.
 */
class AlignOrSourceCaseFunction2(val captured: Any?, val caseId: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(p0: Any?, p1: Any?): Any? = when (caseId) {
        // Gives the offset of a zero-width item in a space of p0 pixels; with CenterHorizontally
        // and a space of 100 this is 50.
        0 -> (captured as Alignment.Horizontal).align(0, p0 as Int, p1 as LayoutDirection)
        1 -> (captured as SourceInternal).let { sourceInternal ->
            val navigation = p0 as BaseNavigation
            val context = p1 as Context
            // The landing fragment is built from the captured source and the context passed in,
            // then pushed.
            navigation.pushFragment(
                LitresSubscriptionLandingFragment.newInstanceFullscreen(
                    sourceInternal,
                    context
                )
            )
            Unit
        }

        else -> {
            // Any caseId other than 0 and 1 treats captured as the click handler, p0 as the
            // composer and p1 as the change flags.
            val onClick = captured as () -> Unit
            val content: @Composable () -> Unit = {
                LitresButton(
                    modifier = Modifier.wrapContentWidth(),
                    type = ButtonType.Secondary,
                    size = ButtonSize.S,
                    text = stringResource(id = R.string.reload),
                    onClick = onClick,
                )
            }
            // A composable lambda runs as a function of the composer and its change flags.
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(p0 as Composer, p1 as Int)
            Unit
        }
    }
}
