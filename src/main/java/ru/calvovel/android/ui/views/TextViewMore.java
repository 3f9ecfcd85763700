/*
 * Shows a block of text clipped to a line limit, with a "read more" view that appears only when
 * the text does not fit. Construction inflates the child layout, applies styled attributes to the
 * inner TextView and attaches the read-more click listener. setText then waits for the next layout
 * pass. In that pass it pins the container to the measured text height, records that height in
 * fullHeight and decides whether the read-more view is visible. ResizeAnimation animates a view's
 * height between two pixel values through its layout params.
 */
package ru.calvovel.android.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import shared.app.ui.views.listeners.ReadMoreClickListener;

import ru.calvovel.android.R;

public class TextViewMore extends RelativeLayout {
    public static final int EXPAND_ANIMATION_DURATION_MILLIS = 250;
    public static final float ANIMATION_FACTOR = 0.8f;

    public TextView textView;
    public View readMoreView;
    public RelativeLayout textLayout;

    public Context context;
    /**
     * Pixel height of the text view as measured in the layout pass after the latest setText; the
     * same number is written into the container's height.
     */
    public int fullHeight;


    public TextViewMore(Context context) {
        this(context, null);
    }

    public TextViewMore(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewMore(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passes defStyleAttr on so that it is used as the default style for attribute lookup.
        init(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public TextViewMore(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // defStyleAttr goes into the defStyleAttr parameter of init, where it is used as the
        // default style attribute.
        init(context, attrs, defStyleAttr);
    }

    /**
     * Called from every constructor; being final, subclasses cannot override it while the object
     * is still being built.
     */
    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        // Inflating with attach set to true adds the layout's views directly as children of this
        // view, so the findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.view_text_view_more, this, true);

        textView = (TextView) findViewById(R.id.text_view);
        textLayout = (RelativeLayout) findViewById(R.id.text_layout);
        readMoreView = findViewById(R.id.read_more);

        // getIndexCount and getIndex return only attributes that are actually set, in XML or
        // through defStyleAttr, so unset ones keep the TextView's own defaults; the cases compare
        // against positions in R.styleable.TextViewMore.
        TypedArray a = context.obtainStyledAttributes(attrs,
                                                      R.styleable.TextViewMore, defStyleAttr, 0);

        try {
            final int N = a.getIndexCount();
            for (int i = 0; i < N; i++) {
                int attr = a.getIndex(i);
                switch (attr) {
                    case 0:
                        // Index 0 sets the line limit; 5 is the fallback value.
                        textView.setMaxLines(a.getInt(attr, 5));
                        break;
                    case 1:
                        textView.setTextColor(a.getColorStateList(attr));
                        break;
                    case 2:
                        // The size is applied in raw pixels because getDimensionPixelSize has
                        // already converted sp or dp; the fallback of 14 is in pixels too.
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(attr, 14));
                        break;
                }
            }
        } finally {
            // Recycling in finally releases the TypedArray even if one of the setters throws.
            a.recycle();
        }

        // The listener is given this whole view rather than the read-more child.
        readMoreView.setOnClickListener(new ReadMoreClickListener(this));
    }

    public void setText(CharSequence text) {
        // Reuses the current limit, so a limit set by attributes or by an earlier call carries
        // over.
        setText(text, textView.getMaxLines());

    }

    public void setText(CharSequence text, int maxLines) {

        textView.setMaxLines(maxLines);

        // Resetting the container to WRAP_CONTENT undoes the fixed height pinned by an earlier
        // layout pass, so the new text is measured at its own size.
        ViewGroup.LayoutParams containerParams = textLayout.getLayoutParams();
        containerParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        textLayout.setLayoutParams(containerParams);

        // The listener is registered before the text changes so that it catches the layout pass
        // the new text triggers.
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                ViewGroup.LayoutParams params = textLayout.getLayoutParams();
                // The container gets an explicit pixel height equal to what the text view
                // measured, and fullHeight keeps that number for other code.
                fullHeight = textView.getHeight();
                params.height = fullHeight;
                textLayout.setLayoutParams(params);

                Layout layout = textView.getLayout();
                int maxLines = textView.getMaxLines();
                if (layout != null) {
                    int lines = layout.getLineCount();
                    if (lines > 0) {
                        // Show "read more" when the text is ellipsized or exceeds the line limit
                        int ellipsisCount = layout.getEllipsisCount(lines - 1);
                        // For example, with maxLines 5, three lines with no ellipsized characters
                        // hide the view, while a last line with ellipsized characters shows it.
                        if (ellipsisCount > 0 || lines > maxLines) {
                            readMoreView.setVisibility(VISIBLE);
                        } else {
                            readMoreView.setVisibility(GONE);
                        }
                    }
                }
                // Removing itself makes the check run once per setText instead of on every later
                // layout.
                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            }
        });

        textView.setText(text);
    }

    /**
     * Height animation for any view: each frame writes an interpolated pixel height into the
     * view's layout params and then requests layout.
     */
    public class ResizeAnimation extends Animation {

        public final int targetHeight;
        public View view;
        public int startHeight;

        public ResizeAnimation(View view, int targetHeight, int startHeight) {
            this.view = view;
            this.targetHeight = targetHeight;
            this.startHeight = startHeight;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation transformation) {
            // Linear in interpolatedTime: with start 100 and target 300, a time of 0.5 gives 100 +
            // 200 × 0.5 = 200; a target below the start shrinks the view.
            int newHeight = (int) (startHeight + (targetHeight - startHeight) * interpolatedTime);
            view.getLayoutParams().height = newHeight;
            view.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            // Returning true tells the animation framework that the view's bounds change while the
            // animation runs.
            return true;
        }
    }
}
