/*
 * Queues dialogs and shows them one at a time as an app-wide singleton, and turns offer changes
 * from LTOffersManager into dialogs. A dialog stays at the head of the queue while it is shown.
 * onDialogOpen and onDialogClose track that state, and a close removes the head and tries the next
 * dialog. Showing waits while the manager is locked or while a dialog is already shown.
 */
package ru.calvovel.android.network.catalit;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.PriorityQueue;
import java.util.Queue;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.models.FourBookOffer;
import ru.calvovel.android.models.SecondBookDiscountOffer;
import ru.calvovel.android.splash.SplashActivity;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.ui.dialogs.ChooseContentLanguageDialog;
import ru.calvovel.android.ui.dialogs.DialogResultManager;
import ru.calvovel.android.ui.dialogs.FourBookDialog;
import ru.calvovel.android.ui.dialogs.SecondBookDiscountDialog;
import ru.calvovel.android.ui.dialogs.user.BaseAuthFlowDialog;
import ru.calvovel.android.utils.DelegatesHolder;
import ru.calvovel.android.core.preferences.LTPreferences;

import timber.log.Timber;

public class LTDialogManager implements DialogResultManager, LTOffersManager.FourBookOfferDelegate, LTOffersManager.SecondBookDiscountOfferDelegate {

    private static final LTDialogManager sInstance = new LTDialogManager();

    private boolean mFirstStart = false;

    public boolean isFirstStart() {
        return mFirstStart;
    }

    public void setFirstStart(boolean aFirstStart) {
        this.mFirstStart = aFirstStart;
    }

    private boolean mIsShown;
    private boolean mLocked;

    private DelegatesHolder<Delegate> mDelegates = new DelegatesHolder<>();

    public static LTDialogManager getInstance() {
        return sInstance;
    }

    private boolean mNextDialog = false;

    /**
     * A PriorityQueue with no comparator, so dialogs follow their own natural ordering and the
     * head is the one that ordering ranks first.
     */
    private Queue<BaseDialogFragment> mQueue;

    private LTDialogManager() {
        // Runs when the class loads, so the instance is registered for offer callbacks before any
        // caller uses it.
        LTOffersManager.getInstance().addDelegate(this);
        mQueue = new PriorityQueue<>();
    }

    /**
     * A dialog whose exact class is already queued is dropped, and nothing is retried in that
     * case.
     */
    public void showDialog(BaseDialogFragment dialog) {
        boolean notInqueue = true;
        Iterator itr = mQueue.iterator();
        while (itr.hasNext()) {
            BaseDialogFragment dialog1 = (BaseDialogFragment) itr.next();
            if (dialog1.getClass() == dialog.getClass()) {
                Timber.d("Dialog - " + dialog + " exsists in queue - " + mQueue.toString());
                notInqueue = false;
            }
        }
        if (notInqueue) {
            mQueue.offer(dialog);
            Timber.d("Dialog - " + dialog + " added to queue - " + mQueue.toString());
            tryToShow();
        }
    }

    /**
     * Needs a dialog in the queue. The head is dismissed, re-queued at WEIGHT_HIGH, and the new
     * dialog is added. mNextDialog stops the dismissed head's close from removing it, and the flag
     * is cleared only when tryToShow next gets past its splash check.
     */
    public void showNextDialog(BaseDialogFragment dialog) {
        mNextDialog = true;
        closeCurrentDialog();
        mIsShown = false;
        BaseDialogFragment mCurrentFrgmnt = mQueue.poll();
        mCurrentFrgmnt.setPriority(WEIGHT_HIGH);
        mQueue.offer(mCurrentFrgmnt);
        showDialog(dialog);
    }

    public void tryToShowDelayedDialog() {
        tryToShow();
    }

    private void tryToShow() {
        if (!mIsShown && !mLocked && mQueue.size() > 0) {
            Timber.d("Try to show queue - " + mQueue.toString());
            Activity activity = LitresApp.getInstance().getCurrentActivity();
            // Only the content language dialog may be shown over the splash screen
            if (activity instanceof SplashActivity && !(mQueue.peek() instanceof ChooseContentLanguageDialog)) {
                return;
            }
            // The head being shown is raised to WEIGHT_CURRENT_DIALOG, 40, the largest weight
            // defined here.
            mQueue.peek().setPriority(WEIGHT_CURRENT_DIALOG);
            mQueue.peek().show();
        }
        mNextDialog = false;
    }

