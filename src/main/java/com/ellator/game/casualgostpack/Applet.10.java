package com.ellator.game.casualgostpack;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

import java.io.Serializable;

public class Applet extends SurfaceView implements SurfaceHolder.Callback,Serializable{

	public static myImage imgIconPlusShop;
	public static myImage imgIconShopMiddle;
	public static myImage imgItemResult;
	public static myImage imgItemSkill;
	public static myImage imgItemStage;
	public static myImage imgNumber_chip_middle;
	public static myImage imgNumber_itemPack;
	public static myImage imgRewardItemPack;
	
	//그린 전체 폭을 돌려준다.
	public static int DrawMoneyAndUnit(long Money,int x,int y,int anc_x,int anc_y,int unitmask,int gap_between,myImage imgNumber,myImage imgUnit,boolean bMinus,int ed_num)
	{
		int drawWidth=0;
		if(ed_num==0)
		{
			//----------------------------------------
			int ww=Graph.GetNumberWidth(imgNumber,0, gap_between, false);//부호표시
			int width=0;
			long mm=cons.ABS(Money);
			if(mm!=0) 
			{
				width+=Graph.GetNumberWidth(imgNumber, mm, gap_between, false);
				// Counts separator slots with the same rule the drawing loop uses (after every 3rd
				// digit, only if more digits remain), so the anchor shift matches what is drawn.
				// For example, 1234567 adds two separators.
				int cnt=0; while(mm>0){ mm/=10; cnt++; if(cnt%3==0 && mm>0) width+=myImage.getWidth_Image(imgUnit, 1)+gap_between; };
				//0번자리
				width+=myImage.getWidth_Image(imgUnit,0)+gap_between;//0번자리
			}
			else 
			{
				width+=Graph.GetNumberWidth(imgNumber, 0, 0, false)+gap_between;
				width+=myImage.getWidth_Image(imgUnit,0)+gap_between;//0번자리
			}
			if(bMinus && Money!=0) 
			{
				width+=ww+gap_between;//부호표시
			}
			
			// The number is drawn leftwards from a right edge. anc_x 1 turns x from a center into
			// that edge, 0 turns it from a left edge, and any other value keeps x as the right
			// edge.
			if(anc_x==1) x+=(width>>1);
			else if(anc_x==0)
				x+=width;
			//----------------
			
			//①. 0번부분부터 그린다.
			int unitWidth=myImage.getWidth_Image(imgUnit,0)+gap_between;//0번자리
			// Unit frame 0 sits at the far right and is always drawn, even for zero.
			x-=unitWidth;
			drawWidth+=unitWidth;
			Graph.DrawImage(imgUnit,x,y,0,0,0,0,anc_y,0,null);
	
			mm=cons.ABS(Money);
			//②. 숫자를 출력
			int cnt=0;
			
			while(true) 
			{
				long mod=mm%10;
				int numWidth=Graph.GetNumberWidth(imgNumber, mod, 0, false)+gap_between;
				x-=numWidth;
				drawWidth+=numWidth;
				Graph.DrawImage(imgNumber,x,y,(int)mod,0,0,0,anc_y,0,null);
				mm/=10;
				cnt++;
				// Separator frame 1 of imgUnit, checked after the digit so no separator leads the
				// number.
				if(cnt%3==0 && mm>0) 
				{
					int commaWidth=myImage.getWidth_Image(imgUnit,1)+gap_between;
					x-=commaWidth;
					drawWidth+=commaWidth;
					Graph.DrawImage(imgUnit,x,y,1,0,0,0,anc_y,0,null);
				}
				if(mm<=0) break;
			}
			if(bMinus && Money!=0) 
			{
				x-=ww+gap_between;//부호
				drawWidth+=ww+gap_between;
				// The sign is only drawn when bMinus is set and Money is nonzero. imgNumber frame
				// 11 is drawn for positive Money and frame 12 otherwise.
				Graph.DrawImage(imgNumber,x,y,(Money>0)?11:12,0,0,0,anc_y,0,null);
			}
		}
		else
		{
			// Splits the magnitude into base-10000 groups, lowest first, at most 5 groups. For
			// example, 123450000 gives Multi[0]=0, Multi[1]=2345 and Multi[2]=1, and each drawn
			// group i is followed by unit frame i.
			int Multi[]=new int[5];
			int Multi_Num[]=new int[5];
			long mm=cons.ABS(Money);
			int wid=0;
			int i,count=0;
			for(i=0;i<5;i++,count++)
			{
				if(mm==0) break;	//1부터 파악하고 	
				Multi[i]=(int)(mm%10000);
				mm/=10000;	
			}
			if(Money>0)
			{
				for(i=0;i<=4;i++)
				{
					// A group is drawn only when it is nonzero and bit i of unitmask is set. A
					// zero group or a masked-out group leaves Multi_Num[i]=0, so the drawing loop
					// skips it.
					if(Multi[i]>0)
					{
						if((unitmask&(1<<i))!=0)
						{
							Multi_Num[i]=(byte)ClbUtil.NumberCount(Multi[i]);
							wid+=Graph.GetNumberWidth(imgNumber, Multi[i], gap_between, false);
							wid+=myImage.getWidth_Image(imgUnit, i+0)+gap_between;			
						}
					}
				}
			}
			else
			{
				// For zero Money this draws a single 0 followed by unit frame 0.
				Multi_Num[0]=1;
				wid+=Graph.GetNumberWidth(imgNumber, Multi[count], gap_between, false);
				wid+=myImage.getWidth_Image(imgUnit, 0)+gap_between;		
			}		
		    	// Here anc_x 1 centers, 2 right-aligns and any other value treats x as the left
		    	// edge, because this branch draws rightwards.
		    	if(anc_x==1) x-=(wid>>1);
		    	else if(anc_x==2) x-=wid;
	
		    int unit=0;
			wid=0;
			for(i=4;i>=0;i--)
			{
				if(Multi_Num[i]==0) continue;
				if(i==0) unit=0;
				else if(i==1) unit=1;
				else if(i==2) unit=2;
				else if(i==3) unit=3;
				else if(i==4) unit=4;	
				Graph.DrawNum(imgNumber, x, y, 0, Multi[i], 0, anc_y, gap_between,false);
				int numWid=Graph.GetNumberWidth(imgNumber, Multi[i], gap_between, false);				
				x+=numWid;
				Graph.DrawImage(imgUnit,(x+gap_between),y,unit,0,0,0,anc_y,0,null);
				x+=myImage.getWidth_Image(imgUnit, unit)+gap_between;
				wid+=numWid+myImage.getWidth_Image(imgUnit, unit)+gap_between;
			}
			drawWidth=wid;
		}
		return drawWidth;
	}
	
