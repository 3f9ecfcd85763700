/*
 * Draws one row of a lazy list of social networks: the row's SocnetItem is looked up by index,
 * then a social network row and a divider are emitted. Before drawing, it decides whether the row
 * can be skipped, based on whether scope and index changed. Its output sits inside a replace group
 * that is opened and closed around the content.
 */
package ru.calvovel.android.ui.infoforlogin.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

class InfoForLoginLayoutShowDataLayoutLambdaInlinedItemsDefaultClosure0x0x0x4(val socnets: List<SocnetItem>, val callbacks: InfoForLoginCallbacks) : (LazyItemScope, Int, Composer, Int) -> Unit {


    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var invoke = changed;
        // When the caller left the scope bits (mask 6) unset, ask the composer: 4 marks changed, 2
        // unchanged.
        if ((changed and 6) == 0) {
            invoke = invoke or (if (composer.changed(scope)) 4 else 2);
        };
        // Same for index in bits 16 and 32. For example, a new index sets 32, leaving bit 16
        // clear.
        if ((changed and 48) == 0) {
            invoke = invoke or (if (composer.changed(index)) 32 else 16);
        };
        // Skipping needs the masked bits to equal exactly 146, including the unchanged marker 16.
        // So in the index example above the body runs.
        if (composer.shouldExecute((invoke and 147) != 146, invoke and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(802480018, invoke, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // Throws if index is outside socnets.
            val item = socnets.get(index)
            // Must stay paired with endReplaceGroup below, or the composer's group structure
            // breaks.
            composer.startReplaceGroup(1608820051)
            invokeComposable(composer) {
                // Clicks are forwarded through callbacks.onSocNetClick with the row's item.
                SocialNetworkItemLayout(item, callbacks.onSocNetClick)
                InfoForLoginDivider()
            }
            composer.endReplaceGroup();
            if (isTraceInProgress()) {
                traceEventEnd();
            }
        } else {
            // Keeps the row's previous output unchanged.
            composer.skipToGroupEnd();
        }
    }
}

/** Runs [content] on an explicit [composer], the way compiled composable lambdas are called. */
@Suppress("UNCHECKED_CAST")
private fun invokeComposable(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer, 0)
}
