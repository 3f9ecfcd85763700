/*
 * Fills a column with the order info section: a 32 dp gap, the header wired to the callbacks, a 24
 * dp gap, then the order info. Its Function3 shape takes the column scope, a composer and change
 * flags, like composable column content.
 */
package ru.calvovel.android.paper.orderdone.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.paper.presentation.WelvoViaInfo
import ru.calvovel.android.paper.presentation.WelvoViaInfoUiModel

private class WelvoViaInfoContent(
    private val callbacks: WelvoViaDoneCallbacks,
    private val orderInfo: WelvoViaInfoUiModel,
) : Function3<ColumnScope, Composer?, Int, Unit> {

    @Composable
    override fun
            invoke(columnScope: ColumnScope, composer: Composer?, changed: Int) {
        // apply makes the column scope the receiver, so the children are laid out in the order
        // they are called.
        columnScope.apply {
            LitresSpacer(height = 32.dp)
            Header(callbacks = callbacks)
            LitresSpacer(height = 24.dp)
            WelvoViaInfo(orderInfo, null)
        }
    }
}
