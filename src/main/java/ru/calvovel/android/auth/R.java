package ru.calvovel.android.auth;

public final class R {

	public static final class drawable {
		public static final int ic_checkout_16;
		public static final int ic_edit;
		public static final int ic_empty_avatar_simple;
		public static final int ic_info;
        static {
			ic_checkout_16 = 2131231305;
			ic_edit = 2131231369;
			ic_empty_avatar_simple = 2131231373;
			ic_info = 2131231692;
        }
    }

}
