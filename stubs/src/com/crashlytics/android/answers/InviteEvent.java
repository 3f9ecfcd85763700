// Stand-in for the Crashlytics Answers library (not served): events are written to the crash reporter's log (see stubs/README.md).
package com.crashlytics.android.answers;

public class InviteEvent extends AnswersEvent<InviteEvent> {

    @Override
    String getEventType() {
        return "invite";
    }

    public InviteEvent putMethod(String value) {
        attributes.put("method", value);
        return this;
    }
}
