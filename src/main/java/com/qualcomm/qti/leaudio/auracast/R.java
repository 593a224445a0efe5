package com.qualcomm.qti.leaudio.auracast;

public final class R {
    private R() {
    }

    public static final class bool {
        public static final int extended_menu = 2130968578;

        private bool() {
        }
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int black_alpha_38 = 2131034146;
        public static final int black_alpha_60 = 2131034147;
        public static final int black_alpha_87 = 2131034148;
        public static final int colorAccent = 2131034161;
        public static final int colorActionBar = 2131034162;
        public static final int colorOnActionBar = 2131034163;
        public static final int colorOnPrimary = 2131034164;
        public static final int colorPrimary = 2131034165;
        public static final int colorPrimaryDark = 2131034166;
        public static final int colorRipple = 2131034167;
        public static final int dark_grey_1 = 2131034168;
        public static final int dark_grey_2 = 2131034169;
        public static final int drawable_paired_device_circle = 2131034212;
        public static final int drawable_paired_device_icon = 2131034213;
        public static final int drawable_scanned_device_circle = 2131034214;
        public static final int drawable_scanned_device_icon = 2131034215;
        public static final int ic_launcher_background = 2131034222;
        public static final int light_grey_1 = 2131034223;
        public static final int light_grey_2 = 2131034224;
        public static final int qualcomm_blue = 2131034721;
        public static final int qualcomm_blue_dark_mode = 2131034722;
        public static final int qualcomm_blue_light_2 = 2131034723;
        public static final int qualcomm_light_blue = 2131034724;
        public static final int qualcomm_light_blue_tint_1 = 2131034725;
        public static final int qualcomm_light_blue_tint_2 = 2131034726;
        public static final int qualcomm_light_blue_tint_2_alpha_50 = 2131034727;
        public static final int qualcomm_light_blue_tint_3 = 2131034728;
        public static final int text_high_emphasis = 2131034741;
        public static final int text_high_emphasis_on_dark = 2131034742;
        public static final int text_high_emphasis_on_light = 2131034743;
        public static final int text_light_emphasis = 2131034744;
        public static final int text_light_emphasis_on_dark = 2131034745;
        public static final int text_light_emphasis_on_light = 2131034746;
        public static final int text_medium_emphasis = 2131034747;
        public static final int text_medium_emphasis_on_dark = 2131034748;
        public static final int text_medium_emphasis_on_light = 2131034749;
        public static final int white = 2131034752;
        public static final int white_alpha_38 = 2131034753;
        public static final int white_alpha_60 = 2131034754;
        public static final int white_alpha_87 = 2131034755;

        private color() {
        }
    }

    public static final class dimen {
        public static final int broadcast_scanning_indicator_size = 2131099730;
        public static final int connecting_progress_size = 2131099742;
        public static final int default_margin = 2131099744;
        public static final int default_margin_double = 2131099745;
        public static final int default_margin_eighth = 2131099746;
        public static final int default_margin_half = 2131099747;
        public static final int default_margin_one_and_half = 2131099748;
        public static final int default_margin_quadruple = 2131099749;
        public static final int default_margin_quarter = 2131099750;
        public static final int default_margin_triple = 2131099751;
        public static final int device_list_icon_size = 2131099800;
        public static final int height_device_item_min = 2131099806;
        public static final int height_list_item_min = 2131099807;
        public static final int no_margin = 2131100257;
        public static final int text = 2131100274;
        public static final int text_list_title = 2131100275;
        public static final int text_secondary = 2131100276;
        public static final int text_subtitle = 2131100277;
        public static final int text_subtitle_secondary = 2131100278;
        public static final int text_title = 2131100279;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher_foreground = 2131165314;
        public static final int ic_menu_help_24 = 2131165318;
        public static final int ic_outlined_info_28 = 2131165323;
        public static final int ic_paired_device = 2131165324;
        public static final int ic_play_32 = 2131165325;
        public static final int ic_scanned_device = 2131165326;
        public static final int ic_search_24 = 2131165327;
        public static final int ic_stop_32 = 2131165328;
        public static final int pair_forget_device = 2131165397;
        public static final int pair_notification = 2131165398;
        public static final int pair_popup = 2131165399;
        public static final int pair_settings = 2131165400;

