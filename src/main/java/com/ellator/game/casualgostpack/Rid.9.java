package com.ellator.game.casualgostpack;

/**
 * Every field is a static final int set from a constant expression, so javac copies the value into
 * each class that uses it. After changing a number, recompile all callers, or they keep the old
 * value.
 */
public final class Rid
{
	/**
	 * The snd_ ids are small and sparse (3 to 5, 18 to 19, 23 to 26, 31 to 32, 45 to 52). The
	 * missing values are not named in this class, so there is no fixed stride to compute one from
	 * another.
	 */
	public static final int snd_warning = 3;
	public static final int snd_popup = 4;
	public static final int snd_my_order = 5;

	public static final int snd_mission_start = 18;
	public static final int snd_mission_success = 19;
	/**
	 * The four slot sounds are consecutive, 23 to 26.
	 */
	public static final int snd_slot_rotate = 23;
	public static final int snd_slot_slow = 24;
	public static final int snd_slot_none = 25;
	public static final int snd_slot_good = 26;

	public static final int snd_result_victory = 31;
	public static final int snd_result_lose = 32;

	/**
	 * These share their numbers with v_e_m1_shot1 to v_e_m1_scream1 (2000 to 2003) and with
	 * v_e_m1_enter2 (2012). A bare int cannot tell a speech id from a v_e_ id, so only the group a
	 * constant is taken from keeps them apart. speech_gamehelp (2013) has no v_e_m1 counterpart.
	 */
	public static final int speech_pattern_npc_boss = 2000;
	public static final int speech_pattern_boss_hero = 2001;
	public static final int speech_allin_wstar = 2002;
	public static final int speech_allin_npc_boss = 2003;
	public static final int speech_game_reconnect = 2012;
	public static final int speech_gamehelp = 2013;

	/**
	 * Consecutive sua_ ids are 12 apart, so sua_n = 20802 + 12 * n. For example, sua_7 = 20802 +
	 * 84 = 20886.
	 */
	public static final int sua_0 = 20802;
	public static final int sua_1 = 20814;
	public static final int sua_2 = 20826;
	public static final int sua_3 = 20838;
	public static final int sua_4 = 20850;
	public static final int sua_5 = 20862;
	public static final int sua_6 = 20874;
	public static final int sua_7 = 20886;

	/**
	 * swim2 starts where swim1 ends: 4678 = 4636 + 42, and swim1 uses offsets +0 to +41. Adding an
	 * entry to swim1 without moving this base makes the two ranges overlap.
	 */
	public static final int swim2_boss_pose0 = 4678;
	public static final int swim2_boss_pose1 = swim2_boss_pose0 + 1;
	public static final int swim2_boss_pose2 = swim2_boss_pose0 + 2;
	public static final int swim2_boss_pose3 = swim2_boss_pose0 + 3;
	
	/**
	 * Each swim pose group lists base, face and hair in that order. pose0 and pose1 have 9
	 * entries, pose2 and pose3 add a towel for 10, so the pose group starts are +4, +13, +22 and
	 * +32.
	 */
	public static final int swim2_pose0_base0 = swim2_boss_pose0 + 4;
	public static final int swim2_pose0_base1 = swim2_boss_pose0 + 5;
	public static final int swim2_pose0_face0 = swim2_boss_pose0 + 6;
	public static final int swim2_pose0_face1 = swim2_boss_pose0 + 7;
	public static final int swim2_pose0_face2 = swim2_boss_pose0 + 8;
	public static final int swim2_pose0_hair0 = swim2_boss_pose0 + 9;
	public static final int swim2_pose0_hair1 = swim2_boss_pose0 + 10;
	public static final int swim2_pose0_hair2 = swim2_boss_pose0 + 11;
	public static final int swim2_pose0_hair3 = swim2_boss_pose0 + 12;
	
	public static final int swim2_pose1_base0 = swim2_boss_pose0 + 13;
	public static final int swim2_pose1_base1 = swim2_boss_pose0 + 14;
	public static final int swim2_pose1_face0 = swim2_boss_pose0 + 15;
	public static final int swim2_pose1_face1 = swim2_boss_pose0 + 16;
	public static final int swim2_pose1_face2 = swim2_boss_pose0 + 17;
	public static final int swim2_pose1_hair0 = swim2_boss_pose0 + 18;
	public static final int swim2_pose1_hair1 = swim2_boss_pose0 + 19;
	public static final int swim2_pose1_hair2 = swim2_boss_pose0 + 20;
	public static final int swim2_pose1_hair3 = swim2_boss_pose0 + 21;

