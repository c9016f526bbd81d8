package com.valvatec.ijkplayer;

public final class R {
    private R() {}

    public static final class string {
        private string() {}
        public static final int N_A = 0x7f110000;
        public static final int TrackType_audio = 0x7f110001;
        public static final int TrackType_metadata = 0x7f110002;
        public static final int TrackType_subtitle = 0x7f110003;
        public static final int TrackType_timedtext = 0x7f110004;
        public static final int TrackType_unknown = 0x7f110005;
        public static final int TrackType_video = 0x7f110006;
        public static final int VideoView_ar_16_9_fit_parent = 0x7f110007;
        public static final int VideoView_ar_4_3_fit_parent = 0x7f110008;
        public static final int VideoView_ar_aspect_fill_parent = 0x7f110009;
        public static final int VideoView_ar_aspect_fit_parent = 0x7f11000a;
        public static final int VideoView_ar_aspect_wrap_content = 0x7f11000b;
        public static final int VideoView_ar_match_parent = 0x7f11000c;
        public static final int VideoView_error_button = 0x7f11000d;
        public static final int VideoView_error_text_invalid_progressive_playback = 0x7f11000e;
        public static final int VideoView_error_text_unknown = 0x7f11000f;
        public static final int VideoView_player_AndroidMediaPlayer = 0x7f110010;
        public static final int VideoView_player_IjkExoMediaPlayer = 0x7f110011;
        public static final int VideoView_player_IjkMediaPlayer = 0x7f110012;
        public static final int VideoView_player_none = 0x7f110013;
        public static final int VideoView_render_none = 0x7f110014;
        public static final int VideoView_render_surface_view = 0x7f110015;
        public static final int VideoView_render_texture_view = 0x7f110016;
        public static final int a_cache = 0x7f110017;
        public static final int bit_rate = 0x7f1100ae;
        public static final int close = 0x7f1100bf;
        public static final int exit = 0x7f1100e7;
        public static final int fps = 0x7f1100ec;
        public static final int load_cost = 0x7f110103;
        public static final int media_information = 0x7f11013a;
        public static final int mi__selected_audio_track = 0x7f11013f;
        public static final int mi__selected_subtitle_track = 0x7f110140;
        public static final int mi__selected_video_track = 0x7f110141;
        public static final int mi_bit_rate = 0x7f110142;
        public static final int mi_channels = 0x7f110143;
        public static final int mi_codec = 0x7f110144;
        public static final int mi_frame_rate = 0x7f110145;
        public static final int mi_language = 0x7f110146;
        public static final int mi_length = 0x7f110147;
        public static final int mi_media = 0x7f110148;
        public static final int mi_pixel_format = 0x7f110149;
        public static final int mi_player = 0x7f11014a;
        public static final int mi_profile_level = 0x7f11014b;
        public static final int mi_resolution = 0x7f11014c;
        public static final int mi_sample_rate = 0x7f11014d;
        public static final int mi_stream_fmt1 = 0x7f11014e;
        public static final int mi_type = 0x7f11014f;
        public static final int pref_key_enable_background_play = 0x7f1101b0;
        public static final int pref_key_enable_detached_surface_texture = 0x7f1101b1;
        public static final int pref_key_enable_no_view = 0x7f1101b2;
        public static final int pref_key_enable_surface_view = 0x7f1101b3;
        public static final int pref_key_enable_texture_view = 0x7f1101b4;
        public static final int pref_key_last_directory = 0x7f1101b5;
        public static final int pref_key_media_codec_handle_resolution_change = 0x7f1101b6;
        public static final int pref_key_pixel_format = 0x7f1101b7;
        public static final int pref_key_player = 0x7f1101b8;
        public static final int pref_key_using_android_player = 0x7f1101b9;
        public static final int pref_key_using_media_codec = 0x7f1101ba;
        public static final int pref_key_using_media_codec_auto_rotate = 0x7f1101bb;
        public static final int pref_key_using_mediadatasource = 0x7f1101bc;
        public static final int pref_key_using_opensl_es = 0x7f1101bd;
        public static final int pref_summary_enable_background_play = 0x7f1101be;
        public static final int pref_summary_enable_detached_surface_texture = 0x7f1101bf;
        public static final int pref_summary_enable_no_view = 0x7f1101c0;
        public static final int pref_summary_enable_surface_view = 0x7f1101c1;
        public static final int pref_summary_enable_texture_view = 0x7f1101c2;
        public static final int pref_summary_media_codec_handle_resolution_change = 0x7f1101c3;
        public static final int pref_summary_using_android_player = 0x7f1101c4;
        public static final int pref_summary_using_media_codec = 0x7f1101c5;
        public static final int pref_summary_using_media_codec_auto_rotate = 0x7f1101c6;
        public static final int pref_summary_using_mediadatasource = 0x7f1101c7;
        public static final int pref_summary_using_opensl_es = 0x7f1101c8;
        public static final int pref_title_enable_background_play = 0x7f1101c9;
        public static final int pref_title_enable_detached_surface_texture = 0x7f1101ca;
        public static final int pref_title_enable_no_view = 0x7f1101cb;
        public static final int pref_title_enable_surface_view = 0x7f1101cc;
        public static final int pref_title_enable_texture_view = 0x7f1101cd;
        public static final int pref_title_general = 0x7f1101ce;
        public static final int pref_title_ijkplayer_audio = 0x7f1101cf;
        public static final int pref_title_ijkplayer_video = 0x7f1101d0;
        public static final int pref_title_media_codec_handle_resolution_change = 0x7f1101d1;
        public static final int pref_title_misc = 0x7f1101d2;
        public static final int pref_title_pixel_format = 0x7f1101d3;
        public static final int pref_title_player = 0x7f1101d4;
        public static final int pref_title_render_view = 0x7f1101d5;
        public static final int pref_title_using_android_player = 0x7f1101d6;
        public static final int pref_title_using_media_codec = 0x7f1101d7;
        public static final int pref_title_using_media_codec_auto_rotate = 0x7f1101d8;
        public static final int pref_title_using_mediadatasource = 0x7f1101d9;
        public static final int pref_title_using_opensl_es = 0x7f1101da;
        public static final int recent = 0x7f1101dd;
        public static final int sample = 0x7f1101de;
        public static final int seek_cost = 0x7f1101e5;
        public static final int seek_load_cost = 0x7f1101e6;
        public static final int show_info = 0x7f1101eb;
        public static final int tcp_speed = 0x7f110204;
        public static final int toggle_player = 0x7f110205;
        public static final int toggle_ratio = 0x7f110206;
        public static final int toggle_render = 0x7f110207;
        public static final int tracks = 0x7f110208;
        public static final int v_cache = 0x7f11020a;
        public static final int vdec = 0x7f11020b;
    }

