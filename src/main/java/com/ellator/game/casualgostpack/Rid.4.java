package com.ellator.game.casualgostpack;

/**
 * Integer resource identifier constants for gym poses, heroine poses, and
 * assorted image assets.
 */
public final class Rid {
	
	/**
	 * Each field is a static final int set from a literal, so it is a compile-time constant that
	 * javac copies into every class that reads it. After changing a number, rebuild every class
	 * that uses it, or those classes keep the old value. The same property lets these names serve
	 * as switch case labels. No two constants in this class share a value, so take any new ID from
	 * outside the ranges listed below.
	 */
	public static final int 			hero_allin = 3000;
	public static final int 			i_arrow_horz_yellow = 1414;
	/**
	 * The button IDs fill 1000 to 1012 with no gaps, but they are not declared in value order.
	 * Read the numbers rather than the line order when looking for the next free ID.
	 */
	public static final int 			i_btn_shop_plus = 1001;
	public static final int 			i_btn_return = 1000;
	public static final int 			i_arrow_left_light_sm = 1422;
	public static final int 			i_btn_comm = 1002;
	public static final int 			i_btn_small_x = 1003;
	public static final int 			i_btn_back = 1004;
	public static final int 			i_btn_reward = 1005;
	public static final int 			i_btn_jc_review = 1006;
	public static final int 			i_btn_ani_play = 1007;
	public static final int 			i_btn_comm_sm_orange = 1008;
	public static final int 			i_btn_x_light = 1009;
	public static final int 			i_btn_back_x = 1010;
	public static final int 			i_btn_char_change = 1011;
	public static final int 			i_btn_hero_select_buy = 1012;
	public static final int 			i_black_rect_small_trans = 1445;
	public static final int 			i_board_mainmenu = 1424;

	public static final int 			i_btn_char_package = 616;	
	public static final int 			i_btn_jc_toggle_new = 617;	
	
	public static final int 			i_btn_jc_pageup = 622;
	public static final int 			i_bikini_baord_infinity = 679;	
	public static final int 			i_btn_woman_skill = 666;

	// Donate
	public static final int				i_btn_donate_reward  = 1209;
	public static final int				i_btn_donate = 1210;

	public static final int 			i_btn_mission_sp = 695;
	public static final int 			i_btn_replay_sp = 696;
	public static final int				i_btn_result_detail = 893;

	public static final int 			i_btn_wood_max = 639;
	public static final int 			i_btn_wood_plus = 640;

	/**
	 * This block runs from 4011 to 4021, plus 4023 for face5. front and top (4015, 4016) fall
	 * between head and face0 in value even though they are declared last. face0 to face4 are 4017
	 * to 4021.
	 */
	public static final int 	i_ada_body0 = 4011;
	public static final int 	i_ada_body1 = 4012;
	public static final int 	i_ada_body2 = 4013;
	public static final int 	i_ada_head = 4014;
	public static final int 	i_ada_face0 = 4017;
	public static final int 	i_ada_face1 = 4018;
	public static final int 	i_ada_face2 = 4019;
	public static final int 	i_ada_face3 = 4020;
	public static final int 	i_ada_face4 = 4021;
	public static final int 	i_ada_face5 = 4023;
	public static final int 	i_ada_front = 4015;
	public static final int 	i_ada_top = 4016;

	/**
	 * The aida constants fill 4024 to 4076 with no gaps, and 4076 (godory_wing_1_flip) is the
	 * highest. Within several groups the declaration order is not the value order. For example,
	 * hongdan leg is 4029, skirt_1 is 4030 and body_1 is 4031. Do not take the last declared line
	 * as the top of a group.
	 */
	public static final int 	i_aida_chungdan_pre = 4024;
	public static final int 	i_aida_chungdan_body = 4025;
	public static final int 	i_aida_chungdan_body_1 = 4026;
	
	public static final int 	i_aida_hongdan_pre = 4027;
	public static final int 	i_aida_hongdan_body = 4028;
	public static final int 	i_aida_hongdan_body_1 = 4031;
	public static final int 	i_aida_hongdan_skirt_1 = 4030;
	public static final int 	i_aida_hongdan_leg = 4029;
	
