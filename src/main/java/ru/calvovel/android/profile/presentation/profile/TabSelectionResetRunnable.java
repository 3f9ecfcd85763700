/*
 * Opens the page for the given tab id, then overwrites the saved index with -1, so openSavedPage
 * runs before the index is cleared.
 */
package ru.calvovel.android.profile.presentation.profile;

/** Opens the saved page and clears the saved index. */
public final class TabSelectionResetRunnable implements Runnable {
    public final ProfileFragment fragment;
    public final int tabId;
    public TabSelectionResetRunnable(ProfileFragment fragment, int tabId) { this.fragment = fragment; this.tabId = tabId; }
    @Override
    public void run() {
        fragment.openSavedPage(tabId);
        fragment.profileDependencyProvider.getValue().saveIndex(-1);
    }
}
