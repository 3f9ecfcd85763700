/*
 * Names the content scopes a subscription can cover, text, audio or any, as source-retained String
 * constants.
 */
package ru.calvovel.android.core.subscription;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Типы подписок
 */
@Retention(RetentionPolicy.SOURCE)
public @interface OperatorSubscriptionSourceType {
    String TEXT_SUBSCRIPTION = "text";
    String AUDIO_SUBSCRIPTION = "audio";
    String ANY_SUBSCRIPTION = "any";
}
