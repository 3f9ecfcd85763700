/*
 * Process-wide holder for one pending destination after login. Callers set it, check it with
 * hasRedirect, read it and then clear it, and a second set overwrites the first.
 */
package ru.calvovel.android.utils;

public class RedirectAfterLoginHelper {
    public static RedirectAfterLoginHelper sInstance = new RedirectAfterLoginHelper();
    /**
     * null means no redirect is pending.
     */
    public RedirectType redirectType;

    public static RedirectAfterLoginHelper getInstance() {

        return sInstance;
    }

    public void setRedirectType(RedirectType redirectType) {
        this.redirectType = redirectType;
    }

    public RedirectType getRedirectType() {
        return redirectType;
    }

    public boolean hasRedirect() {
        return redirectType != null;
    }

    public void clearRedirect() {
        redirectType = null;
    }

    public enum RedirectType {
        REDIRECT_TO_PROFILE,
        REDIRECT_TO_INTERESTING,
        REDIRECT_TO_UNIVERSITY
    }
}