	public static final int 	i_aida_chodan_pre1 = 4032;
	public static final int 	i_aida_chodan_pre2 = 4033;
	public static final int 	i_aida_chodan_body = 4034;
	public static final int 	i_aida_chodan_body_1 = 4036;
	public static final int 	i_aida_chodan_hand = 4035;
	
	public static final int 	i_aida_godory_pre = 4037;
	public static final int 	i_aida_godory_head = 4038;
	public static final int 	i_aida_godory_hand = 4039;
	public static final int 	i_aida_godory_wing_1 = 4040;
	public static final int 	i_aida_godory_feather_1 = 4043;
	public static final int 	i_aida_godory_feather_2 = 4044;
	public static final int 	i_aida_godory_wing_2 = 4041;
	public static final int 	i_aida_godory_body_1 = 4042;
	
	
	public static final int 	i_aida_gwang4_pre = 4045;
	public static final int 	i_aida_gwang4_cloth = 4046;
	public static final int 	i_aida_gwang4_head = 4047;
	public static final int 	i_aida_gwang4_up = 4048;
	public static final int 	i_aida_gwang4_down = 4049;
	public static final int 	i_aida_gwang4_right = 4050;
	public static final int 	i_aida_gwang4_body_1 = 4051;
	
	public static final int 	i_aida_gwang5_pre = 4052;
	public static final int 	i_aida_gwang5_up = 4053;
	public static final int 	i_aida_gwang5_down = 4054;
	public static final int 	i_aida_gwang5_body_1 = 4055;
	
	public static final int 	i_aida_go1 = 4056;
	public static final int 	i_aida_go2 = 4057;
	public static final int 	i_aida_go3_pre = 4058;
	public static final int 	i_aida_go3_head = 4059;
	public static final int 	i_aida_go3_body = 4060;
	public static final int 	i_aida_go3_hand_left = 4061;
	public static final int 	i_aida_go3_hand_right = 4062;
	public static final int 	i_aida_go3_body_1 = 4063;
	public static final int 	i_aida_go3_skirt_1 = 4064;
	public static final int 	i_aida_go4_pre = 4065;
	public static final int 	i_aida_go4_head = 4066;
	public static final int 	i_aida_go4_leg = 4067;
	public static final int 	i_aida_go4_body_1 = 4068;
	public static final int 	i_aida_go4_skirt_1 = 4069;
	public static final int 	i_aida_go4_hand_1 = 4070;
	public static final int 	i_aida_go5_pre = 4071;
	public static final int 	i_aida_go5_head = 4072;
	public static final int 	i_aida_go5_leg = 4073;
	public static final int 	i_aida_go5_body_1 = 4074;
	public static final int 	i_aida_stop1 = 4075;
	public static final int 	i_aida_godory_wing_1_flip = 4076;
	
	// aqua
	public static final int 	i_aqua_back4 = 3655;
	public static final int 	i_aqua_back5 = 3656;
	public static final int 	i_aqua_back6 = 3657;
	public static final int 	i_aqua_back7 = 3658;

	public static final int 	i_aqua_body0 = 3659;
	public static final int 	i_aqua_body1 = 3660;
	public static final int 	i_aqua_body2 = 3661;

	public static final int 	i_aqua_dress0 = 3662;				
	public static final int 	i_aqua_dress1 = 3663;
	public static final int 	i_aqua_dress2 = 3664;
	public static final int 	i_aqua_dress3 = 3665;
	public static final int 	i_aqua_dress4 = 3666;
	public static final int 	i_aqua_dress5 = 3667;

	public static final int 	i_aqua_arm0 = 3668;
	public static final int 	i_aqua_arm1 = 3669;
	public static final int 	i_aqua_arm2 = 3670;

	public static final int 	i_aqua_sleeve2 = 3671;
	public static final int 	i_aqua_sleeve3 = 3672;

