package com.ellator.game.casualgostpack.lib;

/**
 * Mutable integer triple (16.16 fixed point in the 3D code); copy writes the values of obj into vec.
 */
public class stVector3 
{
	public int x;
	public int y;
	public int z;
	
	// コンストラクタ
	public stVector3()
	{
		this.init();
	}
	
	public stVector3( int nX, int nY, int nZ )
	{
		x = nX;
		y = nY;
		z = nZ;
	}
	
	// 初期化
	public void init()
	{
		x = 0;
		y = 0;
		z = 0;
	}
	
	// 初期化
	public void init( int nX, int nY, int nZ )
	{
		x = nX;
		y = nY;
		z = nZ;
	}
	
	// 初期化
	public static void init( stVector3 vec )
	{
		vec.x = 0;
		vec.y = 0;
		vec.z = 0;
	}
	
	// コピー
	public static void copy( stVector3 vec, stVector3 obj )
	{
		vec.x = obj.x;
		vec.y = obj.y;
		vec.z = obj.z;
	}
}
