package com.ellator.game.casualgostpack;

/**
 * Constant resource identifiers for sprites, poses, characters and music.
 */
public final class Rid {
	/**
	 * Badminton pose ids occupy 5211..5229, apart from the other sport poses at 4800..4918.
	 */
	public static final int 	badmin_pose1_base0 = 5211, badmin_pose1_face0 = 5212, badmin_pose1_face1 = 5213;
	public static final int 	badmin_pose1_face2 = 5214, badmin_pose1_hair0 = 5215, badmin_pose1_hair1 = 5216;
	public static final int 	badmin_pose1_hair2 = 5217, badmin_pose2_base0 = 5218, badmin_pose2_face0 = 5219;
	public static final int 	badmin_pose2_face1 = 5220, badmin_pose2_face2 = 5221, badmin_pose2_hair0 = 5222;
	public static final int 	badmin_pose2_hair1 = 5223, badmin_pose2_hair2 = 5224, badmin_pose2_racket = 5225;
	public static final int 	badmin_pose3_base0 = 5226, badmin_pose3_hair0 = 5227, badmin_pose3_hair1 = 5228;
	/**
	 * The baseball, basket and boxing pose ids form one unbroken run from 4800 to 4918. Inserting
	 * an entry in the middle means renumbering everything after it.
	 */
	public static final int 	badmin_pose3_hair2 = 5229, baseball_boss_pose0 = 4800, baseball_boss_pose1 = 4801;
	public static final int 	baseball_boss_pose2 = 4802, baseball_boss_pose3 = 4803, baseball_pose0_base0 = 4804;
	public static final int 	baseball_pose0_base1 = 4805, baseball_pose0_face0 = 4806, baseball_pose0_face1 = 4807;
	public static final int 	baseball_pose0_face2 = 4808, baseball_pose0_hair0 = 4809, baseball_pose0_hair1 = 4810;
	public static final int 	baseball_pose0_hair2 = 4811, baseball_pose0_hat0 = 4812, baseball_pose0_hat1 = 4813;
	public static final int 	baseball_pose1_base0 = 4814, baseball_pose1_base1 = 4815, baseball_pose1_face0 = 4816;
	public static final int 	baseball_pose1_face1 = 4817, baseball_pose1_face2 = 4818, baseball_pose1_hair0 = 4819;
	public static final int 	baseball_pose1_hair1 = 4820, baseball_pose1_hair2 = 4821, baseball_pose1_hat0 = 4822;
	public static final int 	baseball_pose1_hat1 = 4823, baseball_pose2_base0 = 4824, baseball_pose2_base1 = 4825;
	public static final int 	baseball_pose2_face0 = 4826, baseball_pose2_face1 = 4827, baseball_pose2_face2 = 4828;
	public static final int 	baseball_pose2_hair0 = 4829, baseball_pose2_hair1 = 4830, baseball_pose2_hair2 = 4831;
	public static final int 	baseball_pose2_hair3 = 4832, baseball_pose3_base0 = 4833, baseball_pose3_base1 = 4834;
	public static final int 	baseball_pose3_face0 = 4835, baseball_pose3_face1 = 4836, baseball_pose3_face2 = 4837;
	public static final int 	baseball_pose3_hair0 = 4838, baseball_pose3_hair1 = 4839, baseball_pose3_hair2 = 4840;
	public static final int 	baseball_pose3_hat0 = 4841, baseball_pose3_hat1 = 4842, basket_boss_pose0 = 4843;
	public static final int 	basket_boss_pose1 = 4844, basket_boss_pose2 = 4845, basket_boss_pose3 = 4846;
	public static final int 	basket_pose0_base0 = 4847, basket_pose0_face0 = 4848, basket_pose0_face1 = 4849;
	public static final int 	basket_pose0_face2 = 4850, basket_pose0_hair0 = 4851, basket_pose0_hair1 = 4852;
	public static final int 	basket_pose0_hair2 = 4853, basket_pose1_base0 = 4854, basket_pose1_face0 = 4855;
	public static final int 	basket_pose1_face1 = 4856, basket_pose1_face2 = 4857, basket_pose1_hair0 = 4858;
	public static final int 	basket_pose1_hair1 = 4859, basket_pose1_hair2 = 4860, basket_pose1_ball = 4861;
	public static final int 	basket_pose2_base0 = 4862, basket_pose2_face0 = 4863, basket_pose2_face1 = 4864;
	public static final int 	basket_pose2_face2 = 4865, basket_pose2_hair0 = 4866, basket_pose2_hair1 = 4867;
	public static final int 	basket_pose2_hair2 = 4868, basket_pose2_ball = 4869, basket_pose3_base0 = 4870;
	public static final int 	basket_pose3_face0 = 4871, basket_pose3_face1 = 4872, basket_pose3_face2 = 4873;
	public static final int 	basket_pose3_hair0 = 4874, basket_pose3_hair1 = 4875, basket_pose3_hair2 = 4876;
	public static final int 	boxing_boss_pose0 = 4877, boxing_boss_pose1 = 4878, boxing_boss_pose2 = 4879;
	public static final int 	boxing_boss_pose3 = 4880, boxing_pose0_base0 = 4881, boxing_pose0_base1 = 4882;
	public static final int 	boxing_pose0_face0 = 4883, boxing_pose0_face1 = 4884, boxing_pose0_face2 = 4885;
	public static final int 	boxing_pose0_hair0 = 4886, boxing_pose0_hair1 = 4887, boxing_pose0_hair2 = 4888;
	public static final int 	boxing_pose0_hair3 = 4889, boxing_pose1_base0 = 4890, boxing_pose1_base1 = 4891;
	public static final int 	boxing_pose1_face0 = 4892, boxing_pose1_face1 = 4893, boxing_pose1_face2 = 4894;
	public static final int 	boxing_pose1_hair0 = 4895, boxing_pose1_hair1 = 4896, boxing_pose1_hair2 = 4897;
	public static final int 	boxing_pose1_hair3 = 4898, boxing_pose2_base0 = 4899, boxing_pose2_base1 = 4900;
	public static final int 	boxing_pose2_face0 = 4901, boxing_pose2_face1 = 4902, boxing_pose2_face2 = 4903;
	public static final int 	boxing_pose2_hair0 = 4904, boxing_pose2_hair1 = 4905, boxing_pose2_hair2 = 4906;
	public static final int 	boxing_pose2_hair3 = 4907, boxing_pose3_base0 = 4908, boxing_pose3_base1 = 4909;
	public static final int 	boxing_pose3_face0 = 4910, boxing_pose3_face1 = 4911, boxing_pose3_face2 = 4912;
	public static final int 	boxing_pose3_hair0 = 4913, boxing_pose3_hair1 = 4914, boxing_pose3_hair2 = 4915;
	/**
	 * The glove ids 4917 and 4918 belong to pose2 by name but follow pose3's 4916. Numeric order
	 * and name grouping differ here.
	 */
	public static final int 	boxing_pose3_hair3 = 4916, boxing_pose2_glove0 = 4917, boxing_pose2_glove1 = 4918;
	/**
	 * Music ids 53..55 are far below every other id here. All values in this class are distinct
	 * from one another.
	 */
	public static final int 	bgm_intro = 53, bgm_game_1 = 54, bgm_game_2 = 55;
	/**
	 * The c_hero2 through c_hero_trump block takes 20000..20007. The next value used is 20108, at
	 * c_daily_01.
	 */
	public static final int 	c_hero2 = 20000, boss_css = 20001, boss_kjo = 20002, boss_abe = 20003;
	public static final int 	boss_jdh = 20004, boss_xjp = 20005, boss_putin = 20006, c_hero_trump = 20007;
	/**
	 * Each "b" constant equals its plain counterpart plus 200, for example boss_kjo 20002 and
	 * bossb_kjo 20202, or c_pet_dog 20140 and c_petb_dog 20340. Change both members of a pair
	 * together so this offset holds.
	 */
	public static final int 	c_herob2 = 20200, bossb_css = 20201, bossb_kjo = 20202, bossb_abe = 20203;
	public static final int 	bossb_jdh = 20204, bossb_xjp = 20205, bossb_putin = 20206, c_herob_trump = 20207;
	public static final int 	c_daily_01 = 20108, c_daily_02 = 20109, c_daily_03 = 20110, c_daily_04 = 20111;
	public static final int 	c_daily_05 = 20112, c_daily_06 = 20113, c_daily_07 = 20114, c_daily_08 = 20115;
	public static final int 	c_daily_09 = 20116, c_daily_10 = 20117, c_daily_11 = 20118, c_daily_12 = 20119;
	public static final int 	c_daily_13 = 20120, c_daily_14 = 20121, c_daily_15 = 20122, c_daily_16 = 20123;
	public static final int 	c_daily_17 = 20124, c_daily_18 = 20125, c_daily_19 = 20126, c_daily_20 = 20127;
	public static final int 	c_daily_21 = 20128, c_daily_22 = 20129, c_daily_23 = 20130, c_daily_24 = 20131;
	public static final int 	c_daily_25 = 20132, c_daily_26 = 20133, c_daily_27 = 20134, c_daily_28 = 20135;
	public static final int 	c_daily_29 = 20136, c_daily_30 = 20137, c_nmh = 20138, c_pet_cat = 20139;
	/**
	 * c_dailyb_01..c_dailyb_30 and the entries after them repeat c_daily_01..c_pet_dog plus 200,
	 * giving 20308..20340 against 20108..20140.
	 */
	public static final int 	c_pet_dog = 20140, c_dailyb_01 = 20308, c_dailyb_02 = 20309, c_dailyb_03 = 20310;
	public static final int 	c_dailyb_04 = 20311, c_dailyb_05 = 20312, c_dailyb_06 = 20313, c_dailyb_07 = 20314;
	public static final int 	c_dailyb_08 = 20315, c_dailyb_09 = 20316, c_dailyb_10 = 20317, c_dailyb_11 = 20318;
	public static final int 	c_dailyb_12 = 20319, c_dailyb_13 = 20320, c_dailyb_14 = 20321, c_dailyb_15 = 20322;
	public static final int 	c_dailyb_16 = 20323, c_dailyb_17 = 20324, c_dailyb_18 = 20325, c_dailyb_19 = 20326;
	public static final int 	c_dailyb_20 = 20327, c_dailyb_21 = 20328, c_dailyb_22 = 20329, c_dailyb_23 = 20330;
	public static final int 	c_dailyb_24 = 20331, c_dailyb_25 = 20332, c_dailyb_26 = 20333, c_dailyb_27 = 20334;
	public static final int 	c_dailyb_28 = 20335, c_dailyb_29 = 20336, c_dailyb_30 = 20337, c_nmhb = 20338;
	public static final int 	c_petb_cat = 20339, c_petb_dog = 20340;
	public static final int 	c_hero = 20400, c_assist = 20401, c_student = 20402;
	/**
	 * c_secretary is declared before c_idol but holds the higher id: 20406 against 20405.
	 */
	public static final int 	c_doctor = 20403, c_police = 20404, c_secretary = 20406;
	public static final int 	c_idol = 20405, c_e_spy = 20407, c_e_gang = 20408, c_e_boss = 20409;
	/**
	 * Each role's numbered variants form a block of four starting at 20413 in the order spy, gang,
	 * boss, police, killer, rich. For example c_e_police_1 is 20413 + 3 * 4 = 20425.
	 */
	public static final int 	c_e_police = 20410, c_e_killer = 20411, c_e_rich = 20412, c_e_spy_1 = 20413;
	public static final int 	c_e_spy_2 = 20414, c_e_spy_3 = 20415, c_e_spy_4 = 20416, c_e_gang_1 = 20417;
	public static final int 	c_e_gang_2 = 20418, c_e_gang_3 = 20419, c_e_gang_4 = 20420, c_e_boss_1 = 20421;
	public static final int 	c_e_boss_2 = 20422, c_e_boss_3 = 20423, c_e_boss_4 = 20424, c_e_police_1 = 20425;
	public static final int 	c_e_police_2 = 20426, c_e_police_3 = 20427, c_e_police_4 = 20428, c_e_killer_1 = 20429;
	public static final int 	c_e_killer_2 = 20430, c_e_killer_3 = 20431, c_e_killer_4 = 20432, c_e_rich_1 = 20433;
	/**
	 * c_heroine opens the 21000 block at 21000. The per-sport boss and npc ids continue from
	 * 21001.
	 */
	public static final int 	c_e_rich_2 = 20434, c_e_rich_3 = 20435, c_e_rich_4 = 20436, c_heroine = 21000;
	public static final int 	c_athletics_boss = 21001, c_athletics_npc1 = 21002, c_athletics_npc2 = 21003;
	public static final int 	c_athletics_npc3 = 21004, c_athletics_npc4 = 21005, c_swim1_boss = 21006;
	public static final int 	c_swim1_npc1 = 21007, c_swim1_npc2 = 21008, c_swim1_npc3 = 21009;
	public static final int 	c_swim1_npc4 = 21010, c_swim2_boss = 21011, c_swim2_npc1 = 21012;
	public static final int 	c_swim2_npc2 = 21013, c_swim2_npc3 = 21014, c_swim2_npc4 = 21015;
	public static final int 	c_gym_boss = 21016, c_gym_npc1 = 21017, c_gym_npc2 = 21018, c_gym_npc3 = 21019;
	public static final int 	c_gym_npc4 = 21020, c_soccer_boss = 21021, c_soccer_npc1 = 21022;
	/**
	 * Soccer ids run on with no gap from npc2 to npc5 (21023, 21024). Basket, taekwondo, archery,
	 * tennis and badminton npc5/npc6 entries follow the same pattern.
	 */
	public static final int 	c_soccer_npc2 = 21023, c_soccer_npc5 = 21024, c_soccer_npc6 = 21025;
	public static final int 	c_baseball_boss = 21026, c_baseball_npc1 = 21027, c_baseball_npc2 = 21028;
	public static final int 	c_baseball_npc3 = 21029, c_baseball_npc4 = 21030, c_basket_boss = 21031;
	public static final int 	c_basket_npc1 = 21032, c_basket_npc2 = 21033, c_basket_npc5 = 21034;
	public static final int 	c_basket_npc6 = 21035, c_boxing_boss = 21036, c_boxing_npc1 = 21037;
	public static final int 	c_boxing_npc2 = 21038, c_boxing_npc3 = 21039, c_boxing_npc4 = 21040;
	public static final int 	c_judo_boss = 21041, c_judo_npc1 = 21042, c_judo_npc2 = 21043, c_judo_npc3 = 21044;
	public static final int 	c_judo_npc4 = 21045, c_taekwondo1_boss = 21046, c_taekwondo1_npc1 = 21047;
	public static final int 	c_taekwondo1_npc2 = 21048, c_taekwondo1_npc5 = 21049, c_taekwondo1_npc6 = 21050;
	public static final int 	c_taekwondo2_boss = 21051, c_taekwondo2_npc1 = 21052, c_taekwondo2_npc2 = 21053;
	public static final int 	c_taekwondo2_npc5 = 21054, c_taekwondo2_npc6 = 21055, c_archery_boss = 21056;
	public static final int 	c_archery_npc1 = 21057, c_archery_npc2 = 21058, c_archery_npc5 = 21059;
	public static final int 	c_archery_npc6 = 21060, c_tennis1_boss = 21061, c_tennis1_npc1 = 21062;
	public static final int 	c_tennis1_npc2 = 21063, c_tennis1_npc5 = 21064, c_tennis1_npc6 = 21065;
	public static final int 	c_tennis2_boss = 21066, c_tennis2_npc1 = 21067, c_tennis2_npc2 = 21068;
	/**
	 * c_badminton_boss starts at 21076. The values 21071..21075 are not assigned in this class.
	 */
	public static final int 	c_tennis2_npc5 = 21069, c_tennis2_npc6 = 21070, c_badminton_boss = 21076;
	public static final int 	c_badminton_npc1 = 21077, c_badminton_npc2 = 21078, c_badminton_npc5 = 21079;
	public static final int 	c_badminton_npc6 = 21080, c_shooting_boss = 21081, c_shooting_npc1 = 21082;
	public static final int 	c_shooting_npc2 = 21083, c_shooting_npc3 = 21084, c_shooting_npc4 = 21085;
	public static final int 	c_fencing_boss = 21086, c_fencing_npc1 = 21087, c_fencing_npc2 = 21088;
	public static final int 	c_fencing_npc3 = 21089, c_fencing_npc4 = 21090, c_figure = 21091;
	public static final int 	c_golf_woman = 21092, c_golf_man = 21093, c_w01 = 21202, c_w02 = 21203;
	public static final int 	c_w03 = 21204, c_w04 = 21205, c_w05 = 21206, c_w06 = 21207, c_w07 = 21208;
	public static final int 	c_w08 = 21209, c_w09 = 21210, c_m01 = 21211, c_m02 = 21212, c_m03 = 21213;
	public static final int 	c_m04 = 21214, c_m05 = 21215, c_m06 = 21216, c_m07 = 21217, c_m08 = 21218;
	/**
	 * c_h01 and c_h02 (21200, 21201) are declared after these entries but sit just below c_w01 at
	 * 21202. This block therefore spans 21200..21225 in numeric order.
	 */
	public static final int 	c_h_godory = 21219, c_h_chungdan = 21220, c_h_hongdan = 21221;
	public static final int 	c_h_chodan = 21222, c_h_gwang3 = 21223, c_h_gwang4 = 21224;
	public static final int 	c_h_gwang5 = 21225, c_h01 = 21200, c_h02 = 21201, c_w_01 = 21400;
	/**
	 * The c_w_ suffixes do not map to ids in order: c_w_02 is 21437 and c_w_03 is 21425. The 46
	 * values are spread over 21400..21449, with 21422..21424 and 21448 unused, so an id cannot be
	 * computed from the suffix and a new entry must be checked against all of them.
	 */
	public static final int 	c_w_02 = 21437, c_w_03 = 21425, c_w_04 = 21445, c_w_05 = 21439, c_w_06 = 21414;
	public static final int 	c_w_07 = 21405, c_w_08 = 21446, c_w_09 = 21438, c_w_10 = 21409;
	public static final int 	c_w_11 = 21426, c_w_12 = 21401, c_w_13 = 21427, c_w_14 = 21407;
	public static final int 	c_w_15 = 21433, c_w_16 = 21402, c_w_17 = 21428, c_w_18 = 21434;
	public static final int 	c_w_19 = 21404, c_w_20 = 21403, c_w_21 = 21411, c_w_22 = 21430;
	public static final int 	c_w_23 = 21431, c_w_24 = 21406, c_w_25 = 21408, c_w_26 = 21429;
	public static final int 	c_w_27 = 21444, c_w_28 = 21413, c_w_29 = 21432, c_w_30 = 21410;
	public static final int 	c_w_31 = 21412, c_w_32 = 21415, c_w_33 = 21443, c_w_34 = 21420;
	public static final int 	c_w_35 = 21416, c_w_36 = 21440, c_w_37 = 21435, c_w_38 = 21447;
	public static final int 	c_w_39 = 21441, c_w_40 = 21417, c_w_41 = 21436, c_w_42 = 21418;
	public static final int 	c_w_43 = 21419, c_w_44 = 21449, c_w_45 = 21442, c_w_46 = 21421;
	/**
	 * c_h_01..c_h_11 are likewise shuffled over 21450..21460 (c_h_01 is 21452 and c_h_02 is
	 * 21450). The c_e_01..c_e_04 entries that follow are in order, 21461..21464.
	 */
	public static final int 	c_h_01 = 21452, c_h_02 = 21450, c_h_03 = 21451, c_h_04 = 21454;
	public static final int 	c_h_05 = 21453, c_h_06 = 21457, c_h_07 = 21456, c_h_08 = 21458;
	public static final int 	c_h_09 = 21459, c_h_10 = 21455, c_h_11 = 21460, c_e_01 = 21461;
	/**
	 * The c_w07_ part ids 5449..5456 lie in the low sprite range, like the badmin_ ids. They are
	 * not near the c_w07 character id 21208.
	 */
	public static final int 	c_e_02 = 21462, c_e_03 = 21463, c_e_04 = 21464, c_w07_body = 5449;
	public static final int 	c_w07_face01 = 5450, c_w07_face02 = 5451, c_w07_face03 = 5452;
	public static final int 	c_w07_bra = 5453, c_w07_panty = 5454, c_w07_outcloth = 5455;
	public static final int 	c_w07_hair = 5456;
}