    /**
     * Adds the dialog without the class check and without trying to show it;
     * tryToShowDelayedDialog or a later show picks it up.
     */
    public void addDialogToQueue(BaseDialogFragment dialog) {
        mQueue.add(dialog);
    }

    private void setDialogState(boolean state) {
        mIsShown = state;

        // Assumes the head is the dialog that just closed, so it is removed before the next one is
        // tried.
        if (!mIsShown && mQueue.size() > 0 && !mNextDialog) {
            Timber.d("Dialog state false, queue - " + mQueue.toString());
            mQueue.remove();
            tryToShow();
        }
    }

    public void closeCurrentDialog() {
        if (mIsShown && mQueue.size() > 0)
            mQueue.peek().dismissAllowingStateLoss();
    }

    /**
     * Locking stops new dialogs from showing but leaves a shown one open; unlocking retries at
     * once.
     */
    public void setBlockDialogManager(boolean state) {
        mLocked = state;
        if (!mLocked) {
            tryToShow();
        }
    }

    /**
     * A shown dialog is not dismissed, and mIsShown keeps its value.
     */
    public void clearDialogQueue() {
        if (mQueue.size() > 0) {
            mQueue.clear();
        }
    }

    public BaseDialogFragment getCurrentDialog() {
        return mQueue.peek();
    }

    @Override
    public void showFail(int errorMessage) {
        // Forwarded only to a shown head that implements the commons DialogResultManager, which is
        // a different interface from the one this class implements.
        if (mIsShown && !mLocked) {
            if(mQueue.size()>0 && mQueue.peek() instanceof ru.calvovel.android.commons.baseui.dialogs.DialogResultManager)
                ((ru.calvovel.android.commons.baseui.dialogs.DialogResultManager) mQueue.peek()).showFail(errorMessage);
        }
    }

    @Override
    public void showSuccess() {
        if (mIsShown && !mLocked) {
            if(mQueue.size()>0 && mQueue.peek() instanceof ru.calvovel.android.commons.baseui.dialogs.DialogResultManager)
                ((ru.calvovel.android.commons.baseui.dialogs.DialogResultManager) mQueue.peek()).showSuccess();
        }
    }

    public void onDialogClose() {
        setDialogState(false);
    }

    public void onDialogOpen() {
        setDialogState(true);
    }

    @Override
    public void clearOffers() {

    }

    @Override
    public void refreshComplete() {
    }

    @Override
    public void fourBookOfferChange(FourBookOffer offer) {
        // Skipped for a null offer or when the preference flag equals 1. Otherwise the offer is
        // copied into the core model, with its arts in a new list.
        if (offer == null ||
                LTPreferences.getInstance().getInt("FirstPurchaseDiscountHelper.SECOND_BOOK_FREE_ACTIVE", 0) == 1) return;
        BaseDialogFragment dialog = FourBookDialog.newBuilder().setValidFourBookOffer(
                new ru.calvovel.android.core.models.FourBookOffer(offer.getId(), new ArrayList<>(offer.getArts()),
                        offer.getValidTillMillis(), offer.getPresentPrice(), offer.hasPresent())).build();
        showDialog(dialog);
    }

    @Override
    public void secondBookDiscountOfferChange(SecondBookDiscountOffer secondBookOfferValid) {
        // While a SecondBookDiscountDialog is queued, a new one is dropped by the class check in
        // showDialog.
        BaseDialogFragment dialog = SecondBookDiscountDialog.newBuilder().setOfferId(secondBookOfferValid.getId()).build();
        showDialog(dialog);
    }

    public interface Delegate {
    }

    public void addDelegate(Delegate delegate) {
        mDelegates.add(delegate);
    }

    /**
     * Only for BaseAuthFlowDialog
     */
    public void tryToSaveAuthDialog(Bundle outState) {
        // outState is left untouched unless the head is an auth flow dialog, whose state is stored
        // under the key dialog.
        if (mQueue.size() > 0 &&
                mQueue.peek() instanceof BaseAuthFlowDialog) {
            outState.putBundle("dialog", ((BaseAuthFlowDialog) mQueue.peek()).getCurrentState());
        }
    }

    public static final int WEIGHT_VERY_HIGH = 35;
    public static final int WEIGHT_CURRENT_DIALOG = 40;
    public static final int WEIGHT_HIGH = 30;
    public static final int WEIGHT_NORMAL = 25;
    public static final int WEIGHT_LOW = 20;
}
