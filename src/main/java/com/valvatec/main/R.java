package com.valvatec.main;

public final class R {
    private R() {}

    public static final class color {

        public static final int alarm_item_detail_selector = 2131099675;

        public static final int alarm_item_name_selector = 2131099676;

        public static final int alarm_notice_view_text_selector = 2131099677;

        public static final int alarm_siftings_cur_item_selector = 2131099678;

        public static final int alarm_siftings_item_selector = 2131099679;

        public static final int alarm_siftings_title_selector = 2131099680;

        public static final int app_update_text_selector = 2131099683;

        public static final int device_item_selector = 2131099739;

        public static final int device_start_preview_selector = 2131099740;

        public static final int dialog_screen_split_selector = 2131099742;

        public static final int main_source_item_selector = 2131100160;

        public static final int main_user_agree_selector = 2131100161;

        private color() {}
    }

    public static final class drawable {

        public static final int alarm_notice_bg = 2131230833;

        public static final int alarm_notice_num_bg = 2131230834;

        public static final int alarm_siftings_confirm_btn_selector = 2131230835;

        public static final int anchor_view_bg = 2131230836;

        public static final int dash_circle = 2131230851;

        public static final int dialog_item_split_selector = 2131230857;

        public static final int ic_4k_selector = 2131230858;

        public static final int item_alarm_event_detail_bg = 2131230869;

        public static final int item_alarm_event_selector = 2131230870;

        public static final int item_alarm_level0_selector = 2131230871;

        public static final int item_alarm_level1_selector = 2131230872;

        public static final int item_alarm_level2_selector = 2131230873;

        public static final int item_alarm_sifting_title_icon = 2131230874;

        public static final int item_alarm_siftings_bg_selector = 2131230875;

        public static final int item_date_circle = 2131230876;

        public static final int item_date_circle_selector = 2131230877;

        public static final int item_date_rect_selector = 2131230878;

        public static final int item_device_icon_selector = 2131230879;

        public static final int item_media_display_bg = 2131230880;

        public static final int item_org_icon_selector = 2131230881;

        public static final int item_search_history_bg_selector = 2131230882;

        public static final int login_advance_bg = 2131230899;

        public static final int login_btn_selector = 2131230900;

        public static final int login_pwd_eye_selector = 2131230901;

        public static final int main_ctr_bg = 2131230910;

        public static final int main_device_info_bg = 2131230911;

        public static final int main_preview1_selector = 2131230912;

        public static final int main_preview1_selector_land = 2131230913;

        public static final int main_preview2_selector = 2131230914;

        public static final int main_preview2_selector_land = 2131230915;

        public static final int main_preview4_selector = 2131230916;

        public static final int main_preview4_selector_land = 2131230917;

        public static final int main_preview_content_bg = 2131230918;

        public static final int main_preview_fullscreen_selector = 2131230919;

        public static final int main_preview_fullscreen_selector_land = 2131230920;

        public static final int main_switch_source_bg = 2131230921;

        public static final int main_switch_source_item_bg_selector = 2131230922;

        private drawable() {}
    }

    public static final class id {

        public static final int account_name_tv = 2131296309;

        public static final int account_title = 2131296310;

        public static final int advance_btn = 2131296335;

        public static final int advance_group = 2131296336;

        public static final int agreenment_tv = 2131296337;

        public static final int alarm_date_1 = 2131296338;

        public static final int alarm_date_2 = 2131296339;

        public static final int alarm_date_3 = 2131296340;

        public static final int alarm_date_4 = 2131296341;

        public static final int alarm_date_5 = 2131296342;

        public static final int alarm_date_6 = 2131296343;

        public static final int alarm_date_7 = 2131296344;

        public static final int alarm_detail = 2131296345;

        public static final int alarm_detail_title = 2131296346;

        public static final int alarm_detail_value = 2131296347;

        public static final int alarm_device_block_title = 2131296348;

        public static final int alarm_event_rv = 2131296349;

        public static final int alarm_level = 2131296350;

        public static final int alarm_person_title = 2131296351;

