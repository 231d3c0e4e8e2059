/*
 * Holds a playing animation's state: a run state, a tick counter, the root animated object, camera
 * and wrapper object lists, and the view resources in use. Update is the per-frame step. It first
 * drops expired links from the root object. In run state 0 it then advances the tick and frees
 * each resource whose end frame the root object's tick has passed, and run state 2 reports that
 * playback is finished. The two lookup helpers pick a wrapper by index, cast it according to its
 * obj_kind code and return its part list or one entry of that list.
 */
package com.ellator.game.casualgostpack.lib;

import com.ellator.game.casualgostpack.ResourceManager;

//----------------------动画--------------------
public class AniContainer extends myViewRes{
	public byte run_state;
	public byte curCameraIndex = -1;
	public byte curWrapIndex = 0;
	public byte wrapCount = 0;
	public byte resCount = 0;
	public int tick = -1;
	public AniKeyObj_Base aniObj = null;
	public AniKeyObj_Base[] cameraList = null;
	public byte cameraListCount;
	public myViewRes[] resList_mid = null;
	public short[] res_use_idx;	
	public short[] res_id_List;
	public short[] res_end_frame;
	public AniKeyObj_Base[] wrapList_mid2 = null;
	/**
	 * Returns 1 for a null container or for run state 2, and 0 otherwise; any other run state
	 * leaves the tick unchanged.
	 */
	public static int Update(AniContainer aniContain){	
		if(aniContain == null)
			return 1;		
		if(aniContain.aniObj != null){
			if(aniContain.aniObj.aniLinkCount > 0){
				for(int i = 0; i < aniContain.aniObj.aniLinkCount; i++){
					// A link expires once its start plus length falls below the container tick:
					// start 10 and length 5 survive tick 15 and are removed at tick 16. After a
					// delete the list shifts down one slot and the count shrinks, so i steps back
					// to recheck the same index.
					if(aniContain.aniObj.aniLinkList[i].time_start + aniContain.aniObj.aniLinkList[i].time_len < aniContain.tick){
						AniKeyObj_Base.DeleteAniLink(aniContain.aniObj, i);
						i--;
						continue;
					}
				}
			}
		}
		switch(aniContain.run_state){
		case 0://动画正常运行
			aniContain.tick++;
			if(aniContain.aniObj == null)
				break;
			int obj_tick = aniContain.aniObj.obj_tick;
			// A resource with end_frame 0 or less is kept for the whole run; any other is released
			// once the object tick exceeds it, and its slot is nulled so later passes skip it.
			for(int i = 0; i < aniContain.resCount; i++){
				if(aniContain.resList_mid[i] != null &&
						aniContain.resList_mid[i].end_frame > 0 &&
						obj_tick > aniContain.resList_mid[i].end_frame){
					ClbLoader.DeleteMyViewResource(aniContain.resList_mid[i], ResourceManager.imgResHashTable);
					aniContain.resList_mid[i] = null;
				}
			}
			break;
			
		case 2://播放完毕
			return 1;			
		}
		return 0;
	}

	public static AniKeyObj_Base[] getPartLists_byIndex(AniContainer aniContain, int wrap_idx){
		// wrap_idx must be non-negative. An index at or past wrapCount gives null, and so does any
		// obj_kind other than 0, 9, 10, 22 or 23.
		if(wrap_idx >= aniContain.wrapCount){
			return null;
		}
		AniKeyObj_Base aniObj = aniContain.wrapList_mid2[wrap_idx];
		AniKeyObj_Base[] partLists = null;
		switch(aniObj.obj_kind){
		case 0:
			{
				partLists = ((AniKeyObj_Wrap_Base)aniObj).partList;
			}
			break;
		case 9:
			{
				partLists = ((AniKeyObj_Wrap_Simp)aniObj).partList;
			}
			break;
		case 10:
			{
				partLists = ((AniKeyObj_Wrap_Simp_Ex)aniObj).partList;
			}
			break;
		case 22:
			{
				partLists = ((AniKeyObj_Wrap)aniObj).partList;
			}
			break;
		case 23:
			{
				partLists = ((AniKeyObj_Wrap_Ex)aniObj).partList;
			}
			break;
		}
		return partLists;
	}
	
	public static AniKeyObj_Base getPartObj_byIndex(AniContainer aniContain, int wrap_idx, int part_idx){
		if(wrap_idx >= aniContain.wrapCount){
			return null;
		}
		AniKeyObj_Base aniObj = aniContain.wrapList_mid2[wrap_idx];
		AniKeyObj_Base[] partLists = null;
		switch(aniObj.obj_kind){
		case 0:
			{
				partLists = ((AniKeyObj_Wrap_Base)aniObj).partList;
			}
			break;
		case 9:
			{
				partLists = ((AniKeyObj_Wrap_Simp)aniObj).partList;
			}
			break;
		case 10:
			{
				partLists = ((AniKeyObj_Wrap_Simp_Ex)aniObj).partList;
			}
			break;
		case 22:
			{
				partLists = ((AniKeyObj_Wrap)aniObj).partList;
			}
			break;
		case 23:
			{
				partLists = ((AniKeyObj_Wrap_Ex)aniObj).partList;
			}
			break;
		}
		// part_idx is used directly, so it must lie within the selected part list.
		if(partLists != null){
			return partLists[part_idx];
		}
		return null;
	}
}
