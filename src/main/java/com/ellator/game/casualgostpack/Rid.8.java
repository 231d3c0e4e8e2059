package com.ellator.game.casualgostpack;

/**
 * Constant resource IDs for game assets such as character faces, outfits,
 * poses, sound effects and images.
 */
public final class Rid {
    
    //==============================================================================
    //
    // img_eff_
    //
    //==============================================================================
    public static final int img_eff_explosion_001_01        = 1621;
    /**
     * The numeric suffix in a name is not an offset. The IDs run 1621-1628 without gaps, so
     * explosion_005 is 1624 and explosion_007 is 1625.
     */
    public static final int img_eff_explosion_002_01        = 1622;
    public static final int img_eff_explosion_003_01        = 1623;
    public static final int img_eff_explosion_005_01        = 1624;
    public static final int img_eff_explosion_007_01        = 1625;
    public static final int img_eff_hit_001_01              = 1626;
    public static final int img_eff_hit_002_01              = 1627;
    public static final int img_eff_hit_003_01              = 1628;
    
    //==============================================================================
    //
    // sounds
    //
    //==============================================================================
    public static final int snd_btn_move                    = 0;
    /**
     * Sound IDs are not in list order and leave gaps at 3-5, 18-19, 23-26 and 31-32. Neither a
     * constant's position here nor its neighbours' values predicts its number.
     */
    public static final int snd_btn_select                  = 1;
    public static final int snd_btn_out                     = 2;
    public static final int snd_attack_enemy                = 22;
    public static final int snd_game_popup                  = 12; 
    public static final int snd_card_select                 = 6;
    public static final int snd_card_up                     = 7;
    public static final int snd_card_strike                 = 8;
    public static final int snd_card_strike_2               = 9;
    public static final int snd_card_duck                   = 10;
    public static final int snd_card_take                   = 11;
    public static final int snd_eff_allthree                = 13;
    public static final int snd_eff_shake                   = 14;
    public static final int snd_eff_bomb                    = 15;
    public static final int snd_eff_kiss                    = 16;
    public static final int snd_eff_equalhit                = 17;
    public static final int snd_eff_first_score             = 20;
    public static final int snd_eff_emergency               = 21;    
    /**
     * At 35 this sits in the effect range between 34 and 36, far from snd_btn_select at 1.
     */
    public static final int snd_btn_select2                 = 35;
    public static final int snd_eff_big_heading             = 28;
    public static final int snd_eff_heading                 = 27;
    public static final int snd_eff_push                    = 29;
    public static final int snd_eff_vs                      = 30;
    public static final int snd_big_sting                   = 33;
    public static final int snd_bottle_opener               = 34;
    public static final int snd_bugle_charge                = 36;
    public static final int snd_congratutation              = 37;
    public static final int snd_eff_bless_down              = 38;
    public static final int snd_eff_bless_up                = 39;
    public static final int snd_eff_box_brake               = 40;
    public static final int snd_eff_cleanup                 = 41;
    public static final int snd_eff_coin_crash              = 42;
    public static final int snd_eff_steal_brake             = 43;
    public static final int snd_eff_stone_brake             = 44;
    
    //==============================================================================
    //
    // linda animations
    //
    //==============================================================================
    public static final int linda_0        = 20801;
    /**
     * Each of these five animation sets steps by 12 per index, so linda_3 = 20801 + 3 * 12 =
     * 20837. The sets interleave inside that stride at offsets 0, 2, 4, 6 and 10 from linda, so a
     * new index or set has to stay clear of the others' slots.
     */
    public static final int linda_1        = 20813;
    public static final int linda_2        = 20825;
    public static final int linda_3        = 20837;
    public static final int linda_4        = 20849;
    public static final int linda_5        = 20861;
    public static final int linda_6        = 20873;
    public static final int linda_7        = 20885;
    
    //==============================================================================
    //
    // kimberly animations
    //
    //==============================================================================
    public static final int kimberly_0        = 20803;
    public static final int kimberly_1        = 20815;
    public static final int kimberly_2        = 20827;
    public static final int kimberly_3        = 20839;
    public static final int kimberly_4        = 20851;
    public static final int kimberly_5        = 20863;
    public static final int kimberly_6        = 20875;
    public static final int kimberly_7        = 20887;
    
