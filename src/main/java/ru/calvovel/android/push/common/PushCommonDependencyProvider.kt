/*
 * Base contract extended by both push providers here; it supplies a splash activity class.
 */
package ru.calvovel.android.push.common

import android.app.Activity

public interface PushCommonDependencyProvider {
    public val splashActivity: Class<out Activity>
}
