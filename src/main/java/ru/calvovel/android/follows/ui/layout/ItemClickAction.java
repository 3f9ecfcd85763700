/*
 * Routes a click either to the person or to the content click callback, using the stored mode
 * flag, and then runs a completion callback.
 */
package ru.calvovel.android.follows.ui.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.follows.ui.model.FollowContentItem;
import ru.calvovel.android.follows.ui.model.FollowPersonItem;
import ru.calvovel.android.follows.ui.screens.FollowCallbacks;

public final class ItemClickAction implements Function0 {
    public final FollowCallbacks $callbacks;
    public final FollowContentItem.ContentData $content;
    public final boolean $isPerson;
    public final Function0 $onComplete;
    public final FollowPersonItem.PersonData $person;

    /**
     * Only one of person and content is read, depending on isPerson; the other may be null.
     */
    public ItemClickAction(boolean z, FollowPersonItem.PersonData personData, FollowContentItem.ContentData contentData, Function0 function0, FollowCallbacks followCallbacks) {
        this.$isPerson = z;
        this.$person = personData;
        this.$content = contentData;
        this.$onComplete = function0;
        this.$callbacks = followCallbacks;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // In person mode only the person is checked, and in content mode only the content; a null
        // value for the chosen kind skips its callback.
        if (this.$isPerson) {
            FollowPersonItem.PersonData personData = this.$person;
            if (personData != null) {
                // The id is boxed to a Long before being passed to the callback.
                this.$callbacks.getOnPersonClicked().invoke(Long.valueOf(personData.getId()));
            }
        } else {
            FollowContentItem.ContentData contentData = this.$content;
            if (contentData != null) {
                this.$callbacks.getOnContentClicked().invoke(Long.valueOf(contentData.getId()));
            }
        }
        // This runs after any click callback and also when the chosen data was null, so completion
        // happens on every invoke.
        this.$onComplete.invoke();
        return Unit.INSTANCE;
    }
}
