/*
 * Runs one of five UI actions on a target object; the action code picks both the step and the type
 * the target is cast to, and a target of the wrong type throws ClassCastException. Codes 0 to 3
 * act on a profile fragment, a reader selection holder, a promo slider view model and an editors'
 * choice list. Any other code treats the target as a Context and starts a background profile
 * write.
 */
package profile.tasks;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import reader.selection.color.ReaderSelectionHolder;

import ru.calvovel.android.profile.presentation.profileold.ProfileOldFragment;
import ru.calvovel.android.shared.homepage.ui.holders.promoblock.PromoBlockArtSliderViewHolder;
import ru.calvovel.android.shared.homepage.ui.holders.promoblock.PromoBlockArtSliderViewHolderViewModel;
import ru.calvovel.android.shared.homepage.ui.list.base.BlockWithArtListViewModel;
import ru.calvovel.android.ui.fragments.editorschoice.EditorsChoiceBookListFragment;

public final class ProfileActionRunnable implements Runnable {

    public final int action;
    public final Object target;

    public ProfileActionRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                ProfileOldFragment profileOldFragment = (ProfileOldFragment) target;
                profileOldFragment.updateUserInfo();
                // The options menu is rebuilt only while the fragment is attached to an activity.
                if (profileOldFragment.getActivity() != null) {
                    profileOldFragment.getActivity().invalidateOptionsMenu();
                    return;
                }
                return;
            case 1:
                ((ReaderSelectionHolder) target).refresh(true);
                return;
            case 2:
                BlockWithArtListViewModel blockWithArtListViewModel = (PromoBlockArtSliderViewHolderViewModel) target;
                int $stable = PromoBlockArtSliderViewHolder.$stable;
                blockWithArtListViewModel.onRecyclerItemsRender();
                return;
            default:
                // Code 3 scrolls the list to the top, while any code above 3 or below 0 takes the
                // Context branch.
                if (action != 3) {
                    Context context = (Context) target;
                    // The pool has no core thread and a zero keep-alive, so its one worker ends
                    // once idle. Code 2 sends ProfileBackgroundRunnable to its default branch,
                    // which calls ProfileInstaller.writeProfile.
                    new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new ProfileBackgroundRunnable(context, 2));
                    return;
                }
                ((EditorsChoiceBookListFragment) target).scrollToTop();
                return;
        }
    }
}