	public static final int 	i_aqua_head0 = 3673;
	public static final int 	i_aqua_head1 = 3674;
	public static final int 	i_aqua_head2 = 3675;

	/**
	 * The two suffix digits are a row and a column in a 3 by 3 block: face<r><c> = 3676 + 3r + c.
	 * For example, face21 = 3676 + 6 + 1 = 3683. All nine values 3676 to 3684 are used.
	 */
	public static final int 	i_aqua_face00 = 3676;
	public static final int 	i_aqua_face01 = 3677;
	public static final int 	i_aqua_face02 = 3678;
	public static final int 	i_aqua_face10 = 3679;
	public static final int 	i_aqua_face11 = 3680;
	public static final int 	i_aqua_face12 = 3681;
	public static final int 	i_aqua_face20 = 3682;
	public static final int 	i_aqua_face21 = 3683;
	public static final int 	i_aqua_face22 = 3684;


	public static final int 	i_aqua_front0 = 3685;
	public static final int 	i_aqua_front1 = 3686;
	public static final int 	i_aqua_front2 = 3687;
	public static final int 	i_aqua_front3 = 3688;
	public static final int 	i_aqua_front4 = 3689;
	public static final int 	i_aqua_front5 = 3690;
	public static final int 	i_aqua_front6 = 3691;
	public static final int 	i_aqua_front7 = 3692;

	public static final int 	i_aqua_acc1 = 3693;
	public static final int 	i_aqua_acc2 = 3694;
	public static final int 	i_aqua_acc3 = 3695;
	public static final int 	i_aqua_acc4 = 3696;
	
	//Aqua go
	public static final int 	i_aquago_back2 = 3697;
	public static final int 	i_aquago_back3 = 3698;
	public static final int 	i_aquago_back4 = 3699;
	public static final int 	i_aquago_back5 = 3700;
	public static final int 	i_aquago_back6 = 3701;
	public static final int 	i_aquago_back7 = 3702;

	public static final int 	i_aquago_body0 = 3703;
	public static final int 	i_aquago_body1 = 3704;
	public static final int 	i_aquago_body2 = 3705;

	public static final int 	i_aquago_face0 = 3706;
	public static final int 	i_aquago_face1 = 3707;
	public static final int 	i_aquago_face2 = 3708;
	
	public static final int 	i_aquago_front0 = 3709;
	public static final int 	i_aquago_front1 = 3710;
	public static final int 	i_aquago_front2 = 3711;
	public static final int 	i_aquago_front3 = 3712;
	public static final int 	i_aquago_front4 = 3713;
	public static final int 	i_aquago_front5 = 3714;
	public static final int 	i_aquago_front6 = 3715;
	public static final int 	i_aquago_front7 = 3716;

	public static final int 	i_aquago_acc3 = 3717;

	public static final int 	i_aqua_panty = 3718;
	public static final int 	i_aqua_bra = 3719;
	
	/**
	 * The ayoung and ayounggo constants together fill 2863 to 2924 with no gaps, in declaration
	 * order. back0 is 2863, so back<n> = 2863 + n for n from 0 to 5.
	 */
	public static final int 	i_ayoung_back0 = 2863;
	public static final int 	i_ayoung_back1 = 2864;
	public static final int 	i_ayoung_back2 = 2865;
	public static final int 	i_ayoung_back3 = 2866;
	public static final int 	i_ayoung_back4 = 2867;
	public static final int 	i_ayoung_back5 = 2868;

	public static final int 	i_ayoung_body0 = 2869;
	public static final int 	i_ayoung_body1 = 2870;
	public static final int 	i_ayoung_body2 = 2871;

	public static final int 	i_ayoung_dress0 = 2872;
	public static final int 	i_ayoung_dress1 = 2873;
	public static final int 	i_ayoung_dress2 = 2874;
	public static final int 	i_ayoung_dress3 = 2875;
	public static final int 	i_ayoung_dress4 = 2876;
	public static final int 	i_ayoung_dress5 = 2877;

