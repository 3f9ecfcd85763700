/*
 * Acts as one function for two unrelated jobs chosen by mode: mode 0 casts the argument to a
 * DrawScope and fills it with the packed color in amount, and any other mode reports a completed
 * purchase of amount to a purchase delegate. Both paths return Unit.
 */
package androidx.compose.material3

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.ranges.coerceIn
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegate

class AlphaOrPurchaseLambda(public val mode: Int, public val amount: Long, public val payload: Any) : (Any) -> Any  {
    override public operator fun invoke(p1: Any): Any =
        when (mode) {
            0 -> {
                // Clamped to 0..1, so a state value of 1.2 draws fully opaque.
                val alpha = (payload as State<Float>).value.coerceIn(0f, 1f)
                // Fills the whole area with the packed color value at the clamped alpha.
                (p1 as DrawScope).drawRect(
                    color = Color(amount.toULong()),
                    alpha = alpha
                )
                Unit
            }
            else -> {
                (p1 as PurchaseNotifyDelegate).onPurchaseComplete(amount, payload as PurchaseItemType)
                Unit
            }
        }
}
