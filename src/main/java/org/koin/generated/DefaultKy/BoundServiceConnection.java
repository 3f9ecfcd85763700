/*
 * Abstract Android service connection that carries a public connected flag for subclasses to set.
 */
package org.koin.generated.DefaultKy;

import android.content.ServiceConnection;

public abstract class BoundServiceConnection implements ServiceConnection {
    public boolean connected;
}