	public static final int swim2_pose2_base0 = swim2_boss_pose0 + 22;
	public static final int swim2_pose2_base1 = swim2_boss_pose0 + 23;
	public static final int swim2_pose2_face0 = swim2_boss_pose0 + 24;
	public static final int swim2_pose2_face1 = swim2_boss_pose0 + 25;
	public static final int swim2_pose2_face2 = swim2_boss_pose0 + 26;
	public static final int swim2_pose2_hair0 = swim2_boss_pose0 + 27;
	public static final int swim2_pose2_hair1 = swim2_boss_pose0 + 28;
	public static final int swim2_pose2_hair2 = swim2_boss_pose0 + 29;
	public static final int swim2_pose2_hair3 = swim2_boss_pose0 + 30;
	/**
	 * The towel is the last entry of its group. Any new per-pose item in pose2 goes after it, or
	 * the next group's offsets shift.
	 */
	public static final int swim2_pose2_towel = swim2_boss_pose0 + 31;

	public static final int swim2_pose3_base0 = swim2_boss_pose0 + 32;
	public static final int swim2_pose3_base1 = swim2_boss_pose0 + 33;
	public static final int swim2_pose3_face0 = swim2_boss_pose0 + 34;
	public static final int swim2_pose3_face1 = swim2_boss_pose0 + 35;
	public static final int swim2_pose3_face2 = swim2_boss_pose0 + 36;
	public static final int swim2_pose3_hair0 = swim2_boss_pose0 + 37;
	public static final int swim2_pose3_hair1 = swim2_boss_pose0 + 38;
	public static final int swim2_pose3_hair2 = swim2_boss_pose0 + 39;
	public static final int swim2_pose3_hair3 = swim2_boss_pose0 + 40;
	public static final int swim2_pose3_towel = swim2_boss_pose0 + 41;

	/**
	 * The block is 4 boss poses plus four pose groups of 9, 9, 10 and 10 entries, so 4 + 38 = 42
	 * ids, 4636 to 4677. The offsets run in order, so inserting a name in the middle renumbers
	 * every later id in the block.
	 */
	public static final int swim1_boss_pose0 = 4636;
	public static final int swim1_boss_pose1 = swim1_boss_pose0 + 1;
	public static final int swim1_boss_pose2 = swim1_boss_pose0 + 2;
	public static final int swim1_boss_pose3 = swim1_boss_pose0 + 3;

	public static final int swim1_pose0_base0 = swim1_boss_pose0 + 4;
	public static final int swim1_pose0_base1 = swim1_boss_pose0 + 5;
	public static final int swim1_pose0_face0 = swim1_boss_pose0 + 6;
	public static final int swim1_pose0_face1 = swim1_boss_pose0 + 7;
	public static final int swim1_pose0_face2 = swim1_boss_pose0 + 8;
	public static final int swim1_pose0_hair0 = swim1_boss_pose0 + 9;
	public static final int swim1_pose0_hair1 = swim1_boss_pose0 + 10;
	public static final int swim1_pose0_hair2 = swim1_boss_pose0 + 11;
	public static final int swim1_pose0_hair3 = swim1_boss_pose0 + 12;
	
	public static final int swim1_pose1_base0 = swim1_boss_pose0 + 13;
	public static final int swim1_pose1_base1 = swim1_boss_pose0 + 14;
	public static final int swim1_pose1_face0 = swim1_boss_pose0 + 15;
	public static final int swim1_pose1_face1 = swim1_boss_pose0 + 16;
	public static final int swim1_pose1_face2 = swim1_boss_pose0 + 17;
	public static final int swim1_pose1_hair0 = swim1_boss_pose0 + 18;
	public static final int swim1_pose1_hair1 = swim1_boss_pose0 + 19;
	public static final int swim1_pose1_hair2 = swim1_boss_pose0 + 20;
	public static final int swim1_pose1_hair3 = swim1_boss_pose0 + 21;

