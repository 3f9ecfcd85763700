/*
 * Acts as an emitter action that serves two jobs, chosen by the kind passed at construction. Kind
 * 0 caches a profile bitmap through the fragment's profile dependency provider. Any other kind
 * fetches a picture from the user picture manager's cache.
 */
package ru.calvovel.android.profile.presentation;

import android.graphics.Bitmap;

import ru.calvovel.android.manager.LTUserPicManager;

import rx.Emitter;
import rx.functions.Action1;

public final class UserPicEmitterAction implements Action1 {
    public final int kind;
    public final Object payload;
    public final Object target;

    /**
     * Arguments come in the order kind, target, payload. The target and payload types must match
     * the kind, or call throws ClassCastException.
     */
    public UserPicEmitterAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        if (this.kind != 0) {
            LTUserPicManager lTUserPicManager = (LTUserPicManager) this.target;
            String str = (String) this.payload;
            Emitter emitter = (Emitter) obj;
            String str2 = LTUserPicManager.AVATAR_PATH;
            // Here the target is the picture manager and the payload a String key. The emitter
            // passed to call receives the fetch result.
            lTUserPicManager.fetchPicFromCache(str, true, emitter);
            return;
        }
        ProfileEditInfoFragment profileEditInfoFragment = (ProfileEditInfoFragment) this.target;
        Bitmap bitmap = (Bitmap) this.payload;
        Emitter emitter2 = (Emitter) obj;
        // Here the target is the fragment and the payload the Bitmap to cache. The emitter is
        // handed on for the cache call to signal through.
        profileEditInfoFragment.profileDependencyProvider.getValue().cacheUserPicGlobally(bitmap, emitter2);
    }
}
