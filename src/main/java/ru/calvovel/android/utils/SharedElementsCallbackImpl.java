/*
 * Overrides the shared-element mapping of a transition so that views registered through
 * setSharedElementViews replace the app's own mapped names, while names starting with "android"
 * stay mapped. The registration is cleared after every mapping, so it is used once. At the end of
 * the transition each shared view is re-measured and re-laid out at its current bounds.
 */
package ru.calvovel.android.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.SharedElementCallback;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Сollback class that provides synchronised transitions from list to
 * other fragment
 */
public class SharedElementsCallbackImpl extends SharedElementCallback {

    public final ArrayList<View> sharedElementViews = new ArrayList<>();

    @Override
    public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
        // With no registered views, the mapping given by the framework is left untouched.
        if (!sharedElementViews.isEmpty()) {

            ArrayList<String> namesToRemove = new ArrayList<>(names.size());
            for (final String name : names) {
                if (name.startsWith("android")) {
                    continue;
                }
                namesToRemove.add(name);
            }
            // Each removed name is also dropped from sharedElements, keeping the names list and
            // the map consistent before the registered views are added.
            if (namesToRemove.size() > 0) {
                names.removeAll(namesToRemove);
                for (final String name : namesToRemove) {
                    sharedElements.remove(name);
                }
            }

            for (final View sharedElement : sharedElementViews) {
                // A view's transition name becomes its key; a view with no name adds a null entry.
                final String name = ViewCompat.getTransitionName(sharedElement);
                names.add(name);
                sharedElements.put(name, sharedElement);
            }
        }

        // Clearing here makes each registration apply to a single mapping; a later transition
        // falls back to the default unless views are registered again.
        sharedElementViews.clear();
    }

    @Override
    public void onSharedElementEnd(List<String> names, List<View> sharedElements,
            List<View> sharedElementSnapshots) {
        // Measuring with EXACTLY at the current width and height, then laying out at the current
        // left, top, right and bottom, forces a fresh layout pass without changing size or
        // position.
        for (final View sharedElement : sharedElements) {
            sharedElement.measure(View.MeasureSpec.makeMeasureSpec(sharedElement.getWidth(),
                    View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(sharedElement.getHeight(),
                            View.MeasureSpec.EXACTLY));
            sharedElement.layout(sharedElement.getLeft(),
                    sharedElement.getTop(),
                    sharedElement.getRight(),
                    sharedElement.getBottom());
        }
    }

    /**
     * View passed in as a parameter will be shared element
     */
    @SuppressWarnings("unused")
    public void setSharedElementViews(@NonNull View... view) {
        sharedElementViews.clear();
        sharedElementViews.addAll(Arrays.asList(view));
    }
}
