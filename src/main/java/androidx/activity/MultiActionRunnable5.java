/*
 * Runs one of three two-argument callbacks chosen by a, pairing the int b with the objects c and
 * d. The constructor takes the int payload first and the selector third, so new
 * MultiActionRunnable5(7, x, 1, y) runs case 1 with b = 7.
 */
package androidx.activity;

import android.content.Intent;
import android.content.IntentSender;

import com.google.common.util.concurrent.AggregateFuture;
import com.google.common.util.concurrent.ListenableFuture;
import com.yandex.varioqub.config.impl.P;

import kotlin.jvm.functions.Function0;

public final class MultiActionRunnable5 implements Runnable {
    public final int a;
    public final Object c;
    public final int b;
    public final Object d;

    public MultiActionRunnable5(int i, Object obj, int i2, Object obj2) {
        this.a = i2;
        this.c = obj;
        this.b = i;
        this.d = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.a;
        int i2 = this.b;
        Object obj = this.c;
        Object obj2 = this.d;
        switch (i) {
            case 0:
                ((ComponentActivity$activityResultRegistry$1) obj).dispatchResult(i2, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) obj2));
                return;
            case 1:
                ((AggregateFuture) obj).n(i2, (ListenableFuture) obj2);
                return;
            default:
                P.a((P) obj, i2, (Function0) obj2);
                return;
        }
    }
}
