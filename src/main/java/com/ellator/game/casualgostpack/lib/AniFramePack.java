/*
 * Keyframe link tagged with link_kind 2, pointing to a list pack with per-list frame offsets.
 */
package com.ellator.game.casualgostpack.lib;

//----------------------动画--------------------
//关键帧
public class AniFramePack extends AniLinkBase{
	public short[] list_frame_offset_arr;
	public AniListPack listPack;
	public AniFramePack(){
		link_kind = 2;
	}
}