    //==============================================================================
    //
    // isabelle animations
    //
    //==============================================================================
    public static final int isabelle_0        = 20805;
    public static final int isabelle_1        = 20817;
    public static final int isabelle_2        = 20829;
    public static final int isabelle_3        = 20841;
    public static final int isabelle_4        = 20853;
    public static final int isabelle_5        = 20865;
    public static final int isabelle_6        = 20877;
    public static final int isabelle_7        = 20889;
    
    //==============================================================================
    //
    // marilyn animations
    //
    //==============================================================================
    public static final int marilyn_0        = 20807;
    public static final int marilyn_1        = 20819;
    public static final int marilyn_2        = 20831;
    public static final int marilyn_3        = 20843;
    public static final int marilyn_4        = 20855;
    public static final int marilyn_5        = 20867;
    public static final int marilyn_6        = 20879;
    public static final int marilyn_7        = 20891;
    
    //==============================================================================
    //
    // marisa animations
    //
    //==============================================================================
    public static final int marisa_0        = 20811;
    /**
     * Marisa sits at offset 10 from linda, not 8. No constant in this class holds 20809.
     */
    public static final int marisa_1        = 20823;
    public static final int marisa_2        = 20835;
    public static final int marisa_3        = 20847;
    public static final int marisa_4        = 20859;
    public static final int marisa_5        = 20871;
    public static final int marisa_6        = 20883;
    public static final int marisa_7        = 20895;
    
    //==============================================================================
    //
    // judo images
    //
    //==============================================================================
    public static final int judo_pose0_base0                = 4923;
    /**
     * Each judo pose spans nine consecutive IDs in the order base0-1, face0-2, hair0-3, so pose
     * n's base0 is 4923 + 9n. For pose 3 that gives 4950. The four boss poses sit just below, at
     * 4919-4922.
     */
    public static final int judo_pose0_base1                = 4924;
    public static final int judo_pose0_face0                = 4925;
    public static final int judo_pose0_face1                = 4926;
    public static final int judo_pose0_face2                = 4927;
    public static final int judo_pose0_hair0                = 4928;
    public static final int judo_pose0_hair1                = 4929;
    public static final int judo_pose0_hair2                = 4930;
    public static final int judo_pose0_hair3                = 4931;
    public static final int judo_pose1_base0                = 4932;
    public static final int judo_pose1_base1                = 4933;
    public static final int judo_pose1_face0                = 4934;
    public static final int judo_pose1_face1                = 4935;
    public static final int judo_pose1_face2                = 4936;
    public static final int judo_pose1_hair0                = 4937;
    public static final int judo_pose1_hair1                = 4938;
    public static final int judo_pose1_hair2                = 4939;
    public static final int judo_pose1_hair3                = 4940;
    public static final int judo_pose2_base0                = 4941;
    public static final int judo_pose2_base1                = 4942;
    public static final int judo_pose2_face0                = 4943;
    public static final int judo_pose2_face1                = 4944;
    public static final int judo_pose2_face2                = 4945;
    public static final int judo_pose2_hair0                = 4946;
    public static final int judo_pose2_hair1                = 4947;
    public static final int judo_pose2_hair2                = 4948;
    public static final int judo_pose2_hair3                = 4949;
    public static final int judo_pose3_base0                = 4950;
    public static final int judo_pose3_base1                = 4951;
    public static final int judo_pose3_face0                = 4952;
    public static final int judo_pose3_face1                = 4953;
    public static final int judo_pose3_face2                = 4954;
    public static final int judo_pose3_hair0                = 4955;
    public static final int judo_pose3_hair1                = 4956;
    public static final int judo_pose3_hair2                = 4957;
    public static final int judo_pose3_hair3                = 4958;
    public static final int judo_boss_pose0                 = 4919;
    public static final int judo_boss_pose1                 = 4920;
    public static final int judo_boss_pose2                 = 4921;
    public static final int judo_boss_pose3                 = 4922;
    