	public static void DrawCashMoney(int moneyValue,int x,int y,int anc_x,int anc_y,int gap_between,int ied,myImage imgNumber)
	{
		int width=Graph.GetNumberWidth(imgNumber, moneyValue, gap_between, false);//숫자
		width+=myImage.getWidth_Image(imgNumber,ied);//0번자리
		Graph.MoveAnchor_x(x,width,anc_x);
		
		// MoveAnchor_x leaves its result in cons.wrapInt_x, so it must be read before any other
		// anchor call overwrites it.
		int x1=cons.wrapInt_x;
		
		Graph.DrawNum(imgNumber, x1, y, 0, moneyValue, 0, anc_y, gap_between,false);
		
		Graph.DrawImage(imgNumber,x1+Graph.GetNumberWidth(imgNumber, moneyValue, gap_between, false),y,ied,0,0,0,anc_y,0,null);
	}
	
	public static void DrawCashMoney(float moneyValue,int x,int y,int anc_x,int anc_y,int gap_between,int ied,int dot_offset_y,myImage imgNumber)
	{
		if(moneyValue==0) {
			DrawCashMoney(0,x,y,anc_x,anc_y,gap_between, ied, imgNumber);
			return; 
		}
		int mvInt=(int)moneyValue;
		//정수이면
		if((moneyValue-mvInt)==0) {
			DrawCashMoney(mvInt,x,y,anc_x,anc_y,gap_between, ied, imgNumber);
			return;
		}

		//소숫점이 있는 경우
		String str=""+moneyValue;
		int dot_pos=str.indexOf('.');
		
		if(dot_pos<0) {
			DrawCashMoney(mvInt,x,y,anc_x,anc_y,gap_between, ied, imgNumber);
			return;
		}
			
		// Fraction digits come from the float's text after '.'. For example, 12.5 gives "12.5", so
		// MidInt is 5.
		int MidInt=Integer.parseInt(str.substring(dot_pos+1,str.length()));
		int width=Graph.GetNumberWidth(imgNumber, mvInt, gap_between, false);//숫자
		width+=Graph.GetNumberWidth(imgNumber, MidInt, gap_between, false);//숫자
		// The dot gets a fixed 10-pixel gap between the two digit runs, and the dot image is
		// placed one pixel left of that gap's middle.
		int length_of_dot=10;		//소숫점길이
		width+=length_of_dot;//점
		Graph.MoveAnchor_x(x,width,anc_x);
		
		int x1=cons.wrapInt_x;
		Graph.DrawNum(imgNumber, x1, y, 0, mvInt, 0, anc_y, gap_between,false);
		Graph.DrawNum(imgNumber, x1+Graph.GetNumberWidth(imgNumber, mvInt, gap_between, false)+length_of_dot, y, 0, MidInt, 0, anc_y, gap_between,false);
		Graph.DrawImage(imgNumber,x1+Graph.GetNumberWidth(imgNumber, mvInt, gap_between, false)+length_of_dot/2-1,y,dot_offset_y,ied,0,1,anc_y,0,null);
	}
	
