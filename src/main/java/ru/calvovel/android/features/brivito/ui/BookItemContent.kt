package ru.calvovel.android.features.brivito.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.x1
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import ru.calvovel.android.design.compose.ArtImageKt
import ru.calvovel.android.design.compose.color.AttrsKt
import ru.calvovel.android.design.compose.extensions.SpacerKt
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * Row content for one discounted book: the cover, then a column with title, optional authors and a
 * price row.
 */
class BookItemContent(
    val book: DiscountedBookUiModel,
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        var dirty = changed
        // Bit 6 clear means the caller left the scope's change state unknown, so it is checked
        // here: 4 means changed, 2 means same.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.changed(rowScope)) 4 else 2)
        }
        // A result of 18 under mask 0x13 means nothing changed and the body may skip; the book is
        // fixed per instance and does not join the check.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-695409701, dirty, -1, "ru.calvovel.android.features.brivito.ui.BookItem.<anonymous> (BriviToLayouts.kt:256)")
            }
            ArtImageKt.ArtImage(book.getCoverUrl(), null, androidx.compose.material3.adaptive.layout.internal.c_2.f(SizeKt.size_VpY3zN4(Modifier.Companion_2, Dp.constructor_impl(48f), Dp.constructor_impl(72f)), 4), null, null, null, null, ru.calvovel.android.commons.R.color.book_card_view_placeholder, null, null, null, composer, 48, 0, 1912)
            SpacerKt.LitresSpacer_ziNgDLE_3(rowScope, Dp.constructor_impl(16f), composer, (dirty and 14) or 48)
            // Centres the text column vertically against the 72 dp cover.
            val alignVertically = rowScope.align(Modifier.Companion_2, Alignment.Companion_2.getCenterVertically())
            val columnMeasurePolicy: MeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion_2.getStart(), composer, 0)
            val currentCompositeKeyHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val currentCompositionLocalMap: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
            val materializeModifier = ComposedModifierKt.materializeModifier(composer, alignVertically)
            val uiNodeCompanion = ComposeUiNode.Companion_2
            val constructor = uiNodeCompanion.getConstructor()
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // The column node is created only when first inserted; later passes reuse it and
            // refresh the measure policy, locals and modifier.
            if (composer.getInserting()) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val columnComposer = Updater.constructor_impl(composer)
            androidx.compose.animation.i_2.c(uiNodeCompanion, columnComposer, columnMeasurePolicy, columnComposer, currentCompositionLocalMap)
            Updater.set_impl_2(columnComposer, materializeModifier, androidx.compose.animation.c_2.f(uiNodeCompanion, columnComposer, currentCompositeKeyHashCode, columnComposer))
            val columnScope = ColumnScopeInstance.INSTANCE
            val title = book.getTitle()
            val litresTextStyles = LitresTextStyles.INSTANCE
            // Limited to one line and ellipsized, so a long title cannot push the price row down.
            TextKt.Text_Nvy7gAk(title, null, 0L, null, 0L, null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, litresTextStyles.getBodyM(), composer, 1572864, 24960, 110526)
            val authors = book.getAuthors()
            // Both branches open a group with a distinct key, so adding or removing authors keeps
            // later slots aligned.
            if (authors == null) {
                composer.startReplaceGroup(271380296)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(271380297)
                TextKt.Text_Nvy7gAk(authors, null, AttrsKt.getContentGray2(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.`$stable`), composer, 0), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, litresTextStyles.getCapture(), composer, 0, 0, 131066)
                composer.endReplaceGroup()
            }
            SpacerKt.LitresSpacer_ziNgDLE(columnScope, Dp.constructor_impl(12f), composer, 54)
            val modifier = Modifier.Companion_2
            // A nested row for the prices; it opens its own reusable node with its own key hash
            // and locals.
            val rowMeasurePolicy: MeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion_2.getTop(), composer, 0)
            val currentCompositeKeyHashCode2 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val currentCompositionLocalMap2: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
            val materializeModifier2 = ComposedModifierKt.materializeModifier(composer, modifier)
            val constructor2 = uiNodeCompanion.getConstructor()
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(constructor2)
            } else {
                composer.useNode()
            }
            val rowComposer = Updater.constructor_impl(composer)
            androidx.compose.animation.i_2.c(uiNodeCompanion, rowComposer, rowMeasurePolicy, rowComposer, currentCompositionLocalMap2)
            Updater.set_impl_2(rowComposer, materializeModifier2, androidx.compose.animation.c_2.f(uiNodeCompanion, rowComposer, currentCompositeKeyHashCode2, rowComposer))
            val rowScopeInstance: RowScope = RowScopeInstance.INSTANCE
            // The struck-through full price and the bold discounted price share a baseline despite
            // their different text styles.
            TextKt.Text_Nvy7gAk(book.getFullPrice(), rowScopeInstance.alignByBaseline(Modifier.Companion_2), AttrsKt.getContentGray3(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.`$stable`), composer, 0), null, 0L, null, null, null, 0L, TextDecoration.Companion.getLineThrough(), null, 0L, 0, false, 0, 0, null, litresTextStyles.getCapture(), composer, 805306368, 0, 130552)
            SpacerKt.LitresSpacer_ziNgDLE_3(rowScopeInstance, Dp.constructor_impl(6f), composer, 54)
            TextKt.Text_Nvy7gAk(book.getDiscountedPrice(), rowScopeInstance.alignByBaseline(Modifier.Companion_2), AttrsKt.getAccentOrangeContent(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.`$stable`)), null, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, litresTextStyles.getBodyM(), composer, 1572864, 0, 131000)
            // Ends trace only when a trace is in progress, matching the start above.
            if (x1.e(composer)) {
                ComposerKt.traceEventEnd()
            }
        } else {
            // Reached only when the row scope is unchanged and skipping is allowed.
            composer.skipToGroupEnd()
        }
    }
}