    //==============================================================================
    //
    // shoot images
    //
    //==============================================================================
    public static final int shoot_pose0_base0  = 5234;
    /**
     * This uses the same nine-ID stride as judo, starting from 5234, so pose 2's base0 is 5234 +
     * 18 = 5252. Boss poses take 5230-5233, just below.
     */
    public static final int shoot_pose0_base1  = 5235;
    public static final int shoot_pose0_face0  = 5236;
    public static final int shoot_pose0_face1  = 5237;
    public static final int shoot_pose0_face2  = 5238;
    public static final int shoot_pose0_hair0  = 5239;
    public static final int shoot_pose0_hair1  = 5240;
    public static final int shoot_pose0_hair2  = 5241;
    public static final int shoot_pose0_hair3  = 5242;
    public static final int shoot_pose1_base0  = 5243;
    public static final int shoot_pose1_base1  = 5244;
    public static final int shoot_pose1_face0  = 5245;
    public static final int shoot_pose1_face1  = 5246;
    public static final int shoot_pose1_face2  = 5247;
    /**
     * The gun layer lies outside the nine-ID stride, at 5270 just after pose3_hair3. It therefore
     * does not shift the later poses. Only pose 1 has one.
     */
    public static final int shoot_pose1_gun    = 5270;
    public static final int shoot_pose1_hair0  = 5248;
    public static final int shoot_pose1_hair1  = 5249;
    public static final int shoot_pose1_hair2  = 5250;
    public static final int shoot_pose1_hair3  = 5251;
    public static final int shoot_pose2_base0  = 5252;
    public static final int shoot_pose2_base1  = 5253;
    public static final int shoot_pose2_face0  = 5254;
    public static final int shoot_pose2_face1  = 5255;
    public static final int shoot_pose2_face2  = 5256;
    public static final int shoot_pose2_hair0  = 5257;
    public static final int shoot_pose2_hair1  = 5258;
    public static final int shoot_pose2_hair2  = 5259;
    public static final int shoot_pose2_hair3  = 5260;
    public static final int shoot_pose3_base0  = 5261;
    public static final int shoot_pose3_base1  = 5262;
    public static final int shoot_pose3_face0  = 5263;
    public static final int shoot_pose3_face1  = 5264;
    public static final int shoot_pose3_face2  = 5265;
    public static final int shoot_pose3_hair0  = 5266;
    public static final int shoot_pose3_hair1  = 5267;
    public static final int shoot_pose3_hair2  = 5268;
    public static final int shoot_pose3_hair3  = 5269;
    public static final int shoot_boss_pose0   = 5230;
    public static final int shoot_boss_pose1   = 5231;
    public static final int shoot_boss_pose2   = 5232;
    public static final int shoot_boss_pose3   = 5233;
    
    //==============================================================================
    //
    // mangolf images
    //
    //==============================================================================
    public static final int mangolf_pose0  = 5315;
    /**
     * Mangolf has four single-image poses, 5315-5318, with no base, face or hair layers as in judo
     * and shoot.
     */
    public static final int mangolf_pose1  = 5316;
    public static final int mangolf_pose2  = 5317;
    public static final int mangolf_pose3  = 5318;
    
    //==============================================================================
    //
    // patricia
    //
    //==============================================================================
    public static final int patricia_panty = 2925;
    /**
     * The two layers are adjacent, panty 2925 then bra 2926, in the same order as yohjin's pair.
     */
    public static final int patricia_bra   = 2926;
    
