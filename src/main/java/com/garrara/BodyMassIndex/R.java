package com.garrara.BodyMassIndex;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_about=0x7f020000;
        public static final int ic_bmi=0x7f020001;
        public static final int ic_disclaimer=0x7f020002;
        public static final int ic_help=0x7f020003;
        public static final int ic_info=0x7f020004;
        public static final int ic_launcher=0x7f020005;
        public static final int ic_missing=0x7f020006;
        public static final int ic_under_construction=0x7f020007;
    }
    public static final class id {
        public static final int ELbtnCancel=0x7f060007;
        public static final int ELbtnOk=0x7f060008;
        public static final int Headline=0x7f060009;
        public static final int Inputs=0x7f06000a;
        public static final int LayoutButtons=0x7f060006;
        public static final int RowAnorexia=0x7f060014;
        public static final int RowIdealWeight=0x7f060016;
        public static final int RowModeratelyOverweight=0x7f060018;
        public static final int RowMorbidObesitas=0x7f06001a;
        public static final int RowSeverelyOverweight=0x7f060019;
        public static final int RowSlightlyOverweight=0x7f060017;
        public static final int RowStarvation=0x7f06000f;
        public static final int RowUnderweight=0x7f060015;
        public static final int Table=0x7f06000e;
        public static final int btnEnterLength=0x7f06000d;
        public static final int etCentimeter=0x7f060004;
        public static final int etMeter=0x7f060002;
        public static final int linearLayout1=0x7f060000;
        public static final int linearLayout2=0x7f060001;
        public static final int mainFooter=0x7f06001b;
        public static final int menu_about=0x7f06001c;
        public static final int menu_bmi=0x7f060020;
        public static final int menu_disclaimer=0x7f060021;
        public static final int menu_help=0x7f06001d;
        public static final int menu_info=0x7f06001e;
        public static final int menu_todo=0x7f06001f;
        public static final int tvCentimeter=0x7f060005;
        public static final int tvDash=0x7f060011;
        public static final int tvDescription=0x7f06000b;
        public static final int tvFrom=0x7f060010;
        public static final int tvHeight=0x7f06000c;
        public static final int tvMeter=0x7f060003;
        public static final int tvTo=0x7f060012;
        public static final int tvWeightUnit=0x7f060013;
    }
    public static final class layout {
        public static final int dialog_enter_length=0x7f030000;
        public static final int main=0x7f030001;
    }
    public static final class menu {
        public static final int main_menu=0x7f050000;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int description=0x7f040002;
        public static final int hello=0x7f040000;
        public static final int mainFooterText=0x7f040003;
        public static final int menutext_About=0x7f04000a;
        public static final int menutext_BMI=0x7f04000b;
        public static final int menutext_Disclaimer=0x7f04000f;
        public static final int menutext_Help=0x7f04000c;
        public static final int menutext_Info=0x7f04000d;
        public static final int menutext_Todo=0x7f04000e;
        public static final int menutitle_About=0x7f040005;
        public static final int menutitle_BMI=0x7f040004;
        public static final int menutitle_Disclaimer=0x7f040009;
        public static final int menutitle_Help=0x7f040006;
        public static final int menutitle_Info=0x7f040007;
        public static final int menutitle_Todo=0x7f040008;
    }
}