	public static void DrawLine3Color(int sx,int sy,int edx,int edy,int HoriVer,long ActiveUp,long ActiveMiddle,long ActiveDown)
	{
		//Z Order
		if(HoriVer==0)
		{
			// Three 1-pixel lines are drawn in the order up, middle, down. HoriVer 0 steps them
			// downward and any other value steps them rightward.
			Graph.SetColor(ActiveUp);
			Graph.DrawLine(sx,sy,edx,edy);
			Graph.SetColor(ActiveMiddle);
			Graph.DrawLine(sx,sy+1,edx,edy+1);
			Graph.SetColor(ActiveDown);
			Graph.DrawLine(sx,sy+2,edx,edy+2);
		}
		else
		{
			Graph.SetColor(ActiveUp);
			Graph.DrawLine(sx,sy,edx,edy);
			Graph.SetColor(ActiveMiddle);
			Graph.DrawLine(sx+1,sy,edx+1,edy);
			Graph.SetColor(ActiveDown);
			Graph.DrawLine(sx+2,sy,edx+2,edy);
		}
	}
	
	//wid를 받아서 처리함
	public static void DrawDivideLine_Horz(int sx,int sy,int edx,long ActiveUp,long ActiveDown)
	{
		Graph.SetColor(ActiveUp);
		// edx is a length added to sx, not an end coordinate. The second colour line sits one
		// pixel below.
		Graph.DrawLine(sx,sy,sx+edx,sy);
		Graph.SetColor(ActiveDown);
		Graph.DrawLine(sx,sy+1,sx+edx,sy+1);
	}
	
	public static void DrawDivideLine_Virt(int sx,int sy,int edy,long ActiveUp,long ActiveDown)
	{
		Graph.SetColor(ActiveUp);
		Graph.DrawLine(sx,sy,sx,sy+edy);
		Graph.SetColor(ActiveDown);
		Graph.DrawLine(sx+1,sy,sx+1,sy+edy);
	}
	
	public static void DrawPageCornerDecorate(boolean bLeftUp,boolean bRightUp,boolean bLeftDown,boolean bRightDown,myImage imgBack_main,myImage imgDeco,PixelOp pixelop)
	{	
		if(bLeftUp) Graph.DrawImage(imgBack_main,0,0,0,0,0,0,0,0,pixelop);
		// The same image is anchored to each screen corner of lcd_w by lcd_h, with a different
		// final draw parameter per corner.
		if(bRightUp) Graph.DrawImage(imgBack_main,Graph.lcd_w,0,0,0,0,2,0,1,pixelop);
		if(bLeftDown) Graph.DrawImage(imgBack_main,0,Graph.lcd_h,0,0,0,0,2,2,pixelop);
		if(bRightDown) Graph.DrawImage(imgBack_main,Graph.lcd_w,Graph.lcd_h,0,0,0,2,2,6,pixelop);
	}