	public static final int swim1_pose2_base0 = swim1_boss_pose0 + 22;
	public static final int swim1_pose2_base1 = swim1_boss_pose0 + 23;
	public static final int swim1_pose2_face0 = swim1_boss_pose0 + 24;
	public static final int swim1_pose2_face1 = swim1_boss_pose0 + 25;
	public static final int swim1_pose2_face2 = swim1_boss_pose0 + 26;
	public static final int swim1_pose2_hair0 = swim1_boss_pose0 + 27;
	public static final int swim1_pose2_hair1 = swim1_boss_pose0 + 28;
	public static final int swim1_pose2_hair2 = swim1_boss_pose0 + 29;
	public static final int swim1_pose2_hair3 = swim1_boss_pose0 + 30;
	public static final int swim1_pose2_towel = swim1_boss_pose0 + 31;

	public static final int swim1_pose3_base0 = swim1_boss_pose0 + 32;
	public static final int swim1_pose3_base1 = swim1_boss_pose0 + 33;
	public static final int swim1_pose3_face0 = swim1_boss_pose0 + 34;
	public static final int swim1_pose3_face1 = swim1_boss_pose0 + 35;
	public static final int swim1_pose3_face2 = swim1_boss_pose0 + 36;
	public static final int swim1_pose3_hair0 = swim1_boss_pose0 + 37;
	public static final int swim1_pose3_hair1 = swim1_boss_pose0 + 38;
	public static final int swim1_pose3_hair2 = swim1_boss_pose0 + 39;
	public static final int swim1_pose3_hair3 = swim1_boss_pose0 + 40;
	public static final int swim1_pose3_towel = swim1_boss_pose0 + 41;


	/**
	 * Soccer pose groups have one base and no extra item: 4 + 4 * 7 = 32 ids, 4760 to 4791. The
	 * ids between swim2's end (4719) and 4760 are not named in this class.
	 */
	public static final int soccer_boss_pose0 = 4760;
	public static final int soccer_boss_pose1 = soccer_boss_pose0 + 1;
	public static final int soccer_boss_pose2 = soccer_boss_pose0 + 2;
	public static final int soccer_boss_pose3 = soccer_boss_pose0 + 3;

	public static final int soccer_pose0_base0 = soccer_boss_pose0 + 4;
	public static final int soccer_pose0_face0 = soccer_boss_pose0 + 5;
	public static final int soccer_pose0_face1 = soccer_boss_pose0 + 6;
	public static final int soccer_pose0_face2 = soccer_boss_pose0 + 7;
	public static final int soccer_pose0_hair0 = soccer_boss_pose0 + 8;
	public static final int soccer_pose0_hair1 = soccer_boss_pose0 + 9;
	public static final int soccer_pose0_hair2 = soccer_boss_pose0 + 10;
	
	public static final int soccer_pose1_base0 = soccer_boss_pose0 + 11;
	public static final int soccer_pose1_face0 = soccer_boss_pose0 + 12;
	public static final int soccer_pose1_face1 = soccer_boss_pose0 + 13;
	public static final int soccer_pose1_face2 = soccer_boss_pose0 + 14;
	public static final int soccer_pose1_hair0 = soccer_boss_pose0 + 15;
	public static final int soccer_pose1_hair1 = soccer_boss_pose0 + 16;
	public static final int soccer_pose1_hair2 = soccer_boss_pose0 + 17;
	
	public static final int soccer_pose2_base0 = soccer_boss_pose0 + 18;
	public static final int soccer_pose2_face0 = soccer_boss_pose0 + 19;
	public static final int soccer_pose2_face1 = soccer_boss_pose0 + 20;
	public static final int soccer_pose2_face2 = soccer_boss_pose0 + 21;
	public static final int soccer_pose2_hair0 = soccer_boss_pose0 + 22;
	public static final int soccer_pose2_hair1 = soccer_boss_pose0 + 23;
	public static final int soccer_pose2_hair2 = soccer_boss_pose0 + 24;

	public static final int soccer_pose3_base0 = soccer_boss_pose0 + 25;
	public static final int soccer_pose3_face0 = soccer_boss_pose0 + 26;
	public static final int soccer_pose3_face1 = soccer_boss_pose0 + 27;
	public static final int soccer_pose3_face2 = soccer_boss_pose0 + 28;
	public static final int soccer_pose3_hair0 = soccer_boss_pose0 + 29;
	public static final int soccer_pose3_hair1 = soccer_boss_pose0 + 30;
	public static final int soccer_pose3_hair2 = soccer_boss_pose0 + 31;
	
