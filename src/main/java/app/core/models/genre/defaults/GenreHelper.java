package app.core.models.genre.defaults;

import java.util.Collections;
import java.util.List;

import ru.calvovel.android.core.models.BaseGenre;

import rx.Single;

/**
 * Default answers of a genre that has no place in the catalogue tree (the stub genres): no
 * parents, no children, not a root; the same defaults the Kotlin BaseGenre gives isRoot and
 * hasChildren.
 */
public final class GenreHelper {

    private GenreHelper() {
    }

    public static Single<List<? extends BaseGenre>> getChildren(BaseGenre genre) {
        return Single.<List<? extends BaseGenre>>just(Collections.<BaseGenre>emptyList());
    }

    public static Single<List<? extends BaseGenre>> getParents(BaseGenre genre) {
        return Single.<List<? extends BaseGenre>>just(Collections.<BaseGenre>emptyList());
    }

    public static boolean hasChildren(BaseGenre genre) {
        return false;
    }

    public static boolean hasParents(BaseGenre genre) {
        return false;
    }

    public static boolean isRoot(BaseGenre genre) {
        return false;
    }
}
