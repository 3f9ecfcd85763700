/*
 * Defers one of four small actions until invoke is called, applying the stored argument to the
 * stored target as kind dictates and always returning Unit. Kind 0 passes a country item's model
 * to a callback, 1 installs a builder's image loader on a Glide manager, 2 detaches a text-change
 * listener from an EditText, and any other kind hands a PdfBookmarkUI to a callback. Target and
 * argument are both untyped, so a mismatch surfaces as ClassCastException inside invoke.
 */
package app.ui.compose;

import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.authorization.presentation.country.SelectionCountryItem;
import ru.calvovel.android.commons.image.GlideImageManager;
import ru.calvovel.android.commons.image.ImageLoaderBuilder;
import ru.calvovel.android.core.extentions.EditTextExtKt$getOnTextChangedFlow$1$invokeSuspend$$inlined$addTextChangedListener$default$1;
import ru.calvovel.android.feature.pdfreader.ui.bookmarks.PdfBookmarkUI;

public final class DeferredCallbackAction implements Function0 {
    private final Object argument;
    private final int kind;
    private final Object target;

    public DeferredCallbackAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((Function1) target).invoke(((SelectionCountryItem) argument).getModel());
                return Unit.INSTANCE;
            case 1:
                ((GlideImageManager) target).setImageLoader(((ImageLoaderBuilder) argument).getImageLoader());
                return Unit.INSTANCE;
            case 2:
                ((EditText) target).removeTextChangedListener(
                        (EditTextExtKt$getOnTextChangedFlow$1$invokeSuspend$$inlined$addTextChangedListener$default$1) argument
                );
                return Unit.INSTANCE;
            default:
                ((Function1) target).invoke((PdfBookmarkUI) argument);
                return Unit.INSTANCE;
        }
    }
}