	public static void DrawHorizDividMiddle3(int _x,int _y,int wid,int anc_x,int anc_y,int bFlip,int divid_1,int divid_2,myImage imgPresent,PixelOp pixelop)
	{
		//	 ______________________ ~~_____ ~~_____ ~~_____ ~~_____ ~~_____ ~~_____¬
		//	||                     ||      ||      ||      ||      ||      ||      ||        
		//  ||__________________________________________________~~_____~~_____~~_____|

		int dy=divid_2-divid_1;		//이음새 폭
		int x1;
		
		// Returns before anything is drawn when the image is null.
		if(imgPresent==null) return;
		int len=myImage.getWidth_Image(imgPresent, 0);
		int high=myImage.getHeight_Image(imgPresent,0);		
		Graph.MoveAnchor(_x, _y,wid, high, anc_x, anc_y);
		x1=cons.wrapInt_x;
		int y1=cons.wrapInt_y;
		int edx=cons.wrapInt_x+wid; int dx=0;

		if(bFlip==0) {
			dx=divid_1;
		
			// The source image is cut at divid_1 and divid_2: the left cap is [0,divid_1), the
			// seam is [divid_1,divid_2) and the right cap is [divid_2,len). The seam is tiled
			// between the caps and the last tile is clipped. For example, len=100, divid 20/30,
			// wid=200 tiles x 20..130 and puts the right cap at 130..200. divid_2 must exceed
			// divid_1 or the loop never advances.
			int diviEdx_x=edx-(len-divid_2);//분할점 ([/|]~~.)
			for(int i=x1+divid_1;i<diviEdx_x;i+=dy) 
			{
				if(i+dy<diviEdx_x)
					Graph.DrawImagePart(imgPresent,i,y1,dy,high,dx, 0,0,0,0,0,0, 0,pixelop);
				else Graph.DrawImagePart(imgPresent,i,y1,diviEdx_x-i,high,dx, 0,0,0,0,0,0, 0,pixelop);
			}
			// Caps are drawn after the seam tiles so they cover any overlap.
			Graph.DrawImagePart(imgPresent,x1,y1,divid_1,high,0,0,0,0,0,0,0, 0,pixelop);
			Graph.DrawImagePart(imgPresent,diviEdx_x,y1,len-divid_2,high,divid_2, 0,0,0,0,0,0, 0,pixelop);
		}
		else 
		{
			dx=divid_2;
			//뒤집힌 경우 이음새는 edx-divid_1+2까지 그린다
			int diviEdx_x=cons.wrapInt_x+len-(divid_2);//분할점 ([/|]~~.)
			// The flipped layout tiles from the mirrored cap edge up to edx-divid_1+2, with the
			// last tile shortened.
			for(int i= x1+(len-divid_2);i<edx-divid_1+2;i+=dy) 
			{
				if(i+dy<(edx-divid_1+2)) Graph.DrawImagePart(imgPresent,i+dy,y1,dy,high,divid_1,0,0,0,0,0,0, 1,pixelop);//배경이미지
				else  {
					x1=(edx-divid_1+2);
					int dd=(x1-i);
					Graph.DrawImagePart(imgPresent,i+dd,y1,dd,high,divid_1,0,0,0,0,0,0, 1,pixelop);//배경이미지
				}
			}
			Graph.DrawImagePart(imgPresent,diviEdx_x,y1,len-divid_2,high,dx, 0,0,0,0,0,0, 1,pixelop);
			Graph.DrawImagePart(imgPresent,edx,y1,divid_1,high,0,0,0,0,0,0,0, 1,pixelop);
		}
	}
	
