package com.ellator.game.casualgostpack.lib;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cons;

/**
 * All drawing goes through the static scratch state below (screenVert, staticPixelOp,
 * staticPixelOp_2, link_data_*), so each paint call overwrites what the last one left. Calls must
 * not run concurrently or nest.
 */
public class KeyAniManager 
{

	  static int b;
	  static int link_data_count;

	  static PixelOp staticPixelOp = new PixelOp();
	  static PixelOp staticPixelOp_2 = new PixelOp();

		/**
		 * Holds at most four vertices, so a vertex_num above 4 throws
		 * ArrayIndexOutOfBoundsException in the vertex loops.
		 */
		static stScreenVertex[] screenVert = new stScreenVertex[4];

		/**
		 * Attribute id and value per link entry; only the first link_data_count entries are read
		 * after AniLinkApply returns 1.
		 */
		static byte[] link_data_attr_list = new byte[30];
		static int[] link_data_value_list = new int[30];

	    public static void Paint_OP_Poly_Base( AniKeyObj_Poly_Base op_base , int totalFrame,
	            int x, int y, int z,
	            int inScale_x, int inScale_y,
	            int inRotate, int tempFlip,
	            int kind, int pixelVal, long tempColor)
	{

	    int posX;
	    int posY;

	    int[] wrapInt = new int[2];

	    // The object draws only while key_start <= totalFrame < key_end. A key_end of 0 or less
	    // means it has no end frame.
	    if( totalFrame < op_base.key_start )
	        return;

	    if( ( totalFrame >= op_base.key_end ) && ( op_base.key_end > 0 ) )
	        return;

	    posX = op_base.pos_x;
	    posY = op_base.pos_y;

	    // Kind 0 means the object's own pixel op is used. A nonzero kind overrides kind and value,
	    // but the colour always comes from the object.
	    if ( kind == 0 ) {
	    	KeyAniManager.staticPixelOp.kind = op_base.pixelop_kind;
	    	KeyAniManager.staticPixelOp.value = op_base.pixelop_value;
	    	KeyAniManager.staticPixelOp.color = op_base.pixelop_color;
	    } else {
	    	KeyAniManager.staticPixelOp.kind = kind;
	    	KeyAniManager.staticPixelOp.value = pixelVal;
	        KeyAniManager.staticPixelOp.color = op_base.pixelop_color;
	    }

	    for( int i = 0; i < op_base.vertex_num; i++ )
	    {
	    	screenVert[i].x = op_base.vertex[(i>>1)];
	        screenVert[i].y = op_base.vertex[(i>>1)+1];
	    }

	    // Link entries are applied only when AniLinkApply returns 1. The vertex offsets at 28 to
	    // 31 are added before scaling, flipping and rotating.
	    if( ( op_base.aniLinkCount > 0 ) && ( AniLinkApply( op_base, totalFrame ) == 1 ) )
	    {
	        for( int i = 0; i < link_data_count; i++ )
	        {
	            switch( link_data_attr_list[i] )
	            {
	            case 0: // offset
	                // An offset value packs x in bits 0-7 and y in bits 16-23, each read as
	                // 0..255, so a link can only move right and down. For example, 0x00050003 adds
	                // 3 to posX and 5 to posY.
	                posX += ( link_data_value_list[i] ) & 0xff ;
	                posY += ( link_data_value_list[i]>>16 ) & 0xff;
	                break;
	            case 1: // scale
	                // Link scale is a percent from 0 to 255 in the same packed layout. For
	                // example, inScale_x 100 with a low byte of 50 gives 50.
	                inScale_x = ( inScale_x * ( link_data_value_list[i] & 0xff ) ) / 100;
	                inScale_y = ( inScale_y * ( link_data_value_list[i] >> 16 & 0xff ) ) / 100;

	                break;
	            case 2: // rotate
	                inRotate += link_data_value_list[i];
	                break;
	            case 4: // pixel op kind
	                // A linked kind applies only when the caller did not override kind. Linked
	                // value and colour apply either way.
	                if ( kind == 0 )
	                	KeyAniManager.staticPixelOp.kind = link_data_value_list[i];
	                break;
	            case 5: // pixel op value
	            	KeyAniManager.staticPixelOp.value = link_data_value_list[i];
	                break;
	            case 6: // pixel op color
	            	KeyAniManager.staticPixelOp.color = link_data_value_list[i];
	                break;
	            case 9: // flip
	            	tempFlip = FlipToFlipChange( tempFlip, link_data_value_list[i] );
	                break;
	            case 10: // z position
	                z += link_data_value_list[i];
	                break;
	            case 28: // vertex offsets 1..4
	            case 29:
	            case 30:
	            case 31:
	            	KeyAniManager.screenVert[ link_data_attr_list[i] - 28 ].x += ( link_data_value_list[link_data_attr_list[i] - 28] & 0xFF );
	            	KeyAniManager.screenVert[ link_data_attr_list[i] - 28 ].y += ( ( link_data_value_list[link_data_attr_list[i] - 28] >> 16 ) & 0xFF );
	                break;
	            default:
	                break;
	            }
	        }
	    }

	    // The offset is scaled by the percent scale, multiplying before dividing. For example,
	    // posX 40 at scale 150 gives 6000 / 100 = 60. Integer division truncates toward zero.
	    if( posX != 0 )
	    {
	        posX *= (inScale_x);
	        posX /= (100);
	    }

	    if( posY != 0 )
	    {
	        posY *= (inScale_y);
	        posY /= (100);
	    }


	    // With no flip, the anchor is x, y plus the offset. Otherwise FlipMoveApply leaves its
	    // result in cons.wrapInt_x/y, which must be read straight after the call, and the local
	    // vertices are mirrored before they are scaled and placed.
	    if( tempFlip == 0 )
	    {
	        wrapInt[0] = x + posX;
	        wrapInt[1] = y + posY;
		}
	        else
	    {
	        FlipMoveApply( x, y, posX, posY, tempFlip );
	        wrapInt[0] = cons.wrapInt_x;
	        wrapInt[1] = cons.wrapInt_y;

		    ClbMath.FlipVertex( KeyAniManager.screenVert, op_base.vertex_num, tempFlip );
	    }


	    // z gets pos_z only when the camera is visible. The projected anchor is then read back
	    // from last_frustum_x/y.
	    if( Applet.curCameraView.visible > 0 )
	    {
	        z += op_base.pos_z;

	        Applet.curCameraView.CameraFrustum( wrapInt[0], wrapInt[1], (inScale_x), (inScale_y), z );

	        wrapInt[0] = (Applet.curCameraView.last_frustum_x);
	        wrapInt[1] = (Applet.curCameraView.last_frustum_y);
	    }

	    // This sets every bit above the low 24 and keeps those 24 bits, so a colour of 0x123456
	    // becomes 0xFFFFFFFFFF123456.
	    staticPixelOp.color |= 0xFFFFFFFFFF000000L;
	    staticPixelOp_2.color |= 0xFFFFFFFFFF000000L;

	    // Only exact multiples of 360, including 0, -360 and 720, take the plain scale path. Other
	    // angles pass the full inRotate, not the remainder, to RotateVertex.
	    int angle = inRotate % 360;
	    if( angle == 0 )
	    {
	        for( int i = 0; i < op_base.vertex_num; i++ )
	        {
	        	// Vertices are local to the anchor: first scaled by percent, then moved by
	        	// wrapInt. For example, x 7 at scale 50 gives 350 / 100 = 3.
	        	int dig1= (inScale_x) ;
	        	int dig2= (inScale_y) ;
	        	KeyAniManager.screenVert[ i ].x *= dig1;
	        	int dig3= 100 ;
	        	KeyAniManager.screenVert[ i ].x /= dig3;

	        	KeyAniManager.screenVert[ i ].y *= dig2;
	        	KeyAniManager.screenVert[ i ].y /= dig3;

	        	KeyAniManager.screenVert[ i ].x += wrapInt[0];
	        	KeyAniManager.screenVert[ i ].y += wrapInt[1];
	        }
	    }
	    else
	    {
	        ClbMath.RotateVertex( KeyAniManager.screenVert, op_base.vertex_num,
	                      (inScale_x), (inScale_y), inRotate );

	            for( int i = 0; i < op_base.vertex_num; i++ )
	            {
	            	KeyAniManager.screenVert[ i ].x += wrapInt[0];
	            	KeyAniManager.screenVert[ i ].y += wrapInt[1];
	            }

	    }

	    // poly_kind 0 fills and 1 outlines. Any other value draws nothing.
	    if( op_base.poly_kind == 0)
	    {
			Graph.FillPoly (KeyAniManager.screenVert, op_base.vertex_num, KeyAniManager.staticPixelOp);
	    }
	    else if( op_base.poly_kind == 1)
	    {
		    Graph.DrawPoly (KeyAniManager.screenVert, op_base.vertex_num, KeyAniManager.staticPixelOp);
	    }


	}

