package com.calnovo.user;

public final class R {
    private R() {}

    public static final class color {
        public static int app_grey_text = 2131034141;
        public static int background_gray1 = 2131034144;
        public static int biz_audio_progress_first = 2131034147;
        public static int biz_audio_progress_second = 2131034148;
        public static int black = 2131034149;
        public static int btn_red = 2131034160;
        public static int bubble_panel_background_color = 2131034161;
        public static int c8 = 2131034164;
        public static int c9 = 2131034165;
        public static int colorAccent = 2131034173;
        public static int colorAccentTransparent30 = 2131034174;
        public static int colorActivityBackground = 2131034175;
        public static int colorBtn = 2131034176;
        public static int colorComBg = 2131034177;
        public static int colorDivider = 2131034178;
        public static int colorGray4 = 2131034179;
        public static int colorGray5 = 2131034180;
        public static int colorGray6 = 2131034181;
        public static int colorGray7 = 2131034182;
        public static int colorGray8 = 2131034183;
        public static int colorGreen = 2131034184;
        public static int colorPrimary = 2131034185;
        public static int colorPrimaryDark = 2131034186;
        public static int colorRed = 2131034187;
        public static int colorShade = 2131034188;
        public static int colorTextWhite = 2131034189;
        public static int colorTintRed = 2131034190;
        public static int colorTransparentBlack = 2131034191;
        public static int colorWhite = 2131034192;
        public static int default_bg = 2131034204;
        public static int dialog_btn_pressed_color = 2131034243;
        public static int hlfTransparent = 2131034259;
        public static int input_text_color = 2131034260;
        public static int line_btn = 2131034261;
        public static int login_button_bg = 2131034262;
        public static int login_color_bg_gradient_end = 2131034263;
        public static int login_color_bg_gradient_start = 2131034264;
        public static int login_color_blue = 2131034265;
        public static int login_color_btn_disable = 2131034266;
        public static int login_color_btn_enable = 2131034267;
        public static int login_color_edit_hint = 2131034268;
        public static int login_color_head_login_fail = 2131034269;
        public static int login_color_head_login_success = 2131034270;
        public static int login_color_text_login_fail = 2131034271;
        public static int login_color_text_login_success = 2131034272;
        public static int login_transparent = 2131034273;
        public static int main_item_divide_color = 2131034592;
        public static int main_item_selected_color = 2131034593;
        public static int main_item_unselected_color = 2131034594;
        public static int mywhite = 2131034750;
        public static int paster_activity_background_color = 2131034754;
        public static int record_progress = 2131034767;
        public static int record_progress_bg = 2131034768;
        public static int record_progress_pending = 2131034769;
        public static int record_settings_tip = 2131034770;
        public static int super_vod_vtt_bg = 2131034777;
        public static int tencent_tls_ui_deepgray = 2131034784;
        public static int textColorSecond = 2131034788;
        public static int textSecond = 2131034789;
        public static int time_bg_normal = 2131034790;
        public static int time_bg_selected = 2131034791;
        public static int transparent = 2131034794;
        public static int wbcf_custom_auth_back_tint = 2131034825;
        public static int wbcf_custom_auth_bg = 2131034826;
        public static int wbcf_custom_auth_btn_checked_bg = 2131034827;
        public static int wbcf_custom_auth_btn_text = 2131034828;
        public static int wbcf_custom_auth_btn_unchecked_bg = 2131034829;
        public static int wbcf_custom_auth_name_text = 2131034830;
        public static int wbcf_custom_auth_text = 2131034831;
        public static int wbcf_custom_auth_title = 2131034832;
        public static int wbcf_custom_auth_title_bar = 2131034833;
        public static int wbcf_custom_border = 2131034834;
        public static int wbcf_custom_border_error = 2131034835;
        public static int wbcf_custom_cancel_btn_bg = 2131034836;
        public static int wbcf_custom_customer_tip_text = 2131034837;
        public static int wbcf_custom_dialog_bg = 2131034838;
        public static int wbcf_custom_dialog_left_text = 2131034839;
        public static int wbcf_custom_dialog_right_text = 2131034840;
        public static int wbcf_custom_dialog_text = 2131034841;
        public static int wbcf_custom_dialog_title_text = 2131034842;
        public static int wbcf_custom_initial_border = 2131034843;
        public static int wbcf_custom_long_tip_bg = 2131034844;
        public static int wbcf_custom_long_tip_text = 2131034845;
        public static int wbcf_custom_result_bg = 2131034846;
        public static int wbcf_custom_result_quit_btn_text = 2131034847;
        public static int wbcf_custom_result_reason_text = 2131034848;
        public static int wbcf_custom_result_title = 2131034849;
        public static int wbcf_custom_tips_text = 2131034850;
        public static int wbcf_custom_tips_text_error = 2131034851;
        public static int wbcf_custom_verify_bg = 2131034852;
        public static int wbcf_custom_yes_btn_bg = 2131034853;
        public static int wbcf_demo_bg = 2131034858;
        public static int wbcf_demo_edit_text_hint = 2131034859;
        public static int wbcf_demo_setting_area_bg = 2131034860;
        public static int wbcf_demo_setting_line = 2131034861;
        public static int wbcf_demo_setting_text_color = 2131034862;
        public static int wbcf_demo_version_text = 2131034863;
        public static int wbcf_white = 2131034878;
        public static int white = 2131034879;

