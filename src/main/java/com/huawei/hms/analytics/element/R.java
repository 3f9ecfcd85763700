package com.huawei.hms.analytics.element;

public final class R {

    public static final class IdResources {
        public static final int analytics_kit_onclick_timestamp_id = 2131361914;

        private IdResources() {
        }
    }

    private R() {
    }
}
