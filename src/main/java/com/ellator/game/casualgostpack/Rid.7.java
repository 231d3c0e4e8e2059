package com.ellator.game.casualgostpack;

// Int resource identifier constants for hand, heart, hero, hongdan, icon, ilove, isabelle,
// kimberly, linda, marilyn and marisa images.
public final class Rid
{
	
	public static final int i_main_bottom_trans = 1468;
	public static final int i_light_line_horz = 1423;



	/**
	 * Declaration order does not follow value order: hero_popup is 608 and hero_page_obj is 609,
	 * while hero_info_popup declared between them is 638.
	 */
	public static final int i_hero_popup = 608;
	public static final int i_hero_info_popup = 638;
	public static final int i_hero_page_obj = 609;
	public static final int i_hero_page_icon_cho = 620;
	
	public static final int i_main_tab_story = 626;

	
	
	
	public static final int i_item_obj = 1207;	
	public static final int i_item_popup = 1206;
	public static final int i_item_check_circle = 1430;
	public static final int i_item_check_num = 1431;
	public static final int i_item_check_num_sm = 1432;
	public static final int i_item_rect_frame = 1447;
	
	public static final int i_hskill_inf_hong = 697;
	
	public static final int i_lamp_emergency = 807;
	
	
	
	 public static final int i_hongdan_text = 1804;
	 public static final int i_hongdan = 1807;
	 /**
	  * Its value 1868 lies outside the 1804 to 1820 hongdan values, though it is declared among
	  * them.
	  */
	 public static final int i_heart05 = 1868;
	 
	 /**
	  * circle01 through twig04 form one run from 1810 to 1820 with no gaps: four circles, three
	  * flowers and four twigs.
	  */
	 public static final int i_hongdan_circle01 = 1810;
	 public static final int i_hongdan_circle02= 1811;
	 public static final int i_hongdan_circle03 = 1812;
	 public static final int i_hongdan_circle04 = 1813;
	 public static final int i_hongdan_flower01 = 1814;
	 public static final int i_hongdan_flower02= 1815;
	 public static final int i_hongdan_flower03 = 1816;
	 public static final int i_hongdan_twig01 = 1817;
	 public static final int i_hongdan_twig02= 1818;
	 public static final int i_hongdan_twig03 = 1819;
	 public static final int i_hongdan_twig04 = 1820;
	
	 
	 public static final int i_madal_cloth_largy = 1863;
	 

	public static final int i_icon_hero = 1200;	
	public static final int i_icon_complete = 1201;
	public static final int i_icon_free = 1208;
	public static final int i_icon_question_balloon = 1205;
	
	/**
	 * dia_mid at 1428 and dia_sm at 1429 run straight on into the item check ids 1430 to 1432
	 * declared above.
	 */
	public static final int i_icon_dia_mid = 1428;
	public static final int i_icon_dia_sm = 1429;
	/**
	 * Declared among the 1200-range icons, but its value 637 is next to i_hero_info_popup at 638.
	 */
	public static final int i_icon_costume_wear = 637;
	public static final int i_icon_new = 1456;
	

	public static final int i_listbar_game_select = 1470;
	public static final int i_listbar_hero_select = 1471;
	public static final int i_listbar_event_select = 1472;
	
	
	public static final int i_level_wood_frame = 650;
	public static final int i_hill_gostop = 648;
	public static final int i_lock_metal = 643;
	public static final int i_lock_icon_sm = 644;
	public static final int i_map_treasurebox2_lock = 1614;
	
	/**
	 * levelup is 1611, one below lv at 1612, though it is declared after it.
	 */
	public static final int i_level_txt_lv = 1612;
	public static final int i_level_txt_levelup = 1611;
	
	 public static final int i_key_rock = 1416;
	public static final int i_hskill_icon_red_inf = 948;
	