	    public static void Paint_OP_Poly_Simple( AniKeyObj_Poly_Simp op_base , int totalFrame,
	            int x, int y, int z,
	            int inScale_x, int inScale_y,
	            int inRotate, int tempFlip,
	            int kind, int pixelVal, long tempColor)
	{
		int[] wrapInt = new int[2];

		    int posX;
		    int posY;


		    if( totalFrame < op_base.key_start )
		        return;

		    if( ( totalFrame >= op_base.key_end ) && ( op_base.key_end > 0 ) )
		        return;



		    // Position, pixel op and vertices are all read per frame from key attributes.
		    // Attributes 0 and 1 give position, and 8, 9 and 10 give kind, value and colour.
		    posX = getValue_KeyValueAttr(op_base,  totalFrame, 0 );
		    posY = getValue_KeyValueAttr(op_base,  totalFrame, 1 );

		    if( kind == 0 )
		    {
		    	KeyAniManager.staticPixelOp.kind = getValue_KeyValueAttr(op_base,  totalFrame, 8 );
		    	KeyAniManager.staticPixelOp.value = getValue_KeyValueAttr(op_base,  totalFrame, 9 );
		    	KeyAniManager.staticPixelOp.color = getValue_KeyValueAttr(op_base,  totalFrame, 10 );
		    }
		    else
		    {
		    	KeyAniManager.staticPixelOp.kind = kind;
		    	KeyAniManager.staticPixelOp.value = pixelVal;
		    	KeyAniManager.staticPixelOp.color = getValue_KeyValueAttr(op_base,  totalFrame, 10 );
		    }

		    // vertex coordinates are stored as x/y attribute pairs starting at attribute 34
		    for( int i = 0; i < op_base.vertex_num; i++ )
		    {
		            screenVert[ i ].x = getValue_KeyValueAttr(op_base,  totalFrame, 34 + (i<<1) );
		            screenVert[ i ].y = getValue_KeyValueAttr(op_base,  totalFrame, 35 + (i<<1) );
		    }

		    if( ( op_base.aniLinkCount > 0 ) && ( AniLinkApply( op_base, totalFrame ) == 1 ) )
		    {
		        for( int i = 0; i < link_data_count; i++ )
		        {
		        	switch( link_data_attr_list[i] )
		            {
		            case 0: // offset
		                posX += link_data_value_list[i] & 0xFF;
		                posY += ( link_data_value_list[i] >> 16 ) & 0xFF;
		                break;
		            case 1: // scale
		            	{
		            		int dif1, dif2 ;
		            		dif1 = ( inScale_x * ( link_data_value_list[i] & 0xFF ) );
		            		dif2 = 100;
		            		inScale_x = dif1 / dif2;

		            		dif1 = ( inScale_y * ( link_data_value_list[i] >> 16 & 0xFF ) );
		            		dif2 = 100;
		            		inScale_y = dif1 / dif2;
		            	}
		                break;
		            case 2: // rotate
		                inRotate += link_data_value_list[i];
		                break;
		            case 4: // pixel op kind
		                if ( kind == 0 )
		                	KeyAniManager.staticPixelOp.kind = link_data_value_list[i];
		                break;
		            case 5: // pixel op value
		            	KeyAniManager.staticPixelOp.value = link_data_value_list[i];
		                break;
		            case 6: // pixel op color
		            	KeyAniManager.staticPixelOp.color = link_data_value_list[i];
		                break;
		            case 9: // flip
		            	tempFlip = FlipToFlipChange( tempFlip, link_data_value_list[i] );
		                break;
		            case 10: // z position
		                z += link_data_value_list[i];
		                break;
		            case 28: // vertex offsets 1..4
		            case 29:
		            case 30:
		            case 31:
		            	KeyAniManager.screenVert[ link_data_attr_list[i] - 28 ].x += ( link_data_value_list[link_data_attr_list[i] - 28] & 0xFF );
		            	KeyAniManager.screenVert[ link_data_attr_list[i] - 28 ].y += ( ( link_data_value_list[link_data_attr_list[i] - 28] >> 16 ) & 0xFF );
		                break;

		            default:
		                break;
		            }
		        }
		    }

		    if( posX != 0 )
		    {
		        {
		        	int dif1, dif2 ;
		        	dif1 = posX * (inScale_x);
		        	dif2 = (100);
		            posX = dif1 / dif2;
		        }
			}


		    if( posY != 0 )
		    {
		        {
		        	int dif1, dif2 ;
		        	dif1 = posY * (inScale_y);
		        	dif2 = (100);
		            posY = dif1 / dif2;
		        }
		    }

		    if( tempFlip == 0 )
		    {
		        wrapInt[0] = x + posX;
		        wrapInt[1] = y + posY;
		    }
		    else
		    {
		        FlipMoveApply( x, y, posX, posY, tempFlip );
		        wrapInt[0] = cons.wrapInt_x;
		        wrapInt[1] = cons.wrapInt_y;
			

				    ClbMath.FlipVertex( KeyAniManager.screenVert, op_base.vertex_num, tempFlip );
		    }

		    if( Applet.curCameraView.visible > 0 )
		    {
		        z += op_base.pos_z;

		        Applet.curCameraView.CameraFrustum( wrapInt[0], wrapInt[1], (inScale_x), (inScale_y), z );

		        wrapInt[0] = (Applet.curCameraView.last_frustum_x);
		        wrapInt[1] = (Applet.curCameraView.last_frustum_y);
		    }

		     int angle = inRotate % 360;
		     if( angle == 0 )
		    {
		        for( int i = 0; i < op_base.vertex_num; i++ )
		        {
		        	KeyAniManager.screenVert[ i ].x *= (inScale_x);
		        	KeyAniManager.screenVert[ i ].x /= 100;

		        	KeyAniManager.screenVert[ i ].y *= (inScale_y);
		        	KeyAniManager.screenVert[ i ].y /= 100;

		        	KeyAniManager.screenVert[ i ].x += wrapInt[0];
		        	KeyAniManager.screenVert[ i ].y += wrapInt[1];
		        }
		    }
		        else
		    {
				    ClbMath.RotateVertex( KeyAniManager.screenVert, op_base.vertex_num,
				                  (inScale_x), (inScale_y), inRotate );

			            for( int i = 0; i < op_base.vertex_num; i++ )
			            {
			            	KeyAniManager.screenVert[ i ].x += wrapInt[0];
			            	KeyAniManager.screenVert[ i ].y += wrapInt[1];
						}

		    }

		    // Only staticPixelOp is drawn with here, so only its colour gets the high bits set.
		    staticPixelOp.color |= 0xFFFFFFFFFF000000L;
			if( op_base.poly_kind == 0)
			{
				Graph.FillPoly (KeyAniManager.screenVert, op_base.vertex_num, KeyAniManager.staticPixelOp);
			}
			else if( op_base.poly_kind == 1)
			{
				Graph.DrawPoly (KeyAniManager.screenVert, op_base.vertex_num, KeyAniManager.staticPixelOp);
			}

	}
		    
