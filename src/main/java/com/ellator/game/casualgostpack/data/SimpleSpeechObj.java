/*
 * Shows a character beside a speech balloon that steps through a range of text lines from one
 * resource file, with a fade in and a fade out. Load reads the first line and the range, and sets
 * the character's motion for the active character theme. Each frame, KeyControl advances lines on
 * input, Run counts ticks and returns -1 when finished, and Draw renders from the same state and
 * state_tick. Free releases the theme's character data and resets every field through init.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;

public class SimpleSpeechObj {
	/**
	 * 0 after init, 1 once Load succeeds, 2 while closing; state_tick counts Run calls within the
	 * current state, and both fields drive the fade in Draw.
	 */
	public byte state;
	public int state_tick;
	
	/**
	 * Inclusive range of line numbers in file_id; KeyControl moves line_cur from line_start toward
	 * line_end.
	 */
	public short line_start;
	public short line_end;
	public short line_cur;
	public short char_kind;
	public short char_dir;
	public short char_draw_kind;
	public short char_motion;
	
    public boolean	bSpeechDone;
    public short 	speechWordLen;
    public short	speechWordPos;
    
    public short	file_id;
    public short	window_x;
    public short	window_y;
    public short	window_w;
    public short	window_h;
    public String	speechStr;
    
	public void init()
	{
		state = 0;
		state_tick = 0;
		
		line_start = 0;
		line_end = 0;
		line_cur = 0;
		char_kind = 0;
		char_dir = 0;
		char_draw_kind = 0;
		char_motion = 0;
		
	    bSpeechDone = false; 
	    speechWordLen = 0;	
	    speechWordPos = 0;
	    
	    file_id = 0;
	    window_x = 0;
	    window_y = 0;
	    window_w = 0;
	    window_h = 0;
	    speechStr = null;
	}
	
	/**
	 * Returns false without changing any field when the first line is missing or empty; the int
	 * arguments are narrowed by casts, so values outside the short range wrap.
	 */
	public boolean Load(int _file_id, int char_kind, int char_dir, int line_start, int line_end, int motion, int draw_kind, String insert_str)
	{
		String str = ClbLoader.LoadStringLine_RegFile(_file_id, line_start);
		if(str == null || str.length() < 1)
		{
			return false;
		}
		else
		{
			if(insert_str == null)
			{
				this.speechStr = str;
			}
			else
			{
				// The loaded line serves as a format pattern with insert_str as its single
				// argument.
				this.speechStr = String.format(str, insert_str);
			}
		}
		
	    this.speechWordLen = (short)speechStr.length();	
	    this.speechWordPos = 0;
	    
	    this.bSpeechDone = true; 
	    this.line_cur = this.line_start = (short)line_start;
	    this.line_end = (short)line_end;
	    this.char_kind = (short)char_kind;
	    this.char_dir = (short)char_dir;
	    this.char_draw_kind = (short)draw_kind;
	    this.char_motion = (short)motion;
	    this.file_id = (short)_file_id;
	    
	    this.state = 1;
	    this.state_tick = 0;
	    
	    // Only the DET and STAR character themes animate a character here; SP, INF and unlisted
	    // values do nothing.
	    switch (Applet.themaManager.GetCharacterThema())
		{
			case ThemaManager.THEMA_DET:
			{
				def_det.ChangeMotion(this.char_kind, motion, 0);
	     		def_det.GetGameCharByIndex(this.char_kind).draw_state = 0;
			}
			break;
		
			case ThemaManager.THEMA_STAR:
			{
				def_star.ChangeMotion(this.char_kind, motion, 0);
	     		def_star.GetGameCharByIndex(this.char_kind).draw_state = 0;
			}
			break;
		
			case ThemaManager.THEMA_SP:
				break;
	     		
			case ThemaManager.THEMA_INF:
				break;
		}
	
		return true;
	}
	
	
	/**
	 * Reads char_kind before init clears it, so the freed data is that of the loaded character.
	 */
	public boolean Free()
	{
		switch (Applet.themaManager.GetCharacterThema())
		{
			case ThemaManager.THEMA_DET:
				def_det.FreeData(this.char_kind);
				break;
				
			case ThemaManager.THEMA_STAR:
				def_star.FreeData(this.char_kind);
				break;
				
			case ThemaManager.THEMA_SP:
				break;
				
			case ThemaManager.THEMA_INF:
				break;
		}

		this.init();
		return true;
	}
	
	
	/**
	 * Returns 0 for no input or when the next line can't be read, otherwise 1, even when
	 * KeyPressCheck_Ctrl(16) is false. Past line_end it switches to closing instead of reading
	 * more.
	 */
	public int KeyControl(int inputKey)
	{
		if(inputKey == 0)
		{
			return 0;
		}
		
		if(Applet.KeyPressCheck_Ctrl(16))
		{
			if(this.line_cur >= this.line_end)
			{
				this.state = 2;
				this.state_tick = 0;
			}
			else
			{
				this.line_cur++;
				this.speechStr = ClbLoader.LoadStringLine_RegFile(this.file_id, this.line_cur);
				// line_cur has already been advanced, so on a failed read it stays on the line
				// that couldn't be read.
				if(this.speechStr == null || this.speechStr.length() < 1)
				{
					return 0;
				}
				
			    this.speechWordLen = (short)this.speechStr.length();	
			    this.speechWordPos = 0;
			    
			    this.bSpeechDone = false; 
				this.state_tick = 0;
			}
		}
		
	   	return 1;
	}
	
	/**
	 * After 50 ticks in any state it forces closing, so a speech ends by itself even with lines
	 * left; four more Run calls in the closing state return -1.
	 */
	public int Run()
	{
		this.state_tick++;		
		if(this.state_tick > 50)
		{
			this.state = 2;
			this.state_tick = 0;
		}
		
		if(this.state == 2 && this.state_tick > 3)
		{
			return -1;
		}
		
		return 0;
	}

	public void Draw()
	{
		// fade out while closing, fade in during the first ticks
		Applet.gPixelOp.kind = 0;
		if(this.state == 2)
		{
			// Closing fade value is 192, 128, 64, 0 for state_tick 0 to 3.
			PixelOp.set(Applet.gPixelOp, 1, 64 * (3 - this.state_tick), 0xff000000L);
		}
		else if(this.state == 1 && this.state_tick < 4)
		{
			// Opening fade value is 0, 64, 128, 192 for state_tick 0 to 3; from tick 4 kind stays
			// 0 and no fade applies.
			PixelOp.set(Applet.gPixelOp, 1, 64 * this.state_tick, 0xff000000L);
		}
		
		int _x = 0;
		// Direction 0 places the character 120 scaled units right of the clip's left edge,
		// direction 2 the same distance left of its right edge; any other direction draws nothing.
		switch(this.char_dir)
		{
			case 0:
				_x = (int)(Applet.gameScript.scene_clip_x + 120.0F*Applet.ratio_lcd);
				break;
				
			case 2:
				_x = (int)(Applet.gameScript.scene_clip_x + Applet.gameScript.scene_clip_width - 120.0F*Applet.ratio_lcd);
				break;
				
			default:
				return;
		}
		int _y = Graph.lcd_h;
		Graph.SetClip(Applet.gameScript.scene_clip_x, Applet.gameScript.scene_clip_y, Applet.gameScript.scene_clip_width, Applet.gameScript.scene_clip_height);
		
		switch (Applet.themaManager.GetCharacterThema())
		{
			case ThemaManager.THEMA_DET:
				def_det.Draw_xy(this.char_kind, _x, _y, Applet.gPixelOp.kind, Applet.gPixelOp.value, Applet.gPixelOp.color);
		     	break;
		     	
			case ThemaManager.THEMA_STAR:
				def_star.Draw_xy(this.char_kind, _x, _y, Applet.gPixelOp.kind, Applet.gPixelOp.value, Applet.gPixelOp.color);
		     	break;
		     	
			case ThemaManager.THEMA_SP:
				break;
		     		
			case ThemaManager.THEMA_INF:
				break;
		}
		
		// The balloon waits until the fade-in ticks have passed.
		if(this.state_tick > 3)
		{
			int mLines = 0;
			int maxw = 200;
	    	int mTotalWidth = (int)((float)ClbTextData.GetStringWidth(this.speechStr));
	    	// Extra lines come from integer division of the text width by 200 scaled units: width
	    	// 500 at ratio 1.0 gives 2, so body_h is 40 plus two font heights; text narrower than
	    	// one width keeps the base height of 40.
	    	mLines = mTotalWidth / ((int)((float)maxw * Applet.ratio_lcd));
	    	
	    	int body_x = 0;
	    	int body_y = 0;
	    	int body_w = 240;
	    	int body_h = 40+mLines*cons.SYSFONT_MIDDLE_HEIGHT;
			
			// The balloon sits 80 scaled units right of the character for direction 0 and 320 left
			// of it for direction 2, while its width of 240 is not scaled.
			body_x = _x + (int)((float)((this.char_dir == 0) ? 80 : -320) * Applet.ratio_lcd);
			body_y = Graph.lcd_ch;
				
			Graph.DrawFillRoundRect(body_x, body_y, body_w, body_h, 0, 0, 2, 0xff000000L, 0xffffffffL);
			
			int cmc = -1;
			Graph.SetColor(cmc);
			ClbTextData.DrawMultiLineString(this.speechStr, body_x+10, body_y+10, (body_x+body_w-20), 
					3, 0, cmc, cons.SYSFONT_MIDDLE_HEIGHT, -1);
		}
		
		Graph.ResetClip();
	}

	
}
