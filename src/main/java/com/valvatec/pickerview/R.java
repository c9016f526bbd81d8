package com.valvatec.pickerview;

public final class R {
    private R() {}

    public static final class anim {
        public static final int lib_pickerview_slide_in_bottom = 2130771997;
        public static final int lib_pickerview_slide_out_bottom = 2130771998;

        private anim() {}
    }

    public static final class array {
        public static final int lib_pickerview_photo_modes = 2130903044;
        public static final int lib_pickerview_time_type = 2130903045;

        private array() {}
    }

    public static final class attr {
        public static final int lib_pickerview_centerTextBold = 2130969214;
        public static final int lib_pickerview_dividerColor = 2130969215;
        public static final int lib_pickerview_focusColor = 2130969216;
        public static final int lib_pickerview_gravity = 2130969217;
        public static final int lib_pickerview_lineSpacingMultiplier = 2130969218;
        public static final int lib_pickerview_rectColorCenter = 2130969219;
        public static final int lib_pickerview_showcenter_bg = 2130969220;
        public static final int lib_pickerview_showcenter_divider = 2130969221;
        public static final int lib_pickerview_textColorCenter = 2130969222;
        public static final int lib_pickerview_textColorOut = 2130969223;
        public static final int lib_pickerview_textScaleX = 2130969224;
        public static final int lib_pickerview_textSize = 2130969225;
        public static final int lib_pickerview_visibleItems = 2130969226;

        private attr() {}
    }

    public static final class color {
        public static final int lib_pickerview_bgColor_gray_555 = 2131099816;
        public static final int lib_pickerview_bgColor_overlay = 2131099817;
        public static final int lib_pickerview_bg_topbar = 2131099818;
        public static final int lib_pickerview_black_333 = 2131099819;
        public static final int lib_pickerview_black_e6 = 2131099820;
        public static final int lib_pickerview_blue_5AF = 2131099821;
        public static final int lib_pickerview_focus_bg = 2131099822;
        public static final int lib_pickerview_gray_999 = 2131099823;
        public static final int lib_pickerview_pop_bg = 2131099824;
        public static final int lib_pickerview_pop_border = 2131099825;
        public static final int lib_pickerview_timebtn_nor = 2131099826;
        public static final int lib_pickerview_timebtn_pre = 2131099827;
        public static final int lib_pickerview_topbar_title = 2131099828;
        public static final int lib_pickerview_wheelview_textcolor_center = 2131099829;
        public static final int lib_pickerview_wheelview_textcolor_divider = 2131099830;
        public static final int lib_pickerview_wheelview_textcolor_out = 2131099831;
        public static final int lib_pickerview_white_33 = 2131099832;

        private color() {}
    }

    public static final class dimen {
        public static final int lib_pickerview_10dp = 2131165448;
        public static final int lib_pickerview_6dp = 2131165449;
        public static final int lib_pickerview_bg_corner_4r = 2131165450;
        public static final int lib_pickerview_textsize = 2131165451;
        public static final int lib_pickerview_topbar_btn_textsize = 2131165452;
        public static final int lib_pickerview_topbar_height = 2131165453;
        public static final int lib_pickerview_topbar_paddingleft = 2131165454;
        public static final int lib_pickerview_topbar_paddingright = 2131165455;
        public static final int lib_pickerview_topbar_title_textsize = 2131165456;

        private dimen() {}
    }

    public static final class drawable {
        public static final int lib_pickerview_bg_gray_555_4r = 2131230896;
        public static final int lib_pickerview_selector_pickerview_btn = 2131230897;

        private drawable() {}
    }

    public static final class id {
        public static final int am_or_pm = 2131296368;
        public static final int btnCancel = 2131296399;
        public static final int btnSubmit = 2131296400;
        public static final int center = 2131296409;
        public static final int content_container = 2131296449;
        public static final int date = 2131296467;
        public static final int day = 2131296469;
        public static final int hour = 2131296579;
        public static final int hours = 2131296580;
        public static final int left = 2131296610;
        public static final int ll_singlel = 2131296620;
        public static final int min = 2131296670;
        public static final int minutes = 2131296672;
        public static final int month = 2131296673;
        public static final int options1 = 2131296737;
        public static final int options2 = 2131296738;
        public static final int options3 = 2131296739;
        public static final int optionspicker = 2131296740;
        public static final int outmost_container = 2131296743;
        public static final int right = 2131296801;
        public static final int timepicker = 2131296943;
        public static final int tvTitle = 2131296968;
        public static final int tv_item_1 = 2131296973;
        public static final int tv_item_2 = 2131296974;
        public static final int v_singlel_arrow = 2131296995;
        public static final int wl_minute = 2131297020;
        public static final int wl_photo_mode = 2131297021;
        public static final int wl_second = 2131297022;
        public static final int year = 2131297028;

        private id() {}
    }

    public static final class layout {
        public static final int lib_pickerview_include_pickerview_topbar = 2131492945;
        public static final int lib_pickerview_layout_basepickerview = 2131492946;
        public static final int lib_pickerview_layout_datetime = 2131492947;
        public static final int lib_pickerview_layout_minute_second = 2131492948;
        public static final int lib_pickerview_layout_photo_mode = 2131492949;
        public static final int lib_pickerview_layout_time = 2131492950;
        public static final int lib_pickerview_layout_two_item_no_loop = 2131492951;
        public static final int lib_pickerview_options = 2131492952;
        public static final int lib_pickerview_pop_my_singlel = 2131492953;
        public static final int lib_pickerview_time = 2131492954;

        private layout() {}
    }

    public static final class mipmap {
        public static final int lib_pickerview_arrow_right = 2131624034;

        private mipmap() {}
    }

    public static final class string {
        public static final int lib_pickerview_M_D = 2131820793;
        public static final int lib_pickerview_cancel = 2131820794;
        public static final int lib_pickerview_day = 2131820795;
        public static final int lib_pickerview_hours = 2131820796;
        public static final int lib_pickerview_minute = 2131820797;
        public static final int lib_pickerview_minutes = 2131820798;
        public static final int lib_pickerview_month = 2131820799;
        public static final int lib_pickerview_seconds = 2131820800;
        public static final int lib_pickerview_submit = 2131820801;
        public static final int lib_pickerview_year = 2131820802;

        private string() {}
    }

    public static final class styleable {
        public static final int WheelView_lib_pickerview_centerTextBold = 0;
        public static final int WheelView_lib_pickerview_dividerColor = 1;
        public static final int WheelView_lib_pickerview_focusColor = 2;
        public static final int WheelView_lib_pickerview_gravity = 3;
        public static final int WheelView_lib_pickerview_lineSpacingMultiplier = 4;
        public static final int WheelView_lib_pickerview_rectColorCenter = 5;
        public static final int WheelView_lib_pickerview_showcenter_bg = 6;
        public static final int WheelView_lib_pickerview_showcenter_divider = 7;
        public static final int WheelView_lib_pickerview_textColorCenter = 8;
        public static final int WheelView_lib_pickerview_textColorOut = 9;
        public static final int WheelView_lib_pickerview_textScaleX = 10;
        public static final int WheelView_lib_pickerview_textSize = 11;
        public static final int WheelView_lib_pickerview_visibleItems = 12;
        public static final int[] WheelView = { 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219,
                2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226 };

        private styleable() {}
    }
}
