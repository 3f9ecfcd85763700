/*
 * Draws a full-width shimmer box sized for a long info card, following Compose's restart-group
 * protocol. It skips its body when the arguments are unchanged, and it registers an update lambda
 * that replays the call with the same inputs.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

fun showInfoCardLongShimmer(
    changed: Int,
    mask: Int,
    zIndex: Long,
    composer: Composer,
    modifier: Modifier
) {
    val element = composer.startRestartGroup(674753974)
    var mask1 = changed
    // When bit 1 of mask is set, the caller gave no modifier, so the plain Modifier is used in its
    // place.
    val mask2 = mask and 1
    var resolvedModifier = modifier
    if (mask2 != 0) mask1 = mask1 or 6
    else if (mask1 and 14 == 0) mask1 = mask1 or if (element.changed(modifier)) 4 else 2

    if (mask and 2 != 0) mask1 = mask1 or 48
    else if (mask1 and 112 == 0) mask1 = mask1 or if (element.changed(zIndex)) 32 else 16

    // With changed=0, mask=0 and both arguments unchanged, mask1 becomes 2 or 16 = 18, and 18 and
    // 91 = 18, so a skipping composer jumps to the group end. If the modifier changed, mask1 is 4
    // or 16 = 20, which runs the body.
    if ((mask1 and 91) == 18 && element.skipping) element.skipToGroupEnd() else {
        if (mask2 != 0) resolvedModifier = Modifier
        if (isTraceInProgress()) traceEventStart(674753974, mask1, -1,
            "sid.sdk.ui.base_components.shimmers.subshimmers.InfoCardLongShimmerType3 (InfoCardLongShimmerType3.kt:34)")
        ContainerBox.box(
            modifier = resolvedModifier.fillMaxWidth(),
            zIndex = zIndex,
            parameter = Dimens.infoCardSize,
            spaceIndex = 0f,
            elevation = null,
            shape = null,
            textColor = null,
            textColor2 = null,
            contentType = InfoCardLongShimmerSingletons.content,
            composer = element,
            startRestartGroup = (mask1 and 112) or 0x6000180,
            endRestartGroup = 0xf8
        )
        if (isTraceInProgress()) traceEventEnd()
    }
    // A non-null scope gets InfoCardLongShimmerUpdate with the original changed and mask, so a
    // restart repeats this exact call.
    val group = element.endRestartGroup()
    if (group != null) {
        group.updateScope(InfoCardLongShimmerUpdate(changed, mask, zIndex, resolvedModifier))
    }
}
