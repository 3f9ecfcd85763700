/*
 * Restart lambda that replays a call to TextCollection.elmBottomSheetTitleTextType2 on the given
 * composer, passing the text, modifier, alignment, spacing, enabled flag and action captured at
 * construction.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.updateChangedFlags

public class TextComposableAltLambda(
    public val text: kotlin.String,
    public val modifier: androidx.compose.ui.Modifier,
    public val textAlign: androidx.compose.ui.text.style.TextAlign?,
    public val spacing: kotlin.Long,
    public val enabled: kotlin.Boolean,
    public val onAction: (kotlin.Any?) -> kotlin.Unit,
    public val `$changed`: kotlin.Int,
    public val `$default`: kotlin.Int,
) : Function2<androidx.compose.runtime.Composer, kotlin.Int, kotlin.Unit> {
    public override fun invoke(p0: androidx.compose.runtime.Composer, p1: kotlin.Int) {
       // The stored $changed gets its lowest bit set before updateChangedFlags. Compose uses that
       // bit to mark a forced recomposition, so the replay does not skip on stale flags. $default
       // is forwarded as captured.
       TextCollection. elmBottomSheetTitleTextType2(text,
                                 modifier,
                                 textAlign,
                                 spacing,
                                 enabled,
                                 onAction,
                                 p0,
                                 updateChangedFlags(this.`$changed` or
                                 1),
                                 this.`$default`)
    }
}
