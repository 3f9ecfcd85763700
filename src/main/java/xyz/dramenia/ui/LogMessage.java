/*
 * Catalogue of log message templates, each a fixed string with zero or more %s placeholders in
 * java.util.Formatter style. Callers pick a constant and fill its placeholders in order; the count
 * differs per constant, from none in READY to three in CAMPAIGN_RESULT, CAMPAIGN_TERMINATED,
 * CAMPAIGN_GLOBAL_DELAY and CAMPAIGN_START_COUNT.
 */
package xyz.dramenia.ui;

import org.jetbrains.annotations.NotNull;

public enum LogMessage {
   INIT_SDK("Initializing %s ver %s"),
   USE_SERVER("Use server: %s"),
   USE_CREDENTIALS("Use credentials: %s"),
   USE_LANGUAGE("Use language: %s"),
   READY("Ready"),
   DEVICE_BLOCKED_BY_FEATURE_TOGGLE("Device blocked by feature toggle"),
   DEVICE_FEATURE_TOGGLE_CHECK_SUCCESSFULLY("Device feature toggle checking successfully"),
   DEVICE_FEATURE_TOGGLE_CHECK_FAILURE("Device feature toggle checking failure, use default policy"),
   CAMPAIGNS_SYNC("Sync campaigns count = %s"),
   CAMPAIGN_RESULT("Campaign id:%s, priority:%s, name:%s"),
   CAMPAIGN_STARTING("Attempt starting: %s"),
   CAMPAIGN_ATTRIBUTES("Using attributes: %s"),
   CAMPAIGN_STARTED("Started: %s"),
   CAMPAIGN_FINISH("Finished: %s"),
   CAMPAIGN_TERMINATED("Terminated %s:, terminatedPage: %s, totalPages: %s"),
   CAMPAIGN_NOT_FOUND("Not found: %s"),
   CAMPAIGN_CANDIDATE_NOT_SELECTED("Candidate not selected"),
   CAMPAIGN_CANDIDATE_SELECTED("Candidate selected: campaignId = %s"),
   CAMPAIGN_FOUND_CANDIDATES("Found: %s candidates"),
   /**
    * For example, filling this with "A", 60 and 15 through String.format yields "Can't start: A,
    * global delay = 60, current = 15".
    */
   CAMPAIGN_GLOBAL_DELAY("Can't start: %s, global delay = %s, current = %s"),
   CAMPAIGN_START_COUNT("Can't start: %s, skip counts = %s, left counts = %s"),
   CAMPAIGN_IS_STARTED("Can't start: %s, other campaign is started"),
   CAMPAIGN_START_WITH_DELAY("Delayed start: %s, after %s seconds"),
   CAMPAIGN_ALREADY_START("Can't start: %s, already started"),
   CAMPAIGN_START_ATTRIBUTES_NOT_VALID("Can't start: %s, attributes not valid"),
   CAMPAIGN_START_BAD_ATTRIBUTES_INFO("Can't start: %s, attributes is: %s "),
   EVENT_START("Send START: %s"),
   EVENT_DONE("Send RESULTS: %s"),
   EVENT_SCREENSHOT("Send SCREENSHOT: %s"),
   EVENT_FIELDS("Event fields(%s): %s"),
   RETRY_TIME("Retry send after : %s sec"),
   EXCEPTION("Exception: %s"),
   RETRY_COUNT("Retry count: %s"),
   DEQUEUE_ON_ERROR("Dequeue onError"),
   LAUNCHED_WRONG_PROCESS("Launched in the wrong process: %s"),
   /**
    * The escaped quotes put literal double quotes around the inserted id.
    */
   APP_ID_IS_WRONG("AppId is wrong: \"%s\". Please set its correct value"),
   ACTIVITY_IS_NOT_PRESENT("Can't start: Activity not present");

   /**
    * If filled with String.format, passing fewer arguments than %s markers throws
    * MissingFormatArgumentException, while extra arguments are ignored.
    */
   @NotNull
   public final String template;

   private LogMessage(String template) {
      this.template = template;
   }

   @NotNull
   public final String getTemplate() {
      return this.template;
   }
}
