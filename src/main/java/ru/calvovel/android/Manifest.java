/*
 * Holds the package-qualified C2D_MESSAGE permission name as a compile-time constant.
 */
package ru.calvovel.android;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "ru.calvovel.android.permission.C2D_MESSAGE";
    }
}
