/*
 * Routes handler messages to a StuckPlayerDetector. Message codes 1, 2, 3 and 4 call a() on the
 * detector's fields g, h, i and j respectively, and report the message as handled.
 */
package mediautil;

import android.os.Handler;
import android.os.Message;

import androidx.media3.common.util.StuckPlayerDetector;

public final class StuckPlayerMessageHandler implements Handler.Callback {
    public final StuckPlayerDetector detector;

    public StuckPlayerMessageHandler(StuckPlayerDetector stuckPlayerDetector) {
        this.detector = stuckPlayerDetector;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message msg) {
        StuckPlayerDetector detector = this.detector;
        int i = msg.what;
        if (i == 1) {
            detector.g.a();
            return true;
        } else if (i == 2) {
            detector.h.a();
            return true;
        } else if (i == 3) {
            detector.i.a();
            return true;
        } else if (i == 4) {
            detector.j.a();
            return true;
        } else {
            // Any other code returns false, so the Handler goes on to its own handleMessage.
            return false;
        }
    }
}
