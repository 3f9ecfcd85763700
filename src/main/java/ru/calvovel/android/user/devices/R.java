package ru.calvovel.android.user.devices;

public final class R {

    public static final class drawable {

        public static final int ic_profile_device_delete = 2131231820;
    }
}