	/**
	 * tennis1 pose groups hold 8 entries (base0, face0 to face2, hair0 to hair2, hat), and pose2
	 * adds a ball for 9. So the groups start at +4, +12, +20 and +29.
	 */
	public static final int tennis1_boss_pose0 = 5068;
	public static final int tennis1_boss_pose1 = tennis1_boss_pose0 + 1;
	public static final int tennis1_boss_pose2 = tennis1_boss_pose0 + 2;
	public static final int tennis1_boss_pose3 = tennis1_boss_pose0 + 3;
	
	public static final int tennis1_pose0_base0 = tennis1_boss_pose0 + 4;
	public static final int tennis1_pose0_face0 = tennis1_boss_pose0 + 5;
	public static final int tennis1_pose0_face1 = tennis1_boss_pose0 + 6;
	public static final int tennis1_pose0_face2 = tennis1_boss_pose0 + 7;
	public static final int tennis1_pose0_hair0 = tennis1_boss_pose0 + 8;
	public static final int tennis1_pose0_hair1 = tennis1_boss_pose0 + 9;
	public static final int tennis1_pose0_hair2 = tennis1_boss_pose0 + 10;
	public static final int tennis1_pose0_hat   = tennis1_boss_pose0 + 11;
	
	public static final int tennis1_pose1_base0 = tennis1_boss_pose0 + 12;
	public static final int tennis1_pose1_face0 = tennis1_boss_pose0 + 13;
	public static final int tennis1_pose1_face1 = tennis1_boss_pose0 + 14;
	public static final int tennis1_pose1_face2 = tennis1_boss_pose0 + 15;
	public static final int tennis1_pose1_hair0 = tennis1_boss_pose0 + 16;
	public static final int tennis1_pose1_hair1 = tennis1_boss_pose0 + 17;
	public static final int tennis1_pose1_hair2 = tennis1_boss_pose0 + 18;
	public static final int tennis1_pose1_hat   = tennis1_boss_pose0 + 19;

	public static final int tennis1_pose2_base0 = tennis1_boss_pose0 + 20;
	public static final int tennis1_pose2_face0 = tennis1_boss_pose0 + 21;
	public static final int tennis1_pose2_face1 = tennis1_boss_pose0 + 22;
	public static final int tennis1_pose2_face2 = tennis1_boss_pose0 + 23;
	public static final int tennis1_pose2_hair0 = tennis1_boss_pose0 + 24;
	public static final int tennis1_pose2_hair1 = tennis1_boss_pose0 + 25;
	public static final int tennis1_pose2_hair2 = tennis1_boss_pose0 + 26;
	public static final int tennis1_pose2_hat   = tennis1_boss_pose0 + 27;
	/**
	 * Only pose2 carries a ball. That is why pose3 begins at +29 rather than +28.
	 */
	public static final int tennis1_pose2_ball  = tennis1_boss_pose0 + 28;

	public static final int tennis1_pose3_base0 = tennis1_boss_pose0 + 29;
	public static final int tennis1_pose3_face0 = tennis1_boss_pose0 + 30;
	public static final int tennis1_pose3_face1 = tennis1_boss_pose0 + 31;
	public static final int tennis1_pose3_face2 = tennis1_boss_pose0 + 32;
	public static final int tennis1_pose3_hair0 = tennis1_boss_pose0 + 33;
	public static final int tennis1_pose3_hair1 = tennis1_boss_pose0 + 34;
	public static final int tennis1_pose3_hair2 = tennis1_boss_pose0 + 35;
	public static final int tennis1_pose3_hat   = tennis1_boss_pose0 + 36;

	/**
	 * tennis2 is written as offsets from tennis1_boss_pose0, not from its own base. Changing the
	 * tennis1 base moves both blocks, starting here at 5068 + 37 = 5105. tennis1 ends at +36, so
	 * the two blocks touch with no gap.
	 */
	public static final int tennis2_boss_pose0 = tennis1_boss_pose0 + 37;
	public static final int tennis2_boss_pose1 = tennis1_boss_pose0 + 38;
	public static final int tennis2_boss_pose2 = tennis1_boss_pose0 + 39;
	public static final int tennis2_boss_pose3 = tennis1_boss_pose0 + 40;
	
