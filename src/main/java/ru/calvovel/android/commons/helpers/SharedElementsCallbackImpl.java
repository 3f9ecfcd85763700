package ru.calvovel.android.commons.helpers;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.SharedElementCallback;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Callback class for transition animations related to shared elements. It intercepts
 * onMapSharedElements() to replace non-system shared elements with the views set via
 * setSharedElementViews().
 */
public class SharedElementsCallbackImpl extends SharedElementCallback {
    /**
     * Views to map on the next transition; filled by setSharedElementViews() and emptied after
     * each onMapSharedElements() call.
     */
    public final ArrayList<View> sharedElements = new ArrayList<>();

    @Override
    public void onMapSharedElements(final List<String> names, final Map<String, View> sharedElements) {
        // With no views supplied, the framework mapping is left untouched.
        if (!this.sharedElements.isEmpty()) {
            final ArrayList<String> nonAndroidNames = new ArrayList<>(names.size());
            for (final String name : names) {
                // Names starting with "android" are kept, so platform elements still animate while
                // all other mapped names are dropped.
                if (!name.startsWith("android")) {
                    nonAndroidNames.add(name);
                }
            }
            if (nonAndroidNames.size() > 0) {
                names.removeAll(nonAndroidNames);
                for (final String name : nonAndroidNames) {
                    sharedElements.remove(name);
                }
            }
            for (final View view : this.sharedElements) {
                if (view != null) {
                    final String transitionName = ViewCompat.getTransitionName(view);
                    // Each supplied view is registered under its own transition name; a view whose
                    // name is null is still added under a null key.
                    names.add(transitionName);
                    sharedElements.put(transitionName, view);
                }
            }
        }
        // Cleared in every case so the supplied views apply to one transition only.
        this.sharedElements.clear();
    }

    @Override
    public void onSharedElementEnd(final List<String> sharedElementNames, final List<View> sharedElements, final List<View> sharedElementSnapshots) {
        // Re-measure and re-layout each view at its current size
        for (final View view : sharedElements) {
            // Forces each view to re-measure at exactly its current size and re-layout in place,
            // keeping its bounds after the transition. The views come from the framework's list,
            // since the field list is cleared during mapping.
            view.measure(
                    View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        }
    }

    /**
     * Replaces rather than appends to any views set earlier.
     */
    public void setSharedElementViews(@NonNull View... views) {
        sharedElements.clear();
        sharedElements.addAll(Arrays.asList(views));
    }

}