        public static final int alarm_person_value = 2131296352;

        public static final int alarm_sound_switch_btn = 2131296353;

        public static final int alarm_sound_title = 2131296354;

        public static final int alarm_status_block_title = 2131296355;

        public static final int alarm_status_title = 2131296356;

        public static final int alarm_status_value = 2131296357;

        public static final int alarm_type = 2131296358;

        public static final int alarm_type_title = 2131296359;

        public static final int alarm_type_value = 2131296360;

        public static final int alarm_vibration_switch_btn = 2131296361;

        public static final int alarm_vibration_title = 2131296362;

        public static final int anchor = 2131296369;

        public static final int app_name = 2131296374;

        public static final int back_btn = 2131296383;

        public static final int basic_title = 2131296386;

        public static final int bottom_control_layout = 2131296394;

        public static final int btn_4k = 2131296401;

        public static final int cancle_btn = 2131296407;

        public static final int center_content = 2131296412;

        public static final int change_btn = 2131296421;

        public static final int change_oritation = 2131296422;

        public static final int checkbox = 2131296428;

        public static final int close_device = 2131296437;

        public static final int close_pop = 2131296438;

        public static final int confirm_btn = 2131296443;

        public static final int container = 2131296446;

        public static final int control_layout = 2131296452;

        public static final int copyright = 2131296455;

        public static final int copyright_en = 2131296456;

        public static final int cur_version_tv = 2131296460;

        public static final int dash_circle_left = 2131296465;

        public static final int dash_circle_right = 2131296466;

            public static final int delete_btn = 2131296474;

        public static final int demo_btn = 2131296476;

        public static final int demo_img = 2131296477;

        public static final int detail_bg = 2131296484;

        public static final int detail_dash_hor = 2131296485;

        public static final int device_address = 2131296486;

        public static final int device_anchor = 2131296487;

        public static final int device_dash_hor = 2131296488;

        public static final int device_info_content = 2131296489;

        public static final int device_ip = 2131296490;

        public static final int device_name = 2131296491;

        public static final int device_name_anchor = 2131296492;

        public static final int device_name_title = 2131296493;

        public static final int device_name_value = 2131296494;

        public static final int device_num = 2131296495;

        public static final int device_position_title = 2131296496;

        public static final int device_position_value = 2131296497;

            public static final int device_rv = 2131296498;

        public static final int device_tv = 2131296499;

        public static final int device_type_title = 2131296500;

        public static final int device_type_value = 2131296501;

        public static final int drawer_layout = 2131296518;

        public static final int empty_view = 2131296528;

        public static final int end_time_split = 2131296533;

            public static final int history_layout = 2131296570;

        public static final int host_ip = 2131296575;

        public static final int host_ip_title = 2131296576;

        public static final int host_port = 2131296577;

        public static final int host_port_title = 2131296578;

        public static final int ic_back_btn = 2131296581;

            public static final int icon_img = 2131296584;

            public static final int ijkVideoView = 2131296588;

        public static final int img_mobile = 2131296590;

        public static final int img_person_photo = 2131296591;

        public static final int indicator_view = 2131296595;

        public static final int iv_4k = 2131296601;

        public static final int iv_icon = 2131296602;

        public static final int lable_tv = 2131296606;

        public static final int layout_media_display = 2131296608;

            public static final int layout_siftings = 2131296609;

        public static final int left_rect_bg = 2131296612;

        public static final int login = 2131296623;

        public static final int login_content = 2131296624;

        public static final int login_error_tip = 2131296625;

        public static final int login_title = 2131296626;

        public static final int logo_img = 2131296627;

        public static final int logoff_btn = 2131296628;

        public static final int logoff_reason_title = 2131296629;

        public static final int main_content = 2131296634;

        public static final int mask_bg = 2131296636;

        public static final int media_dispaly_vp = 2131296660;

        public static final int media_display_root = 2131296661;

        public static final int media_display_stub = 2131296662;

            public static final int media_img = 2131296663;

        public static final int media_pic = 2131296664;

        public static final int media_video = 2131296665;