        private color() {}
    }

    public static final class dimen {
        public static int icon_height = 2131099808;
        public static int icon_margin = 2131099809;
        public static int icon_width = 2131099810;

        private dimen() {}
    }

    public static final class drawable {
        public static int app_content_bg = 2131165269;
        public static int app_ic_earphone = 2131165270;
        public static int app_ic_handsfree = 2131165271;
        public static int app_ic_member = 2131165272;
        public static int app_meeting_camera_back = 2131165273;
        public static int app_meeting_camera_front = 2131165274;
        public static int app_meeting_setting = 2131165275;
        public static int app_metting_pusher_bgm = 2131165276;
        public static int arrow = 2131165277;
        public static int bg_item_gradient = 2131165293;
        public static int bg_main_gradient = 2131165294;
        public static int bg_main_title = 2131165295;
        public static int btn_back_gray = 2131165296;
        public static int button_bg = 2131165305;
        public static int camera_change = 2131165306;
        public static int check_box_checked = 2131165307;
        public static int check_box_unchecked = 2131165308;
        public static int composite = 2131165328;
        public static int cut = 2131165330;
        public static int debug = 2131165331;
        public static int env_formal = 2131165341;
        public static int env_test = 2131165342;
        public static int get_back = 2131165344;
        public static int ic_head = 2131165356;
        public static int ic_launcher = 2131165358;
        public static int ic_logout = 2131165359;
        public static int launch_background = 2131165383;
        public static int live = 2131165384;
        public static int live_stream = 2131165385;
        public static int log_show = 2131165386;
        public static int mic = 2131165405;
        public static int mic_disable = 2131165406;
        public static int mic_normal = 2131165407;
        public static int multi_meeting = 2131165418;
        public static int pause_publish = 2131165433;
        public static int people = 2131165434;
        public static int play = 2131165435;
        public static int play_pause = 2131165436;
        public static int play_start = 2131165437;
        public static int push = 2131165439;
        public static int question_link = 2131165441;
        public static int realtime_play = 2131165442;
        public static int remote_audio_disable = 2131165443;
        public static int remote_audio_enable = 2131165444;
        public static int remote_video_disable = 2131165445;
        public static int remote_video_enable = 2131165446;
        public static int room_live = 2131165447;
        public static int room_multi = 2131165448;
        public static int round_icon_distributor = 2131165449;
        public static int round_icon_doctor = 2131165450;
        public static int round_icon_user = 2131165451;
        public static int short_video_picture = 2131165453;
        public static int tim_formal = 2131165457;
        public static int tim_test = 2131165458;
        public static int update = 2131165481;
        public static int video = 2131165487;
        public static int video_call = 2131165488;
        public static int video_has = 2131165489;
        public static int video_no = 2131165490;
        public static int video_press = 2131165491;
        public static int voice_call = 2131165492;
        public static int voice_chatroom = 2131165493;
        public static int xiaoshipin = 2131165510;
        public static int xiaozhibo = 2131165511;

        private drawable() {}
    }

    public static final class id_2 {
        public static int back_ll = 2131230841;
        public static int back_tv = 2131230842;
        public static int color_choose_tv = 2131230901;
        public static int controller_container = 2131230913;
        public static int guideline_b = 2131231004;
        public static int guideline_h = 2131231005;
        public static int guideline_t = 2131231006;
        public static int guideline_v = 2131231007;
        public static int icon_iv = 2131231019;
        public static int img_logout = 2131231032;
        public static int item_view_divide = 2131231040;
        public static int main_recycler_view = 2131231073;
        public static int main_title = 2131231074;
        public static int main_tv_version = 2131231075;
        public static int name_tv = 2131231140;
        public static int src_choose_tv = 2131231315;
        public static int title_tv = 2131231383;
        public static int video_view_0 = 2131231425;
        public static int video_view_1 = 2131231426;
        public static int video_view_2 = 2131231427;
        public static int video_view_3 = 2131231428;
        public static int wbcf_demo_black_btn = 2131231448;
        public static int wbcf_demo_close_eyes_btn = 2131231449;
        public static int wbcf_demo_color_choose_rg = 2131231450;
        public static int wbcf_demo_color_ll = 2131231451;
        public static int wbcf_demo_custom_btn = 2131231452;
        public static int wbcf_demo_id_src_btn = 2131231453;
        public static int wbcf_demo_ipv6_btn = 2131231454;
        public static int wbcf_demo_none_src_btn = 2131231455;
        public static int wbcf_demo_play_voice_btn = 2131231456;
        public static int wbcf_demo_record_btn = 2131231457;
        public static int wbcf_demo_result_rl = 2131231458;
        public static int wbcf_demo_setting_back = 2131231459;
        public static int wbcf_demo_setting_list = 2131231460;
        public static int wbcf_demo_show_fail_slip_btn = 2131231461;
        public static int wbcf_demo_show_success_slip_btn = 2131231462;
        public static int wbcf_demo_src_choose_rg = 2131231463;
        public static int wbcf_demo_title_bar = 2131231464;
        public static int wbcf_demo_white_btn = 2131231465;
        public static int webrtc_camera_switcher_btn = 2131231497;
        public static int webrtc_env_btn = 2131231498;
        public static int webrtc_link_button = 2131231499;
        public static int webrtc_log_switcher_btn = 2131231500;
        public static int webrtc_mute_btn = 2131231501;
        public static int webrtc_roomid = 2131231502;
        public static int webrtc_start = 2131231503;
        public static int webrtc_user_id = 2131231504;
        public static int webrtc_user_pwd = 2131231505;
        public static int webrtc_video_0 = 2131231506;
        public static int webrtc_video_1 = 2131231507;
        public static int webrtc_video_2 = 2131231508;
        public static int webrtc_video_3 = 2131231509;
        public static int webrtc_video_textureview0 = 2131231510;
        public static int webrtc_video_textureview1 = 2131231511;
        public static int webrtc_video_textureview2 = 2131231512;
        public static int webrtc_video_textureview3 = 2131231513;

