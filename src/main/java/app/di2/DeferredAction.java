/*
 * Deferred zero-argument action whose id picks what invoke does with three stored objects, each
 * cast to the type that case needs.
 */
package app.di2;

import android.os.Vibrator;

import androidx.compose.runtime.State;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.core.instance.ScopedInstanceFactory;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.playerx.ui.player.compose.PlayerScreenKt;
import ru.calvovel.android.playerx.ui.player.compose.components.player.PlayerContentTitleViewKt;
import ru.calvovel.android.playerx.ui.player.compose.viewmodel.PlayerViewModel;

public final class DeferredAction implements Function0 {

    public final Object instance;
    public final Object key;
    public final Object obj;
    public final int id;

    public DeferredAction(Object instance, Object key, Object obj, int i) {
        this.id = i;
        this.instance = instance;
        this.key = key;
        this.obj = obj;
    }


    @Override
    public final Object invoke() {
        // Id 0 passes the String key and obj to put on the factory's c field and returns Unit; the
        // other cases return whatever the called player function returns.
        switch (this.id) {
            case 0:
                ((ScopedInstanceFactory) this.instance).c.put((String) this.key, this.obj);
                return Unit.INSTANCE;
            case 1:
                return PlayerScreenKt.showContents((PlayerViewModel) this.instance, (State) this.key, (ComposeFeatureNavigator) this.obj);
            // Any id other than 0 and 1 lands here, treating instance as the callback for the
            // bookmark haptic.
            default:
                return PlayerContentTitleViewKt.onBookmarkClickHaptic((Function0) this.instance, (Vibrator) this.key, (HapticFeedback) this.obj);
        }
    }
}