    public static final class style {
        private style() {}
        public static final int dialog_change_clarity = 0x7f12042d;
    }

    public static final class drawable {
        private drawable() {}
        public static final int bg_change_clarity_checked = 0x7f080077;
        public static final int bg_change_clarity_normal = 0x7f080078;
        public static final int bg_radius_4 = 0x7f080079;
        public static final int bg_retry = 0x7f08007a;
        public static final int ic_launcher_background = 0x7f08008d;
        public static final int loading_progress = 0x7f0800b2;
        public static final int pb_change = 0x7f080107;
        public static final int seek_progress = 0x7f080108;
        public static final int seek_thumb = 0x7f080109;
        public static final int seek_thumb_normal = 0x7f08010a;
        public static final int seek_thumb_pressed = 0x7f08010b;
        public static final int select_change_clarity = 0x7f08010c;
    }

    public static final class mipmap {
        private mipmap() {}
        public static final int battery_10 = 0x7f0e0000;
        public static final int battery_100 = 0x7f0e0001;
        public static final int battery_20 = 0x7f0e0002;
        public static final int battery_50 = 0x7f0e0003;
        public static final int battery_80 = 0x7f0e0004;
        public static final int battery_charging = 0x7f0e0005;
        public static final int battery_full = 0x7f0e0006;
        public static final int ic_launcher = 0x7f0e0009;
        public static final int ic_loading = 0x7f0e000a;
        public static final int ic_player_back = 0x7f0e000b;
        public static final int ic_player_brightness = 0x7f0e000c;
        public static final int ic_player_center_pause = 0x7f0e000d;
        public static final int ic_player_center_start = 0x7f0e000e;
        public static final int ic_player_enlarge = 0x7f0e000f;
        public static final int ic_player_pause = 0x7f0e0010;
        public static final int ic_player_replay = 0x7f0e0011;
        public static final int ic_player_share = 0x7f0e0012;
        public static final int ic_player_shrink = 0x7f0e0013;
        public static final int ic_player_start = 0x7f0e0014;
        public static final int ic_player_volume = 0x7f0e0015;
        public static final int icon_loading_failed = 0x7f0e0034;
        public static final int icon_loading_lost = 0x7f0e0035;
        public static final int player_mask_bottom = 0x7f0e0065;
        public static final int player_mask_top = 0x7f0e0066;
    }

