/*
 * Holds integer zone codes 0, 1 and 2 on an annotation retained in class files.
 */
package ru.calvovel.android.reader.listeners;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface MotionEventZone {
    int MOTION_ZONE_LEFT = 0;
    int MOTION_ZONE_RIGHT = 1;
    int MOTION_ZONE_CENTER = 2;
}