	/**
	 * Unlike tennis1, tennis2 pose groups have no hat entry: 7 entries each, 8 in pose2 for the
	 * ball. Its last id is 5068 + 69 = 5137.
	 */
	public static final int tennis2_pose0_base0 = tennis1_boss_pose0 + 41;
	public static final int tennis2_pose0_face0 = tennis1_boss_pose0 + 42;
	public static final int tennis2_pose0_face1 = tennis1_boss_pose0 + 43;
	public static final int tennis2_pose0_face2 = tennis1_boss_pose0 + 44;
	public static final int tennis2_pose0_hair0 = tennis1_boss_pose0 + 45;
	public static final int tennis2_pose0_hair1 = tennis1_boss_pose0 + 46;
	public static final int tennis2_pose0_hair2 = tennis1_boss_pose0 + 47;
	
	public static final int tennis2_pose1_base0 = tennis1_boss_pose0 + 48;
	public static final int tennis2_pose1_face0 = tennis1_boss_pose0 + 49;
	public static final int tennis2_pose1_face1 = tennis1_boss_pose0 + 50;
	public static final int tennis2_pose1_face2 = tennis1_boss_pose0 + 51;
	public static final int tennis2_pose1_hair0 = tennis1_boss_pose0 + 52;
	public static final int tennis2_pose1_hair1 = tennis1_boss_pose0 + 53;
	public static final int tennis2_pose1_hair2 = tennis1_boss_pose0 + 54;

	public static final int tennis2_pose2_base0 = tennis1_boss_pose0 + 55;
	public static final int tennis2_pose2_face0 = tennis1_boss_pose0 + 56;
	public static final int tennis2_pose2_face1 = tennis1_boss_pose0 + 57;
	public static final int tennis2_pose2_face2 = tennis1_boss_pose0 + 58;
	public static final int tennis2_pose2_hair0 = tennis1_boss_pose0 + 59;
	public static final int tennis2_pose2_hair1 = tennis1_boss_pose0 + 60;
	public static final int tennis2_pose2_hair2 = tennis1_boss_pose0 + 61;
	public static final int tennis2_pose2_ball  = tennis1_boss_pose0 + 62;

	public static final int tennis2_pose3_base0 = tennis1_boss_pose0 + 63;
	public static final int tennis2_pose3_face0 = tennis1_boss_pose0 + 64;
	public static final int tennis2_pose3_face1 = tennis1_boss_pose0 + 65;
	public static final int tennis2_pose3_face2 = tennis1_boss_pose0 + 66;
	public static final int tennis2_pose3_hair0 = tennis1_boss_pose0 + 67;
	public static final int tennis2_pose3_hair1 = tennis1_boss_pose0 + 68;
	public static final int tennis2_pose3_hair2 = tennis1_boss_pose0 + 69;
	
	// taekwondo
	public static final int taekwon1_boss_pose0 = 4959;
	public static final int taekwon1_boss_pose1 = taekwon1_boss_pose0 + 1;
	public static final int taekwon1_boss_pose2 = taekwon1_boss_pose0 + 2;
	public static final int taekwon1_boss_pose3 = taekwon1_boss_pose0 + 3;
	
	public static final int taekwon1_pose0_base0 = taekwon1_boss_pose0 + 4;
	public static final int taekwon1_pose0_face0 = taekwon1_boss_pose0 + 5;
	public static final int taekwon1_pose0_face1 = taekwon1_boss_pose0 + 6;
	public static final int taekwon1_pose0_face2 = taekwon1_boss_pose0 + 7;
	public static final int taekwon1_pose0_hair0 = taekwon1_boss_pose0 + 8;
	public static final int taekwon1_pose0_hair1 = taekwon1_boss_pose0 + 9;
	public static final int taekwon1_pose0_hair2 = taekwon1_boss_pose0 + 10;
	public static final int taekwon1_pose0_hat   = taekwon1_boss_pose0 + 11;
	