	    public static void Paint_OP_Poly( AniKeyObj op_base , int totalFrame,
	            int x, int y, int z,
	            int inScale_x, int inScale_y,
	            int inRotate, int tempFlip,
	            int kind, int pixelVal, long tempColor)
	{
		int[] wrapInt = new int[2];

	    int posX = 0;
	    int posY = 0;

	    int rotate;
	    int scaleX = 0;
	    int scaleY = 0;
	    byte vertexNum;
	    byte resKind;

	    	if (totalFrame < op_base.key_start)
			return;

	    if( ( totalFrame >= op_base.key_end ) && ( op_base.key_end > 0 ) )
	        return;

	    // attribute 7: visibility
	    if( getValue_KeyValueAttr(op_base,  totalFrame, 7 ) == 0 )
	        return;

	    // aniCalcBit picks which properties come from key attributes per frame instead of fixed
	    // fields. Bit 1 is position, 2 is rotation, 4 is scale and 0x20 is the pixel op.
	    if( ( op_base.aniCalcBit & 1 ) == 0 )
	    {
	        posX = op_base.pos_x;
	        posY = op_base.pos_y;
	    }
	    else
	    {
	        posX = getValue_KeyValueAttr(op_base,  totalFrame, 0 );
	        posY = getValue_KeyValueAttr(op_base,  totalFrame, 1 );
	    }

	    if( ( op_base.aniCalcBit & 2 ) == 0 )
	        rotate = inRotate + op_base.rotate;
	    else
	        rotate = inRotate + getValue_KeyValueAttr(op_base,  totalFrame, 6 );

	    if( ( op_base.aniCalcBit & 4 ) == 0 )
	    {
	        {
	        	int dif1, dif2;
	        	// The object's scale is combined with the caller's as percents. For example, 200 *
	        	// 50 / 100 gives 100.
	        	dif1 = op_base.scale_x * (inScale_x);
	        	dif2 = 100;
	            scaleX = dif1 / dif2;

	            dif1 = op_base.scale_y * (inScale_y);
	            dif2 = 100;
	            scaleY = dif1 / dif2;
	        }
	    }
	    else
	    {
	        {
	        	int dif1, dif2;
	            dif1 = getValue_KeyValueAttr(op_base,  totalFrame, 3 ) * (inScale_x);
	        	dif2 = 100;
	            scaleX = dif1 / dif2;

	            dif1 = getValue_KeyValueAttr(op_base,  totalFrame, 4 ) * (inScale_y);
	            dif2 = 100;
	            scaleY = dif1 / dif2;
	        }
	    }

	    if( ( op_base.aniCalcBit & 0x20 ) == 0 )
	    {
	        if( kind == 0 )
	        {
	            staticPixelOp.kind = op_base.pixelop_kind;
	            staticPixelOp.value = op_base.pixelop_value;
	        }
	        else
	        {
	            staticPixelOp.kind = kind;
	            staticPixelOp.value = pixelVal;
	        }

	        staticPixelOp.color = op_base.pixelop_color;
	    }
	    else
	    {
	        if( kind == 0 )
	        {
	            staticPixelOp.kind = getValue_KeyValueAttr(op_base,  totalFrame, 8 );
	            staticPixelOp.value = getValue_KeyValueAttr(op_base,  totalFrame, 9 );
	        }
	        else
	        {
	            staticPixelOp.kind = kind;
	            staticPixelOp.value = pixelVal;
	        }
	        staticPixelOp.color = getValue_KeyValueAttr(op_base,  totalFrame, 10 );
	    }

	    // outline pixel op for filled and outlined polygons
	    if( op_base.res_kind == 2 )
	    {
	        if( kind == 0 )
	        {
	            staticPixelOp_2.kind = getValue_KeyValueAttr(op_base,  totalFrame, 27 );
	            staticPixelOp_2.value = getValue_KeyValueAttr(op_base,  totalFrame, 28 );
	        }
	        else
	        {
	            staticPixelOp_2.kind = kind;
	            staticPixelOp_2.value = pixelVal;
	        }
	        staticPixelOp_2.color = getValue_KeyValueAttr(op_base,  totalFrame, 29 );
	    }

	    // Kind 30 and 31 carry vertices. Kind 31 also folds attribute 5 into the flip. Any other
	    // kind leaves vertexNum at 0, so the fill below gets no vertices.
	    if( op_base.obj_kind == 30 )
	    {
	        AniKeyObj_Poly opPoly = (AniKeyObj_Poly) op_base ;
	        vertexNum = opPoly.vertex_num;
	        resKind = opPoly.res_kind;
	    }
	    else if( op_base.obj_kind == 31 )
	    {
	        AniKeyObj_Poly_Ex opPoly_2 = (AniKeyObj_Poly_Ex) op_base ;
	        vertexNum = opPoly_2.vertex_num;
	        resKind = opPoly_2.res_kind;
	        tempFlip = FlipToFlipChange( tempFlip, getValue_KeyValueAttr(op_base,  totalFrame, 5 ) );
	    }
	    else
	    {
	        resKind = 0;
	        vertexNum = 0;
	    }

	    for( int i = 0; i < vertexNum; i++ )
	    {

	            screenVert[ i ].x = getValue_KeyValueAttr(op_base,  totalFrame, 34 + (i<<1) );
	            screenVert[ i ].y = getValue_KeyValueAttr(op_base,  totalFrame, 35 + (i<<1) );
	    }


	    if( ( op_base.aniLinkCount > 0 ) && ( AniLinkApply( op_base, totalFrame ) == 1 ) )
	    {
	        for( int i = 0; i < link_data_count; i++ )
	        {
	        	switch( link_data_attr_list[i] )
	            {
	            case 0: // offset
	                posX += link_data_value_list[i] & 0xFF;
	                posY += ( link_data_value_list[i] >> 16 ) & 0xFF;
	                break;
	            case 1: // scale
	            	{
	            		int dif1, dif2 ;
	            		// Link scale applies on top of the combined object and caller scale.
	            		dif1 = ( scaleX * ( link_data_value_list[i] & 0xFF ) );
	            		dif2 = 100;
	            		scaleX = dif1 / dif2;

	            		dif1 = ( scaleY * ( link_data_value_list[i] >> 16 & 0xFF ) );
	            		dif2 = 100;
	            		scaleY = dif1 / dif2;
	            	}
	                break;
	            case 2: // rotate
	                rotate += link_data_value_list[i];
	                break;
	            case 4: // pixel op kind
	                if( kind == 0 )
	                    staticPixelOp.kind = link_data_value_list[i];
	                break;
	            case 5: // pixel op value
	                staticPixelOp.value = link_data_value_list[i];
	                break;
	            case 6: // pixel op color
	                staticPixelOp.color = link_data_value_list[i];
	                break;
	            case 9: // flip
	            	tempFlip = FlipToFlipChange( tempFlip, link_data_value_list[i] );
	                break;
	            case 10: // z position
	                z += link_data_value_list[i];
	                break;
	            // Outline links 23 to 25 apply even when the caller overrides kind, unlike case 4.
	            case 23: // outline pixel op kind
	                staticPixelOp_2.kind = link_data_value_list[i];
	                break;
	            case 24: // outline pixel op value
	                staticPixelOp_2.value = link_data_value_list[i];
	                break;
	            case 25: // outline pixel op color
	                staticPixelOp_2.color = link_data_value_list[i];
	                break;
	            case 28: // vertex offsets 1..4
	            case 29:
	            case 30:
	            case 31:
	            	KeyAniManager.screenVert[ link_data_attr_list[i] - 28 ].x += ( link_data_value_list[link_data_attr_list[i] - 28] & 0xFF );
	            	KeyAniManager.screenVert[ link_data_attr_list[i] - 28 ].y += ( ( link_data_value_list[link_data_attr_list[i] - 28] >> 16 ) & 0xFF );
	                break;
	            default:
	                break;
	            }
	        }
	    }

	    {
	        {
	        	int dif1, dif2 ;
	        	// Here the offset is always scaled by the combined scale, even when it is zero.
	        	dif1 = posX * scaleX;
	        	dif2 = 100;
	            posX = dif1 / dif2;
	        }
			}

	    {
	        {
	        	int dif1, dif2 ;
	        	dif1 = posY  * scaleY;
	        	dif2 = 100;
	            posY = dif1 / dif2;
	        }
	    }

	    if( tempFlip == 0 )
	    {
	        wrapInt[0] = x + posX;
	        wrapInt[1] = y + posY;

	    }
	    else
	    {
	        FlipMoveApply( x, y, posX, posY, tempFlip );
	        wrapInt[0] = cons.wrapInt_x;
	        wrapInt[1] = cons.wrapInt_y;

		    ClbMath.FlipVertex( KeyAniManager.screenVert, vertexNum, tempFlip );
	    }


	    if( Applet.curCameraView.visible > 0 )
	    {
	        // z adds the animated attribute 2 here, not a fixed pos_z.
	        z += getValue_KeyValueAttr(op_base,  totalFrame, 2 );
	        Applet.curCameraView.CameraFrustum( wrapInt[0], wrapInt[1], (scaleX), (scaleY), z );
	        wrapInt[0] = (Applet.curCameraView.last_frustum_x);
	        wrapInt[1] = (Applet.curCameraView.last_frustum_y);
	    }

	    int angle = rotate % 360;
	    if( angle == 0 )
	    {
	        for( int i = 0; i < vertexNum; i++ )
	        {
	        	KeyAniManager.screenVert[ i ].x *= (scaleX);
	        	KeyAniManager.screenVert[ i ].x /= 100;

	        	KeyAniManager.screenVert[ i ].y *= (scaleY);
	        	KeyAniManager.screenVert[ i ].y /= 100;

	        	KeyAniManager.screenVert[ i ].x += wrapInt[0];
	        	KeyAniManager.screenVert[ i ].y += wrapInt[1];
	        }
	    }
	        else
	    {
		         ClbMath.RotateVertex( KeyAniManager.screenVert, vertexNum,
			                  (scaleX), (scaleY), rotate );

		            for( int i = 0; i < vertexNum; i++ )
		            {
		            	KeyAniManager.screenVert[ i ].x += wrapInt[0];
		            	KeyAniManager.screenVert[ i ].y += wrapInt[1];
					}
	    }

	    staticPixelOp.color |= 0xFFFFFFFFFF000000L;
	    staticPixelOp_2.color |= 0xFFFFFFFFFF000000L;

	    // A resKind outside 0 to 2 draws nothing.
	    switch( resKind )
	    {
	    case 0: // filled
			Graph.FillPoly (KeyAniManager.screenVert, vertexNum, KeyAniManager.staticPixelOp);

	        break;

	    case 1: // outline only
            Graph.DrawPoly (KeyAniManager.screenVert, vertexNum, KeyAniManager.staticPixelOp);
	        break;

	    case 2: // filled with outline
			// The outline is drawn after the fill so it lies on top, using the second pixel op.
			Graph.FillPoly (KeyAniManager.screenVert, vertexNum, KeyAniManager.staticPixelOp);
            Graph.DrawPoly (KeyAniManager.screenVert, vertexNum, KeyAniManager.staticPixelOp_2);
	        break;
	    }

	}

	}
