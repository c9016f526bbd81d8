package com.valvatec.common;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int lib_common_07A0DB = 2131099756;
        public static final int lib_common_11_59 = 2131099757;
        public static final int lib_common_666_e6 = 2131099758;
        public static final int lib_common_91 = 2131099759;
        public static final int lib_common_9900 = 2131099760;
        public static final int lib_common_advance_txt = 2131099761;
        public static final int lib_common_bg = 2131099762;
        public static final int lib_common_black = 2131099763;
        public static final int lib_common_black13 = 2131099764;
        public static final int lib_common_black32 = 2131099765;
        public static final int lib_common_black_08 = 2131099766;
        public static final int lib_common_black_111 = 2131099767;
        public static final int lib_common_black_1a = 2131099768;
        public static final int lib_common_black_222 = 2131099769;
        public static final int lib_common_black_29 = 2131099770;
        public static final int lib_common_black_33 = 2131099771;
        public static final int lib_common_black_333 = 2131099772;
        public static final int lib_common_black_39 = 2131099773;
        public static final int lib_common_black_444 = 2131099774;
        public static final int lib_common_black_47 = 2131099775;
        public static final int lib_common_black_59 = 2131099776;
        public static final int lib_common_black_70 = 2131099777;
        public static final int lib_common_black_80 = 2131099778;
        public static final int lib_common_black_99 = 2131099779;
        public static final int lib_common_black_b2 = 2131099780;
        public static final int lib_common_black_cc = 2131099781;
        public static final int lib_common_black_e6 = 2131099782;
        public static final int lib_common_black_f2 = 2131099783;
        public static final int lib_common_blue_28F = 2131099784;
        public static final int lib_common_blue_33 = 2131099785;
        public static final int lib_common_blue_5AF = 2131099786;
        public static final int lib_common_blue_83F = 2131099787;
        public static final int lib_common_blue_B2 = 2131099788;
        public static final int lib_common_border_gray = 2131099789;
        public static final int lib_common_ccc = 2131099790;
        public static final int lib_common_colorAccent = 2131099791;
        public static final int lib_common_colorPrimary = 2131099792;
        public static final int lib_common_colorPrimaryDark = 2131099793;
        public static final int lib_common_color_dd = 2131099794;
        public static final int lib_common_device_addr = 2131099795;
        public static final int lib_common_enable_af = 2131099796;
        public static final int lib_common_error = 2131099797;
        public static final int lib_common_f555 = 2131099798;
        public static final int lib_common_f90817 = 2131099799;
        public static final int lib_common_focus_bg = 2131099800;
        public static final int lib_common_gray_666 = 2131099801;
        public static final int lib_common_gray_999 = 2131099802;
        public static final int lib_common_gray_BA = 2131099803;
        public static final int lib_common_green_57 = 2131099804;
        public static final int lib_common_hintcolor = 2131099805;
        public static final int lib_common_red = 2131099806;
        public static final int lib_common_selected = 2131099807;
        public static final int lib_common_transparent = 2131099808;
        public static final int lib_common_white = 2131099809;
        public static final int lib_common_white_1a = 2131099810;
        public static final int lib_common_white_33 = 2131099811;
        public static final int lib_common_white_4d = 2131099812;
        public static final int lib_common_white_66 = 2131099813;
        public static final int lib_common_white_b3 = 2131099814;
        public static final int lib_common_white_de = 2131099815;

        private color() {
        }
    }

    public static final class drawable {
        public static final int lib_common_album_empty = 2131230883;
        public static final int lib_common_circle_bg = 2131230884;
        public static final int lib_common_content_bg = 2131230885;
        public static final int lib_common_dash_1dp_hor = 2131230886;
        public static final int lib_common_dash_hor = 2131230887;
        public static final int lib_common_edit_selector = 2131230888;
        public static final int lib_common_item_selector = 2131230889;
        public static final int lib_common_press_selector = 2131230890;
        public static final int lib_common_switch_thumb = 2131230891;
        public static final int lib_common_switch_track = 2131230892;
        public static final int lib_common_switch_track_s = 2131230893;
        public static final int lib_common_switch_track_selector = 2131230894;
        public static final int lib_common_tree_item_selector = 2131230895;

        private drawable() {
        }
    }

    public static final class id {
        public static final int cancle_btn = 2131296407;
        public static final int confirm_btn = 2131296443;
        public static final int split_line_hor = 2131296873;
        public static final int split_line_ver = 2131296874;
        public static final int tip_bottom = 2131296944;
        public static final int tip_center = 2131296945;
        public static final int tip_top = 2131296947;
        public static final int title = 2131296949;

        private id() {
        }
    }

    public static final class layout {
        public static final int lib_common_tips_dialog = 2131492944;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623945;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int ca = 2131755008;

        private raw() {
        }
    }

    public static final class string {
        public static final int version = 2131821068;

        private string() {
        }
    }

    public static final class style {
        public static final int ActivityDialog = 2131886080;
        public static final int AppTheme = 2131886089;
        public static final int LibCommonDialog = 2131886357;
        public static final int LoginEdittext = 2131886358;
        public static final int MainIconTxt = 2131886359;
        public static final int MenuItemTxt = 2131886379;

        private style() {
        }
    }
}
