/*
 * Follows or unfollows a public user for the signed-in account and tells registered listeners how
 * it went. tryToSubscribeOnUser is the entry point. When the account's privacy value does not
 * allow following, it first shows a consent dialog. If the user agrees, it asks LTAccountManager
 * to make the profile public and only then calls subscribeOnUser. subscribeOnUser picks follow or
 * unfollow from the user's current state, sends it through LTCatalitClient and, on success,
 * updates the stored follow count. Results go out through the shared delegate holder, but only to
 * delegates that implement PublicUserSubscriptionDelegate.
 */
package ru.calvovel.android.network.catalit;

import android.content.Context;

import com.j256.ormlite.stmt.UpdateBuilder;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.db.DatabaseHelper;
import ru.calvovel.android.models.PublicUser;
import ru.calvovel.android.models.User;
import ru.calvovel.android.ui.dialogs.LTDialog;
import ru.calvovel.android.utils.DelegatesHolder;
import ru.calvovel.android.utils.analytics.AnalyticsHelper;

import timber.log.Timber;

public class LTPublicUserSubscriber {
    /**
     * Action strings sent to the server; subscribeOnUser picks one from the user's current follow
     * state.
     */
    private static final String ACTION_SUBSCRIBE = "subscribe";
    private static final String ACTION_UN_SUBSCRIBE = "unsubscribe";
    private DelegatesHolder<Delegate> mDelegates = new DelegatesHolder<>();
    /**
     * Set only by tryToSubscribeOnUser, then read for analytics, including inside later dialog and
     * network callbacks.
     */
    private Context mContext;

    private static LTPublicUserSubscriber sInstance;

    /**
     * Lazily creates the single shared instance on the first call.
     */
    public static LTPublicUserSubscriber getInstance() {
        if (sInstance == null) {
            sInstance = new LTPublicUserSubscriber();
        }
        return sInstance;
    }

    public void tryToSubscribeOnUser(String defaultUserPrivacy, final PublicUser user, final Context context) {
        mContext = context;

        // A null value, "default" or "closed" goes through the consent dialog; any other value
        // follows the user straight away.
        if (defaultUserPrivacy != null && !defaultUserPrivacy.equals("default") && !defaultUserPrivacy.equals("closed")) {
            subscribeOnUser(user);
        } else {
            AnalyticsHelper.getInstance(mContext).trackFollowAlertDialog();
            LTDialog.showWithOkCancel(LitresApp.getInstance().getString(R.string.public_profile_dialog_title), null,
                    LitresApp.getInstance().getString(R.string.public_profile_dialog_agree),
                    LitresApp.getInstance().getString(R.string.public_profile_dialog_decline),
                (dialogInterface, i) -> {
                    AnalyticsHelper.getInstance(mContext).trackFollowAlertDialogAction("Ok");
                    // The follow request is sent only after the privacy update succeeds; a failed
                    // update reports profile_privacy_change_error instead.
                    LTAccountManager.getInstance().updateUserPublicity(new LTAccountManager.UpdateUserListener() {
                        @Override
                        public void updateSuccess() {
                            Timber.d("User privacy changed");
                            subscribeOnUser(user);
                            LTAccountManager.getInstance().refreshUserInfo();
                        }
    
                        @Override
                        public void updateFailure(int errorCode, String errorMessage) {
                            Timber.d("User privacy change failed");
                            notifyUserSubscriptionFail(user.getUserId(), R.string.profile_privacy_change_error);
                        }
                    });
                }, dialogInterface -> {
                    AnalyticsHelper.getInstance(mContext).trackFollowAlertDialogAction("Cancel");
                    Timber.d("Privacy sharing declined");
                    // Declining reports a failure with the cancel message, and no privacy or
                    // follow request is sent.
                    notifyUserSubscriptionFail(user.getUserId(), R.string.profile_privacy_change_cancel);
                });
        }
    }

    final void subscribeOnUser(final PublicUser user) {
        final String action;
        // The action is the inverse of the current state: a followed user gets unsubscribe, an
        // unfollowed one gets subscribe.
        if (user.isFollowedByCurrentUser()) {
            AnalyticsHelper.getInstance(mContext).trackUserSubscribtion("Unfollow");
            action = ACTION_UN_SUBSCRIBE;
        } else {
            AnalyticsHelper.getInstance(mContext).trackUserSubscribtion("Follow");
            action = ACTION_SUBSCRIBE;
        }

        LTCatalitClient.getInstance().subscribeOnUser(user.getUserId(), action, reviewLikeState -> {
            User currentUser = LTAccountManager.getInstance().getUser();
            int follows = currentUser.getUserFollow();

            UpdateBuilder<User, Long> updateBuilder = DatabaseHelper.getInstance().getUsersDao().updateBuilder();
            try {
                // The PublicUser object is not changed here, so isFollowedByCurrentUser still
                // gives the state from before the request. If the user was followed, a count of 5
                // is written as 4; otherwise 5 becomes 6. The in-memory user is updated only after
                // the database write succeeds. If the write throws, the in-memory count stays
                // unchanged, but delegates are still notified below.
                updateBuilder.updateColumnValue("i_follow_cnt", user.isFollowedByCurrentUser() ? --follows : ++follows);
                updateBuilder.update();
                currentUser.setUserFollow(follows);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The same pre-request state chooses the notification: unsubscribe for a previously
            // followed user, subscribe otherwise.
            if (user.isFollowedByCurrentUser()) {
                notifyUserUnSubscribe(user.getUserId());
            } else {
                notifyUserSubscribe(user.getUserId());
            }
        }, (errorCode, errorMessage) ->
            notifyUserSubscriptionFail(user.getUserId(), R.string.error_unknown));
    }

    private void notifyUserUnSubscribe(final String userId) {
        mDelegates.removeNulled();
        // Only delegates implementing PublicUserSubscriptionDelegate receive the call; plain
        // Delegate instances are skipped.
        mDelegates.forAllDo(delegate -> {
            if (delegate instanceof PublicUserSubscriptionDelegate) {
                ((PublicUserSubscriptionDelegate) delegate).unSubscribeOnUser(userId);
            }
        });
    }

    private void notifyUserSubscribe(final String userId) {
        mDelegates.removeNulled();
        mDelegates.forAllDo(delegate -> {
            if (delegate instanceof PublicUserSubscriptionDelegate) {
                ((PublicUserSubscriptionDelegate) delegate).subscribeOnUser(userId);
            }
        });
    }

    final void notifyUserSubscriptionFail(final String userId, int messageResourceId) {
        mDelegates.removeNulled();
        mDelegates.forAllDo(delegate -> {
            if (delegate instanceof PublicUserSubscriptionDelegate) {
                ((PublicUserSubscriptionDelegate) delegate).subscribeFail(userId, messageResourceId);
            }
        });
    }

    public void addDelegate(Delegate delegate) {
        mDelegates.add(delegate);
    }

    public void removeDelegate(Delegate delegate) {
        mDelegates.remove(delegate);
    }

    /**
     * Marker type with no methods; what a listener receives depends on the subinterface it
     * implements.
     */
    public interface Delegate {

    }

    public interface PublicUserSubscriptionDelegate extends Delegate {
        void subscribeOnUser(String userId);
        void unSubscribeOnUser(String userId);
        void subscribeFail(String userId, int messageResourceId);
    }
}
