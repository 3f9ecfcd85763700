package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult

class ShowContentLambda(
    private val visible: Int,
    private val buttonText: MutableState<LoginStateEnum>,
    private val maxLines: Modifier,
    private val button: () -> Unit,
    private val lineOverflowCallback: (TextLayoutResult) -> Unit,
    private val content: Function2<Composer, Int, Unit>,
    private val actionTitle: ELKOfferMedium
) : (Composer, Int) -> Unit {
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        // Bits masked by 11 with result 2 mean no parameter changed, so a skipping composer can
        // reuse the previous output.
        if (p2 and 11 == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-529259991, p2, -1, "sid.sdk.ui.base_components.elements.ShowContent.<anonymous> (OfferMedium.kt:199)")
            }
            // Each branch opens its own replaceable group with a distinct key so switching state
            // swaps the subtree instead of mixing slots.
            when (buttonText.value) {
                LoginStateEnum.SUCCESS -> {
                    p1.startReplaceableGroup(1064814295)
                    ELKOfferMediumLayout.show(
                        actionTitle,
                        maxLines,
                        content,
                        button,
                        p1,
                        visible and 0x7e or (visible shr 3 and 0x380) or (visible shr 12 and 0x1c00)
                    )
                    p1.endReplaceableGroup()
                }
                else -> {
                    p1.startReplaceableGroup(1064814423)
                    // The click lambda is rebuilt only when its captured state or callback
                    // changes, otherwise the remembered instance is reused across recompositions.
                    val invalid = p1.changed(buttonText) or p1.changed(lineOverflowCallback)
                    var rememberedValue = p1.rememberedValue()
                    if (invalid || rememberedValue === Composer.Empty) {
                        rememberedValue = ShowMoreClickLambda(lineOverflowCallback, buttonText)
                        p1.updateRememberedValue(rememberedValue)
                    }
                    ELKOfferMediumLayout.showButton(
                        actionTitle,
                        maxLines,
                        content,
                        rememberedValue as Function0<Unit>,
                        p1,
                        visible and 0x7e or (visible shr 3 and 0x380),
                        0
                    )
                    p1.endReplaceableGroup()
                }
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
