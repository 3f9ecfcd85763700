/*
 * Draws a title as one Material Text that fills the width, wraps its height, takes padding and
 * font size from DesignTokens, and uses bold weight and a fixed color. It follows the Compose
 * restart protocol. It folds per-argument change flags into dirty and skips drawing when every
 * argument is known unchanged. It fills defaults for modifier and textAlign, then hands the
 * runtime a holder that replays the call.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

public fun DsTitleText(
    textAlign: TextAlign,
    `$changed`: Int,
    `$default`: Int,
    `$composer`: Composer,
    modifier: Modifier,
    text: String,
) {
    var textAlign: TextAlign = textAlign
    var modifier: Modifier = modifier
    val composer: Composer = `$composer`.startRestartGroup(-479657106)
    // dirty gives each parameter a three-bit slot: modifier 0xe, text 0x70, textAlign 0x380.
    // Within a slot the code sets 2 for unchanged and 4 for changed, shifted into the slot, so an
    // unchanged text adds 16 and a changed one adds 32. A defaulted modifier or text gets 6 or
    // 0x30 without asking the composer. Later the text slot is shifted down to 0xe and the
    // textAlign slot up to 0x70000000 for Text's own flags.
    var dirty: Int = `$changed`
    if ((`$default` and 1) != 0) {
        dirty = `$changed` or 6
    } else if ((`$changed` and 0xe) == 0) {
        dirty = (if (composer.changed(modifier)) 4 else 2) or `$changed`
    }
    if ((`$default` and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((`$changed` and 0x70) == 0) {
        dirty = dirty or (if (composer.changed(text)) 32 else 16)
    }
    if ((`$changed` and 0x380) == 0) {
        dirty = dirty or (if ((`$default` and 4) == 0 && composer.changed(textAlign)) 256 else 128)
    }
    // 0x2db keeps the lowest bit and the low two bits of each slot, and 146 is 2 + 16 + 128. So
    // the body is skipped only when all three arguments are unchanged, the lowest bit is clear and
    // the composer allows skipping.
    if ((dirty and 0x2db) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        composer.startDefaults()
        // When the lowest bit of $changed is set and defaults are still valid, the values from an
        // earlier pass are kept. Clearing the textAlign slot then marks it as not known to be
        // unchanged.
        if ((`$changed` and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            if ((`$default` and 4) != 0) {
                dirty = dirty and 0x380.inv()
            }
        } else {
            if ((`$default` and 1) != 0) {
                modifier = Modifier
            }
            if ((`$default` and 4) != 0) {
                textAlign = TextAlign.Left
                dirty = dirty and 0x380.inv()
            }
        }
        composer.endDefaults()
        if (isTraceInProgress()) traceEventStart(-479657106, dirty, -1, "sid.sdk.ui.base_components.texts.DsTitleText (DsTitleText.kt:33)")
        val filledModifier: Modifier = modifier.fillMaxWidth().wrapContentHeight()
        val horizontalPadding = DesignTokens.horizontalPadding
        val paddedModifier: Modifier = filledModifier.padding(horizontalPadding, DesignTokens.topPadding, horizontalPadding, DesignTokens.bottomPadding)
        val bold: FontWeight = FontWeight.Bold
        val fontSize = DesignTokens.titleFontSize
        if (startGroupAndCheckTrace(Color.Companion, "<this>", composer, 116281974)) {
            traceEventStart(116281974, 8, -1, "sid.sdk.ui.design_system.<get-TitleStringColor> (Colors.kt:22)")
        }
        val titleColor: Color = Color(4278716424L)
        if (isTraceInProgress()) traceEventEnd()
        composer.endReplaceableGroup()
        // The default mask 130512 keeps only text, modifier, color, fontSize, fontWeight and textAlign explicit.
        Text(
            text, paddedModifier, titleColor, fontSize, null, bold, null, TextUnit.Unspecified, null, textAlign,
            TextUnit.Unspecified, TextOverflow.Clip, false, 0, 0, null, null, composer,
            ((dirty shr 3) and 0xe) or 0x30c00 or ((dirty shl 21) and 0x70000000), 0, 130512,
        )
        if (isTraceInProgress()) traceEventEnd()
    }
    val scope: ScopeUpdateScope = composer.endRestartGroup() ?: return
    // Registers ELKTitleLambda with the defaulted modifier and textAlign and the original flags,
    // so a restart replays this call.
    scope.updateScope(ELKTitleLambda(textAlign, `$changed`, `$default`, modifier, text))
}