	public static final int taekwon1_pose1_base0 = taekwon1_boss_pose0 + 12;
	public static final int taekwon1_pose1_face0 = taekwon1_boss_pose0 + 13;
	public static final int taekwon1_pose1_face1 = taekwon1_boss_pose0 + 14;
	public static final int taekwon1_pose1_face2 = taekwon1_boss_pose0 + 15;
	public static final int taekwon1_pose1_hair0 = taekwon1_boss_pose0 + 16;
	public static final int taekwon1_pose1_hair1 = taekwon1_boss_pose0 + 17;
	public static final int taekwon1_pose1_hair2 = taekwon1_boss_pose0 + 18;
	public static final int taekwon1_pose1_hat   = taekwon1_boss_pose0 + 19;

	public static final int taekwon1_pose2_base0 = taekwon1_boss_pose0 + 20;
	public static final int taekwon1_pose2_face0 = taekwon1_boss_pose0 + 21;
	public static final int taekwon1_pose2_face1 = taekwon1_boss_pose0 + 22;
	public static final int taekwon1_pose2_face2 = taekwon1_boss_pose0 + 23;
	public static final int taekwon1_pose2_hair0 = taekwon1_boss_pose0 + 24;
	public static final int taekwon1_pose2_hair1 = taekwon1_boss_pose0 + 25;
	public static final int taekwon1_pose2_hair2 = taekwon1_boss_pose0 + 26;
	public static final int taekwon1_pose2_hat   = taekwon1_boss_pose0 + 27;

	public static final int taekwon1_pose3_base0 = taekwon1_boss_pose0 + 28;
	public static final int taekwon1_pose3_face0 = taekwon1_boss_pose0 + 29;
	public static final int taekwon1_pose3_face1 = taekwon1_boss_pose0 + 30;
	public static final int taekwon1_pose3_face2 = taekwon1_boss_pose0 + 31;
	public static final int taekwon1_pose3_hair0 = taekwon1_boss_pose0 + 32;
	public static final int taekwon1_pose3_hair1 = taekwon1_boss_pose0 + 33;
	public static final int taekwon1_pose3_hair2 = taekwon1_boss_pose0 + 34;
	public static final int taekwon1_pose3_hat   = taekwon1_boss_pose0 + 35;

	/**
	 * tennis1 and swim are contiguous, but here offsets +36 to +40 (4995 to 4999) have no name, so
	 * taekwon2 starts at 5000. Its own members use offsets from taekwon2_boss_pose0, so this one
	 * line places the whole block.
	 */
	public static final int taekwon2_boss_pose0 = taekwon1_boss_pose0 + 41; // +41
	public static final int taekwon2_boss_pose1 = taekwon2_boss_pose0 + 1;
	public static final int taekwon2_boss_pose2 = taekwon2_boss_pose0 + 2;
	public static final int taekwon2_boss_pose3 = taekwon2_boss_pose0 + 3;
	
	public static final int taekwon2_pose0_base0 = taekwon2_boss_pose0 + 4;
	public static final int taekwon2_pose0_face0 = taekwon2_boss_pose0 + 5;
	public static final int taekwon2_pose0_face1 = taekwon2_boss_pose0 + 6;
	public static final int taekwon2_pose0_face2 = taekwon2_boss_pose0 + 7;
	public static final int taekwon2_pose0_hair0 = taekwon2_boss_pose0 + 8;
	public static final int taekwon2_pose0_hair1 = taekwon2_boss_pose0 + 9;
	public static final int taekwon2_pose0_hair2 = taekwon2_boss_pose0 + 10;
	public static final int taekwon2_pose0_hat   = taekwon2_boss_pose0 + 11;
	
	public static final int taekwon2_pose1_base0 = taekwon2_boss_pose0 + 12;
	public static final int taekwon2_pose1_face0 = taekwon2_boss_pose0 + 13;
	public static final int taekwon2_pose1_face1 = taekwon2_boss_pose0 + 14;
	public static final int taekwon2_pose1_face2 = taekwon2_boss_pose0 + 15;
	public static final int taekwon2_pose1_hair0 = taekwon2_boss_pose0 + 16;
	public static final int taekwon2_pose1_hair1 = taekwon2_boss_pose0 + 17;
	public static final int taekwon2_pose1_hair2 = taekwon2_boss_pose0 + 18;
	public static final int taekwon2_pose1_hat   = taekwon2_boss_pose0 + 19;

