/*
 * Gathers one-line static helpers, plus three interface callbacks on one stateless instance. The
 * callbacks are a Gson-style constructor that makes an empty ArrayList, an interpolator that
 * applies the "anticipate" easing curve, and an RxJava action that takes a list. The static
 * helpers share no state and can be called in any order.
 */
package app.compose;

import android.adservices.customaudience.CustomAudience;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.view.autofill.AutofillManager;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

import com.google.gson.internal.ObjectConstructor;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.jvm.functions.Function1;

import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.dsl.OptionDSLKt;

import ru.calvovel.android.utils.ShortcutHelper;

import rx.functions.Action1;

public final class CompatUtils implements Interpolator, ObjectConstructor, Action1 {
    public CompatUtils() {
    }

    /**
     * Adds the function object's own hashCode and then multiplies, so hash 3, a function hash of
     * 10 and multiplier 31 give (3 + 10) * 31 = 403; the int product wraps on overflow.
     */
    public static int combineHash(int hash, int multiplier, Function1 elementHashCodeFunction) {
        return (hash + elementHashCodeFunction.hashCode()) * multiplier;
    }

    public static CustomAudience.Builder setExpirationTime(CustomAudience.Builder builder, Instant instant) {
        return builder.setExpirationTime(instant);
    }

    public static Class autofillManagerClass() {
        return AutofillManager.class;
    }

    public static KoinDefinition defineFactory(org.koin.core.module.Module module, FactoryInstanceFactory factory,
            Function1 options) {
        // Binds the factory to the module in a new KoinDefinition, then lets onOptions apply the
        // options lambda to it and return the result.
        return OptionDSLKt.onOptions(new KoinDefinition<>(module, factory), options);
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace inPreferredColorSpace) {
        options.inPreferredColorSpace = inPreferredColorSpace;
    }

    public static void addTupleEntry(Map.Entry entry, String key, ArrayList to) {
        // Pairs the given key with the entry's value, so the entry's own key is not used.
        to.add(TuplesKt.to(key, entry.getValue()));
    }

    public static boolean endNodesAndCheckTrace(Composer composer) {
        // Closes two nodes in a row, so the caller must have started two; the trace flag is read
        // only after both are closed.
        composer.endNode();
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    @Override
    public Object construct() {
        return new ArrayList();
    }

    @Override
    public float getInterpolation(float f) {
        // Looks up the named easing curve on every call and narrows its double result to float.
        return (float) Easing.getInterpolator("anticipate").get(f);
    }

    @Override
    public void call(Object items) {
        List list = (List) items;
        String action = ShortcutHelper.ACTION_OPEN_SEARCH;
    }
}
