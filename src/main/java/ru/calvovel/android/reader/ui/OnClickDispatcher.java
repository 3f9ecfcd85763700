/*
 * Single View.OnClickListener that routes a click by the integer type given at construction,
 * casting the stored target to the class that type expects. Type 0 closes the reader's reference
 * controls and 1 reports and closes a subscription-problem screen. Type 2 runs a book list
 * adapter's click action and 3 forwards a rate-app support click. Any other value returns the sync
 * onboarding to the current source and dismisses it.
 */
package ru.calvovel.android.reader.ui;

import android.view.View;

import ru.calvovel.android.book.sync.position.presentation.fragment.TextAndAudioSyncOnboardingFragment;
import ru.calvovel.android.rateapp.ui.RateAppDialog;
import ru.calvovel.android.slider.BookListAdapter;
import ru.calvovel.android.subscription.presentation.SubscriptionHasProblemViewModel;
import ru.calvovel.android.subscription.ui.SubscriptionHasProblemFragment;

public final class OnClickDispatcher
        implements View.OnClickListener {

    public final int type;
    public final Object target;

    public OnClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The target must match its type, for example type 2 with anything but a BookListAdapter
        // throws ClassCastException at click time rather than at construction.
        switch (this.type) {
            case 0:
                ReaderViewActivity.Companion readerCompanion = ReaderViewActivity.Companion;
                ((ReaderViewActivity)this.target).getReaderPresenter().onCloseReferenceControls();
                return;
            case 1:
                SubscriptionHasProblemFragment fragment = (SubscriptionHasProblemFragment)this.target;
                SubscriptionHasProblemFragment.Companion fragmentCompanion = SubscriptionHasProblemFragment.Companion;
                SubscriptionHasProblemViewModel model = (SubscriptionHasProblemViewModel)fragment.viewModel.getValue();
                // The view model is told about the close before the fragment closes itself.
                model.closeClicked();
                fragment.closeFragment();
                return;
            case 2:
                ((BookListAdapter)this.target).onClickAction.invoke();
                return;
            case 3:
                RateAppDialog dialog = (RateAppDialog)this.target;
                RateAppDialog.Companion dialogCompanion = RateAppDialog.Companion;
                dialog.getViewModel().onWriteToSupportBtnClicked();
                break;
            default:
                TextAndAudioSyncOnboardingFragment onboardingFragment = (TextAndAudioSyncOnboardingFragment)this.target;
                TextAndAudioSyncOnboardingFragment.Companion onboardingCompanion = TextAndAudioSyncOnboardingFragment.Companion;
                onboardingFragment.getViewModel().onReturnToCurrentSourceClicked();
                onboardingFragment.dismiss();
        }

    }

}
