package com.crashlytics.android.answers;

public class AddToCartEvent extends AnswersEvent<AddToCartEvent> {

    @Override
    String getEventType() {
        return "addToCart";
    }
}