	public static final int 	i_ayoung_arm0 = 2878;
	public static final int 	i_ayoung_arm1 = 2879;
	public static final int 	i_ayoung_arm2 = 2880;
	
	public static final int 	i_ayoung_sleeve4 = 2881;
	public static final int 	i_ayoung_sleeve5 = 2882;

	public static final int 	i_ayoung_head0 = 2883;
	public static final int 	i_ayoung_head1 = 2884;	
	public static final int 	i_ayoung_head2 = 2885;

	
	/**
	 * Unlike the aqua faces, this set has only seven IDs (2886 to 2892) for the suffixes 00, 01,
	 * 02, 10, 11, 20 and 21. The 3 by 3 formula does not apply. For example, face20 is 2891, not
	 * 2892.
	 */
	public static final int 	i_ayoung_face00 = 2886;
	public static final int 	i_ayoung_face01 = 2887;
	public static final int 	i_ayoung_face02 = 2888;
	public static final int 	i_ayoung_face10 = 2889;
	public static final int 	i_ayoung_face11 = 2890;
	public static final int 	i_ayoung_face20 = 2891;
	public static final int 	i_ayoung_face21 = 2892;


	public static final int 	i_ayoung_front0 = 2893;
	public static final int 	i_ayoung_front1 = 2894;
	public static final int 	i_ayoung_front2 = 2895;
	public static final int 	i_ayoung_front3 = 2896;
	public static final int 	i_ayoung_front4 = 2897;
	public static final int 	i_ayoung_front5 = 2898;
	public static final int 	i_ayoung_front6 = 2899;
	public static final int 	i_ayoung_front7 = 2900;

	public static final int 	i_ayoung_acc1 = 2901;
	public static final int 	i_ayoung_acc2 = 2902;
	public static final int 	i_ayoung_acc3 = 2903;
	public static final int 	i_ayoung_acc4 = 2904;

	public static final int 	i_ayounggo_back0 = 2905;
	public static final int 	i_ayounggo_back1 = 2906;
	public static final int 	i_ayounggo_back2 = 2907;
	public static final int 	i_ayounggo_back3 = 2908;
	public static final int 	i_ayounggo_back4 = 2909;
	public static final int 	i_ayounggo_back5 = 2910;

	public static final int 	i_ayounggo_body0 = 2911;
	public static final int 	i_ayounggo_body1 = 2912;
	public static final int 	i_ayounggo_body2 = 2913;

	public static final int 	i_ayounggo_face0 = 2914;
	public static final int 	i_ayounggo_face1 = 2915;
	public static final int 	i_ayounggo_face2 = 2916;
	
