/*
 * Gives each operator subscription kind its own int code as constants on a source-retained
 * annotation type, so the values are copied into callers at compile time. The codes run from 0 to
 * 36 in steps of one, with no gaps or repeats.
 */
package ru.calvovel.android.core.subscription;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The interface Operator subscription tele type.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface OperatorSubscriptionTeleType {

    /**
     * Zero means no subscription, so an int field that was never assigned, and so holds Java's
     * default of 0, reads as this value.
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
    int TELE2KZ_SUBSCRIPTION = 23;
    int TELE2KZ_AUDIO_SUBSCRIPTION = 24;
    int TELE2KZ_HYBRID_SUBSCRIPTION = 25;
    int AONE_PREMIUM_SUBSCRIPTION = 26;
    int MEGAFON_PLUS_PREMIUM_SUBSCRIPTION = 27;
    int TELE2_RUS_SUBSCRIPTION = 28;
    int TELE2_RUS_AUDIO_SUBSCRIPTION = 29;
    int TELE2_RUS_HYBRID_SUBSCRIPTION = 30;
    int TELE2_RUS_PREMIUM_SUBSCRIPTION = 31;
    int AONE_PREMIUM_ALL_SUBSCRIPTION = 32;
    int SBER_PRIME_KZ_SUBSCRIPTION = 33;
    int ROSTELECOM_GENRE_SUBSCRIPTION = 34;
    /**
     * The last two codes continue the sequence without the _SUBSCRIPTION suffix. A new kind keeps
     * the codes unique by taking 37.
     */
    int SBER_PRIME = 35;
    int SBER_PRIME_PLUS = 36;

}
