package androidx.compose.material3;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.material3.internal.DateInputFormat;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.layout.ContentScale;

import java.io.Serializable;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.core.models.book.domain.ArtCover;
import ru.calvovel.android.design.compose.ArtImageKt;

// Restart lambda shared by a date input text field and an art image; a selects which one.
public final class DateInputTextFieldOrArtImageLambda implements Function2 {
    /**
     * 0 selects the date input field, set by the first constructor, and 1 the art image, set by
     * the second; which constructor ran also decides how i to o and f to h are read.
     */
    public final int a;
    public final Modifier b;
    /**
     * The Object and Serializable fields i to o hold different types in each mode and are cast
     * again in invoke; a value stored under the wrong mode fails with a ClassCastException.
     */
    public final Object i;
    public final Function1 c;
    public final Object j;
    public final Function2 d;
    public final Function2 e;
    /**
     * In mode 0, f is the input kind and g and h are the two changed masks; in mode 1, f and g are
     * the changed masks and h is the default mask.
     */
    public final int f;
    public final Object k;
    public final Object l;
    public final Serializable m;
    public final Object n;
    public final Object o;
    public final int g;
    public final int h;

    public DateInputTextFieldOrArtImageLambda(Modifier modifier, Long dateMillis, Function1 onValueChange, CalendarModel calendarModel, Function2 content, Function2 placeholder, int inputKind, DateInputValidator validator, DateInputFormat format, Locale locale, DatePickerColors colors, FocusRequester focusRequester, int changedFlags, int changedFlags1) {
        this.a = 0;
        this.b = modifier;
        this.i = dateMillis;
        this.c = onValueChange;
        this.j = calendarModel;
        this.d = content;
        this.e = placeholder;
        this.f = inputKind;
        this.k = validator;
        this.l = format;
        this.m = locale;
        this.n = colors;
        this.o = focusRequester;
        this.g = changedFlags;
        this.h = changedFlags1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        int kind = this.a;
        switch (kind) {
            case 0: {
                Long dateMillis = (Long) this.i;
                CalendarModel calendarModel = (CalendarModel) this.j;
                DateInputValidator validator = (DateInputValidator) this.k;
                DateInputFormat format = (DateInputFormat) this.l;
                Locale locale = (Locale) this.m;
                DatePickerColors colors = (DatePickerColors) this.n;
                FocusRequester focusRequester = (FocusRequester) this.o;
                ((Integer) changed).intValue();
                // Static read that makes sure DateInputKt is initialized.
                PaddingValues paddingValues = DateInputKt.a;
                // Only the first mask gets the forced bit; the second is recomputed but its bit 0
                // is not set.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.g | 1);
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.h);
                DateInputKt.DateInputTextField_xJ3Ic0Y(this.b, dateMillis, this.c, calendarModel, this.d, this.e, this.f, validator, format, locale, colors, focusRequester, (Composer) composer, updateChangedFlags, updateChangedFlags2);
                return Unit.INSTANCE;
            }
            default: {
                // In this mode i holds the cover and j the text; fields b to e keep the same roles
                // as in mode 0.
                ArtCover artCover = (ArtCover) this.i;
                String text = (String) this.j;
                ContentScale contentScale = (ContentScale) this.k;
                ArtCover placeholderCover = (ArtCover) this.l;
                Integer placeholderRes = (Integer) this.m;
                Integer errorRes = (Integer) this.n;
                Alignment alignment = (Alignment) this.o;
                ((Integer) changed).intValue();
                // Mode 1 reads its masks from f and g, not g and h, because the second constructor
                // shifts them along.
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.f | 1);
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.g);
                Modifier modifier = this.b;
                Function1 onFail = this.c;
                Function2 content = this.d;
                Function2 placeholder = this.e;
                // h goes through as the default mask without updateChangedFlags, so parameters
                // left out of the original call still take their defaults.
                ArtImageKt.ArtImage(artCover, text, modifier, onFail, contentScale, placeholderCover, placeholderRes, errorRes, alignment, content, placeholder, (Composer) composer, updateChangedFlags3, updateChangedFlags4, this.h);
                return Unit.INSTANCE;
            }
        }
    }

    public DateInputTextFieldOrArtImageLambda(ArtCover artCover, String text, Modifier modifier, Function1 onFail, ContentScale contentScale, ArtCover placeholderCover, Integer placeholderRes, Integer errorRes, Alignment alignment, Function2 content, Function2 placeholder, int changedFlags, int changedFlags1, int defaultFlags) {
        this.a = 1;
        this.i = artCover;
        this.j = text;
        this.b = modifier;
        this.c = onFail;
        this.k = contentScale;
        this.l = placeholderCover;
        this.m = placeholderRes;
        this.n = errorRes;
        this.o = alignment;
        this.d = content;
        this.e = placeholder;
        this.f = changedFlags;
        this.g = changedFlags1;
        this.h = defaultFlags;
    }
}