    public static final class layout {
        private layout() {}
        public static final int activity_multi_screen = 0x7f0c0028;
        public static final int item_change_clarity = 0x7f0c0047;
        public static final int table_media_info = 0x7f0c00a3;
        public static final int table_media_info_row1 = 0x7f0c00a4;
        public static final int table_media_info_row2 = 0x7f0c00a5;
        public static final int table_media_info_section = 0x7f0c00a6;
        public static final int tx_video_palyer_controller = 0x7f0c00a7;
    }

    public static final class id {
        private id() {}
        public static final int back = 0x7f09007e;
        public static final int battery = 0x7f090083;
        public static final int battery_time = 0x7f090084;
        public static final int bottom = 0x7f090089;
        public static final int center_start = 0x7f09009e;
        public static final int change_brightness = 0x7f0900a3;
        public static final int change_brightness_progress = 0x7f0900a4;
        public static final int change_position = 0x7f0900a7;
        public static final int change_position_current = 0x7f0900a8;
        public static final int change_position_progress = 0x7f0900a9;
        public static final int change_volume = 0x7f0900aa;
        public static final int change_volume_progress = 0x7f0900ab;
        public static final int clarity = 0x7f0900b0;
        public static final int completed = 0x7f0900b9;
        public static final int duration = 0x7f090108;
        public static final int error = 0x7f090118;
        public static final int full_screen = 0x7f09012c;
        public static final int image = 0x7f09014d;
        public static final int length = 0x7f090166;
        public static final int load_text = 0x7f09016d;
        public static final int loading = 0x7f09016e;
        public static final int m_ir_surface = 0x7f090176;
        public static final int m_ir_surface1 = 0x7f090177;
        public static final int m_vis_surface = 0x7f090178;
        public static final int m_vis_surface1 = 0x7f090179;
        public static final int name = 0x7f0901c3;
        public static final int position = 0x7f090204;
        public static final int replay = 0x7f09021c;
        public static final int restart_or_pause = 0x7f09021e;
        public static final int retry = 0x7f09021f;
        public static final int seek = 0x7f090244;
        public static final int table = 0x7f09028d;
        public static final int time = 0x7f0902ac;
        public static final int title = 0x7f0902b5;
        public static final int top = 0x7f0902bb;
        public static final int value = 0x7f0902e4;
        public static final int controller_n = 0x7f0900c5;
    }

    public static final class array {
        private array() {}
        public static final int pref_entries_pixel_format = 0x7f030006;
        public static final int pref_entries_player = 0x7f030007;
        public static final int pref_entry_summaries_pixel_format = 0x7f030008;
        public static final int pref_entry_summaries_player = 0x7f030009;
        public static final int pref_entry_values_pixel_format = 0x7f03000a;
        public static final int pref_entry_values_player = 0x7f03000b;
    }

    public static final class color {
        private color() {}
        public static final int black = 0x7f060028;
        public static final int dialog_bg = 0x7f06005d;
        public static final int purple_200 = 0x7f0602ac;
        public static final int purple_500 = 0x7f0602ad;
        public static final int purple_700 = 0x7f0602ae;
        public static final int select_change_clarity_color = 0x7f0602b5;
        public static final int teal_200 = 0x7f0602bc;
        public static final int teal_700 = 0x7f0602bd;
        public static final int white = 0x7f0602c0;
    }
}
