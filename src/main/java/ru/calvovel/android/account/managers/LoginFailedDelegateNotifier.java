package ru.calvovel.android.account.managers;

import ru.calvovel.android.core.di.account.UserAuthDelegate;
import ru.calvovel.android.core.helpers.DelegatesHolder;

/**
 * Tells one auth delegate that the login failed, with the login, the server's error code and its
 * message.
 */
public final class LoginFailedDelegateNotifier implements DelegatesHolder.Action<UserAuthDelegate> {
    private final String login;
    private final int errorCode;
    private final String errorMessage;

    public LoginFailedDelegateNotifier(String login, int errorCode, String errorMessage) {
        this.login = login;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public void call(UserAuthDelegate delegate) {
        delegate.didFailToLogin(login, errorCode, errorMessage);
    }
}
