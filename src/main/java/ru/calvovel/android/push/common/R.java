package ru.calvovel.android.push.common;

public final class R {
  public static final class drawable {
    public static final int ic_notification_read_free;
    public static final int ic_notification_sm;

    static {
      ic_notification_read_free = 2131231764;
      ic_notification_sm = 2131231765;
    }
  }
}
