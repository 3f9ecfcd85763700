/*
 * Each call creates a new Binder carrying one fixed descriptor string.
 */
package androidx.window.area;

import android.os.Binder;

public final class RearDisplayBinderHolder {
    public static Binder createRearDisplayToken() {
        return new Binder("WINDOW_AREA_REAR_DISPLAY");
    }
}