	/**
	 * Values here run 909, 910, 921, 922, 923, 931 and 948, in a different order from the
	 * declarations. The red skill icons therefore do not form one contiguous range.
	 */
	public static final int i_hskill_icon_red_largy_detect = 923;
	public static final int i_hskill_icon_red_detect = 922;
	public static final int i_hskill_icon_red_num_largy = 921;
	public static final int i_hskill_icon_red = 909;
	public static final int i_hskill_icon_red_num = 910;
	public static final int i_hskill_icon_red_star = 931;

	
	/**
	 * The thirteen hero ids are contiguous from 2400 to 2412, in declaration order.
	 */
	public static final int i_hero_go_enemy = 2400; 
	public static final int i_hero_go_woman = 2401; 
	public static final int i_hero_suffer_enemy = 2402; 
	public static final int i_hero_suffer_woman = 2403; 
	public static final int i_hero_stop_enemy = 2404; 
	public static final int i_hero_stop_woman = 2405; 
	public static final int i_hero_haughtiness = 2406; 
	public static final int i_hero_stand_body = 2407; 
	public static final int i_hero_face_normal = 2408; 
	public static final int i_hero_face_smile = 2409; 
	public static final int i_hero_face_happy = 2410; 
	public static final int i_hero_face_angry = 2411; 
	public static final int i_hero_face_cry = 2412; 
	
	
	 public static final int i_hand_normal_finger = 834;
	 public static final int i_hand_normal = 835;
	 public static final int i_hand_take = 836;
	 public static final int i_hand_hang = 837;
	 public static final int i_hand_hit = 838;
	 
	
	public static final int i_linda_body0 = 3204; 
	public static final int i_linda_body1 = 3205; 
	public static final int i_linda_body2 = 3206; 
	/**
	 * panty and bra come last in the linda range at 3262 and 3263, after lindago_acc3 at 3261, not
	 * after the dress ids. marilyn, kimberly and isabelle use the same layout: front and acc, then
	 * the go block, then panty and bra.
	 */
	public static final int i_linda_panty = 3262; 
	public static final int i_linda_bra = 3263; 
	public static final int i_linda_dress0 = 3207; 
	public static final int i_linda_dress1 = 3208; 
	public static final int i_linda_dress2 = 3209; 
	public static final int i_linda_dress3 = 3210; 
	public static final int i_linda_dress4 = 3211; 
	public static final int i_linda_dress5 = 3212; 
	
	public static final int i_linda_back0 = 3200; 
	public static final int i_linda_back1 = 3201; 
	public static final int i_linda_back2 = 3202; 
	public static final int i_linda_back3 = 3203; 

	/**
	 * The go block starts right after i_linda_acc4 at 3242 and runs from 3243 to 3261, 19 ids.
	 */
	public static final int i_lindago_back0 = 3243; 
	public static final int i_lindago_back1 = 3244; 
	public static final int i_lindago_back2 = 3245; 
	public static final int i_lindago_back3 = 3246; 
	public static final int i_lindago_body0 = 3247; 
	public static final int i_lindago_body1 = 3248; 
	public static final int i_lindago_body2 = 3249; 
	public static final int i_lindago_face0 = 3250; 
	public static final int i_lindago_face1 = 3251; 
	public static final int i_lindago_face2 = 3252; 
	public static final int i_lindago_front0 = 3253; 
	public static final int i_lindago_front1 = 3254; 
	public static final int i_lindago_front2 = 3255; 
	public static final int i_lindago_front3 = 3256; 
	public static final int i_lindago_front4 = 3257; 
	public static final int i_lindago_front5 = 3258; 
	public static final int i_lindago_front6 = 3259; 
	public static final int i_lindago_front7 = 3260; 
	public static final int i_lindago_acc3 = 3261; 
	
	
	public static final int i_linda_head0 = 3219; 
	public static final int i_linda_head1 = 3220; 
	public static final int i_linda_head2 = 3221; 

