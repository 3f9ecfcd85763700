// Stand-in for the Crashlytics Answers library (not served): events are written to the crash reporter's log (see stubs/README.md).
package com.crashlytics.android.answers;

public class CustomEvent extends AnswersEvent<CustomEvent> {
    private final String name;

    public CustomEvent(String name) {
        this.name = name;
    }

    @Override
    String getEventType() {
        return name;
    }
}
