/*
 * A single function object renders one of three composables selected by id: id 0 the web-view
 * payment screen, id 1 a reader bottom sheet, and any other id a flow row of genre chips. The
 * captured first and second values and the call arguments are cast per branch, so id and payload
 * must match. The payment branch runs unconditionally. The sheet and chip branches consult
 * shouldExecute and skip their group when it declines. The chip branch remembers one click action
 * per item, keyed on callback, index and item.
 */
package norrovik

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.PersistentList
import org.koin.core.Koin
import ru.calvovel.android.checkout.core.presentation.compose.payment.webview.PurchaseWebViewPaymentScreen
import ru.calvovel.android.checkout.di.paymentScope
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.design.compose.color.backgroundAccentNew
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reader.readernew.ui.components.screen.BottomSheetHeader
import ru.calvovel.android.reader.readernew.ui.components.screen.ReaderScreenDisplayStrategy
import ru.calvovel.android.shared.homepage.ui.holders.simplegenrelist.SimpleGenreListItem
import ru.calvovel.android.shared.homepage.ui.holders.simplegenrelist.SimpleGenreListItemClickAction

class WebViewPaymentOrSheetLambda(
    private val id: Int,
    private val first: Any?,
    private val second: Any?,
) : Function3<Any?,Any?,Any?,Unit> {

    /**
     * Each branch reads the same three arguments differently: p1 is the screen for id 0, a
     * ColumnScope for id 1 and a FlowRowScope otherwise; p2 is always the Composer and int the
     * flags.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
        int: Any?,
    ): Unit =
        when (id) {
        0 ->
            `invoke`(
                first as Koin, second as ComposeFeatureNavigator, p1 as ComposeScreen.PurchaseGraph.WebViewPayment,
                p2 as Composer, int as Int
                        )
        1 ->
            `invoke`(
                first as ReaderScreenDisplayStrategy.BottomSheet, second as Function2<Composer, Int, Unit>,
                p1 as ColumnScope, p2 as Composer, int as Int
                    )
        else ->
            `invoke`(
            first as PersistentList<SimpleGenreListItem>,
            second as Function2<Int, SimpleGenreListItem, Unit>, p1 as FlowRowScope, p2 as Composer, int as Int
            )
        }

    private fun `invoke`(
        koin: Koin,
        navigator: ComposeFeatureNavigator,
        screen: ComposeScreen.PurchaseGraph.WebViewPayment,
        composer: Composer,
        int: Int,
    ) {
        if (isTraceInProgress()) {
            traceEventStart(-1862846749,int,-1,"ru.calvovel.android.checkout.core.presentation.compose.norroVik.<anonymous> (NorroVik.kt:34)")
        }
        invokeComposable(composer) {
            // No screen args are passed; screen serves only as the cast target, and just the
            // payment scope and navigator are forwarded.
            PurchaseWebViewPaymentScreen(koin.paymentScope(), navigator)
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    private fun `invoke`(
        sheet: ReaderScreenDisplayStrategy.BottomSheet,
        content: Function2<Composer, Int, Unit>,
        scope: ColumnScope,
        composer: Composer,
        int: Int,
    ) {
        // This is the same gate as the chip branch: int 16 makes (16 and 0x11) equal 16, so
        // shouldExecute gets false, while int 17 or int 1 give true.
        if (composer.shouldExecute((int and 0x11) != 16, int and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-1967346952,int,-1,"ru.calvovel.android.reader.readernew.ui.components.screen.BottomSheetContainer.<anonymous> (ReaderScreenContainer.kt:109)")
            }
            invokeComposable(composer) {
                // The header is emitted first, ahead of the box that holds the caller's content.
                BottomSheetHeader()
                // Full width; height follows the sheet's fraction when one is set
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(sheet.heightFraction?.let { Modifier.fillMaxHeight(it) } ?: Modifier),
                ) {
                    // content receives the composer current inside Box rather than the outer
                    // composer parameter, and flags 0.
                    content(currentComposer, 0)
                }
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun `invoke`(
        items: PersistentList<SimpleGenreListItem>,
        onItemClick: Function2<Int, SimpleGenreListItem, Unit>,
        scope: FlowRowScope,
        composer: Composer,
        int: Int,
    ) {
        if (composer.shouldExecute((int and 0x11) != 16, int and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(654954318,int,-1,"ru.calvovel.android.shared.homepage.ui.holders.simplegenrelist.SimpleGenreListLayout.<anonymous>.<anonymous> (SimpleGenreListBlock.kt:196)")
            }
            // Each list entry produces one chip, while an empty list emits no chips but still
            // opens and closes the trace events.
            items.forEachIndexed { index, item ->
                val keysChanged = composer.changed(onItemClick) or composer.changed(index) or composer.changed(item)
                var onClick = composer.rememberedValue()
                if (keysChanged || onClick === Composer.Empty) {
                    // The remembered action captures onItemClick, index and item together, and it
                    // is cast to () -> Unit below for clickable.
                    onClick = SimpleGenreListItemClickAction(onItemClick, index, item)
                    composer.updateRememberedValue(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                val clickableModifier = Modifier.clickable(onClick = onClick as () -> Unit)
                invokeComposable(composer) {
                    Text(
                        text = item.title,
                        modifier = clickableModifier
                            .background(MaterialTheme.colorScheme.backgroundAccentNew, RoundedCornerShape(12.dp))
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                        color = MaterialTheme.colorScheme.contentPrimary,
                        style = LitresTextStyles.bodyM,
                    )
                }
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