	/**
	 * Name suffixes skip 1 but the values do not: sleeve2 is 3217, one above sleeve0. The suffix
	 * here cannot be read as an offset from sleeve0.
	 */
	public static final int i_linda_sleeve0 = 3216; 
	public static final int i_linda_sleeve2 = 3217; 
	public static final int i_linda_sleeve3 = 3218; 
	
	public static final int i_linda_arm0 = 3213; 
	public static final int i_linda_arm1 = 3214; 
	public static final int i_linda_arm2 = 3215; 

	public static final int i_linda_face00 = 3222; 
	public static final int i_linda_face01 = 3223; 
	public static final int i_linda_face02 = 3224; 
	public static final int i_linda_face10 = 3225; 
	public static final int i_linda_face11 = 3226; 
	public static final int i_linda_face12 = 3227; 
	public static final int i_linda_face20 = 3228; 
	public static final int i_linda_face21 = 3229; 
	public static final int i_linda_face22 = 3230; 

	
	public static final int i_linda_front0 = 3231; 
	public static final int i_linda_front1 = 3232; 
	public static final int i_linda_front2 = 3233; 
	public static final int i_linda_front3 = 3234; 
	public static final int i_linda_front4 = 3235; 
	public static final int i_linda_front5  = 3236; 
	public static final int i_linda_front6 = 3237; 
	public static final int i_linda_front7 = 3238; 
	public static final int i_linda_acc1 = 3239; 
	public static final int i_linda_acc2 = 3240; 
	public static final int i_linda_acc3 = 3241; 
	public static final int i_linda_acc4  = 3242; 

	
	public static final int i_marilyn_body0 = 3072; 
	public static final int i_marilyn_body1 = 3073; 
	public static final int i_marilyn_body2 = 3074; 
	public static final int i_marilyn_panty = 3127; 
	public static final int i_marilyn_bra = 3128; 
	public static final int i_marilyn_dress0 = 3075; 
	public static final int i_marilyn_dress1 = 3076; 
	public static final int i_marilyn_dress2 = 3077; 
	public static final int i_marilyn_dress3 = 3078; 
	public static final int i_marilyn_dress4 = 3079; 
	public static final int i_marilyn_dress5 = 3080; 
	
	public static final int i_marilyn_back0 = 3068; 
	public static final int i_marilyn_back1 = 3069; 
	/**
	 * back4 and back5 are 3070 and 3071, directly after back1 at 3069, so the suffix gives no
	 * offset. The marilyngo backs use the same names on 3108 to 3111.
	 */
	public static final int i_marilyn_back4 = 3070; 
	public static final int i_marilyn_back5 = 3071; 
	
	public static final int i_marilyngo_back0 = 3108; 
	public static final int i_marilyngo_back1 = 3109; 
	public static final int i_marilyngo_back4 = 3110; 
	public static final int i_marilyngo_back5 = 3111; 
	public static final int i_marilyngo_body0 = 3112; 
	public static final int i_marilyngo_body1 = 3113; 
	public static final int i_marilyngo_body2 = 3114; 
	public static final int i_marilyngo_face0 = 3115; 
	public static final int i_marilyngo_face1 = 3116; 
	public static final int i_marilyngo_face2 = 3117; 
	public static final int i_marilyngo_front0 = 3118; 
	public static final int i_marilyngo_front1 = 3119; 
	public static final int i_marilyngo_front2 = 3120; 
	public static final int i_marilyngo_front3 = 3121; 
	public static final int i_marilyngo_front4 = 3122; 
	public static final int i_marilyngo_front5 = 3123; 
	public static final int i_marilyngo_front6 = 3124; 
	public static final int i_marilyngo_front7 = 3125; 
	public static final int i_marilyngo_acc3 = 3126; 
	
	
	public static final int i_marilyn_head0 = 3084; 
	public static final int i_marilyn_head1 = 3085; 
	public static final int i_marilyn_head2 = 3086; 

	public static final int i_marilyn_arm0 = 3081; 
	public static final int i_marilyn_arm1 = 3082; 
	public static final int i_marilyn_arm2 = 3083; 

