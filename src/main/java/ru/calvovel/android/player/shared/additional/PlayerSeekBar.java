/*
 * Seek bar that paints bookmark dots on its track and lets them be tapped or snapped to. Bookmarks
 * are progress values. Each draw maps them onto the width between fixed side paddings, colours
 * them by progress, and records one hit box per bookmark in coordinates at the same index. Touch
 * handling reads those boxes: a press inside one reports the bookmark to the Callback, and a drag
 * or release near the closest bookmark sets progress to it. Nothing is drawn until setFullTime
 * gets a non-zero value.
 */
package ru.calvovel.android.player.shared.additional;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import ru.calvovel.android.design.ExtensionsKt;
import ru.calvovel.android.player.shared.R;

public class PlayerSeekBar extends AppCompatSeekBar {

    /**
     * Added before the int casts below so dp-to-pixel products round to the nearest pixel instead
     * of truncating.
     */
    private final static float DP_TO_PX_COEFFICIENT = 0.5f;
    private static final int HALF_WIDTH_BOOKMARK_DP = 3;
    private static final int HALF_HEIGHT_BOOKMARK_DP = 3;
    /**
     * Padding in dp kept clear at each end of the canvas; bookmarks are spread over the width left
     * between them.
     */
    private static final int PADDING_PROGRESS = 20;

    private ArrayList<Integer> bookmarks = new ArrayList<>();
    /**
     * Hit boxes rebuilt by drawBookmark, where index i belongs to bookmarks index i; the list lags
     * behind bookmarks until the next draw.
     */
    private ArrayList<Coordinates> coordinates = new ArrayList<>();
    private Paint paint = new Paint();
    private Paint restorePositionPaint = new Paint();
    private Callback callback;
    /**
     * Total duration in the same units as bookmarks and progress; it is the divisor that maps a
     * bookmark onto the width.
     */
    private float fullTime;

    public PlayerSeekBar(final Context context, AttributeSet attrs) {
        super(context, attrs);

        restorePositionPaint.setColor(
                ExtensionsKt.resolveColorInt(context, R.attr.colorSecondary)
        );
    }

    public void addBookmark(final Integer position) {
        if (bookmarks != null) {
            bookmarks.add(position);
            invalidate();
        }
    }

    /**
     * Rebuilds the hit boxes on every draw, so taps only match bookmarks as last drawn; with no
     * bookmarks or a zero fullTime nothing is drawn. setBookmarks drops the old boxes.
     */
    public Canvas drawBookmark(final Canvas canvas) {
        if (!bookmarks.isEmpty() && fullTime != 0) {
            coordinates.clear();
            for (int i = 0; i < bookmarks.size(); i++) {

                final float dpToPxIndex = getContext().getResources().getDisplayMetrics().density;
                final float relationProgressAndTime = fullTime / bookmarks.get(i);
                final float widthCanvas = (canvas.getWidth());
                final float widthMinusPadding = widthCanvas - (float) ((int) (PADDING_PROGRESS * dpToPxIndex + DP_TO_PX_COEFFICIENT)) * 2.0f;
                final int height = canvas.getHeight();

                // Example: density 2 gives a padding of (int)(40 + 0.5) = 40 px, and a 1000 px
                // canvas leaves 920 px; with fullTime 100 and bookmark 25 the ratio is 4, so x =
                // 920 / 4 + 40 = 270.
                final float x = widthMinusPadding / relationProgressAndTime + (int) (PADDING_PROGRESS * dpToPxIndex + DP_TO_PX_COEFFICIENT);

                // Serves as the circle radius and half the hit box; at density 2 it is 6 px, so
                // the box from the example spans 264 to 276.
                float halfSizeBookMark = (int) (HALF_WIDTH_BOOKMARK_DP * dpToPxIndex + DP_TO_PX_COEFFICIENT);
                float left = x - halfSizeBookMark;
                float top = height / 2.0f - halfSizeBookMark;
                float right = x + halfSizeBookMark;
                float bottom = height / 2.0f + halfSizeBookMark;
                // Both sides carry the same factor widthMinusPadding / fullTime, so with positive
                // values this compares progress with the bookmark: passed bookmarks take
                // colorSecondary, ones only covered by secondary progress take manatee, and the
                // rest take silver.
                if (getProgress() * widthMinusPadding / fullTime > bookmarks.get(i) * widthMinusPadding / fullTime) {
                    paint.setColor(ExtensionsKt.resolveColorInt(getContext(), R.attr.colorSecondary));
                } else if (getProgress() * widthMinusPadding / fullTime <= (bookmarks.get(i) * widthMinusPadding / fullTime) && getSecondaryProgress() * widthMinusPadding / fullTime > widthMinusPadding * bookmarks.get(i) / fullTime) {
                    paint.setColor(ContextCompat.getColor(getContext(), R.color.manatee));
                } else {
                    paint.setColor(ContextCompat.getColor(getContext(), R.color.silver));
                }

                canvas.drawCircle(x - halfSizeBookMark + halfSizeBookMark,
                        height / 2.0f,
                        halfSizeBookMark,
                        paint);
                coordinates.add(new Coordinates(left, top, right, bottom));
            }
        }
        return canvas;
    }

