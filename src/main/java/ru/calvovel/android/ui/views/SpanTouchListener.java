/*
 * Makes clickable spans in a TextView respond to touch. On press it highlights the span under the
 * finger through the text's selection, and on release it calls that span's onClick. Touches that
 * miss every span clear the selection and return false, leaving the event to other handlers.
 */
package ru.calvovel.android.ui.views;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public final class SpanTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        TextView widget = (TextView) view;
        Spannable span = widget.getText() instanceof Spannable ? (Spannable) widget.getText()
                : Spannable.Factory.getInstance().newSpannable(widget.getText());
        int action = motionEvent.getAction();
        // Action codes 1 and 0 are ACTION_UP and ACTION_DOWN; moves, cancels and all other actions
        // are not consumed.
        if (action == 1 || action == 0) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // View coordinates become layout coordinates by removing the padding and adding the
            // scroll; for example, x 120 with left padding 20 and scrollX 30 gives 130.
            int x2 = x - widget.getTotalPaddingLeft();
            int y2 = y - widget.getTotalPaddingTop();
            int x3 = x2 + widget.getScrollX();
            int y3 = y2 + widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y3);
            int off = layout.getOffsetForHorizontal(line, x3);
            // A zero-length range at the touched offset finds the spans covering it; when several
            // match, only the first is used.
            ClickableSpan[] link = span.getSpans(off, off, ClickableSpan.class);
            if (link.length == 0) {
                Selection.removeSelection(span);
                return false;
            } else if (action == 1) {
                link[0].onClick(widget);
            } else if (action == 0) {
                Selection.setSelection(span, span.getSpanStart(link[0]), span.getSpanEnd(link[0]));
            }
            return true;
        }
        return false;
    }
}