	public static final int i_marilyn_face00 = 3087; 
	public static final int i_marilyn_face01 = 3088; 
	public static final int i_marilyn_face02 = 3089; 
	public static final int i_marilyn_face10 = 3090; 
	public static final int i_marilyn_face11 = 3091; 
	public static final int i_marilyn_face12 = 3092; 
	public static final int i_marilyn_face20 = 3093; 
	public static final int i_marilyn_face21 = 3094; 
	public static final int i_marilyn_face22 = 3095; 

	
	public static final int i_marilyn_front0 = 3096; 
	public static final int i_marilyn_front1 = 3097; 
	public static final int i_marilyn_front2 = 3098; 
	public static final int i_marilyn_front3 = 3099; 
	public static final int i_marilyn_front4 = 3100; 
	public static final int i_marilyn_front5  = 3101; 
	public static final int i_marilyn_front6 = 3102; 
	public static final int i_marilyn_front7 = 3103; 
	public static final int i_marilyn_acc1 = 3104; 
	public static final int i_marilyn_acc2 = 3105; 
	public static final int i_marilyn_acc3 = 3106; 
	public static final int i_marilyn_acc4  = 3107; 

	
	
	
	public static final int i_kimberly_body0 = 3806; 
	public static final int i_kimberly_body1 = 3807; 
	public static final int i_kimberly_body2 = 3808; 
	public static final int i_kimberly_panty = 3868; 
	public static final int i_kimberly_bra = 3869; 
	
	public static final int i_kimberly_dress0 = 3809; 
	public static final int i_kimberly_dress1 = 3810; 
	public static final int i_kimberly_dress2 = 3811; 
	public static final int i_kimberly_dress3 = 3812; 
	public static final int i_kimberly_dress4 = 3813; 
	public static final int i_kimberly_dress5 = 3814; 
	
	public static final int i_kimberly_back0 = 3800; 
	public static final int i_kimberly_back1 = 3801; 
	public static final int i_kimberly_back2 = 3802; 
	public static final int i_kimberly_back3 = 3803; 
	public static final int i_kimberly_back4 = 3804; 
	public static final int i_kimberly_back5 = 3805; 
	
	public static final int i_kimberlygo_back0 = 3843; 
	public static final int i_kimberlygo_back1 = 3844; 
	public static final int i_kimberlygo_back2 = 3845; 
	public static final int i_kimberlygo_back3 = 3846; 
	public static final int i_kimberlygo_back4 = 3847; 
	public static final int i_kimberlygo_back5 = 3848; 
	public static final int i_kimberlygo_body0 = 3849; 
	public static final int i_kimberlygo_body1 = 3850; 
	public static final int i_kimberlygo_body2 = 3851; 
	public static final int i_kimberlygo_face0 = 3852; 
	public static final int i_kimberlygo_face1 = 3853; 
	public static final int i_kimberlygo_face2 = 3854; 
	public static final int i_kimberlygo_front0 = 3855; 
	public static final int i_kimberlygo_front1 = 3856; 
	public static final int i_kimberlygo_front2 = 3857; 
	public static final int i_kimberlygo_front3 = 3858; 
	public static final int i_kimberlygo_front4 = 3859; 
	public static final int i_kimberlygo_front5 = 3860; 
	public static final int i_kimberlygo_front6 = 3861; 
	public static final int i_kimberlygo_front7 = 3862; 
	/**
	 * The kimberlygo block is larger than the lindago one. Six backs, three toparm ids and acc2
	 * bring it to 25 ids, from 3843 to 3867.
	 */
	public static final int i_kimberlygo_toparm0 = 3863; 
	public static final int i_kimberlygo_toparm1 = 3864; 
	public static final int i_kimberlygo_toparm2 = 3865; 
	public static final int i_kimberlygo_acc2 = 3866; 
	public static final int i_kimberlygo_acc3 = 3867; 
	
	
	public static final int i_kimberly_head0 = 3823; 
	public static final int i_kimberly_head1 = 3824; 
	public static final int i_kimberly_head2 = 3825; 

