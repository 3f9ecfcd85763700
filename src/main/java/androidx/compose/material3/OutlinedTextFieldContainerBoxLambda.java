package androidx.compose.material3;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for OutlinedTextFieldDefaults.ContainerBox. It keeps the receiver the first call
 * was made on.
 */
public final class OutlinedTextFieldContainerBoxLambda implements Function2 {
    public final boolean enabled;
    public final TextFieldColors colors;
    public final float focusedBorderThickness;
    public final InteractionSource interactionSource;
    public final boolean isError;
    public final Shape shape;
    public final int changed;
    public final int changed1;
    public final float unfocusedBorderThickness;
    public final OutlinedTextFieldDefaults receiverDefaults;

    /**
     * The receiver comes first here but is not one of ContainerBox's arguments. The remaining
     * parameters follow the call order.
     */
    public OutlinedTextFieldContainerBoxLambda(OutlinedTextFieldDefaults outlinedTextFieldDefaults, boolean enabled, boolean isError, InteractionSource interactionSource, TextFieldColors textFieldColors, Shape shape, float focusedBorderThickness, float unfocusedBorderThickness, int changed, int changed1) {
        this.receiverDefaults = outlinedTextFieldDefaults;
        this.enabled = enabled;
        this.isError = isError;
        this.interactionSource = interactionSource;
        this.colors = textFieldColors;
        this.shape = shape;
        this.focusedBorderThickness = focusedBorderThickness;
        this.unfocusedBorderThickness = unfocusedBorderThickness;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        OutlinedTextFieldDefaults outlinedTextFieldDefaults = OutlinedTextFieldDefaults.INSTANCE;
        // The call is made on the captured receiverDefaults. Bit 0 forces the restarted call to
        // run, and changed1 passes through unchanged.
        this.receiverDefaults.ContainerBox_nbWgWpA(this.enabled, this.isError, this.interactionSource, this.colors, this.shape, this.focusedBorderThickness, this.unfocusedBorderThickness, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
        return Unit.INSTANCE;
    }
}
