package org.koin.generated.DefaultKy

import java.lang.ref.WeakReference

/**
 * Holds the button weakly, so the reference can turn null once nothing else keeps the button
 * alive.
 */
class SidButtonRef(
    sidButton: WeakReference<SidElkWinButton>
) {
    val buttonRef: WeakReference<SidElkWinButton> = sidButton
}
