/*
 * Kind 0 tells a novelty door view holder's listener that it was clicked. Any other kind sends the
 * NonFatal.DebugError singleton to a settings fragment's onNonFatal function. The target is cast
 * at click time to the type its kind expects.
 */
package app.dispatch2;

import android.view.View;

import ru.calvovel.android.core.nonfatal.NonFatal;
import ru.calvovel.android.customdebug.ui.ProfileCustomSettingsFragment;
import ru.calvovel.search.presentation.viewholders.suggest.NoveltyDoorViewHolder;

public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SwitchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((NoveltyDoorViewHolder) target).listener.onNoveltyDoorClick();
                break;

            default:
                ((ProfileCustomSettingsFragment) target).onNonFatal.invoke(NonFatal.DebugError.INSTANCE);
                break;
        }
    }
}
