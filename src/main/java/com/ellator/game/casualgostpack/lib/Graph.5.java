package com.ellator.game.casualgostpack.lib;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Draw helpers that share one canvas, one paint and the scratch fields below. Every call
 * overwrites that shared state, so calls must not overlap.
 */
public class Graph {

	public static Canvas				gg;
	public static Paint					paint;

	/**
	 * Source and destination rectangles, reused by every call so a draw makes no new Rect.
	 */
	static Rect                  staticDrawRect = new Rect();
	static Rect                  staticDrawRect_2 = new Rect();

	/**
	 * Four entries each, one per corner of the drawn quad.
	 */
	static stVector3[] screenVec3 = new stVector3[4];
	static stScreenVertex[] screenVert = new stScreenVertex[4];
	static stCoordinate[] coord4 = new stCoordinate[4];

	static ImgData             staticImgData;
	static ImgDataPack         staticImgPackData;
	static Bitmap staticBitmap;
	static boolean           bRowImage;
	static int               drawImageKind;
	static PaletteCvt        staticPalCvt;
	static RowData           staticRowData;

	static int[]           tmRowPalette;
	static short[]         tmRowPixels;
	static short[]         tmRowAlphaCh;

	static int               tmWidth;
	static int               tmHeight;

	// pixel op state
	static int               pixel_flag;
	static int               red;
	static int               green;
	static int               blue;
	static int               alpha;
	static int               newColor;
	static int               tm_r,tm_g,tm_b;



	/**
	 * Flip codes: 1 mirrors x, 2 mirrors y, 3 turns 90 degrees, 4 and 6 mirror both axes, 5 turns
	 * 270 degrees, and anything else draws as is. Zoom is in percent.
	 */
	static void DrawImage_Scale(Bitmap img,int x,int y,int width,int height,
		int src_x, int src_y, int zoom_x, int zoom_y, int anc_x, int anc_y,int flip)
	{
		int rotate_angle;
		float sx,sy;
		switch(flip)
		{
			case 1:
				sx=-1.0f;sy=1.0f;rotate_angle=0;break;
			case 2:
				sx=1.0f;sy=-1.0f;rotate_angle=0;break;
			case 3:
				sx=1.0f;sy=1.0f;rotate_angle=90;break;
			case 4:
			case 6:
				sx=-1.0f;sy=-1.0f;rotate_angle=0;break;
			case 5:
				sx=1.0f;sy=1.0f;rotate_angle=270;break;
			default:
				sx=1.0f;sy=1.0f;rotate_angle=0;break;
		}
		// Zoom folds into the flip sign. For example, flip 1 with zoom_x 150 gives sx = -1.5.
		sx=sx*zoom_x/100.0f;sy=sy*zoom_y/100.0f;
		// The transforms pivot on the unadjusted (x,y), so the image turns about its anchor point.
		// The restore below undoes them on every path.
		gg.save();
		gg.scale(sx,sy,x,y);
		if(rotate_angle!=0)
			gg.rotate(rotate_angle,x,y);
		// Anchor 0 keeps the left edge, 1 centres and 2 right-aligns. Any other value is a pixel
		// offset, so 1 and 2 cannot be used as offsets. For example, width 50 with anchor 1 gives
		// x - 25.
		if(anc_x != 0)
			if(anc_x == 1)		//aANC_HCENTER
				x-= width>>1;
			else if(anc_x == 2)	//aANC_RIGHT
				x-= width;
			else
				x-=anc_x;
		if(anc_y != 0)
			if(anc_y == 1)		//aANC_VCENTER
				y-= height>>1;
			else if(anc_y == 2) //aANC_BOTTOM
				y-=height;
			else
				y-=anc_y;
		staticDrawRect.left = src_x;
		staticDrawRect.top = src_y;
		staticDrawRect.right = src_x + width;
		staticDrawRect.bottom = src_y + height;
		staticDrawRect_2.left = x;
		staticDrawRect_2.top = y;
		staticDrawRect_2.right = x+width;
		staticDrawRect_2.bottom = y+height;
		gg.drawBitmap(img, staticDrawRect, staticDrawRect_2, paint);
		gg.restore();

	}

