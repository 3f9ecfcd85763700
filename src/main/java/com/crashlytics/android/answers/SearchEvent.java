package com.crashlytics.android.answers;

public class SearchEvent extends AnswersEvent<SearchEvent> {

    @Override
    String getEventType() {
        return "search";
    }

}
