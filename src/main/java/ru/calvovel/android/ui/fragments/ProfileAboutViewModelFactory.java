/*
 * Hands ViewModelProvider the ProfileAboutViewModel from Koin for any requested class, so it is
 * only fit for that one model.
 */
package ru.calvovel.android.ui.fragments;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.koin.java.KoinJavaComponent;

public final class ProfileAboutViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public final @NonNull <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) KoinJavaComponent.get(ProfileAboutViewModel.class);
    }
}
