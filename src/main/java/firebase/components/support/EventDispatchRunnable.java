/*
 * Runnable that performs one of three calls chosen by switching_field, using first as the target
 * and second as the argument.
 */
package firebase.components.support;

import android.os.Bundle;

import androidx.browser.auth.AuthTabCallback;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import java.util.Map;

public final class EventDispatchRunnable implements Runnable {
  public final Object first;
  public final Object second;
  public final int switching_field;

  public EventDispatchRunnable(int i, Object obj, Object obj2) {
    this.switching_field = i;
    this.first = obj;
    this.second = obj2;
  }

  public final void run() {
    switch (this.switching_field) {
      // Kind 0 matches EventBus.publish: first is a handler-to-executor map entry and second the
      // event.
      case 0:
        ((EventHandler) ((Map.Entry) this.first).getKey()).handle((Event) this.second);
        return;
      case 1:
        ((Consumer) this.first).accept((MediaSourceEventListener) this.second);
        return;
      // Any kind other than 0 or 1 is treated as an AuthTabCallback warmup completion.
      default:
        ((AuthTabCallback) this.first).onWarmupCompleted((Bundle) this.second);
        return;
    }
  }
}
