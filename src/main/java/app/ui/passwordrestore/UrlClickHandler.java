/*
 * Serves as a click-offset callback over annotated text: it looks up URL annotations at the
 * clicked offset and, if one is found, calls the stored callback.
 */
package app.ui.passwordrestore;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.UrlAnnotation;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Invokes the click callback with the url when the clicked offset lies on a url annotation. */
public final class UrlClickHandler implements Function1<Integer, Unit> {
    public final AnnotatedString text;
    public final Function1<? super String, Unit> onClick;
    public final String url;

    public UrlClickHandler(AnnotatedString annotatedString, Function1<? super String, Unit> function1, String str) {
        this.text = annotatedString;
        this.onClick = function1;
        this.url = str;
    }

    @Override
    public final Unit invoke(Integer num) {
        // Start and end are both the clicked offset, so only annotations covering that position
        // count; an empty result gives null and no call.
        AnnotatedString.Range<UrlAnnotation> range = CollectionsKt.firstOrNull(this.text.getUrlAnnotations(num.intValue(), num.intValue()));
        if ((range != null ? (UrlAnnotation) range.getItem() : null) != null) {
            // The url passed is the one given to the constructor, not the annotation's own item.
            this.onClick.invoke(this.url);
        }
        return Unit.INSTANCE;
    }
}
