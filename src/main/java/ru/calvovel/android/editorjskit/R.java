package ru.calvovel.android.editorjskit;

public final class R {
    public static final class Id {
        public static final int bulletView = 2131362107;
        public static final int imageView = 2131402044;
        public static final int itemEditorialArtRoot = 2131362684;
        public static final int itemListRowRoot = 2131362685;
        public static final int ivArtCover = 2131362707;
        public static final int llListContainer = 2131362888;
        public static final int purchase_button = 2131363222;
        public static final int tvAvailableInReadLabel = 2131363870;
        public static final int tvHeaderBlock = 2131363932;
        public static final int tvImageCaption = 2131363937;
        public static final int tvListRow = 2131363944;
        public static final int tvParagraph = 2131363956;
        public static final int tvQuote = 2131363968;
    }

    public static final class dimen {
        public static final int bullet_size = 2131165316;
        public static final int button_buy_height_size = 2131165317;
        public static final int header_h1_size = 2131165441;
        public static final int header_h2_size = 2131165442;
        public static final int header_h3_size = 2131165443;
    }

    public static final class drawable {
        public static final int ic_app_icon = 2131231227;
        public static final int ic_quote = 2131231826;
        public static final int list_circle = 2131232044;
    }

    public static final class layout {
        public static final int item_editorial_art = 2131558638;
        public static final int item_header = 2131558643;
        public static final int item_image = 2131558645;
        public static final int item_list = 2131558648;
        public static final int item_list_row = 2131558650;
        public static final int item_paragraph = 2131558665;
        public static final int item_quote = 2131558680;
    }

    public static final class style {
        public static final int BlockStyle = 2132017456;
        public static final int BlockStyle_Art = 2132017457;
        public static final int BlockStyle_Image = 2132017458;
        public static final int BlockStyle_List = 2132017459;
        public static final int BlockStyle_Quote = 2132017460;
        public static final int PartBlock = 2132017567;
        public static final int PartBlock_ArtImage = 2132017568;
        public static final int PartBlock_BulletStyle = 2132017569;
        public static final int PartBlock_Image = 2132017570;
        public static final int PartBlock_ListRow = 2132017571;
        public static final int TextStyle = 2132017906;
        public static final int TextStyle_HeaderText = 2132017907;
        public static final int TextStyle_Image = 2132017908;
        public static final int TextStyle_List = 2132017909;
        public static final int TextStyle_ParagraphText = 2132017910;
        public static final int TextStyle_Quote = 2132017911;
    }
}
