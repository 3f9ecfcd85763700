/*
 * One listener class serves several click handlers: the constructor stores a target object and an
 * integer selector, and onClick casts the target to the type that selector implies and forwards
 * the click. Selector 0 toggles a filter chip, 1 to 4 forward to a profile fragment, the reader
 * activity, a block-reviews dialog and a rate-app dialog, and any other value dismisses a
 * synced-book fragment. Only the caller keeps selector and target type paired; a mismatch throws
 * ClassCastException when clicked.
 */
package app.click.actions;

import android.view.View;

import ru.calvovel.android.account.socnet.SocNet;
import ru.calvovel.android.book.sync.position.presentation.fragment.LoadSyncedBookFragment;
import ru.calvovel.android.filters.presentation.adapters.FilterActionType;
import ru.calvovel.android.filters.presentation.adapters.filterschip.FilterChipAdapterItem;
import ru.calvovel.android.filters.presentation.adapters.filterschip.FilterChipViewHolder;
import ru.calvovel.android.profile.presentation.ProfileEditInfoFragment;
import ru.calvovel.android.rateapp.ui.RateAppDialog;
import ru.calvovel.android.reader.ui.ReaderViewActivity;
import ru.calvovel.android.user.block.ui.BlockUserReviewsDialog;
import ru.calvovel.android.user.block.ui.BlockUserReviewsViewModel;

public final class FilterAndDialogClickListener implements View.OnClickListener {
    public final Object value;
    public final int type;

    public FilterAndDialogClickListener(Object obj, int i) {
        this.type = i;
        this.value = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                FilterChipViewHolder filterChipViewHolder = (FilterChipViewHolder) this.value;
                FilterChipAdapterItem itemToDraw = filterChipViewHolder.item;
                if (itemToDraw != null) {
                    // The chip is restyled for the negated selection before the listener is told,
                    // so it shows its new state at once; a holder with no bound item ignores the
                    // click.
                    filterChipViewHolder.applySelectionStyle(!itemToDraw.isSelected());
                    filterChipViewHolder.listener.onFilterClick(new FilterActionType.OnFilterCLick(itemToDraw));
                    return;
                }
                return;
            case 1:
                ((ProfileEditInfoFragment) this.value).loadPicFromSocnet(SocNet.GOOGLE_PLUS);
                return;
            case 2:
                ((ReaderViewActivity) this.value).getReaderPresenter().onReferenceClicked(true);
                return;
            case 3:
                ((BlockUserReviewsViewModel) ((BlockUserReviewsDialog) this.value).viewModelDelegate.getValue()).blockUser();
                return;
            case 4:
                ((RateAppDialog) this.value).getPresenter().onRemindBtnClicked();
                return;
            // Every selector outside 0 to 4 lands here, so an unexpected value is treated as a
            // dismiss request.
            default:
                ((LoadSyncedBookFragment) this.value).dismiss();
                return;
        }
    }
}
