package androidx.compose.foundation.text.selection;

import android.content.Context;

import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.OffsetMapping;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Builds the platform text context menu for a text field, pairing the field's state with the basic
 * Cut, Copy, Paste, Select All items.
 */
public final class TextFieldContextMenuFactory implements Function2 {
    public final CoroutineScope b;
    public final TextFieldSelectionManager a;

    public TextFieldContextMenuFactory(TextFieldSelectionManager textFieldSelectionManager, CoroutineScope coroutineScope) {
        this.a = textFieldSelectionManager;
        this.b = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        TextRange pair;
        final TextContextMenuBuilderScope textContextMenuBuilderScope = (TextContextMenuBuilderScope) obj;
        final Context context = (Context) obj2;
        final TextFieldSelectionManager textFieldSelectionManager = this.a;
        // Read before building so the menu reflects the field's state at this moment.
        boolean z = textFieldSelectionManager.getEditable();
        AnnotatedString mTextFieldValue = textFieldSelectionManager.getTransformedText$foundation();
        // Text stays null when there is no transformed text yet, and is passed on as null.
        String text = mTextFieldValue != null ? mTextFieldValue.getText() : null;
        // Selection offsets are stored in original text coordinates.
        TextRange value = textFieldSelectionManager.getLatestSelection_MzsxiRA$foundation();
        if (value != null) {
            long j = value.unbox_impl();
            OffsetMapping offsetMapping = textFieldSelectionManager.getOffsetMapping$foundation();
            // Both ends are mapped to transformed coordinates so they index into the same text
            // passed alongside. With an identity mapping, range 2..5 stays 2..5.
            pair = TextRange.box_impl(TextRangeKt.TextRange(offsetMapping.originalToTransformed(TextRange.getStart_impl(j)), offsetMapping.originalToTransformed(TextRange.getEnd_impl(j))));
        } else {
            // A null selection is passed through as null rather than as an empty range.
            pair = null;
        }
        PlatformSelectionBehaviors platformSelectionBehaviors = textFieldSelectionManager.getPlatformSelectionBehaviors$foundation();
        // The BasicTextFieldMenuItemsAdder callback supplies the basic items; it captures the same scope and context so its
        // actions launch on this menu's coroutine scope.
        PlatformSelectionBehaviors_androidKt.addPlatformTextContextMenuItems_71BSaZU(textContextMenuBuilderScope, context, z, text, pair, platformSelectionBehaviors, new BasicTextFieldMenuItemsAdder(textFieldSelectionManager, this.b, context));
        return Unit.INSTANCE;
    }
}
