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
  }
}