    //==============================================================================
    //
    // yohjin
    //
    //==============================================================================
    public static final int i_yohjin_face00             = 2821;
    /**
     * Face names carry two digits with gaps (no 11 or 21), yet the IDs 2821-2827 are consecutive.
     * The digits cannot be turned into an offset: face22 is 2827, not 2821 + 8.
     */
    public static final int i_yohjin_face01             = 2822;
    public static final int i_yohjin_face02             = 2823;
    public static final int i_yohjin_face10             = 2824;
    public static final int i_yohjin_face12             = 2825;
    public static final int i_yohjin_face20             = 2826;
    public static final int i_yohjin_face22             = 2827;    
    public static final int i_yohjin_front0             = 2828;
    public static final int i_yohjin_front1             = 2829;
    public static final int i_yohjin_front2             = 2830;
    public static final int i_yohjin_front3             = 2831;
    public static final int i_yohjin_front4             = 2832;
    public static final int i_yohjin_front5             = 2833;
    public static final int i_yohjin_front6             = 2834;
    public static final int i_yohjin_front7             = 2835;    
    /**
     * Back layers exist only for 2 to 7 and are listed from high to low. Back n is 2798 + n, e.g.
     * back5 = 2803.
     */
    public static final int i_yohjin_back7              = 2805;
    public static final int i_yohjin_back6              = 2804;
    public static final int i_yohjin_back5              = 2803;
    public static final int i_yohjin_back4              = 2802;
    public static final int i_yohjin_back3              = 2801;
    public static final int i_yohjin_back2              = 2800;    
    public static final int i_yohjin_body0              = 2806;
    public static final int i_yohjin_body1              = 2807;
    public static final int i_yohjin_body2              = 2808;    
    public static final int i_yohjin_dress0             = 2809;
    public static final int i_yohjin_dress1             = 2810;
    public static final int i_yohjin_dress2             = 2811;
    public static final int i_yohjin_dress3             = 2812;
    public static final int i_yohjin_dress4             = 2813;
    public static final int i_yohjin_dress5             = 2814;
    public static final int i_yohjin_arm0               = 2815;
    public static final int i_yohjin_arm1               = 2816;
    public static final int i_yohjin_arm2               = 2817;    
    public static final int i_yohjin_head0              = 2818;
    public static final int i_yohjin_head1              = 2819;
    public static final int i_yohjin_head2              = 2820;
    public static final int i_yohjin_acc1               = 2836;
    public static final int i_yohjin_acc2               = 2837;
    public static final int i_yohjin_acc3               = 2838;
    public static final int i_yohjin_acc4               = 2839;  
    /**
     * The underwear pair comes after the whole yohjingo block, with panty at 2861 before bra at
     * 2862.
     */
    public static final int i_yohjin_bra                = 2862;
    public static final int i_yohjin_panty              = 2861;
    
    //==============================================================================
    //
    // yohjingo
    //
    //==============================================================================
    public static final int i_yohjingo_acc1               = 2860;
    /**
     * This set fills 2840-2860, between yohjin's acc4 (2839) and its underwear (2861).
     */
    public static final int i_yohjingo_front0             = 2852;
    public static final int i_yohjingo_front1             = 2853;
    public static final int i_yohjingo_front2             = 2854;
    public static final int i_yohjingo_front3             = 2855;
    public static final int i_yohjingo_front4             = 2856;
    public static final int i_yohjingo_front5             = 2857;
    public static final int i_yohjingo_front6             = 2858;
    public static final int i_yohjingo_front7             = 2859;
    /**
     * As with yohjin, back layers cover only 2 to 7 and back n is 2838 + n, e.g. back7 = 2845.
     */
    public static final int i_yohjingo_back7              = 2845;
    public static final int i_yohjingo_back6              = 2844;
    public static final int i_yohjingo_back5              = 2843;
    public static final int i_yohjingo_back4              = 2842;
    public static final int i_yohjingo_back3              = 2841;
    public static final int i_yohjingo_back2              = 2840;    
    public static final int i_yohjingo_body0              = 2846;
    public static final int i_yohjingo_body1              = 2847;
    public static final int i_yohjingo_body2              = 2848;    
    public static final int i_yohjingo_face0              = 2849;
    public static final int i_yohjingo_face1              = 2850;
    public static final int i_yohjingo_face2              = 2851;
    
    //==============================================================================
    //
    // yuria
    //
    //==============================================================================
    public static final int i_yuria_face0               = 4006;
    public static final int i_yuria_face1               = 4007;
    public static final int i_yuria_face2               = 4008;
    public static final int i_yuria_face3               = 4009;
    public static final int i_yuria_face4               = 4010;
    /**
     * face5 breaks the run. face0 to face4 are 4006-4010, but face5 is 4022, so no face past index
     * 4 can be found as face0 + index.
     */
    public static final int i_yuria_face5               = 4022;
    public static final int i_yuria_front               = 4005;
    public static final int i_yuria_back                = 4004;
    public static final int i_yuria_head                = 4003;
    public static final int i_yuria_body0               = 4000;
    public static final int i_yuria_body1               = 4001;
    public static final int i_yuria_body2               = 4002;
    
