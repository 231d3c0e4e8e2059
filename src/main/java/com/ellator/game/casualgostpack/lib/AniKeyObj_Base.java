/*
 * Base class of the animated objects, holding a kind code set by each subclass constructor, a
 * position, an anchor, a tick and an array of timed animation links. The link array is always
 * sized exactly to aniLinkCount. Adding or deleting a link copies into a new array and adjusts the
 * count, so both must change together through these helpers.
 */
package com.ellator.game.casualgostpack.lib;

//----------------------动画--------------------
public class AniKeyObj_Base{//抽象动画对象
	public byte obj_kind;//存放AniKeyObj子类类型（AniKeyObj_Camera_Simp、AniKeyObj_Wrap、AniKeyObj_Wrap_Simp等）
	public byte aniLinkCount;//连接个数
	public short key_start;//动画片段开始偏移
	public short key_end;//动画片段结束偏移
	public int obj_tick;
	public int pos_x;
	public int pos_y;
	public short anchor_x;
	public short anchor_y;
	public AniLinkBase[] aniLinkList;
	
	//--------------关键帧--
	public static void AniLink_ListPack(AniKeyObj_Base obj, AniListPack listPack, int time_start, int time_len, int ani_offset){
		AniPackLink aniLink = new AniPackLink();
		aniLink.time_start = (short) time_start;
		aniLink.time_len = (short) time_len;
		aniLink.ani_offset = (short) ani_offset;
		aniLink.aniListPack = listPack;
		AddAniLink(obj, aniLink, obj.aniLinkCount);
	}
	
	//--------------小碎片--
	public static void AniLink_AniList(AniKeyObj_Base obj, AniList aniList, int attr, int time_start, int time_len, int ani_offset){
		AniLinkFreedom aniLink = new AniLinkFreedom();
		aniLink.time_start = (short) time_start;
		aniLink.time_len = (short) time_len;
		aniLink.ani_offset = (short) ani_offset;
		aniLink.aniSrc = aniList;
		aniLink.attr = (byte) attr;
		AddAniLink(obj, aniLink, obj.aniLinkCount);
	}
	
	//--------------添加连接片断--
	public static void AddAniLink(AniKeyObj_Base obj, AniLinkBase aniLink, int pos){
		if(pos > obj.aniLinkCount)
			return;
		AniLinkBase[] bases = new AniLinkBase[obj.aniLinkCount + 1];
		for(int i = 0; i < pos; i++){
			bases[i] = obj.aniLinkList[i];
		}
		bases[pos] = aniLink;
		pos++;
		for(; pos <= obj.aniLinkCount; pos++){
			bases[pos] = obj.aniLinkList[pos - 1];
		}
		obj.aniLinkList = null;
		obj.aniLinkList = bases;
		obj.aniLinkCount++;
	}
	
	/**
	 * Removes the first link whose kind matches and whose id equals link_id; for kind 1 the attr
	 * is compared instead, and unknown kinds match on kind alone. With no match, i ends at the
	 * count and DeleteAniLink does nothing.
	 */
	public static void AniUnLink(AniKeyObj_Base obj, int link_kind, int link_id){
		int i = 0;
		for(i = 0; i < obj.aniLinkCount; i++){
			if(obj.aniLinkList[i].link_kind == link_kind){
				boolean found;
				switch(link_kind){
				case 0:
					found = ((AniPackLink)obj.aniLinkList[i]).aniListPack.id == link_id;
					break;
				case 2:
					found = ((AniFramePack)obj.aniLinkList[i]).listPack.id == link_id;
					break;
				case 1:
					found = ((AniLinkFreedom)obj.aniLinkList[i]).attr == link_id;
					break;
				default:
					found = true;
					break;
				}
				if(found)
					break;
			}
		}
		DeleteAniLink(obj, i);
	}
	/**
	 * Nulls the slot, then copies the remaining non-null links into an array one shorter.
	 */
	public static void DeleteAniLink(AniKeyObj_Base obj, int pos){
		if(pos >= obj.aniLinkCount)
			return;
		int counter = 0;
		AniLinkBase[] bases = new AniLinkBase[obj.aniLinkCount - 1];
		obj.aniLinkList[pos] = null;
		for(int i = 0; i < obj.aniLinkCount; i++){
			if(obj.aniLinkList[i] == null)
				continue;
			bases[counter] = obj.aniLinkList[i];
			counter++;
		}
		
		obj.aniLinkList = null;
		obj.aniLinkList = bases;
		obj.aniLinkCount--;
	}
	
	//--------删除所有动画连接信息--
	public static void DeleteLinkAll(AniKeyObj_Base obj){
		// Deletes from the last index down, so each position stays valid as the count shrinks.
		int counter = obj.aniLinkCount;
		while(true){
			counter--;
			if(counter < 0)
				break;
			DeleteAniLink(obj, counter);
		}
	}
	
}
