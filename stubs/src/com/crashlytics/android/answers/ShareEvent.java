// Stand-in for the Crashlytics Answers library (not served): events are written to the crash reporter's log (see stubs/README.md).
package com.crashlytics.android.answers;

public class ShareEvent extends AnswersEvent<ShareEvent> {

    @Override
    String getEventType() {
        return "share";
    }

    public ShareEvent putContentType(String value) {
        attributes.put("contentType", value);
        return this;
    }
    public ShareEvent putContentName(String value) {
        attributes.put("contentName", value);
        return this;
    }
    public ShareEvent putContentId(String value) {
        attributes.put("contentId", value);
        return this;
    }
}