	/**
	 * kimberly has only sleeve2 and sleeve3, at 3821 and 3822, directly after arm12 at 3820.
	 */
	public static final int i_kimberly_sleeve2 = 3821; 
	public static final int i_kimberly_sleeve3 = 3822; 
	
	public static final int i_kimberly_arm00 = 3815; 
	public static final int i_kimberly_arm01 = 3816; 
	public static final int i_kimberly_arm02 = 3817; 
	public static final int i_kimberly_arm10 = 3818; 
	public static final int i_kimberly_arm11 = 3819; 
	public static final int i_kimberly_arm12 = 3820; 

	public static final int i_kimberly_face00 = 3826; 
	public static final int i_kimberly_face01 = 3827; 
	public static final int i_kimberly_face02 = 3828; 
	public static final int i_kimberly_face10 = 3829; 
	/**
	 * face10 and face20 are consecutive at 3829 and 3830, so the two digits do not give a row and
	 * column offset from face00.
	 */
	public static final int i_kimberly_face20 = 3830; 

	
	public static final int i_kimberly_front0 = 3831; 
	public static final int i_kimberly_front1 = 3832; 
	public static final int i_kimberly_front2 = 3833; 
	public static final int i_kimberly_front3 = 3834; 
	public static final int i_kimberly_front4 = 3835; 
	public static final int i_kimberly_front5  = 3836; 
	public static final int i_kimberly_front6 = 3837; 
	public static final int i_kimberly_front7 = 3838; 
	public static final int i_kimberly_acc1 = 3839; 
	public static final int i_kimberly_acc2 = 3840; 
	public static final int i_kimberly_acc3 = 3841; 
	public static final int i_kimberly_acc4  = 3842; 

	
	
	/**
	 * body0 to body2 are declared before the backs but sit after them in value, 3872 against 3870.
	 * marisa_back0 follows directly after i_kimberly_bra at 3869.
	 */
	public static final int i_marisa_body0 = 3872; 
	public static final int i_marisa_body1 = 3873; 
	public static final int i_marisa_body2 = 3874; 
	
	public static final int i_marisa_back0 = 3870; 
	public static final int i_marisa_back1 = 3871; 

	/**
	 * marisa values are not one contiguous run. back and body cover 3870 to 3874, arms 3881 to
	 * 3883 and acc 3906 to 3909, so adding 1 does not step from one group into the next.
	 */
	public static final int i_marisa_arm0 = 3881; 
	public static final int i_marisa_arm1 = 3882; 
	public static final int i_marisa_arm2 = 3883; 
	
	public static final int i_marisa_acc1 = 3906; 
	public static final int i_marisa_acc2 = 3907; 
	public static final int i_marisa_acc3 = 3908; 
	public static final int i_marisa_acc4 = 3909; 
	
	public static final int i_isabelle_body0 = 3404; 
	public static final int i_isabelle_body1 = 3405; 
	public static final int i_isabelle_body2 = 3406; 
	
	public static final int i_isabelle_back0 = 3400; 
	public static final int i_isabelle_back1 = 3401; 
	public static final int i_isabelle_back2 = 3402; 
	public static final int i_isabelle_back3 = 3403; 
	
	public static final int i_isabelle_head0 = 3413; 
	public static final int i_isabelle_head1 = 3414; 
	public static final int i_isabelle_head2 = 3415; 

	
	public static final int i_isabelle_panty = 3454; 
	public static final int i_isabelle_bra = 3455; 
	
