// Stand-in for the Crashlytics Answers library (not served): events are written to the crash reporter's log (see stubs/README.md).
package com.crashlytics.android.answers;

public class LoginEvent extends AnswersEvent<LoginEvent> {

    @Override
    String getEventType() {
        return "login";
    }

    public LoginEvent putMethod(String value) {
        attributes.put("method", value);
        return this;
    }
    public LoginEvent putSuccess(boolean value) {
        attributes.put("success", value);
        return this;
    }
}
