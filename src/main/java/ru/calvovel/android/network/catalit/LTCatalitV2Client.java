/*
 * Holds shared integer constants for art types, A_TYPE_NONE being -1, and a search group, plus a
 * BookAType annotation retained only at source level.
 */
package ru.calvovel.android.network.catalit;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class LTCatalitV2Client {
    public static final int A_TYPE_AUDIO_BOOK = 2;
    public static final int A_TYPE_EPISODE_PODCAST = 11;
    public static final int A_TYPE_E_BOOK = 1;
    public static final int A_TYPE_NONE = -1;
    public static final int A_TYPE_PODCAST = 10;
    public static final int GROUP_SEARCH = 8;

    @Retention(RetentionPolicy.SOURCE)
    public @interface BookAType {
    }
}