	public static final int 	i_ayounggo_front0 = 2917;
	public static final int 	i_ayounggo_front1 = 2918;
	public static final int 	i_ayounggo_front2 = 2919;
	public static final int 	i_ayounggo_front3 = 2920;
	public static final int 	i_ayounggo_front4 = 2921;
	public static final int 	i_ayounggo_front5 = 2922;
	public static final int 	i_ayounggo_front6 = 2923;
	public static final int 	i_ayounggo_front7 = 2924;
	/**
	 * i_c_bikini_NN = 4449 + NN for NN from 01 to 46. For example, 01 is 4450 and 46 is 4495. The
	 * suffix is zero-padded to two digits in the name, but the value is plain consecutive
	 * numbering.
	 */
	public static final int 	i_c_bikini_01 = 4450;
	public static final int 	i_c_bikini_02 = 4451;
	public static final int 	i_c_bikini_03 = 4452;
	public static final int 	i_c_bikini_04 = 4453;
	public static final int 	i_c_bikini_05 = 4454;
	public static final int 	i_c_bikini_06 = 4455;
	public static final int 	i_c_bikini_07 = 4456;
	public static final int 	i_c_bikini_08 = 4457;
	public static final int 	i_c_bikini_09 = 4458;
	public static final int 	i_c_bikini_10 = 4459;
	public static final int 	i_c_bikini_11 = 4460;
	public static final int 	i_c_bikini_12 = 4461;
	public static final int 	i_c_bikini_13 = 4462;
	public static final int 	i_c_bikini_14 = 4463;
	public static final int 	i_c_bikini_15 = 4464;
	public static final int 	i_c_bikini_16 = 4465;
	public static final int 	i_c_bikini_17 = 4466;
	public static final int 	i_c_bikini_18 = 4467;
	public static final int 	i_c_bikini_19 = 4468;
	public static final int 	i_c_bikini_20 = 4469;
	public static final int 	i_c_bikini_21 = 4470;
	public static final int 	i_c_bikini_22 = 4471;
	public static final int 	i_c_bikini_23 = 4472;
	public static final int 	i_c_bikini_24 = 4473;
	public static final int 	i_c_bikini_25 = 4474;
	public static final int 	i_c_bikini_26 = 4475;
	public static final int 	i_c_bikini_27 = 4476;
	public static final int 	i_c_bikini_28 = 4477;
	public static final int 	i_c_bikini_29 = 4478;
	public static final int 	i_c_bikini_30 = 4479;
	public static final int 	i_c_bikini_31 = 4480;
	public static final int 	i_c_bikini_32 = 4481;
	public static final int 	i_c_bikini_33 = 4482;
	public static final int 	i_c_bikini_34 = 4483;
	public static final int 	i_c_bikini_35 = 4484;
	public static final int 	i_c_bikini_36 = 4485;
	public static final int 	i_c_bikini_37 = 4486;
	public static final int 	i_c_bikini_38 = 4487;
	public static final int 	i_c_bikini_39 = 4488;
	public static final int 	i_c_bikini_40 = 4489;
	public static final int 	i_c_bikini_41 = 4490;
	public static final int 	i_c_bikini_42 = 4491;
	public static final int 	i_c_bikini_43 = 4492;
	public static final int 	i_c_bikini_44 = 4493;
	public static final int 	i_c_bikini_45 = 4494;
	public static final int 	i_c_bikini_46 = 4495;

	public static final int 	i_c_abe_body_normal = 2032;
	public static final int 	i_c_abe_head = 2033;
	public static final int 	i_c_abe_face_normal = 2034;

