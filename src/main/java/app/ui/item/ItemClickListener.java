/*
 * Routes a click to one of three actions by kind, casting the untyped target to a banned-comment
 * holder, a subsequence holder or a profile edit fragment; the clicked View is ignored. The
 * holders' onAction, sequence and listener fields are read directly when the click happens, so the
 * values used are the ones bound most recently.
 */
package app.ui.item;

import android.view.View;

import ru.calvovel.android.bookcard.presentation.reviews.items.bannedcomment.BannedCommentViewHolder;
import ru.calvovel.android.bookcard.presentation.reviews.list.ReviewAction;
import ru.calvovel.android.core.models.Sequence;
import ru.calvovel.android.profile.presentation.ProfileEditInfoFragment;
import ru.calvovel.android.ui.fragments.booksequencelist.subsequence.SubsequenceViewHolder;

public final class ItemClickListener implements View.OnClickListener {
    private final int kind;
    private final Object target;

    public ItemClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View p0) {
        switch (kind) {
            case 0:
                BannedCommentViewHolder viewHolder = (BannedCommentViewHolder) target;
                viewHolder.onAction.invoke(ReviewAction.ShowBannedInfo.INSTANCE);
                break;
            case 1:
                SubsequenceViewHolder holder = (SubsequenceViewHolder) target;
                Sequence sequence = holder.sequence;
                // A holder with no bound sequence ignores the click instead of passing null to the
                // listener.
                if (sequence != null) {
                    holder.listener.onSubsequenceItemClick(sequence);
                }
                break;
            // Any kind other than 0 or 1 navigates back from the ProfileEditInfoFragment.
            default:
                ProfileEditInfoFragment fragment = (ProfileEditInfoFragment) target;
                fragment.navigationBack();
                break;
        }
    }
}
