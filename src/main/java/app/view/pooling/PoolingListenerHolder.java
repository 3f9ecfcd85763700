/*
 * Keeps pooling container listeners in one mutable list, which each instance creates empty.
 */
package app.view.pooling;

import androidx.customview.poolingcontainer.PoolingContainerListener;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class PoolingListenerHolder {
    @NotNull
    public final ArrayList<PoolingContainerListener> poolingListeners = new ArrayList<>();
}
