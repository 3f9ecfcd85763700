package androidx.compose.material3;

import androidx.compose.material3.internal.FloatProducer;

public final class DrawerOffsetProducer implements FloatProducer {
    public final DrawerState a;

    public DrawerOffsetProducer(DrawerState drawerState) {
        this.a = drawerState;
    }

    @Override
    public final float invoke() {
        return this.a.getAnchoredDraggableState$material3().getOffset();
    }
}