	//[대화 말풍선 Graph]
	public static void DrawSpeechBalloon(int _x,int _y,int wid,int anc_x,int anc_y,int shape_type,myImage imgNetOnly,PixelOp pixelop)
	{
		//현재는 상부 폼타입만 처리한다.
		
		int high,dww=30,dhh=12,bodyH=190;
		high=myImage.getHeight_Image(imgNetOnly, 0);
		Graph.MoveAnchor(_x, _y,wid, high, anc_x, anc_y);
		int x=cons.wrapInt_x;int y=cons.wrapInt_y;
		int edx=x+wid;
		
		int diviEdx_x;	
		
		//좌측 어깨그리기
		int dy=10;
		// Source offsets are fixed: the left shoulder is at source x 0, the right shoulder at 40
		// and the seam at 30, all from source y 12, with a 190-pixel-high body. wid should be at
		// least 60 so the shoulders don't overlap.
		Graph.DrawImagePart(imgNetOnly,x,y,(int)dww,bodyH,0,dhh,0,0,0,0,0,0,pixelop);
		//우측 어깨그리기
		Graph.DrawImagePart(imgNetOnly,(edx-dww),y,(int)dww,bodyH,40,dhh,0,0,0,0,0,0,pixelop);
		diviEdx_x=edx-dww;
		//10px단위로 이음새 이미지 출력
		for(int i=x+dww;i<diviEdx_x;i+=dy)
		{
			if(i+dy<diviEdx_x) Graph.DrawImagePart(imgNetOnly,i,y,dy,bodyH,dww,dhh,0,0,0,0,0,0,pixelop);
			else Graph.DrawImagePart(imgNetOnly,i,y,(int)(diviEdx_x-i),bodyH,dww,dhh,0,0,0,0,0,0,pixelop);
		}
		// The tail is 50 wide and 202 high, starting 12 above the body, and sits 60 pixels left of
		// center for shape 0 and 60 pixels right of center for shape 2. Other shapes get no tail.
		int nw=50; int nh=(int)(202-190);
		//Exclam
		if(shape_type==0)
			Graph.DrawImagePart(imgNetOnly,((x+edx)>>1)-60,y-dhh,(int)nw,(int)(nh+190),130,0,0,0,0,0,0,0,pixelop);
		else if(shape_type==2) 
			Graph.DrawImagePart(imgNetOnly,((x+edx)>>1)+60,y-dhh,(int)nw,(int)(nh+190),80,0,0,0,0,0,0,0,pixelop);
	}
	
	//[이벤트말풍선 Graph]
	public static void DrawSpeechBalloonStar(int _x,int _y,int wid,int anc_x,int anc_y,int shape_type,myImage imgNetOnly,PixelOp pixelop)
	{
		//상부 폼타입만 처리...
		int high,dwa=30,dwb=80,dhh=0,dha=130,dhb=142;
		high=myImage.getHeight_Image(imgNetOnly, 0);
		Graph.MoveAnchor(_x, _y,wid, high, anc_x, anc_y);
		int x=cons.wrapInt_x;int y=cons.wrapInt_y;
		int edx=x+wid;
		
		int diviEdx_x;	
			
		//좌측 어깨그리기	
		Graph.DrawImagePart(imgNetOnly,x,y,dwa,dha,0,dhh,0,0,0,0,0,0,pixelop);		
		//우측 어깨그리기
		Graph.DrawImagePart(imgNetOnly,edx-30,y,(int)40,(int)dha,40,dhh,0,0,0,0,0,0,pixelop);
		diviEdx_x=edx-30;
		int startX=x+30;
		
		//Exclam
		if(shape_type==0)
		{
			// Shape 0 puts the 50-pixel star piece right after the left shoulder, so the seam
			// starts 80 in. Shape 2 ends the seam 80 before the right edge instead.
			Graph.DrawImagePart(imgNetOnly,x+30,y,(int)50,(int)(dhb),130,0,0,0,0,0,0,0,pixelop);
			startX=x+80;
		}
		else if(shape_type==2) 
		{
			diviEdx_x=edx-80;
			Graph.DrawImagePart(imgNetOnly,diviEdx_x,y,(int)50,(int)(dhb),dwb,0,0,0,0,0,0,0,pixelop);
		}
		
		//10px단위로 이음새 이미지 출력
		for(int i=startX;i<diviEdx_x;i+=10)
		{
			if(i+10<diviEdx_x) Graph.DrawImagePart(imgNetOnly,i,y,(int)10,(int)dha,dwa,dhh,0,0,0,0,0,0,pixelop);
			else Graph.DrawImagePart(imgNetOnly,i,y,(int)(diviEdx_x-i),(int)(dha),dwa,dhh,0,0,0,0,0,0,pixelop);
		}
	}
	