    /**
     * The yuria action sets below together fill 4077 to 4130 with no gap, though they are listed
     * out of numeric order. The two hair constants at 4077-4078 open the range, and stop1 closes
     * it.
     */
    public static final int i_yuria_stop1               = 4130;
    
    public static final int i_yuria_go1                 = 4115;
    public static final int i_yuria_go2                 = 4116;
    public static final int i_yuria_go3_pre             = 4117;
    public static final int i_yuria_go3_head            = 4118;
    public static final int i_yuria_go3_up              = 4119;
    public static final int i_yuria_go3_body_1          = 4120;
    public static final int i_yuria_go4_pre             = 4121;
    public static final int i_yuria_go4_up              = 4122;
    public static final int i_yuria_go4_down            = 4123;
    public static final int i_yuria_go4_body_1          = 4124;
    public static final int i_yuria_go5_pre             = 4125;
    public static final int i_yuria_go5_up              = 4126;
    public static final int i_yuria_go5_down            = 4127;
    public static final int i_yuria_go5_body_1          = 4128;
    public static final int i_yuria_go5_hair_1          = 4129;
    
    public static final int i_yuria_gwang4_pre          = 4101;
    public static final int i_yuria_gwang4_up           = 4102;
    public static final int i_yuria_gwang4_left         = 4103;
    public static final int i_yuria_gwang4_down         = 4104;
    public static final int i_yuria_gwang4_right        = 4105;
    public static final int i_yuria_gwang4_body_1       = 4106;
    public static final int i_yuria_gwang4_hand         = 4107;
    
    public static final int i_yuria_gwang5_pre          = 4108;
    public static final int i_yuria_gwang5_up           = 4109;
    public static final int i_yuria_gwang5_down         = 4110;
    public static final int i_yuria_gwang5_body_1       = 4111;
    public static final int i_yuria_gwang5_face         = 4112;
    public static final int i_yuria_gwang5_hair_up      = 4113;
    public static final int i_yuria_gwang5_hair_1       = 4114;
    
    
    public static final int i_yuria_godory_pre          = 4093;
    public static final int i_yuria_godory_head         = 4094;
    public static final int i_yuria_godory_hair_1       = 4095;
    public static final int i_yuria_godory_body_up      = 4096;
    public static final int i_yuria_godory_body_1       = 4097;
    public static final int i_yuria_godory_skirt_1      = 4098;
    public static final int i_yuria_godory_body_down    = 4099;
    public static final int i_yuria_godory_leg          = 4100;
    
    public static final int i_yuria_hongdan_pre         = 4084;
    public static final int i_yuria_hongdan_head        = 4085;
    public static final int i_yuria_hongdan_heap        = 4086;
    public static final int i_yuria_hongdan_body1       = 4087;
    public static final int i_yuria_hongdan_skirt_1     = 4088;    
    
    public static final int i_yuria_chungdan_pre        = 4079;
    public static final int i_yuria_chungdan_head       = 4080;
    public static final int i_yuria_chungdan_leg        = 4081;
    public static final int i_yuria_chungdan_body_1     = 4082;
    public static final int i_yuria_chungdan_water_1    = 4083;
    /**
     * These two hair layers sit just below chungdan's own IDs (4079-4083), not beside the other
     * hair constants.
     */
    public static final int i_yuria_hair_normal_1       = 4077;
    public static final int i_yuria_hair_chungdan_1     = 4078;
    
    public static final int i_yuria_chodan_pre          = 4089;
    public static final int i_yuria_chodan_head         = 4090;
    public static final int i_yuria_chodan_leg          = 4091;
    public static final int i_yuria_chodan_body_1       = 4092;
    
    //==============================================================================
    //
    // world characters and ui
    //
    //==============================================================================
    