	/**
	 * Each cNN takes two consecutive IDs. The body is 4200 + 2 × (NN − 1) and the face is body +
	 * 1, so c50 gives 4298 and 4299. The pattern holds for every NN from 01 to 50, including
	 * i_c08_body_face_normal (4215) and i_c26_normal (4251), whose names differ from the rest.
	 */
	public static final int 	i_c01_body = 4200;
	public static final int 	i_c01_face_normal = 4201;	
	public static final int 	i_c02_body = 4202;
	public static final int 	i_c02_face_normal = 4203;
	public static final int 	i_c03_body = 4204;
	public static final int 	i_c03_face_normal = 4205;
	public static final int 	i_c04_body = 4206;
	public static final int 	i_c04_face_normal = 4207;
	public static final int 	i_c05_body = 4208;
	public static final int 	i_c05_face_normal = 4209;
	public static final int 	i_c06_body = 4210;
	public static final int 	i_c06_face_normal = 4211;
	public static final int 	i_c07_body = 4212;
	public static final int 	i_c07_face_normal = 4213;
	public static final int 	i_c08_body = 4214;
	public static final int 	i_c08_body_face_normal = 4215;
	public static final int 	i_c09_body = 4216;
	public static final int 	i_c09_face_normal = 4217;
	public static final int 	i_c10_body = 4218;
	public static final int 	i_c10_face_normal = 4219;
	public static final int 	i_c11_body = 4220;
	public static final int 	i_c11_face_normal = 4221;
	public static final int 	i_c12_body = 4222;
	public static final int 	i_c12_face_normal = 4223;
	public static final int 	i_c13_body = 4224;
	public static final int 	i_c13_face_normal = 4225;
	public static final int 	i_c14_body = 4226;
	public static final int 	i_c14_face_normal = 4227;
	public static final int 	i_c15_body = 4228;
	public static final int 	i_c15_face_normal = 4229;
	public static final int 	i_c16_body = 4230;
	public static final int 	i_c16_face_normal = 4231;
	public static final int 	i_c17_body = 4232;
	public static final int 	i_c17_face_normal = 4233;
	public static final int 	i_c18_body = 4234;
	public static final int 	i_c18_face_normal = 4235;
	public static final int 	i_c19_body = 4236;
	public static final int 	i_c19_face_normal = 4237;
	public static final int 	i_c20_body = 4238;
	public static final int 	i_c20_face_normal = 4239;
	public static final int 	i_c21_body = 4240;
	public static final int 	i_c21_face_normal = 4241;
	public static final int 	i_c22_body = 4242;
	public static final int 	i_c22_face_normal = 4243;
	public static final int 	i_c23_body = 4244;
	public static final int 	i_c23_face_normal = 4245;
	public static final int 	i_c24_body = 4246;
	public static final int 	i_c24_face_normal = 4247;
	public static final int 	i_c25_body = 4248;
	public static final int 	i_c25_face_normal = 4249;
	public static final int 	i_c26_body = 4250;
	public static final int 	i_c26_normal = 4251;
	public static final int 	i_c27_body = 4252;
	public static final int 	i_c27_face_normal = 4253;
	public static final int 	i_c28_body = 4254;
	public static final int 	i_c28_face_normal = 4255;
	public static final int 	i_c29_body = 4256;
	public static final int 	i_c29_face_normal = 4257;
	public static final int 	i_c30_body = 4258;
	public static final int 	i_c30_face_normal = 4259;
	public static final int 	i_c31_body = 4260;
	public static final int 	i_c31_face_normal = 4261;
	public static final int 	i_c32_body = 4262;
	public static final int 	i_c32_face_normal = 4263;
	public static final int 	i_c33_body = 4264;
	public static final int 	i_c33_face_normal = 4265;
	public static final int 	i_c34_body = 4266;
	public static final int 	i_c34_face_normal = 4267;
	public static final int 	i_c35_body = 4268;
	public static final int 	i_c35_face_normal = 4269;
	public static final int 	i_c36_body = 4270;
	public static final int 	i_c36_face_normal = 4271;

	public static final int 	i_c37_body = 4272;
	public static final int 	i_c37_face_normal = 4273;
	public static final int 	i_c38_body = 4274;
	public static final int 	i_c38_face_normal = 4275;
	public static final int 	i_c39_body = 4276;
	public static final int 	i_c39_face_normal = 4277;
	public static final int 	i_c40_body = 4278;
	public static final int 	i_c40_face_normal = 4279;
	public static final int 	i_c41_body = 4280;
	public static final int 	i_c41_face_normal = 4281;
	public static final int 	i_c42_body = 4282;
	public static final int 	i_c42_face_normal = 4283;
	public static final int 	i_c43_body = 4284;
	public static final int 	i_c43_face_normal = 4285;
	public static final int 	i_c44_body = 4286;
	public static final int 	i_c44_face_normal = 4287;
	public static final int 	i_c45_body = 4288;
	public static final int 	i_c45_face_normal = 4289;
	public static final int 	i_c46_body = 4290;
	public static final int 	i_c46_face_normal = 4291;
	public static final int 	i_c47_body = 4292;
	public static final int 	i_c47_face_normal = 4293;
	public static final int 	i_c48_body = 4294;
	public static final int 	i_c48_face_normal = 4295;
	public static final int 	i_c49_body = 4296;
	public static final int 	i_c49_face_normal = 4297;
	public static final int 	i_c50_body = 4298;
	public static final int 	i_c50_face_normal = 4299;
	
	
	
	public static final int 	i_adult_icon = 5801;
	