	public static final int taekwon2_pose2_base0 = taekwon2_boss_pose0 + 20;
	public static final int taekwon2_pose2_face0 = taekwon2_boss_pose0 + 21;
	public static final int taekwon2_pose2_face1 = taekwon2_boss_pose0 + 22;
	public static final int taekwon2_pose2_face2 = taekwon2_boss_pose0 + 23;
	public static final int taekwon2_pose2_hair0 = taekwon2_boss_pose0 + 24;
	public static final int taekwon2_pose2_hair1 = taekwon2_boss_pose0 + 25;
	public static final int taekwon2_pose2_hair2 = taekwon2_boss_pose0 + 26;
	public static final int taekwon2_pose2_hat   = taekwon2_boss_pose0 + 27;

	/**
	 * taekwon2 mirrors taekwon1 exactly, 36 ids, so its last id is 5000 + 35 = 5035. That is still
	 * below tennis1_boss_pose0 (5068).
	 */
	public static final int taekwon2_pose3_base0 = taekwon2_boss_pose0 + 28;
	public static final int taekwon2_pose3_face0 = taekwon2_boss_pose0 + 29;
	public static final int taekwon2_pose3_face1 = taekwon2_boss_pose0 + 30;
	public static final int taekwon2_pose3_face2 = taekwon2_boss_pose0 + 31;
	public static final int taekwon2_pose3_hair0 = taekwon2_boss_pose0 + 32;
	public static final int taekwon2_pose3_hair1 = taekwon2_boss_pose0 + 33;
	public static final int taekwon2_pose3_hair2 = taekwon2_boss_pose0 + 34;
	public static final int taekwon2_pose3_hat   = taekwon2_boss_pose0 + 35;

	/**
	 * The six v_e_ groups (m1, m2, m3, w1, w2, w3) start 200 apart: 2000, 2200, 2400, 2600, 2800,
	 * 3000. Each uses the same offsets: shot 0 to 2, scream 3 to 4, soft 5 to 6, star 7 to 10,
	 * enter 11 to 12. For example, w2 star3_2 is 2800 + 10 = 2810.
	 */
	public static final int v_e_m1_shot1 = 2000;
	public static final int v_e_m1_shot2 = 2001;
	public static final int v_e_m1_shot3 = 2002;
	
	public static final int v_e_m1_scream1 = 2003;
	public static final int v_e_m1_scream2 = 2004;
	
	public static final int v_e_m1_soft1 = 2005;
	public static final int v_e_m1_soft2 = 2006;
	
	public static final int v_e_m1_star1 = 2007;
	public static final int v_e_m1_star2 = 2008;
	public static final int v_e_m1_star3 = 2009;
	public static final int v_e_m1_star3_2 = 2010;
	
	public static final int v_e_m1_enter1 = 2011;
	public static final int v_e_m1_enter2 = 2012;
	
	public static final int v_e_m2_shot1 = 2200;
	public static final int v_e_m2_shot2 = 2201;
	public static final int v_e_m2_shot3 = 2202;
	
	public static final int v_e_m2_scream1 = 2203;
	public static final int v_e_m2_scream2 = 2204;
	
	public static final int v_e_m2_soft1 = 2205;
	public static final int v_e_m2_soft2 = 2206;
	
	public static final int v_e_m2_star1 = 2207;
	public static final int v_e_m2_star2 = 2208;
	public static final int v_e_m2_star3 = 2209;
	public static final int v_e_m2_star3_2 = 2210;
	
	/**
	 * In the m2 and m3 groups the offset 11 and 12 entries are spelled entrer, not enter, so a
	 * search across all six groups has to match both names.
	 */
	public static final int v_e_m2_entrer1 = 2211;
	public static final int v_e_m2_entrer2 = 2212;

	public static final int v_e_m3_shot1 = 2400;
	public static final int v_e_m3_shot2 = 2401;
	public static final int v_e_m3_shot3 = 2402;
	
	public static final int v_e_m3_scream1 = 2403;
	public static final int v_e_m3_scream2 = 2404;
	
	public static final int v_e_m3_soft1 = 2405;
	public static final int v_e_m3_soft2 = 2406;
	
	public static final int v_e_m3_star1 = 2407;
	public static final int v_e_m3_star2 = 2408;
	public static final int v_e_m3_star3 = 2409;
	public static final int v_e_m3_star3_2 = 2410;
	