        public static final int media_vp = 2131296666;

        public static final int menu_btn = 2131296667;

        public static final int month_info = 2131296675;

        public static final int nVideoView = 2131296706;

        public static final int next_5 = 2131296718;

        public static final int next_month = 2131296719;

        public static final int next_year = 2131296720;

        public static final int no_media_group = 2131296723;

        public static final int not_pro = 2131296727;

        public static final int notice_btn = 2131296728;

        public static final int notice_num_tv = 2131296729;

        public static final int open_device = 2131296736;

            public static final int org_rv = 2131296741;

            public static final int password = 2131296752;

        public static final int person_acount_title = 2131296758;

        public static final int person_acount_value = 2131296759;

        public static final int person_email_title = 2131296760;

        public static final int person_email_value = 2131296761;

        public static final int person_mobile_title = 2131296762;

        public static final int person_mobile_value = 2131296763;

        public static final int person_name_title = 2131296764;

        public static final int person_name_value = 2131296765;

        public static final int person_register_title = 2131296766;

        public static final int person_register_value = 2131296767;

        public static final int person_role_title = 2131296768;

        public static final int person_role_value = 2131296769;

        public static final int play = 2131296771;

        public static final int prev_month = 2131296775;

        public static final int prev_year = 2131296776;

        public static final int preview_content = 2131296777;

        public static final int preview_four = 2131296778;

        public static final int preview_layout = 2131296779;

        public static final int preview_singel = 2131296780;

        public static final int preview_toggle = 2131296781;

        public static final int preview_two = 2131296782;

        public static final int privacy_policy_tv = 2131296783;

        public static final int push_switch_btn = 2131296786;

        public static final int push_switch_title = 2131296787;

        public static final int pwd_eye = 2131296788;

        public static final int reason_edt = 2131296791;

        public static final int refreshLayout = 2131296793;

        public static final int refresh_footer = 2131296794;

        public static final int refresh_header = 2131296795;

        public static final int reset_btn = 2131296797;

        public static final int right_rect_bg = 2131296804;

        public static final int screen1 = 2131296813;

        public static final int screen2 = 2131296814;

        public static final int screen3 = 2131296815;

        public static final int screen4 = 2131296816;

            public static final int search_btn = 2131296824;

            public static final int search_history_content = 2131296829;

            public static final int search_history_title = 2131296830;

        public static final int search_input = 2131296831;

            public static final int siftings_rv = 2131296846;

            public static final int siftings_status = 2131296847;

            public static final int siftings_time = 2131296848;

            public static final int siftings_type = 2131296849;

        public static final int sound_vibration_group = 2131296858;

        public static final int source_ir = 2131296859;

        public static final int source_vl = 2131296860;

        public static final int split_content = 2131296866;

        public static final int split_line1 = 2131296867;

        public static final int split_line2 = 2131296868;

        public static final int split_line3 = 2131296869;

        public static final int split_line4 = 2131296870;

        public static final int split_line5 = 2131296871;

        public static final int split_line6 = 2131296872;

        public static final int split_line_hor = 2131296873;

        public static final int split_line_ver = 2131296874;

        public static final int start_preview = 2131296893;

            public static final int start_time_split = 2131296894;

        public static final int start_time_title = 2131296895;

        public static final int start_time_value = 2131296896;

        public static final int status_dash_hor = 2131296900;

        public static final int stop = 2131296901;

        public static final int switch_source_bg = 2131296906;

        public static final int tab_split = 2131296908;

        public static final int textView = 2131296930;

            public static final int time = 2131296940;

            public static final int time_group = 2131296941;

            public static final int time_to = 2131296942;

        public static final int tip_bottom = 2131296944;

        public static final int tip_center = 2131296945;

        public static final int tip_title_tv = 2131296946;

        public static final int tip_top = 2131296947;

        public static final int tips_value_tv = 2131296948;

        public static final int title = 2131296949;

        public static final int title_split_line = 2131296951;

            public static final int title_tv = 2131296953;

        public static final int top_content = 2131296957;

