/*
 * Runs one of four actions chosen by kind, casting target and argument to the types that action
 * needs, so a mismatched pair throws ClassCastException when run. Kind 0 passes the product info
 * to j.a, and kind 2 offers Unit to the select instance through trySelect. Any kind outside 0 to 2
 * passes the web resource error to g_2.c.
 */
package dispatch;

import android.webkit.WebResourceError;

import androidx.media3.session.c3_2;
import androidx.media3.session.g4_2;

import com.vk.id.captcha.web.g_2;

import io.appmetrica.analytics.billing.impl.j;
import io.appmetrica.analytics.billinginterface.internal.ProductInfo;

import kotlin.Unit;

import kotlinx.coroutines.selects.SelectInstance;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                j.a((j) this.target, (ProductInfo) this.argument);
                return;
            case 1:
                c3_2 owner = (c3_2) this.target;
                g4_2.a_2 callback = (g4_2.a_2) this.argument;
                // The callback receives the owner only while owner.p is false. Otherwise the task
                // returns without calling it.
                if (!owner.p) {
                    callback.b(owner);
                    return;
                }
                return;
            case 2:
                ((SelectInstance) this.target).trySelect((kotlinx.coroutines.selects.a_2) this.argument, Unit.INSTANCE);
                return;
            default:
                g_2.c((g_2) this.target, (WebResourceError) this.argument);
                return;
        }
    }
}
