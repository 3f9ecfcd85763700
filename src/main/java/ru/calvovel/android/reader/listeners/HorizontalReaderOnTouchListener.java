/*
 * Turns raw touch events on a reader page into taps, brightness swipes, long-press text selection
 * and selection-handle drags, and reports each one through OnReaderPageEventListener. onTouch is
 * the single entry point: it records the down and current positions and times, then dispatches on
 * curAction, which holds the gesture in progress across events. PICKERS is never set here, so
 * other code must set it and call setPickerRects first. releaseTouchCache ends a gesture, and
 * setCurAction lets the page scroll only while curAction is NOTHING.
 */
package ru.calvovel.android.reader.listeners;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import ru.calvovel.android.reader.entities.SelectionElement;
import ru.calvovel.android.reader.generated.ReaderPoint;

/**
 * Horizontal navigation.
 * Handle tap, swipe for page scrolling, change brightness;
 */
public class HorizontalReaderOnTouchListener implements View.OnTouchListener {

    /**
     * Step to which a dragged handle's vertical movement is snapped before the order of the two
     * handles is compared.
     */
    public final float gestureSlop;
    public final float pickerSize;
    /**
     * Milliseconds from System.currentTimeMillis; their difference separates a tap (under 300)
     * from a long press (over 300).
     */
    public long downTime = 0;
    public long moveTime = 0;
    public float downX;
    public float moveX;
    public float downY;
    public float moveY;
    public float lastX;
    public float lastY;
    public final OnReaderPageEventListener listener;
    /**
     * Starts as null, which every check in onTouch treats like NOTHING; it keeps its value between
     * events until releaseTouchCache resets it.
     */
    public VIEW_ACTION curAction;
    public SelectionElement selectionElement = null;
    @IntDef({MOTION_ZONE_LEFT, MOTION_ZONE_RIGHT, MOTION_ZONE_CENTER})
    @Retention(RetentionPolicy.CLASS)
    public @interface MotionEventZone {
    }
    public static final int MOTION_ZONE_LEFT = 0;
    public static final int MOTION_ZONE_RIGHT = 1;
    public static final int MOTION_ZONE_CENTER = 2;

    /**
     * Read from the listener on each non-picker ACTION_DOWN and handed back with every brightness
     * update, so changes are measured from the start of the swipe.
     */
    public int initialBrightness;
    public ReaderPoint brightnessPoint = null;
    /**
     * Start and end handle hit areas, indexed by START_PICKER and END_PICKER; set only through
     * setPickerRects.
     */
    public Rect pickerRects[] = null;
    /**
     * Index into pickerRects of the handle grabbed on the last ACTION_DOWN, or NO_PICKER.
     */
    @PickerType
    public int pickerType = NO_PICKER;
    public final float touchOffsetY;
    @IntDef({START_PICKER, END_PICKER, NO_PICKER})
    @Retention(RetentionPolicy.CLASS)
    public @interface PickerType {}
    public static final int START_PICKER = 0;
    public static final int END_PICKER = 1;
    public static final int NO_PICKER = -1;



    /**
     * Current gesture handled by the listener
     */
    public enum VIEW_ACTION {
        NOTHING,
        BRIGHTNESS,
        SELECTION,
        POPUP,
        PICKERS
    }


    /**
     * Actions to catch when reader page is touched
     */
    public interface OnReaderPageEventListener {

        /** Short Tap : shows menu on zone clicked/touched*/
        void onShortTap(@MotionEventZone int zone, float x, float y,
                        Integer paragraphId, int relativeParagraphOffset);

        /** Perform brightness change depending on touch coordinates*/
        boolean updateBrightnessSuccess(MotionEvent e, ReaderPoint brightnessPoint, float offset, int initialBrightness);

        int getInitialBrightness();

        boolean supportBrightnessChangeBySwipe();

        /** Allows or prevents page scrolling*/
        void setScrollEnabled(boolean enabled);

        void hidePickers();

