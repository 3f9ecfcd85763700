package ru.calvovel.android.core.di.account;

import androidx.annotation.Nullable;

import ru.calvovel.android.core.models.User;

/**
 * Null sid or user when no account is known.
 */
public interface AccountProvider {
    @Nullable
    String getSid();

    @Nullable
    User getUser();

    boolean isAutoUser();

    boolean isLibraryUser();
}
