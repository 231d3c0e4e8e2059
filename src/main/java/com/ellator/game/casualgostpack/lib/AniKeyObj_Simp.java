/*
 * Basic entity layer over the base object, adding a resource type, an interpolation bit mask and a
 * keyed position list.
 */
package com.ellator.game.casualgostpack.lib;

//----------------------动画--------------------
public class AniKeyObj_Simp extends AniKeyObj_Base{//基础实体动画
	public short aniCalcBit;//动画位（用来标记那些动画插值已经处理过，下面一些变量是以short为单位，差值时同时处理，所以动画变量定义可以通过这个过程一一对应）
	public byte res_kind;//资源类型（RES_PIC、RES_IMG、RES_FLASH）
	public AniList_Pos list_pos;
}
