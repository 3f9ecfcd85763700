/*
 * Provides a ScrollView that, on its first pre-draw pass, sets its own layout height to the
 * current height of its first child. heightApplied makes sure this happens once per instance.
 */
package ru.calvovel.android.reader.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

public class ShortSettingsScroll extends ScrollView {

    public boolean heightApplied = false;

    public ShortSettingsScroll(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public ShortSettingsScroll(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Only this two-argument constructor registers the listener. It needs at least one child,
        // since getChildAt(0) returns null without one. Returning true lets every draw go ahead,
        // and after the first pass the flag turns the callback into a no-op.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if(!heightApplied) {
                    ViewGroup.LayoutParams params = getLayoutParams();
                    getContext().getResources().getDisplayMetrics();
                    params.height = getChildAt(0).getHeight();
                    setLayoutParams(params);
                    heightApplied = true;
                }
                return true;
            }
        });
    }
}
