/*
 * Handles a click on one annotated link range. invoke reads the range's item as a LinkAnnotation.
 * A Url runs its own listener if it has one, and otherwise asks the UriHandler to open the URL. A
 * Clickable runs its listener when present, and any other annotation, or a Clickable with no
 * listener, does nothing.
 */
package androidx.compose.foundation.text;

import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.LinkInteractionListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkClickAction implements Function0 {
    public final TextLinkScope linkScope;
    public final AnnotatedString.Range range;
    public final UriHandler uriHandler;

    public LinkClickAction(TextLinkScope textLinkScope, AnnotatedString.Range range, UriHandler uriHandler) {
        this.linkScope = textLinkScope;
        this.range = range;
        this.uriHandler = uriHandler;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        UriHandler uriHandler = this.uriHandler;
        LinkInteractionListener linkInteractionListener;
        // Throws ClassCastException if the range's item is anything other than a LinkAnnotation.
        LinkAnnotation linkAnnotation = (LinkAnnotation) this.range.getItem();
        // Fails with NullPointerException when no scope was supplied, before any listener or URI
        // handler runs.
        this.linkScope.getClass();
        if (linkAnnotation instanceof LinkAnnotation.Url) {
            LinkInteractionListener urlListener = ((LinkAnnotation.Url) linkAnnotation).getLinkInteractionListener();
            // A listener replaces the default completely: when one is set, the URL is not opened.
            if (urlListener != null) {
                urlListener.onClick(linkAnnotation);
            } else {
                try {
                    // An IllegalArgumentException from openUri is caught, so the click still
                    // returns Unit normally.
                    uriHandler.openUri(((LinkAnnotation.Url) linkAnnotation).getUrl());
                } catch (IllegalArgumentException ignored) {
                }
            }
        } else if ((linkAnnotation instanceof LinkAnnotation.Clickable) && (linkInteractionListener = ((LinkAnnotation.Clickable) linkAnnotation).getLinkInteractionListener()) != null) {
            linkInteractionListener.onClick(linkAnnotation);
        }
        return Unit.INSTANCE;
    }
}