        public static final int top_control_layout = 2131296958;

        public static final int tv_about = 2131296969;

        public static final int tv_agreement = 2131296970;

        public static final int tv_and = 2131296971;

        public static final int tv_end_date = 2131296972;

        public static final int tv_logout = 2131296975;

        public static final int tv_person_info = 2131296976;

        public static final int tv_person_mobile = 2131296977;

        public static final int tv_person_name = 2131296978;

        public static final int tv_privacy_policy = 2131296979;

        public static final int tv_readed = 2131296980;

        public static final int tv_setting = 2131296981;

        public static final int tv_start_date = 2131296982;

        public static final int update_title = 2131296987;

        public static final int update_value = 2131296988;

        public static final int username = 2131296990;

        public static final int video_play = 2131296998;

        public static final int view_siftings_stub = 2131297000;

        public static final int warning_view = 2131297008;

        public static final int warnning_detail = 2131297009;

        public static final int warnning_device = 2131297010;

        public static final int webview = 2131297011;

        public static final int wheel_end_time_h = 2131297013;

        public static final int wheel_end_time_m = 2131297014;

        public static final int wheel_start_time_h = 2131297015;

        public static final int wheel_start_time_m = 2131297016;

        private id() {}
    }

    public static final class layout {

        public static final int activity_about = 2131492892;

        public static final int activity_account_logoff = 2131492893;

        public static final int activity_alarm_detail = 2131492894;

        public static final int activity_alarm_list = 2131492895;

        public static final int activity_demo = 2131492896;

        public static final int activity_device_list = 2131492897;

        public static final int activity_device_search = 2131492898;

        public static final int activity_ijktest = 2131492900;

        public static final int activity_login = 2131492901;

        public static final int activity_main = 2131492902;

        public static final int activity_main_content = 2131492903;

        public static final int activity_person_info = 2131492905;

        public static final int activity_settings = 2131492906;

        public static final int activity_webview = 2131492907;

        public static final int alarm_media_display_view = 2131492908;

        public static final int alarm_siftings_view = 2131492909;

        public static final int dialog_4k_layout = 2131492926;

        public static final int dialog_agreement = 2131492927;

        public static final int dialog_screen_split = 2131492928;

        public static final int dialog_session_invalid = 2131492929;

        public static final int empty_view = 2131492930;

        public static final int item_alarm_detail_media_small = 2131492932;

        public static final int item_alarm_event = 2131492933;

        public static final int item_alarm_siftings = 2131492934;

        public static final int item_date = 2131492936;

        public static final int item_device = 2131492937;

        public static final int item_device_result = 2131492938;

        public static final int item_media_display = 2131492939;

        public static final int item_org = 2131492940;

        public static final int item_search_history = 2131492941;

        public static final int item_search_span = 2131492942;

        public static final int item_tree_title = 2131492943;

        public static final int main_preview_item = 2131492959;

        public static final int pop_alarm_media_display = 2131493019;

        public static final int pop_alarm_siftings = 2131493020;

        public static final int warning_view_layout = 2131493033;

        private layout() {}
    }

    public static final class mipmap {

        public static final int dialog_4k_bg = 2131623943;

        public static final int gradient_bg = 2131623944;

        public static final int ic_launcher = 2131623945;

        public static final int ic_split_d = 2131623958;

        public static final int ic_split_n = 2131623959;

        public static final int ic_split_s = 2131623960;

        public static final int icon_4k_big = 2131623961;

        public static final int icon_4k_d = 2131623962;

        public static final int icon_4k_s = 2131623963;

        public static final int icon_about = 2131623964;

        public static final int icon_add_to = 2131623965;

        public static final int icon_alarm_level0_d = 2131623966;

        public static final int icon_alarm_level0_n = 2131623967;

        public static final int icon_alarm_level1_d = 2131623968;

        public static final int icon_alarm_level1_n = 2131623969;

        public static final int icon_alarm_level2_d = 2131623970;

        public static final int icon_alarm_level2_n = 2131623971;

        public static final int icon_back = 2131623972;

