package ru.calvovel.android.dialogmanager.di

/**
 * Provides dependencies for the dialog manager.
 */
interface DialogManagerDependencyProvider {
    /**
     * Checks if there is a dialog waiting for redirect from app.
     *
     * @return True if there is a dialog in pending state.
     */
    fun hasRedirect(): Boolean

    /**
     * Checks if the user has agreed to the GDPR (General Data Protection Regulation).
     */
    fun isAgreeWithGdpr(): Boolean
}
