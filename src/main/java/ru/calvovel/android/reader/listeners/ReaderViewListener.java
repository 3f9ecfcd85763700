/*
 * Turns raw touch events on the reader page into gestures: short taps sorted by horizontal zone,
 * vertical swipes that change brightness, long-press text selection, and dragging of the two
 * selection handles ("pickers"). onTouch records where and when the touch went down, then branches
 * on curAction. PICKERS mode is handled first, using the rectangles supplied by setPickerRects.
 * Otherwise getScrollGesture and the elapsed time choose between brightness and selection. Every
 * result leaves through OnReaderPageEventListener, and each setCurAction call also tells the
 * listener to allow page scrolling only in NOTHING. releaseTouchCache clears the shared gesture
 * state when a gesture ends.
 */
package ru.calvovel.android.reader.listeners;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import androidx.annotation.IntDef;
import android.view.MotionEvent;
import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import ru.calvovel.android.reader.entities.SelectionElement;
import ru.calvovel.android.reader.generated.ReaderPoint;

public class ReaderViewListener implements View.OnTouchListener {
    /**
     * Picker ids double as indexes into pickerRects: START_PICKER is slot 0, END_PICKER is slot 1,
     * and NO_PICKER means no handle is being dragged.
     */
    public static final int NO_PICKER = -1;
    public static final int START_PICKER = 0;
    public static final int END_PICKER = 1;

    /**
     * Only NOTHING lets the page scroll. Inside onTouch only BRIGHTNESS, SELECTION and NOTHING are
     * set, so PICKERS and POPUP come only from outside callers of setCurAction.
     */
    public enum VIEW_ACTION {
        NOTHING, BRIGHTNESS, SELECTION, POPUP, PICKERS
    }

    public static final int MOTION_ZONE_LEFT = 0;
    public static final int MOTION_ZONE_RIGHT = 1;
    public static final int MOTION_ZONE_CENTER = 2;

    /**
     * Distances are in touch pixels and times in milliseconds. SELECTION_THRESHOLD is compared
     * with a squared distance, so it stands for a radius of about 70.7 px.
     */
    private static final int SWIPE_THRESHOLD = 50;
    private static final int SELECTION_THRESHOLD = 5000;
    private static final int TAP_DISTANCE = 30;
    private static final int TAP_HALF_LONG_TIME = 300;
    private static final int TAP_SELECTION_LONG_TIME = 300;
    /**
     * lineHeight snaps vertical handle motion to whole lines. titleMarginTop is added to touch Y
     * before hit-testing pickerRects, so the rectangles sit in coordinates shifted by that margin.
     */
    private final float lineHeight;
    private final float pickerHeight;
    private final float titleMarginTop;
    private VIEW_ACTION curAction;

    /**
     * Written only on ACTION_DOWN; every delta, tap test and picker drag is measured from this
     * point.
     */
    private float downX;
    private float downY;
    private long downTouchTime = 0;

    private float currentX;
    private float currentY;
    private long currentTouchTime = 0;

    /**
     * Created lazily on the first selection move or picker drag, or supplied by
     * setSelectionElement; releaseTouchCache drops it.
     */
    private SelectionElement selectionElement = null;
    private int startBrightness;
    /**
     * Anchor of the previous successful brightness step; null until the first brightness move of a
     * gesture.
     */
    private ReaderPoint lastMotionEventBrightness = null;

    private final OnReaderPageEventListener onReaderPageEventListener;

    /**
     * Touch position at the last selection report, used to skip reports for small moves;
     * releaseTouchCache does not reset it.
     */
    private float selectionProcessedX;
    private float selectionProcessedY;

    private Rect[] pickerRects = null;
    /**
     * Set on ACTION_DOWN inside a picker rectangle and reset to NO_PICKER when the touch lifts or
     * is cancelled in picker mode.
     */
    @PickerType
    private int activePicker = -1;

    public ReaderViewListener(OnReaderPageEventListener onReaderPageEventListener, float lineHeight, float pickerHeight, float titleMarginTop) {
        this.lineHeight = lineHeight;
        this.pickerHeight = pickerHeight;
        this.onReaderPageEventListener = onReaderPageEventListener;
        this.titleMarginTop = titleMarginTop;
    }

    /**
     * Lets a caller hand in an existing selection, so picker drags then move its ends instead of
     * starting a new one at the down point.
     */
    public void setSelectionElement(SelectionElement element) {
        selectionElement = element;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            downTouchTime = System.currentTimeMillis();
        }