        public static final int icon_back_white = 2131623973;

        public static final int icon_call = 2131623974;

        public static final int icon_chongzhi = 2131623975;

        public static final int icon_close = 2131623976;

        public static final int icon_close_expand_more = 2131623977;

        public static final int icon_close_eyes = 2131623978;

        public static final int icon_close_white = 2131623979;

        public static final int icon_delete = 2131623980;

        public static final int icon_enlarge = 2131623981;

        public static final int icon_enlarge_white = 2131623982;

        public static final int icon_eye = 2131623983;

        public static final int icon_fold = 2131623984;

        public static final int icon_host_error = 2131623985;

        public static final int icon_lift_arrow = 2131623986;

        public static final int icon_lift_arrow_2 = 2131623987;

        public static final int icon_media_close = 2131623990;

        public static final int icon_multiple_choice_not = 2131623991;

        public static final int icon_multiple_choice_not_selected = 2131623992;

        public static final int icon_multiple_choice_select = 2131623993;

        public static final int icon_multiple_choice_select_h = 2131623994;

        public static final int icon_narrow = 2131623995;

        public static final int icon_narrow_white = 2131623996;

        public static final int icon_network_error = 2131623997;

        public static final int icon_no_data = 2131623998;

        public static final int icon_open_1 = 2131623999;

        public static final int icon_open_device = 2131624000;

        public static final int icon_open_device_white = 2131624001;

        public static final int icon_open_expand_more = 2131624002;

        public static final int icon_password = 2131624003;

        public static final int icon_person = 2131624004;

        public static final int icon_real_time_events = 2131624005;

        public static final int icon_right_arrow = 2131624006;

        public static final int icon_right_arrow_2 = 2131624007;

        public static final int icon_rotate = 2131624008;

        public static final int icon_rotate2_white = 2131624009;

        public static final int icon_search = 2131624010;

        public static final int icon_search_2 = 2131624011;

        public static final int icon_search_empty = 2131624012;

        public static final int icon_settings = 2131624013;

        public static final int icon_side_menu = 2131624014;

        public static final int icon_siftings_expand = 2131624015;

        public static final int icon_siftings_fold = 2131624016;

        public static final int icon_slide_n = 2131624017;

        public static final int icon_slide_s = 2131624018;

        public static final int icon_split_screen1 = 2131624019;

        public static final int icon_split_screen1_s = 2131624020;

        public static final int icon_split_screen1_white = 2131624021;

        public static final int icon_split_screen1_white_s = 2131624022;

        public static final int icon_split_screen2 = 2131624023;

        public static final int icon_split_screen2_s = 2131624024;

        public static final int icon_split_screen2_white = 2131624025;

        public static final int icon_split_screen2_white_s = 2131624026;

        public static final int icon_split_screen4 = 2131624027;

        public static final int icon_split_screen4_s = 2131624028;

        public static final int icon_split_screen4_white = 2131624029;

        public static final int icon_split_screen4_white_s = 2131624030;

        public static final int icon_user = 2131624031;

        public static final int icon_user_photo = 2131624032;

        public static final int icon_video_play_big = 2131624033;

        public static final int login_bg = 2131624035;

        public static final int logo = 2131624036;

        public static final int tab_split_screen_s = 2131624039;

        private mipmap() {}
    }

    public static final class string {

        public static final int module_main_app_name = 2131820880;

        private string() {}
    }

    public static final class style {

        public static final int alarm_detail_block = 2131887144;

        public static final int alarm_detail_title = 2131887145;

        public static final int alarm_detail_value = 2131887146;

        public static final int alarm_siftings_title = 2131887147;

        public static final int alarm_time_day = 2131887148;

        public static final int dialog_split_icon = 2131887150;

        public static final int info_split_line = 2131887151;

        public static final int info_title = 2131887152;

        public static final int info_value = 2131887153;

        public static final int switch_compat = 2131887154;

        private style() {}
    }

    public static final class xml {

        public static final int backup_rules = 2132017152;

        public static final int data_extraction_rules = 2132017153;

        private xml() {}
    }
}
