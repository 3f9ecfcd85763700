/*
 * Observable source that runs the Odnoklassniki users.getCurrentUser request synchronously on the
 * subscribing thread. It takes pic_3 from the JSON reply, emits it once and completes.
 */
package user.pic;

import java.util.HashMap;

import org.json.JSONObject;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.manager.LTUserPicManager;
import ru.ok.android.sdk.Odnoklassniki;
import ru.ok.android.sdk.OkRequestMode;

import rx.Observable;
import rx.Subscriber;

public final class SocialPicFetcher implements Observable.OnSubscribe {

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        String currentPath = LTUserPicManager.AVATAR_PATH;
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("fields", "pic_3");
        try {
            String responseString = Odnoklassniki.Companion.of(LitresApp.getInstance())
                    .request("users.getCurrentUser", hashMap, OkRequestMode.getDEFAULT());
            String str = new JSONObject(responseString).getString("pic_3");
            subscriber.onNext(str);
            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }
}
