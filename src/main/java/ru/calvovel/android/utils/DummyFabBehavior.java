/*
 * CoordinatorLayout behavior for a floating action button that declares a layout dependency on any
 * TextView sibling but never moves the button and never intercepts touches.
 */
package ru.calvovel.android.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Dummy implementation.
 * Do nothing on scroll
 */
public class DummyFabBehavior extends CoordinatorLayout.Behavior<FloatingActionButton> {

    public DummyFabBehavior() {
        super();
    }

    public DummyFabBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        // Declaring the dependency makes CoordinatorLayout lay the button out after TextView
        // siblings. With no onDependentViewChanged override, nothing reacts when they change.
        return dependency instanceof TextView;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, FloatingActionButton child, MotionEvent ev) {
        // Returning false always leaves touch events to the normal dispatch.
        return false;
    }
}