	public static final int v_e_m3_entrer1 = 2411;
	public static final int v_e_m3_entrer2 = 2412;

	public static final int v_e_w1_shot1 = 2600;
	public static final int v_e_w1_shot2 = 2601;
	public static final int v_e_w1_shot3 = 2602;
	
	public static final int v_e_w1_scream1 = 2603;
	public static final int v_e_w1_scream2 = 2604;
	
	public static final int v_e_w1_soft1 = 2605;
	public static final int v_e_w1_soft2 = 2606;
	
	public static final int v_e_w1_star1 = 2607;
	public static final int v_e_w1_star2 = 2608;
	public static final int v_e_w1_star3 = 2609;
	public static final int v_e_w1_star3_2 = 2610;
	
	public static final int v_e_w1_enter1 = 2611;
	public static final int v_e_w1_enter2 = 2612;

	public static final int v_e_w2_shot1 = 2800;
	public static final int v_e_w2_shot2 = 2801;
	public static final int v_e_w2_shot3 = 2802;
	
	public static final int v_e_w2_scream1 = 2803;
	public static final int v_e_w2_scream2 = 2804;
	
	public static final int v_e_w2_soft1 = 2805;
	public static final int v_e_w2_soft2 = 2806;
	
	public static final int v_e_w2_star1 = 2807;
	public static final int v_e_w2_star2 = 2808;
	public static final int v_e_w2_star3 = 2809;
	public static final int v_e_w2_star3_2 = 2810;
	
	public static final int v_e_w2_enter1 = 2811;
	public static final int v_e_w2_enter2 = 2812;

	public static final int v_e_w3_shot1 = 3000;
	public static final int v_e_w3_shot2 = 3001;
	public static final int v_e_w3_shot3 = 3002;
	
	public static final int v_e_w3_scream1 = 3003;
	public static final int v_e_w3_scream2 = 3004;
	
	public static final int v_e_w3_soft1 = 3005;
	public static final int v_e_w3_soft2 = 3006;
	
	public static final int v_e_w3_star1 = 3007;
	public static final int v_e_w3_star2 = 3008;
	public static final int v_e_w3_star3 = 3009;
	public static final int v_e_w3_star3_2 = 3010;
	
	public static final int v_e_w3_enter1 = 3011;
	public static final int v_e_w3_enter2 = 3012;

	// charm theme
	public static final int voc_charm_bbak = 4220;
	public static final int voc_charm_4card = 4221;
	// card sounds
	public static final int voc_charm_card_gwang = 4226;
	public static final int voc_charm_card_pee = 4227;
	public static final int voc_charm_card_tti = 4228;
	public static final int voc_charm_card_10 = 4229;
	// enter room
	public static final int voc_charm_enter_room = 4230;
	// bad shot
	public static final int voc_charm_bad_p1 = 4233;
	public static final int voc_charm_bad_p2 = 4234;
	public static final int voc_charm_bad_p3 = 4235;
	public static final int voc_charm_bad_p4 = 4236;
	
	// copy shot
	public static final int voc_charm_cpy_p1 = 4241;
	public static final int voc_charm_cpy_p2 = 4242;
	
	public static final int voc_charm_attack_1 = 4247;
	public static final int voc_charm_attack_2 = 4248;
	public static final int voc_charm_damage_1 = 4249;
	public static final int voc_charm_damage_2 = 4250;
	
	public static final int voc_charm_fail_1 = 4253;
	public static final int voc_charm_fail_2 = 4254;
	
	public static final int voc_charm_buy_help = 4256;
	
	/**
	 * These four ids are declared out of numeric order. Together they cover exactly 1801 to 1804.
	 */
	public static final int voc_animal_cat = 1803;
	public static final int voc_animal_dog = 1804;
	public static final int voc_buy_please = 1801;
	public static final int voc_buy_thanks = 1802;	
	
	/**
	 * These eight sounds are consecutive, 45 to 52.
	 */
	public static final int snd_laser_burst = 45;
	public static final int snd_laser_short = 46;
	public static final int snd_ppuck = 47;
	public static final int snd_short_move = 48;
	public static final int snd_sword_cut = 49;
	public static final int snd_sword_cut2 = 50;
	public static final int snd_water_drip = 51;
	public static final int snd_weap_phaser = 52;
	
}
