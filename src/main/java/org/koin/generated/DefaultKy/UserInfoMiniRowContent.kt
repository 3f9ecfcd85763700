/*
 * Emits one row of a mini user-info card from the values captured in the constructor. The row
 * holds a profile image with a badge, then a spacer sized by screen scale, then a weighted,
 * vertically centred column with the name and an optional subtitle. The row node is opened and
 * configured first, and its children are emitted inside it. The column node is opened inside the
 * row in the same way. Both nodes stay open until the two endNode calls at the end.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.material.MergedInterfaceCallbacks
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import kotlin.jvm.internal.Lambda

class UserInfoMiniRowContent(
    val badgeText: String?,
    val badgeTextSize: Long,
    val badgeTextColor: Color?,
    val badgeBackground: Color?,
    val badgeIcon: String?,
    val contentFlags: Int,
    val nameText: String?,
    val nameTextSize: Long,
    val subtitleText: String?,
    val subtitleColor: Color?,
    val subtitleSuffix: String?,
    val subtitleClickable: Boolean,
    val subtitleStyle: ClickAction2,
    val subtitleAction: Function2<*, *, *>,
    val subtitleActionState: ElkUserInfoMini
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        c: Composer,
        r: Int
    ) {
        // When the masked bits equal exactly 16 and the composer allows skipping, the whole body
        // is skipped and the nodes from the last pass are kept; any other bit pattern re-runs
        // everything below.
        if ((r and 0x51) == 16 && c.skipping) {
            c.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                1153824617,
                r,
                -1,
                "sid.sdk.ui.base_components.elements.userinfomini.UserInfoMiniType2.<anonymous> (UserInfoMiniType2.kt:81)"
            )
        }
        val rowModifier = Modifier.padding(
            start = Dimens.rowPadding,
            top = Dimens.rowPadding,
            end = Dimens.rowEndPadding,
            bottom = Dimens.rowPadding
        )

        // Row node: avatar, spacer and the text column
        val rowPolicy: MeasurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, c, 0)
        val rowKeyHash = c.compoundKeyHash
        val rowLocals: CompositionLocalMap = c.currentCompositionLocalMap
        val rowMaterialized = c.materializeModifier(rowModifier)
        val rowConstructor = ComposeUiNode.Constructor
        // A layout node may only be emitted when the composer's applier is an Applier; otherwise
        // invalidApplier is called before any node is created.
        if (c.applier !is Applier<*>) {
            invalidApplier()
        }
        c.startReusableNode()
        if (c.inserting) {
            c.createNode(rowConstructor)
        } else {
            c.useNode()
        }
        val rowSetKeyHash = MergedInterfaceCallbacks.d(ComposeUiNode.Companion, c, rowPolicy, c, rowLocals)
        // The key hash is written only on insertion or when the remembered value differs from the
        // current compound key hash, so unchanged recompositions skip the write.
        if (c.inserting || c.rememberedValue() != rowKeyHash) {
            applyCompositeKeyHash(rowKeyHash, c, rowKeyHash, rowSetKeyHash)
        }
        Updater<ComposeUiNode>(c).set(rowMaterialized, ComposeUiNode.SetModifier)

        // A null badge text becomes an empty string. The flag argument shifts contentFlags left by
        // 15 and keeps only the bits in 0xe000000. For example, 0x1C00 becomes 0xE000000 and
        // passes unchanged, while 0x380 becomes 0x1C00000 and is masked to 0.
        ProfileImageEcom(
            badgeText ?: "",
            null,
            0f,
            null,
            0f,
            null,
            0f,
            null,
            badgeTextSize,
            badgeTextColor,
            badgeBackground,
            badgeIcon,
            c,
            (contentFlags shl 15) and 0xe000000,
            0,
            254
        )
        // The gap after the avatar uses the scaled dimension whenever isDeviceScreenScaleChanged
        // returns true for this composition.
        Spacer(
            Modifier.size(
                if (isDeviceScreenScaleChanged(c)) Dimens.avatarSpacingScaled else Dimens.avatarSpacing
            ),
            c,
            0
        )
        // Weight 1 gives the column all width left after the avatar and spacer. Vertical centring
        // overrides the row's top alignment for this child only.
        val columnModifier = with(RowScopeInstance) {
            Modifier.weight(1f).align(Alignment.CenterVertically)
        }

        // Column node: name and optional subtitle
        val columnPolicy: MeasurePolicy = columnMeasurePolicy(Arrangement.Center, Alignment.Start, c, 6)
        val columnKeyHash = c.compoundKeyHash
        val columnLocals: CompositionLocalMap = c.currentCompositionLocalMap
        val columnMaterialized = c.materializeModifier(columnModifier)
        val columnConstructor = ComposeUiNode.Constructor
        if (c.applier !is Applier<*>) {
            invalidApplier()
        }
        c.startReusableNode()
        if (c.inserting) {
            c.createNode(columnConstructor)
        } else {
            c.useNode()
        }
        val columnSetKeyHash = MergedInterfaceCallbacks.d(ComposeUiNode.Companion, c, columnPolicy, c, columnLocals)
        if (c.inserting || c.rememberedValue() != columnKeyHash) {
            applyCompositeKeyHash(columnKeyHash, c, columnKeyHash, columnSetKeyHash)
        }
        Updater<ComposeUiNode>(c).set(columnMaterialized, ComposeUiNode.SetModifier)

        // A fixed fallback string is shown when nameText is null. The flag argument keeps only
        // bits 7 to 9 of contentFlags, so 0x3FF becomes 0x380.
        userInfoDataType2BlockText(
            nameText ?: "\u041f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044c",
            null,
            nameTextSize,
            null,
            c,
            contentFlags and 0x380,
            10
        )
        // The subtitle branch has its own replaceable group, so switching between null and
        // non-null subtitle text adds or drops its slots without shifting the rest. The start and
        // end calls must stay paired on both paths.
        c.startReplaceableGroup(199360619)
        if (subtitleText != null) {
            Spacer(Modifier.size(Dimens.subtitleSpacing), c, 6)
            val color = subtitleColor?.value?.toLong() ?: badgeTextSize
            // The click handler is rebuilt and stored only when subtitleAction or
            // subtitleActionState changed, or when the slot is still empty. Otherwise the
            // remembered instance is reused, so its identity is stable across recompositions.
            val changed = c.changed(subtitleAction) or c.changed(subtitleActionState)
            var clickHandler = c.rememberedValue()
            if (changed || clickHandler === Composer.Empty) {
                clickHandler = SubtitleClickHandler(subtitleAction, subtitleActionState)
                c.updateRememberedValue(clickHandler)
            }
            userInfoSubtitleText(
                subtitleText,
                null,
                color,
                subtitleSuffix,
                subtitleClickable,
                subtitleStyle,
                clickHandler as Function1<*, *>,
                c,
                0,
                2
            )
        }
        c.endReplaceableGroup()
        // The first endNode closes the column and the second closes the row, matching the two
        // startReusableNode calls in reverse order.
        c.endNode()
        c.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