    public static final int i_wood_common_listbar        = 1442;
    public static final int i_wood_common_popup          = 1443;
    /**
     * popup_sm is 1452, not next to the other two wood pieces, because 1444 is i_works_gage.
     */
    public static final int i_wood_common_popup_sm       = 1452;
    
    public static final int i_works_gage                 = 1444;
    
    public static final int i_wanted_paper               = 633;
   
    // student
    public static final int i_w_student_face_goodfeel   = 2436;
    /**
     * Every character's faces keep one layout from face_normal: goodfeel +1, smile +2, happy +3,
     * despair +4, angry +5, cry +6. For the student, 2435 + 6 = 2441 is cry. The listing order
     * here differs from that numeric order.
     */
    public static final int i_w_student_face_normal     = 2435;
    public static final int i_w_student_face_smile      = 2437;
    public static final int i_w_student_face_happy      = 2438;
    public static final int i_w_student_face_despair    = 2439;
    public static final int i_w_student_face_angry      = 2440;
    public static final int i_w_student_face_cry        = 2441;

    /**
     * Motions run go +0, stop +1 and suffer +2 for every character. Only the student, doctor and
     * idol have a fourth slot at +3, and its name differs for each.
     */
    public static final int i_w_student_motion_go       = 2431;
    public static final int i_w_student_motion_stop     = 2432;
    public static final int i_w_student_motion_suffer   = 2433;
    public static final int i_w_student_motion_dispair  = 2434;

    /**
     * By number the order is head 2442, base_hand 2443, neck 2444. The neck is listed before the
     * hand but numbered after it.
     */
    public static final int i_w_student_head            = 2442;
    public static final int i_w_student_neck            = 2444;
    public static final int i_w_student_base_hand       = 2443;
    
    /**
     * Outfits share one layout per character: base +0, the character's own outfit +1, onepiece +2,
     * swim +3, dress (wedding for the idol) +4, sexy +5. For the student, 2445 + 3 = 2448 is swim.
     */
    public static final int i_w_student_cloth_base      = 2445;
    public static final int i_w_student_cloth_casual    = 2446;
    public static final int i_w_student_cloth_onepiece  = 2447;
    public static final int i_w_student_cloth_swim      = 2448;
    public static final int i_w_student_cloth_dress     = 2449;
    public static final int i_w_student_cloth_sexy      = 2450;
    
    // assistant
    public static final int i_w_assist_motion_go        = 2413;
    public static final int i_w_assist_motion_stop      = 2414;
    public static final int i_w_assist_motion_suffer    = 2415;
 
    public static final int i_w_assist_face_normal      = 2416;
    public static final int i_w_assist_face_goodfeel    = 2417;
    public static final int i_w_assist_face_smile       = 2418;
    public static final int i_w_assist_face_happy       = 2419;
    public static final int i_w_assist_face_despair     = 2420;
    /**
     * No assistant constant holds the angry slot. Cry still sits at face_normal + 6 = 2422, so the
     * shared offsets hold, but an angry lookup by offset would give 2421, which no constant in
     * this class names.
     */
    public static final int i_w_assist_face_cry         = 2422;
    
    public static final int i_w_assist_head             = 2424;
    /**
     * The assistant's tear (2423) comes before its head (2424). The doctor has the same pair, 2462
     * and 2463.
     */
    public static final int i_w_assist_tear             = 2423;
    
    // doctor
    public static final int i_w_doctor_motion_go        = 2451;
    public static final int i_w_doctor_motion_stop      = 2452;
    public static final int i_w_doctor_motion_suffer    = 2453;   
    public static final int i_w_doctor_motion_despair   = 2454;
    
    public static final int i_w_doctor_face_normal      = 2455;
    public static final int i_w_doctor_face_goodfeel    = 2456;
    public static final int i_w_doctor_face_smile       = 2457;
    public static final int i_w_doctor_face_happy       = 2458;
    public static final int i_w_doctor_face_despair     = 2459;
    public static final int i_w_doctor_face_angry       = 2460;
    public static final int i_w_doctor_face_cry         = 2461;

    public static final int i_w_doctor_tear             = 2462;
    public static final int i_w_doctor_head             = 2463;
    
