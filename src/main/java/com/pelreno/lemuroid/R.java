package com.pelreno.lemuroid;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int im_popup_in = 0x7f010029;

    public static int im_popup_out = 0x7f01002a;

    public static int im_voice_playing_pulse = 0x7f01002b;

    public static int left_in_activity = 0x7f01002e;

    public static int left_out_activity = 0x7f01002f;

    public static int popuphide = 0x7f010038;

    public static int popupshow = 0x7f010039;

    public static int qr_scan_in = 0x7f01004a;

    public static int qr_scan_out = 0x7f01004b;

    public static int right_in_activity = 0x7f01004c;

    public static int right_out_activity = 0x7f01004d;

    public static int window_bottom_in = 0x7f01005c;

    public static int window_bottom_out = 0x7f01005d;

    public static int window_ios_in = 0x7f01005e;

    public static int window_ios_out = 0x7f01005f;

    public static int window_left_in = 0x7f010060;

    public static int window_left_out = 0x7f010061;

    public static int window_right_in = 0x7f010062;

    public static int window_right_out = 0x7f010063;

    public static int window_scale_in = 0x7f010064;

    public static int window_scale_out = 0x7f010065;

    public static int window_top_in = 0x7f010066;

    public static int window_top_out = 0x7f010067;
  }

  public static final class array {
    private array() {}

    /**
     * Haptic mode display names
     */
    public static int pref_key_haptic_feedback_mode_display_names = 0x7f030000;

    /**
     * Haptic mode values
     */
    public static int pref_key_haptic_feedback_mode_values = 0x7f030001;

    /**
     * Shaders display names
     */
    public static int pref_key_shader_filter_display_names = 0x7f030002;

    /**
     * Shaders values
     */
    public static int pref_key_shader_filter_values = 0x7f030003;
  }

  public static final class color {
    private color() {}

    public static int arrow_normal = 0x7f06001d;

    public static int battle_bg = 0x7f060022;

    public static int black = 0x7f060023;

    public static int black10 = 0x7f060024;

    public static int black15 = 0x7f060025;

    public static int black20 = 0x7f060026;

    public static int black25 = 0x7f060027;

    public static int black30 = 0x7f060028;

    public static int black35 = 0x7f060029;

    public static int black40 = 0x7f06002a;

    public static int black45 = 0x7f06002b;

    public static int black5 = 0x7f06002c;

    public static int black50 = 0x7f06002d;

    public static int black55 = 0x7f06002e;

    public static int black60 = 0x7f06002f;

    public static int black65 = 0x7f060030;

    public static int black70 = 0x7f060031;

    public static int black75 = 0x7f060032;

    public static int black80 = 0x7f060033;

    public static int black85 = 0x7f060034;

    public static int black90 = 0x7f060035;

    public static int black95 = 0x7f060036;

    public static int blue_bg_color = 0x7f060037;

    public static int button_cancel = 0x7f060043;

    public static int button_confirm = 0x7f060044;

    public static int button_normal_bg = 0x7f060047;

    public static int button_select_bg = 0x7f060048;

    public static int common_accent_color = 0x7f060076;

    public static int common_button_pressed_color = 0x7f060077;

    public static int common_cancel_text_color = 0x7f060078;

    public static int common_confirm_text_color = 0x7f060079;

    public static int common_line_color = 0x7f060085;

    public static int controls_skeleton = 0x7f060086;

    public static int dialog_blue = 0x7f0600b3;

    public static int dialog_divide_line = 0x7f0600b4;

    public static int div_color = 0x7f0600b9;

    public static int download_bg_color_downloading = 0x7f0600ba;

    public static int download_bg_color_suspend = 0x7f0600bb;

    public static int download_border_color = 0x7f0600bc;

    public static int download_progress_bg = 0x7f0600bd;

    public static int download_progress_bg1 = 0x7f0600be;

    public static int download_progress_bg2 = 0x7f0600bf;

    public static int edit_control_overlay = 0x7f0600c1;

    public static int game_detail_color = 0x7f06010e;

    public static int home_bg_color_end = 0x7f060113;

    public static int home_bg_color_start = 0x7f060114;

    public static int im_bg = 0x7f060115;

    public static int im_bubble_mine = 0x7f060116;

    public static int im_bubble_other = 0x7f060117;

    public static int im_bubble_text_mine = 0x7f060118;

    public static int im_bubble_text_other = 0x7f060119;

    public static int im_camera_confirm_secondary_fill = 0x7f06011a;

    public static int im_camera_record_ring = 0x7f06011b;

    public static int im_card_bg = 0x7f06011c;

    public static int im_card_bg_2 = 0x7f06011d;

    public static int im_detail_card_bg = 0x7f06011e;

    public static int im_detail_screen_bg = 0x7f06011f;

    public static int im_dialog_cancel_text = 0x7f060120;

    public static int im_dialog_input_bg = 0x7f060121;

    public static int im_dialog_surface = 0x7f060122;

    public static int im_divider = 0x7f060123;

    public static int im_emoji_grid_text = 0x7f060124;

    public static int im_input_bg = 0x7f060125;

    public static int im_overlay_text_hint = 0x7f060126;

    public static int im_overlay_text_primary = 0x7f060127;

    public static int im_overlay_text_secondary = 0x7f060128;

    public static int im_panel_bg = 0x7f060129;

    public static int im_popup_bg = 0x7f06012a;

    public static int im_popup_press = 0x7f06012b;

    public static int im_popup_stroke = 0x7f06012c;

    public static int im_profile_primary_btn = 0x7f06012d;

    public static int im_profile_primary_btn_text = 0x7f06012e;

    public static int im_save_image_btn = 0x7f06012f;

    public static int im_send_btn = 0x7f060130;

    public static int im_switch_on = 0x7f060131;

    public static int im_switch_thumb_color = 0x7f060132;

    public static int im_switch_track_color = 0x7f060133;

    public static int im_text_hint = 0x7f060134;

    public static int im_text_primary = 0x7f060135;

    public static int im_text_secondary = 0x7f060136;

    public static int im_unread_muted = 0x7f060137;

    public static int im_unread_red = 0x7f060138;

    public static int im_voice_mic_tint = 0x7f060139;

    public static int im_voice_overlay_btn_cancel = 0x7f06013a;

    public static int im_voice_overlay_btn_send = 0x7f06013b;

    public static int im_voice_overlay_panel = 0x7f06013c;

    public static int im_voice_overlay_scrim = 0x7f06013d;

    public static int image_border_color = 0x7f06013e;

    public static int imageview_background = 0x7f06013f;

    public static int input_border_normal = 0x7f060140;

    public static int label_normal_color = 0x7f060141;

    public static int label_select_color = 0x7f060142;

    public static int label_title_color = 0x7f060143;

    public static int lb_basic_card_bg_color = 0x7f060146;

    public static int lb_basic_card_info_bg_color = 0x7f060148;

    public static int leanback_background = 0x7f06017e;

    public static int leanback_foreground = 0x7f06017f;

    public static int leanback_info = 0x7f060180;

    public static int lemuroid_launcher_background = 0x7f060181;

    public static int login_button = 0x7f060183;

    public static int main_color = 0x7f0602c2;

    public static int main_color_light = 0x7f0602c3;

    public static int md_theme_dark_background = 0x7f06032c;

    public static int md_theme_dark_error = 0x7f06032d;

    public static int md_theme_dark_errorContainer = 0x7f06032e;

    public static int md_theme_dark_inverseOnSurface = 0x7f06032f;

    public static int md_theme_dark_inversePrimary = 0x7f060330;

    public static int md_theme_dark_inverseSurface = 0x7f060331;

    public static int md_theme_dark_onBackground = 0x7f060332;

    public static int md_theme_dark_onError = 0x7f060333;

    public static int md_theme_dark_onErrorContainer = 0x7f060334;

    public static int md_theme_dark_onPrimary = 0x7f060335;

    public static int md_theme_dark_onPrimaryContainer = 0x7f060336;

    public static int md_theme_dark_onSecondary = 0x7f060337;

    public static int md_theme_dark_onSecondaryContainer = 0x7f060338;

    public static int md_theme_dark_onSurface = 0x7f060339;

    public static int md_theme_dark_onSurfaceVariant = 0x7f06033a;

    public static int md_theme_dark_onTertiary = 0x7f06033b;

    public static int md_theme_dark_onTertiaryContainer = 0x7f06033c;

    public static int md_theme_dark_outline = 0x7f06033d;

    public static int md_theme_dark_outlineVariant = 0x7f06033e;

    public static int md_theme_dark_primary = 0x7f06033f;

    public static int md_theme_dark_primaryContainer = 0x7f060340;

    public static int md_theme_dark_primaryInverse = 0x7f060341;

    public static int md_theme_dark_scrim = 0x7f060342;

    public static int md_theme_dark_secondary = 0x7f060343;

    public static int md_theme_dark_secondaryContainer = 0x7f060344;

    public static int md_theme_dark_shadow = 0x7f060345;

    public static int md_theme_dark_surface = 0x7f060346;

    public static int md_theme_dark_surfaceTint = 0x7f060347;

    public static int md_theme_dark_surfaceVariant = 0x7f060348;

    public static int md_theme_dark_tertiary = 0x7f060349;

    public static int md_theme_dark_tertiaryContainer = 0x7f06034a;

    public static int md_theme_light_background = 0x7f06034b;

    public static int md_theme_light_error = 0x7f06034c;

    public static int md_theme_light_errorContainer = 0x7f06034d;

    public static int md_theme_light_inverseOnSurface = 0x7f06034e;

    public static int md_theme_light_inversePrimary = 0x7f06034f;

    public static int md_theme_light_inverseSurface = 0x7f060350;

    public static int md_theme_light_onBackground = 0x7f060351;

    public static int md_theme_light_onError = 0x7f060352;

    public static int md_theme_light_onErrorContainer = 0x7f060353;

    public static int md_theme_light_onPrimary = 0x7f060354;

    public static int md_theme_light_onPrimaryContainer = 0x7f060355;

    public static int md_theme_light_onSecondary = 0x7f060356;

    public static int md_theme_light_onSecondaryContainer = 0x7f060357;

    public static int md_theme_light_onSurface = 0x7f060358;

    public static int md_theme_light_onSurfaceVariant = 0x7f060359;

    public static int md_theme_light_onTertiary = 0x7f06035a;

    public static int md_theme_light_onTertiaryContainer = 0x7f06035b;

    public static int md_theme_light_outline = 0x7f06035c;

    public static int md_theme_light_outlineVariant = 0x7f06035d;

    public static int md_theme_light_primary = 0x7f06035e;

    public static int md_theme_light_primaryContainer = 0x7f06035f;

    public static int md_theme_light_primaryInverse = 0x7f060360;

    public static int md_theme_light_scrim = 0x7f060361;

    public static int md_theme_light_secondary = 0x7f060362;

    public static int md_theme_light_secondaryContainer = 0x7f060363;

    public static int md_theme_light_shadow = 0x7f060364;

    public static int md_theme_light_surface = 0x7f060365;

    public static int md_theme_light_surfaceTint = 0x7f060366;

    public static int md_theme_light_surfaceVariant = 0x7f060367;

    public static int md_theme_light_tertiary = 0x7f060368;

    public static int md_theme_light_tertiaryContainer = 0x7f060369;

    public static int mine_item_text_color = 0x7f06036a;

    public static int popwindow_press = 0x7f0603a1;

    public static int purple_200 = 0x7f0603d6;

    public static int purple_500 = 0x7f0603d7;

    public static int purple_700 = 0x7f0603d8;

    public static int rank_all_bg = 0x7f0603da;

    public static int rank_text_checked = 0x7f0603db;

    public static int rank_text_uncheck = 0x7f0603dc;

    public static int rview_normal_bg = 0x7f0603df;

    public static int rview_normal_board = 0x7f0603e0;

    public static int search_bg_color = 0x7f0603e1;

    public static int search_board_color = 0x7f0603e2;

    public static int search_text_color = 0x7f0603e3;

    public static int tab_deselected_color = 0x7f0603fa;

    public static int teal_200 = 0x7f0603fb;

    public static int teal_700 = 0x7f0603fc;

    public static int text_color_999 = 0x7f060400;

    public static int text_home_color = 0x7f060401;

    public static int text_home_desc_color = 0x7f060402;

    public static int text_main = 0x7f060403;

    public static int text_main_50 = 0x7f060404;

    public static int text_normal_color = 0x7f060405;

    public static int text_select_color = 0x7f060406;

    public static int theme_dialog_select_area_divider = 0x7f060407;

    public static int theme_normal_background = 0x7f060408;

    public static int theme_normal_background_end = 0x7f060409;

    public static int theme_normal_background_start = 0x7f06040a;

    public static int theme_text_color = 0x7f06040b;

    public static int theme_text_color_666 = 0x7f06040c;

    public static int topics_item_view_back_color = 0x7f06040f;

    public static int transparent = 0x7f060417;

    public static int white = 0x7f06041a;

    public static int white10 = 0x7f06041b;

    public static int white15 = 0x7f06041c;

    public static int white20 = 0x7f06041d;

    public static int white25 = 0x7f06041e;

    public static int white30 = 0x7f06041f;

    public static int white35 = 0x7f060420;

    public static int white40 = 0x7f060421;

    public static int white45 = 0x7f060422;

    public static int white5 = 0x7f060423;

    public static int white50 = 0x7f060424;

    public static int white55 = 0x7f060425;

    public static int white60 = 0x7f060426;

    public static int white65 = 0x7f060427;

    public static int white70 = 0x7f060428;

    public static int white75 = 0x7f060429;

    public static int white80 = 0x7f06042a;

    public static int white85 = 0x7f06042b;

    public static int white90 = 0x7f06042c;

    public static int white95 = 0x7f06042d;
  }

  public static final class dimen {
    public static int base_dpi_ = 0x7f070053;

    public static int dp_0 = 0x7f07009c;

    public static int dp_05 = 0x7f07009d;

    public static int dp_1 = 0x7f07009e;

    public static int dp_10 = 0x7f07009f;

    public static int dp_100 = 0x7f0700a0;

    public static int dp_101 = 0x7f0700a1;

    public static int dp_102 = 0x7f0700a2;

    public static int dp_103 = 0x7f0700a3;

    public static int dp_104 = 0x7f0700a4;

    public static int dp_105 = 0x7f0700a5;

    public static int dp_106 = 0x7f0700a6;

    public static int dp_107 = 0x7f0700a7;

    public static int dp_108 = 0x7f0700a8;

    public static int dp_109 = 0x7f0700a9;

    public static int dp_11 = 0x7f0700aa;

    public static int dp_110 = 0x7f0700ab;

    public static int dp_111 = 0x7f0700ac;

    public static int dp_112 = 0x7f0700ad;

    public static int dp_113 = 0x7f0700ae;

    public static int dp_114 = 0x7f0700af;

    public static int dp_115 = 0x7f0700b0;

    public static int dp_116 = 0x7f0700b1;

    public static int dp_117 = 0x7f0700b2;

    public static int dp_118 = 0x7f0700b3;

    public static int dp_119 = 0x7f0700b4;

    public static int dp_12 = 0x7f0700b5;

    public static int dp_120 = 0x7f0700b6;

    public static int dp_121 = 0x7f0700b7;

    public static int dp_122 = 0x7f0700b8;

    public static int dp_123 = 0x7f0700b9;

    public static int dp_124 = 0x7f0700ba;

    public static int dp_125 = 0x7f0700bb;

    public static int dp_126 = 0x7f0700bc;

    public static int dp_127 = 0x7f0700bd;

    public static int dp_128 = 0x7f0700be;

    public static int dp_129 = 0x7f0700bf;

    public static int dp_13 = 0x7f0700c0;

    public static int dp_130 = 0x7f0700c1;

    public static int dp_131 = 0x7f0700c2;

    public static int dp_132 = 0x7f0700c3;

    public static int dp_133 = 0x7f0700c4;

    public static int dp_134 = 0x7f0700c5;

    public static int dp_135 = 0x7f0700c6;

    public static int dp_136 = 0x7f0700c7;

    public static int dp_137 = 0x7f0700c8;

    public static int dp_138 = 0x7f0700c9;

    public static int dp_139 = 0x7f0700ca;

    public static int dp_14 = 0x7f0700cb;

    public static int dp_140 = 0x7f0700cc;

    public static int dp_141 = 0x7f0700cd;

    public static int dp_142 = 0x7f0700ce;

    public static int dp_143 = 0x7f0700cf;

    public static int dp_144 = 0x7f0700d0;

    public static int dp_145 = 0x7f0700d1;

    public static int dp_146 = 0x7f0700d2;

    public static int dp_147 = 0x7f0700d3;

    public static int dp_148 = 0x7f0700d4;

    public static int dp_149 = 0x7f0700d5;

    public static int dp_15 = 0x7f0700d6;

    public static int dp_150 = 0x7f0700d7;

    public static int dp_151 = 0x7f0700d8;

    public static int dp_152 = 0x7f0700d9;

    public static int dp_153 = 0x7f0700da;

    public static int dp_154 = 0x7f0700db;

    public static int dp_155 = 0x7f0700dc;

    public static int dp_156 = 0x7f0700dd;

    public static int dp_157 = 0x7f0700de;

    public static int dp_158 = 0x7f0700df;

    public static int dp_159 = 0x7f0700e0;

    public static int dp_16 = 0x7f0700e1;

    public static int dp_160 = 0x7f0700e2;

    public static int dp_161 = 0x7f0700e3;

    public static int dp_162 = 0x7f0700e4;

    public static int dp_163 = 0x7f0700e5;

    public static int dp_164 = 0x7f0700e6;

    public static int dp_165 = 0x7f0700e7;

    public static int dp_166 = 0x7f0700e8;

    public static int dp_167 = 0x7f0700e9;

    public static int dp_168 = 0x7f0700ea;

    public static int dp_169 = 0x7f0700eb;

    public static int dp_17 = 0x7f0700ec;

    public static int dp_170 = 0x7f0700ed;

    public static int dp_171 = 0x7f0700ee;

    public static int dp_172 = 0x7f0700ef;

    public static int dp_173 = 0x7f0700f0;

    public static int dp_174 = 0x7f0700f1;

    public static int dp_175 = 0x7f0700f2;

    public static int dp_176 = 0x7f0700f3;

    public static int dp_177 = 0x7f0700f4;

    public static int dp_178 = 0x7f0700f5;

    public static int dp_179 = 0x7f0700f6;

    public static int dp_18 = 0x7f0700f7;

    public static int dp_180 = 0x7f0700f8;

    public static int dp_181 = 0x7f0700f9;

    public static int dp_182 = 0x7f0700fa;

    public static int dp_183 = 0x7f0700fb;

    public static int dp_184 = 0x7f0700fc;

    public static int dp_185 = 0x7f0700fd;

    public static int dp_186 = 0x7f0700fe;

    public static int dp_187 = 0x7f0700ff;

    public static int dp_188 = 0x7f070100;

    public static int dp_189 = 0x7f070101;

    public static int dp_19 = 0x7f070102;

    public static int dp_190 = 0x7f070103;

    public static int dp_191 = 0x7f070104;

    public static int dp_192 = 0x7f070105;

    public static int dp_193 = 0x7f070106;

    public static int dp_194 = 0x7f070107;

    public static int dp_195 = 0x7f070108;

    public static int dp_196 = 0x7f070109;

    public static int dp_197 = 0x7f07010a;

    public static int dp_198 = 0x7f07010b;

    public static int dp_199 = 0x7f07010c;

    public static int dp_2 = 0x7f07010d;

    public static int dp_20 = 0x7f07010e;

    public static int dp_200 = 0x7f07010f;

    public static int dp_201 = 0x7f070110;

    public static int dp_202 = 0x7f070111;

    public static int dp_203 = 0x7f070112;

    public static int dp_204 = 0x7f070113;

    public static int dp_205 = 0x7f070114;

    public static int dp_206 = 0x7f070115;

    public static int dp_207 = 0x7f070116;

    public static int dp_208 = 0x7f070117;

    public static int dp_209 = 0x7f070118;

    public static int dp_21 = 0x7f070119;

    public static int dp_210 = 0x7f07011a;

    public static int dp_211 = 0x7f07011b;

    public static int dp_212 = 0x7f07011c;

    public static int dp_213 = 0x7f07011d;

    public static int dp_214 = 0x7f07011e;

    public static int dp_215 = 0x7f07011f;

    public static int dp_216 = 0x7f070120;

    public static int dp_217 = 0x7f070121;

    public static int dp_218 = 0x7f070122;

    public static int dp_219 = 0x7f070123;

    public static int dp_22 = 0x7f070124;

    public static int dp_220 = 0x7f070125;

    public static int dp_221 = 0x7f070126;

    public static int dp_222 = 0x7f070127;

    public static int dp_223 = 0x7f070128;

    public static int dp_224 = 0x7f070129;

    public static int dp_225 = 0x7f07012a;

    public static int dp_226 = 0x7f07012b;

    public static int dp_227 = 0x7f07012c;

    public static int dp_228 = 0x7f07012d;

    public static int dp_229 = 0x7f07012e;

    public static int dp_23 = 0x7f07012f;

    public static int dp_230 = 0x7f070130;

    public static int dp_231 = 0x7f070131;

    public static int dp_232 = 0x7f070132;

    public static int dp_233 = 0x7f070133;

    public static int dp_234 = 0x7f070134;

    public static int dp_235 = 0x7f070135;

    public static int dp_236 = 0x7f070136;

    public static int dp_237 = 0x7f070137;

    public static int dp_238 = 0x7f070138;

    public static int dp_239 = 0x7f070139;

    public static int dp_24 = 0x7f07013a;

    public static int dp_240 = 0x7f07013b;

    public static int dp_241 = 0x7f07013c;

    public static int dp_242 = 0x7f07013d;

    public static int dp_243 = 0x7f07013e;

    public static int dp_244 = 0x7f07013f;

    public static int dp_245 = 0x7f070140;

    public static int dp_246 = 0x7f070141;

    public static int dp_247 = 0x7f070142;

    public static int dp_248 = 0x7f070143;

    public static int dp_249 = 0x7f070144;

    public static int dp_25 = 0x7f070145;

    public static int dp_250 = 0x7f070146;

    public static int dp_251 = 0x7f070147;

    public static int dp_252 = 0x7f070148;

    public static int dp_253 = 0x7f070149;

    public static int dp_254 = 0x7f07014a;

    public static int dp_255 = 0x7f07014b;

    public static int dp_256 = 0x7f07014c;

    public static int dp_257 = 0x7f07014d;

    public static int dp_258 = 0x7f07014e;

    public static int dp_259 = 0x7f07014f;

    public static int dp_26 = 0x7f070150;

    public static int dp_260 = 0x7f070151;

    public static int dp_261 = 0x7f070152;

    public static int dp_262 = 0x7f070153;

    public static int dp_263 = 0x7f070154;

    public static int dp_264 = 0x7f070155;

    public static int dp_265 = 0x7f070156;

    public static int dp_266 = 0x7f070157;

    public static int dp_267 = 0x7f070158;

    public static int dp_268 = 0x7f070159;

    public static int dp_269 = 0x7f07015a;

    public static int dp_27 = 0x7f07015b;

    public static int dp_270 = 0x7f07015c;

    public static int dp_271 = 0x7f07015d;

    public static int dp_272 = 0x7f07015e;

    public static int dp_273 = 0x7f07015f;

    public static int dp_274 = 0x7f070160;

    public static int dp_275 = 0x7f070161;

    public static int dp_276 = 0x7f070162;

    public static int dp_277 = 0x7f070163;

    public static int dp_278 = 0x7f070164;

    public static int dp_279 = 0x7f070165;

    public static int dp_28 = 0x7f070166;

    public static int dp_280 = 0x7f070167;

    public static int dp_281 = 0x7f070168;

    public static int dp_282 = 0x7f070169;

    public static int dp_283 = 0x7f07016a;

    public static int dp_284 = 0x7f07016b;

    public static int dp_285 = 0x7f07016c;

    public static int dp_286 = 0x7f07016d;

    public static int dp_287 = 0x7f07016e;

    public static int dp_288 = 0x7f07016f;

    public static int dp_289 = 0x7f070170;

    public static int dp_29 = 0x7f070171;

    public static int dp_290 = 0x7f070172;

    public static int dp_291 = 0x7f070173;

    public static int dp_292 = 0x7f070174;

    public static int dp_293 = 0x7f070175;

    public static int dp_294 = 0x7f070176;

    public static int dp_295 = 0x7f070177;

    public static int dp_296 = 0x7f070178;

    public static int dp_297 = 0x7f070179;

    public static int dp_298 = 0x7f07017a;

    public static int dp_299 = 0x7f07017b;

    public static int dp_3 = 0x7f07017c;

    public static int dp_30 = 0x7f07017d;

    public static int dp_300 = 0x7f07017e;

    public static int dp_301 = 0x7f07017f;

    public static int dp_302 = 0x7f070180;

    public static int dp_303 = 0x7f070181;

    public static int dp_304 = 0x7f070182;
    public static int dp_305 = 0x7f070183;

    public static int dp_306 = 0x7f070184;

    public static int dp_307 = 0x7f070185;

    public static int dp_308 = 0x7f070186;

    public static int dp_309 = 0x7f070187;

    public static int dp_31 = 0x7f070188;

    public static int dp_310 = 0x7f070189;

    public static int dp_311 = 0x7f07018a;

    public static int dp_312 = 0x7f07018b;

    public static int dp_313 = 0x7f07018c;

    public static int dp_314 = 0x7f07018d;

    public static int dp_315 = 0x7f07018e;

    public static int dp_316 = 0x7f07018f;

    public static int dp_317 = 0x7f070190;

    public static int dp_318 = 0x7f070191;

    public static int dp_319 = 0x7f070192;

    public static int dp_32 = 0x7f070193;

    public static int dp_320 = 0x7f070194;

    public static int dp_321 = 0x7f070195;

    public static int dp_322 = 0x7f070196;

    public static int dp_323 = 0x7f070197;

    public static int dp_324 = 0x7f070198;

    public static int dp_325 = 0x7f070199;

    public static int dp_326 = 0x7f07019a;

    public static int dp_327 = 0x7f07019b;

    public static int dp_328 = 0x7f07019c;

    public static int dp_329 = 0x7f07019d;

    public static int dp_33 = 0x7f07019e;

    public static int dp_330 = 0x7f07019f;

    public static int dp_331 = 0x7f0701a0;

    public static int dp_332 = 0x7f0701a1;

    public static int dp_333 = 0x7f0701a2;

    public static int dp_334 = 0x7f0701a3;

    public static int dp_335 = 0x7f0701a4;

    public static int dp_336 = 0x7f0701a5;

    public static int dp_337 = 0x7f0701a6;

    public static int dp_338 = 0x7f0701a7;

    public static int dp_339 = 0x7f0701a8;

    public static int dp_34 = 0x7f0701a9;

    public static int dp_340 = 0x7f0701aa;

    public static int dp_341 = 0x7f0701ab;

    public static int dp_342 = 0x7f0701ac;

    public static int dp_343 = 0x7f0701ad;

    public static int dp_344 = 0x7f0701ae;

    public static int dp_345 = 0x7f0701af;

    public static int dp_346 = 0x7f0701b0;

    public static int dp_347 = 0x7f0701b1;

    public static int dp_348 = 0x7f0701b2;

    public static int dp_349 = 0x7f0701b3;

    public static int dp_35 = 0x7f0701b4;

    public static int dp_350 = 0x7f0701b5;

    public static int dp_351 = 0x7f0701b6;

    public static int dp_352 = 0x7f0701b7;

    public static int dp_353 = 0x7f0701b8;

    public static int dp_354 = 0x7f0701b9;

    public static int dp_355 = 0x7f0701ba;

    public static int dp_356 = 0x7f0701bb;

    public static int dp_357 = 0x7f0701bc;

    public static int dp_358 = 0x7f0701bd;

    public static int dp_359 = 0x7f0701be;

    public static int dp_36 = 0x7f0701bf;

    public static int dp_360 = 0x7f0701c0;

    public static int dp_361 = 0x7f0701c1;

    public static int dp_362 = 0x7f0701c2;

    public static int dp_363 = 0x7f0701c3;

    public static int dp_364 = 0x7f0701c4;

    public static int dp_365 = 0x7f0701c5;

    public static int dp_366 = 0x7f0701c6;

    public static int dp_367 = 0x7f0701c7;

    public static int dp_368 = 0x7f0701c8;

    public static int dp_369 = 0x7f0701c9;

    public static int dp_37 = 0x7f0701ca;

    public static int dp_370 = 0x7f0701cb;

    public static int dp_371 = 0x7f0701cc;

    public static int dp_372 = 0x7f0701cd;

    public static int dp_373 = 0x7f0701ce;

    public static int dp_374 = 0x7f0701cf;

    public static int dp_375 = 0x7f0701d0;

    public static int dp_376 = 0x7f0701d1;

    public static int dp_377 = 0x7f0701d2;

    public static int dp_378 = 0x7f0701d3;

    public static int dp_379 = 0x7f0701d4;

    public static int dp_38 = 0x7f0701d5;

    public static int dp_380 = 0x7f0701d6;

    public static int dp_381 = 0x7f0701d7;

    public static int dp_382 = 0x7f0701d8;

    public static int dp_383 = 0x7f0701d9;

    public static int dp_384 = 0x7f0701da;

    public static int dp_385 = 0x7f0701db;

    public static int dp_386 = 0x7f0701dc;

    public static int dp_387 = 0x7f0701dd;

    public static int dp_388 = 0x7f0701de;

    public static int dp_389 = 0x7f0701df;

    public static int dp_39 = 0x7f0701e0;

    public static int dp_390 = 0x7f0701e1;

    public static int dp_391 = 0x7f0701e2;

    public static int dp_392 = 0x7f0701e3;

    public static int dp_393 = 0x7f0701e4;

    public static int dp_394 = 0x7f0701e5;

    public static int dp_395 = 0x7f0701e6;

    public static int dp_396 = 0x7f0701e7;

    public static int dp_397 = 0x7f0701e8;

    public static int dp_398 = 0x7f0701e9;

    public static int dp_399 = 0x7f0701ea;

    public static int dp_4 = 0x7f0701eb;

    public static int dp_40 = 0x7f0701ec;

    public static int dp_400 = 0x7f0701ed;

    public static int dp_401 = 0x7f0701ee;

    public static int dp_402 = 0x7f0701ef;

    public static int dp_403 = 0x7f0701f0;

    public static int dp_404 = 0x7f0701f1;

    public static int dp_405 = 0x7f0701f2;

    public static int dp_406 = 0x7f0701f3;

    public static int dp_407 = 0x7f0701f4;

    public static int dp_408 = 0x7f0701f5;

    public static int dp_409 = 0x7f0701f6;

    public static int dp_41 = 0x7f0701f7;

    public static int dp_410 = 0x7f0701f8;

    public static int dp_411 = 0x7f0701f9;

    public static int dp_412 = 0x7f0701fa;

    public static int dp_413 = 0x7f0701fb;

    public static int dp_414 = 0x7f0701fc;

    public static int dp_415 = 0x7f0701fd;

    public static int dp_416 = 0x7f0701fe;

    public static int dp_417 = 0x7f0701ff;

    public static int dp_418 = 0x7f070200;

    public static int dp_419 = 0x7f070201;

    public static int dp_42 = 0x7f070202;

    public static int dp_420 = 0x7f070203;

    public static int dp_421 = 0x7f070204;

    public static int dp_422 = 0x7f070205;

    public static int dp_423 = 0x7f070206;

    public static int dp_424 = 0x7f070207;

    public static int dp_425 = 0x7f070208;

    public static int dp_426 = 0x7f070209;

    public static int dp_427 = 0x7f07020a;

    public static int dp_428 = 0x7f07020b;

    public static int dp_429 = 0x7f07020c;

    public static int dp_43 = 0x7f07020d;

    public static int dp_430 = 0x7f07020e;

    public static int dp_431 = 0x7f07020f;

    public static int dp_432 = 0x7f070210;

    public static int dp_433 = 0x7f070211;

    public static int dp_434 = 0x7f070212;

    public static int dp_435 = 0x7f070213;

    public static int dp_436 = 0x7f070214;

    public static int dp_437 = 0x7f070215;

    public static int dp_438 = 0x7f070216;

    public static int dp_439 = 0x7f070217;

    public static int dp_44 = 0x7f070218;

    public static int dp_440 = 0x7f070219;

    public static int dp_441 = 0x7f07021a;

    public static int dp_442 = 0x7f07021b;

    public static int dp_443 = 0x7f07021c;

    public static int dp_444 = 0x7f07021d;

    public static int dp_445 = 0x7f07021e;

    public static int dp_446 = 0x7f07021f;

    public static int dp_447 = 0x7f070220;

    public static int dp_448 = 0x7f070221;

    public static int dp_449 = 0x7f070222;

    public static int dp_45 = 0x7f070223;

    public static int dp_450 = 0x7f070224;

    public static int dp_451 = 0x7f070225;

    public static int dp_452 = 0x7f070226;

    public static int dp_453 = 0x7f070227;

    public static int dp_454 = 0x7f070228;

    public static int dp_455 = 0x7f070229;

    public static int dp_456 = 0x7f07022a;

    public static int dp_457 = 0x7f07022b;

    public static int dp_458 = 0x7f07022c;

    public static int dp_459 = 0x7f07022d;

    public static int dp_46 = 0x7f07022e;

    public static int dp_460 = 0x7f07022f;

    public static int dp_461 = 0x7f070230;

    public static int dp_462 = 0x7f070231;

    public static int dp_463 = 0x7f070232;

    public static int dp_464 = 0x7f070233;

    public static int dp_465 = 0x7f070234;

    public static int dp_466 = 0x7f070235;

    public static int dp_467 = 0x7f070236;

    public static int dp_468 = 0x7f070237;

    public static int dp_469 = 0x7f070238;

    public static int dp_47 = 0x7f070239;

    public static int dp_470 = 0x7f07023a;

    public static int dp_471 = 0x7f07023b;

    public static int dp_472 = 0x7f07023c;

    public static int dp_473 = 0x7f07023d;

    public static int dp_474 = 0x7f07023e;

    public static int dp_475 = 0x7f07023f;

    public static int dp_476 = 0x7f070240;

    public static int dp_477 = 0x7f070241;

    public static int dp_478 = 0x7f070242;

    public static int dp_479 = 0x7f070243;

    public static int dp_48 = 0x7f070244;

    public static int dp_480 = 0x7f070245;

    public static int dp_481 = 0x7f070246;

    public static int dp_482 = 0x7f070247;

    public static int dp_483 = 0x7f070248;

    public static int dp_484 = 0x7f070249;

    public static int dp_485 = 0x7f07024a;

    public static int dp_486 = 0x7f07024b;

    public static int dp_487 = 0x7f07024c;

    public static int dp_488 = 0x7f07024d;

    public static int dp_489 = 0x7f07024e;

    public static int dp_49 = 0x7f07024f;

    public static int dp_490 = 0x7f070250;

    public static int dp_491 = 0x7f070251;

    public static int dp_492 = 0x7f070252;

    public static int dp_493 = 0x7f070253;

    public static int dp_494 = 0x7f070254;

    public static int dp_495 = 0x7f070255;

    public static int dp_496 = 0x7f070256;

    public static int dp_497 = 0x7f070257;

    public static int dp_498 = 0x7f070258;

    public static int dp_499 = 0x7f070259;

    public static int dp_5 = 0x7f07025a;

    public static int dp_50 = 0x7f07025b;

    public static int dp_500 = 0x7f07025c;

    public static int dp_501 = 0x7f07025d;

    public static int dp_502 = 0x7f07025e;

    public static int dp_503 = 0x7f07025f;

    public static int dp_504 = 0x7f070260;

    public static int dp_505 = 0x7f070261;

    public static int dp_506 = 0x7f070262;

    public static int dp_507 = 0x7f070263;

    public static int dp_508 = 0x7f070264;

    public static int dp_509 = 0x7f070265;

    public static int dp_51 = 0x7f070266;

    public static int dp_510 = 0x7f070267;

    public static int dp_511 = 0x7f070268;

    public static int dp_512 = 0x7f070269;

    public static int dp_513 = 0x7f07026a;

    public static int dp_514 = 0x7f07026b;

    public static int dp_515 = 0x7f07026c;

    public static int dp_516 = 0x7f07026d;

    public static int dp_517 = 0x7f07026e;

    public static int dp_518 = 0x7f07026f;

    public static int dp_519 = 0x7f070270;

    public static int dp_52 = 0x7f070271;

    public static int dp_520 = 0x7f070272;

    public static int dp_521 = 0x7f070273;

    public static int dp_522 = 0x7f070274;

    public static int dp_523 = 0x7f070275;

    public static int dp_524 = 0x7f070276;

    public static int dp_525 = 0x7f070277;

    public static int dp_526 = 0x7f070278;

    public static int dp_527 = 0x7f070279;

    public static int dp_528 = 0x7f07027a;

    public static int dp_529 = 0x7f07027b;

    public static int dp_53 = 0x7f07027c;

    public static int dp_530 = 0x7f07027d;

    public static int dp_531 = 0x7f07027e;

    public static int dp_532 = 0x7f07027f;

    public static int dp_533 = 0x7f070280;

    public static int dp_534 = 0x7f070281;

    public static int dp_535 = 0x7f070282;

    public static int dp_536 = 0x7f070283;

    public static int dp_537 = 0x7f070284;

    public static int dp_538 = 0x7f070285;

    public static int dp_539 = 0x7f070286;

    public static int dp_54 = 0x7f070287;

    public static int dp_540 = 0x7f070288;

    public static int dp_541 = 0x7f070289;

    public static int dp_542 = 0x7f07028a;

    public static int dp_543 = 0x7f07028b;

    public static int dp_544 = 0x7f07028c;

    public static int dp_545 = 0x7f07028d;

    public static int dp_546 = 0x7f07028e;

    public static int dp_547 = 0x7f07028f;

    public static int dp_548 = 0x7f070290;

    public static int dp_549 = 0x7f070291;

    public static int dp_55 = 0x7f070292;

    public static int dp_550 = 0x7f070293;

    public static int dp_551 = 0x7f070294;

    public static int dp_552 = 0x7f070295;

    public static int dp_553 = 0x7f070296;

    public static int dp_554 = 0x7f070297;

    public static int dp_555 = 0x7f070298;

    public static int dp_556 = 0x7f070299;

    public static int dp_557 = 0x7f07029a;

    public static int dp_558 = 0x7f07029b;

    public static int dp_559 = 0x7f07029c;

    public static int dp_56 = 0x7f07029d;

    public static int dp_560 = 0x7f07029e;

    public static int dp_561 = 0x7f07029f;

    public static int dp_562 = 0x7f0702a0;

    public static int dp_563 = 0x7f0702a1;

    public static int dp_564 = 0x7f0702a2;

    public static int dp_565 = 0x7f0702a3;

    public static int dp_566 = 0x7f0702a4;

    public static int dp_567 = 0x7f0702a5;

    public static int dp_568 = 0x7f0702a6;

    public static int dp_569 = 0x7f0702a7;

    public static int dp_57 = 0x7f0702a8;

    public static int dp_570 = 0x7f0702a9;

    public static int dp_571 = 0x7f0702aa;

    public static int dp_572 = 0x7f0702ab;

    public static int dp_573 = 0x7f0702ac;

    public static int dp_574 = 0x7f0702ad;

    public static int dp_575 = 0x7f0702ae;

    public static int dp_576 = 0x7f0702af;

    public static int dp_577 = 0x7f0702b0;

    public static int dp_578 = 0x7f0702b1;

    public static int dp_579 = 0x7f0702b2;

    public static int dp_58 = 0x7f0702b3;

    public static int dp_580 = 0x7f0702b4;

    public static int dp_581 = 0x7f0702b5;

    public static int dp_582 = 0x7f0702b6;

    public static int dp_583 = 0x7f0702b7;

    public static int dp_584 = 0x7f0702b8;

    public static int dp_585 = 0x7f0702b9;

    public static int dp_586 = 0x7f0702ba;

    public static int dp_587 = 0x7f0702bb;

    public static int dp_588 = 0x7f0702bc;

    public static int dp_589 = 0x7f0702bd;

    public static int dp_59 = 0x7f0702be;

    public static int dp_590 = 0x7f0702bf;

    public static int dp_591 = 0x7f0702c0;

    public static int dp_592 = 0x7f0702c1;

    public static int dp_593 = 0x7f0702c2;

    public static int dp_594 = 0x7f0702c3;

    public static int dp_595 = 0x7f0702c4;

    public static int dp_596 = 0x7f0702c5;

    public static int dp_597 = 0x7f0702c6;

    public static int dp_598 = 0x7f0702c7;

    public static int dp_599 = 0x7f0702c8;

    public static int dp_6 = 0x7f0702c9;

    public static int dp_60 = 0x7f0702ca;

    public static int dp_600 = 0x7f0702cb;

    public static int dp_601 = 0x7f0702cc;

    public static int dp_602 = 0x7f0702cd;

    public static int dp_603 = 0x7f0702ce;

    public static int dp_604 = 0x7f0702cf;

    public static int dp_605 = 0x7f0702d0;

    public static int dp_606 = 0x7f0702d1;

    public static int dp_607 = 0x7f0702d2;

    public static int dp_608 = 0x7f0702d3;

    public static int dp_609 = 0x7f0702d4;

    public static int dp_61 = 0x7f0702d5;

    public static int dp_610 = 0x7f0702d6;

    public static int dp_611 = 0x7f0702d7;

    public static int dp_612 = 0x7f0702d8;

    public static int dp_613 = 0x7f0702d9;

    public static int dp_614 = 0x7f0702da;

    public static int dp_615 = 0x7f0702db;

    public static int dp_616 = 0x7f0702dc;

    public static int dp_617 = 0x7f0702dd;

    public static int dp_618 = 0x7f0702de;

    public static int dp_619 = 0x7f0702df;

    public static int dp_62 = 0x7f0702e0;

    public static int dp_620 = 0x7f0702e1;

    public static int dp_621 = 0x7f0702e2;

    public static int dp_622 = 0x7f0702e3;

    public static int dp_623 = 0x7f0702e4;

    public static int dp_624 = 0x7f0702e5;

    public static int dp_625 = 0x7f0702e6;

    public static int dp_626 = 0x7f0702e7;

    public static int dp_627 = 0x7f0702e8;

    public static int dp_628 = 0x7f0702e9;

    public static int dp_629 = 0x7f0702ea;

    public static int dp_63 = 0x7f0702eb;

    public static int dp_630 = 0x7f0702ec;

    public static int dp_631 = 0x7f0702ed;

    public static int dp_632 = 0x7f0702ee;

    public static int dp_633 = 0x7f0702ef;

    public static int dp_634 = 0x7f0702f0;

    public static int dp_635 = 0x7f0702f1;

    public static int dp_636 = 0x7f0702f2;

    public static int dp_637 = 0x7f0702f3;

    public static int dp_638 = 0x7f0702f4;

    public static int dp_639 = 0x7f0702f5;

    public static int dp_64 = 0x7f0702f6;

    public static int dp_640 = 0x7f0702f7;

    public static int dp_641 = 0x7f0702f8;

    public static int dp_642 = 0x7f0702f9;

    public static int dp_643 = 0x7f0702fa;

    public static int dp_644 = 0x7f0702fb;

    public static int dp_645 = 0x7f0702fc;

    public static int dp_646 = 0x7f0702fd;

    public static int dp_647 = 0x7f0702fe;

    public static int dp_648 = 0x7f0702ff;

    public static int dp_649 = 0x7f070300;

    public static int dp_65 = 0x7f070301;

    public static int dp_650 = 0x7f070302;

    public static int dp_651 = 0x7f070303;

    public static int dp_652 = 0x7f070304;

    public static int dp_653 = 0x7f070305;

    public static int dp_654 = 0x7f070306;

    public static int dp_655 = 0x7f070307;

    public static int dp_656 = 0x7f070308;

    public static int dp_657 = 0x7f070309;

    public static int dp_658 = 0x7f07030a;

    public static int dp_659 = 0x7f07030b;

    public static int dp_66 = 0x7f07030c;

    public static int dp_660 = 0x7f07030d;

    public static int dp_661 = 0x7f07030e;

    public static int dp_662 = 0x7f07030f;

    public static int dp_663 = 0x7f070310;

    public static int dp_664 = 0x7f070311;

    public static int dp_665 = 0x7f070312;

    public static int dp_666 = 0x7f070313;

    public static int dp_667 = 0x7f070314;

    public static int dp_668 = 0x7f070315;

    public static int dp_669 = 0x7f070316;

    public static int dp_67 = 0x7f070317;

    public static int dp_670 = 0x7f070318;

    public static int dp_671 = 0x7f070319;

    public static int dp_672 = 0x7f07031a;

    public static int dp_673 = 0x7f07031b;

    public static int dp_674 = 0x7f07031c;

    public static int dp_675 = 0x7f07031d;

    public static int dp_676 = 0x7f07031e;

    public static int dp_677 = 0x7f07031f;

    public static int dp_678 = 0x7f070320;

    public static int dp_679 = 0x7f070321;

    public static int dp_68 = 0x7f070322;

    public static int dp_680 = 0x7f070323;

    public static int dp_681 = 0x7f070324;

    public static int dp_682 = 0x7f070325;

    public static int dp_683 = 0x7f070326;

    public static int dp_684 = 0x7f070327;

    public static int dp_685 = 0x7f070328;

    public static int dp_686 = 0x7f070329;

    public static int dp_687 = 0x7f07032a;

    public static int dp_688 = 0x7f07032b;

    public static int dp_689 = 0x7f07032c;

    public static int dp_69 = 0x7f07032d;

    public static int dp_690 = 0x7f07032e;

    public static int dp_691 = 0x7f07032f;

    public static int dp_692 = 0x7f070330;

    public static int dp_693 = 0x7f070331;

    public static int dp_694 = 0x7f070332;

    public static int dp_695 = 0x7f070333;

    public static int dp_696 = 0x7f070334;

    public static int dp_697 = 0x7f070335;

    public static int dp_698 = 0x7f070336;

    public static int dp_699 = 0x7f070337;

    public static int dp_7 = 0x7f070338;

    public static int dp_70 = 0x7f070339;

    public static int dp_700 = 0x7f07033a;

    public static int dp_701 = 0x7f07033b;

    public static int dp_702 = 0x7f07033c;

    public static int dp_703 = 0x7f07033d;

    public static int dp_704 = 0x7f07033e;

    public static int dp_705 = 0x7f07033f;

    public static int dp_706 = 0x7f070340;

    public static int dp_707 = 0x7f070341;

    public static int dp_708 = 0x7f070342;

    public static int dp_709 = 0x7f070343;

    public static int dp_71 = 0x7f070344;

    public static int dp_710 = 0x7f070345;

    public static int dp_711 = 0x7f070346;

    public static int dp_712 = 0x7f070347;

    public static int dp_713 = 0x7f070348;

    public static int dp_714 = 0x7f070349;

    public static int dp_715 = 0x7f07034a;

    public static int dp_716 = 0x7f07034b;

    public static int dp_717 = 0x7f07034c;

    public static int dp_718 = 0x7f07034d;

    public static int dp_719 = 0x7f07034e;

    public static int dp_72 = 0x7f07034f;

    public static int dp_720 = 0x7f070350;

    public static int dp_73 = 0x7f070351;

    public static int dp_74 = 0x7f070352;

    public static int dp_75 = 0x7f070353;

    public static int dp_76 = 0x7f070354;

    public static int dp_77 = 0x7f070355;

    public static int dp_78 = 0x7f070356;

    public static int dp_79 = 0x7f070357;

    public static int dp_8 = 0x7f070358;

    public static int dp_80 = 0x7f070359;

    public static int dp_81 = 0x7f07035a;

    public static int dp_82 = 0x7f07035b;

    public static int dp_83 = 0x7f07035c;

    public static int dp_84 = 0x7f07035d;

    public static int dp_85 = 0x7f07035e;

    public static int dp_86 = 0x7f07035f;

    public static int dp_87 = 0x7f070360;

    public static int dp_88 = 0x7f070361;

    public static int dp_89 = 0x7f070362;

    public static int dp_9 = 0x7f070363;

    public static int dp_90 = 0x7f070364;

    public static int dp_91 = 0x7f070365;

    public static int dp_92 = 0x7f070366;

    public static int dp_93 = 0x7f070367;

    public static int dp_94 = 0x7f070368;

    public static int dp_95 = 0x7f070369;

    public static int dp_96 = 0x7f07036a;

    public static int dp_97 = 0x7f07036b;

    public static int dp_98 = 0x7f07036c;

    public static int dp_99 = 0x7f07036d;

    public static int favorite_toggle_size = 0x7f070371;

    public static int game_entry_size = 0x7f070382;

    public static int grid_spacing = 0x7f070383;

    public static int im_camera_top_extra = 0x7f070392;

    public static int loading_circle_icon = 0x7f070499;

    public static int loading_circle_inner = 0x7f07049a;

    public static int loading_circle_outer = 0x7f07049b;

    public static int loading_circle_progress = 0x7f07049c;

    public static int loading_circle_progress_thickness = 0x7f07049d;

    public static int size_game_list = 0x7f070643;

    public static int sp_0 = 0x7f070645;

    public static int sp_1 = 0x7f070646;

    public static int sp_10 = 0x7f070647;

    public static int sp_100 = 0x7f070648;

    public static int sp_101 = 0x7f070649;

    public static int sp_102 = 0x7f07064a;

    public static int sp_103 = 0x7f07064b;

    public static int sp_104 = 0x7f07064c;

    public static int sp_105 = 0x7f07064d;

    public static int sp_106 = 0x7f07064e;

    public static int sp_107 = 0x7f07064f;

    public static int sp_108 = 0x7f070650;

    public static int sp_109 = 0x7f070651;

    public static int sp_11 = 0x7f070652;

    public static int sp_110 = 0x7f070653;

    public static int sp_111 = 0x7f070654;

    public static int sp_112 = 0x7f070655;

    public static int sp_113 = 0x7f070656;

    public static int sp_584 = 0x7f070860;

    public static int sp_585 = 0x7f070861;

    public static int sp_586 = 0x7f070862;

    public static int sp_587 = 0x7f070863;

    public static int sp_588 = 0x7f070864;

    public static int sp_589 = 0x7f070865;

    public static int sp_59 = 0x7f070866;

    public static int sp_590 = 0x7f070867;

    public static int sp_591 = 0x7f070868;

    public static int sp_592 = 0x7f070869;

    public static int sp_593 = 0x7f07086a;

    public static int sp_594 = 0x7f07086b;

    public static int sp_595 = 0x7f07086c;

    public static int sp_596 = 0x7f07086d;

    public static int sp_597 = 0x7f07086e;

    public static int sp_598 = 0x7f07086f;

    public static int sp_599 = 0x7f070870;

    public static int sp_6 = 0x7f070871;

    public static int sp_60 = 0x7f070872;

    public static int sp_600 = 0x7f070873;

    public static int sp_601 = 0x7f070874;

    public static int sp_602 = 0x7f070875;

    public static int sp_603 = 0x7f070876;

    public static int sp_604 = 0x7f070877;

    public static int sp_605 = 0x7f070878;

    public static int sp_606 = 0x7f070879;

    public static int sp_607 = 0x7f07087a;

    public static int sp_608 = 0x7f07087b;

    public static int sp_609 = 0x7f07087c;

    public static int sp_61 = 0x7f07087d;

    public static int sp_610 = 0x7f07087e;

    public static int sp_611 = 0x7f07087f;

    public static int sp_612 = 0x7f070880;

    public static int sp_613 = 0x7f070881;

    public static int sp_614 = 0x7f070882;

    public static int sp_615 = 0x7f070883;

    public static int sp_616 = 0x7f070884;

    public static int sp_617 = 0x7f070885;

    public static int sp_618 = 0x7f070886;

    public static int sp_619 = 0x7f070887;

    public static int sp_62 = 0x7f070888;

    public static int sp_620 = 0x7f070889;

    public static int sp_621 = 0x7f07088a;

    public static int sp_622 = 0x7f07088b;

    public static int sp_623 = 0x7f07088c;

    public static int sp_624 = 0x7f07088d;

    public static int sp_625 = 0x7f07088e;

    public static int sp_626 = 0x7f07088f;

    public static int sp_627 = 0x7f070890;

    public static int sp_628 = 0x7f070891;

    public static int sp_629 = 0x7f070892;

    public static int sp_63 = 0x7f070893;

    public static int sp_630 = 0x7f070894;

    public static int sp_631 = 0x7f070895;

    public static int sp_632 = 0x7f070896;

    public static int sp_633 = 0x7f070897;

    public static int sp_634 = 0x7f070898;

    public static int sp_635 = 0x7f070899;

    public static int sp_636 = 0x7f07089a;

    public static int sp_637 = 0x7f07089b;

    public static int sp_638 = 0x7f07089c;

    public static int sp_639 = 0x7f07089d;

    public static int sp_64 = 0x7f07089e;

    public static int sp_640 = 0x7f07089f;

    public static int sp_641 = 0x7f0708a0;

    public static int sp_642 = 0x7f0708a1;

    public static int sp_643 = 0x7f0708a2;

    public static int sp_644 = 0x7f0708a3;

    public static int sp_645 = 0x7f0708a4;

    public static int sp_646 = 0x7f0708a5;

    public static int sp_647 = 0x7f0708a6;

    public static int sp_648 = 0x7f0708a7;

    public static int sp_649 = 0x7f0708a8;

    public static int sp_65 = 0x7f0708a9;

    public static int sp_650 = 0x7f0708aa;

    public static int sp_651 = 0x7f0708ab;

    public static int sp_652 = 0x7f0708ac;

    public static int sp_653 = 0x7f0708ad;

    public static int sp_654 = 0x7f0708ae;

    public static int sp_655 = 0x7f0708af;

    public static int sp_656 = 0x7f0708b0;

    public static int sp_657 = 0x7f0708b1;

    public static int sp_658 = 0x7f0708b2;

    public static int sp_659 = 0x7f0708b3;

    public static int sp_66 = 0x7f0708b4;

    public static int sp_660 = 0x7f0708b5;

    public static int sp_661 = 0x7f0708b6;

    public static int sp_662 = 0x7f0708b7;

    public static int sp_663 = 0x7f0708b8;

    public static int sp_664 = 0x7f0708b9;

    public static int sp_665 = 0x7f0708ba;

    public static int sp_666 = 0x7f0708bb;

    public static int sp_667 = 0x7f0708bc;

    public static int sp_668 = 0x7f0708bd;

    public static int sp_669 = 0x7f0708be;

    public static int sp_67 = 0x7f0708bf;

    public static int sp_670 = 0x7f0708c0;

    public static int sp_671 = 0x7f0708c1;

    public static int sp_672 = 0x7f0708c2;

    public static int sp_673 = 0x7f0708c3;

    public static int sp_674 = 0x7f0708c4;

    public static int sp_675 = 0x7f0708c5;

    public static int sp_676 = 0x7f0708c6;

    public static int sp_677 = 0x7f0708c7;

    public static int sp_678 = 0x7f0708c8;

    public static int sp_679 = 0x7f0708c9;

    public static int sp_68 = 0x7f0708ca;

    public static int sp_680 = 0x7f0708cb;

    public static int sp_681 = 0x7f0708cc;

    public static int sp_682 = 0x7f0708cd;

    public static int sp_683 = 0x7f0708ce;

    public static int sp_684 = 0x7f0708cf;

    public static int sp_685 = 0x7f0708d0;

    public static int sp_686 = 0x7f0708d1;

    public static int sp_687 = 0x7f0708d2;

    public static int sp_688 = 0x7f0708d3;

    public static int sp_689 = 0x7f0708d4;

    public static int sp_69 = 0x7f0708d5;

    public static int sp_690 = 0x7f0708d6;

    public static int sp_691 = 0x7f0708d7;

    public static int sp_692 = 0x7f0708d8;

    public static int sp_693 = 0x7f0708d9;

    public static int sp_694 = 0x7f0708da;

    public static int sp_695 = 0x7f0708db;

    public static int sp_696 = 0x7f0708dc;

    public static int sp_697 = 0x7f0708dd;

    public static int sp_698 = 0x7f0708de;

    public static int sp_699 = 0x7f0708df;

    public static int sp_7 = 0x7f0708e0;

    public static int sp_70 = 0x7f0708e1;

    public static int sp_700 = 0x7f0708e2;

    public static int sp_701 = 0x7f0708e3;

    public static int sp_702 = 0x7f0708e4;

    public static int sp_703 = 0x7f0708e5;

    public static int sp_704 = 0x7f0708e6;

    public static int sp_705 = 0x7f0708e7;

    public static int sp_706 = 0x7f0708e8;

    public static int sp_707 = 0x7f0708e9;

    public static int sp_708 = 0x7f0708ea;

    public static int sp_709 = 0x7f0708eb;

    public static int sp_71 = 0x7f0708ec;

    public static int sp_710 = 0x7f0708ed;

    public static int sp_711 = 0x7f0708ee;

    public static int sp_712 = 0x7f0708ef;

    public static int sp_713 = 0x7f0708f0;

    public static int sp_714 = 0x7f0708f1;

    public static int sp_715 = 0x7f0708f2;

    public static int sp_716 = 0x7f0708f3;

    public static int sp_717 = 0x7f0708f4;

    public static int sp_718 = 0x7f0708f5;

    public static int sp_719 = 0x7f0708f6;

    public static int sp_72 = 0x7f0708f7;

    public static int sp_720 = 0x7f0708f8;

    public static int sp_73 = 0x7f0708f9;

    public static int sp_74 = 0x7f0708fa;

    public static int sp_75 = 0x7f0708fb;

    public static int sp_76 = 0x7f0708fc;

    public static int sp_77 = 0x7f0708fd;

    public static int sp_78 = 0x7f0708fe;

    public static int sp_79 = 0x7f0708ff;

    public static int sp_8 = 0x7f070900;

    public static int sp_80 = 0x7f070901;

    public static int sp_81 = 0x7f070902;

    public static int sp_82 = 0x7f070903;

    public static int sp_83 = 0x7f070904;

    public static int sp_84 = 0x7f070905;

    public static int sp_85 = 0x7f070906;

    public static int sp_86 = 0x7f070907;

    public static int sp_87 = 0x7f070908;

    public static int sp_88 = 0x7f070909;

    public static int sp_89 = 0x7f07090a;

    public static int sp_9 = 0x7f07090b;

    public static int sp_90 = 0x7f07090c;

    public static int sp_91 = 0x7f07090d;

    public static int sp_92 = 0x7f07090e;

    public static int sp_93 = 0x7f07090f;

    public static int sp_94 = 0x7f070910;

    public static int sp_95 = 0x7f070911;

    public static int sp_96 = 0x7f070912;

    public static int sp_97 = 0x7f070913;

    public static int sp_98 = 0x7f070914;

    public static int sp_99 = 0x7f070915;
  }

  public static final class drawable {
    private drawable() {}

    public static int bg_ad_count = 0x7f08005a;

    public static int bg_archive_content = 0x7f08005b;

    public static int bg_battle_mode_title = 0x7f08005c;

    public static int bg_battle_way = 0x7f08005d;

    public static int bg_blue_connect_search = 0x7f08005e;

    public static int bg_dialog_progress = 0x7f08005f;

    public static int bg_other_handle = 0x7f080060;

    public static int bg_rank_all = 0x7f080061;

    public static int bg_rank_state = 0x7f080062;

    public static int bg_video_bottom = 0x7f080063;

    public static int bg_video_name = 0x7f080064;

    public static int bg_xiaoji_handle = 0x7f080065;

    public static int bind_corner_bg = 0x7f080066;

    public static int bluetooth = 0x7f080067;

    public static int checkbox_game_check = 0x7f08007f;

    public static int down_arrow = 0x7f08009a;

    public static int down_arrow_checked = 0x7f08009b;

    public static int favorite_button = 0x7f08009e;

    public static int game_list_favorite_toggled = 0x7f080148;

    public static int game_list_favorite_untoggled = 0x7f080149;

    public static int gradient_im_camera_confirm_bottom = 0x7f080161;

    public static int ic_ai_bg = 0x7f080162;

    public static int ic_ai_close = 0x7f080163;

    public static int ic_ai_copy = 0x7f080164;

    public static int ic_ai_hand = 0x7f080165;

    public static int ic_ai_logo = 0x7f080166;

    public static int ic_ai_open = 0x7f080167;

    public static int ic_ai_refresh = 0x7f080168;

    public static int ic_ai_send = 0x7f080169;

    public static int ic_archive_upload = 0x7f08016a;

    public static int ic_archiver = 0x7f08016b;

    public static int ic_arrow_white_right = 0x7f08016d;

    public static int ic_back_black = 0x7f08016e;

    public static int ic_battle_navigation_button_return = 0x7f08016f;

    public static int ic_battle_navigation_button_return_en = 0x7f080170;

    public static int ic_blue_connect_scanning_boot = 0x7f080171;

    public static int ic_blue_connect_scanning_four = 0x7f080172;

    public static int ic_blue_connect_scanning_one = 0x7f080173;

    public static int ic_blue_connect_scanning_three = 0x7f080174;

    public static int ic_blue_connect_scanning_two = 0x7f080175;

    public static int ic_blue_connect_search_choice = 0x7f080176;

    public static int ic_blue_connect_search_choice_enter = 0x7f080177;

    public static int ic_blue_handle_buy_normal = 0x7f080178;

    public static int ic_cancel_circle = 0x7f080180;

    public static int ic_cloud_sync_24dp = 0x7f080182;

    public static int ic_cloud_sync_64dp = 0x7f080183;

    public static int ic_comments = 0x7f080184;

    public static int ic_crash_info = 0x7f080185;

    public static int ic_crash_reboot = 0x7f080186;

    public static int ic_crash_share = 0x7f080187;

    public static int ic_default_avatar = 0x7f080188;

    public static int ic_detail_avatar_temp = 0x7f080189;

    public static int ic_detail_back = 0x7f08018a;

    public static int ic_detail_collect = 0x7f08018b;

    public static int ic_detail_download = 0x7f08018c;

    public static int ic_detail_hot = 0x7f08018d;

    public static int ic_detail_like = 0x7f08018e;

    public static int ic_detail_not_collect = 0x7f08018f;

    public static int ic_detail_share = 0x7f080190;

    public static int ic_detail_tag_add = 0x7f080191;

    public static int ic_detail_tip = 0x7f080192;

    public static int ic_download = 0x7f080193;

    public static int ic_download_cancel = 0x7f080194;

    public static int ic_download_green = 0x7f080195;

    public static int ic_download_white = 0x7f080196;

    public static int ic_editor = 0x7f080197;

    public static int ic_emu = 0x7f080198;

    public static int ic_facebook = 0x7f080199;

    public static int ic_favorite = 0x7f08019a;

    public static int ic_favorite_black_24dp = 0x7f08019b;

    public static int ic_favorite_white_16dp = 0x7f08019c;

    public static int ic_folder_white_64dp = 0x7f08019d;

    public static int ic_friend = 0x7f08019e;

    public static int ic_gift = 0x7f08019f;

    public static int ic_help = 0x7f0801a0;

    public static int ic_help_center = 0x7f0801a1;

    public static int ic_home_bit_normal = 0x7f0801a2;

    public static int ic_home_bit_selected = 0x7f0801a3;

    public static int ic_home_bit_tips = 0x7f0801a4;

    public static int ic_home_black_24dp = 0x7f0801a5;

    public static int ic_home_bottom_navigation_normal1 = 0x7f0801a6;

    public static int ic_home_bottom_navigation_normal2 = 0x7f0801a7;

    public static int ic_home_bottom_navigation_normal3 = 0x7f0801a8;

    public static int ic_home_bottom_navigation_selected1 = 0x7f0801a9;

    public static int ic_home_bottom_navigation_selected2 = 0x7f0801aa;

    public static int ic_home_bottom_navigation_selected3 = 0x7f0801ab;

    public static int ic_home_contacts_normal = 0x7f0801ac;

    public static int ic_home_contacts_selected = 0x7f0801ad;

    public static int ic_home_game = 0x7f0801ae;

    public static int ic_home_msg_normal = 0x7f0801af;

    public static int ic_home_msg_selected = 0x7f0801b0;

    public static int ic_home_rank = 0x7f0801b1;

    public static int ic_im_announcement = 0x7f0801b2;

    public static int ic_im_attach_album = 0x7f0801b3;

    public static int ic_im_attach_camera = 0x7f0801b4;

    public static int ic_im_attach_card = 0x7f0801b5;

    public static int ic_im_attach_video = 0x7f0801b6;

    public static int ic_im_back = 0x7f0801b7;

    public static int ic_im_chevron_right = 0x7f0801b8;

    public static int ic_im_close = 0x7f0801b9;

    public static int ic_im_contacts = 0x7f0801ba;

    public static int ic_im_default_avatar = 0x7f0801bb;

    public static int ic_im_delete_outline = 0x7f0801bc;

    public static int ic_im_emoji = 0x7f0801bd;

    public static int ic_im_flash_auto = 0x7f0801be;

    public static int ic_im_flip_camera = 0x7f0801bf;

    public static int ic_im_friend_request = 0x7f0801c0;

    public static int ic_im_groups = 0x7f0801c1;

    public static int ic_im_info_outline = 0x7f0801c2;

    public static int ic_im_keyboard = 0x7f0801c3;

    public static int ic_im_megaphone = 0x7f0801c4;

    public static int ic_im_menu_add_friend = 0x7f0801c5;

    public static int ic_im_menu_contacts = 0x7f0801c6;

    public static int ic_im_menu_group = 0x7f0801c7;

    public static int ic_im_menu_scan_frame = 0x7f0801c8;

    public static int ic_im_message_outline = 0x7f0801c9;

    public static int ic_im_minus = 0x7f0801ca;

    public static int ic_im_more = 0x7f0801cb;

    public static int ic_im_mute = 0x7f0801cc;

    public static int ic_im_my_qr = 0x7f0801cd;

    public static int ic_im_picture = 0x7f0801ce;

    public static int ic_im_pin = 0x7f0801cf;

    public static int ic_im_play_round = 0x7f0801d0;

    public static int ic_im_plus = 0x7f0801d1;

    public static int ic_im_scan = 0x7f0801d2;

    public static int ic_im_search = 0x7f0801d3;

    public static int ic_im_theme = 0x7f0801d4;

    public static int ic_im_torch_off = 0x7f0801d5;

    public static int ic_im_torch_on = 0x7f0801d6;

    public static int ic_im_voice = 0x7f0801d7;

    public static int ic_im_voice_overlay_send = 0x7f0801d8;

    public static int ic_im_voice_wave = 0x7f0801d9;

    public static int ic_image_paceholder = 0x7f0801da;

    public static int ic_info = 0x7f0801db;

    public static int ic_instagram = 0x7f0801dc;

    public static int ic_lemuroid_tiny = 0x7f0801de;

    public static int ic_logo_big = 0x7f0801e0;

    public static int ic_menu = 0x7f0801e4;

    public static int ic_menu_controls = 0x7f0801e5;

    public static int ic_menu_disk = 0x7f0801e6;

    public static int ic_menu_fast_forward = 0x7f0801e7;

    public static int ic_menu_image = 0x7f0801e8;

    public static int ic_menu_load = 0x7f0801e9;

    public static int ic_menu_mute = 0x7f0801ea;

    public static int ic_menu_quit = 0x7f0801eb;

    public static int ic_menu_restart = 0x7f0801ec;

    public static int ic_menu_save = 0x7f0801ed;

    public static int ic_menu_settings = 0x7f0801ee;

    public static int ic_menu_touch = 0x7f0801ef;

    public static int ic_mine_contacts = 0x7f0801f0;

    public static int ic_mine_mining = 0x7f0801f1;

    public static int ic_more_games = 0x7f0801f2;

    public static int ic_pause = 0x7f0801fa;

    public static int ic_pause_white = 0x7f0801fb;

    public static int ic_placeholder_big = 0x7f0801fc;

    public static int ic_placeholder_small = 0x7f0801fd;

    public static int ic_play_big = 0x7f0801fe;

    public static int ic_play_small = 0x7f0801ff;

    public static int ic_play_small_white = 0x7f080200;

    public static int ic_rank_1 = 0x7f080201;

    public static int ic_rank_2 = 0x7f080202;

    public static int ic_rank_3 = 0x7f080203;

    public static int ic_refresh_white_64dp = 0x7f080204;

    public static int ic_search = 0x7f080205;

    public static int ic_search_black_24dp = 0x7f080206;

    public static int ic_setting = 0x7f080207;

    public static int ic_settings_black_24dp = 0x7f080208;

    public static int ic_settings_white_64dp = 0x7f080209;

    public static int ic_shop = 0x7f08020a;

    public static int ic_splash = 0x7f08020b;

    public static int ic_stop_white_64dp = 0x7f08020c;

    public static int ic_sync_white_24dp = 0x7f08020d;

    public static int ic_sync_white_64dp = 0x7f08020e;

    public static int ic_telegram = 0x7f08020f;

    public static int ic_tiktok = 0x7f080210;

    public static int ic_twitter = 0x7f080211;

    public static int ic_update_dialog_bg = 0x7f080212;

    public static int ic_video_instagram = 0x7f080213;

    public static int ic_video_more = 0x7f080214;

    public static int ic_video_right = 0x7f080215;

    public static int ic_video_tiktok = 0x7f080216;

    public static int ic_video_youtube = 0x7f080217;

    public static int ic_videogame_asset_black_24dp = 0x7f080218;

    public static int ic_warning = 0x7f080219;

    public static int ic_white_back = 0x7f08021a;

    public static int ic_wifi = 0x7f08021b;

    public static int ic_youtube = 0x7f08021c;

    public static int icon_edit_close = 0x7f08021d;

    public static int icon_edit_open = 0x7f08021e;

    public static int icon_game_checked = 0x7f08021f;

    public static int icon_game_delete = 0x7f080220;

    public static int icon_game_uncheck = 0x7f080221;

    public static int icon_rank_checked = 0x7f080222;

    public static int icon_rank_uncheck = 0x7f080223;

    public static int iv_battle_mode_history = 0x7f080224;

    public static int iv_battle_mode_history_en = 0x7f080225;

    public static int iv_battle_mode_local = 0x7f080226;

    public static int iv_battle_mode_local_en = 0x7f080227;

    public static int iv_battle_mode_network = 0x7f080228;

    public static int iv_battle_mode_network_en = 0x7f080229;

    public static int iv_battle_mode_single = 0x7f08022a;

    public static int iv_battle_mode_single_en = 0x7f08022b;

    public static int layer_indicator_main = 0x7f08022c;

    public static int layer_indicator_white = 0x7f08022d;

    public static int layer_progress_bar_bg = 0x7f08022e;

    public static int layer_progress_bar_bg_button = 0x7f08022f;

    public static int layer_progress_bar_downloading_bg = 0x7f080230;

    public static int layer_progress_bar_downloading_suspend_bg = 0x7f080231;

    public static int layer_progress_bar_white_bg = 0x7f080232;

    public static int lemuroid_launcher_foreground = 0x7f080265;

    public static int login_head = 0x7f080266;

    public static int mine_bg = 0x7f080279;

    public static int mine_line = 0x7f08027a;

    public static int mine_theme = 0x7f08027b;

    public static int mine_top_bg = 0x7f08027c;

    public static int popwindow_selector = 0x7f080298;

    public static int progress_gradient_bg = 0x7f08029a;

    public static int search = 0x7f0802dd;

    public static int selector_button_bg = 0x7f0802de;

    public static int selector_im_popup_item = 0x7f0802df;

    public static int shape_avatar_border = 0x7f0802e0;

    public static int shape_battle_bg = 0x7f0802e1;

    public static int shape_home_bg = 0x7f0802e2;

    public static int shape_im_bubble_other = 0x7f0802e3;

    public static int shape_im_bubble_self = 0x7f0802e4;

    public static int shape_im_camera_shutter = 0x7f0802e5;

    public static int shape_im_camera_shutter_rec = 0x7f0802e6;

    public static int shape_im_chip_close_bg = 0x7f0802e7;

    public static int shape_im_complaint_detail_field = 0x7f0802e8;

    public static int shape_im_complaint_reason = 0x7f0802e9;

    public static int shape_im_complaint_reason_selected = 0x7f0802ea;

    public static int shape_im_conversation_pinned = 0x7f0802eb;

    public static int shape_im_detail_card = 0x7f0802ec;

    public static int shape_im_dialog_input = 0x7f0802ed;

    public static int shape_im_dialog_surface = 0x7f0802ee;

    public static int shape_im_image_placeholder = 0x7f0802ef;

    public static int shape_im_invite_slot = 0x7f0802f0;

    public static int shape_im_popup_bg = 0x7f0802f1;

    public static int shape_im_profile_primary_btn = 0x7f0802f2;

    public static int shape_im_qr_card_bg = 0x7f0802f3;

    public static int shape_im_qr_dialog_bg = 0x7f0802f4;

    public static int shape_im_save_image_btn = 0x7f0802f5;

    public static int shape_im_scan_action_bg = 0x7f0802f6;

    public static int shape_im_scan_action_bg_pressed = 0x7f0802f7;

    public static int shape_im_search_bar = 0x7f0802f8;

    public static int shape_im_search_field = 0x7f0802f9;

    public static int shape_im_unread_badge = 0x7f0802fa;

    public static int shape_im_unread_badge_muted = 0x7f0802fb;

    public static int shape_im_unread_dot = 0x7f0802fc;

    public static int shape_im_voice_btn_cancel = 0x7f0802fd;

    public static int shape_im_voice_btn_send = 0x7f0802fe;

    public static int shape_im_voice_cancel_pill = 0x7f0802ff;

    public static int shape_im_voice_overlay_panel = 0x7f080300;

    public static int shape_im_voice_tip_pill = 0x7f080301;

    public static int shape_rectangle_radius14_white = 0x7f080302;

    public static int shape_theme_normal_background = 0x7f080303;

    public static int transparent = 0x7f080308;
  }
}
