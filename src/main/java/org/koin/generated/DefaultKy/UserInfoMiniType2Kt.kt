/*
 * Composable body for a mini user-info row. It reads title, icon, badge, initials, value, click
 * and colour fields from the data and resolves three light/dark colour pairs. It draws them inside
 * a Container whose modifier is given a click factory. Changed-flag checks let the body be skipped
 * when no input changed, and the stored restart scope lets it be re-run with the same arguments.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun UserInfoMiniType2(
    data: ElkUserInfoMini,
    modifier: Modifier,
    titleTextColor: Long,
    iconTint: Long,
    backgroundColor: Long,
    content: @Composable() (() -> Unit)?,
    composer: Composer,
    changed: Int,
) {
    // The group key is fixed, and the same number is passed to traceEventStart.
    val `restartComposer` = composer.startRestartGroup(-1153554629)
    var `dirty` = changed
    // Each parameter owns a three-bit slot above bit 0 (data at bits 1–3, modifier at 4–6, up to
    // content at 16–18). A slot the caller left at zero is filled by asking the composer: the
    // slot's middle bit is set if the value changed, and its lowest bit if it did not.
    if (changed and 0b1110 == 0) {
        `dirty` = `dirty` or if (`restartComposer`.changed(`data`)) 0b0100 else 0b0010
    }
    if (changed and 0b01110000 == 0) {
        `dirty` = `dirty` or if (`restartComposer`.changed(`modifier`)) 0b00100000 else 0b00010000
    }
    if (changed and 0b1110000000 == 0) {
        `dirty` = `dirty` or if (`restartComposer`.changed(`titleTextColor`)) 0b0100000000 else 0b10000000
    }
    if (changed and 0b1110000000000 == 0) {
        `dirty` = `dirty` or if (`restartComposer`.changed(`iconTint`)) 0b100000000000 else 0b010000000000
    }
    if (changed and 0b01110000000000000 == 0) {
        `dirty` = `dirty` or if (`restartComposer`.changed(`backgroundColor`)) 0b100000000000000 else 0b10000000000000
    }
    if (changed and 0b1110000000000000000 == 0) {
        // content is compared with changedInstance, so by identity rather than equals.
        `dirty` = `dirty` or if (`restartComposer`.changedInstance(`content`)) 0b100000000000000000 else 0b010000000000000000
    }
    // The mask keeps bit 0 plus the lowest and highest bit of each slot. The body is skipped only
    // when bit 0 is clear, each slot shows its lowest bit alone, and the composer is skipping.
    // Example: with changed 0 and no value changed, dirty is 0b10010010010010010, which matches.
    if (`dirty` and 0b01011011011011011011 != 0b10010010010010010 || !`restartComposer`.skipping) {
        if (isTraceInProgress()) {
            traceEventStart(
                -1153554629,
                `dirty`,
                -1,
                "sid.sdk.ui.base_components.elements.userinfomini.UserInfoMiniType2 (UserInfoMiniType2.kt:53)"
            )
        }
        val `title` = `data`.`title`
        val `attributePrefix` = `data`.`icon`
        val `statusPill` = `data`.`badge`
        val `imageInitials` = `data`.`initials`
        val `phoneNumber` = `data`.`value`
        val `click` = `data`.`click`
        // A null isShowClickable hides the chevron.
        val `showChevron` = `data`.`isShowClickable` ?: false
        val `backgroundColorHex` = `data`.`avatarBackgroundColorLight`
        val `backgroundColorHex_1` = `data`.`avatarBackgroundColorDark`
        // Shifting dirty left by 6 and masking to bits 7–9 moves data's slot into the third slot
        // of the flags given to resolveColor. The same flags are used for all three colour pairs.
        val `imageInitialsBackgroundColor` = ElkUserInfoMini.resolveColor(
            `backgroundColorHex`,
            `backgroundColorHex_1`,
            `restartComposer`,
            `dirty` shl 0b0110 and 0b1110000000
        )
        val `textColorHex` = `data`.`avatarTextColorLight`
        val `textColorHex_1` = `data`.`avatarTextColorDark`
        val `imageInitialsTextColor` = ElkUserInfoMini.resolveColor(
            `textColorHex`,
            `textColorHex_1`,
            `restartComposer`,
            `dirty` shl 0b0110 and 0b1110000000
        )
        val `phoneNumberTextColorHex` = `data`.`phoneNumberColorLight`
        val `phoneNumberTextColorHex_1` = `data`.`phoneNumberColorDark`
        val `phoneNumberTextColor` = ElkUserInfoMini.resolveColor(
            `phoneNumberTextColorHex`,
            `phoneNumberTextColorHex_1`,
            `restartComposer`,
            `dirty` shl 0b0110 and 0b1110000000
        )
        val `contentShape` = Dimens.`z0`
        // backgroundColor's slot, bits 13–15 of dirty, is shifted right by 9 into bits 4–6 to
        // match Container's second argument; the constant adds fixed bits.
        Container(
            `modifier`.composed(
                factory = ClickableWithoutIndicatorModifier3(`content`, `data`, `click`)
            ),
            `backgroundColor`,
            `contentShape`,
            0.0f,
            null,
            null,
            null,
            null,
            composableLambda(`restartComposer`, 1153824617, true, UserInfoMiniRowContent(
                `attributePrefix`,
                `iconTint`,
                `imageInitialsBackgroundColor`,
                `imageInitialsTextColor`,
                `imageInitials`,
                `dirty`,
                `title`,
                `titleTextColor`,
                `phoneNumber`,
                `phoneNumberTextColor`,
                `statusPill`,
                `showChevron`,
                `click`,
                `content`,
                `data`
            )),
            `restartComposer`,
            ((`dirty` shr 0b01001) and 0b01110000) or 0x6000180,
            0b011111000
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        // Skipping keeps the group's earlier content in place.
        `restartComposer`.skipToGroupEnd()
    }
    val `endRestartGroup` = `restartComposer`.endRestartGroup()
    // A null scope means nothing in the group can ask for a restart, so no update lambda is
    // stored.
    if (`endRestartGroup` == null) {
        return
    }
    // SectionBlockWrapper receives the same arguments and the caller's original changed value
    // rather than dirty.
    `endRestartGroup`.updateScope(
        SectionBlockWrapper(
            `data`,
            `modifier`,
            `titleTextColor`,
            `iconTint`,
            `backgroundColor`,
            `content`,
            changed
        )
    )
}
