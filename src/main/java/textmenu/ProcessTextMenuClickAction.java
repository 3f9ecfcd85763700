/*
 * Click action for one "process text" entry in a Compose text context menu. It captures the target
 * activity's ResolveInfo, the editability, the text and the selection when the item is built. On
 * click it hands them to ProcessTextApi23Impl's process-text handler and then closes the menu
 * session.
 */
package textmenu;

import android.content.Context;
import android.content.pm.ResolveInfo;

import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.ui.text.TextRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProcessTextMenuClickAction implements Function1 {
    public final Context context;
    public final ResolveInfo resolveInfo;
    public final boolean isTextEditor;
    public final CharSequence text;
    /**
     * Holds the selection as a packed TextRange long. It is boxed back into a TextRange only when
     * passed on.
     */
    public final long selectionRange;

    public ProcessTextMenuClickAction(Context context, ResolveInfo resolveInfo, boolean isTextEditor, CharSequence text, long selectionRange) {
        this.context = context;
        this.resolveInfo = resolveInfo;
        this.isTextEditor = isTextEditor;
        this.text = text;
        this.selectionRange = selectionRange;
    }

    @Override
    public final Object invoke(Object sessionArg) {
        TextContextMenuSession session;
        session = (TextContextMenuSession) sessionArg;
        ProcessTextApi23Impl.INSTANCE.getOnClickProcessTextItem().invoke(this.context, this.resolveInfo, Boolean.valueOf(this.isTextEditor), this.text, TextRange.box_impl(this.selectionRange));
        // The session is closed after the launch call, so the menu is dismissed once the item has
        // been acted on.
        session.close();
        return Unit.INSTANCE;
    }
}