	public static final int i_isabelle_dress0 = 3407; 
	public static final int i_isabelle_dress1 = 3408; 
	public static final int i_isabelle_dress2 = 3409; 
	public static final int i_isabelle_dress3 = 3410; 
	public static final int i_isabelle_dress4 = 3411; 
	public static final int i_isabelle_dress5 = 3412; 
	
	
	public static final int i_isabelle_face00 = 3416; 
	public static final int i_isabelle_face01 = 3417; 
	public static final int i_isabelle_face02 = 3418; 
	public static final int i_isabelle_face10 = 3419; 
	/**
	 * The isabelle face suffixes 00, 01, 02, 10, 12, 20 and 22 fill the contiguous run 3416 to
	 * 3422; face12 is 3420 by position in that run, not by its digits.
	 */
	public static final int i_isabelle_face12 = 3420; 
	public static final int i_isabelle_face20 = 3421; 
	public static final int i_isabelle_face22 = 3422; 

	
	public static final int i_isabelle_front0 = 3423; 
	public static final int i_isabelle_front1 = 3424; 
	public static final int i_isabelle_front2 = 3425; 
	public static final int i_isabelle_front3 = 3426; 
	public static final int i_isabelle_front4 = 3427; 
	public static final int i_isabelle_front5 = 3428; 
	public static final int i_isabelle_front6 = 3429; 
	public static final int i_isabelle_front7 = 3430; 
	public static final int i_isabelle_acc0 = 3431; 
	public static final int i_isabelle_acc1 = 3432; 
	public static final int i_isabelle_acc2 = 3433; 
	public static final int i_isabelle_acc3 = 3434; 
	public static final int i_isabelle_acc4 = 3435; 

	public static final int i_isabellego_back0 = 3436; 
	public static final int i_isabellego_back1 = 3437; 
	public static final int i_isabellego_back2 = 3438; 
	public static final int i_isabellego_back3 = 3439; 
	public static final int i_isabellego_body0 = 3440; 
	public static final int i_isabellego_body1 = 3441; 
	public static final int i_isabellego_body2 = 3442; 
	public static final int i_isabellego_face0 = 3443; 
	public static final int i_isabellego_face1 = 3444; 
	public static final int i_isabellego_face2 = 3445; 
	public static final int i_isabellego_front0 = 3446; 
	public static final int i_isabellego_front1 = 3447; 
	public static final int i_isabellego_front2 = 3448; 
	public static final int i_isabellego_front3 = 3449; 
	public static final int i_isabellego_front4 = 3450; 
	public static final int i_isabellego_front5 = 3451; 
	public static final int i_isabellego_front6 = 3452; 
	public static final int i_isabellego_front7 = 3453; 

	
	/**
	 * m01 to m05 take six ids each (face01 to face03, body, hair, head), so m0n_face01 is 5473 +
	 * 6*(n-1); for example, m05_face01 = 5473 + 24 = 5497. m06 adds glass at 5509, which moves m07
	 * to 5510. m07 and m08 have only faces and body, four ids each, ending at 5517.
	 */
	public static final int i_m01_face01 = 5473; 
	public static final int i_m01_face02 = 5474; 
	public static final int i_m01_face03 = 5475; 
	public static final int i_m01_body = 5476; 
	public static final int i_m01_hair = 5477; 
	public static final int i_m01_head = 5478; 
	public static final int i_m02_face01 = 5479; 
	public static final int i_m02_face02 = 5480; 
	public static final int i_m02_face03 = 5481; 
	public static final int i_m02_body = 5482; 
	public static final int i_m02_hair = 5483; 
	public static final int i_m02_head = 5484; 
	public static final int i_m03_face01 = 5485; 
	public static final int i_m03_face02 = 5486; 
	public static final int i_m03_face03 = 5487; 
	public static final int i_m03_body = 5488; 
	public static final int i_m03_hair = 5489; 
	public static final int i_m03_head = 5490; 
	public static final int i_m04_face01 = 5491; 
	public static final int i_m04_face02 = 5492; 
	public static final int i_m04_face03 = 5493; 
	public static final int i_m04_body = 5494; 
	public static final int i_m04_hair = 5495; 
	public static final int i_m04_head = 5496; 
	public static final int i_m05_face01 = 5497; 
	public static final int i_m05_face02 = 5498; 
	public static final int i_m05_face03 = 5499; 
	public static final int i_m05_body = 5500; 
	public static final int i_m05_hair = 5501; 
	public static final int i_m05_head = 5502; 
	public static final int i_m06_face01 = 5503; 
	public static final int i_m06_face02 = 5504; 
	public static final int i_m06_face03 = 5505; 
	public static final int i_m06_body = 5506; 
	public static final int i_m06_hair = 5507; 
	public static final int i_m06_head = 5508; 
	public static final int i_m06_glass = 5509; 
	public static final int i_m07_face01 = 5510; 
	public static final int i_m07_face02 = 5511; 
	public static final int i_m07_face03 = 5512; 
	public static final int i_m07_body = 5513; 
	public static final int i_m08_face01 = 5514; 
	public static final int i_m08_face02 = 5515; 
	public static final int i_m08_face03 = 5516; 
	public static final int i_m08_body = 5517; 
	
	
	
