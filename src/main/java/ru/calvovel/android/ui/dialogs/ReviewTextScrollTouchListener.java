/*
 * Lets the review EditText scroll its own text inside a scrolling parent. On a move, it asks the
 * parent not to intercept while the field can still scroll in the drag direction, and it releases
 * the parent otherwise or on up. lastTouchY, set on down, is the reference for every later move.
 */
package ru.calvovel.android.ui.dialogs;

import android.view.MotionEvent;
import android.view.View;

import ru.calvovel.android.R;

public final class ReviewTextScrollTouchListener implements View.OnTouchListener {
    public int lastTouchY;

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view.getId() != R.id.review_text_edit) {
            return false;
        }
        // Masking with 255 keeps the action code: 0 is down, 1 up and 2 move. Other actions return
        // at once.
        int action = motionEvent.getAction() & 255;
        if (action != 0) {
            if (action == 1) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            } else if (action != 2) {
                return false;
            }
        } else {
            this.lastTouchY = (int) motionEvent.getY();
        }
        // This is measured from the down point, because moves never update lastTouchY. A positive
        // value means the finger went up. Example: down at 300 and a move to 260 give 40, which is
        // checked as scrolling down.
        int deltaY = (int) (this.lastTouchY - motionEvent.getY());
        if (deltaY != 0) {
            if (view.canScrollVertically(deltaY)) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
            } else {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // On DOWN the parent may intercept again until a move decides otherwise.
        // Returning false leaves the event to the view's own handling.
        if (action == 0) {
            view.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }
}