	public static void DrawCompensationIcon(int x, int y, int type, int iaSub, long rewardValue)
	{
		int _offx=-2;
		int _offy=0;
		int _anchx=1;
		int _anchy=1;
		int _gap=-2;
		// Defaults are the item-pack digits, centered, drawn 2 pixels left with a -2 gap.
		myImage imgUse=imgNumber_itemPack;
		DrawCompensationIcon(x, y, type, iaSub, rewardValue, _offx, _offy, _anchx, _anchy, _gap, imgUse);		
	}
	
	public static void DrawCompensationIcon(int x, int y, int type, int iaSub, long rewardValue,int _offx,int _offy,int _anchx,int _anchy,int _gap,myImage imgNumberUse)
	{
		DrawCompensationIcon(x, y, type, iaSub, rewardValue, _offx, _offy, _anchx, _anchy, _gap, imgNumberUse,null);
	}
	
	public static void DrawCompensationIcon(int x, int y, int type, int iaSub, long rewardValue,int _offx,int _offy,int _anchx,int _anchy,int _gap,myImage imgNumberUse,PixelOp pixelop)
	{
		myImage  imgUse = null;
		 // y_offset starts at 18. Types 4 and 5 keep it and ignore _offy, while the other types
		 // use _offy plus their own offset.
		 int subParam=iaSub,_offytemp=0,y_offset=18;//<★ gift ,room 번호 Offset
		
		switch(type)
		{
			case 0	: 
				imgUse   =   imgIconPlusShop;		
				y_offset=24;_offytemp=_offy;
				subParam=1;
				break;													
			case 1		: 
				imgUse   =  imgItemSkill;		
				y_offset=0;_offytemp=_offy;
				break;												
			case 2		: 
				imgUse   =  imgItemStage;
				y_offset=0;_offytemp=_offy;
				break;													
			case 3		: 
				imgUse   =  imgItemResult;
				y_offset=0;_offytemp=_offy;
				subParam=0;
				break;
			case 4		: 
				imgUse   =  imgRewardItemPack;
				subParam=4;
				break;
			case 5		: 
				imgUse   =  imgRewardItemPack;
				subParam=5;
				break;
					
			case 6  :
			case 7  :
			case 8  :
			case 9  :
				imgUse = imgIconPlusShop;		
				y_offset=20;_offytemp=_offy;
				subParam=1;
				break;
		
			default: _offytemp=_offy;y_offset=0;subParam=0;break;
		}
		
		if(imgUse!=null) Graph.DrawImage(imgUse, x, y, 0,subParam, 0, 1, 1, 0,pixelop);
	
		// A negative rewardValue draws the icon only. An unknown type draws no icon, only the
		// number.
		if(rewardValue>=0) Graph.DrawNum_Ex(imgNumberUse, x+_offx, y+_offytemp+y_offset, 0, rewardValue, _anchx, _anchy, 100, 100,_gap, true, 0,pixelop);
	}

	public static void DrawCompensationIconScale(int x, int y, int type, int iaSub, long rewardValue,int _offx,int _offy,int _anchx,int _anchy,int _gap,int scale,myImage imgNumberUse,PixelOp pixelop)
	{
		myImage  imgUse = null;
		 int subParam=iaSub;
		 int y_offset=18;//<★ gift ,room 번호 Offset
		switch(type)
		{
			case 0	: 
				y_offset=25;
				imgUse   =   imgIconPlusShop;		
				subParam=1;
				break;													
			case 1		: 
				imgUse   =  imgItemSkill;		
				y_offset=0;
				break;												
			case 2		: 
				imgUse   =  imgItemStage;
				y_offset=0;
				break;													
			case 3		: 
				imgUse   =  imgItemResult;	y_offset=0;
				subParam=0;
				break;
			case 4		: 
				imgUse   =  imgRewardItemPack;
				// Types 4 and 5 drop _offy but still add y_offset 18.
				_offy=0;
				subParam=4;
				break;
			case 5		: 
				imgUse   =  imgRewardItemPack;
				_offy=0;
				subParam=5;
				break;
					
			case 6  :
			case 7  :
			case 8  :
			case 9  :
				imgUse = imgIconPlusShop;		
				y_offset=20;
				subParam=1;
				break;	
			default: y_offset=0;subParam=0;break;
		}
	
		if(imgUse!=null) Graph.DrawImageScale(imgUse, x, y, 0,subParam, 0, scale, scale, 1, 1, 0, 0, pixelop);
		
		// Offsets are scaled by the percent too. For example, at scale 50, y_offset 20 becomes 10
		// and _offx -2 becomes -1.
		if(rewardValue>=0) Graph.DrawNum_Ex(imgNumberUse, x+_offx*scale/100, y+_offy*scale/100+y_offset*scale/100, 0, rewardValue, _anchx, _anchy, scale, scale,_gap, true, 0,pixelop);
	}
  