	/**
	 * outcloth is 5519 and body is 5518, so declaration order is not value order here. h01 runs to
	 * 5532, and h02 continues at 5533 with no gap.
	 */
	public static final int i_ilove_h01_outcloth = 5519; 
	public static final int i_ilove_h01_body = 5518;
	public static final int i_ilove_h01_head = 5520; 
	public static final int i_ilove_h01_hair_b = 5521;
	public static final int i_ilove_h01_hair_f = 5522;
	public static final int i_ilove_h01_face01 = 5523; 
	public static final int i_ilove_h01_face02 = 5524; 
	public static final int i_ilove_h01_face03 = 5525; 
	public static final int i_ilove_h01_face04 = 5526; 
	public static final int i_ilove_h01_face05 = 5527; 
	public static final int i_ilove_h01_face06 = 5528; 
	public static final int i_ilove_h01_face07 = 5529; 
	public static final int i_ilove_h01_face08 = 5530;
	public static final int i_ilove_h01_face09 = 5531;
	public static final int i_ilove_h01_face10 = 5532; 
	
	public static final int i_ilove_h02_body = 5533; 
	public static final int i_ilove_h02_panty = 5534; 
	public static final int i_ilove_h02_bra = 5535; 
	public static final int i_ilove_h02_cloth01 = 5536; 
	public static final int i_ilove_h02_cloth02 = 5537; 
	public static final int i_ilove_h02_face01 = 5538; 
	public static final int i_ilove_h02_hand_over = 5539; 
	public static final int i_ilove_h02_hair_over = 5540; 
	
	/**
	 * bg00 to bg09 are contiguous from 5579 to 5588, so bg0n is 5579 + n; for example, bg07 is
	 * 5586.
	 */
	public static final int i_ilove_bg00 = 5579; 
	public static final int i_ilove_bg01 = 5580; 
	public static final int i_ilove_bg02 = 5581;
	public static final int i_ilove_bg03 = 5582; 
	public static final int i_ilove_bg04 = 5583; 
	public static final int i_ilove_bg05 = 5584; 
	public static final int i_ilove_bg06 = 5585;
	public static final int i_ilove_bg07 = 5586; 
	public static final int i_ilove_bg08 = 5587; 
	public static final int i_ilove_bg09 = 5588;
	
	
	
	
	
	public static final int i_logo_company = 5800;

	
	
	
	
	/**
	 * These seven ids fill 681 to 687 with no gaps but are declared out of value order.
	 */
	public static final int i_ilove_icon_strip_dress = 683;
	public static final int i_ilove_chalk_books = 685;
	public static final int i_ilove_btn_start = 681;
	public static final int i_ilove_btn_start_gallery = 682;
	public static final int i_ilove_main_tab_1 = 684;
	public static final int i_ilove_ui_cloth_wear = 686;
	
	public static final int i_ilove_icon_godory = 687;
}
