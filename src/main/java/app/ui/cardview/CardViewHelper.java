/*
 * Keeps a card view's round-rect background and its padding in step with the card's corner
 * settings. setRadius pushes the new corner radius and the card's compat-padding and overlap flags
 * into the drawable, rebuilding its bounds only when one of them changed. It then recomputes
 * padding from the same values through RoundRectShadowMath.
 */
package app.ui.cardview;

import androidx.annotation.RequiresApi;
import androidx.cardview.widget.CardView;
import androidx.cardview.widget.CardView$a;

@RequiresApi(21)
public final class CardViewHelper {
    public static RoundRectDrawable getBackgroundDrawable(CardViewDelegate cardViewDelegate) {
        // Throws ClassCastException unless the delegate is a CardView$a whose field a holds a
        // RoundRectDrawable.
        return (RoundRectDrawable) ((CardView$a) cardViewDelegate).a;
    }

    public final void setRadius(CardViewDelegate cardViewDelegate, float cornerRadius) {
        RoundRectDrawable backgroundDrawable = getBackgroundDrawable(cardViewDelegate);
        CardView$a delegate = (CardView$a) cardViewDelegate;
        boolean useCompatPadding = delegate.this$0.getUseCompatPadding();
        boolean preventCornerOverlap = delegate.this$0.getPreventCornerOverlap();
        if (cornerRadius != backgroundDrawable.cornerRadius || backgroundDrawable.useCompatPadding != useCompatPadding || backgroundDrawable.preventCornerOverlap != preventCornerOverlap) {
            backgroundDrawable.cornerRadius = cornerRadius;
            backgroundDrawable.useCompatPadding = useCompatPadding;
            backgroundDrawable.preventCornerOverlap = preventCornerOverlap;
            backgroundDrawable.updateBounds(null);
            backgroundDrawable.invalidateSelf();
        }
        // Padding is refreshed on every call, even when the drawable was left unchanged.
        updatePadding(cardViewDelegate);
    }

    public final void updatePadding(CardViewDelegate cardViewDelegate) {
        CardView$a delegate = (CardView$a) cardViewDelegate;
        // With compat padding off, all four padding values are zero.
        if (!delegate.this$0.getUseCompatPadding()) {
            delegate.a(0, 0, 0, 0);
            return;
        }
        // Example: cornerRadius 4, radius 8 and overlap prevention on give ceil(6.34) = 7
        // horizontally and ceil(8.34) = 9 vertically; with it off, 4 and 6.
        float cornerRadius = getBackgroundDrawable(cardViewDelegate).cornerRadius;
        float radius = getBackgroundDrawable(cardViewDelegate).radius;
        CardView cardView = delegate.this$0;
        int horizontalPadding = (int) Math.ceil(RoundRectShadowMath.getInset(cornerRadius, radius, cardView.getPreventCornerOverlap()));
        int verticalPadding = (int) Math.ceil(RoundRectShadowMath.getShadowSize(cornerRadius, radius, cardView.getPreventCornerOverlap()));
        delegate.a(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }
}
