/*
 * Supplies the trailing content of the reply text field: when showSendButton is true it shows an
 * icon button that fires the page callbacks' send-reply action, otherwise it composes nothing.
 * Both values are fixed at construction, so a change in either needs a new instance.
 */
package ru.calvovel.android.reviews.ui.compose.reply;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WriteReplySendButtonLambda implements Function2 {
    public final WriteReplyForCommentCallbacks callbacks;
    public final boolean showSendButton;

    public WriteReplySendButtonLambda(boolean showSendButton, WriteReplyForCommentCallbacks callbacks) {
        this.callbacks = callbacks;
        this.showSendButton = showSendButton;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        WriteReplyForCommentCallbacks callbacks = this.callbacks;
        boolean showSendButton = this.showSendButton;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Same skip test as the other bodies: flags whose low two bits equal 2 let the composer
        // skip to the group end.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1139815699, intValue, -1, "ru.calvovel.android.reviews.ui.compose.reply.WriteReplyTextField.<anonymous> (WriteReplyForCommentLayout.kt:126)");
            }
            if (showSendButton) {
                // Each branch opens a replace group with its own key, so switching showSendButton
                // replaces the button group rather than reusing it; the else branch keeps an empty
                // group for the same reason.
                composer.startReplaceGroup(238101419);
                Function0 onSendReplyClick = callbacks.getPageCallbacks().getOnSendReplyClick();
                IconButtonKt.IconButton(onSendReplyClick, null, false, null, null, null, ComposableSingletons$WriteReplyForCommentLayoutKt.INSTANCE.getLambda$_1909784308$shared_reviews_release(), composer, 1572864, 62);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(238443535);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
