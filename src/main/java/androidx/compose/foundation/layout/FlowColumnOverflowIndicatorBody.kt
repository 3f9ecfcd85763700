package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer

/**
 * Body of FlowColumnOverflow.expandIndicator's indicator composable: runs [content] in a
 * FlowColumnOverflowScopeImpl of [state].
 */
internal class FlowColumnOverflowIndicatorBody(
    val state: FlowLayoutOverflowState,
    val content: Function3<Any?, Any?, Any?, Any?>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            content.invoke(FlowColumnOverflowScopeImpl(state), composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