        /**
         * Called with endSelection true when a long-press selection is released, with
         * updatePickers true for handle drags, and with performCopying true only when a handle
         * drag ends.
         */
        void setSelectionElement(SelectionElement selectionElement, boolean endSelection, int pickerType, boolean updatePickers, boolean performCopying);
    }

    public HorizontalReaderOnTouchListener(OnReaderPageEventListener listener, float gestureSlop, float pickerSize, float touchOffsetY) {
        this.gestureSlop = gestureSlop;
        this.pickerSize = pickerSize;
        this.listener = listener;
        this.touchOffsetY = touchOffsetY;
    }

    /**
     * Whether the touch stayed close enough to its starting point to count as a tap
     */
    public final boolean isWithinTapSlop() {
        // Fixed 30 px radius compared squared: a move of (20, 20) gives 800 < 900 and counts as a
        // tap, while (25, 20) gives 1025 and does not.
        final int touchSlop = 30;
        float distanceSquare = (moveX - downX) * (moveX - downX) + (moveY - downY) * (moveY - downY);
        return distanceSquare < touchSlop * touchSlop;
    }

    public VIEW_ACTION getCurAction() {
        return curAction;
    }

    public Rect[] getPickerRects() {
        return pickerRects;
    }

    /**
     * Return direction of scroll action: 1 for horizontal, -1 for vertical, 0 for none
     */
    public int getScrollGesture(float downX, float downY, float moveX, float moveY) {
        // Only the dominant axis is tested against 50 px: dx 60, dy 10 gives 1; dx 10, dy -70
        // gives -1; dx 40, dy 30 gives 0; equal magnitudes take the vertical test.
        float deltaY = moveY - downY;
        float deltaX = moveX - downX;

        int result = 0;
        try {
            if (Math.abs(deltaX) > Math.abs(deltaY)) {
                if (Math.abs(deltaX) > 50) {
                    result = 1;
                }
            } else {
                if (Math.abs(deltaY) > 50) {
                    result = -1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean onScroll(View view, MotionEvent event) {
        boolean result = true;
        if (curAction != VIEW_ACTION.BRIGHTNESS)
            return false;

        if (brightnessPoint == null) {
            brightnessPoint = new ReaderPoint(event.getX(), event.getY());
        } else {
            // Positive when the finger has moved up, and always measured from the down point
            // rather than from the last accepted point.
            float offset = (downY - moveY);
            if (listener.updateBrightnessSuccess(event, brightnessPoint, offset, initialBrightness))
                brightnessPoint = new ReaderPoint(event.getX(), event.getY());
        }
        return result;
    }

    /**
     * Splits the width into thirds around the centre: for a 600 px view, downX above 400 is RIGHT,
     * below 200 is LEFT, and 200 to 400 is CENTER. The zone comes from downX, but the reported
     * coordinates come from the up event.
     */
    public void onShortTap(View v, MotionEvent e) {
        int zone;
        float halfWidth = (float) v.getWidth() / 2.0f;
        float toleranceWidth = (float) v.getWidth() / 6.0f;
        if (downX > (halfWidth + toleranceWidth)) {
            zone = HorizontalReaderOnTouchListener.MOTION_ZONE_RIGHT;
        } else if (downX < (halfWidth - toleranceWidth)) {
            zone = HorizontalReaderOnTouchListener.MOTION_ZONE_LEFT;
        } else {
            zone = HorizontalReaderOnTouchListener.MOTION_ZONE_CENTER;
        }
        listener.onShortTap(zone, e.getX(), e.getY(), -1, 0);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The down position and time stay fixed for the whole gesture, while every event, down
        // included, overwrites the current position and time.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            downX = event.getX();
            downTime = System.currentTimeMillis();
        }

        moveX = event.getX();
        moveY = event.getY();
        moveTime = System.currentTimeMillis();

        if (getCurAction() == VIEW_ACTION.PICKERS) {
            if (pickerRects != null) {
                for (int i = 0; i < pickerRects.length; i++) {
                    // On down, each handle is hit-tested with y shifted by touchOffsetY; if both
                    // match, the end handle wins because it is checked last.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (moveX >= pickerRects[i].left && moveX <= pickerRects[i].right &&
                                moveY + touchOffsetY >= pickerRects[i].top && moveY + touchOffsetY <= pickerRects[i].bottom) {
                            pickerType = i;
                        }
                    }
                }
                if (MotionEvent.ACTION_MOVE == event.getAction()) {
                    if (pickerType != NO_PICKER) {
                        float deltaX = moveX - downX;
                        float deltaY = moveY - downY;

                        // Centres of both handles, with the dragged one moved by the drag; its y
                        // delta is cut to a multiple of gestureSlop, so with a slop of 20 a delta
                        // of 47 becomes 40 and -47 becomes -40.
                        ReaderPoint curPoint1 = new ReaderPoint(pickerRects[START_PICKER].right - ((pickerRects[START_PICKER].right - pickerRects[START_PICKER].left) / 2f) + (pickerType == START_PICKER ? deltaX : 0), pickerRects[START_PICKER].top - ((pickerRects[START_PICKER].top - pickerRects[START_PICKER].bottom) / 2f) + (pickerType == START_PICKER ? deltaY - deltaY % gestureSlop : 0));
                        ReaderPoint curPoint2 = new ReaderPoint(pickerRects[END_PICKER].right - ((pickerRects[END_PICKER].right - pickerRects[END_PICKER].left) / 2f) + (pickerType == END_PICKER ? deltaX : 0), pickerRects[END_PICKER].top - ((pickerRects[END_PICKER].top - pickerRects[END_PICKER].bottom) / 2f) + (pickerType == END_PICKER ? deltaY - deltaY % gestureSlop : 0));

                        if (selectionElement == null) {
                            selectionElement = new SelectionElement(new ReaderPoint((int) downX, (int) downY));
                        }

                        // The dragged point moves only while the start centre stays above the end
                        // centre, or level with it and not to its right; otherwise the previous
                        // point is kept.
                        if (pickerType == START_PICKER) {
                            float y = pickerRects[START_PICKER].top + deltaY - pickerSize * 0.5f;
                            if (curPoint1.getY() < curPoint2.getY() || (curPoint1.getY() == curPoint2.getY() && curPoint1.getX() <= curPoint2.getX()))
                                selectionElement.setStartPoint(new ReaderPoint(pickerRects[START_PICKER].right + deltaX, y));
                        }
                        if (pickerType == END_PICKER) {
                            float y = pickerRects[END_PICKER].top + deltaY - pickerSize * 0.5f;
                            if (curPoint1.getY() < curPoint2.getY() || (curPoint1.getY() == curPoint2.getY() && curPoint1.getX() <= curPoint2.getX()))
                                selectionElement.setEndPoint(new ReaderPoint(pickerRects[END_PICKER].left + deltaX, y));
                        }
                        if (selectionElement.getEndPoint() == null) {
                            selectionElement.setEndPoint(selectionElement.getStartPoint());
                        }

                        listener.setSelectionElement(selectionElement, false, pickerType, true, false);
                    }
                }
            }
            // A release with no handle grabbed hides the handles and resets everything. A release
            // after a drag reports the final selection with copying requested and clears the
            // rects, and curAction stays PICKERS until a later release.
            if (MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_CANCEL == event.getAction()) {
                if (pickerType == NO_PICKER) {
                    listener.hidePickers();
                    releaseTouchCache();
                } else {
                    if (selectionElement != null) {
                        pickerRects = null;
                        listener.setSelectionElement(selectionElement, false, pickerType, true, true);
                    }
                    pickerType = NO_PICKER;
                }
            }
            return true;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            initialBrightness = listener.getInitialBrightness();
        }

        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            releaseTouchCache();
            return true;
        }

        // Only move events reach the brightness and long-press checks, so a long press is noticed
        // on the first move after 300 ms, not by a timer.
        if (MotionEvent.ACTION_UP != event.getAction()) {
            if (MotionEvent.ACTION_DOWN != event.getAction()) {
                // A vertical swipe starts brightness mode, and every later move stays in it
                // whatever its direction, unless swiping is unsupported or a selection is running.
                if (getScrollGesture(downX, downY, moveX, moveY) == -1 || curAction == VIEW_ACTION.BRIGHTNESS) {
                    if (listener.supportBrightnessChangeBySwipe()) {
                        if (curAction != VIEW_ACTION.SELECTION) {
                            setCurAction(VIEW_ACTION.BRIGHTNESS);
                            return onScroll(v, event);
                        }
                    }
                }
                // && binds tighter than ||, so a held, still touch outside BRIGHTNESS and POPUP
                // starts a selection, and a running selection continues regardless of time or
                // distance.
                if ((moveTime - downTime) > 300 && isWithinTapSlop()
                        && curAction != VIEW_ACTION.BRIGHTNESS && curAction != VIEW_ACTION.POPUP
                        || (curAction == VIEW_ACTION.SELECTION)) {

                    if (getCurAction() != VIEW_ACTION.SELECTION) {
                        setCurAction(VIEW_ACTION.SELECTION);
                    }

                    if (selectionElement == null) {
                        selectionElement = new SelectionElement(new ReaderPoint((int) downX, (int) downY));
                    } else {
                        selectionElement.setEndPoint(new ReaderPoint((int) moveX, (int) moveY));
                        // Reports only when the last reported point lies more than about 70.7 px
                        // (squared 5000) from the start or the new end; releaseTouchCache never
                        // clears lastX and lastY, so they carry over between gestures.
                        if (Math.pow(lastX - selectionElement.getStartPoint().getX(), 2) + Math.pow(lastY - selectionElement.getStartPoint().getY(), 2) > 5000 || (Math.pow(lastX - selectionElement.getEndPoint().getX(), 2) + Math.pow(lastY - selectionElement.getEndPoint().getY(), 2) > 5000)) {
                            selectionElement.setStartPoint(new ReaderPoint((int) downX, (int) downY));
                            listener.setSelectionElement(selectionElement, false, pickerType, false, false);
                            lastX = moveX;
                            lastY = moveY;
                        }
                    }
                }
            }
        }
        if (MotionEvent.ACTION_UP == event.getAction()) {
            if (curAction == VIEW_ACTION.BRIGHTNESS) {
                releaseTouchCache();

                // consume the event finally
                return true;
            }

            // Exactly 300 ms counts neither as a tap here nor as a long press above.
            if ((moveTime - downTime) < 300 && isWithinTapSlop()) {
                onShortTap(v, event);
            }
            if (curAction == VIEW_ACTION.SELECTION) {
                selectionElement.setEndPoint(new ReaderPoint((int) moveX, (int) moveY));
                listener.setSelectionElement(selectionElement, true, pickerType, false, false);
            }
            // curAction can be PICKERS here only if a listener callback above changed it during
            // this event; the handle state is then kept instead of being released.
            if (curAction == VIEW_ACTION.PICKERS) {
                return true;
            }
            releaseTouchCache();
        }

        return true;
    }

    /**
     * Leaves pickerType, lastX, lastY and initialBrightness unchanged; going through setCurAction
     * turns page scrolling back on.
     */
    public void releaseTouchCache() {
        downX = downY = moveX = moveY = 0;
        downTime = moveTime = 0;
        setCurAction(VIEW_ACTION.NOTHING);
        selectionElement = null;
        brightnessPoint = null;
        pickerRects = null;
    }

    public void setCurAction(VIEW_ACTION action) {
        this.curAction = action;
        listener.setScrollEnabled(action == VIEW_ACTION.NOTHING);
    }

    public void setPickerRects(Rect rectStart, Rect rectEnd) {
        pickerRects = new Rect[2];
        pickerRects[START_PICKER] = rectStart;
        pickerRects[END_PICKER] = rectEnd;
    }

    public void setSelectionElement(SelectionElement element) {
        selectionElement = element;
    }

    public void setPointer(String pointer) {
        // unimplemented codes
    }
}