	/**
	 * Same flip codes as DrawImage_Scale. rotate is in degrees, as Canvas.rotate takes it.
	 */
	static void DrawImagePart_Rotate(Bitmap img,int x,int y,int width,int height,
		int src_x, int src_y, int anc_x, int anc_y, int rotate, int flip)
	{
		gg.save();
		int rotate_angle = 0;
		switch(flip)
		{
			case 1:
				gg.scale(-1.0f,1.0f,x,y);break;
			case 2:
				gg.scale(1.0f,-1.0f,x,y);break;
			case 3:
				gg.rotate(90,x,y);rotate_angle=90;break;
			case 4:
			case 6:		
				gg.scale(-1.0f,-1.0f,x,y);break;
			case 5:
				gg.rotate(270,x,y);rotate_angle=270;break;
			default:
				break;
		}
		gg.rotate(rotate_angle+rotate,x,y);
		if(anc_x != 0)
			if(anc_x == 1)
				x-= width>>1;
			else if(anc_x == 2)
				x-= width;
			else
				x-=anc_x;
		if(anc_y != 0)
			if(anc_y == 1)
				y-= height>>1;
			else if(anc_y == 2)
				y-=height;
			else
				y-=anc_y;

		staticDrawRect.left = src_x;
		staticDrawRect.top = src_y;
		staticDrawRect.right = src_x + width;
		staticDrawRect.bottom = src_y + height;
		staticDrawRect_2.left = x;
		staticDrawRect_2.top = y;
		staticDrawRect_2.right = x+width;
		staticDrawRect_2.bottom = y+height;
		gg.drawBitmap(img, staticDrawRect, staticDrawRect_2, paint);
		gg.restore();	
	}

	/**
	 * Draws the whole bitmap. width and height only feed the anchor offset.
	 */
	static void DrawImage_Rotate(Bitmap img, int x, int y, int width, int height,
								 int anc_x, int anc_y, int rotate, int flip)
	{
		int rotate_angle=0;
		
	
		gg.save();
		switch(flip)
		{
			case 1:	gg.scale(-1.0f,1.0f,x,y);break;		// For BMB_FLIP_X			
			case 2:	gg.scale(1.0f,-1.0f,x,y);break;		// For BMB_FLIP_Y			
			case 3:	gg.rotate(90,x,y);rotate_angle=90;break;
			case 4: 
			case 6:
				gg.scale(-1.0f,-1.0f,x,y);
				break;
				
			case 5:	gg.rotate(270,x,y);rotate_angle=270;break;
			default:
				break;
		}							
		// flip rotation plus the caller's rotation
		gg.rotate(rotate_angle+rotate, x, y);

		if(anc_x != 0)
			if(anc_x == 1)		// For aANC_HCENTER
				x -= (width >> 1);
			else if(anc_x == 2)	// For aANC_RIGHT
				x -= width;
			else
				x -= anc_x;
		if(anc_y != 0)
			if(anc_y == 1)		// For aANC_VCENTER
				y -= (height >> 1);
			else if(anc_y == 2)	// For aANC_BOTTOM
				y-=height;
			else
				y -= anc_y;

		gg.drawBitmap(img, x, y, paint);
		gg.restore();
	}

