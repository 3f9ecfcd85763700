package androidx.compose.material;

import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.node.DelegatableNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action keyed by a: case 0 reconciles the ripple delegate with the current configuration, and the
 * default case reads the current anchored value.
 */
public final class RippleOrAnchoredValueAction implements Function0 {
    public final int a;
    public final Object b;

    public RippleOrAnchoredValueAction(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                DelegatingThemeAwareRippleNode delegatingThemeAwareRippleNode = (DelegatingThemeAwareRippleNode) this.b;
                // A null configuration means no ripple, so any existing delegate is detached and
                // cleared.
                if (((RippleConfiguration) CompositionLocalConsumerModifierNodeKt.currentValueOf(delegatingThemeAwareRippleNode, RippleKt.getLocalRippleConfiguration())) == null) {
                    DelegatableNode t = delegatingThemeAwareRippleNode.t;
                    if (t != null) {
                        delegatingThemeAwareRippleNode.undelegate(t);
                    }
                    delegatingThemeAwareRippleNode.t = null;
                } else if (delegatingThemeAwareRippleNode.t == null) {
                    d4_2 colorProducer = new d4_2(delegatingThemeAwareRippleNode);
                    c4_2 rippleAlpha = new c4_2(delegatingThemeAwareRippleNode);
                    // The node is stored in t so a later null configuration can undelegate exactly
                    // this one.
                    delegatingThemeAwareRippleNode.t = delegatingThemeAwareRippleNode.delegate(androidx.compose.material.ripple.RippleKt.createRippleModifierNode_TDGSqEk(delegatingThemeAwareRippleNode.q, delegatingThemeAwareRippleNode.r, delegatingThemeAwareRippleNode.s, colorProducer, rippleAlpha));
                }
                return Unit.INSTANCE;
            default:
                return ((AnchoredDraggableState) this.b).getCurrentValue();
        }
    }
}
