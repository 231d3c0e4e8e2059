package com.ellator.game.casualgostpack.lib;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.ResourceManager;
import com.ellator.game.casualgostpack.cons;

/**
 * Static scratch state shared by every call: the pixel op, deform and vector buffers are
 * overwritten on each draw. The link lists hold only what the latest AniLinkApply left in them,
 * and only the first link_data_count entries are read.
 */
public class KeyAniManager {

	    static int b = 0;
	    static byte [] link_data_attr_list = new byte[30];
	    static int [] link_data_value_list = new int[30];
	    static int link_data_count=0;
	    static PixelOp staticPixelOp= new PixelOp(); 
	    static Deform_RSP staticDeform= new Deform_RSP(); 
	    static stVector3 []  screenVec3 = new stVector3[4];
	    static stVector3 []  calcVec3=new stVector3[4];
	    static stCoordinate []coord4 = new stCoordinate[4];
	    /**
	     * Draws one view-resource key object at keyFrame. Returns 1 only once keyFrame has reached
	     * a positive key_end. Every other path returns 0, including before key_start, when
	     * attribute 7 is 0, and when the resource cannot be created.
	     */
	    public static int Paint_OP_ViewRes(AniKeyObj opBase,myViewRes [] resList, short res_id_list[],short res_use_list []  ,int keyFrame,int x , int y, int z, int scale_x , int scale_y, int rotate ,int flip, int pixel_kind, int pixel_val,long pixel_color)
	    {
	    	if(keyFrame<opBase.key_start)return  0;
	    	// A key_end of 0 or less means the object never ends.
	    	if ( keyFrame>= opBase.key_end && opBase.key_end>0)return 1;
	    	// Attribute 7 of 0 hides the object for this frame without ending it.
	    	if(getValue_KeyValueAttr(opBase, keyFrame, 7)==0)return 0;
	    	
	    	int image_index_attr=18;
	    	int pal_attr=19;
	    	int alpha_attr=20;
	    	
	    	int res_id=0 ;
	    	
			int paint_x =0;
			int paint_y =0; 
			int paint_scale_x=100;
			int paint_scale_y=100;
			int paint_rotate=0;
			int paint_flip=0;
			
			int clip_x=0,clip_y=0,clip_width=0,clip_height=0;
			int image_index,pal_index,alpha_index;
			
			int anchor_x =0,anchor_y=0;
			int shear_x=0,shear_y=0;
			int perspect_h=0,perspect_v=0;
	    	
			// Each aniCalcBit flag chooses keyed values over the object's fixed fields: 1
			// position, 2 rotation, 4 scale, 0x20 pixel op, 0x40 anchor, 0x100 shear, 0x200
			// perspective, 0x8000 clip.
			if( (opBase.aniCalcBit &1) ==0)paint_x=opBase.pos_x;
			else paint_x=getValue_KeyValueAttr( opBase,keyFrame,0);
			if( (opBase.aniCalcBit &1) ==0)paint_y=opBase.pos_y;
			else paint_y=getValue_KeyValueAttr( opBase,keyFrame,1);
			// Scales are percentages multiplied with the caller's, truncating: an object scale of
			// 150 and a caller scale of 50 give 150*50/100 = 75.
			if( (opBase.aniCalcBit &4) ==0)paint_scale_x=opBase.scale_x*scale_x/100;
			else paint_scale_x=getValue_KeyValueAttr( opBase,keyFrame,3) * scale_x /100;
			if( (opBase.aniCalcBit &4) ==0)paint_scale_y=opBase.scale_y*scale_y/100;
			else paint_scale_y=getValue_KeyValueAttr( opBase,keyFrame,4) * scale_y /100;
			if( (opBase.aniCalcBit &2) ==0)paint_rotate=opBase.rotate+rotate;
			else paint_rotate=getValue_KeyValueAttr( opBase,keyFrame,6)+rotate;
			if( (opBase.aniCalcBit &0x20) ==0)
			{
				// A non-zero caller pixel_kind replaces the object's kind and value, but the
				// colour still comes from the object.
				if(pixel_kind==0)
				{
					staticPixelOp.kind = opBase.pixelop_kind;
					staticPixelOp.value = opBase.pixelop_value;
				}else
				{
					staticPixelOp.kind = pixel_kind;
					staticPixelOp.value = pixel_val;	
				}
				staticPixelOp.color = opBase.pixelop_color;
			}else
			{	
				if(pixel_kind==0)
				{
					staticPixelOp.kind = getValue_KeyValueAttr( opBase,keyFrame,8);
					staticPixelOp.value= getValue_KeyValueAttr( opBase,keyFrame,9);
				}else
				{
					staticPixelOp.kind = pixel_kind;
					staticPixelOp.value = pixel_val;
				}
				staticPixelOp.color = getValue_KeyValueAttr( opBase,keyFrame,10);	
			}
			// res_id indexes both resList and res_id_list, so it must be below both lengths.
			res_id=getValue_KeyValueAttr(opBase,keyFrame,17);
			
			// resources are created on first use
			if(resList[res_id]==null)
			{	
				// If creation fails the slot stays null, so creation is tried again on the next
				// call.
				resList[res_id] = ClbLoader.CreateMyViewResource(res_id_list[res_id] ,  ResourceManager.imgResHashTable,-1,0);
				if(resList[res_id] ==null)return 0 ;
			}
			// res_kind selects the cast: 0 draws resList[res_id] as myImage, 1 as AniContainer, 2
			// as StandingChara. Any other kind draws nothing.
			if(resList[res_id].res_kind==0)
			{
				if(opBase.obj_kind==24)
				{
					image_index = ((AniKeyObj_ViewRes)opBase).partImg_index;
					pal_index = ((AniKeyObj_ViewRes)opBase).pal_index;
					alpha_index = ((AniKeyObj_ViewRes)opBase).alpha_index;
					paint_flip = FlipToFlipChange( flip ,((AniKeyObj_ViewRes)opBase).flip);
				}else if(opBase.obj_kind==25)
				{
					image_index = ((AniKeyObj_ViewRes_Clip)opBase).partImg_index;
					pal_index = ((AniKeyObj_ViewRes_Clip)opBase).pal_index;
					alpha_index = ((AniKeyObj_ViewRes_Clip)opBase).alpha_index;
					paint_flip = FlipToFlipChange( flip ,((AniKeyObj_ViewRes_Clip)opBase).flip);
					clip_x = ((AniKeyObj_ViewRes_Clip)opBase).clip_x;
					clip_y = ((AniKeyObj_ViewRes_Clip)opBase).clip_y;
					clip_width = ((AniKeyObj_ViewRes_Clip)opBase).clip_height;
				}else
				{
					// Kinds other than 24 and 25 take image, palette and alpha indexes from keys,
					// and their flip from attribute 5.
					image_index = getValue_KeyValueAttr(opBase, keyFrame, image_index_attr );
					pal_index = getValue_KeyValueAttr(opBase, keyFrame, pal_attr);
					alpha_index =getValue_KeyValueAttr(opBase, keyFrame, alpha_attr);
					
					paint_flip =getValue_KeyValueAttr(opBase, keyFrame, 5);
					// The caller's flip is merged with the object's own flip.
					paint_flip = FlipToFlipChange( flip ,paint_flip);
					
					if(opBase.obj_kind==26)
					{
						if((opBase.aniCalcBit & 0x100)==0)
						{
							shear_x = ((AniKeyObj_ViewRes_Ex)opBase).shear_x;
							shear_y = ((AniKeyObj_ViewRes_Ex)opBase).shear_y;
						}else
						{
							shear_x = getValue_KeyValueAttr(opBase, keyFrame, 13);
							shear_y = getValue_KeyValueAttr(opBase, keyFrame, 14);
						}
						if((opBase.aniCalcBit & 0x200)==0)
						{
							perspect_h = ((AniKeyObj_ViewRes_Ex)opBase).perspect_h;
							perspect_v = ((AniKeyObj_ViewRes_Ex)opBase).perspect_v;
						}else
						{
							perspect_h = getValue_KeyValueAttr(opBase, keyFrame, 15);
							perspect_v = getValue_KeyValueAttr(opBase, keyFrame, 16);
						}
					}else
					{	
						// Every kind reaching here other than 26 is cast to
						// AniKeyObj_ViewRes_Ex_Clip.
						if((opBase.aniCalcBit & 0x100)==0)
						{
							shear_x = ((AniKeyObj_ViewRes_Ex_Clip)opBase).shear_x;
							shear_y = ((AniKeyObj_ViewRes_Ex_Clip)opBase).shear_y;
						}else
						{
							shear_x = getValue_KeyValueAttr(opBase, keyFrame, 13);
							shear_y = getValue_KeyValueAttr(opBase, keyFrame, 14);
						}
						if((opBase.aniCalcBit & 0x200)==0)
						{
							perspect_h = ((AniKeyObj_ViewRes_Ex_Clip)opBase).perspect_h;
							perspect_v = ((AniKeyObj_ViewRes_Ex_Clip)opBase).perspect_v;
						}else
						{
							perspect_h = getValue_KeyValueAttr(opBase, keyFrame, 15);
							perspect_v = getValue_KeyValueAttr(opBase, keyFrame, 16);
						}
						if((opBase.aniCalcBit & 0x8000)==0)
						{
							clip_x = ((AniKeyObj_ViewRes_Ex_Clip)opBase).clip_height;
						}else
						{
							clip_x = getValue_KeyValueAttr(opBase, keyFrame, 21);
							clip_y = getValue_KeyValueAttr(opBase, keyFrame, 22);
							clip_width = getValue_KeyValueAttr(opBase, keyFrame, 23);
							clip_height = getValue_KeyValueAttr(opBase, keyFrame, 24);
						}	
					}
				}
						
				// Anchors are set before links are applied, so link attributes 7 and 8 replace
				// them outright.
				if((opBase.aniCalcBit & 0x40)==0)
				{
					anchor_x = opBase.anchor_x;
					anchor_y = opBase.anchor_y;
				}else
				{
					anchor_x = getValue_KeyValueAttr(opBase, keyFrame, 11);
					anchor_y = getValue_KeyValueAttr(opBase, keyFrame, 12);
				}
						
				if(opBase.aniLinkCount>0)
				{
					// Link values are used only when AniLinkApply returns 1, and they adjust the
					// values already taken from keys or fields.
					if(AniLinkApply(opBase,keyFrame)==1)
					{
						// paired link values keep x in the low byte and y in bits 16-23
						for(int j =0 ; j  <link_data_count ; j++)
						{
							switch(link_data_attr_list[j])
							{
							case 0:
								paint_x+= link_data_value_list[j]&0xff;
								paint_y+=(link_data_value_list[j]>>16)&0xff;
								break;
							case 1:
								// Each axis keeps only its low 8 bits, so scale links range over
								// 0-255 percent. For example, 0x00640032 applies 50% to x and 100%
								// to y.
								paint_scale_x=paint_scale_x*(link_data_value_list[j]&0xff) /100;
								paint_scale_y=paint_scale_y*((link_data_value_list[j]>>16)&0xff)/100;
								break;
							case 2:
								paint_rotate+=link_data_value_list[j];
								break;
							case 4:
								break;
							case 5:
								break;
							case 6:
								break;
							case 7:
								anchor_x=link_data_value_list[j];
								break;
							case 8:
								anchor_y=link_data_value_list[j];
								break;
							case 9:
								paint_flip=FlipToFlipChange( paint_flip , link_data_value_list[j]);
								break;
							case 10:
								z+=link_data_value_list[j];
								break;
							case 11:
								shear_x+=link_data_value_list[j];
								break; 
							case 12:
								shear_y+=link_data_value_list[j];
								break;
							case 13:
								perspect_h+=link_data_value_list[j];
								break; 
							case 14:
								perspect_v+=link_data_value_list[j];
								break;
							case 16:
								image_index=link_data_value_list[j];
								break;
							case 17:
								pal_index=link_data_value_list[j];
								break;
							case 18:
								alpha_index=link_data_value_list[j];
								break;
							case 19:
								clip_x+=link_data_value_list[j]&0xff;
								clip_y+=(link_data_value_list[j]>>16)&0xff;
								break;
							case 20:
								clip_width+=link_data_value_list[j]&0xff;
								clip_height+=(link_data_value_list[j]>>16)&0xff;
								break;
							default:
								break;
							}	
						}
					}
				}

				// In this branch the position offset follows the scale only when the anchor lies
				// outside 0-2. For example, paint_x 40 at scale 50 becomes 20.
				if(paint_x!=0 && (anchor_x<0 || anchor_x>2 ))paint_x=paint_x*paint_scale_x /100;
				if(paint_y!=0 && (anchor_y<0 || anchor_y>2 ))paint_y=paint_y*paint_scale_y /100;
				
				int r_x=0,r_y=0;
				if(paint_flip==0){
					r_x = x+paint_x;
					r_y = y+paint_y;
				}else
				{
					// FlipMoveApply leaves its result in cons.wrapInt_x and cons.wrapInt_y, which
					// must be read right after the call.
					FlipMoveApply(x,y,paint_x,paint_y,paint_flip);
					r_x = cons.wrapInt_x;
					r_y = cons.wrapInt_y;
				}

				// Depth from attribute 2 is added only when the camera is visible. The frustum
				// projection then replaces the screen position.
				if(Applet.curCameraView.visible>0)
				{
					z += getValue_KeyValueAttr(opBase,keyFrame,2);
					Applet.curCameraView.CameraFrustum( r_x,  r_y,  paint_scale_x,  paint_scale_y, z);
					r_x = Applet.curCameraView.last_frustum_x;
					r_y = Applet.curCameraView.last_frustum_y;
				}

				// Forces the alpha byte to fully opaque before drawing.
				staticPixelOp.color = staticPixelOp.color|0xff000000;
				
				// Kinds 24 and 26 draw the whole image. Every other kind draws the clip rectangle.
				if(opBase.obj_kind!=24 && opBase.obj_kind!=26 ){
					// Rotation is taken modulo 360, so 360 or -720 draws unrotated.
					if(paint_rotate%360 !=0)
					{
						if(paint_scale_x!=100 && paint_scale_y!=100)
							Graph.DrawImageRotateZoomPart( (myImage) resList[res_id],r_x,r_y,clip_width,clip_height,clip_x,clip_y,image_index,pal_index,alpha_index,paint_scale_x,paint_scale_y,anchor_x,anchor_y,paint_rotate,paint_flip,0,staticPixelOp);
						else
							Graph.DrawImageRotatePart( (myImage) resList[res_id],r_x,r_y,clip_width,clip_height,clip_x,clip_y,image_index,pal_index,alpha_index,anchor_x,anchor_y,paint_rotate,paint_flip,0,staticPixelOp);
					}else
					{
						if(paint_scale_x!=100 && paint_scale_y!=100)
							Graph.DrawImageScalePart( (myImage) resList[res_id],r_x,r_y,clip_width,clip_height,clip_x,clip_y,image_index,pal_index,alpha_index,paint_scale_x,paint_scale_y,anchor_x,anchor_y,paint_flip,0,staticPixelOp);
						else
							Graph.DrawImagePart( (myImage) resList[res_id],r_x,r_y,clip_width,clip_height,clip_x,clip_y,image_index,pal_index,alpha_index,anchor_x,anchor_y,paint_flip,staticPixelOp);	
					}
				}else
				{	
					// The deform path is taken only when some shear or perspective value is
					// non-zero.
					if( shear_x==0 && shear_y==0 && perspect_h==0 && perspect_v==0 )
					{
						if(paint_rotate%360 !=0)
						{
							if(paint_scale_x!=100 && paint_scale_y!=100)
								Graph.DrawImageRotateZoom( (myImage) resList[res_id],r_x,r_y,image_index,pal_index,alpha_index,paint_scale_x,paint_scale_y,anchor_x,anchor_y,paint_rotate,paint_flip,0,staticPixelOp);
							else
								Graph.DrawImageRotate( (myImage) resList[res_id],r_x,r_y,image_index,pal_index,alpha_index,anchor_x,anchor_y,paint_rotate,paint_flip,0,staticPixelOp);
						}else
						{
							if(paint_scale_x!=100 && paint_scale_y!=100)
								Graph.DrawImageScale( (myImage) resList[res_id],r_x,r_y,image_index,pal_index,alpha_index,paint_scale_x,paint_scale_y,anchor_x,anchor_y,paint_flip,0,staticPixelOp);
							else
								Graph.DrawImage( (myImage) resList[res_id],r_x,r_y,image_index,pal_index,alpha_index,anchor_x,anchor_y,paint_flip,staticPixelOp);	
						}
					}
					else
					{
						// shear or perspective: transform the four corners and draw deformed
						staticDeform.init();
						
						staticDeform.shear_x = shear_x;
						staticDeform.shear_y = shear_y;
						staticDeform.perspect_h	= perspect_h;
						staticDeform.perspect_v	= perspect_v;
						staticDeform.rotate = paint_rotate;
						staticDeform.scale_x = paint_scale_x; 
						staticDeform.scale_y = paint_scale_y;
						staticDeform.flip = (byte) paint_flip;
						staticDeform.anchor_x = (short)anchor_x;
						staticDeform.anchor_y = (short)anchor_y;
						staticDeform.deform = 1;
						// The texture coordinates are reset on every draw. The corners are
						// deformed, then multiplied by the camera matrix, and the flip is applied
						// last to the transformed corners.
						ClbMath.set_DefaultCoordinate(coord4);
						ClbMath.VertexDeform_Rspc(screenVec3 , myImage.getWidth_Image( (myImage) resList[res_id],image_index), myImage.getHeight_Image((myImage) resList[res_id],image_index), staticDeform);
						for(int i=0 ; i < 4 ; i++)
							ClbMath.MultVector3_Matrix44(calcVec3[i], screenVec3[i], ClbMath.gCamera.matrix.mat);
						if(paint_flip!=0)ClbMath.FlipVertex_vector3(calcVec3, 4, paint_flip);
						Graph.DrawImage_Deform((myImage) resList[res_id],r_x,r_y,image_index,pal_index,alpha_index, calcVec3, coord4,staticPixelOp);		
					}
				}
			}else if(resList[res_id].res_kind==1)
			{			
				AniContainer aniContain = (AniContainer)resList[res_id];
				// The container is advanced before drawing. Its wrap index is reread from
				// attribute 42 on every frame, and link attribute 32 can override it.
				AniContainer.Update(aniContain);
				aniContain.curWrapIndex = (byte) getValue_KeyValueAttr(opBase, keyFrame, 42);
				if(opBase.aniLinkCount>0)
				{
					if(AniLinkApply(opBase,keyFrame)==1)
					{
						for(int j =0 ; j  <link_data_count ; j++)
						{
							switch(link_data_attr_list[j])
							{
							case 0:
								paint_x+= link_data_value_list[j]&0xff;
								paint_y+=(link_data_value_list[j]>>16)&0xff;
								break;
							case 1:
								paint_scale_x=paint_scale_x*(link_data_value_list[j]&0xff)/100;
								paint_scale_y=paint_scale_y*((link_data_value_list[j]>>16)&0xff)/100;
								break;
							case 2:
								paint_rotate+=link_data_value_list[j];
								break;
							case 4:
								pixel_kind = link_data_value_list[j];
								break;
							case 5:
								pixel_val= link_data_value_list[j];
								break;
							case 6:
								pixel_color= link_data_value_list[j];
								break;
							case 9:
								flip=FlipToFlipChange( flip , link_data_value_list[j]);
								break;
							case 10:
								z+=link_data_value_list[j];
								break; 
							case 32:
								aniContain.curWrapIndex = (byte)link_data_value_list[j];
								break; 
							}
						}
					}
				}
			
				// Container and character offsets always follow the scale, whatever the anchor.
				if(paint_x!=0 )paint_x=paint_x*paint_scale_x /100;
				if(paint_y!=0 )paint_y=paint_y*paint_scale_y /100;
				
				int r_x=0,r_y=0;
				if(flip==0){
					r_x = x+paint_x;
					r_y = y+paint_y;
				}else
				{
					FlipMoveApply(x,y,paint_x,paint_y,flip);
					r_x = cons.wrapInt_x;
					r_y = cons.wrapInt_y;
				}
				
				if(Applet.curCameraView.visible>0)
				{
					z += getValue_KeyValueAttr(opBase,keyFrame,2);
					Applet.curCameraView.CameraFrustum( r_x,  r_y,  paint_scale_x,  paint_scale_y, z);
					r_x = Applet.curCameraView.last_frustum_x;
					r_y = Applet.curCameraView.last_frustum_y;
				}
				
				// pixel_color is a long, and the int mask is sign-extended. The upper 32 bits
				// become set as well as the alpha byte.
				pixel_color = pixel_color|0xff000000;
				// The child animation runs on its own tick, offset by keyFrame.
				Paint_OP_Container_Ani(aniContain,aniContain.tick+keyFrame,r_x,r_y,z,paint_scale_x,paint_scale_y,paint_rotate,flip,pixel_kind,pixel_val,pixel_color);

			}else if(resList[res_id].res_kind==2)
			{
				StandingChara	charater = (StandingChara) resList[res_id];
				if(opBase.aniLinkCount>0)
				{
					if(AniLinkApply(opBase,keyFrame)==1)
					{
						for(int j =0 ; j  <link_data_count ; j++)
						{
							switch(link_data_attr_list[j])
							{
							case 0:
								paint_x+= link_data_value_list[j]&0xff;
								paint_y+=(link_data_value_list[j]>>16)&0xff;
								break;
							case 1:
								paint_scale_x=paint_scale_x*(link_data_value_list[j]&0xff)/100;
								paint_scale_y=paint_scale_y*((link_data_value_list[j]>>16)&0xff)/100;
								break;
							case 2:
								paint_rotate+=link_data_value_list[j];
								break;
							case 4:
								pixel_kind = link_data_value_list[j];
								break;
							case 5:
								pixel_val= link_data_value_list[j];
								break;
							case 6:
								pixel_color= link_data_value_list[j];
								break;
							case 9:
								flip=FlipToFlipChange( flip , link_data_value_list[j]);
								break;
							case 10:
								z+=link_data_value_list[j];
								break; 
							}
						}
					}
				}

				if(paint_x!=0 )paint_x=paint_x*paint_scale_x /100;
				if(paint_y!=0 )paint_y=paint_y*paint_scale_y /100;
				
				int r_x=0,r_y=0;
				if(flip==0){
					r_x = x+paint_x;
					r_y = y+paint_y;
				}else
				{
					FlipMoveApply(x,y,paint_x,paint_y,flip);
					r_x = cons.wrapInt_x;
					r_y = cons.wrapInt_y;
				}
				
				if(Applet.curCameraView.visible>0)
				{
					z += getValue_KeyValueAttr(opBase,keyFrame,2);
					Applet.curCameraView.CameraFrustum( r_x,  r_y,  paint_scale_x,  paint_scale_y, z);
					r_x = Applet.curCameraView.last_frustum_x;
					r_y = Applet.curCameraView.last_frustum_y;
				}
				
				// the character's parts are stored in the action, palette, alpha and shear slots
				if (keyFrame == opBase.key_start)
				{
					int action_index=-1;
					alpha_index=-1;
					pal_index=-1;
					int accessory_index=-1;
					int effect_index=-1;
										
					if(opBase.obj_kind==24){
						action_index = ((AniKeyObj_ViewRes)opBase).action_index;	
						pal_index = ((AniKeyObj_ViewRes)opBase).pal_index ;
						alpha_index = ((AniKeyObj_ViewRes)opBase).alpha_index ;
					}else if(opBase.obj_kind==26)
					{
						action_index = ((AniKeyObj_ViewRes_Ex)opBase).action_index;	
						pal_index = ((AniKeyObj_ViewRes_Ex)opBase).pal_index ;
						alpha_index = ((AniKeyObj_ViewRes_Ex)opBase).alpha_index ;
						accessory_index = ((AniKeyObj_ViewRes_Ex)opBase).shear_x ;
						effect_index = ((AniKeyObj_ViewRes_Ex)opBase).shear_y ;
					}
					// On the first key, 255 and -1 both mean index 0, so motion, face and cloth
					// are always assigned. Accessory and effect stay -1 unless the kind is 26,
					// which leaves the character's values unchanged.
					if(action_index==255 || action_index==-1)action_index=0;
					if(pal_index==255 || pal_index==-1 )pal_index=0;
					if(alpha_index==255 || alpha_index==-1 )alpha_index=0;
					
					if( action_index>=0)charater.curMotion = (byte)action_index;
					if( pal_index>=0)charater.curFace= (byte)pal_index;
					if( alpha_index>=0)charater.curCloth= (byte)alpha_index;
					if( accessory_index>=0)charater.curAccesory= accessory_index;
					if( effect_index>=0)charater.curEffect= (byte)effect_index;
				}else {
					// On later keys only non-negative keyed values are applied, and anything
					// negative keeps the character's current state. Kind 24 changes only the
					// motion.
					int action_index=-1;
					alpha_index=-1;
					pal_index=-1;
					int accessory_index=-1;
					int effect_index=-1;
		
					if(opBase.obj_kind==24){
						
						action_index = getValue_precision(((AniKeyObj_ViewRes )opBase ).list_actionIndex, keyFrame , 42);
						if(action_index>=0 )charater .curMotion =(byte)action_index;
					}else if(opBase.obj_kind==26)
					{
					
						action_index = getValue_precision(((AniKeyObj_ViewRes_Ex )opBase).list_actionIndex, keyFrame , 42);
						pal_index= getValue_precision(((AniKeyObj_ViewRes_Ex )opBase).list_paletteIndex, keyFrame , 19);
						alpha_index= getValue_precision(((AniKeyObj_ViewRes_Ex )opBase).list_alphaIndex, keyFrame , 20);
						
						accessory_index= getValue_precision(((AniKeyObj_ViewRes_Ex )opBase).list_shear_x, keyFrame , 13);
						effect_index= getValue_precision(((AniKeyObj_ViewRes_Ex )opBase).list_shear_y, keyFrame , 14);
						
						if( action_index>=0)charater .curMotion =(byte)action_index;
						if( pal_index>=0)charater .curFace= (byte)pal_index;
						if( alpha_index>=0)charater.curCloth= (byte)alpha_index;
						if( accessory_index>=0)charater .curAccesory= accessory_index;
						if( effect_index>=0)charater.curEffect= (byte)effect_index;
					}
				}
				
				pixel_color = pixel_color|0xff000000;
				charater.Paint_StandCharacter( charater.tick,r_x,r_y,z,paint_scale_x,paint_scale_y,paint_rotate ,flip,pixel_kind, pixel_val,pixel_color);
			}
			// Drawing, or skipping an unknown res_kind, never ends the object.
			return 0;
	    }
}