        currentX = event.getX();
        currentY = event.getY();
        currentTouchTime = System.currentTimeMillis();
        // Picker mode consumes every event here, so the brightness and selection logic below never
        // runs while curAction is PICKERS.
        if(getCurAction() == VIEW_ACTION.PICKERS){
            if(pickerRects != null){
                // Hit test on DOWN only. The loop does not stop at a match, so a point inside both
                // rectangles selects the end picker.
                for(int i = 0; i< pickerRects.length; i++){
                    if ( event.getAction() == MotionEvent.ACTION_DOWN &&
                         currentX >= pickerRects[i].left && currentX <= pickerRects[i].right &&
                         currentY + titleMarginTop >= pickerRects[i].top &&
                         currentY + titleMarginTop <= pickerRects[i].bottom) {
                        activePicker = i;
                    }
                }
                if (MotionEvent.ACTION_MOVE == event.getAction()) {
                    // move picker
                    if(activePicker !=  NO_PICKER) {
                        // The vertical delta is snapped to whole lines, and Java's % keeps the
                        // sign. With lineHeight 40, diffY 95 gives 95 - 15 = 80 and diffY -95
                        // gives -80: two lines either way.
                        float diffX = currentX - downX;
                        float diffY = currentY - downY;
                        // Centres of both handles, with only the dragged one shifted. They serve
                        // only for the ordering test below.
                        ReaderPoint newPickerRectStart = new ReaderPoint((pickerRects[0].right + pickerRects[0].left) / 2f + ((activePicker ==  START_PICKER) ? diffX : 0),
                                (pickerRects[0].top + pickerRects[0].bottom) / 2f + ((activePicker ==  START_PICKER) ? (diffY - diffY % lineHeight) : 0));
                        ReaderPoint newPickerRectEnd = new ReaderPoint((pickerRects[1].right + pickerRects[1].left) / 2f + ((activePicker ==  END_PICKER) ? diffX : 0),
                                (pickerRects[1].top + pickerRects[1].bottom) / 2f + ((activePicker ==  END_PICKER) ? (diffY - diffY % lineHeight) : 0));

                        if(selectionElement == null ){
                            selectionElement = new SelectionElement(new ReaderPoint((int)downX , (int)downY ));
                        }

                        if(activePicker == START_PICKER){
                            float newY = pickerRects[0].top + diffY - (pickerHeight * 0.5f);
                            // A start move is applied only while start stays before end in reading
                            // order: on a higher line (smaller Y), or on the same line and not to
                            // its right. Otherwise the move is dropped, so the handles cannot
                            // cross. The stored point uses the rectangle's right edge and the
                            // unsnapped diffY.
                            if(newPickerRectStart.getY() < newPickerRectEnd.getY() || (newPickerRectStart.getY() == newPickerRectEnd.getY() && newPickerRectStart.getX() <= newPickerRectEnd.getX())){
                                selectionElement.setStartPoint(new ReaderPoint(pickerRects[0].right + diffX, newY));
                            }
                        }
                        if(activePicker == END_PICKER){
                            float newY = pickerRects[1].top + diffY - (pickerHeight * 0.5f);
                            // Same ordering rule for the end handle, whose point is taken from the
                            // left edge of its rectangle.
                            if(newPickerRectStart.getY() < newPickerRectEnd.getY() || (newPickerRectStart.getY() == newPickerRectEnd.getY() && newPickerRectStart.getX() <= newPickerRectEnd.getX())){
                                selectionElement.setEndPoint(new ReaderPoint(pickerRects[1].left + diffX, newY));
                            }
                        }
                        // Makes sure the listener never gets a selection without an end, which
                        // happens on a first drag of a freshly created element.
                        if(selectionElement.getEndPoint() == null){
                            selectionElement.setEndPoint(selectionElement.getStartPoint());
                        }
                        // Live drag update: no dialog, picker action mode on, no recalculation.
                        onReaderPageEventListener.setSelectionElement(selectionElement, false, activePicker, true, false);
                    }
                }
            }
            // Lifting without a grabbed handle hides the pickers and resets everything. Lifting
            // after a drag clears pickerRects and sends a final update with recalculation.
            // curAction stays PICKERS, so setPickerRects must be called again before the next
            // drag.
            if (MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_CANCEL == event.getAction() ) {
                if(activePicker == NO_PICKER) {
                    onReaderPageEventListener.hidePickers();
                    releaseTouchCache();
                }else if(selectionElement != null) {
                    pickerRects = null;
                    onReaderPageEventListener.setSelectionElement(selectionElement, false ,activePicker, true, true);
                }
                activePicker = NO_PICKER;
            }
            return true;
        }

