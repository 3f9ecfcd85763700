package ru.calvovel.android.fb3reader.ui;

import androidx.compose.animation.c_2;
import androidx.compose.animation.i_2;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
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
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.color.AttrsKt;
import ru.calvovel.android.design.compose.components.LitresButtonKt;
import ru.calvovel.android.design.compose.extensions.SpacerKt;
import ru.calvovel.android.design.compose.typography.LitresTextStyles;

public final class DownloadNewDraftFileContentLambda implements Function2 {
    public final long $bookId;
    public final Function0 $onConfirm;
    public final DownloadNewDraftFileViewModel $viewModel;

    public DownloadNewDraftFileContentLambda(DownloadNewDraftFileViewModel viewModel, long bookId, Function0 onConfirm) {
        this.$viewModel = viewModel;
        this.$bookId = bookId;
        this.$onConfirm = onConfirm;
    }

    /**
     * Draws the dialog body: a padded column holding the message text, a 16 dp spacer and a
     * confirm button.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changedFlags = (Integer) changedObj;
        // The body is skipped when the low two bits of changedFlags equal 2 and the composer
        // allows skipping; otherwise the whole column is emitted.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1478353164, changedFlags, -1, "ru.calvovel.android.fb3reader.ui.DownloadNewDraftFileDialog.<anonymous>.<anonymous> (DownloadNewDraftFileDialog.kt:58)");
            }
            // 24 dp of padding on every side of the column.
            Modifier paddedModifier = PaddingKt.padding_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(24));
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion_2.getStart(), composer, 0);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion_2;
            Function0<ComposeUiNode> constructor = companion.getConstructor();
            // Node emission needs an applier; without one invalidApplier fails before any node is
            // created.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused and only its policy, locals and modifier are updated.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            i_2.c(companion, nodeComposer, measurePolicy, nodeComposer, currentCompositionLocalMap);
            Updater.set_impl_2(nodeComposer, materializedModifier, c_2.f(companion, nodeComposer, compositeKeyHash, nodeComposer));
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            TextKt.Text_Nvy7gAk(StringResources_androidKt.stringResource(this.$viewModel.getNewDraftFileAvailableTextRes(), composer, 0), null, AttrsKt.getContentPrimary(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), null, 0L, null, FontWeight.Companion.getNormal(), null, 0L, null, null, 0L, 0, false, 0, 0, null, LitresTextStyles.INSTANCE.getBodyM(), composer, 1572864, 0, 131002);
            SpacerKt.LitresSpacer_ziNgDLE(columnScopeInstance, Dp.constructor_impl(16), composer, 54);
            String confirmText = StringResources_androidKt.stringResource(ru.calvovel.android.strings.R.string.four_book_ok, composer, 0);
            // The click handler is rebuilt when the view model, book id or callback changes; a
            // bitwise or is used so all three are checked each time.
            boolean inputsChanged = composer.changedInstance(this.$viewModel) | composer.changed(this.$bookId) | composer.changed(this.$onConfirm);
            DownloadNewDraftFileViewModel viewModel = this.$viewModel;
            long bookId = this.$bookId;
            Function0 onConfirm = this.$onConfirm;
            Object onClick = composer.rememberedValue();
            // The empty sentinel means nothing is remembered yet, so the first composition always
            // stores a handler.
            if (inputsChanged || onClick == Composer.Companion_2.getEmpty()) {
                onClick = new ConfirmClickAction(viewModel, bookId, onConfirm);
                composer.updateRememberedValue(onClick);
            }
            LitresButtonKt.LitresButton(null, null, null, null, confirmText, null, (Function0) onClick, null, false, false, composer, 0, 943);
            // Closes the node opened by startReusableNode; the start and end calls must stay
            // paired or the composition tree breaks.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
