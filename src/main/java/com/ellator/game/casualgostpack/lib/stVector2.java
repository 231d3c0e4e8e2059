/*
 * Mutable pair of public int coordinates, with instance and static forms of resetting both to zero
 * and copying both fields from another vector.
 */
package com.ellator.game.casualgostpack.lib;

public class stVector2 
{
	public int x;
	public int y;
	
	// コンストラクタ
	public stVector2()
	{
		this.init();
	}
	
	public stVector2( int nX, int nY )
	{
		x = nX;
		y = nY;
	}
	
	// 初期化
	public void init()
	{
		x = 0;
		y = 0;
	}
	
	// 初期化
	public static void init( stVector2 vec )
	{
		vec.x = 0;
		vec.y = 0;
	}

	// コピー
	public void copy( stVector2 obj )
	{
		x = obj.x;
		y = obj.y;
	}
	
	// コピー
	public static void copy( stVector2 vec, stVector2 obj )
	{
		vec.x = obj.x;
		vec.y = obj.y;
	}
}
