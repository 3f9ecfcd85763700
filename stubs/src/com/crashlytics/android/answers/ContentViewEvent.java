// Stand-in for the Crashlytics Answers library (not served): events are written to the crash reporter's log (see stubs/README.md).
package com.crashlytics.android.answers;

public class ContentViewEvent extends AnswersEvent<ContentViewEvent> {

    @Override
    String getEventType() {
        return "contentView";
    }

    public ContentViewEvent putContentType(String value) {
        attributes.put("contentType", value);
        return this;
    }
    public ContentViewEvent putContentName(String value) {
        attributes.put("contentName", value);
        return this;
    }
    public ContentViewEvent putContentId(String value) {
        attributes.put("contentId", value);
        return this;
    }
}
