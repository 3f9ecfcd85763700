/*
 * Seek bar that paints bookmark dots along its track and makes them interactive. Each draw turns
 * the bookmark values, which share units with progress and fullTime, into x positions and records
 * one hit rectangle per dot in bookmarkBounds. Touch handling reads those rectangles: a tap on a
 * dot reports it through Callback, and a drag or release near one snaps progress to it. Dots
 * appear only once setFullTime has given a non-zero length.
 */
package ru.calvovel.android.player.additional;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import ru.calvovel.android.player.R;

import timber.log.Timber;

public class PlayerSeekBar extends AppCompatSeekBar {

    public Paint bookmarkPaint;
    public Paint accentPaint;
    /**
     * After a draw, index i here lines up with index i in bookmarkBounds, since bounds are added
     * in this list's order.
     */
    public ArrayList<Integer> bookmarks = new ArrayList<>();
    public ArrayList<BookmarkBounds> bookmarkBounds = new ArrayList<>();
    public Callback callback;
    /**
     * Zero makes drawBookmark skip drawing and leave bookmarkBounds as the last draw left it.
     */
    public float fullTime;

    public PlayerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.bookmarkPaint = new Paint();

        accentPaint = new Paint();
        accentPaint.setColor(ContextCompat.getColor(context, R.color.colorSecondary));
    }

    public interface Callback {
        void onClickBookmark(int positionInList);
    }

    public void addBookmark(Integer bookmark) {
        // setBookmarks stores whatever list it gets, null included, hence the check; the new dot
        // appears on the redraw that invalidate schedules.
        if (bookmarks != null) {
            bookmarks.add(bookmark);
            invalidate();
        }
    }

    public Canvas drawBookmark(Canvas canvas) {
        if (bookmarks.size() == 0 || fullTime == 0) {
            return canvas;
        }
        bookmarkBounds.clear();
        for (int i = 0; i < bookmarks.size(); i++) {
            final float scale = getContext().getResources().getDisplayMetrics().density;
            int xOffset = (int) (20 * scale + 0.5f);
            float coeffProgress = fullTime / (float) bookmarks.get(i);
            // Equals trackWidth * bookmark / fullTime + xOffset, where trackWidth excludes a 20dp
            // margin each side. Example: density 2 gives xOffset 40 and radius 6; a 1080px canvas
            // leaves 1000px, so bookmark 150 of fullTime 600 lands at x 290 with bounds 284 to
            // 296. A bookmark of 0 makes coeffProgress infinite and puts the dot at xOffset.
            float circleXPosition = ((float) canvas.getWidth() - xOffset * 2) / coeffProgress + xOffset;
            float circleYPosition = canvas.getHeight();
            float radius = (int) (3 * scale + 0.5f);
            // Both sides carry the same factor, so for a track of positive width this compares
            // progress with the bookmark: played dots take colorSecondary, dots reached only by
            // secondary progress take manatee, the rest silver.
            if ((float) getProgress() * ((float) canvas.getWidth() - xOffset * 2) / fullTime
                    > ((float) bookmarks.get(i) * ((float) canvas.getWidth() - xOffset * 2) / fullTime)) {
                bookmarkPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorSecondary));
            } else if ((float) getProgress() * ((float) canvas.getWidth() - xOffset * 2) / fullTime
                    <= ((float) bookmarks.get(i) * ((float) canvas.getWidth() - xOffset * 2) / fullTime)
                    && (float) getSecondaryProgress() * ((float) canvas.getWidth() - xOffset * 2) / fullTime
                    > ((float) canvas.getWidth() - xOffset * 2) * (float) bookmarks.get(i) / fullTime) {
                bookmarkPaint.setColor(ContextCompat.getColor(getContext(), R.color.manatee));
            } else {
                bookmarkPaint.setColor(ContextCompat.getColor(getContext(), R.color.silver));
            }
            bookmarkBounds.add(new BookmarkBounds(circleXPosition - radius,
                    circleYPosition / 2 - radius,
                    circleXPosition + radius,
                    circleYPosition / 2 + radius));
            canvas.drawCircle(circleXPosition - radius + radius,
                    circleYPosition / 2,
                    radius, bookmarkPaint);
        }
        return canvas;
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        // Dots are painted before super.onDraw, so the track and thumb are drawn over them.
        canvas = drawBookmark(canvas);
        super.onDraw(canvas);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            // A tap inside a dot's rectangle passes the bookmark value, not its index, to
            // onClickBookmark, once per rectangle hit; the event still reaches super afterwards,
            // so the thumb moves as usual.
            for (int i = 0; i < bookmarkBounds.size(); i++) {
                if (x > bookmarkBounds.get(i).left && x < bookmarkBounds.get(i).right) {
                    if (y > bookmarkBounds.get(i).top && y < bookmarkBounds.get(i).bottom) {
                        if (callback != null) {
                            callback.onClickBookmark(bookmarks.get(i));
                        }
                    }
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            Integer nearestBookmark = null;
            Integer position = null;
            Float minDistance = Float.MAX_VALUE;
            // Pixels per progress unit across the whole view width, with no xOffset margin, used
            // only to pick the nearest bookmark; ties keep the earlier one.
            float width = getWidth() / (float) getMax();
            for (int i = 0; i < bookmarks.size(); i++) {
                Integer bookmark = bookmarks.get(i);
                float distance = Math.abs(bookmark * width - x);
                Timber.d("Bookmark position %d distance %f, x = %f, bookmark = %d", i, distance, x, bookmark);
                if (distance < minDistance) {
                    minDistance = distance;
                    position = i;
                    nearestBookmark = bookmark;
                }
            }
            // bookmarkBounds can be empty or shorter than bookmarks after setBookmarks clears it
            // and before the next draw, so the index is checked.
            if (nearestBookmark != null && position != null && !bookmarkBounds.isEmpty() && position < bookmarkBounds.size()) {
                Timber.d("Found position %d", position);
                // Snapping allows 10dp beyond the dot's rectangle. Example: density 2 gives 20px,
                // so with bounds 284 to 296 a touch at 310 snaps and is shifted by -20 to 290.
                float densityPixels = 10 * getContext().getResources().getDisplayMetrics().density;
                BookmarkBounds bound = bookmarkBounds.get(position);
                if (x > bound.left - densityPixels && x < bound.right + densityPixels) {
                    // Snap the thumb to the nearest bookmark's centre
                    setProgress(nearestBookmark);
                    float bookmarkPosition = bound.left + (bound.right - bound.left) / 2f;
                    float xOffset = bookmarkPosition - x;
                    // Moving the event to the dot's centre makes the base SeekBar's own
                    // x-to-progress mapping work from the bookmark rather than the finger
                    // position; returning true skips the second super call below.
                    event.offsetLocation(xOffset, 0);
                    super.onTouchEvent(event);
                    Timber.d("New event position %f bookmark position %d", event.getX(), nearestBookmark);
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public void setRestoredLastPosition(int position) {

    }

    public void setBookmarks(ArrayList<Integer> bookmarks) {
        // The caller's list is kept by reference, so its later changes appear on the next draw;
        // old bounds are cleared so touches cannot hit stale dots in the meantime.
        this.bookmarks = bookmarks;
        bookmarkBounds.clear();
        invalidate();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setFullTime(float fullTime) {
        // No invalidate here, so a new length shows on the next redraw.
        this.fullTime = fullTime;
    }

    public static final class BookmarkBounds {
        public float left;
        public float top;
        public float right;
        public float bottom;

        public BookmarkBounds(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("coords").append("[");
            sb.append("left=").append(this.left).append("; ")
                    .append("top=").append(this.top).append("; ")
                    .append("right=").append(this.right).append("; ")
                    .append("bottom=").append(this.bottom).append("]");
            return sb.toString();
        }
    }
}
