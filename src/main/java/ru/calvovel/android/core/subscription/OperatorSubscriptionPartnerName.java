/*
 * Collects the partner-name strings of operator subscriptions as constants on an annotation type
 * with source retention, so the annotation is dropped at compile time while its String constants,
 * being compile-time constants, are copied into any code that reads them. Names in the
 * multi-subscription block join an operator prefix to a scope suffix such as "_all", "_audio",
 * "_premium" or "_genre". The block under the text comment mostly holds bare prefixes, though a
 * few entries there also carry a suffix.
 */
package ru.calvovel.android.core.subscription;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The interface Operator subscription partner name.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface OperatorSubscriptionPartnerName {
    //multi subscription
    String SUBSCRIPTION_BEELINE_HYBRID_PARTNER_NAME         = "beelineru_all";
    String SUBSCRIPTION_BEELINE_AUDIO_PARTNER_NAME          = "beelineru_audio";
    String SUBSCRIPTION_BEELINE_PREMIUM_PARTNER_NAME        = "beelineru_premium";
    String SUBSCRIPTION_MEGAFON_HYBRID_PARTNER_NAME         = "megafon_all";
    String SUBSCRIPTION_MEGAFON_AUDIO_PARTNER_NAME          = "megafon_audio";
    String SUBSCRIPTION_MEGAFON_PREMIUM_PARTNER_NAME        = "megafon_premium";
    String SUBSCRIPTION_MEGAFON_PLUS_PREMIUM_PARTNER_NAME   = "megafonplus_premium";

    String SUBSCRIPTION_ROSTELECOM_HYBRID_PARTNER_NAME      = "rostelecom_all";
    String SUBSCRIPTION_ROSTELECOM_AUDIO_PARTNER_NAME       = "rostelecom_audio";
    String SUBSCRIPTION_ROSTELECOM_PREMIUM_PARTNER_NAME     = "rostelecom_premium";

    String SUBSCRIPTION_AONE_ALL_PREMIUM_PARTNER_NAME       = "aonebel_all";
    String SUBSCRIPTION_AONE_PREMIUM_PARTNER_NAME           = "aonebel_premium";

    String SUBSCRIPTION_TELE2_RUS_HYBRID_PARTNER_NAME       = "tele2rus_all";
    String SUBSCRIPTION_TELE2_RUS_AUDIO_PARTNER_NAME        = "tele2rus_audio";
    String SUBSCRIPTION_TELE2_RUS_PREMIUM_PARTNER_NAME      = "tele2rus_premium";

    /**
     * Unlike the other audio names in this block, this one has no underscore before "audio".
     */
    String SUBSCRIPTION_AZERCELL_AUDIO_PARTNER_NAME         = "azercellaudio";

    String SUBSCRIPTION_TELE2KZ_HYBRID_PARTNER_NAME         = "tele2kz_all";
    String SUBSCRIPTION_TELE2KZ_AUDIO_PARTNER_NAME          = "tele2kz_audio";

    String SUBSCRIPTION_ROSTELECOM_GENRE_PARTNER_NAME       = "rostelecom_genre";

    // text
    String SUBSCRIPTION_LITRES_PARTNER_NAME         = "litres";

    String SUBSCRIPTION_ROSTELECOM_PARTNER_NAME     = "rostelecom";

    String SUBSCRIPTION_MEGAFON_PARTNER_NAME        = "megafon";

    String SUBSCRIPTION_AZERCELL_TEXT_PARTNER_NAME  = "azercell";

    String SUBSCRIPTION_KCELL_TEXT_PARTNER_NAME     = "kcell";

    String SUBSCRIPTION_LIFEBEL_TEXT_PARTNER_NAME   = "lifebel";
    String SUBSCRIPTION_INLAB_TEXT_PARTNER_NAME     = "inlab";

    /**
     * This bare prefix is a separate value from the "aonebel_all" and "aonebel_premium" names
     * above, so matching must be exact, not by prefix.
     */
    String SUBSCRIPTION_AONE_TEXT_PARTNER_NAME      = "aonebel";

    String SUBSCRIPTION_TINKOFF_TEXT_PARTNER_NAME   = "tinkoff";

    String SUBSCRIPTION_YOTA_PARTNER_NAME           = "yota";
    String SUBSCRIPTION_YOTA_AUDIO_PARTNER_NAME     = "yota_audio";

    String SUBSCRIPTION_BEELINE_PARTNER_NAME        = "beelineru";

    String SUBSCRIPTION_TELE2KZ_PARTNER_NAME        = "tele2kz";

    String SUBSCRIPTION_TELE2_RUS_PARTNER_NAME      = "tele2rus";

    /**
     * This is the only member typed long rather than String. Like every field of an annotation
     * type, it is implicitly public static final.
     */
    long SUBSCRIPTION_READ_FREE_MEGAFON_ID          = 113L;

    String SUBSCRIPTION_SBER_PRIME                  = "sberprime";
    /**
     * This name extends the previous one with "_plus". Code that tests names with startsWith would
     * match both.
     */
    String SUBSCRIPTION_SBER_PRIME_PLUS             = "sberprime_plus";

    String SUBSCRIPTION_SBER_PRIME_KZ_PARTNER_NAME  = "sberprimekz";
}
