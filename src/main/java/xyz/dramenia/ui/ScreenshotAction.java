/*
 * Three-constant enum of screenshot actions; CampaignDialogFactory takes one to build a
 * ScreenshotMessagesDialog.
 */
package xyz.dramenia.ui;

public enum ScreenshotAction {
   DELETE_SCREENSHOT,
   DELETE_FROM_GALLERY,
   MAX_SCREENSHOT_NUMBER;
}
