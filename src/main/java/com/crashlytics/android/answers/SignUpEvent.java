package com.crashlytics.android.answers;

public class SignUpEvent extends AnswersEvent<SignUpEvent> {

    @Override
    String getEventType() {
        return "signUp";
    }

}