	/**
	 * Flip 3 and 5 only turn the canvas here. No extra caller rotation is applied.
	 */
	static void DrawImage_nonScale(Bitmap img, int x, int y, int width, int height,
								   int src_x, int src_y, int anc_x, int anc_y, int flip)
	{
		gg.save();
		switch(flip)
		{
			case 1:	gg.scale(-1.0f, 1.0f, x, y); break;
			case 2:	gg.scale(1.0f, -1.0f, x, y); break;
			case 3:	gg.rotate(90, x, y); break;
			case 4:
			case 6:		
				gg.scale(-1.0f, -1.0f, x, y); break;
			case 5:	gg.rotate(270, x, y); break;
			default: break;
		}

		if(anc_x != 0)
			if(anc_x == 1)		// For aANC_HCENTER
				x -= (width >> 1);
			else if(anc_x == 2)	// For aANC_RIGHT
				x -= width;
			else
				x -= anc_x;
		if(anc_y != 0)
			if(anc_y == 1)		// For aANC_VCENTER
				y-= (height >> 1);
			else if(anc_y == 2)
				y -= height;
			else
				y -= anc_y;

		staticDrawRect.left = src_x;
		staticDrawRect.top = src_y;
		staticDrawRect.right = src_x + width;
		staticDrawRect.bottom = src_y + height;
		staticDrawRect_2.left = x;
		staticDrawRect_2.top = y;
		staticDrawRect_2.right = x + width;
		staticDrawRect_2.bottom = y + height;
		gg.drawBitmap(img, staticDrawRect, staticDrawRect_2, paint);
		gg.restore();
	}


	/**
	 * img_kind 0 is ImgData and 1 is RowData. 3 is RowDataPack, and every other value is taken as
	 * ImgDataPack.
	 */
	public static void DrawImageRotatePart(myImage img, int x, int y, int width, int height,
                                           int src_x, int src_y, int img_idx, int pal_idx, int alpha_idx, int anc_x, int anc_y, int rad, int flip,
                                           int quality, PixelOp pPixelOp)
	{
		if(img == null) return ;

		// With no rotation this is a plain part draw.
		if(rad == 0){
			DrawImagePart(img, x, y, width, height, src_x, src_y, img_idx, pal_idx,
				alpha_idx, anc_x, anc_y, flip, pPixelOp);
			return;
		}
		if(img.img_kind == 1 || img.img_kind == 3){	// For RowImage (1:RowData 3:RowDataPack)
			// When SetPixelFlg returns false nothing is drawn.
			if(!SetPixelFlg(pPixelOp))			// For aPixel
				return ;
			// For row images 255 selects palette 0.
			if(pal_idx == 255) pal_idx = 0;	// For Palette-Data

			if(img.img_kind == 1)	{	// For RowData
				staticRowData = (RowData) img;
				staticPalCvt = staticRowData.palCvt_mid2[pal_idx];
			}else{							// For RowDataPack
				staticRowData = ((RowDataPack) img).rowData_array_mid2[img_idx];
				staticPalCvt = ((RowDataPack) img).palCvt_mid2[pal_idx];
			}
			DrawRotateImage( staticRowData, x, y, width, height, src_x, src_y,
				img_idx, pal_idx, alpha_idx, anc_x, anc_y, rad, flip, quality );
		}else{
			int ridx=0;
			SetImagePixel(pPixelOp);
			// For bitmap images pal_idx picks which bitmap to draw, and 255 or a negative value
			// picks bitmap 0.
			if(pal_idx!= 255 && pal_idx >= 0)			// For Palette-Select
				ridx = pal_idx;

			if(img.img_kind == 0){							// For ImgData
				staticImgData = (ImgData)img;
				if(staticImgData.imgs == null || staticImgData.imgs.length <= ridx)
					return ;
				if(staticImgData.imgs[ridx] == null)
					return ;
				DrawImagePart_Rotate(staticImgData.imgs[ridx],x,y,width,height,src_x,src_y,anc_x,anc_y,rad,flip);
			}else{											// For ImgDataPack
				staticImgPackData = (ImgDataPack)img;
				if(staticImgPackData.imgs == null || staticImgPackData.imgs.length <= ridx)
					return ;
				if(staticImgPackData.imgs[ridx] == null)
					return ;
				if(staticImgPackData.partData == null)
					return ;
				// partData holds four ints per image, starting at img_idx*4, and the offsets are
				// added to src_x and src_y. For example, img_idx 3 reads entries 12 and 13.
				if(staticImgPackData.partData.length <= (img_idx<<2))
					return ;
				DrawImagePart_Rotate(staticImgPackData.imgs[ridx],x,y,width,height,(src_x + staticImgPackData.partData[(img_idx<<2)])
					,src_y+staticImgPackData.partData[(img_idx<<2)+1],anc_x,anc_y, rad, flip);
			}
			UnsetImagePixel();
		}
	}

