/*
 * Models one quad with a position, a Deform_RSP and four vertices, for OpenGL ES buffers as well
 * as drawing through Graph. SetObject resets the vertices, deforms them with
 * ClbMath.VertexDeform_Rspc and, through UpdateMesh, multiplies them by the camera matrix into
 * calcVertex. The Move_ methods set bMove so the next UpdateMesh repeats that step. Drawing
 * happens at cons.UNFIX(pos.x) and cons.UNFIX(pos.z), so pos.z acts as the screen row. The texture
 * name, texture size and index buffer are static and shared by all instances.
 */
package com.ellator.game.casualgostpack.lib;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cons;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Object3d_Quad {
      
    public FloatBuffer vertexBuffer;       // buffer holding the vertices    
	/**
	 * Four corners of three floats each: a square from -one to one in x and y, at depth one/4.
	 */
	private float vertices[];
    
    public FloatBuffer textureBuffer;      // buffer holding the texture coordinates
    private float texture[];               	// texture coords == 4 2d vtc

    // Our texture pointer
    public static int textures[];
    /**
     * Size of the last bitmap passed to SetTexture.
     */
    public static int texture_width=0;
    public static int texture_height=0;
    

    /**
     * Two triangles, 0-1-3 and 1-2-3, split the quad along the diagonal from top right to bottom
     * left.
     */
    private static byte indices[] = { 0, 1, 3, 1, 2, 3  };       
    public static ByteBuffer indexBuffer;         // buffer holding the indices

	public boolean bVisible;
	public boolean bMove;
	
	public stVector3 pos;
	public Deform_RSP deform ;
	public stVector3 vertex[] ;
    public stVector3 calcVertex[];
    public stScreenVertex screenVertex[];
    public stCoordinate coord[] ;
    public myImage	pRowImg;
    public PixelOp pixelOp;
    public int rect_kind;
	public int width, height;
	/**
	 * Corners x1, y1, x2, y2 stored by SetCoordinate; DrawMesh kind 0 reads only the first two.
	 */
	public int pixel_rect[];
	/**
	 * Half the quad side: with 50 the corners sit at plus or minus 50 and z is 12.5.
	 */
	public static float one=50.0f;
	
	public Object3d_Quad()
	{		
		pos = new stVector3();
		deform = new Deform_RSP();
		pRowImg =null;
    	vertex = new stVector3[4];
    	calcVertex = new stVector3[4];
    	screenVertex = new stScreenVertex[4];
    	coord = new stCoordinate[4];
		pixelOp = new PixelOp();
		pixel_rect = new int[4];
		
		vertices = new float[]{
                -one, one,  one/4,     // top left     (V1)
                one,  one,  one/4,     // top right    (V2)
                one, -one,  one/4,     // bottom right (V3)
                -one, -one, one/4      // bottom left  (V4)
        };

        texture = new float[] {             // Mapping coordinates for the vertices
                0.0f, 0.0f, 				// top left
                1.0f, 0.0f, 				// top right
                1.0f, 1.0f, 				// bottom right
                0.0f, 1.0f				    // bottom left
        };
        int i;
        for (i=0; i<4; i++)
        {
			vertex[i] = new stVector3();
            calcVertex[i] = new stVector3();    
			screenVertex[i] = new stScreenVertex();
			coord[i] = new stCoordinate(); 
        }
		
		// Four bytes per float, so 12 floats need 48 bytes. Direct buffers in native order are
		// what GL reads, and position(0) rewinds after put so reading starts at the first vertex.
		ByteBuffer byteBuf = ByteBuffer.allocateDirect(vertices.length * 4);
        byteBuf.order(ByteOrder.nativeOrder());
        vertexBuffer = byteBuf.asFloatBuffer();
        vertexBuffer.put(vertices);
        vertexBuffer.position(0);
		
		ByteBuffer byteBuf2 = ByteBuffer.allocateDirect(texture.length * 4);
        byteBuf2.order(ByteOrder.nativeOrder());
        textureBuffer = byteBuf2.asFloatBuffer();
        textureBuffer.put(texture);
        textureBuffer.position(0);
		
	}
	
    static {
        // Setup index-array buffer. Indices in byte.
        indexBuffer = ByteBuffer.allocateDirect(indices.length);
        // Single bytes need no byte order; rewinding makes all six indices readable from the
        // start.
        indexBuffer.put(indices);
        indexBuffer.position(0);
    }
    
    /**
     * Needs a current GL context. Each call makes a new texture name in a fresh static array and
     * sets nearest minification, linear magnification and edge clamping. It uploads the bitmap at
     * level 0, records its size, and returns true.
     */
    public static boolean SetTexture(GL10 gl,Bitmap  bitmap) {
        gl.glDisable (GL10.GL_DITHER);				// Disable Dithering
        gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_FASTEST);// Uses the fastest perspective correction method
        gl.glEnable(GL10.GL_CULL_FACE);				// Enable Culling
        gl.glShadeModel(GL10.GL_SMOOTH);			// Enable Smooth Shading
        gl.glEnable(GL10.GL_DEPTH_TEST);			// Enables Depth Testing
        gl.glEnable(GL10.GL_TEXTURE_2D);	
        textures = new int[1];
        gl.glGenTextures(1, textures, 0);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
        gl.glTexParameterf( GL10.GL_TEXTURE_2D,GL10.GL_TEXTURE_MIN_FILTER,GL10.GL_NEAREST);
        gl.glTexParameterf( GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,GL10.GL_LINEAR);
        gl.glTexParameterf( GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S,  GL10.GL_CLAMP_TO_EDGE );
        gl.glTexParameterf( GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T,  GL10.GL_CLAMP_TO_EDGE );
	    gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_REPLACE);
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
        texture_width = bitmap.getWidth();
        texture_height = bitmap.getHeight();
        return true;
    }
	/**
	 * A hidden quad gets only position, size, image and zeroed vertices, while deform and
	 * calcVertex keep their old values. A visible quad takes a copy of pDeform, or a reset deform
	 * when it is null, with deform forced to 1.
	 */
	public void SetObject( int x, int y, int z, int w, int h, myImage	pImg,int kind,  boolean bvisible, Deform_RSP pDeform)
	{

		//position
		pos.x = x;
		pos.y = y;
		pos.z = z;
		width = w;
		height = h;

		//visible
		bVisible = bvisible;

		pRowImg = pImg;	
		rect_kind = kind;

		int i;
		bMove = false;

		PixelOp.init(pixelOp);


		for (i=0; i<4; i++)
		{
			stVector3.init(vertex[i]);
		}

		if(bvisible)
		{
			//make vertex
			if (pDeform != null)
			{
				deform.copy(pDeform);
			}
			else
			{
				deform.init();
			}
			deform.deform = 1;
			// bMove must be true before UpdateMesh, or it returns without filling calcVertex.
			bMove = true;

			ClbMath.VertexDeform_Rspc(vertex,w,h,deform);
			UpdateMesh();
		}
	}

	/**
	 * Does nothing without pRowImg; otherwise fills coord through Graph.CoordDeform and keeps the
	 * rectangle.
	 */
	public void SetCoordinate(int x1, int y1, int x2, int y2)
	{

		if(pRowImg==null) return;
		Graph.CoordDeform(coord,pRowImg,0,x1,y1,x2,y2);
		pixel_rect[0] = x1;
		pixel_rect[1] = y1;
		pixel_rect[2] = x2;
		pixel_rect[3] = y2;

	}

	/**
	 * Does not set bMove, so calcVertex keeps its old values until a Move_ call or SetObject leads
	 * to UpdateMesh again.
	 */
	public void DeformMesh(Deform_RSP pDeform)
	{

		if(!bVisible) return;

		ClbMath.VertexDeform_Rspc(vertex,width,height,pDeform);
		
	}


	public void UpdateMesh() 
	{
		if(!bVisible) return;
		if(!bMove) return;

		// Each corner is multiplied by ClbMath.gCamera's matrix; clearing bMove skips this work
		// until something moves.
		for ( int i = 0; i < 4; i++)
		{
			ClbMath.MultVector3_Matrix44(calcVertex[i], vertex[i], ClbMath.gCamera.matrix.mat); 
		}
		bMove = false;
		
	}


	public void DrawMesh(int kind)
	{
		if(!bVisible) return;

		// Kind 0 draws a fixed 116 by 174 region of Applet.imgMyCard starting at pixel_rect[0],
		// pixel_rect[1]; other kinds draw the whole pRowImg. Both use deform.scale_x and
		// deform.scale_y.
		if(kind == 0)
		{
			if(Applet.imgMyCard!= null)
			Graph.DrawImageScalePart(
			Applet.imgMyCard
			, cons.UNFIX(pos.x)
			, cons.UNFIX(pos.z)
			, 116
			, 174
			, pixel_rect[0]
			, pixel_rect[1]
			, 0
			, 0
			, 0
			, deform.scale_x
			, deform.scale_y
			, 1
			, 1	
			, 0
			, 0
			, pixelOp
		 );
		}
		else
		{
			if(pRowImg==null) return;
			Graph.DrawImageScale(
				  pRowImg
				, cons.UNFIX(pos.x)
				, cons.UNFIX(pos.z)
				, 0
				, 0
				, 0
				, deform.scale_x
				, deform.scale_y
				, 1
				, 1				
				, 0
				, 0
				, pixelOp
			);
		}
		
	}

	public void DrawMesh_FillRect(PixelOp pPixelOp)
	{
		if(!bVisible) return;
		
		// Reads calcVertex, so the shape reflects the last UpdateMesh run.
		Graph.FillRect_Deform_Ex(cons.UNFIX(pos.x),cons.UNFIX(pos.z),calcVertex,pPixelOp);
	}


	public void Move_x(int ix)
	{
		pos.x = ix;
		bMove = true;
	}

	public void Move_y(int iy)
	{
		pos.y = iy;
		bMove = true;
	}

	public void Move_z(int iz)
	{
		pos.z = iz;
		bMove = true;
	}
}
