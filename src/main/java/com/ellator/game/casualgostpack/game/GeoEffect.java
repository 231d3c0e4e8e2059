/*
 * Paints a rectangle effect made of a solid band startGap thick at the start edge, followed by
 * strips gapSize thick whose pixel value steps down toward 0 with distance from the band. Set
 * stores the geometry and pixel settings and starts run state 1. In runState 1 and 2, the length
 * along the drawing direction is scaled by runState_tick so the effect grows or shrinks. Paint
 * draws one side, or two opposite sides, through PaintOneSideRect. Every fill goes through the
 * shared Applet.gPixelOp_2, which is set again before each one.
 */
package com.ellator.game.casualgostpack.game;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;

//# pixel를 rect에 채우는 effect.

public class GeoEffect {
  
  public int tick;
  public int maintain_tick;

  public int kind;
  public int type;
  /**
   * In PaintOneSideRect: 0 draws upward from sy, 2 downward, 3 rightward from sx and 1 leftward.
   */
  public int diretion;

  public int sx;
  public int sy;
  public int width;
  public int height;
  
  public int anc_x;
  public int anc_y;
  
  public int startGap;	//# 2개의 border... 시작 rect size
  public int gapSize;	//# 2개의 border... 사이의 rect size
  
  public int pixel_kind;		//# pixel change kind
  public int pixel_value; 		//# pixel value
  public long pixel_color; 		//# rect fill에 사용하는 color
  
  /**
   * 1 grows the effect and 2 shrinks it; any other value draws at full width and height.
   */
  public int runState;
  public int runState_tick;
  
  //----------------------------------------------------------------------------  
  public static final int EFF_TYPE_NONE        	= 0; 
  public static final int EFF_TYPE_RECT_2SIDE   = 1; // 2개의 rect
  public static final int EFF_TYPE_RECT_1SIDE   = 2; // 1개의 rect
  public static final int EFF_TYPE_MAX        	= 3; 
  
  //----------------------------------------------------------------------------  
  public static final int EFF_KIND_MONEY_SHOOT	= 0;
  public static final int EFF_KIND_BOOTOM		= 1;
  public static final int EFF_KIND_TOP			= 2;
  public static final int EFF_KIND_MAX			= 3;	//@ MAX
  
  //----------------------------------------------------------------------------
  public void Set(int t, int kind, int direction, int _sx, int _sy, int _w, int _h, 
                  int _ax, int _ay,                  
                  int _startGap, int _gapSize,               
                  int _pixel_kind, int _pixel_value, long _pixel_color, int _maintain) {
    
    tick				= 0;
    maintain_tick		= _maintain;
    
    this.kind			= kind;
    type				= t;

    diretion			= direction;
    
    sx					= _sx;
    sy					= _sy;
    width 				= _w;
    height				= _h;
    
    anc_x				= _ax;
    anc_y				= _ay;
    
    startGap			= _startGap;
    gapSize				= _gapSize;
    
    pixel_kind			= _pixel_kind;
    pixel_value			= _pixel_value;
    pixel_color			= _pixel_color;
    
    // Resets runState_tick to 0, so the grow scaling starts at its smallest step.
    ChangeRunState(1);
  }
  
  /**
   * Copies every field, including run state and tick, so the copy continues at the same point.
   */
  public void Copy(GeoEffect _m)
  {	
	tick				= _m.tick;
    maintain_tick		= _m.maintain_tick;
    kind				= _m.kind;
    type				= _m.type;

    diretion			= _m.diretion;
    
    pixel_color			= _m.pixel_color;
    
    pixel_kind			= _m.pixel_kind;
    pixel_value			= _m.pixel_value;    
    
    sx					= _m.sx;
    sy					= _m.sy;
    width 				= _m.width;
    height				= _m.height;
    
    anc_x				= _m.anc_x;
    anc_y				= _m.anc_y;
    
    startGap			= _m.startGap;
    gapSize				= _m.gapSize;
    
    runState			= _m.runState;
    runState_tick		= _m.runState_tick;
  }
  
  //----------------------------------------------------------------------------
  public void ChangeRunState(int _state) {
    
	runState		= _state;
    // Each state change restarts the tick, so shrinking begins at full size (divisor 1).
    runState_tick	= 0;
  }

