/*
 * Describes one card animation by its swipe direction, its duration and its interpolator.
 */
package ru.calvovel.android.store.views.cardstackview.internal;

import android.view.animation.Interpolator;

import ru.calvovel.android.store.views.cardstackview.Direction;

public interface AnimationSetting {
    Direction getDirection();

    int getDuration();

    Interpolator getInterpolator();
}