    @Override
    synchronized public void onDraw(Canvas canvas) {
        // Bookmarks are painted before super.onDraw, so the track and thumb drawn by the
        // superclass land on top of them.
        canvas = drawBookmark(canvas);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every hit box containing the press triggers the callback, and the event still reaches
        // super at the end.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            for (int i = 0; i < coordinates.size(); i++) {
                if (x > coordinates.get(i).getLeft() && x < coordinates.get(i).getRight()
                        && y > coordinates.get(i).getTop() && y < coordinates.get(i).getBottom()) {
                    if (callback != null) {
                        callback.onClickBookmark(bookmarks.get(i));
                    }
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float closestDelta = Float.MAX_VALUE;
            Integer closestBookmark = null;
            Integer closestBookmarkIndex = null;
            // Maps a progress value to an x position as width / max times the value, over the
            // whole view width.
            float progressPerPx = (float) getWidth() / (float) getMax();
            for (int i = 0; i < bookmarks.size(); i++) {
                Integer bookmark = bookmarks.get(i);
                float delta = Math.abs(progressPerPx * bookmark - x);

                if (delta < closestDelta) {
                    closestDelta = delta;
                    closestBookmark = bookmark;
                    closestBookmarkIndex = i;
                }
            }
            float dpToPxIndex = getContext().getResources().getDisplayMetrics().density;
            float snappingTolerancePx = 10 * dpToPxIndex;
            // The index check covers bookmarks added since the last draw, which have no hit box
            // yet.
            if (closestBookmark != null
                    && closestBookmarkIndex != null
                    && !coordinates.isEmpty()
                    && closestBookmarkIndex < coordinates.size()) {
                Coordinates coordinate = coordinates.get(closestBookmarkIndex);
                // Snapping happens only within 10 dp beyond either side of the closest bookmark's
                // box.
                if (x > coordinate.getLeft() - snappingTolerancePx
                        && x < coordinate.getRight() + snappingTolerancePx) {
                    setProgress(closestBookmark);
                    float coordX = coordinate.getLeft() + (coordinate.getRight() - coordinate.getLeft()) / 2f;
                    // Moves the event onto the bookmark's centre so the superclass keeps the thumb
                    // there; returning true skips the call at the end.
                    event.offsetLocation(coordX - x, 0);
                    super.onTouchEvent(event);
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Drops the old hit boxes along with the old bookmarks, so no tap matches a stale box before
     * the redraw.
     */
    public void setBookmarks(List<Integer> bookmarks) {
        this.bookmarks.clear();
        this.coordinates.clear();
        this.bookmarks.addAll(bookmarks);
        invalidate();
    }

    /**
     * Only stores the value; it takes effect at the next draw.
     */
    public void setFullTime(float fullTime) {
        this.fullTime = fullTime;
    }

    public interface Callback {
        void onClickBookmark(int position);
    }

    /**
     * Hit box in view pixels; only PlayerSeekBar creates them, through the private constructor.
     */
    public static final class Coordinates {
        private float left;
        private float top;
        private float right;
        private float bottom;

        public float getBottom() {
            return bottom;
        }

        public float getLeft() {
            return left;
        }

        public float getRight() {
            return right;
        }

        public float getTop() {
            return top;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("coords[");
            sb.append("left=").append(left).append("; ");
            sb.append("top=").append(top).append("; ");
            sb.append("right=").append(right).append("; ");
            sb.append("bottom=").append(bottom).append("]");
            return sb.toString();
        }

        private Coordinates(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }
}