        // Brightness baseline is re-read for every gesture, so each swipe is relative to the level
        // at touch-down.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startBrightness = onReaderPageEventListener.getInitialBrightness();
        }

        if (MotionEvent.ACTION_CANCEL == event.getAction()) {
            releaseTouchCache();
            return true;
        }

        // Only intermediate events (MOVE and others) classify the gesture. DOWN only records
        // the start, CANCEL resets all state, and UP is finished below.
        if (MotionEvent.ACTION_UP != event.getAction() && event.getAction() != MotionEvent.ACTION_DOWN) {
            // 1 means horizontal swipe, -1 vertical swipe, 0 still under the threshold.
            int direction = getScrollGesture(downX, downY, currentX, currentY);
            // A vertical swipe starts brightness mode. Once in BRIGHTNESS, later moves stay there
            // whatever their direction. An active selection blocks it, and so does a listener that
            // does not support swipe brightness.
            if ((direction == -1 ||
                    curAction == VIEW_ACTION.BRIGHTNESS) &&
                    onReaderPageEventListener.supportBrightnessChangeBySwipe() &&
                    curAction != VIEW_ACTION.SELECTION) {
                setCurAction(VIEW_ACTION.BRIGHTNESS);
                return onScroll(view, event);
            } else {
                // Selection starts when the finger has been held over 300 ms within 30 px of the
                // down point, unless a brightness or popup gesture is running. Once in SELECTION,
                // every later move continues it regardless of time or distance.
                if ((currentTouchTime - downTouchTime > TAP_SELECTION_LONG_TIME && samePlace() &&
                        !(curAction == VIEW_ACTION.BRIGHTNESS || curAction == VIEW_ACTION.POPUP))
                        || curAction == VIEW_ACTION.SELECTION) {
                    if (getCurAction() != VIEW_ACTION.SELECTION) {
                        setCurAction(VIEW_ACTION.SELECTION);
                    }

                    // The first selection move only anchors the start at the down point; the end
                    // follows from the next move.
                    if(selectionElement == null ){
                        selectionElement = new SelectionElement(new ReaderPoint((int)downX , (int)downY ));
                    }else {
                        selectionElement.setEndPoint(new ReaderPoint((int) currentX, (int) currentY));

                        // check, if selection really was changed before it updated
                        if (Math.pow(selectionProcessedX - selectionElement.getStartPoint().getX(), 2)
                                + Math.pow(selectionProcessedY - selectionElement.getStartPoint().getY(), 2) > SELECTION_THRESHOLD
                                || Math.pow(selectionProcessedX - selectionElement.getEndPoint().getX(), 2)
                                + Math.pow(selectionProcessedY - selectionElement.getEndPoint().getY(), 2) > SELECTION_THRESHOLD) {
                            onReaderPageEventListener.setSelectionElement(selectionElement, false ,activePicker, false, false);
                            selectionProcessedX = currentX;
                            selectionProcessedY = currentY;
                        }
                    }

                }
            }
        }

        if (MotionEvent.ACTION_UP == event.getAction()) {
            // A brightness swipe ends without a tap or selection callback.
            if (curAction == VIEW_ACTION.BRIGHTNESS) {
                releaseTouchCache();
                return true;
            }

            // A short tap needs under 300 ms and under 30 px of travel. A longer hold that never
            // moved triggers neither a tap nor selection.
            if (currentTouchTime - downTouchTime < TAP_HALF_LONG_TIME && samePlace()) {
                onShortTap(view, event);
            }
            // On lift, the final end point is sent with shouldShowDialog true.
            if(curAction == VIEW_ACTION.SELECTION){
                selectionElement.setEndPoint(new ReaderPoint((int)currentX , (int)currentY ));
                onReaderPageEventListener.setSelectionElement(selectionElement, true ,activePicker,  false, false);
            }
            // Reachable only if a listener callback above switched the mode to PICKERS during this
            // event; the state is then kept for the coming handle drag.
            if(curAction == VIEW_ACTION.PICKERS){
                return true;
            }
            releaseTouchCache();
            return true;
        }
        return true;
    }

    /**
     * Sets the mode to NOTHING, which re-enables scrolling. It leaves activePicker and
     * selectionProcessedX/Y untouched.
     */
    public void releaseTouchCache() {
        currentX = 0;
        currentY = 0;
        currentTouchTime = 0;
        downX = 0;
        downY = 0;
        downTouchTime = 0;
        setCurAction(VIEW_ACTION.NOTHING);
        selectionElement = null;
        lastMotionEventBrightness = null;
        pickerRects = null;
    }

    public VIEW_ACTION getCurAction() {
        return curAction;
    }

    public void setCurAction(VIEW_ACTION curAction) {
        this.curAction = curAction;
        boolean state = curAction == VIEW_ACTION.NOTHING;
        onReaderPageEventListener.setScrollEnabled(state);
    }

    /**
     * Compares squared distances to avoid a square root. dx 20, dy 20 gives 800 < 900, so it
     * counts as the same place; dx 25, dy 20 gives 1025, so it does not.
     */
    private boolean samePlace() {
        float a = (currentX - downX);
        float b = (currentY - downY);
        return a * a + b * b < TAP_DISTANCE * TAP_DISTANCE;
    }

    /**
     * The zone comes from the down X and splits the width at centre ± width/6. For width 1080,
     * that is left below 360, right above 720, centre otherwise. The callback gets the event's own
     * coordinates.
     */
    public void onShortTap(View v, MotionEvent event) {
        float center = v.getWidth() / 2f;
        float delta = v.getWidth() / 6f;
        int motionZone = downX > (center + delta) ? MOTION_ZONE_RIGHT : downX < (center - delta) ? MOTION_ZONE_LEFT : MOTION_ZONE_CENTER;
        onReaderPageEventListener.onShortTap(motionZone, event.getX(), event.getY());
    }


    /**
     * The dominant axis decides, and ties go to vertical. diffX 60, diffY 40 gives 1; diffX 40,
     * diffY -60 gives -1; diffX 50, diffY 10 gives 0 because 50 is not over the threshold.
     */
    public int getScrollGesture(float startX, float startY, float endX, float endY) {
        int result = 0;
        float diffY = endY - startY;
        float diffX = endX - startX;
        try {
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > SWIPE_THRESHOLD) {
                    result = 1;
                }
            } else {
                if (Math.abs(diffY) > SWIPE_THRESHOLD) {
                    result = -1;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return result;
    }

    /**
     * The first brightness move only records an anchor. Later moves pass the total rise downY -
     * currentY (positive when the finger moves up) and startBrightness to the listener. The anchor
     * advances only when the listener reports success.
     */
    public boolean onScroll(View view, MotionEvent event) {
        if (curAction != VIEW_ACTION.BRIGHTNESS) return false;
        if (lastMotionEventBrightness != null) {
            if (onReaderPageEventListener.updateBrightnessSuccess(event, lastMotionEventBrightness, downY - currentY, startBrightness)){
                lastMotionEventBrightness = new ReaderPoint(event.getX(), event.getY());
            }
        } else {
            lastMotionEventBrightness = new ReaderPoint(event.getX(), event.getY());
            return true;
        }
        return true;
    }


    /**
     * Must be called before a picker drag can hit-test. Slot 0 is the start handle and slot 1 the
     * end handle.
     */
    public void setPickerRects(Rect rect1, Rect rect2) {
        pickerRects = new Rect[2];
        pickerRects[0] = rect1;
        pickerRects[1] = rect2;
    }

    public void setPointer(String pointer) {

    }

    /**
     * Returns the listener's own array, or null after a drag ends or a reset.
     */
    public Rect[] getPickerRects() {
        return pickerRects;
    }

    @Retention(RetentionPolicy.CLASS)
    @IntDef({NO_PICKER, START_PICKER, END_PICKER})
    public @interface PickerType{}

    @Retention(RetentionPolicy.CLASS)
    @IntDef({MOTION_ZONE_LEFT, MOTION_ZONE_RIGHT, MOTION_ZONE_CENTER})
    public @interface MotionEventZone{}


    /**
     * Callbacks through which every gesture result reaches the page.
     */
    public interface OnReaderPageEventListener {
        void onShortTap(@MotionEventZone int motionZone, float x, float y);
        int getInitialBrightness();
        boolean updateBrightnessSuccess(MotionEvent motionEvent, ReaderPoint lastMotionEvent, float diff , int startBrightness);
        boolean supportBrightnessChangeBySwipe();
        /**
         * shouldShowDialog is true only on finger lift in selection mode. isSelectionActionMode is
         * true for handle drags. needRecalculate is true only when a handle drag ends.
         */
        void setSelectionElement(SelectionElement selectionElement, boolean shouldShowDialog, @PickerType int clickedPicker, boolean isSelectionActionMode, boolean needRecalculate);
        void setScrollEnabled(boolean state);
        void hidePickers();
    }

}
