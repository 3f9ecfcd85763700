/*
 * Chooses composable content by a fixed case index: index 0 draws a text label, and any other
 * index draws RedeemingErrorLayout inside a ColumnScope.
 */
package ru.calvovel.android.design.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import ru.calvovel.android.features.coupons.ui.layouts.RedeemingErrorLayout

class ComposableSingletonsSwitchLambda(
    private val caseIndex: Int,
) {

    @Composable
    operator fun invoke(p1: Any) {
        when (caseIndex) {
            0 -> {
                // Toast.kt: button content
                Text("Показать тост")
            }

            else -> {
                // RedeemingErrorLayout.kt: ColumnScope
                (p1 as ColumnScope).RedeemingErrorLayout(false, {})
            }
        }
    }
}
