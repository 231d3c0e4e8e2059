/*
 * Keeps one displayed character: its category and style under the current thema, whether and where
 * it is drawn, a pixel tint or alpha effect, an emote bubble, and a loaded StandingChara that
 * supplies the images. Scene code drives it in two ways. CommandApply is called repeatedly with a
 * byte command and returns 1 until that step finishes. SetScriptCommand applies a command at once
 * and queues up to two timed commands, which Run advances each tick through UpdateScriptCommand.
 * The Draw methods paint the StandingChara and then place the emote relative to its move and shake
 * offsets.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.lib.AniContainer;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.KeyAniManager;
import com.ellator.game.casualgostpack.lib.StandingChara;

public class GameChar {

	/**
	 * Selects which thema's tables (def, def_det, def_star, def_inf, def_sp) classify the kind,
	 * pick the style and check motion resources.
	 */
	public int thema;// 主题
	/**
	 * Size state passed to charControl_jc and to the JC motion resource check; only the
	 * three-argument constructor sets it.
	 */
	public int bigState;
	public short gameCha_kind;// 成员种类
	public short cha_kind;// 角色种类
	/**
	 * Index within the category, e.g. DET kind 60 falls in category 2 with index 60 - 50 = 10.
	 */
	public short cha_kind_same;// 同类角色种类
	public byte m_style;
	public byte m_skin;
	/**
	 * -1 hides the character because every Draw method returns early; 0 shows it.
	 */
	public byte draw_state;// 状态
	public int draw_x;// 坐标x
	public int draw_y;// 坐标y
	/**
	 * Screen side: 0 places the character near the left edge, 2 near the right edge and 1 at the
	 * centre; -1 after init or Free means unset.
	 */
	public byte draw_dir;// 方向
	/**
	 * 0 turns the effect off; fades set 1 and step pixel_value.
	 */
	public byte pixel_kind;// 像素效果类型
	public int pixel_value;// 参数
	/**
	 * -16777216L is 0xFF000000, the reset value used throughout.
	 */
	public long pixel_color;// 颜色
	/**
	 * Remaining extra steps of the gradual pixel_value change in Run; -1 (what 0xffffffff narrows
	 * to as a byte constant) means no change runs.
	 */
	public byte pixelIncCnt;// 参数增减次数
	public int pixelIncVal;// 参数加减值
	/**
	 * Positive values are ticks left, counted down by Run; negative values are counted up toward
	 * zero by InitSpeechLine; 0 hides the emote.
	 */
	public short imot_time;// 表情时间
	public byte imot_kind;// 表情种类
	public byte imot_motion;// 表情动作方式
	public short cloth_strip;// 脱衣服
	public short cloth_strip_param;// 脱衣服的参数
	/**
	 * Up to two queued timed commands; each row holds kind, param, param_2 and a step counter
	 * bumped by UpdateScriptCommand.
	 */
	public int[][] scriptCmd = new int[2][4];// 脚本命令
	public int scriptCmdCnt;// 脚本命令数
	/**
	 * Bumped once per Run; DrawImoticon derives its bob and pulse phases from it.
	 */
	public int tick;// 逻辑计时器

	public CharacterControl_Jc charControl_jc = new CharacterControl_Jc();// 角色控制器

	/**
	 * Only the two-argument constructor fills one of these three, and only under STAR, INF or SP.
	 */
	public GameCharInfo charInfo_star;
	public GameCharInfo charInfo_inf;
	public GameCharInfo charInfo_sp;

	/**
	 * Null until Load_StandChara succeeds; most methods do nothing while it is null.
	 */
	public StandingChara charData;
	public short char_res_id;// 角色资源id

	/**
	 * SetCharacterKind sets draw_state to 0, but init then resets it to -1, so a new character
	 * starts hidden until a command shows it. Kind ranges pick the shared hero data or a new woman
	 * info: STAR kind 1 gets def.defaultHeroData, STAR kind 194 and up gets none, and JC and DET
	 * get none here.
	 */
	public GameChar(int _thema, int _charKind) {
		thema = _thema;
		SetCharacterKind(_charKind);
		init();
		if (thema == ThemaManager.THEMA_STAR) {
			if (_charKind < 2)
				charInfo_star = def.defaultHeroData;
			else if (_charKind < 194)
				charInfo_star = new GameCharInfo_Woman();
		} else if (thema == ThemaManager.THEMA_INF) {
			if (_charKind == 50)
				charInfo_inf = def.defaultHeroData;// 主角
			else
				charInfo_inf = new GameCharInfo_Woman();
		} else if (thema == ThemaManager.THEMA_SP) {
			if (_charKind < 1)
				charInfo_sp = def.defaultHeroData;// 主角
			else
				charInfo_sp = new GameCharInfo_Woman();
		}
	}

	/**
	 * Initialises charControl_jc with the kind, the style chosen by SetCharacterKind and big; no
	 * GameCharInfo is set and the character also starts hidden.
	 */
	public GameChar(int _thema, int charKind, int big) {
		thema = _thema;
		SetCharacterKind(charKind);
		init();
		bigState = big;
		charControl_jc.Initialize(charKind, m_style, big);
	}

	/**
	 * Resets drawing, effect, emote and strip state to hidden defaults and drops queued script
	 * commands; a loaded StandingChara is released, which also clears char_res_id.
	 */
	public void init() {
		tick = 0;
		draw_x = 0;
		draw_y = 0;
		draw_dir = -1;
		draw_state = -1;
		pixel_kind = 0;
		pixel_value = 0;
		pixel_color = -16777216L;
		pixelIncCnt = 0xffffffff;
		pixelIncVal = 0;
		imot_time = 0;
		imot_kind = 0xffffffff;
		imot_motion = 0xffffffff;
		cloth_strip = 0;
		cloth_strip_param = 0;
		if (charData != null) {
			this.Free_StandChara();
		}
		scriptCmdCnt = 0;
	}

	/**
	 * Same reset as init; command kind 9 and Load_StandChara, when replacing a resource, go
	 * through it, so each of them also hides the character.
	 */
	public void Free() {
		tick = 0;
		draw_x = draw_y = 0;
		draw_dir = -1;
		draw_state = -1;
		pixel_kind = 0;
		pixel_value = 0;
		pixel_color = -16777216L;
		pixelIncCnt = 0xffffffff;
		pixelIncVal = 0;
		imot_time = 0;
		imot_kind = 0xffffffff;
		imot_motion = 0xffffffff;
		cloth_strip = 0;
		cloth_strip_param = 0;

		if (charData != null) {
			this.Free_StandChara();			
		}
		scriptCmdCnt = 0;
	}

	/**
	 * Returns false when nothing was loaded, and true after releasing through
	 * cons.SAFE_DELETE_STANDINGCHARA and clearing the reference and id.
	 */
	public boolean Free_StandChara() {
		if (charData == null)
			return false;

		cons.SAFE_DELETE_STANDINGCHARA(charData);
		charData = null;
		char_res_id = 0;
		return true;
	}

	/**
	 * Derives category, in-category index and style from the kind, using the ranges of the current
	 * thema, so thema must be set first. JC keeps the kind as index across 0, 1-7, 8-137 and 138+;
	 * the other themas subtract the category's first kind. A DET kind of 250 or more leaves
	 * gameCha_kind and cha_kind_same unchanged.
	 */
	public void SetCharacterKind(int _kind) {
		cha_kind = (short) _kind;
		if (thema == ThemaManager.THEMA_JC) {
			if (_kind == 0) {
				gameCha_kind = 0;
				cha_kind_same = (short) _kind;
			} else if (_kind < 8) {
				gameCha_kind = 1;
				cha_kind_same = (short) _kind;
			} else if (_kind < 138) {
				gameCha_kind = 2;
				cha_kind_same = (short) _kind;
			} else {
				gameCha_kind = 3;
				cha_kind_same = (short) _kind;
			}
			draw_state = 0;
			m_style = (byte) def.GetVoiceStyle((short) _kind);// 声音风格
		} else if (thema == ThemaManager.THEMA_DET) {
			if (_kind < 1) {
				gameCha_kind = 0;
				cha_kind_same = (short) _kind;
			} else if (_kind < 50) {
				gameCha_kind = 1;
				cha_kind_same = (short) (_kind - 1);
			} else if (_kind < 250) {
				gameCha_kind = 2;
				cha_kind_same = (short) (_kind - 50);
			}
			draw_state = 0;
			m_style = (byte) def_det.GetCharacterStyle((short) _kind);
			// m_skin is set only under DET.
			m_skin = (byte) def_det.GetCharacterSkin(cha_kind);
		} else if (thema == ThemaManager.THEMA_STAR) {
			if (_kind < 2) {
				gameCha_kind = 0;
				cha_kind_same = (short) _kind;
			} else {
				gameCha_kind = 1;
				cha_kind_same = (short) (_kind - 2);
			}
			draw_state = 0;
			m_style = (byte) def_star.GetCharacterStyle((short) _kind);
		} else if (thema == ThemaManager.THEMA_INF) {
			// Only kind 50 is category 0 here; every other kind, including 0 and 1, goes to
			// category 1 with index kind - 2.
			if (_kind == 50) {
				gameCha_kind = 0;
				cha_kind_same = (byte) _kind;
			} else {
				gameCha_kind = 1;
				cha_kind_same = (byte) (_kind - 2);
			}
			draw_state = 0;
			m_style = (byte) def_inf.GetCharacterStyle((short) _kind, 0);
		} else if (thema == ThemaManager.THEMA_SP) {
			if (_kind < 1) {
				gameCha_kind = 0;
				cha_kind_same = (byte) _kind;
			} else if (_kind < 19) {
				gameCha_kind = 1;
				cha_kind_same = (byte) (_kind - 1);
			} else {
				gameCha_kind = 2;
				cha_kind_same = (byte) (_kind - 19);
			}
			draw_state = 0;
			m_style = (byte) def_inf.GetCharacterStyle((short) _kind, 0);
		}
	}

	/**
	 * Returns 0 when res_id is already loaded with wrap data, -1 when the loader returns null, and
	 * 1 after a new load. Replacing a different resource calls Free first, resetting position,
	 * visibility, effects, emote and queued commands; if the new load fails, charData stays null.
	 */
	public int Load_StandChara(int res_id) {
		if (charData != null) {
			if (charData.id == res_id && charData.wrapList != null)
				return 0;

			this.Free();
		}

		// The global thema is switched to this character's before the StandingChara is created.
		Applet.themaManager.SetCharacterThema(thema);

		StandingChara tmpStand = ClbLoader.CreateStandingCharacter(res_id);
		if (tmpStand == null)
			return -1;

		charData = tmpStand;
		char_res_id = (short)res_id;
		return 1;
	}

	/**
	 * A positive emote time is cancelled and a negative one moves one step toward zero, so an
	 * emote with time -2 is hidden by the second call.
	 */
	public void InitSpeechLine() {
		if (imot_time > 0)
			imot_time = 0;
		else if (imot_time < 0) {
			imot_time++;
		}
	}

	/**
	 * Order per tick: queued commands, then the gradual pixel change, then the emote timer. With
	 * pixelIncCnt 3 and pixelIncVal 10, pixel_value gains 40 over four ticks before the count
	 * reaches -1.
	 */
	public void Run() {
		tick++;
		// 更新脚本命令
		if (scriptCmdCnt > 0)
			UpdateScriptCommand();

		// 像素参数渐变
		if (pixelIncCnt >= 0) {
			pixelIncCnt--;
			pixel_value += pixelIncVal;
		}

		if (imot_time > 0)
			imot_time--;
	}

	/**
	 * Advances the animation clock that every Draw method passes to Paint_StandCharacter; charData
	 * must be loaded.
	 */
	public void UpdateStandCharacter() {
		charData.tick++;
	}

	/**
	 * Drawn only under STAR or SP, for kinds 0 to 20, while imot_time is non-zero. Facing left,
	 * the emote shifts scale_x + 20 pixels left and flips; facing right, it shifts scale_x right.
	 * It is lifted 6.2 times scale_y (620 pixels at scale 100), or 4.1 times when the global
	 * current thema is SP, and drawn 20 points smaller than the given scale.
	 */
	public void DrawImoticon(int dx, int dy, int scale_x, int scale_y) {
		if ((thema == ThemaManager.THEMA_STAR || thema == ThemaManager.THEMA_SP)
				&& imot_time != 0 && imot_kind >= 0
				&& imot_kind < 21) {
			int imoX = 0, imoY = 0, imoScaleX, imoScaleY;
			byte flip;
			// 计算偏移坐标值
			if (draw_dir == 0) {// 向左
				flip = 1;
				imoX = dx - scale_x * 100 / 100 - 20;
				imoY = dy;
			} else if (draw_dir == 2) {// 向右
				flip = 0;
				imoX = dx + scale_x * 100 / 100;
				imoY = dy;
			} else {
				flip = 0;
				imoX = dx;
				imoY = dy;
			}

			// 按当前主题决定表情的高度
			if (Applet.themaManager.GetCurThema() == ThemaManager.THEMA_SP)
				imoY -= scale_y * 410 / 100;
			else
				imoY -= scale_y * 620 / 100;

			imoScaleX = scale_x - 20;
			imoScaleY = scale_y - 20;

			// Motion 1 drops the emote by 0, 3, 6, 9, 12 pixels as tick cycles mod 5; motion 2
			// shrinks it by |3 - tick % 6| * 5, from 15 down to 0 and back.
			switch (imot_motion) {
			case 1:// 摇晃
				imoY += tick % 5 * 3;
				break;
			case 2:// 缩放
				imoScaleX -= cons.ABS(3 - tick % 6) * 5;
				imoScaleY -= cons.ABS(3 - tick % 6) * 5;
				break;
			}

			// The emote animation is shared through def_star, so each call selects its wrap index
			// just before updating and painting.
			def_star.aniImoticon.curWrapIndex = imot_kind;// 改为表情对应值
			AniContainer.Update(def_star.aniImoticon);
			KeyAniManager.Paint_OP_Container_Ani(def_star.aniImoticon,
					def_star.aniImoticon.tick, imoX, imoY, 0, imoScaleX,
					imoScaleY, 0, flip, pixel_kind, pixel_value, pixel_color);			
		}
	}

	/**
	 * Paints at the stored position and effect at scale 100; the emote anchor adds the
	 * StandingChara's move and shake offsets so the bubble follows them.
	 */
	public void Draw() {
		if (draw_state < 0)
			return;

		if (charData == null)
			return;
		charData.Paint_StandCharacter(charData.tick, draw_x, draw_y, 0, 100,
				100, 0, 0, pixel_kind, pixel_value, pixel_color);
		DrawImoticon(
				draw_x + charData.move_x + charData.offset_x,
				draw_y + charData.move_y + charData.offset_y,
				100,
				100);
	}

	/**
	 * Adds x and y to the stored position for both the body and the emote.
	 */
	public void Draw_xy(int x, int y) {
		if (draw_state < 0)
			return;

		if (charData == null)
			return;

		charData.Paint_StandCharacter(charData.tick, x + draw_x, y + draw_y, 0,
				100, 100,
				0, 0, pixel_kind, pixel_value, pixel_color);
		DrawImoticon(
				x + draw_x + charData.move_x + charData.offset_x,
				y + draw_y + charData.move_y + charData.offset_y,
				100,
				100);
	}

	/**
	 * The given pixel effect applies to the body only; the emote keeps the stored fields.
	 */
	public void Draw_xy(int x, int y, int _pixel_kind, int _pixel_val,
			long _pixel_color) {
		if (draw_state < 0)
			return;

		if (charData == null)
			return;

		charData.Paint_StandCharacter(charData.tick, x + draw_x, y + draw_y, 0,
				100, 100,
				0, 0, _pixel_kind, _pixel_val, _pixel_color);
		DrawImoticon(
				x + draw_x + charData.move_x + charData.offset_x,
				y + draw_y + charData.move_y + charData.offset_y,
				100,
				100);
	}

	/**
	 * Only the body is scaled; the emote is placed and sized for scale 100.
	 */
	public void Draw_xy(int x, int y, int scale_x, int scale_y, int _pixel_kind,
			int _pixel_val, long _pixel_color) {
		if (draw_state < 0)
			return;

		if (charData == null)
			return;

		charData.Paint_StandCharacter(charData.tick, x + draw_x, y + draw_y, 0,
				scale_x, scale_y,
				0, 0, _pixel_kind, _pixel_val, _pixel_color);
		DrawImoticon(
				x + draw_x + charData.move_x + charData.offset_x,
				y + draw_y + charData.move_y + charData.offset_y,
				100,
				100);
	}

	/**
	 * Ignores draw_x and draw_y and paints at x, y.
	 */
	public void Draw_direct(int x, int y) {
		if (draw_state < 0)
			return;

		if (charData == null)
			return;

		charData.Paint_StandCharacter(charData.tick, x, y, 0, 100, 100, 0, 0,
				pixel_kind, pixel_value, pixel_color);
		DrawImoticon(
				x + charData.move_x + charData.offset_x,
				y + charData.move_y + charData.offset_y,
				100,
				100);		
	}

	/**
	 * The scale also reaches the emote, so its lift and side offsets grow with the body.
	 */
	public void Draw_direct_scale(int x, int y, int scale_x, int scale_y) {
		if (draw_state < 0)
			return;

		if (charData == null)
			return;

		charData.Paint_StandCharacter(charData.tick, x, y, 0, scale_x,
				scale_y,
				0, 0, pixel_kind, pixel_value, pixel_color);
		DrawImoticon(
				x + charData.move_x + charData.offset_x,
				y + charData.move_y + charData.offset_y,
				scale_x,
				scale_y);		
	}

	public void Draw_direct(int x, int y, int _pixel_kind, int _pixel_val,
			long _pixel_color) {
		if (draw_state < 0)
			return;

		if (charData == null)
			return;

		charData.Paint_StandCharacter(charData.tick, x, y, 0, 100, 100, 0, 0,
				_pixel_kind, _pixel_val, _pixel_color);
		DrawImoticon(
				x + charData.move_x + charData.offset_x,
				y + charData.move_y + charData.offset_y,
				100,
				100);		
	}

	public void Draw_direct_scale(int x, int y, int scale_x, int scale_y,
			int _pixel_kind, int _pixel_val, long _pixel_color) {
		if (draw_state < 0)
			return;

		if (charData == null)
			return;

		charData.Paint_StandCharacter(charData.tick, x, y, 0, scale_x,
				scale_y,
				0, 0, _pixel_kind, _pixel_val, _pixel_color);
		DrawImoticon(
				x + charData.move_x + charData.offset_x,
				y + charData.move_y + charData.offset_y,
				scale_x,
				scale_y);		
	}

	/**
	 * cmd_data[14] is the per-command step counter and is bumped before dispatch. SceneSpeech starts
	 * it at -1, so it reads 0 on the first call. Returns 1 while the command needs further calls and
	 * 0 when it is done.
	 */
	public int CommandApply(byte[] cmd_data) {
		cmd_data[14]++;

		// cmd_data[0] is the kind and cmd_data[3] the first parameter; multi-byte parameters are
		// read with ClbUtil at offsets 3, 4 or 7.
		switch (cmd_data[0]) {

		case 3:// 平滑出现
			draw_state = 0;
			// Counters 0 and 1 both set the start (-180, or lcd_w + 180 for the right side); later
			// calls slide 90 pixels toward 180 or lcd_w - 180, finishing when the counter reaches
			// 5.
			if (cmd_data[14] <= 1) {
				draw_dir = cmd_data[3];
				if (cmd_data[3] == 0)
					draw_x = -180;
				else if (cmd_data[3] == 2)
					draw_x = Graph.lcd_w - 180 + 360;
				else if (cmd_data[3] == 1)
					draw_x = (short) Graph.lcd_cw;
			} else {
				if (draw_dir == 0) {
					draw_x += 90;
					if (draw_x > 180)
						draw_x = 180;

				} else if (draw_dir == 2) {
					draw_x -= 90;
					if (draw_x < Graph.lcd_w - 180)
						draw_x = (short) (Graph.lcd_w - 180);
				}
			}

			if (cmd_data[14] < 5)
				return 1;
			break;

		// Slides 90 pixels per call away from the draw_dir side, capped at -200 or lcd_w + 200,
		// and hides the character when the counter reaches 4.
		case 4:// 平滑移出后消失
			if (draw_dir == 0) {
				draw_x -= 90;
				if (draw_x < -200)
					draw_x = -200;

			} else if (draw_dir == 2) {
				draw_x += 90;
				if (draw_x > Graph.lcd_w + 200)
					draw_x = (short) (Graph.lcd_w + 200);
			}

			if (cmd_data[14] < 4)
				return 1;
			draw_state = -1;
			break;

		// Each call adds 32 to the alpha started at 0; on the ninth call (counter 8) pixel_kind
		// returns to 0 and the effect ends.
		case 5:// 从0透明度显示变成100不透明
			draw_state = 0;
			if (cmd_data[14] == 0) {
				draw_dir = cmd_data[3];
				if (cmd_data[3] == 0)
					draw_x = 180;
				else if (cmd_data[3] == 2)
					draw_x = (short) (Graph.lcd_w - 180);
				else if (cmd_data[3] == 1)
					draw_x = (short) Graph.lcd_cw;

				pixel_kind = 1;
				pixel_value = 0;
				pixel_color = -16777216L;
			}

			pixel_value += 32;
			if (cmd_data[14] < 8)
				return 1;
			pixel_kind = 0;
			break;

		// Subtracts 32 per call from Graph.ALPHA_MAX; the ninth call hides the character, clears
		// the effect and parks it off-screen, on the right unless draw_dir is 0.
		case 6:// 从100不透明变成0透明度
			if (cmd_data[14] == 0) {
				pixel_kind = 1;
				pixel_value = Graph.ALPHA_MAX;
				pixel_color = -16777216L;
			}

			pixel_value -= 32;
			if (cmd_data[14] < 8)
				return 1;

			draw_state = -1;
			pixel_kind = 0;
			pixel_value = 0;
			pixel_color = -16777216L;
			if (draw_dir == 0)
				draw_x = -200;
			else
				draw_x = (short) (Graph.lcd_w + 200);
			break;

		case 7:// 直接在特定位置出现
			draw_state = 0;
			draw_dir = cmd_data[3];
			if (cmd_data[3] == 0)
				draw_x = 180;
			else if (cmd_data[3] == 2)
				draw_x = (short) (Graph.lcd_w - 180);
			else if (cmd_data[3] == 1)
				draw_x = (short) Graph.lcd_cw;
			break;

		// A centred character (direction 1) is parked off the left edge.
		case 8:// 直接消失
			draw_state = -1;
			if (draw_dir == 0)
				draw_x = -200;
			else if (draw_dir == 2)
				draw_x = (short) (Graph.lcd_w + 200);
			else if (draw_dir == 1)
				draw_x = -200;
			break;

		case 9:// 清空角色
			Free();
			break;

		case 10:// 切换动作
			// The Change methods return 0, so these commands finish in one call.
			return ChangeMotion(cmd_data[3], cha_kind, 0);

		case 11:// 切换表情
			return ChangeFace(cmd_data[3]);

		case 12:// 切换服装
			return ChangeCloth(cmd_data[3]);

		case 13:// 切换特效
			return ChangeEffect(cmd_data[3]);

		case 14:// 翻转
			if (charData != null) {
				charData.flip = (byte) cmd_data[3];
			}
			break;

		case 15:// 切换饰品
			// The accessory id is a signed 4-byte value, while the layer commands below read
			// signed 2-byte values.
			return ChangeAccesory(ClbUtil.readInt_Sign(cmd_data, 3));

		case 16:
			return ChangeLayerBase(ClbUtil.readShort_Sign(cmd_data, 3));

		case 17:
			return ChangeLayerBetween(ClbUtil.readShort_Sign(cmd_data, 3));

		case 18:
			return ChangeLayerAfterFace(ClbUtil.readShort_Sign(cmd_data, 3));

		case 19:// 横向抖动
			if (charData == null)
				break;

			// cmd_data[4] is the shake length; the offset alternates from counter 0 as twice
			// +cmd_data[3] and twice -cmd_data[3], e.g. 6, -6, 6 for amplitude 3, and then returns
			// to 0.
			if (cmd_data[14] < cmd_data[4]) {
				charData.offset_x = (cmd_data[14] % 2 == 0 ? cmd_data[3]
						: -cmd_data[3]) << 1;
				return 1;
			} else {
				charData.offset_x = 0;
			}
			break;

		case 20:// 纵向抖动
			if (charData == null)
				break;

			if (cmd_data[14] < cmd_data[4]) {
				charData.offset_y = (cmd_data[14] % 2 == 0 ? cmd_data[3]
						: -cmd_data[3]) << 1;
				return 1;
			} else {
				charData.offset_y = 0;
			}
			break;

		case 21:// 横向移动
			if (charData == null)
				break;

			// Adds cmd_data[3] on counters 0 through cmd_data[4], so 4 pixels with count 2 move 12
			// pixels; move_x is not reset afterwards.
			if (cmd_data[14] <= cmd_data[4]) {
				charData.move_x += cmd_data[3];
				return 1;
			}
			break;

		case 22:// 纵向移动
			if (charData == null)
				break;

			if (cmd_data[14] <= cmd_data[4]) {
				charData.move_y += cmd_data[3];
				return 1;
			}
			break;

		case 23:// 闪烁
			// pixel_value follows (4 - |counter - 4|) * 40: 0, 40, 80, 120, 160, 120, 80, 40, and
			// the ninth call clears the effect.
			if (cmd_data[14] == 0) {
				pixel_kind = cmd_data[3];
				pixel_value = 0;
				pixel_color = ClbUtil.readInt_Sign(cmd_data, 4) | 0xff000000;
			}

			if (cmd_data[14] < 8) {
				pixel_value = (4 - cons.ABS(cmd_data[14] - 4)) * 40;
				return 1;
			} else {
				pixel_kind = 0;
				pixel_value = 0;
				pixel_color = -16777216L;
			}
			break;

		case 24:// 像素效果
			// A step count of 0 applies the value at once; otherwise pixel_value is kept and Run
			// adds the signed step cmd_data[6] + 1 times.
			if (cmd_data[6] == 0) {
				pixel_kind = cmd_data[3];
				pixel_value = ClbUtil.readShort_Sign(cmd_data, 4);
				pixel_color = ClbUtil.readInt_Sign(cmd_data, 7) | 0xff000000;
			} else {
				pixel_kind = cmd_data[3];
				pixelIncVal = ClbUtil.readShort_Sign(cmd_data, 4);
				pixelIncCnt = cmd_data[6];
				pixel_color = ClbUtil.readInt_Sign(cmd_data, 7) | 0xff000000;
			}
			break;

		case 25:// 表情

			imot_kind = cmd_data[3];
			imot_time = ClbUtil.readShort_Sign(cmd_data, 4);
			imot_motion = cmd_data[6];
			// A time of 0 means the default of 300 ticks.
			if (imot_time == 0)
				imot_time = 300;
			break;

		case 26:// 脱衣服
			ChangeClothStrip(ClbUtil.readShort_Sign(cmd_data, 3),
					ClbUtil.readShort_Sign(cmd_data, 5));
			break;
		}

		return 0;
	}

	/**
	 * The counter is bumped before the switch, so a new row first sees 1. When a row ends,
	 * DeleteScriptCmd moves the last row into slot i, and i-- processes it in this same pass; it
	 * came from a later index, so it had not been processed yet.
	 */
	public void UpdateScriptCommand() {
		for (int i = 0; i < scriptCmdCnt; i++) {
			scriptCmd[i][3]++;

			switch (scriptCmd[i][0]) {
			// From -200, five ticks of +90 give -110, -20, 70, 160 and 250 clamped to 180, and the
			// row ends on the fifth tick.
			case 3:// 平滑出现
				if (draw_dir == 0) {
					draw_x += 90;
					if (draw_x > 180)
						draw_x = 180;
				} else if (draw_dir == 2) {
					draw_x -= 90;
					if (draw_x < Graph.lcd_w - 180)
						draw_x = (short) (Graph.lcd_w - 180);
				}
				if (scriptCmd[i][3] >= 5) {
					DeleteScriptCmd(i);
					i--;// 重新处理移到当前位置的命令
				}
				break;

			// draw_dir 1 leaves draw_x unchanged, but the character is still hidden after four
			// ticks.
			case 4:// 平滑移出后消失
				if (draw_dir == 0) {
					draw_x -= 90;
					if (draw_x < -200)
						draw_x = -200;

				} else if (draw_dir == 2) {
					draw_x += 90;
					if (draw_x > Graph.lcd_w + 200)
						draw_x = (short) (Graph.lcd_w + 200);

				}

				if (scriptCmd[i][3] >= 4) {
					draw_state = -1;
					DeleteScriptCmd(i);
					i--;
				}

				break;

			// Four ticks of +64 take alpha from 0 to 256 before the effect is switched off.
			case 5:// 从0透明度显示变成100不透明
				pixel_value += 64;
				if (scriptCmd[i][3] >= 4) {
					pixel_kind = 0;
					DeleteScriptCmd(i);
					i--;
				}
				break;
			// Fades from the current pixel_value, 64 per tick, and on the fourth tick hides and
			// parks the character as in CommandApply.
			case 6:// 从100不透明变成0透明度
				pixel_value -= 64;
				if (scriptCmd[i][3] < 4)
					break;

				draw_state = -1;
				pixel_kind = 0;
				pixel_value = 0;
				pixel_color = -16777216L;
				if (draw_dir == 0)
					draw_x = -200;
				else
					draw_x = (short) (Graph.lcd_w + 200);
				DeleteScriptCmd(i);
				i--;
				break;

			case 19:// 横向抖动
				// Counters 1 to param_2 - 1 alternate -param and +param, not doubled as in
				// CommandApply; charData is used unchecked, and SetScriptCommand queues these rows
				// only while it is loaded.
				if (scriptCmd[i][3] < scriptCmd[i][2]) {
					charData.offset_x = scriptCmd[i][3] % 2 == 0 ? scriptCmd[i][1]
							: -scriptCmd[i][1];
				} else {
					charData.offset_x = 0;
					DeleteScriptCmd(i);
					i--;
				}

				break;

			case 20:// 纵向抖动
				if (scriptCmd[i][3] < scriptCmd[i][2]) {
					charData.offset_y = scriptCmd[i][3] % 2 == 0 ? scriptCmd[i][1]
							: -scriptCmd[i][1];
				} else {
					charData.offset_y = 0;
					DeleteScriptCmd(i);
					i--;
				}
				break;

			case 21:// 横向移动
				// Adds param on counters 1 through param_2, so param 4 with param_2 5 moves 20
				// pixels; the row is removed on the next tick.
				if (scriptCmd[i][3] > scriptCmd[i][2]) {
					DeleteScriptCmd(i);
					i--;
				} else {
					charData.move_x += scriptCmd[i][1];
				}
				break;

			case 22:// 纵向移动
				if (scriptCmd[i][3] > scriptCmd[i][2]) {
					DeleteScriptCmd(i);
					i--;
				} else {
					charData.move_y += scriptCmd[i][1];
				}
				break;

			case 23:// 闪烁
				// Counters 1, 2 and 3 give 80, 160 and 80; the fourth tick clears the effect.
				if (scriptCmd[i][3] < 4) {
					pixel_value = (2 - cons.ABS(scriptCmd[i][3] - 2)) * 80;
				} else {
					pixel_kind = 0;
					pixel_value = 0;
					pixel_color = -16777216L;
					DeleteScriptCmd(i);
					i--;
				}
				break;
			}
		}
	}

	/**
	 * Returns 1 for kinds handled as timed and 0 otherwise; a third timed command still gets its
	 * immediate setup but is not queued.
	 */
	public int SetScriptCommand(int cmd_kind, int param, int param_2, int param_3) {
		switch (cmd_kind) {
		case 3:// 平滑出现
			draw_state = 0;
			draw_dir = (byte) param;
			// Side entries start off-screen at -200 or lcd_w + 200.
			if (draw_dir == 0)
				draw_x = -200;
			else if (draw_dir == 2)
				draw_x = (short) (Graph.lcd_w + 200);
			else if (draw_dir == 1)
				draw_x = (short) (Graph.lcd_cw);
			AddScriptCmd(cmd_kind, param, 0);
			return 1;

		case 4:// 平滑移出后消失
			// Kinds 4 and 6 rely on draw_dir and pixel state left by earlier commands.
			AddScriptCmd(cmd_kind, param, 0);
			return 1;

		case 5:// 从0透明度显示变成100不透明
			draw_state = 0;
			draw_dir = (byte) param;
			if (draw_dir == 0)
				draw_x = 180;
			else if (draw_dir == 2)
				draw_x = (short) (Graph.lcd_w - 180);
			else if (draw_dir == 1)
				draw_x = (short) Graph.lcd_cw;

			pixel_kind = 1;
			pixel_value = 0;
			pixel_color = -16777216L;
			AddScriptCmd(cmd_kind, param, 0);
			return 1;

		case 6:// 从100不透明变成0透明度
			AddScriptCmd(cmd_kind, param, 0);
			return 1;

		case 7:// 直接在特定位置出现
			draw_state = 0;
			draw_dir = (byte) param;
			if (draw_dir == 0)
				draw_x = 180;
			else if (draw_dir == 2)
				draw_x = (short) (Graph.lcd_w - 180);
			else if (draw_dir == 1)
				draw_x = (short) Graph.lcd_cw;
			break;

		case 8:// 直接消失
			draw_state = -1;
			if (draw_dir == 0)
				draw_x = -200;
			else if (draw_dir == 2)
				draw_x = (short) (Graph.lcd_w + 200);
			else if (draw_dir == 1)
				draw_x = -200;
			break;

		case 9:// 清空角色
			Free();
			break;

		case 10:// 切换动作
			ChangeMotion(param, cha_kind, 0);
			break;

		case 11:// 切换表情
			ChangeFace(param);
			break;

		case 12:// 切换服装
			ChangeCloth(param);
			break;

		case 13:// 切换特效
			ChangeEffect(param);
			break;

		case 14:// 翻转
			if (charData != null) {
				charData.flip = (byte) param;
			}
			break;

		case 15:// 切换饰品
			ChangeAccesory(param);
			break;

		case 16:
			ChangeLayerBase(param);
			break;

		case 17:
			ChangeLayerBetween(param);
			break;

		case 18:
			ChangeLayerAfterFace(param);
			break;

		case 19:
		case 20:
		case 21:
		case 22:
			if (charData != null) {
				AddScriptCmd(cmd_kind, param, param_2);
			}
			return 1;

		case 23:// 闪烁
			pixel_kind = (byte) param;
			pixel_value = 0;
			pixel_color = (param_2 | 0xff000000);
			AddScriptCmd(cmd_kind, param, param_2);
			return 1;

		case 24:// 像素效果
			pixel_kind = (byte) param;
			pixel_value = param_2;
			pixel_color = (param_3 | 0xff000000);
			break;

		}
		return 0;
	}

	/**
	 * New rows start with counter 0; when both rows are taken, the call does nothing.
	 */
	public void AddScriptCmd(int kind, int param, int param_2) {
		if (scriptCmdCnt >= 2)
			return;
		else {
			scriptCmd[scriptCmdCnt][0] = kind;
			scriptCmd[scriptCmdCnt][1] = param;
			scriptCmd[scriptCmdCnt][2] = param_2;
			scriptCmd[scriptCmdCnt][3] = 0;
			scriptCmdCnt++;
		}
	}

	/**
	 * Row order is not kept; an index at or beyond the count changes nothing.
	 */
	public void DeleteScriptCmd(int i) {
		int l = scriptCmdCnt;
		if (i == l - 1) {
			scriptCmdCnt--;
		} else if (i < l - 1) {
			// 用最后一条命令覆盖被删除的命令
			scriptCmd[i][0] = scriptCmd[l - 1][0];
			scriptCmd[i][1] = scriptCmd[l - 1][1];
			scriptCmd[i][2] = scriptCmd[l - 1][2];
			scriptCmd[i][3] = scriptCmd[l - 1][3];
			scriptCmdCnt--;
		}
	}

	public int ChangeClothStrip(int stripKind, int param) {
		if (charData == null)
			return 0;

		cloth_strip = (short) stripKind;
		cloth_strip_param = (short) param;
		return 0;
	}

	/**
	 * The thema's table gives a resource id; a non-negative id is offset by 4 * 5000 (7 becomes
	 * 20007) and loaded, which is a no-op if already loaded. JC checks with bigState instead of
	 * param. The motion is then mapped through def_det.Motion_WorldToLocal, and the animation
	 * restarts at tick 0.
	 */
	public int ChangeMotion(int _motion, int char_idx, int param) {
		int resMotion = 0;
		// 检查资源
		if (thema == ThemaManager.THEMA_JC)
			resMotion = def.CheckMotionChangeResource(_motion, char_idx, bigState);
		else if (thema == ThemaManager.THEMA_DET)
			resMotion = def_det.CheckMotionChangeResource(_motion, char_idx,
					param);
		else if (thema == ThemaManager.THEMA_STAR)
			resMotion = def_star.CheckMotionChangeResource(_motion, char_idx,
					param);
		else if (thema == ThemaManager.THEMA_INF)
			resMotion = def_inf.CheckMotionChangeResource(_motion, char_idx,
					param);
		else if (thema == ThemaManager.THEMA_SP)
			resMotion = def_sp.CheckMotionChangeResource(_motion, char_idx,
					param);

		if (resMotion >= 0) {
			resMotion = resMotion + 4 * 5000;
			Load_StandChara(resMotion);
		}

		if (charData == null)
			return 0;

		// 切换动作
		int localMotion = 0;
		localMotion = def_det.Motion_WorldToLocal(char_idx, _motion);
		charData.curMotion = (byte) localMotion;
		charData.tick = 0;

		return 0;
	}

	/**
	 * These setters narrow the value onto the loaded StandingChara and return 0, doing nothing
	 * when none is loaded.
	 */
	public int ChangeFace(int _face) {
		if (charData == null)
			return 0;
		charData.curFace = (byte) _face;
		return 0;
	}

	public int ChangeCloth(int _cloth) {
		if (charData == null)
			return 0;
		charData.curCloth = (byte) _cloth;
		return 0;
	}

	public int ChangeAccesory(int _acc) {
		if (charData == null)
			return 0;
		charData.curAccesory = (byte) _acc;
		return 0;
	}

	public int ChangeEffect(int _eff) {
		if (charData == null)
			return 0;
		charData.curEffect = (byte) _eff;
		return 0;
	}

	public int ChangeLayerBase(int _base) {
		if (charData == null)
			return 0;
		charData.curBase = (short) _base;
		return 0;

	}

	public int ChangeLayerBetween(int _between) {
		if (charData == null)
			return 0;
		charData.curBetween = (short) _between;
		return 0;
	}

	public int ChangeLayerAfterFace(int _value) {
		if (charData == null)
			return 0;
		charData.curAfterFace = (short) _value;

		return 0;
	}

	public int ChangeFlip(int _flip) {
		if (charData == null)
			return 0;
		charData.flip = (byte) _flip;

		return 0;
	}

	/**
	 * Getters return 0 when nothing is loaded, which cannot be told apart from a stored 0.
	 */
	public int GetCurMotion() {
		if (charData == null)
			return 0;
		return charData.curMotion;
	}

	public int GetCurFace() {
		if (charData == null)
			return 0;
		return charData.curFace;
	}

	public int GetCurCloth() {
		if (charData == null)
			return 0;
		return charData.curCloth;
	}

	public int GetCurAccesory() {
		if (charData == null)
			return 0;
		return charData.curAccesory;
	}

	public int GetCurEffect() {
		if (charData == null)
			return 0;
		return charData.curEffect;
	}

	public int GetCurFlip() {
		if (charData == null)
			return 0;
		return charData.flip;
	}

}
