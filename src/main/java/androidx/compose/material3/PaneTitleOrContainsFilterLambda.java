package androidx.compose.material3;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.manager.LTUserPicManager;

/**
 * One-argument lambda: case 0 sets a pane title, any other a tests a string.
 */
public final class PaneTitleOrContainsFilterLambda implements Function1 {
    // Selects which lambda body invoke runs.
    public final int a;

    public final String b;

    public PaneTitleOrContainsFilterLambda(String s, int caseIndex) {
        this.a = caseIndex;
        this.b = s;
    }

    @Override
    public Object invoke(Object p1) {
        switch (a) {
            case 0: {
                SemanticsPropertyReceiver setPaneTitle = (SemanticsPropertyReceiver) p1;
                // R8 read a private WideNavigationRailKt constant here; the read had no effect.
                // The captured string b becomes the pane title of the receiver's semantics node.
                SemanticsPropertiesKt.setPaneTitle(setPaneTitle, b);
                return Unit.INSTANCE;
            }
            default: {
                // Returns true when the input contains b; an empty b matches every string.
                String filter = (String) p1;
                String avatarPath = LTUserPicManager.AVATAR_PATH;
                return filter.contains(b);
            }
        }
    }

}
