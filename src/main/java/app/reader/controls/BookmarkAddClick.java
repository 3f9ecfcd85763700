/*
 * Click handler for the bookmark button, run as a no-argument Kotlin function. It plays a haptic
 * pulse chosen by the captured bookmarked flag, then hands a ReaderMenuAction to the captured
 * onAction callback. The flag is fixed at construction, so each invoke reflects the bookmark state
 * at the time the instance was built.
 */
package app.reader.controls;

import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.hapticfeedback.HapticFeedbackType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.reader.readernew.contract.ReaderMenuAction;
import ru.calvovel.android.reader.readernew.ui.components.controls.ReaderBottomBarKt;

public final class BookmarkAddClick implements Function0 {
    public final boolean bookmarked;
    public final HapticFeedback hapticFeedback;
    public final Function1 onAction;

    public BookmarkAddClick(boolean bookmarked, HapticFeedback hapticFeedback, Function1 onAction) {
        this.bookmarked = bookmarked;
        this.hapticFeedback = hapticFeedback;
        this.onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ReaderMenuAction readerMenuAction;
        float f = ReaderBottomBarKt.DraftButtonHeight;
        boolean bookmarked = this.bookmarked;
        HapticFeedback hapticFeedback = this.hapticFeedback;
        // When bookmarked is set the lighter keyboard-tap feedback is used, otherwise long-press
        // feedback; both branches choose the same BookmarkAdd action.
        if (bookmarked) {
            readerMenuAction = ReaderMenuAction.BookmarkAdd;
            hapticFeedback.performHapticFeedback_CdsT49E(HapticFeedbackType.Companion.getKeyboardTap_5zf0vsI());
        } else {
            readerMenuAction = ReaderMenuAction.BookmarkAdd;
            hapticFeedback.performHapticFeedback_CdsT49E(HapticFeedbackType.Companion.getLongPress_5zf0vsI());
        }
        // Feedback has already fired by the time the action is delivered; the Unit return
        // satisfies the Function0 contract.
        this.onAction.invoke(readerMenuAction);
        return Unit.INSTANCE;
    }
}
