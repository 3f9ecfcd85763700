package ru.calvovel.catalit.libhelpers;

/**
 * Interface for additional actions.
 */
public interface AdditionalActionsInterface {
    /**
     * Opens a screen that loads the given captcha URL.
     */
    void runCaptchaTestActivity(String url);
}
