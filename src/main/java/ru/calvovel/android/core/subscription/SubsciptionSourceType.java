/*
 * Annotation kept only in source, grouping the string values text, audio and any for the kind of
 * content a subscription covers.
 */
package ru.calvovel.android.core.subscription;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SubsciptionSourceType {
    String TEXT_SUBSCRIPTION = "text";
    String AUDIO_SUBSCRIPTION = "audio";
    String ANY_SUBSCRIPTION = "any";
}