	public static void DrawCompensationMiddleIcon(int x, int y,int type, int iaSub, long rewardValue)
	{
		int _offx=30;
		int _offy=25;
		int _anchx=2;
		int _anchy=1;
		int _gap=-1;
		myImage imgUse=imgNumber_chip_middle;
		DrawCompensationMiddleIcon(x, y, type, iaSub, rewardValue, _offx, _offy, _anchx, _anchy, _gap, imgUse);
	}
	
	public static void DrawCompensationMiddleIcon(int x, int y,int type, int iaSub, long rewardValue,int _offx,int _offy,int _anchx,int _anchy,int _gap,myImage imgNumberUse)
	{
		DrawCompensationMiddleIcon(x, y, type, iaSub, rewardValue, _offx, _offy, _anchx, _anchy, _gap, imgNumberUse,null);
	}
	
	public static void DrawCompensationMiddleIcon(int x, int y,int type, int iaSub, long rewardValue,int _offx,int _offy,int _anchx,int _anchy,int _gap,myImage imgNumberUse,PixelOp pixelop)
	{
		myImage  imgUse = null;
		 int subParam=0,__y=_offy,y_offset=0;
		switch(type)
		{
			case 0 		: 
				imgUse   =  imgIconShopMiddle;		
				// Only types 0 and 6-9 draw an icon, and type 0 also pushes the number 16 pixels
				// lower.
				y_offset=16;__y=_offy+y_offset;
				subParam=1;
				break;
			case 6 :
			case 7 :
			case 8 :
			case 9 :	subParam=1;	imgUse = imgIconShopMiddle;	
			break;		
			default: break;
		}
	
		if(imgUse!=null) Graph.DrawImage(imgUse, x, y, 0,subParam, 0, 1, 1, 0,pixelop);
	
		if(rewardValue>=0) Graph.DrawNum_Ex(imgNumberUse, x+_offx, y+__y, 0, rewardValue, _anchx, _anchy, 100, 100,_gap, true, 0,pixelop);
	}
  
  public static void DrawLargyListBar(int sx,int sy,int edx,int edy,int anchx,int anchy,int type,myImage imgNetOnly,PixelOp pixelop)
  {
	 int _x1,_y1;
	 	 
	 int Image_wid=myImage.getWidth_Image(imgNetOnly,0);
	 int Image_height=myImage.getHeight_Image(imgNetOnly,0);
	 
	 // A non-positive size means the image's own width or height.
	 if(edx<=0) edx=Image_wid;
	 if(edy<=0) edy=Image_height;
	 
	 // The scale is a percent using integer division. For example, an image 200 wide drawn at edx
	 // 300 gives 150.
	 int dww=edx*100/Image_wid;
	 int dhh=edy*100/Image_height;
	 
	 Graph.MoveAnchor(sx,sy,edx,edy,anchx,anchy); _x1=cons.wrapInt_x;_y1=cons.wrapInt_y;
	
	 
	 // Type 0 uses frame 0 and any other type uses frame 1.
	 Graph.DrawImageScale(imgNetOnly,_x1,_y1,0,(type==0)?0:1,0,dww,dhh,0,0,0,0,pixelop);
	 
  }
  
 
}