  //----------------------------------------------------------------------------
  public void Paint() {
    
    switch(type) {
    
      case EFF_TYPE_RECT_1SIDE:
        PaintOneSideRect(diretion);
        break;
      
      case EFF_TYPE_RECT_2SIDE:
    	// Any direction picks the pair on its axis, so 0 and 2 draw the same pair; other values
    	// draw nothing.
    	switch(diretion){
        //# top - bottom
        case 0:
        case 2:
          PaintOneSideRect(0);
          PaintOneSideRect(2);
          break;        
          
        //# left - right
        case 1:
        case 3:
          PaintOneSideRect(1);
          PaintOneSideRect(3);
          break;
    	}
      break;

      //-- None Effect
      default:
        break;
    }
  }
  
  //----------------------------------------------------------------------------
  public void PaintOneSideRect(int direction) {
    int _startGap = startGap;	//# 2개의 border... 시작 rect size
   
    int	_cnt		= 2;
    int _vStep	= 0;
    int _vDelta    = 0;
    
    int _rw = width;
    int _rh = height;
    
    //-- 
    int _rsx   = 0;
    int _rsy   = 0;

    //--------------------------------------
    //-- runState 1 : tick이 진행될수록 rect가 점점 커짐
    //--------------------------------------
    if(runState == 1) {
      
      // For ticks 0 to 5 the divisor runs 6 to 1; tick 6 also gives 6. A height of 120 grows as
      // 20, 24, 30, 40, 60, 120.
      _startGap /= (6-(runState_tick != 6 ? runState_tick : 0));
      if(_startGap < 1)
        _startGap	= 1;

      if(direction == 1 || direction == 3) {
        // Only the length along the drawing direction is scaled: width for directions 1 and 3,
        // height for 0 and 2.
        _rw = (width / (6-(runState_tick == 6 ? 0 : runState_tick)));
        
        if(_rw < 1)
          _rw	= 1;
      }
      else {
        _rh = (height / (6-(runState_tick == 6 ? 0 : runState_tick)));
        
        if(_rh < 1)
          _rh	= 1;
      }
    }

    //--------------------------------------
    //-- runState 2 : tick이 진행될수록 rect가 점점 작아짐
    //--------------------------------------
    else if(runState == 2) {
      
      // The divisor is tick+1, so 120 shrinks as 120, 60, 40, 30; sizes never go below 1.
      _startGap /= (runState_tick + 1);
      if(_startGap < 1)
        _startGap	= 1;

      if(direction == 1 || direction == 3) {
        _rw = (width / (runState_tick + 1));
        
        if(_rw < 1)
          _rw	= 1;
      }
      else {
        _rh = (height / (runState_tick + 1));
        if(_rh < 1)
          _rh	= 1;
      }
    }

    //# 하단부터 위로...
    if(direction == 0) {
      _rsx		= sx;
      _rsy		= sy;

      //# anchor 적용 결과는 cons.wrapInt_x에 저장됨
      Graph.MoveAnchor_x(_rsx, _rw, anc_x);
      
      _rsx		= cons.wrapInt_x;
      
      PixelOp.set(Applet.gPixelOp_2, pixel_kind, pixel_value, pixel_color);

      // The solid band uses the full pixel_value. The anchor argument 2 here, against 0 in
      // direction 2, places the band on the other side of sy.
      Graph.FillRect_Ex(_rsx, _rsy, _rw, _startGap, 0, 2, 0, Applet.gPixelOp_2);
      
      //-- 남은 넓이... 채우기
      int remain = (_rh - _startGap);
      
      // The gapSize check guards the division below. When startGap already covers the length, only
      // the band is drawn.
      if(remain > 0 && gapSize != 0) {
        
        // At least two strips are drawn. For example, a remaining length of 80 with gapSize 10
        // gives 8 strips.
        _cnt = remain / gapSize;
        
        if(_cnt < 2)
          _cnt = 2;
        
        // The strip next to the band gets vStep*(cnt-1), falling to 0 at the far end. With
        // pixel_value 200 and 8 strips: 175, 150, ... 0.
        _vStep = pixel_value/_cnt;  
        // Strips start just past the band and move upward by gapSize each step.
        _rsy	= sy - _startGap;
        
        for(int i=_cnt-1;i >= 0;i--) {
          
          _vDelta	= _vStep * i;

          PixelOp.set(Applet.gPixelOp_2, pixel_kind, _vDelta, pixel_color);
          
          Graph.FillRect_Ex(_rsx, _rsy, _rw, gapSize, 0, 2, 0, Applet.gPixelOp_2);
          
          _rsy		-= gapSize; 
        }
      }
    }
    
    //# 상단부터 아래로...
    else if(direction == 2) {
      _rsx		= sx;
      _rsy		= sy;

      //# anchor 적용 결과는 cons.wrapInt_x에 저장됨
      Graph.MoveAnchor_x(_rsx, _rw, anc_x);
      
      _rsx		= cons.wrapInt_x;
      
      PixelOp.set(Applet.gPixelOp_2, pixel_kind, pixel_value, pixel_color);
      
      Graph.FillRect_Ex(_rsx, _rsy, _rw, _startGap, 0, 0, 0, Applet.gPixelOp_2);
      
      //-- 남은 넓이... 채우기
      int remain = (_rh - _startGap);
      
      if(remain > 0 && gapSize != 0) {
        
        _cnt = remain / gapSize;
        if(_cnt < 2)
          _cnt = 2;
        
        _vStep = pixel_value/_cnt;  
        // Strips start below the band and move downward.
        _rsy	= sy + _startGap;
        
        for(int i=_cnt-1;i >= 0;i--) {
          
          _vDelta	= _vStep * i;

          PixelOp.set(Applet.gPixelOp_2, pixel_kind, _vDelta, pixel_color);
          
          Graph.FillRect_Ex(_rsx, _rsy, _rw, gapSize, 0, 0, 0, Applet.gPixelOp_2);
          
          _rsy		+= gapSize; 
        }
      }
    }
    
    //# 좌측부터 우측으로...
    else if(direction == 3) {
      _rsx		= sx;
      _rsy		= sy;

      //# anchor 적용 결과는 cons.wrapInt_y에 저장됨
      Graph.MoveAnchor_y(_rsy, _rh, anc_y);
      // Directions 1 and 3 anchor on y instead of x, because they extend horizontally.
      _rsy		= cons.wrapInt_y;
      
      PixelOp.set(Applet.gPixelOp_2, pixel_kind, pixel_value, pixel_color);
      
      Graph.FillRect_Ex(_rsx, _rsy, _startGap, _rh, 0, 0, 0, Applet.gPixelOp_2);
      
      //-- 남은 넓이... 채우기
      int remain = (_rw - _startGap);
      if(remain > 0 && gapSize != 0) {
        
        _cnt = remain / gapSize;
        if(_cnt < 2)
          _cnt = 2;

        _vStep = pixel_value/_cnt;  
        // Strips move rightward from the band's far edge.
        _rsx	= sx + _startGap;
        
        for(int i=_cnt-1;i >= 0;i--) {
          
          _vDelta	= _vStep * i;

          PixelOp.set(Applet.gPixelOp_2, pixel_kind, _vDelta, pixel_color);
          
          Graph.FillRect_Ex(_rsx, _rsy, gapSize, _rh, 0, 0, 0, Applet.gPixelOp_2);
          
          _rsx		+= gapSize; 
        }
      }
    }
    
    //# 우측부터 좌측으로...
    else if(direction == 1) {
      _rsx		= sx;
      _rsy		= sy;

      //# anchor 적용 결과는 cons.wrapInt_y에 저장됨
      Graph.MoveAnchor_y(_rsy, _rh, anc_y);
      _rsy		= cons.wrapInt_y;
      
      PixelOp.set(Applet.gPixelOp_2, pixel_kind, pixel_value, pixel_color);

      // The x anchor argument 2 places the band to the left of sx, matching the leftward growth.
      Graph.FillRect_Ex(_rsx, _rsy, _startGap, _rh, 2, 0, 0, Applet.gPixelOp_2);
      
      //-- 남은 넓이... 채우기
      int remain = (_rw - _startGap);
      
      if(remain > 0 && gapSize != 0) {
        
        _cnt = remain / gapSize;
        if(_cnt < 2)
          _cnt = 2;
        
        _vStep = pixel_value/_cnt;  
        // Strips continue leftward by gapSize each step, with the value falling the same way as in
        // the other directions.
        _rsx	= sx - _startGap;
        
        for(int i=_cnt-1;i >= 0;i--) {
          
          _vDelta	= _vStep * i;

          PixelOp.set(Applet.gPixelOp_2, pixel_kind, _vDelta, pixel_color);
          
          Graph.FillRect_Ex(_rsx, _rsy, gapSize, _rh, 2, 0, 0, Applet.gPixelOp_2);
          
          _rsx		-= gapSize; 
        }
      }
    }
  }
}
