package ru.calvovel.android.feature.pdfreader.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextOverflow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.color.AttrsKt;
import ru.calvovel.android.design.compose.typography.LitresTextStyles;
import ru.calvovel.android.readerbutton.ui.BuyButtonKt;

/**
 * Composable content lambda for the PDF reader top bar: shows either the buy button or the book
 * title in a vertically centred row.
 */
public final class TopAppBarTitle implements Function2 {
    public final long bookId;
    public final boolean showBuyButton;
    public final String title;

    public TopAppBarTitle(long bookId, String title, boolean showBuyButton) {
        this.showBuyButton = showBuyButton;
        this.bookId = bookId;
        this.title = title;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Bit 0 of changed forces execution; a low pair equal to 2 means inputs are unchanged, so
        // the body may be skipped and the previous output kept.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1703251817, changed, -1, "ru.calvovel.android.feature.pdfreader.ui.PdfReaderTopAppBar.<anonymous> (PdfReaderTopAppBar.kt:70)");
            }
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Modifier.Companion companion = Modifier.Companion;
            // 48 marks the alignment argument as static for the composer, so the measure policy
            // need not be recomputed for it.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            // The composite key hash is stored on the node so saved state and reuse can match this
            // position in the tree.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifierKt.materializeModifier(composer, companion);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
            // Emit the Row layout node
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Between startReusableNode and endNode every child emitted below becomes a child of
            // this Row; the two calls must stay paired on every path.
            composer.startReusableNode();
            // A new node is created only on first composition; on recomposition the existing node
            // is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor_impl(composer);
            androidx.compose.animation.i_2.c(nodeCompanion, updater, measurePolicy, updater, localMap);
            Updater.set_impl_2(updater, materialize,
                    androidx.compose.animation.c_2.f(nodeCompanion, updater, compositeKeyHash, updater));
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Each branch sits in its own replace group with a distinct key so switching
            // showBuyButton replaces the content instead of mismatching slots.
            if (this.showBuyButton) {
                composer.startReplaceGroup(577721119);
                BuyButtonKt.BuyButtonLayout(this.bookId, null, composer, 0, 2);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(577875747);
                TextStyle bodyL = LitresTextStyles.INSTANCE.getBodyL();
                // maxLines is 1 with ellipsis overflow, so long titles are cut on a single line;
                // the test tag is what UI tests look the title up by.
                TextKt.Text_Nvy7gAk(this.title, TestTagKt.testTag(companion, "PDF_READER_LAYOUT_TOP_APP_BAR_TITLE_TAG"), AttrsKt.getContentPrimary(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), null, 0L, null, null, null, 0L, null, TextAlign.box_impl(TextAlign.Companion.getLeft_e0LSkKk()), 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, bodyL, composer, 48, 24960, 109560);
                composer.endReplaceGroup();
            }
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the previous output of this group untouched.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
