/*
 * Replays one of two composable calls with captured arguments. Each constructor fixes lambdaId:
 * the icon-button constructor sets 0 and the duration-option constructor sets 1. The fields first
 * to fourth hold different types depending on which constructor built the object, and invoke casts
 * them to match. Both branches pass the captured changed flags with the lowest bit set through
 * updateChangedFlags, pass defaults unchanged, and ignore the value of the second invoke argument.
 */
package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.dravazo.presentation.compose.shortenned.ShortennedDravaZoBothPricesKt;
import ru.calvovel.android.dravazo.presentation.model.SubscriptionPlanPromocodeData;

public final class IconButtonOrDurationOptionContent
implements Function2 {
    /**
     * Set only by the constructors, to 0 for the icon button and 1 for the duration option.
     */
    public final int lambdaId;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * For the icon button, first to fourth are colors, interaction source, shape and content. For
     * the duration option, they are title, subtitle, value and promocode data.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changed;
    public final int defaults;

    /**
     * Builds the icon button variant. The parameter order here differs from the order later passed
     * to the icon button call.
     */
    public IconButtonOrDurationOptionContent(int changed, int defaults, MutableInteractionSource interactionSource, IconButtonColors colors, Modifier modifier, Shape shape, Function0 onClick, Function2 content, boolean enabled) {
        this.lambdaId = 0;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.first = colors;
        this.second = interactionSource;
        this.third = shape;
        this.fourth = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Builds the duration option variant. The value may be null, since it is kept as an Integer
     * and forwarded without unboxing.
     */
    public IconButtonOrDurationOptionContent(String title, String subtitle, boolean enabled, Function0 onClick, Integer value, SubscriptionPlanPromocodeData promocodeData, Modifier modifier, int changed, int defaults) {
        this.lambdaId = 1;
        this.first = title;
        this.second = subtitle;
        this.enabled = enabled;
        this.onClick = onClick;
        this.third = value;
        this.fourth = promocodeData;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // lambdaId selects which of the merged lambda bodies runs
        switch (this.lambdaId) {
            // Reached when lambdaId is 1, which is set only by the duration-option constructor.
            default: {
                String title = (String)this.first;
                String subtitle = (String)this.second;
                Integer value = (Integer)this.third;
                SubscriptionPlanPromocodeData promocodeData = (SubscriptionPlanPromocodeData)this.fourth;
                Composer composer = (Composer)composerArg;
                ((Integer)flagsArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ShortennedDravaZoBothPricesKt.DurationOption(title, subtitle, this.enabled, this.onClick, value, promocodeData, this.modifier, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            // Case 0 has an empty body and leaves the switch, so the icon button code below runs.
            case 0: 
        }
        IconButtonColors colors = (IconButtonColors)this.first;
        MutableInteractionSource interactionSource = (MutableInteractionSource)this.second;
        Shape shape = (Shape)this.third;
        Function2 content = (Function2)this.fourth;
        Composer composer = (Composer)composerArg;
        ((Integer)flagsArg).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // onClick, the modifier and enabled come from named fields; the rest are the casted
        // generic fields.
        IconButtonKt.IconButton(this.onClick, this.modifier, this.enabled, colors, interactionSource, shape, content, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
