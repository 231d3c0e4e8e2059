package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.lib.stCoordinate;
import com.ellator.game.casualgostpack.lib.stVector2;

/**
 * One card record of a board pile. card 100 marks an empty slot.
 */
public class BACKCARD_PART
{
	public int card;				//card index. 100 : empty.
	public int angle;				//rotation in degrees. 0 : laid level.
	public int forceAngle;			//spin added to angle each frame.
	public stVector2 forceVec;		//push (16.16 fixed point) added to off_x,y each frame.
	public int off_x, off_y;		//offset from the pile position.
	public int scale;				//percent. 90 : just landed.
	public stCoordinate coord[];	//texture coordinates of the thrown card.
	
	public BACKCARD_PART()
	{
		forceVec = new stVector2();
		coord = new stCoordinate[4];
		for(int i=0;i<4;++i)
			coord[i] = new stCoordinate();
	}
	
	//clear the motion state.
	public void Reset()
	{
		angle = 0;
		forceAngle = 0;
		forceVec.init();
		off_x = 0;
		off_y = 0;
	}
	
	//copy every value; forceVec and coord stay this record's own objects.
	public void copy(BACKCARD_PART obj)
	{
		card = obj.card;
		angle = obj.angle;
		forceAngle = obj.forceAngle;
		forceVec.copy(obj.forceVec);
		off_x = obj.off_x;
		off_y = obj.off_y;
		scale = obj.scale;
		for(int i=0;i<4;++i)
			stCoordinate.copy(coord[i], obj.coord[i]);
	}
}