        private drawable() {
        }
    }

    public static final class id {
        public static final int BroadcastsList = 2131230723;
        public static final int FailedConnectionContainer = 2131230726;
        public static final int SwipeRefreshLayout = 2131230734;
        public static final int accept_button = 2131230738;
        public static final int action_bar = 2131230772;
        public static final int action_change_device = 2131230779;
        public static final int action_debug = 2131230782;
        public static final int action_help = 2131230784;
        public static final int action_settings = 2131230791;
        public static final int app_version = 2131230803;
        public static final int app_version_text_view = 2131230804;
        public static final int auto_refresh_setting = 2131230812;
        public static final int auto_scan_setting = 2131230813;
        public static final int bluetooth_image = 2131230819;
        public static final int broadcast_state = 2131230822;
        public static final int broadcaster_detail_fragment = 2131230823;
        public static final int button_play_stop = 2131230825;
        public static final int connect_to_audio_source = 2131230845;
        public static final int connection_button_primary = 2131230846;
        public static final int connection_button_secondary = 2131230847;
        public static final int connection_failed_text = 2131230848;
        public static final int connection_progress = 2131230849;
        public static final int connection_title = 2131230850;
        public static final int connection_view = 2131230851;
        public static final int decline_button = 2131230867;
        public static final int device_address = 2131230876;
        public static final int device_mac_address_text_view = 2131230877;
        public static final int device_name = 2131230878;
        public static final int device_name_text_view = 2131230879;
        public static final int device_search_bar = 2131230880;
        public static final int devices_list = 2131230881;
        public static final int empty_list_message_id = 2131230902;
        public static final int firmware_version_text_view = 2131230915;
        public static final int go_back = 2131230929;
        public static final int go_broadcast_detail = 2131230930;
        public static final int go_help = 2131230931;
        public static final int go_legal = 2131230932;
        public static final int go_settings = 2131230933;
        public static final int help_fragment = 2131230941;
        public static final int horizontal_guideline = 2131230946;
        public static final int indicator = 2131230954;
        public static final int info_list = 2131230956;
        public static final int legal_fragment = 2131230967;
        public static final int main_fragment = 2131230975;
        public static final int menu_battery = 2131230997;
        public static final int more_info = 2131231007;
        public static final int navigation_container = 2131231041;
        public static final int pdf_view = 2131231065;
        public static final int pdf_view_pager = 2131231066;
        public static final int scan_fragment = 2131231090;
        public static final int scan_period_setting = 2131231091;
        public static final int setting_spinner = 2131231111;
        public static final int setting_switch = 2131231112;
        public static final int setting_title = 2131231113;
        public static final int settings_fragment = 2131231114;
        public static final int settings_list_layout = 2131231115;
        public static final int show_recent_setting = 2131231120;
        public static final int show_scanned_only_setting = 2131231121;
        public static final int single_bass_setting = 2131231123;
        public static final int subtitle = 2131231153;
        public static final int swipe_refresh_layout = 2131231154;
        public static final int swipe_to_refresh_text = 2131231155;
        public static final int swipe_to_scan_view = 2131231156;
        public static final int textTitle = 2131231177;
        public static final int textview_broadcast_name = 2131231189;
        public static final int textview_sync_state = 2131231190;
        public static final int title = 2131231192;
        public static final int view_container = 2131231212;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131427356;
        public static final int broadcast_info_item = 2131427357;
        public static final int broadcast_title_item = 2131427358;
        public static final int broadcaster_detail_fragment = 2131427359;
        public static final int broadcaster_item = 2131427360;
        public static final int connection_view = 2131427361;
        public static final int help_common = 2131427378;
        public static final int help_connection_issue = 2131427379;
        public static final int help_default = 2131427380;
        public static final int help_fragment = 2131427381;
        public static final int legal_fragment = 2131427382;
        public static final int main_fragment = 2131427387;
        public static final int pdf_page_layout = 2131427438;
        public static final int scan_device_item = 2131427439;
        public static final int scan_empty_list_message = 2131427440;
        public static final int scan_fragment = 2131427441;
        public static final int settings_dropdown = 2131427445;
        public static final int settings_fragment = 2131427446;
        public static final int settings_item = 2131427447;
        public static final int swipe_to_scan_message = 2131427449;
        public static final int title_item = 2131427450;
        public static final int version_info_dialog = 2131427451;

