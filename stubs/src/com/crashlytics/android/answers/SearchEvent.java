// Stand-in for the Crashlytics Answers library (not served): events are written to the crash reporter's log (see stubs/README.md).
package com.crashlytics.android.answers;

public class SearchEvent extends AnswersEvent<SearchEvent> {

    @Override
    String getEventType() {
        return "search";
    }

}