    public static final int i_w_doctor_cloth_base       = 2464;
    public static final int i_w_doctor_cloth_suit       = 2465;
    public static final int i_w_doctor_cloth_onepiece   = 2466;
    public static final int i_w_doctor_cloth_swim       = 2467;
    public static final int i_w_doctor_cloth_dress      = 2468;
    public static final int i_w_doctor_cloth_sexy       = 2469;
    
    // police
    public static final int i_w_police_motion_go        = 2470;
    public static final int i_w_police_motion_stop      = 2471;
    public static final int i_w_police_motion_suffer    = 2472;       
    
    public static final int i_w_police_face_normal      = 2473;
    public static final int i_w_police_face_goodfeel    = 2474;
    public static final int i_w_police_face_smile       = 2475;
    public static final int i_w_police_face_happy       = 2476;
    public static final int i_w_police_face_despair     = 2477;
    public static final int i_w_police_face_angry       = 2478;
    public static final int i_w_police_face_cry         = 2479;
    
    public static final int i_w_police_head             = 2480;
    public static final int i_w_police_tear             = 2481;
    public static final int i_w_police_neck             = 2482;
        
    public static final int i_w_police_cloth_base       = 2483;
    public static final int i_w_police_cloth_uniform    = 2484;
    public static final int i_w_police_cloth_onepiece   = 2485;
    public static final int i_w_police_cloth_swim       = 2486;
    public static final int i_w_police_cloth_dress      = 2487;
    public static final int i_w_police_cloth_sexy       = 2488;
    
    // idol
    public static final int i_w_idool_motion_go         = 2489;
    public static final int i_w_idool_motion_stop       = 2490;
    public static final int i_w_idool_motion_suffer     = 2491;
    /**
     * Here the fourth motion slot is disguise, while the student and doctor use a despair motion
     * at +3.
     */
    public static final int i_w_idool_motion_disguise   = 2492;
    
    public static final int i_w_idol_face_normal        = 2493;
    public static final int i_w_idol_face_goodfeel      = 2494;
    public static final int i_w_idol_face_smile         = 2495;
    public static final int i_w_idol_face_happy         = 2496;
    public static final int i_w_idol_face_despair       = 2497;
    public static final int i_w_idol_face_angry         = 2498;
    public static final int i_w_idol_face_cry           = 2499;
    
    public static final int i_w_idol_head               = 2500;
    public static final int i_w_idol_neck               = 2501;
    
    public static final int i_w_idol_cloth_base         = 2502;
    public static final int i_w_idol_cloth_stage        = 2503;
    public static final int i_w_idol_cloth_onepiece     = 2504;
    public static final int i_w_idol_cloth_swim         = 2505;
    public static final int i_w_idol_cloth_wedding      = 2506;
    public static final int i_w_idol_cloth_sexy         = 2507;
   
    // Secret
    public static final int i_w_secret_motion_go        = 2508;
    public static final int i_w_secret_motion_stop      = 2509;
    public static final int i_w_secret_motion_suffer    = 2510;
    
    public static final int i_w_secret_face_normal      = 2511;
    public static final int i_w_secret_face_goodfeel    = 2512;
    public static final int i_w_secret_face_smile       = 2513;
    public static final int i_w_secret_face_happy       = 2514;
    public static final int i_w_secret_face_despair     = 2515;
    public static final int i_w_secret_face_angry       = 2516;
    public static final int i_w_secret_face_cry         = 2517;
    
    public static final int i_w_secret_head             = 2518;
    public static final int i_w_secret_neck             = 2519;
    
    public static final int i_w_secret_cloth_base       = 2520;
    public static final int i_w_secret_cloth_suit       = 2521;
    public static final int i_w_secret_cloth_onepiece   = 2522;
    public static final int i_w_secret_cloth_swim       = 2523;
    public static final int i_w_secret_cloth_dress      = 2524;
    public static final int i_w_secret_cloth_sexy       = 2525;   
    /**
     * Among the world characters only the secret one has a separate hair layer. It takes the ID
     * right after its cloth block.
     */
    public static final int i_w_secret_hair             = 2526;
}