        private layout() {
        }
    }

    public static final class menu {
        public static final int main_fragment_action_menu = 2131558400;
        public static final int scan_fragment_action_menu = 2131558401;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_round = 2131623937;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int main_navigation = 2131689472;

        private navigation() {
        }
    }

    public static final class raw {
        public static final int legal = 2131820544;

        private raw() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886108;
        public static final int app_name_and_version = 2131886109;
        public static final int big_encryption_text = 2131886111;
        public static final int broadcast_id_text = 2131886118;
        public static final int broadcasts_available_broadcasts_title = 2131886119;
        public static final int broadcasts_failed_connection_bluetooth_unavailable = 2131886120;
        public static final int broadcasts_failed_connection_text_link = 2131886121;
        public static final int broadcasts_failed_connection_text_prefix = 2131886122;
        public static final int broadcasts_failed_connection_text_suffix = 2131886123;
        public static final int broadcasts_failed_connection_unsupported_device = 2131886124;
        public static final int broadcasts_recent_broadcasts_title = 2131886125;
        public static final int broadcasts_retry_broadcast_code_message = 2131886126;
        public static final int broadcasts_set_broadcast_code_hint = 2131886127;
        public static final int broadcasts_set_broadcast_code_message = 2131886128;
        public static final int broadcasts_swipe_to_scan = 2131886129;
        public static final int build_version_txt = 2131886130;
        public static final int button_cancel = 2131886131;
        public static final int button_change_device = 2131886132;
        public static final int button_join = 2131886133;
        public static final int button_navigate_settings = 2131886134;
        public static final int button_ok = 2131886135;
        public static final int button_play = 2131886136;
        public static final int button_stop = 2131886137;
        public static final int button_try_again = 2131886138;
        public static final int cont_desc_broadcasts_refresh = 2131886143;
        public static final int cont_desc_forget_device = 2131886144;
        public static final int cont_desc_main_more_info = 2131886145;
        public static final int cont_desc_pair_device = 2131886146;
        public static final int cont_desc_pair_notification = 2131886147;
        public static final int cont_desc_pair_popup = 2131886148;
        public static final int cont_desc_scan_device_item = 2131886149;
        public static final int cont_desc_scan_icon_scanned_device = 2131886150;
        public static final int cont_desc_scan_refresh = 2131886151;
        public static final int encryption_state_bad_code = 2131886152;
        public static final int encryption_state_code_required = 2131886153;
        public static final int encryption_state_decrypting = 2131886154;
        public static final int encryption_state_not_encrypted = 2131886155;
        public static final int firmware_version_txt = 2131886161;
        public static final int help_connect_earbud_pairing = 2131886162;
        public static final int help_connect_earbud_pairing_title = 2131886163;
        public static final int help_connect_earbuds_error = 2131886164;
        public static final int help_connect_earbuds_error_title = 2131886165;
        public static final int help_connect_earbuds_subtitle = 2131886166;
        public static final int help_connect_earbuds_title = 2131886167;
        public static final int help_reset_earbud_pairing = 2131886168;
        public static final int help_reset_earbud_pairing_cont = 2131886169;
        public static final int help_reset_earbud_pairing_title = 2131886170;
        public static final int help_section_connect_earbuds = 2131886171;
        public static final int help_section_connect_title = 2131886172;
        public static final int help_section_connecting_earbuds = 2131886173;
        public static final int help_section_connecting_earbuds_title = 2131886174;
        public static final int help_section_reset_earbuds = 2131886175;
        public static final int help_section_reset_earbuds_title = 2131886176;
        public static final int help_section_setup_application = 2131886177;
        public static final int help_section_setup_application_title = 2131886178;
        public static final int help_setup_application = 2131886179;
        public static final int help_setup_application_ble_popup = 2131886180;
        public static final int help_setup_application_timeout_warning = 2131886181;
        public static final int help_setup_application_title = 2131886182;
        public static final int menu_change_device = 2131886217;
        public static final int menu_debug = 2131886218;
        public static final int menu_help = 2131886219;
        public static final int menu_settings = 2131886220;
        public static final int pa_sync_state_failed = 2131886279;
        public static final int pa_sync_state_no_past = 2131886280;
        public static final int pa_sync_state_not_synchronized = 2131886281;
        public static final int pa_sync_state_sync_info_request = 2131886282;
        public static final int pa_sync_state_synchronized = 2131886283;
        public static final int pa_sync_state_text = 2131886284;
        public static final int permission_error_snackbar = 2131886290;
        public static final int scan_available_devices_title = 2131886291;
        public static final int scan_filter_hint = 2131886292;
        public static final int scan_filtered_list_empty_message = 2131886293;
        public static final int scan_filtered_list_empty_title = 2131886294;
        public static final int scan_list_empty_in_progress_message = 2131886295;
        public static final int scan_list_empty_in_progress_title = 2131886296;
        public static final int scan_list_empty_message = 2131886297;
        public static final int scan_list_empty_title = 2131886298;
        public static final int settings_recent_broadcasts = 2131886300;
        public static final int settings_scan = 2131886301;
        public static final int settings_scan_auto_refresh = 2131886302;
        public static final int settings_scan_auto_start = 2131886303;
        public static final int settings_scan_period = 2131886304;
        public static final int settings_scan_period_in_seconds = 2131886305;
        public static final int settings_scan_period_not_set = 2131886306;
        public static final int settings_set_broadcasts = 2131886307;
        public static final int settings_show_recents = 2131886308;
        public static final int settings_show_scanned_recents_only = 2131886309;
        public static final int settings_use_single_bass = 2131886310;
        public static final int source_address_text = 2131886311;
        public static final int source_address_type_text = 2131886312;
        public static final int source_id_text = 2131886313;
        public static final int state_connected = 2131886314;
        public static final int state_connecting = 2131886315;
        public static final int state_disconnected = 2131886316;
        public static final int state_disconnecting = 2131886317;
        public static final int sync_state_added = 2131886319;
        public static final int sync_state_adding = 2131886320;
        public static final int sync_state_available = 2131886321;
        public static final int sync_state_playing = 2131886322;
        public static final int sync_state_saved = 2131886323;
        public static final int sync_state_synchronized = 2131886324;
        public static final int sync_state_synchronizing = 2131886325;
        public static final int terms_accept_button = 2131886326;
        public static final int terms_decline_button = 2131886327;
        public static final int terms_decline_toast = 2131886328;
        public static final int title_broadcast_details = 2131886329;
        public static final int title_help = 2131886330;
        public static final int title_legal = 2131886331;
        public static final int title_main = 2131886332;
        public static final int title_scan = 2131886333;
        public static final int title_settings = 2131886334;
        public static final int unknown_broadcast = 2131886335;
        public static final int unknown_text = 2131886336;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131951623;
        public static final int AppTheme_ActionBar = 2131951624;
        public static final int AppTheme_Ripple = 2131951625;
        public static final int AppTheme_Text = 2131951626;
        public static final int AppTheme_Text_Bold = 2131951627;
        public static final int AppTheme_Text_List = 2131951628;
        public static final int AppTheme_Text_List_HighEmphasis = 2131951629;
        public static final int AppTheme_Text_List_Secondary = 2131951630;
        public static final int AppTheme_Text_List_Title = 2131951631;
        public static final int AppTheme_Text_Message = 2131951632;
        public static final int AppTheme_Text_Subtitle = 2131951633;
        public static final int AppTheme_Text_Title = 2131951634;
        public static final int AppTheme_Text_Title_Emphasis = 2131951635;
        public static final int AppThemeOverlay_ActionBar = 2131951636;

        private style() {
        }
    }
}