	/**
	 * Draws the whole image. With both zooms at 100 it falls through to DrawImageRotate.
	 */
	public static void DrawImageRotateZoom(myImage img, int x, int y, int img_idx, int pal_idx, int alpha_idx, int zoom_x, int zoom_y, int anc_x, int anc_y, int rad, int flip, int quality,PixelOp pPixelOp)
	{
		if(zoom_x !=100 || zoom_y !=100)
		{
			if(img == null) return ;
			if(img.img_kind == 1 || img.img_kind == 3){	// For RowImage (1:RowData 3:RowDataPack)
				if(!SetPixelFlg(pPixelOp))			// For aPixel
					return ;
				if(pal_idx == 255) pal_idx = 0;	// For Palette-Data
	
				if(img.img_kind == 1)	{	// For RowData
					staticRowData = (RowData) img;
					staticPalCvt = staticRowData.palCvt_mid2[pal_idx];
				}else{							// For RowDataPack
					staticRowData = ((RowDataPack) img).rowData_array_mid2[img_idx];
					staticPalCvt = ((RowDataPack) img).palCvt_mid2[pal_idx];
				}
				// The row path always takes the full row image from (0,0).
				DrawRotateZoomImage( staticRowData, x, y, staticRowData.width, staticRowData.height, 0, 0, 0, pal_idx, alpha_idx, zoom_x, zoom_y, anc_x, anc_y, rad, flip, quality );
			}else{
				int ridx=0;
				SetImagePixel(pPixelOp);
				if(pal_idx!= 255 && pal_idx >= 0)			// For Palette-Select
					ridx = pal_idx;
				if(img.img_kind == 0){							// For ImgData
					staticImgData = (ImgData)img;
					if(staticImgData.imgs == null || staticImgData.imgs.length <= ridx)
						return ;
					if(staticImgData.imgs[ridx] == null)
						return ;
					DrawImagePart_RotateZoom(staticImgData.imgs[ridx],x,y,staticImgData.imgs[ridx].getWidth(),staticImgData.imgs[ridx].getHeight(), 0, 0, zoom_x, zoom_y,anc_x,anc_y,rad,flip);
				}else{											// For ImgDataPack
					staticImgPackData = (ImgDataPack)img;
					if(staticImgPackData.imgs == null || staticImgPackData.imgs.length <= ridx)
						return ;
					if(staticImgPackData.imgs[ridx] == null)
						return ;
					if(staticImgPackData.partData == null)
						return ;
					if(staticImgPackData.partData.length <= (img_idx<<2))
						return ;
					// Entries +2 and +3 of the part record are taken as its width and height.
					DrawImagePart_RotateZoom(staticImgPackData.imgs[ridx],x,y,staticImgPackData.partData[(img_idx<<2)+2],staticImgPackData.partData [(img_idx<<2)+3], staticImgPackData.partData[(img_idx<<2)],staticImgPackData.partData[(img_idx<<2)+1], zoom_x, zoom_y,anc_x,anc_y,rad, flip);
				}
				UnsetImagePixel();
			}
			return ;
		}
		DrawImageRotate( img, x, y,  img_idx,  pal_idx,  alpha_idx,  anc_x,  anc_y,  rad,  flip,  quality, pPixelOp);
		return ;
	}

