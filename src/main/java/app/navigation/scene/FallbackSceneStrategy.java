/*
 * Combines two scene strategies so that the second is asked only when the first gives no scene.
 */
package app.navigation.scene;

import androidx.navigation3.scene.Scene;
import androidx.navigation3.scene.SceneStrategy;
import androidx.navigation3.scene.SceneStrategyScope;

import java.util.List;

public final class FallbackSceneStrategy implements SceneStrategy {
    public final SceneStrategy primary;
    public final SceneStrategy fallback;

    public FallbackSceneStrategy(SceneStrategy primary, SceneStrategy fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }

    @Override
    public final Scene calculateScene(SceneStrategyScope scope, List list) {
        Scene scene = this.primary.calculateScene(scope, list);
        Scene scene2 = scene;
        // A null from primary means it declined, and fallback then gets the same scope and list.
        // Whatever fallback returns, null included, is passed back as is.
        return scene2 == null ? this.fallback.calculateScene(scope, list) : scene;
    }
}
