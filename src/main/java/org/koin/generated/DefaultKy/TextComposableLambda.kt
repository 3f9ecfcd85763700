/*
 * Restart lambda that re-runs TextCollection.text on the supplied composer with every argument
 * captured at construction, so a text element can be recomposed without its original call site.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.updateChangedFlags

public class TextComposableLambda(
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
       // Setting bit 1 of the saved $changed, then passing it through updateChangedFlags, marks
       // this replay as forced in Compose's flag scheme. The captured $default mask is handed on
       // untouched, so omitted parameters keep their defaults.
       TextCollection. text(text,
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
