/*
 * Defers a sid-bound request until the account has an authorized user with a session id, then
 * hands that sid to _preformTask. When the account is not ready, tryToRun registers the task in
 * the static pendingTasks list and with the auth observer, whose sid-complete and login callbacks
 * call tryToRun again. Logout or a failed login unsubscribes the task and reports through the
 * wrapped error handler. subscribe and unsubscribe work as a pair: a task is held in the list and
 * the observer at most once, and it is released before it runs.
 */
package ru.calvovel.android.network.models;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.core.network.handlers.task.UserTaskErrorHandler;

import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.di.account.AccountProvider;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.observers.account.SidCompleteCallback;
import ru.calvovel.android.core.observers.account.UserAuthCallback;
import ru.calvovel.android.core.observers.account.UserAuthObserver;
import ru.calvovel.android.network.catalit.LTCatalitClient;

/**
 * Base class to create task to perform some request with user sid
 */
public abstract class UserTask implements UserAuthCallback, SidCompleteCallback {

    /** List of pended tasks */
    public static List<UserTask> pendingTasks = new ArrayList<>();

    /**
     * error handler wrapping the one passed by the caller
     */
    public LTCatalitClient.ErrorHandler errorHandler;
    /**
     * currently bound userId
     */
    public long boundUserId = Long.MAX_VALUE;

    public UserAuthObserver userAuthObserver;

    /**
     * Wraps the caller's handler in UserTaskErrorHandler together with this task, and every error
     * path here reports through that wrapper.
     */
    public UserTask(LTCatalitClient.ErrorHandler errorHandler){
        this.errorHandler = new UserTaskErrorHandler(this, errorHandler);
        userAuthObserver = CoreDependencyStorage.INSTANCE.getCoreDependency().getUserAuthObserver();
    }

    public final void unsubscribe() {
        pendingTasks.remove(this);
        userAuthObserver.removeSidCompleteCallback(this);
        userAuthObserver.removeUserAuthCallback(this);
    }

    public final void subscribe() {
        // The contains check stops a task from being registered twice with the observer when
        // tryToRun is reached repeatedly.
        if(!pendingTasks.contains(this)) {
            pendingTasks.add(this);
            userAuthObserver.addSidCompleteCallback(this);
            userAuthObserver.addUserAuthCallback(this);
        }
    }

    /**
     * perform real work after sid bound
     * @param sid a bound session id
     * @param errorHandler error handler
     */
    public abstract void _preformTask(@NonNull String sid, LTCatalitClient.ErrorHandler errorHandler);

    @Override
    public void onSidActualizeCompleted(boolean updated) {
        tryToRun();
    }

    @Override
    public void onUserLoggedIn() {
        tryToRun();
    }

    @Override
    public void onUserLoggedOut() {
        // The task is dropped before reporting, so later auth events no longer retry it.
        unsubscribe();
        if (errorHandler != null) {
            errorHandler.handleError(200003, null);
        }
    }

    @Override
    public void onUserLoginFailed(@NotNull String login, @NotNull String verifier, int errorCode, @NotNull String message) {
        unsubscribe();
        if (errorHandler != null) {
            errorHandler.handleError(errorCode, message);
        }
    }

    /**
     * runs the task when a user with a sid is available, otherwise waits for auth callbacks
     */
    public void tryToRun() {
        AccountProvider accountProvider = CoreDependencyStorage.INSTANCE.getCoreDependency().getAccountProvider();
        User user = accountProvider.getUser();

        // When not authorized, it starts a relogin or automatic user creation and waits;
        // onUserLoggedIn or a completed sid update will retry.
        if (!accountProvider.isAuthorized()) {
            accountProvider.reloginOrCreateAutoUserIfNeeded();
            subscribe();
            return;
        }

        if (accountProvider.isActualizeSidInprogress()) {
            subscribe();
            return;
        }

        if (user.getSid() == null) {
            subscribe();
            return;
        }

        // Unsubscribing first stops the observer from calling tryToRun again for this task. The
        // task runs only if no user was bound, shown by Long.MAX_VALUE, or the current user id
        // equals the bound one; otherwise it is dropped without any report.
        unsubscribe();
        boolean sameUser = user.getUserId() == this.boundUserId;
        if (Long.MAX_VALUE == boundUserId || sameUser) {
            _preformTask(user.getSid(), errorHandler);
        }
    }
}
