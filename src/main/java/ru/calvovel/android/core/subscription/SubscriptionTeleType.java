/*
 * Annotation kept only in source, grouping the int codes for subscription kinds. The codes run
 * from 0 to 22 and each value is used once, so they can be stored and compared as plain ints.
 */
package ru.calvovel.android.core.subscription;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SubscriptionTeleType {
    /**
     * Zero means no subscription, so an int field left at its default value reads as this code.
     */
    int NO_SUBSCRIPTION = 0;
    int MEGAFON_SUBSCRIPTION = 1;
    int ROSTELECOM_SUBSCRIPTION = 2;
    int MEGAFON_AUDIO_SUBSCRIPTION = 3;
    int ROSTELECOM_AUDIO_SUBSCRIPTION = 4;
    int ROSTELECOM_PREMIUM_SUBSCRIPTION = 5;
    int ROSTELECOM_HYBRID_SUBSCRIPTION = 6;
    int MEGAFON_HYBRID_SUBSCRIPTION = 7;
    int YOTA_SUBSCRIPTION = 8;
    int YOTA_AUDIO_SUBSCRIPTION = 9;
    int AONE_SUBSCRIPTION = 10;
    int KCELL_SUBSCRIPTION = 11;
    int TINKOFF_SUBSCRIPTION = 12;
    int INLAB_SUBSCRIPTION = 13;
    int LIFEBEL_SUBSCRIPTION = 14;
    int MEGAFON_PREMIUM_SUBSCRIPTION = 15;
    int AZERCELL_EBOOK_SUBSCRIPTION = 16;
    int AZERCELL_AUDIOBOOK_SUBSCRIPTION = 17;
    int BEELINE_SUBSCRIPTION = 18;
    int BEELINE_AUDIO_SUBSCRIPTION = 19;
    int BEELINE_PREMIUM_SUBSCRIPTION = 20;
    int BEELINE_HYBRID_SUBSCRIPTION = 21;
    int LITRES_SUBSCRIPTION = 22;
}