	/**
	 * Like DrawImageRotatePart, with the zoom added. With both zooms at 100 it falls through to
	 * the unzoomed part draw.
	 */
	public static void DrawImageRotateZoomPart(myImage img, int x, int y, int width, int height,
                                               int src_x, int src_y, int img_idx, int pal_idx, int alpha_idx, int zoom_x, int zoom_y, int anc_x, int anc_y, int rad, int flip,
                                               int quality, PixelOp pPixelOp)
	{
		if(zoom_x !=100 || zoom_y !=100)
		{
			if(img == null) return ;
			if(img.img_kind == 1 || img.img_kind == 3){	// For RowImage (1:RowData 3:RowDataPack)
				if(!SetPixelFlg(pPixelOp))			// For aPixel
					return ;
				if(pal_idx == 255) pal_idx = 0;	// For Palette-Data
	
				if(img.img_kind == 1)	{	// For RowData
					staticRowData = (RowData) img;
					staticPalCvt = staticRowData.palCvt_mid2[pal_idx];
				}else{							// For RowDataPack
					staticRowData = ((RowDataPack) img).rowData_array_mid2[img_idx];
					staticPalCvt = ((RowDataPack) img).palCvt_mid2[pal_idx];
				}
				DrawRotateZoomImage( staticRowData, x, y, width, height, src_x, src_y, img_idx, pal_idx, alpha_idx,  zoom_x,  zoom_y, anc_x, anc_y,  rad,  flip,  quality);
			}else{
				int ridx=0;
				SetImagePixel(pPixelOp);
				if(pal_idx!= 255 && pal_idx >= 0)			// For Palette-Select
					ridx = pal_idx;
				if(img.img_kind == 0){							// For ImgData
					staticImgData = (ImgData)img;
					if(staticImgData.imgs == null || staticImgData.imgs.length <= ridx)
						return ;
					if(staticImgData.imgs[ridx] == null)
						return ;
					DrawImagePart_RotateZoom(staticImgData.imgs[ridx],x,y,width,height, src_x, src_y, zoom_x, zoom_y,anc_x,anc_y,rad,flip);
				}else{											// For ImgDataPack
					staticImgPackData = (ImgDataPack)img;
					if(staticImgPackData.imgs == null || staticImgPackData.imgs.length <= ridx)
						return ;
					if(staticImgPackData.imgs[ridx] == null)
						return ;
					if(staticImgPackData.partData == null)
						return ;
					if(staticImgPackData.partData.length <= (img_idx<<2))
						return ;
					DrawImagePart_RotateZoom(staticImgPackData.imgs[ridx],x,y,width,height,(src_x + staticImgPackData.partData[(img_idx<<2)]),src_y+staticImgPackData.partData[(img_idx<<2)+1],zoom_x,zoom_y,anc_x,anc_y,rad,flip);
				}
				UnsetImagePixel();
			}
			return ;
		}
		DrawImageRotatePart(img, x, y, width, height, src_x, src_y, img_idx, pal_idx, alpha_idx, anc_x, anc_y, rad, flip, quality, pPixelOp);
		return ;
	}

