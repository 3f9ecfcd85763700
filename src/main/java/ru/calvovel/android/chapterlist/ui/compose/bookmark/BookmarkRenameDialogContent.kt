/*
 * Lays out a column on the theme background with 24 dp horizontal and 20 dp vertical padding,
 * holding a bold title, a 12 dp gap, a full-width name field and a row of two text buttons.
 * nameState supplies the field's text and enabledState the done button's enabled flag. Both are
 * read during composition, so writing either one makes this content recompose. The field's change
 * handler and the done handler are objects cached in the composition and rebuilt only when a
 * state, the item or a callback they capture changes. Each layout node is opened, configured and
 * closed explicitly, so the row nests inside the column purely through the order of those calls.
 */
package ru.calvovel.android.chapterlist.ui.compose.bookmark

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.MultiInterfaceSupplier
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.material3.internal.m0_2
import androidx.compose.material3.internal.o0_2
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp

import ru.calvovel.android.design.compose.color.AttrsKt
import ru.calvovel.android.design.compose.components.LitresTextFieldKt
import ru.calvovel.android.design.compose.extensions.SpacerKt
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * Card content of the bookmark rename dialog: title, name text field and the cancel / done buttons.
 */
class BookmarkRenameDialogContent(
    val nameState: MutableState<String>,
    val enabledState: MutableState<Boolean>,
    val item: BookmarkListItem,
    val onCancel: () -> Unit,
    val onDone: (String, BookmarkListItem) -> Unit
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // When the composer allows skipping, skipToGroupEnd reuses the previous output instead of
        // running the body.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -1879997258, changed, -1,
                    "ru.calvovel.android.chapterlist.ui.compose.bookmark.BookmarkRenameDialogView.<anonymous>.<anonymous> (BookmarkRenameDialogView.kt:65)"
                )
            }
            val companion = Modifier.Companion
            val theme = MaterialTheme.INSTANCE
            val stable = MaterialTheme.`$stable`
            // The colour comes from the current MaterialTheme colour scheme. Padding is applied
            // after the background, so the padded margin is filled with that colour as well.
            val background = BackgroundKt.`background_bw27NRU$default`(
                companion,
                theme.getColorScheme(composer, stable).getBackground_0d7_KjU(), null, 2, null
            )
            val vertical = Dp.constructor_impl(20f)
            val paddedModifier = PaddingKt.padding_VpY3zN4(background, Dp.constructor_impl(24f), vertical)
            val arrangement = Arrangement.INSTANCE
            val top = arrangement.getTop()
            val alignment = Alignment.Companion
            // Children stack from the top and align to the start edge.
            val columnPolicy = ColumnKt.columnMeasurePolicy(top, alignment.getStart(), composer, 0)
            val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val columnLocals = composer.getCurrentCompositionLocalMap()
            val columnModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier)
            val nodeCompanion = ComposeUiNode.Companion
            val columnConstructor = nodeCompanion.getConstructor()
            // A layout node can only be emitted under a valid applier, and invalidApplier is
            // called to stop composition if there is none.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new node is created; on recomposition the existing node is
            // reused in place, and the updater below brings its settings up to date.
            if (composer.getInserting()) {
                composer.createNode(columnConstructor)
            } else {
                composer.useNode()
            }
            // The measure policy and composition locals are set first, then the materialized
            // modifier together with the composite key hash.
            val columnUpdater = Updater.constructor_impl(composer)
            androidx.compose.animation.MeasurePolicyAndLocalsSetter.c(nodeCompanion, columnUpdater, columnPolicy, columnUpdater, columnLocals)
            Updater.set_impl_2(
                columnUpdater, columnModifier,
                androidx.compose.animation.CompositeKeyHashUpdater.f(nodeCompanion, columnUpdater, columnKeyHash, columnUpdater)
            )
            val columnScope = ColumnScopeInstance.INSTANCE
            // The title is drawn bold in the content-primary colour of the current scheme, using
            // the bodyM text style.
            val title = StringResources_androidKt.stringResource(
                ru.calvovel.android.strings.R.string.player_bookmark_name,
                composer, 0
            )
            val bodyM = LitresTextStyles.INSTANCE.getBodyM()
            TextKt.Text_Nvy7gAk(
                title, null, AttrsKt.getContentPrimary(theme.getColorScheme(composer, stable)), null, 0L, null,
                FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyM, composer,
                1572864, 0, 131002
            )
            SpacerKt.LitresSpacer_ziNgDLE(columnScope, Dp.constructor_impl(12f), composer, 54)
            // The field fills the width, and this test tag string is how UI tests locate it.
            val textFieldModifier = TestTagKt.testTag(
                SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null),
                "BOOKMARK_RENAME_DIALOG_LITRES_TEXT_FIELD_TAG"
            )
            // Reading the state value here subscribes this content to it, so every text change
            // triggers a recomposition that passes the new value back into the field.
            val name = nameState.getValue()
            // The change handler captures item, nameState and enabledState, so it is rebuilt when
            // any of them changes and reused otherwise.
            val textDepsChanged = composer.changed(nameState) or composer.changed(enabledState) or composer.changed(item)
            var onValueChange = composer.rememberedValue()
            if (textDepsChanged || onValueChange == Composer.Companion.getEmpty()) {
                onValueChange = m0_2(item, nameState, enabledState)
                composer.updateRememberedValue(onValueChange)
            }
            // The limit is declared nullable to match the text field's maxLength parameter.
            val maxLength: Int? = 100
            LitresTextFieldKt.LitresTextField_GOTEJeQ(
                textFieldModifier, name, onValueChange as Function1<String, Unit>, false, false, null, null, null,
                null, null, null, null, null, null, null, null, false, maxLength, 0, 0, null, 0L, 0L, 0L, composer, 6,
                12582912, 0, 16646136
            )
            // The button row gets 16 dp horizontal padding, with children arranged from the start
            // and aligned to the top.
            val rowModifier = PaddingKt.`padding_VpY3zN4$default`(companion, Dp.constructor_impl(16f), 0.0f, 2, null)
            val rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), alignment.getTop(), composer, 0)
            val rowKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val rowLocals = composer.getCurrentCompositionLocalMap()
            val rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier)
            val rowConstructor = nodeCompanion.getConstructor()
            // The row node follows the same check, create-or-reuse and update steps as the column
            // above.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(rowConstructor)
            } else {
                composer.useNode()
            }
            val rowUpdater = Updater.constructor_impl(composer)
            androidx.compose.animation.MeasurePolicyAndLocalsSetter.c(nodeCompanion, rowUpdater, rowPolicy, rowUpdater, rowLocals)
            Updater.set_impl_2(
                rowUpdater, rowMaterialized,
                androidx.compose.animation.CompositeKeyHashUpdater.f(nodeCompanion, rowUpdater, rowKeyHash, rowUpdater)
            )
            val rowScope = RowScopeInstance.INSTANCE
            val cancelLabel: Function3<RowScope, Composer, Int, Unit> =
                `ComposableSingletons$BookmarkRenameDialogViewKt`.INSTANCE.`getLambda$1203395021$features_chapterlist_release`()
            // onCancel is passed straight through as the click handler, with no cached wrapper.
            ButtonKt.TextButton(
                onCancel, null, false, null, null, null, null, null, null, cancelLabel, composer, 805306368,
                510
            )
            // The weighted spacer takes all remaining row width, which pushes the done button to
            // the end edge.
            androidx.compose.foundation.layout.SpacerKt.Spacer(
                RowScope.`weight$default`(rowScope, companion, 1.0f, false, 2, null), composer, 0
            )
            // Reading the enabled flag during composition means toggling enabledState recomposes
            // this content and updates the button's enabled state.
            val doneEnabled = enabledState.getValue()
            val doneModifier = TestTagKt.testTag(companion, "BOOKMARK_RENAME_DIALOG_DONE_BTN_TAG")
            // onCancel is among the dependencies because the done handler captures it along with
            // onDone, item and nameState.
            val doneDepsChanged = composer.changed(onDone) or composer.changed(nameState) or
                composer.changed(item) or composer.changed(onCancel)
            var onDoneClick = composer.rememberedValue()
            if (doneDepsChanged || onDoneClick == Composer.Companion.getEmpty()) {
                onDoneClick = BookmarkRenameConfirmAction(onDone, item, onCancel, nameState)
                composer.updateRememberedValue(onDoneClick)
            }
            // The label is a remembered composable lambda built around enabledState, so its
            // content can follow the same flag as the button.
            ButtonKt.TextButton(
                onDoneClick as Function0<Unit>, doneModifier, doneEnabled, null, null, null, null, null, null,
                ComposableLambdaKt.rememberComposableLambda(
                    -1476178108, true, o0_2(enabledState, 2),
                    composer, 54
                ) as Function3<RowScope, Composer, Int, Unit>, composer, 805306416, 504
            )
            // The first endNode closes the row and the second closes the column; their order must
            // mirror the node starts above.
            composer.endNode()
            composer.endNode()
            if (MultiInterfaceSupplier.e(composer)) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