        private id_2() {}
    }

    public static final class layout {
        public static int activity_main = 2131427358;
        public static int activity_setting = 2131427359;
        public static int activity_webrtc = 2131427362;
        public static int module_entry_child_item = 2131427413;
        public static int module_entry_item = 2131427414;

        private layout() {}
    }

    public static final class mipmap {
        public static int face_verify_left_back = 2131558400;
        public static int hxb_user = 2131558401;
        public static int ic_launcher = 2131558402;
        public static int logo = 2131558403;
        public static int splash = 2131558404;

        private mipmap() {}
    }

    public static final class string {
        public static int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 2131755040;
        public static int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131755041;
        public static int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131755042;
        public static int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 2131755043;
        public static int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131755044;
        public static int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131755045;
        public static int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 2131755046;
        public static int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131755047;
        public static int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131755048;
        public static int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 2131755049;
        public static int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 2131755050;
        public static int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131755051;
        public static int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131755052;
        public static int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131755053;
        public static int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131755054;
        public static int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131755055;
        public static int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131755056;
        public static int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131755057;
        public static int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131755058;
        public static int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 2131755059;
        public static int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 2131755060;
        public static int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131755061;
        public static int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131755062;
        public static int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131755063;
        public static int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 2131755064;
        public static int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131755065;
        public static int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131755066;
        public static int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131755067;
        public static int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 2131755068;
        public static int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 2131755069;
        public static int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131755070;
        public static int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 2131755071;
        public static int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 2131755072;
        public static int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 2131755073;
        public static int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 2131755074;
        public static int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131755075;
        public static int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 2131755076;
        public static int agc_plugin_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 2131755077;
        public static int agc_plugin_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131755078;
        public static int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131755079;
        public static int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3 = 2131755080;
        public static int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131755081;
        public static int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131755082;
        public static int agc_plugin_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 2131755083;
        public static int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131755084;
        public static int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131755085;
        public static int agc_plugin_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 2131755086;
        public static int agc_plugin_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 2131755087;
        public static int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131755088;
        public static int agc_plugin_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131755089;
        public static int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131755090;
        public static int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131755091;
        public static int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131755092;
        public static int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131755093;
        public static int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131755094;
        public static int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131755095;
        public static int agc_plugin_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 2131755096;
        public static int agc_plugin_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 2131755097;
        public static int agc_plugin_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131755098;
        public static int agc_plugin_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131755099;
        public static int agc_plugin_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131755100;
        public static int agc_plugin_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 2131755101;
        public static int agc_plugin_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131755102;
        public static int agc_plugin_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131755103;
        public static int agc_plugin_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131755104;
        public static int agc_plugin_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 2131755105;
        public static int agc_plugin_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131755106;
        public static int agc_plugin_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 2131755107;
        public static int agc_plugin_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 2131755108;
        public static int agc_plugin_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 2131755109;
        public static int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4 = 2131755110;
        public static int agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131755111;
        public static int app_name = 2131755113;

        private string() {}
    }

    public static final class style {
        public static int AppBaseTheme = 2131820553;
        public static int AppTheme = 2131820554;
        public static int LaunchTheme = 2131820827;
        public static int MeetingActivityTheme = 2131820847;
        public static int MeetingDialogTheme = 2131820848;
        public static int MeetingFragmentDialogTheme = 2131820849;
        public static int Theme_AppCompat_Translucent_NoActionBar = 2131821121;
        public static int authsdk_activity_dialog = 2131821655;
        public static int authsdk_dialog = 2131821658;
        public static int common_alert_dialog = 2131821660;

        private style() {}
    }

    public static final class xml {
        public static int filepaths = 2131951616;
        public static int network_security_config = 2131951622;

        private xml() {}
    }

}
