package ru.calvovel.android.authorization.presentation;

public final class R {
    public static final class drawable {
        public static final int ic_add_attach;
        public static final int ic_edit;
        public static final int ic_info = 2131231692;

        static {
            ic_add_attach = 2131231220;
            ic_edit = 2131231369;
        }
    }

    public static final class dimen {
        public static final int auth_horizontal_margin;

        static {
            auth_horizontal_margin = 2131165277;
        }
    }
	public static final class string {
		public static final int cancel_button = 2131955694;
		public static final int continue_button = 2131955695;
	}
}
