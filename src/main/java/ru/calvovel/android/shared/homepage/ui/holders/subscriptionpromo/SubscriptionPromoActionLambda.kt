/*
 * Implements a two-argument callback whose behaviour is picked by arity. With arity 0 it handles a
 * book click: p0 is the promo slider view holder, p1 the optional promo block, and the arguments
 * are the tapped tile and its index. With any other arity it draws an Icon from the Painter in p0,
 * using p1 as the description, and takes a Composer and change flags as arguments.
 */
package ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.painter.Painter
import app.di.callComposable
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSubscriptionPromoSlider
import ru.calvovel.android.slider.ArtSliderTileItem

internal class SubscriptionPromoActionLambda(
    val arity: Int,
    val p0: Any?,
    val p1: Any?,
) : Function2<Any?, Any?, Unit> {
    private fun innerInvoke(arg0: Any?, arg1: Any?) {
        when (this.arity) {
            0 -> {
                val holder = this.p0 as SubscriptionPromoSliderViewHolder
                val contentBlock = this.p1 as ContentBlockSubscriptionPromoSlider?
                val item = arg0 as ArtSliderTileItem
                val index = arg1 as Int

                // A click is dropped when the block is null, since openBook needs a non-null
                // content block.
                contentBlock?.let { holder.viewModel.openBook(item = item, position = index, homeTab = holder.homeTab, contentBlock = it) }
            }
            else -> {
                val icon = this.p0 as Painter
                val description = this.p1 as String?
                val composer = arg0 as Composer
                val changed = arg1 as Int

                // The two low bits of changed describe the parameters. A value of 2 there, as with
                // changed = 2, tells shouldExecute that nothing changed, so the body may be
                // skipped. With changed = 0, shouldExecute receives true.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -79137365,
                            changed,
                            -1,
                            "ru.calvovel.android.auth.presentation.password.PasswordTextField.<anonymous>.<anonymous> (PasswordTextField.kt:69)"
                        )
                    }
                    // The two optional icon arguments (modifier and tint) keep their defaults.
                    callComposable(composer, 0) { Icon(painter = icon, contentDescription = description) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // A skipped call must still close its group, so that the composer's slot
                    // positions stay aligned with the earlier composition.
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    public override fun invoke(arg0: Any?, arg1: Any?): Unit = innerInvoke(arg0, arg1)

}
