package ru.calvovel.android.belverex.cancel;

public final class R {
    public static final class attr {
        public static final int circleCheckerUnselectedColor = 2130968855;
        public static final int closeFlowButtonTint = 2130968881;
        public static final int errorTooltipBackgroundColor = 2130969263;
        public static final int errorTooltipTextColor = 2130969264;
        public static final int otherReasonsEditTextFocusedBackground = 2130969859;
        public static final int otherReasonsEditTextUnfocusedBackground = 2130969860;
    }

    public static final class dimen {
        public static final int button_container_elevation = 2131165318;
        public static final int other_reasons_edit_text_min_height = 2131166368;
        public static final int tablet_common_horizontal_padding = 2131166501;
        public static final int tablet_list_horizontal_padding = 2131166502;
    }

    public static final class drawable {
        public static final int bg_circle_reason_unselected = 2131230943;
        public static final int bg_error_tooltip = 2131230969;
        public static final int bg_other_reasons_edit_text = 2131231004;
        public static final int bg_other_reasons_edit_text_focused = 2131231005;
        public static final int bg_other_reasons_edit_text_unfocused = 2131231006;
        public static final int ic_selected = 2131231907;
        public static final int reason_selector = 2131232262;
    }

    public static final class id {
        public static final int belverex_cancel_disable_button = 2131390464;
        public static final int belverex_cancel_save_button = 2131390465;
        public static final int belverex_report = 2131390466;
        public static final int close_flow_button = 2131390467;
        public static final int interview_close_flow_button = 2131390468;
        public static final int result_button = 2131390469;
        public static final int belverexCancelButtonsContainer = 2131361817;
        public static final int belverexCancelDisableButton = 2131361818;
        public static final int belverexCancelRecyclerView = 2131361819;
        public static final int belverexCancelResultDescription = 2131361820;
        public static final int belverexCancelResultTitle = 2131361821;
        public static final int belverexCancelSaveButton = 2131361822;
        public static final int closeFlowButton = 2131362227;
        public static final int closeFlowButtonContainer = 2131362228;
        public static final int interviewCloseFlowButton = 2131362674;
        public static final int otherReasonsCheckbox = 2131363143;
        public static final int otherReasonsEditText = 2131363144;
        public static final int resultButton = 2131363307;
    }

    public static final class layout {
        public static final int belverex_cancel_interview_dialog_fragment = 2131558428;
        public static final int belverex_cancel_interview_result_dialog_fragment = 2131558429;
        public static final int dialog_menu_layout = 2131597840;
        public static final int item_error_tooltip = 2131558640;
        public static final int item_interview_reason = 2131558647;
        public static final int item_other_interview_reason = 2131558664;
        public static final int item_title = 2131558702;
    }

    public static final class style {
        public static final int HeaderTextAppearance = 2132017508;
        public static final int Theme_Litres_AlertDialog = 2132021008;
        public static final int Theme_Litres_BelverexCancelDialog = 2132017945;
        public static final int Theme_Litres_BelverexCancelTheme = 2132017946;
        public static final int Widget_LitRes_MaterialButton_Loading = 2132018318;
        public static final int Widget_LitRes_Material_BelverexCancel_EditText = 2132018317;
    }
}
