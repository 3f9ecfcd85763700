/*
 * Single-argument function with two behaviors chosen by lambdaId. Id 0 configures a graphics
 * layer's shape from drag and press state. Any other id builds a fresh swipe-to-dismiss state from
 * the argument. The meaning of first to third depends on the id.
 */
package androidx.compose.material3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShapeOrSwipeStateLambda
implements Function1 {
    public final int lambdaId;
    public final Object first;
    public final Object second;
    public final Object third;

    public ShapeOrSwipeStateLambda(Object first, Object second, Object third, int lambdaId) {
        this.lambdaId = lambdaId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object argument) {
        int id = this.lambdaId;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // lambdaId selects which of the merged lambda bodies runs
        switch (id) {
            // Each call creates a new state object. The argument is its starting value, with the
            // captured density and the two functions passed in constructor order. This branch
            // returns that state, not Unit.
            default: {
                return new SwipeToDismissBoxState((SwipeToDismissBoxValue)argument, (Density)first, (Function1)second, (Function1)third);
            }
            case 0: 
        }
        DragHandleShapes shapes = (DragHandleShapes)first;
        State dragged = (State)second;
        State pressed = (MutableState)third;
        GraphicsLayerScope scope = (GraphicsLayerScope)argument;
        // The dragged state wins over the pressed state, so dragged true with pressed true still
        // gives the dragged shape, and only when neither is true is the plain shape used.
        scope.setShape(((Boolean)dragged.getValue()).booleanValue() ? shapes.getDraggedShape() : (((Boolean)pressed.getValue()).booleanValue() ? shapes.getPressedShape() : shapes.getShape()));
        // Clipping makes the layer's content follow the chosen shape, not just its outline.
        scope.setClip(true);
        return Unit.INSTANCE;
    }
}
