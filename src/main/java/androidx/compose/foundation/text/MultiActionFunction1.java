/*
 * Three unrelated callbacks share one Function1 class, chosen by kind, and each uses two captured
 * objects plus the call's argument. Kind 0 configures a graphics layer so it is clipped to the
 * outline of one visible link in laid-out text, reaching non-public Compose members through the
 * reflection helpers at the bottom. Kind 1 forwards a safe-mode transition and a suggested action
 * to an adult-content delegate. Any other kind handles the boolean outcome of a user-picture
 * caching step: it updates the manager's flag and stored preferences, then completes or fails an
 * rx Emitter.
 */
package androidx.compose.foundation.text;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLayoutResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.adultdialog.AdultContentManager;
import ru.calvovel.android.commons.profile.PicGettingException;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.manager.LTUserPicManager;

import rx.Emitter;

public final class MultiActionFunction1 implements Function1 {
    /**
     * Selector values: 0 is the link clip, 1 is the adult-content delegate call, and anything else
     * is the user-picture result.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiActionFunction1(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        Shape shape;
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                TextLinkScope textLinkScope = (TextLinkScope) first;
                AnnotatedString.Range range = (AnnotatedString.Range) second;
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) arg;
                Path pathForRange = null;
                // shouldMeasureLinks is a Function0 returning Boolean. When it returns false,
                // pathForRange stays null and the layer is left untouched.
                if (((Boolean) textLinkScope.getShouldMeasureLinks().invoke()).booleanValue()) {
                    TextLayoutResult textLayoutResult = textLinkScope.getTextLayoutResult();
                    // A null layout result skips the range lookup, and visibleLinkRange may itself
                    // return null. In either case no clip is set.
                    AnnotatedString.Range linkRange = textLayoutResult != null ? visibleLinkRange(textLinkScope, range, textLayoutResult) : null;
                    if (linkRange != null) {
                        // The path outlines the link's glyphs in text coordinates, so it still has
                        // to be shifted to the layer's origin.
                        pathForRange = textLayoutResult.getPathForRange(linkRange.getStart(), linkRange.getEnd());
                        Rect startBoundingBox = textLayoutResult.getBoundingBox(linkRange.getStart());
                        // getEnd is exclusive, so the last character of the link is at getEnd() -
                        // 1.
                        Rect endBoundingBox = textLayoutResult.getBoundingBox(linkRange.getEnd() - 1);
                        // When both ends of the link sit on one line, left is the smaller of the
                        // two box lefts, so it works whichever direction the text runs. When the
                        // link spans lines, left is 0. For example, box lefts of 30 and 12 give 12
                        // on one line and 0 across two lines.
                        float left = textLayoutResult.getLineForOffset(linkRange.getStart()) == textLayoutResult.getLineForOffset(linkRange.getEnd() - 1) ? Math.min(endBoundingBox.getLeft(), startBoundingBox.getLeft()) : 0.0f;
                        // Top comes from the first character's box, which is the upper line when
                        // the link wraps. Left and top are then packed as Offset bits. For
                        // example, left 12.5 and top 40 become (-12.5, -40) after the XOR, which
                        // moves the link's top-left corner to (0, 0).
                        float top = startBoundingBox.getTop();
                        // Flipping both sign bits negates the offset, moving the path back to the origin
                        translate(pathForRange, ((long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL) ^ 0x8000000080000000L);
                    }
                }
                if (pathForRange != null) {
                    // The Shape wraps the already translated path, built by pathShape from the
                    // library's own Shape class.
                    shape = pathShape(pathForRange);
                } else {
                    shape = null;
                }
                if (shape != null) {
                    // Shape and clip are set together, and only when a path exists, so an
                    // unmeasured link leaves the layer's shape and clip as they were.
                    graphicsLayerScope.setShape(shape);
                    graphicsLayerScope.setClip(true);
                }
                return Unit.INSTANCE;
            case 1:
                AdultContentManager.SafeModeStateTransitionType safeModeStateTransitionType = (AdultContentManager.SafeModeStateTransitionType) first;
                AdultContentManager.SuggestedAction suggestedAction = (AdultContentManager.SuggestedAction) second;
                ((AdultContentManager.Delegate) arg).onAdultContentSettingChanged(safeModeStateTransitionType, suggestedAction);
                return Unit.INSTANCE;
            default:
                LTUserPicManager lTUserPicManager = (LTUserPicManager) first;
                Emitter emitter = (Emitter) second;
                Boolean bool = (Boolean) arg;
                String avatarPath = LTUserPicManager.AVATAR_PATH;
                lTUserPicManager.getClass();
                if (bool.booleanValue()) {
                    // cacheInProgress is cleared first in both branches, before any emitter
                    // signal, so a subscriber reacting to completion or error already sees it
                    // false.
                    lTUserPicManager.cacheInProgress = false;
                    LTPreferences.getInstance().putBoolean("is_user_avatar_synced", true);
                    // The stored ETag is cleared on success and on failure alike.
                    LTPreferences.getInstance().putString("user_pic_etag", null);
                    User user = AccountManager.getInstance().getUser();
                    // With no signed-in user, the timestamp and the "jpg" extension are skipped,
                    // but the emitter still completes.
                    if (user != null) {
                        LTPreferences.getInstance().putLong("last_time_user_pic_update", System.currentTimeMillis());
                        user.setUserPicExt("jpg");
                    }
                    emitter.onCompleted();
                } else {
                    lTUserPicManager.cacheInProgress = false;
                    // On failure the emitter is signalled before the preferences are written,
                    // while success writes first and completes last. The error carries a string
                    // resource id rather than a message.
                    emitter.onError(new PicGettingException(ru.calvovel.android.audio.R.string.user_pic_upload_fail));
                    LTPreferences.getInstance().putBoolean("is_user_avatar_synced", false);
                    LTPreferences.getInstance().putString("user_pic_etag", null);
                }
                return null;
        }
    }

    // The library members case 0 uses are private or value-class mangled (TextLinkScope.calculateVisibleLinkRange,
    // Path.translate(Offset) = translate-k-4lQ0M(long packed offset), the shapeForRange anonymous Shape), so they are
    // reached by reflection; the packed long is Offset's own encoding (x bits << 32 | y bits).
    private static AnnotatedString.Range visibleLinkRange(TextLinkScope scope, AnnotatedString.Range range, TextLayoutResult layout) {
        // The Method is looked up on every call and not cached. Any reflective failure becomes an
        // IllegalStateException, so a missing member throws out of the layer block instead of
        // silently skipping the clip.
        try {
            java.lang.reflect.Method m = TextLinkScope.class.getDeclaredMethod("calculateVisibleLinkRange", AnnotatedString.Range.class, TextLayoutResult.class);
            m.setAccessible(true);
            return (AnnotatedString.Range) m.invoke(scope, range, layout);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void translate(Path path, long packedOffset) {
        try {
            // getMethod sees public members only. The packed offset is boxed for the reflective
            // call and unboxed back to a primitive long for the target.
            Path.class.getMethod("translate-k-4lQ0M", long.class).invoke(path, packedOffset);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Shape pathShape(Path path) {
        try {
            // The class is found by its binary name on every call. Its constructor takes the Path,
            // and the new instance is cast to Shape.
            java.lang.reflect.Constructor<?> c = Class.forName("androidx.compose.foundation.text.TextLinkScope$shapeForRange$1$1").getDeclaredConstructor(Path.class);
            c.setAccessible(true);
            return (Shape) c.newInstance(path);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
