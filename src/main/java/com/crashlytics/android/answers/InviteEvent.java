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
