/*
 * Guava predicate that casts each input to String and returns PlayerXModuleKt.isAudioContentType
 * for it.
 */
package player;

import com.google.common.base.Predicate;

import ru.calvovel.android.playerx.di.PlayerXModuleKt;

public final class PlayerXPredicate implements Predicate {

    @Override
    public final boolean apply(Object input) {

        return PlayerXModuleKt.isAudioContentType((String) input);
    }
}
