/*
 * Starts the activity behind one resolved process-text handler, passing it the selected text. It
 * casts its five untyped arguments to context, ResolveInfo, editability flag, text and TextRange.
 * It then cuts the selected span out of the text, builds the handler's intent and starts it.
 */
package textmenu;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl;
import androidx.compose.ui.text.TextRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;

public final class ProcessTextStarter implements Function5 {

    @Override
    public final Object invoke(Object contextArg, Object resolveInfoArg, Object editableArg, Object textArg, Object rangeArg) {
        Context context = (Context) contextArg;
        ResolveInfo resolveInfo = (ResolveInfo) resolveInfoArg;
        boolean booleanValue = ((Boolean) editableArg).booleanValue();
        CharSequence charSequence = (CharSequence) textArg;
        TextRange textRange = (TextRange) rangeArg;
        ProcessTextApi23Impl processTextApi23Impl = ProcessTextApi23Impl.INSTANCE;
        // Min and max put the range ends in order, so a reversed selection such as 8..3 still
        // yields subSequence(3, 8). The max end is exclusive.
        String selectedText = charSequence.subSequence(TextRange.getMin_impl(textRange.unbox_impl()), TextRange.getMax_impl(textRange.unbox_impl())).toString();
        // The editability flag goes to the intent factory rather than being applied here.
        Intent intentCreateProcessTextIntentForResolveInfo = ProcessTextApi23Impl.INSTANCE.createProcessTextIntentForResolveInfo(resolveInfo, booleanValue);
        // The selected substring travels under the standard process-text extra key.
        intentCreateProcessTextIntentForResolveInfo.putExtra("android.intent.extra.PROCESS_TEXT", selectedText);
        context.startActivity(intentCreateProcessTextIntentForResolveInfo);
        return Unit.INSTANCE;
    }
}
