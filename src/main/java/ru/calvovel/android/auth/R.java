package ru.calvovel.android.auth;

public final class R {

	public static final class drawable {
		public static final int ic_checkout_16;
		public static final int ic_edit;
		public static final int ic_empty_avatar_simple;
		public static final int ic_info;
		public static final int ic_more2;
        static {
			ic_checkout_16 = 2131231305;
			ic_edit = 2131231369;
			ic_empty_avatar_simple = 2131231373;
			ic_info = 2131231692;
			ic_more2 = 2131231746;
        }
    }

	public static final class string {
		public static final int change_pass_label = 2131983578;
		public static final int authorization_code_not_come = 2131955654;
		public static final int authorization_code_timer = 2131955655;
		public static final int authorization_create_password_title = 2131983577;
		public static final int authorization_enter_code = 2131955656;
		public static final int authorization_enter_phone_number = 2131955657;
		public static final int authorization_error_login_not_found = 2131955658;
		public static final int authorization_error_wrong_login_or_password = 2131955659;
		public static final int authorization_error_wrong_phone = 2131955660;
		public static final int authorization_error_wrong_region = 2131955661;
		public static final int authorization_marketing_communications_agree_first_part = 2131955662;
		public static final int authorization_marketing_communications_agree_second_clickable_part = 2131955663;
		public static final int authorization_password = 2131955664;
		public static final int authorization_password_too_long = 2131983579;
		public static final int authorization_password_too_short = 2131955665;
		public static final int authorization_passwords_not_match = 2131983581;
		public static final int authorization_repeat_password = 2131983583;
		public static final int authorization_send_code_again = 2131955666;
		public static final int authorization_terms_oferta = 2131955667;
		public static final int authorization_terms_personal_data = 2131955668;
		public static final int authorization_terms_separator = 2131955669;
		public static final int authorization_terms_text = 2131955670;
		public static final int authorization_we_send_sms_code = 2131955671;
		public static final int authorization_we_sent_email_code = 2131955672;
		public static final int authorization_wrong_code = 2131955673;
		public static final int auto_user_auth_dialog_title = 2131955674;
		public static final int autoreg_signup_thanks = 2131955675;
		public static final int choose_confirmation_type_description = 2131955676;
		public static final int choose_confirmation_type_title = 2131955677;
		public static final int code_will_come_to_email = 2131955678;
		public static final int enter_account_password = 2131955679;
		public static final int error_unite_lib_users = 2131955680;
		public static final int error_unite_users_too_many_attempts = 2131955681;
		public static final int info_for_login_mail_title = 2131955682;
		public static final int internet_not_available = 2131955683;
		public static final int library_man_info = 2131955684;
		public static final int last_login_sign_up_in_profile = 2131983585;
		public static final int library_unite_error_title = 2131955685;
		public static final int rate_dialog_close_content_desc = 2131955686;
		public static final int school_account_info = 2131955687;
		public static final int signup_error_password_no = 2132016696;
		public static final int something_wrong = 2131955689;
		public static final int user_pic_upload_fail = 2132016702;
	}
}