	/**
	 * Maps the image onto the quad pDeformVec, placed at (x,y), with texture corners from pCoord.
	 * bRowImage records the path taken, so that UnsetImagePixel runs only for bitmap images.
	 */
	public static void DrawImage_Deform(myImage img, int x, int y, int img_idx, int pal_idx, int alpha_idx, stVector3[]	pDeformVec, stCoordinate[]	pCoord, PixelOp	pPixelOp)
	{
		if((img.img_kind == 1) || (img.img_kind == 3)) 	// For RowImage (1:RowData 3:RowDataPack)
		{
			bRowImage = true;

			if(!SetPixelFlg(pPixelOp))			// For aPixel
				return;

			// The corners are set up only after SetPixelFlg allows the draw.
			ToScreenVertex(pDeformVec, screenVert, 4, x, y);

			drawImageKind = img.img_kind;				// For RowData or RowDataPack

			if(pal_idx == 255) pal_idx = 0;	// For Palette-Data

			if(img.img_kind == 1)		// For RowData
			{
				staticRowData = (RowData) img;
				staticPalCvt = staticRowData.palCvt_mid2[pal_idx];
			} else {					// For RowDataPack
				staticRowData = ((RowDataPack) img).rowData_array_mid2[img_idx];
				staticPalCvt = ((RowDataPack) img).palCvt_mid2[pal_idx];
			}

			tmWidth = staticRowData.width;
			tmHeight = staticRowData.height;
			tmRowPalette = staticPalCvt.data_memid;
			tmRowPixels = staticRowData.data_mid;
			tmRowAlphaCh = null;
			// An alpha channel is used only when alpha_idx is below alphaCount. Otherwise the
			// pixels draw without one.
			if(0 < staticRowData.alphaCount){
				if(alpha_idx < staticRowData.alphaCount){
					tmRowAlphaCh = staticRowData.alphaCh_mid2[alpha_idx];
				}
			}

			// Modes 4 and 3 build the same tint. With newColor 0 each channel equals alpha;
			// otherwise each colour is scaled by alpha/256. For example, red 200 at alpha 128
			// gives 100.
			if( 4 == pixel_flag )
			{
				if( 0 == newColor )
				{
					tm_r = tm_g = tm_b = alpha;
				} else {
					tm_r = (red * alpha) >> 8;
					tm_g = (green * alpha) >> 8;
					tm_b = (blue * alpha) >> 8;
				}
			} else if( 3 == pixel_flag )
			{
				if( 0 == newColor )
				{
					tm_r = tm_g = tm_b = alpha;
				} else {
					tm_r = (red * alpha) >> 8;
					tm_g = (green * alpha) >> 8;
					tm_b = (blue * alpha) >> 8;
				}
			}

		} else {					// Other [No RowImage]
			bRowImage = false;

			SetImagePixel(pPixelOp);

			ToScreenVertex(pDeformVec, screenVert, 4, x, y);

			if(img.img_kind == 0)		// For ImgData
			{
				// In this path img_idx picks the bitmap directly, not pal_idx.
				staticBitmap = ((ImgData) img).imgs[img_idx];
			} else {					// For ImgDataPack
				staticBitmap = ((ImgDataPack) img).imgs[img_idx];
			}
		}

		// the quad is drawn as two triangles: 0-3-2 and 0-2-1
		CalcTriangleTexture(screenVert[0],screenVert[3],screenVert[2],pCoord[0],pCoord[3],pCoord[2]);
		CalcTriangleTexture(screenVert[0],screenVert[2],screenVert[1],pCoord[0],pCoord[2],pCoord[1]);

		if( bRowImage == false ) UnsetImagePixel();
		
		return;

	}

	/**
	 * Draws a t_w by t_h texture rectangle at (sx,sy), with scaling, anchor and flip applied by
	 * VertexFlip. The colour state must already be set by the caller.
	 */
	public static void DrawRectTexture(int sx, int sy, int t_w, int t_h, int t_x, int t_y, int scale_x, int scale_y, int anc_x, int anc_y, int flip)
	{

		ClbMath.VertexFlip( screenVec3, t_w, t_h, scale_x, scale_y, anc_x, anc_y, flip );

		// 元座標のコピー
		for( int i = 0; i < 4; i++ )
		{
			// VertexFlip fills fixed-point corners, which UNFIX turns into screen units before the
			// offset is added.
			screenVert[i].x = UNFIX(screenVec3[i].x);
			screenVert[i].y = UNFIX(screenVec3[i].y);
			screenVert[i].x += sx;
			screenVert[i].y += sy;
		}

		// ポリゴン座標の設定
		ClbMath.set_DefaultCoordinate(coord4);

		// Same tint rule as in DrawImage_Deform, taken from the current pixel state.
		if( 4 == pixel_flag )
		{
			if( 0 == newColor )
			{
				tm_r = tm_g = tm_b = alpha;
			} else {
				tm_r = (red * alpha) >> 8;
				tm_g = (green * alpha) >> 8;
				tm_b = (blue * alpha) >> 8;
			}
		} else if( 3 == pixel_flag )
		{
			if( 0 == newColor )
			{
				tm_r = tm_g = tm_b = alpha;
			} else {
				tm_r = (red * alpha) >> 8;
				tm_g = (green * alpha) >> 8;
				tm_b = (blue * alpha) >> 8;
			}
		}

		// the quad is drawn as two triangles: 0-3-2 and 0-2-1
		CalcTriangleTexture(screenVert[0],screenVert[3],screenVert[2],coord4[0],coord4[3],coord4[2]);
		CalcTriangleTexture(screenVert[0],screenVert[2],screenVert[1],coord4[0],coord4[2],coord4[1]);

	}

}