	/**
	 * back_story_<n> = 5599 + n for n from 1 to 9, and back_date_<n> = 5608 + n for n from 1 to 5.
	 * The two series are adjacent, so back_date_1 (5609) directly follows back_story_9 (5608).
	 */
	public static final int 	i_back_story_1 = 5600;
	public static final int 	i_back_story_2 = 5601;
	public static final int 	i_back_story_3 = 5602;
	public static final int 	i_back_story_4 = 5603;
	public static final int 	i_back_story_5 = 5604;
	public static final int 	i_back_story_6 = 5605;
	public static final int 	i_back_story_7 = 5606;
	public static final int 	i_back_story_8 = 5607;
	public static final int 	i_back_story_9 = 5608;
	public static final int 	i_back_date_1 = 5609;
	public static final int 	i_back_date_2 = 5610;
	public static final int 	i_back_date_3 = 5611;
	public static final int 	i_back_date_4 = 5612;
	public static final int 	i_back_date_5 = 5613;
	public static final int 	i_bg00 = 5619;
	
	public static final int 	i_btn_scene_snd_off = 1467;
	
	public static final int 	i_board_gage_heart = 653;
	
	public static final int 	i_battle_info_popup = 612;
	
	public static final int	 	i_baloon01 = 1864;

	/**
	 * heroine_pose<n> = 5323 + n for n from 0 to 3.
	 */
	public static final int 	heroine_pose0 = 5323;
	public static final int 	heroine_pose1 = 5324;
	public static final int 	heroine_pose2 = 5325;
	public static final int 	heroine_pose3 = 5326;

	/**
	 * Each gym pose takes nine consecutive IDs, in this order: base0 and base1, then face0 to
	 * face2, then hair0 to hair3. For pose p: base<b> = 4724 + 9p + b, face<f> = 4726 + 9p + f,
	 * and hair<h> = 4729 + 9p + h. For example, gym_pose2_hair1 = 4724 + 18 + 5 + 1 = 4748. The
	 * four poses fill 4724 to 4759. A fifth pose built this way would start at 4760, and adding a
	 * part to one pose would shift every later value.
	 */
	public static final int 	gym_pose0_base0 = 4724;
	public static final int 	gym_pose0_base1 = 4725;
	public static final int 	gym_pose0_face0 = 4726;
	public static final int 	gym_pose0_face1 = 4727;
	public static final int 	gym_pose0_face2 = 4728;
	public static final int 	gym_pose0_hair0 = 4729;
	public static final int 	gym_pose0_hair1 = 4730;
	public static final int 	gym_pose0_hair2 = 4731;
	public static final int 	gym_pose0_hair3 = 4732;
	
	public static final int 	gym_pose1_base0 = 4733;
	public static final int 	gym_pose1_base1 = 4734;
	public static final int 	gym_pose1_face0 = 4735;
	public static final int 	gym_pose1_face1 = 4736;
	public static final int 	gym_pose1_face2 = 4737;
	public static final int 	gym_pose1_hair0 = 4738;
	public static final int 	gym_pose1_hair1 = 4739;
	public static final int 	gym_pose1_hair2 = 4740;
	public static final int 	gym_pose1_hair3 = 4741;
	
	public static final int 	gym_pose2_base0 = 4742;
	public static final int 	gym_pose2_base1 = 4743;
	public static final int 	gym_pose2_face0 = 4744;
	public static final int 	gym_pose2_face1 = 4745;
	public static final int 	gym_pose2_face2 = 4746;
	public static final int 	gym_pose2_hair0 = 4747;
	public static final int 	gym_pose2_hair1 = 4748;
	public static final int 	gym_pose2_hair2 = 4749;
	public static final int 	gym_pose2_hair3 = 4750;
	
	public static final int 	gym_pose3_base0 = 4751;
	public static final int 	gym_pose3_base1 = 4752;
	public static final int 	gym_pose3_face0 = 4753;
	public static final int 	gym_pose3_face1 = 4754;
	public static final int 	gym_pose3_face2 = 4755;
	public static final int 	gym_pose3_hair0 = 4756;
	public static final int 	gym_pose3_hair1 = 4757;
	public static final int 	gym_pose3_hair2 = 4758;
	public static final int 	gym_pose3_hair3 = 4759;
}
