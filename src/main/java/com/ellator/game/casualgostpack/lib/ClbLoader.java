/*
 * Turns numeric resource ids into loaded view objects (bitmap images, palette-indexed pixel data,
 * animation containers and layered standing characters), and reads text lines out of packed asset
 * files. A resource id is first mapped to a list file and a line in it, that line names the data
 * file, and the data bytes are parsed by kind into objects that are cached in a ClbHash keyed by
 * id. Each binary reader records how many bytes it consumed in its own static size_* field, and
 * callers add that value to their cursor right after the call. Those fields are shared static
 * state, so a reader's size must be taken before the same reader runs again. Character objects are
 * also registered with whichever of the def, def_det or def_star tables matches the current
 * character theme.
 */
package com.ellator.game.casualgostpack.lib;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.ResourceManager;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_det;
import com.ellator.game.casualgostpack.data.def_star;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class ClbLoader
{
    final static int GOST_REG_FILE_MAX = 200;
    
    static int dumyValue_1 = 0;
    static int dumyValue_2 = 0;
    public static void SetDumyVarialbe(int v1, int v2) { dumyValue_1 = v1; dumyValue_2 = v2; }
    
    /**
     * Hands the name straight to ClbFile.Read. getFileLineString and openStringFile use this to
     * fetch the whole file they then scan byte by byte.
     */
    public static byte[] Load_FileData_byName(String str_name)
    {   // 구현권장) path는 ROOT 기준값으로 들어온다.
        return ClbFile.Read(str_name);
    }
    
    /**
     * Finds the data file for a view resource in two steps. The id range picks a list-file family,
     * the id inside that range picks a list file and a line, and that line holds the path of the
     * data file whose bytes are returned. Returns null when the list line cannot be found.
     */
    public static byte[] LoadData_ViewRes(int res_id)
    {   // 리소스id에 해당하는 데이터
        // Ids that cons marks as extension files are read through the Ex path with code version 10
        // and parameter 0, so both paths resolve names the same way and differ only in the final
        // reader.
        if(cons.CheckExFileByResid(res_id)){
            return LoadData_ViewRes_Ex(res_id, 10,0);
        }
        // 파일명이 resid 범주로 분리되어 있는 형태
        String strPath;
        if(res_id<10000) strPath = "data/f_res_img";
        else if(res_id<20000) { res_id-=10000; strPath = "data/f_res_ani"; }
        else { res_id-=20000; strPath = "data/f_res_sc"; }
        // The file number and the line come from the rebased id, so every family restarts its
        // numbering at file 0.
        int file_idx = res_id / GOST_REG_FILE_MAX;
        int str_idx =  res_id % GOST_REG_FILE_MAX;
        strPath += "_"+file_idx+".bin";
        // The list line gives a path relative to the root, so it is combined again before the data
        // file is read.
        String fname = getFileLineString(ClbUtil.DirectoryCombine_FullPath(strPath), str_idx);
        if( fname==null ) return null;
        return ClbFile.Read(ClbUtil.DirectoryCombine_FullPath(fname));
    }
    
    /**
     * Resolves the data file exactly as LoadData_ViewRes does, but reads it through
     * ClbFile.Read_Ex. This method does not check cons.CheckExFileByResid itself, so callers
     * choose it directly.
     */
    public static byte[] LoadData_ViewRes_Ex(int res_id, int code_version, int code_param){
        String strPath;
        if(res_id<10000) strPath = "data/f_res_img";
        else if(res_id<20000) { res_id-=10000; strPath = "data/f_res_ani"; }
        else { res_id-=20000; strPath = "data/f_res_sc"; }
        int file_idx = res_id / GOST_REG_FILE_MAX;
        int str_idx =  res_id % GOST_REG_FILE_MAX;
        strPath += "_"+file_idx+".bin";
        String fname = getFileLineString(ClbUtil.DirectoryCombine_FullPath(strPath), str_idx);
        if( fname==null ) return null;
        // code_version and code_param are passed to Read_Ex unchanged. This method does not
        // interpret them.
        return ClbFile.Read_Ex(ClbUtil.DirectoryCombine_FullPath(fname), code_version, code_param);
    }
    
    /**
     * The sound index is used directly as a line number in "data/f_soundlist". There is no
     * per-file split here, unlike view resources.
     */
    public static byte[] LoadData_Sound(int sound_idx)
    {   // 구현권장) path는 ROOT 기준값으로 들어온다.
        String fname = getFileLineString(ClbUtil.DirectoryCombine_FullPath("data/f_soundlist"), sound_idx);        
        return ClbFile.Read(ClbUtil.DirectoryCombine_FullPath(fname));
    }    
    
    public static byte[] LoadData_RegFile(int resFileIndex)
    {
        int file_idx = resFileIndex / GOST_REG_FILE_MAX;
        int str_idx =  resFileIndex % GOST_REG_FILE_MAX;
        
        String fpath = getFileLineString(ClbUtil.DirectoryCombine_FullPath("data/f_filelist_"+file_idx+".bin"), str_idx);
        // The two bounds together only admit Applet.language equal to 1. Any path containing
        // "speech" is then redirected to a language-specific folder, and other languages read the
        // path as listed.
        if(Applet.language>0 && Applet.language<2 && fpath.contains("speech")){
        	// The first six characters of the listed path are dropped and the remainder is
        	// appended to ClbUtil.DirectoryCombine("speech", "1").
        	String _f = fpath.substring(6,fpath.length());
        	fpath = ClbUtil.DirectoryCombine("speech",""+Applet.language)+_f;
        }
        return ClbFile.Read(ClbUtil.DirectoryCombine_FullPath(fpath));
    }
    /**
     * Uses the same list-file lookup and speech redirection as LoadData_RegFile. It then returns
     * one line of the resolved file instead of its bytes. ReadBinary_StringText uses it for text
     * items that point into a resource file.
     */
    public static String LoadStringLine_RegFile(int resFileIndex, int lineIdx){
    	int file_idx = resFileIndex / GOST_REG_FILE_MAX;
        int str_idx =  resFileIndex % GOST_REG_FILE_MAX;
        String fpath = getFileLineString(ClbUtil.DirectoryCombine_FullPath("data/f_filelist_"+file_idx+".bin"), str_idx);
        if(Applet.language>0 && Applet.language<2 && fpath.contains("speech")){
        	String _f = fpath.substring(6,fpath.length());
        	fpath = ClbUtil.DirectoryCombine("speech",""+Applet.language)+_f;
        }
        // lineIdx counts newline-terminated lines from 0, following the rules of
        // getFileLineString.
        return getFileLineString(ClbUtil.DirectoryCombine_FullPath(fpath), lineIdx);
    }
    
    /**
     * Returns only the listed path for the index, with no language redirection. openStringFile
     * relies on it to find script files.
     */
    public static String GetFileStringByResourceId(int resFileIndex)
    {
        int file_idx = resFileIndex / GOST_REG_FILE_MAX;
        int str_idx =  resFileIndex % GOST_REG_FILE_MAX;
        
        String fpath = getFileLineString(ClbUtil.DirectoryCombine_FullPath("data/f_filelist_"+file_idx+".bin"), str_idx);
                        
        return fpath;
    }    
    /**
     * Only looks in ResourceManager.imgResHashTable and never loads from disk. A miss returns
     * null, so callers that need the object must use a Create method instead.
     */
    public static myViewRes CheckLoad_MyViewResourceById(int res_id)
    {   // 해쉬테이블을 통하여 동적 메모리상의것을 찾아서 되돌려준다.
        Object obj = ResourceManager.imgResHashTable.Find(res_id);
        if(obj!=null) return (myViewRes)obj;
        return null;
    }
    
    /**
     * Same lookup against a caller-supplied table. A null table is treated as a miss rather than
     * falling back to the global table.
     */
    public static myViewRes CheckLoad_MyViewResourceById(int res_id, ClbHash _hash)
    {   // 해쉬테이블을 통하여 동적 메모리상의것을 찾아서 되돌려준다.
        if(_hash==null) return null;
        
        Object obj = _hash.Find(res_id);
        if(obj!=null) return (myViewRes)obj;
        
        return null;
    }
 
    /**
     * Uses ResourceManager.imgResHashTable both as the cache to check and as the table new objects
     * are inserted into.
     */
    public static myViewRes CreateMyViewResource(int res_id)
    {
        return CreateMyViewResource(res_id, ResourceManager.imgResHashTable);
    }    
    
    /**
     * Checks _hash with Find_Indexing and returns a cached object as is. Otherwise it loads the
     * bytes and chooses a parser from the first byte. In this overload the parsers receive
     * ResourceManager.imgResHashTable, so new objects land in the global table even when a
     * different _hash was used for the lookup.
     */
    public static myViewRes CreateMyViewResource(int res_id, ClbHash _hash)
    {
        if(_hash!=null){
	        Object obj = _hash.Find_Indexing(res_id);
	        if(obj!=null) return (myViewRes)obj;
        }
        
        byte[] memId = LoadData_ViewRes(res_id);
        if( memId==null ) return null;
        // Kind byte 0 is an image, created with use_pal 1 so that only the first bitmap of a
        // multi-image resource is decoded.
        if(memId[0]==0) return CreateImage_MemId(memId, 0, 1, 0, res_id);                       // Image Resource
        if(memId[0]==1) return CreateAniContainer_MemId(memId, 0, res_id, ResourceManager.imgResHashTable);              // AniContainer
        // Any first byte other than 0 or 1 is parsed as a standing character.
        return CreateStandingCharacter_MemId(memId, 0, res_id, ResourceManager.imgResHashTable);                               // StandingChara
    }    
    
    /**
     * Unlike the two-argument form, this passes _hash on to every parser, so new objects are
     * inserted into the caller's table. pal_idx and partImg_start reach the image parser as its
     * use_pal and use_img arguments.
     */
    public static myViewRes CreateMyViewResource(int res_id, ClbHash _hash, int pal_idx, int partImg_start)
    {
        if(_hash!=null){
	        Object obj = _hash.Find_Indexing(res_id);
	        if(obj!=null) return (myViewRes)obj;
        }
        
        byte[] memId = LoadData_ViewRes(res_id);
        if( memId==null ) return null;
        if(memId[0]==0) return CreateImage_MemId(memId, 0, pal_idx, partImg_start, res_id,_hash);                       // Image Resource
        if(memId[0]==1) return CreateAniContainer_MemId(memId, 0, res_id, _hash);              // AniContainer
        return CreateStandingCharacter_MemId(memId, 0, res_id, _hash);                               // StandingChara
    }
    
    /**
     * Removes the entry stored under the object's id from the global table and returns whatever
     * Remove reports. A null argument returns false without touching the table.
     */
    public static boolean DeleteMyViewResource(myViewRes vres)
    {
        if(vres==null) return false;
        
        return ResourceManager.imgResHashTable.Remove(vres.id);
    }
    
    /**
     * Same removal against a caller-supplied table, which must not be null when vres is not null.
     */
    public static boolean DeleteMyViewResource(myViewRes vres, ClbHash _hash)
    {
        if(vres==null) return false;
        
        return _hash.Remove(vres.id);
    }    
    
    /**
     * Hash key function: the key's text form is parsed as a decimal int. A key whose toString is
     * not a number throws NumberFormatException.
     */
    public static int ViewResHashFunc(Object key)
    {
        return Integer.parseInt(key.toString());
    }
    /**
     * Dispatches on res_kind, which the parsers set to 0 for images, 1 for animation containers
     * and 2 for standing characters. Any other value takes the standing-character branch. These
     * branches remove the entry from ResourceManager.imgResHashTable.
     */
    public static void ViewResHashDelete(Object obj)
    {
        if(obj==null) return;
        myViewRes mvimg = (myViewRes)obj;
        if(mvimg.res_kind== 0) DeleteImage((myImage)obj);
        else if(mvimg.res_kind== 1) DeleteAniContainer((AniContainer)obj, ResourceManager.imgResHashTable);
        else DeleteStandingCharacter((StandingChara)obj, ResourceManager.imgResHashTable);
    }
        
    /**
     * Dispatches the same way, but calls the ResourceDelete_* methods. These release the object's
     * contents and drop its sub-resources from _hash instead of removing the object itself.
     */
    public static void ViewResHashDelete(Object obj, ClbHash _hash)
    {
        if(obj==null) return;
        myViewRes mvimg = (myViewRes)obj;
        if(mvimg.res_kind== 0) ResourceDelete_Image((myImage)obj, _hash);
        else if(mvimg.res_kind== 1) ResourceDelete_AniContainer((AniContainer)obj, _hash);
        else ResourceDelete_StandingChara((StandingChara)obj, _hash);
    }    
    
    /**
     * An index of -1 lets the parser look the character index up from the resource id.
     */
    public static StandingChara CreateStandingCharacter(int resId){
    	return CreateStandingCharacter(resId, -1);
    }
    
    /**
     * Returns a cached object if the global table has one. Otherwise it loads and parses, passing
     * cIdx through to the parser.
     */
    public static StandingChara CreateStandingCharacter(int resId, int cIdx){
    	Object obj = ResourceManager.imgResHashTable.Find_Indexing(resId);
        if(obj!=null) return (StandingChara)obj;
    	byte[] memId = LoadData_ViewRes(resId);
    	if( memId==null ) return null;
    	return CreateStandingCharacter_MemId(memId, 0, resId, cIdx, ResourceManager.imgResHashTable);
    }
    
    /**
     * With a null _hash the cache check is skipped. The parser then builds a character with index
     * 0 that is neither inserted into a table nor registered with the theme tables.
     */
    public static StandingChara CreateStandingCharacter(int resId, ClbHash _hash){
		if(_hash!=null) {
			Object obj = _hash.Find_Indexing(resId);
			if(obj!=null) return (StandingChara)obj;
		}
		byte[] memId = LoadData_ViewRes(resId);
    	if( memId==null ) return null;
    	return CreateStandingCharacter_MemId(memId, 0, resId,_hash);
    }
    
    /**
     * Removes the character from _hash by id. A null character returns false.
     */
    public static boolean DeleteStandingCharacter(StandingChara sChara, ClbHash _hash){
    	if(sChara==null) return false;
    	
    	return _hash.Remove(sChara.id);
    }
    
    /**
     * Releases a character's contents. It removes every sub-resource listed in its three resource
     * groups from _hash, drops its parsed arrays and clears the matching record in the current
     * theme's table. It always returns true.
     */
    public static boolean ResourceDelete_StandingChara(StandingChara sChara, ClbHash _hash){
    	int i,j;
    	if(sChara.resList!=null){
    		// Three groups, matching the three resource-count bytes the parser reads.
    		for(i=0 ; i<3 ; i++){
    			if(sChara.resList[i]!=null){
    				for(j=0 ; j<sChara.resCount[i] ; j++){
    					if(sChara.resList[i][j]!=null){
    						// Each sub-resource is removed from _hash under its own id, which
    						// drops the cached object for that id.
    						_hash.Remove(sChara.resList[i][j].id);
    						sChara.resList[i][j] = null;
    					}
    				}
    				sChara.resList[i] = null;
    			}
    		}
    		sChara.resList = null;
    	}
    	
    	sChara.wrapList = null;
		sChara.layer_kind_array = null;
    	sChara.resCount = null;
    	sChara.res_id_List = null;
    	sChara.res_end_frame = null;
    	sChara.res_use_idx = null;
    	
    	// Theme 2 uses def, theme 1 uses def_det and theme 0 uses def_star. In each case
    	// char_res_id is set to 0 and charData to null, so the record no longer refers to this
    	// character. Other theme values leave all three tables as they are.
    	int themaManager = Applet.themaManager.GetCharacterThema();
    	if(themaManager==2){
    		// The def table is addressed by character index plus resource id, while the other two
    		// tables take only the index.
    		if(def.GetGameCharByIndex(sChara.cha_index,sChara.id)!=null) {
    			def.GetGameCharByIndex(sChara.cha_index,sChara.id).char_res_id = 0;
    			def.GetGameCharByIndex(sChara.cha_index,sChara.id).charData = null;
    		}
    	}else if(themaManager==1){
    		if(def_det.GetGameCharByIndex(sChara.cha_index)!=null) {
    			def_det.GetGameCharByIndex(sChara.cha_index).char_res_id = 0;
    			def_det.GetGameCharByIndex(sChara.cha_index).charData = null;
    		}
    	}else if(themaManager==0){
    		if(def_star.GetGameCharByIndex(sChara.cha_index)!=null) {
    			def_star.GetGameCharByIndex(sChara.cha_index).char_res_id = 0;
    			def_star.GetGameCharByIndex(sChara.cha_index).charData = null;
    		}
    	}
    	
    	return true;
    }
    
    /**
     * Bytes consumed by the last call of the character parser, measured from its bufPos. It stays
     * 0 when that call returned early.
     */
    static int size_CreateStandingCharacter_MemId = 0;
    public static StandingChara CreateStandingCharacter_MemId(byte[] memId, int bufPos, int res_id, ClbHash _hash){
    	return CreateStandingCharacter_MemId(memId, bufPos, res_id, -1, _hash);
    }
    
	/**
	 * Parses a standing character. Its layout after a 3-byte header is: eight count bytes; three
	 * resource groups, each a count byte followed by 6-byte records; then, for each motion, the
	 * animation objects of every non-empty layer, each followed by a part count and, for wrap
	 * objects, that many part objects. Counts are read as signed bytes, so values above 127 come
	 * out negative.
	 */
	public static StandingChara CreateStandingCharacter_MemId(byte[] memId, int bufPos, int res_id, int cIdx, ClbHash _hash){
		// Reset first, so that an early return reports 0 bytes consumed.
		size_CreateStandingCharacter_MemId = 0;
        if( memId==null ) return null; 

        int i, j, k;
        // The header bytes are skipped here. The first of them is the kind byte that
        // CreateMyViewResource uses for dispatch.
        int memIdIdx = bufPos + 3; // 헤더 3바이트는 넘긴다.
        StandingChara mChara;
        
        // With a table, the character index is chosen by theme. Theme 2 keeps a caller index
        // within 0 to 140 and otherwise looks it up from res_id. Themes 1 and 0 always look it up,
        // and any other theme uses index 0.
        if(_hash!=null){
        	int themaManager = Applet.themaManager.GetCharacterThema();
        	if(themaManager==2){
        		if(cIdx<0||cIdx>=141) cIdx = def.CharacterIndexByResourceId(res_id);        		
        	}else if(themaManager==1){
        		cIdx = def_det.CharacterIndexByResourceId(res_id);
        	}else if(themaManager==0){
        		cIdx = def_star.CharacterIndexByResourceId(res_id);
        	}else cIdx = 0;
        	// A negative index means the theme table does not know this resource. The method
        	// returns before reading any bytes, so size_CreateStandingCharacter_MemId stays 0.
        	if(cIdx<0) return null;            
            mChara = new StandingChara(cIdx,res_id);
        }else{
        	// Without a table the character gets index 0 and is kept out of every table and theme
        	// registration.
        	mChara = new StandingChara(0,-1);
        	cIdx = 0;
        }

        // The eight counts are stored in this order: motion, cloth, face, accessory, effect, base,
        // between, after-face. The layer order built below differs from this storage order.
        mChara.cnt_motion = memId[memIdIdx++];
        mChara.cnt_cloth = memId[memIdIdx++];
        mChara.cnt_face = memId[memIdIdx++];
        mChara.cnt_accesory = memId[memIdIdx++];
        mChara.cnt_effect = memId[memIdIdx++];
        mChara.cnt_Base = memId[memIdIdx++];
        mChara.cnt_Between = memId[memIdIdx++];
        mChara.cnt_AfterFace = memId[memIdIdx++];

        // One row per motion. The layer dimension is filled in once the number of non-empty layers
        // is known.
        mChara.wrapList = new AniKeyObj_Base[mChara.cnt_motion][][];

        // Layer kinds are listed in drawing order 0 base, 1 cloth, 2 between, 3 face, 4
        // after-face, 5 accessory, 6 effect, and only layers with a positive count are kept. For
        // example, base 2, cloth 1, face 1 and the rest 0 give layer kinds [0, 1, 3] and a layer
        // count of 3.
        i = 0;
        if(mChara.cnt_Base>0){
            mChara.layer_kind_array[i++] = 0;
        }
        if(mChara.cnt_cloth>0){
            mChara.layer_kind_array[i++] = 1;
        }
        if(mChara.cnt_Between>0){
            mChara.layer_kind_array[i++] = 2;
        }
        if(mChara.cnt_face>0){
            mChara.layer_kind_array[i++] = 3;
        }
        if(mChara.cnt_AfterFace>0){
            mChara.layer_kind_array[i++] = 4;
        }                        
        if(mChara.cnt_accesory>0){
            mChara.layer_kind_array[i++] = 5;
        }                        
        if(mChara.cnt_effect>0){
            mChara.layer_kind_array[i++] = 6;
        }
        
        // i now holds the number of non-empty layers, which is at most 7.
        mChara.layer_kind_count = (byte)i;

        // Every motion gets the same number of layer slots. Each slot's object count is taken from
        // the matching count byte below.
        for (j = 0; j < mChara.cnt_motion; j++){
            mChara.wrapList[j] = new AniKeyObj_Base[i][];
        }
        
        // Each of the three resource groups is a count byte followed by that many 6-byte records.
        // For example, a count of 2 consumes 1 + 12 bytes.
        byte res_cnt = 0;
        for(j=0; j<3; j++){
            res_cnt = memId[memIdIdx++];
            mChara.resCount[j] = (short)res_cnt;
            // A zero count allocates nothing for that group and reads no records.
            if(res_cnt!=0){ // 선언
            	mChara.resList[j] = new myViewRes[res_cnt];
            	mChara.res_id_List[j] = new short[res_cnt];
            	mChara.res_end_frame[j] = new short[res_cnt];
            	mChara.res_use_idx[j] = new short[res_cnt];
            	
                // Each record holds three shorts in order: resource id, end frame and use index.
                for (k = 0; k < res_cnt; k++) {
                	mChara.res_id_List[j][k] = ClbUtil.readShort(memId, memIdIdx);
                	memIdIdx+=2;
                	mChara.res_end_frame[j][k] = ClbUtil.readShort(memId, memIdIdx);
                	memIdIdx+=2;
                	mChara.res_use_idx[j][k] = ClbUtil.readShort(memId, memIdIdx);
                	memIdIdx+=2;
                }
            }
        }
        
        // Reads motions in order, and within each motion reads layers in the order held in
        // layer_kind_array. That order matches how the data was stored.
        byte cCounts=0;
        for(j=0 ; j<mChara.cnt_motion ; j++){
        	for(i=0 ; i<mChara.layer_kind_count; i++){
        		// The number of objects in a layer is the count byte for that layer's kind, so
        		// every motion holds the same number of objects per layer.
        		switch (mChara.layer_kind_array[i]) {
	                case 0:
	                    cCounts = mChara.cnt_Base;
	                    break;
	                case 1:
	                    cCounts = mChara.cnt_cloth;
	                    break;
	                case 2:
	                    cCounts = mChara.cnt_Between;
	                    break;
	                case 3:
	                    cCounts = mChara.cnt_face;
	                    break;
	                case 4:
	                    cCounts = mChara.cnt_AfterFace;
	                    break;
	                case 5:
	                    cCounts = mChara.cnt_accesory;
	                    break;
	                case 6:
	                    cCounts = mChara.cnt_effect;
	                    break;
	            }
        		// Slots are allocated before reading so that an object's parts can be attached to
        		// it in place.
        		mChara.wrapList[j][i] = new AniKeyObj_Base[cCounts];
        		for(k=0 ; k<cCounts ; k++){
        			// The object reader reports its own length through
        			// size_ReadBinary_AniKeyObj_Base. That value must be added before any other
        			// object is read, because the next read overwrites it.
        			mChara.wrapList[j][i][k] = ReadBinary_AniKeyObj_Base(memId, memIdIdx);
        			memIdIdx+=size_ReadBinary_AniKeyObj_Base;
        			// A part count byte follows every object, even when the object kind takes no
        			// parts.
        			byte partCount = memId[memIdIdx++];
        			AniKeyObj_Base[] aniLayer = null;
        			// Only the wrap kinds 0, 9, 10, 22 and 23 own part lists. For any other kind
        			// aniLayer stays null, so the count byte is consumed and no parts are read.
        			switch(mChara.wrapList[j][i][k].obj_kind){
        				case 0:{
		    				AniKeyObj_Wrap_Base tEx = (AniKeyObj_Wrap_Base)mChara.wrapList[j][i][k];
		    				tEx.partListCount = partCount;	// 객체갯수
		    				// With zero parts, nothing follows the count byte, so the loop moves
		    				// straight to the next object.
		    				if(partCount==0) continue;
		    				tEx.partList = new AniKeyObj_Base[partCount];
		    				aniLayer = tEx.partList;
		    				break;
        				}
        				case 9:{
        					AniKeyObj_Wrap_Simp tEx = (AniKeyObj_Wrap_Simp)mChara.wrapList[j][i][k];
		    				tEx.partListCount = partCount;	// 객체갯수
		    				if(partCount==0) continue;
		    				tEx.partList = new AniKeyObj_Base[partCount];
		    				aniLayer = tEx.partList;
		    				break;
        				}
        				case 10:{
        					AniKeyObj_Wrap_Simp_Ex tEx = (AniKeyObj_Wrap_Simp_Ex)mChara.wrapList[j][i][k];
		    				tEx.partListCount = partCount;	// 객체갯수
		    				if(partCount==0) continue;
		    				tEx.partList = new AniKeyObj_Base[partCount];
		    				aniLayer = tEx.partList;
		    				break;
        				}
        				case 22:{
        					AniKeyObj_Wrap tEx = (AniKeyObj_Wrap)mChara.wrapList[j][i][k];
		    				tEx.partListCount = partCount;	// 객체갯수
		    				if(partCount==0) continue;
		    				tEx.partList = new AniKeyObj_Base[partCount];
		    				aniLayer = tEx.partList;
		    				break;
        				}
        				case 23:{
        					AniKeyObj_Wrap_Ex tEx = (AniKeyObj_Wrap_Ex)mChara.wrapList[j][i][k];
		    				tEx.partListCount = partCount;	// 객체갯수
		    				if(partCount==0) continue;
		    				tEx.partList = new AniKeyObj_Base[partCount];
		    				aniLayer = tEx.partList;
		    				break;
        				}
        			}
        			// Parts use the same object record layout as their wrapper and are read back
        			// to back.
        			if(aniLayer!=null) {
        				for (int i_0 = 0; i_0 < partCount; i_0++) {
        				    aniLayer[i_0] = ReadBinary_AniKeyObj_Base(memId, memIdIdx);
        				    memIdIdx += size_ReadBinary_AniKeyObj_Base;
        				}
        			}
        		}
        	}
        }        

        // Total bytes consumed, so a caller parsing several characters from one buffer can step
        // past this one.
        size_CreateStandingCharacter_MemId = memIdIdx - bufPos;

        if (mChara != null) {
            // The id is narrowed to a short, so resource ids above 32767 are stored wrapped.
            mChara.id = (short) res_id;
            mChara.res_kind = 2;
            if (_hash != null) {
                // The character is inserted under res_id and then set into the current theme's
                // table along with the resource id. Theme values other than 0, 1 and 2 are
                // inserted but not registered.
                _hash.Insert(res_id,mChara);
                int themaManager = Applet.themaManager.GetCharacterThema();
            	if(themaManager==2){
            		def.SetSC(cIdx,mChara);
            		def.SetResourceId(cIdx, res_id);
            	}else if(themaManager==1){
            		def_det.SetSC(cIdx,mChara);
            		def_det.SetResourceId(cIdx, res_id);
            	}else if(themaManager==0){
            		def_star.SetSC(cIdx,mChara);
            		def_star.SetResourceId(cIdx, res_id);
            	}
            }
        }

        return mChara;
	}
	
	/**
	 * Looks in the global table first, then loads, parses and inserts into the global table. It
	 * does not check the kind byte, so res_id must name an animation-container resource.
	 */
	public static AniContainer CreateAniContainer(int res_id){
		Object obj = ResourceManager.imgResHashTable.Find_Indexing(res_id);
        if(obj!=null) return (AniContainer)obj;

        byte[] memId = LoadData_ViewRes(res_id);
        if( memId==null ) return null;
        return CreateAniContainer_MemId(memId, 0, res_id,ResourceManager.imgResHashTable);
    }	
	/**
	 * Like the one-argument form but against the caller's table. A null table skips both the cache
	 * check and the insert.
	 */
	public static AniContainer CreateAniContainer(int res_id, ClbHash _hash){
		if(_hash!=null){
			Object obj = _hash.Find_Indexing(res_id);
	        if(obj!=null) return (AniContainer)obj;
		}
		byte[] memId = LoadData_ViewRes(res_id);
		if( memId==null ) return null;
		return CreateAniContainer_MemId(memId, 0, res_id,_hash);
	}
	/**
	 * Removes the container from _hash by id. A null container returns false.
	 */
	public static boolean DeleteAniContainer(AniContainer aniContainer, ClbHash _hash){
        if(aniContainer==null) return false;
        return _hash.Remove(aniContainer.id);
    }	
	/**
	 * Releases a container's contents. It removes each listed sub-resource from _hash by id and
	 * drops the root object, the wrap objects, the cameras and the resource arrays. A null
	 * container returns false.
	 */
	public static boolean ResourceDelete_AniContainer(AniContainer aniContainer, ClbHash _hash){
		int i;
        if(aniContainer==null) return false;
        // The resource count and the list must both be present, because a container parsed with a
        // zero count never allocates the list.
        if(aniContainer.resCount>0 && aniContainer.resList_mid!=null){
        	for(i=0 ; i<aniContainer.resCount ; i++){
        		if(aniContainer.resList_mid[i]!=null){
        			_hash.Remove(aniContainer.resList_mid[i].id);
        			aniContainer.resList_mid[i] = null;
        		}
        	}
        	aniContainer.resList_mid = null;
        }
        aniContainer.aniObj = null;
        
        // Each wrap is cast by its obj_kind to reach its part list before the wrap slot itself is
        // cleared.
        if (aniContainer.wrapList_mid2!=null && aniContainer.wrapCount>0) {
        	AniKeyObj_Base[] rtemp = null;
        	for(i=0 ; i<aniContainer.wrapCount ; i++){
        		// Only the five wrap kinds own part lists. For other kinds rtemp keeps its value
        		// from the previous iteration.
        		switch(aniContainer.wrapList_mid2[i].obj_kind){
        		case 0:{
        			rtemp = ((AniKeyObj_Wrap_Base)aniContainer.wrapList_mid2[i]).partList;
        			break;
        		}
        		case 9:{
        			rtemp = ((AniKeyObj_Wrap_Simp)aniContainer.wrapList_mid2[i]).partList;
        			break;
        		}
        		case 10:{
        			rtemp = ((AniKeyObj_Wrap_Simp_Ex)aniContainer.wrapList_mid2[i]).partList;
        			break;        		
        		}
        		case 22:{
        			rtemp = ((AniKeyObj_Wrap)aniContainer.wrapList_mid2[i]).partList;
        			break;        		
        		}
        		case 23:{
        			rtemp = ((AniKeyObj_Wrap_Ex)aniContainer.wrapList_mid2[i]).partList;
        			break;
        		}
        		}
        		if(rtemp!=null){
        			rtemp = null;
        		}
        		if(aniContainer.wrapList_mid2[i]!=null) {
        			aniContainer.wrapList_mid2[i] = null;
        		}
        	}
        	aniContainer.wrapList_mid2 = null;
        }
        
        // cameraList is only allocated when the parsed count was positive, so the count is checked
        // before the list is touched.
        if(aniContainer.cameraListCount>0) {
        	for(i=0;i<aniContainer.cameraListCount;i++){
        		if(aniContainer.cameraList[i]!=null){
        			aniContainer.cameraList[i] = null;
        		}
        	}
        	aniContainer.cameraList = null;
        }
        aniContainer.res_id_List = null;
    	aniContainer.res_end_frame = null;
    	aniContainer.res_use_idx = null;

        return true;
	}
	/**
	 * Bytes consumed by the last container parse, measured from its bufPos.
	 */
	static int size_CreateAniContainer_MemId = 0;
	/**
	 * Parses an animation container. After a 3-byte header come: a resource count byte with 6-byte
	 * records; one root object; a wrap count byte with wrap objects, each followed by a part count
	 * byte and its parts; and a camera count byte with camera objects.
	 */
	public static AniContainer CreateAniContainer_MemId(byte[] memId, int bufPos, int res_id, ClbHash _hash){
		size_CreateAniContainer_MemId = 0;
        if( memId==null ) return null;

        int i;
        int memIdIdx = bufPos + 3; // 헤더 3바이트는 넘긴다.
        byte iMax = 0;
        	
        AniContainer mCont = new AniContainer();        
        
        // The count is a signed byte, so a stored value above 127 is negative and the records are
        // skipped.
        mCont.resCount = (memId[memIdIdx++]);
        if(mCont.resCount>0){
        	mCont.resList_mid = new myViewRes[mCont.resCount];
        	mCont.res_id_List = new short[mCont.resCount];
        	mCont.res_end_frame = new short[mCont.resCount];
        	mCont.res_use_idx = new short[mCont.resCount];
        	
        	// Each record holds three shorts: resource id, end frame and use index. For example, a
        	// count of 2 consumes 12 bytes.
        	for(i=0 ; i<mCont.resCount ; i++){
        		mCont.res_id_List[i] = ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
        		mCont.res_end_frame[i] = ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
        		mCont.res_use_idx[i] = ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
        	}
        }

        // The root object comes right after the resource records and is read even when there are
        // no wraps.
        mCont.aniObj = ReadBinary_AniKeyObj_Base(memId, memIdIdx);
        memIdIdx+=size_ReadBinary_AniKeyObj_Base;
        
        byte wrapMax = 0;
        // The count is stored both on the container and in a local variable that bounds the loop.
        wrapMax = mCont.wrapCount = (memId[memIdIdx++]);
        
        if(wrapMax > 0) {
        	mCont.wrapList_mid2 = new AniKeyObj_Base[wrapMax];
        	for(i=0 ; i<wrapMax ; i++){
        		mCont.wrapList_mid2[i] = ReadBinary_AniKeyObj_Base(memId, memIdIdx);
        		memIdIdx+=size_ReadBinary_AniKeyObj_Base;
        		// A part count byte follows every wrap entry whatever its kind. Only the five wrap
        		// kinds use it to read parts.
        		iMax = memId[memIdIdx++];
        		AniKeyObj_Base[] rtemp = null;
        		
        		switch(mCont.wrapList_mid2[i].obj_kind){
        		case 0:{
        			AniKeyObj_Wrap_Base tEx = (AniKeyObj_Wrap_Base)mCont.wrapList_mid2[i];
        			tEx.partListCount = iMax;	// 객체갯수
            		// With zero parts, nothing follows the count byte, so the next wrap starts
            		// here.
            		if(iMax==0) continue;
        			tEx.partList = new AniKeyObj_Base[iMax];
        			rtemp = tEx.partList;
        			break;
        		}
        		case 9:{
        			AniKeyObj_Wrap_Simp tEx = (AniKeyObj_Wrap_Simp)mCont.wrapList_mid2[i];
        			tEx.partListCount = iMax;	// 객체갯수
            		if(iMax==0) continue;
        			tEx.partList = new AniKeyObj_Base[iMax];
        			rtemp = tEx.partList;
        			break;
        		}
        		case 10:{
        			AniKeyObj_Wrap_Simp_Ex tEx = (AniKeyObj_Wrap_Simp_Ex)mCont.wrapList_mid2[i];
        			tEx.partListCount = iMax;	// 객체갯수
            		if(iMax==0) continue;
        			tEx.partList = new AniKeyObj_Base[iMax];
        			rtemp = tEx.partList;
        			break;        		
        		}
        		case 22:{
        			AniKeyObj_Wrap tEx = (AniKeyObj_Wrap)mCont.wrapList_mid2[i];
        			tEx.partListCount = iMax;	// 객체갯수
            		if(iMax==0) continue;
        			tEx.partList = new AniKeyObj_Base[iMax];
        			rtemp = tEx.partList;
        			break;        		
        		}
        		case 23:{
        			AniKeyObj_Wrap_Ex tEx = (AniKeyObj_Wrap_Ex)mCont.wrapList_mid2[i];
        			tEx.partListCount = iMax;	// 객체갯수
            		if(iMax==0) continue;
        			tEx.partList = new AniKeyObj_Base[iMax];
        			rtemp = tEx.partList;
        			break;
        		}
        		}
        		// Parts are full object records and are read back to back.
        		if(rtemp!=null) {
        			for(int i_0=0 ; i_0<iMax ; i_0++){
            			rtemp[i_0] = ReadBinary_AniKeyObj_Base(memId, memIdIdx);
            			memIdIdx+=size_ReadBinary_AniKeyObj_Base;
            		}
        		}
        	}
        }
        
        //카메라 정보 수용
        mCont.cameraListCount = (memId[memIdIdx++]);
        // Camera entries are full object records with no part count after them.
        if(mCont.cameraListCount > 0){
        	mCont.cameraList = new AniKeyObj_Base[mCont.cameraListCount];
        	for(i=0 ; i<mCont.cameraListCount ; i++){
        		mCont.cameraList[i] = ReadBinary_AniKeyObj_Base(memId, memIdIdx);
        		memIdIdx+=size_ReadBinary_AniKeyObj_Base;
        	}
        }
        
        //만들어진 사이즈만큼 증가시킨다.
        size_CreateAniContainer_MemId = memIdIdx - bufPos;
        
        // The container is marked as resource kind 1 so that ViewResHashDelete routes it
        // correctly, and is inserted under res_id when a table is given.
        mCont.id = (short) res_id;
        mCont.res_kind = 1;
        if (_hash != null)
        	_hash.Insert(res_id,mCont);
        
        return mCont;
	}
	
	/**
	 * Bytes consumed by the last object read, measured from its bufPos. Every caller adds this to
	 * its cursor immediately after the call.
	 */
	static int size_ReadBinary_AniKeyObj_Base = 0;
	/**
	 * Reads one animation key object. Its layout is: a kind byte, a start key and an end key
	 * (shorts), a transform block whose size depends on the kind, kind-specific fields, a count
	 * byte with that many animation lists, a calc-bit short for kinds 9 and up, a count byte with
	 * that many links, and a string block for text kinds. Fields are read with ClbUtil helpers at
	 * fixed widths of 1, 2 or 4 bytes.
	 */
	public static AniKeyObj_Base ReadBinary_AniKeyObj_Base(byte[] memId, int bufPos){
		size_ReadBinary_AniKeyObj_Base = 0;
        AniKeyObj_Base mAniClip = null;
        if( memId==null ) return null;

        int memIdIdx = bufPos;
        // Kinds 0 to 21 use the short transform block and kinds 22 to 37 use the long one.
        byte obj_kind = memId[memIdIdx++];
        // 객체 종류에 따라 생성
        switch(obj_kind){
        // One concrete class per kind. Every kind a file can hold must have a case here, because
        // all the following reads write into the object created now.
        case 0:		mAniClip = new AniKeyObj_Wrap_Base();				break;
        case 1:		mAniClip = new AniKeyObj_ViewRes_Base();			break;
        case 2:		mAniClip = new AniKeyObj_ViewRes_Base_Clip();		break;
        case 3:		mAniClip = new AniKeyObj_Rect_Base();				break;
        case 4:		mAniClip = new AniKeyObj_Poly_Base();				break;
        case 5:		mAniClip = new AniKeyObj_Line_Base();				break;
        case 6:		mAniClip = new AniKeyObj_Text_Base();				break;
        case 7:		mAniClip = new AniKeyObj_Container_Base();			break;
        case 8:		mAniClip = new AniKeyObj_Camera_Base();				break;
        case 9:		mAniClip = new AniKeyObj_Wrap_Simp();				break;
        case 10:	mAniClip = new AniKeyObj_Wrap_Simp_Ex();			break;
        case 11:	mAniClip = new AniKeyObj_ViewRes_Simp();			break;
        case 12:	mAniClip = new AniKeyObj_ViewRes_Simp_Clip();		break;
        case 13:	mAniClip = new AniKeyObj_ViewRes_Simp_Ex();			break;
        case 14:	mAniClip = new AniKeyObj_ViewRes_Simp_Ex_Clip();	break;
        case 15:	mAniClip = new AniKeyObj_Rect_Simp();				break;
        case 16:	mAniClip = new AniKeyObj_Poly_Simp();				break;
        case 17:	mAniClip = new AniKeyObj_Line_Simp();				break;
        case 18:	mAniClip = new AniKeyObj_Text_Simp();				break;
        case 19:	mAniClip = new AniKeyObj_Container_Simp();			break;
        case 20:	mAniClip = new AniKeyObj_Container_Simp_Ex();		break;
        case 21:	mAniClip = new AniKeyObj_Camera_Simp();				break;
        case 22:	mAniClip = new AniKeyObj_Wrap();					break;
        case 23:	mAniClip = new AniKeyObj_Wrap_Ex();					break;
        case 24:	mAniClip = new AniKeyObj_ViewRes();					break;
        case 25:	mAniClip = new AniKeyObj_ViewRes_Clip();			break;
        case 26:	mAniClip = new AniKeyObj_ViewRes_Ex();				break;
        case 27:	mAniClip = new AniKeyObj_ViewRes_Ex_Clip();			break;
        case 28:	mAniClip = new AniKeyObj_Rect();					break;
        case 29:	mAniClip = new AniKeyObj_Rect_Ex();					break;
        case 30:	mAniClip = new AniKeyObj_Poly();					break;
        case 31:	mAniClip = new AniKeyObj_Poly_Ex();					break;
        case 32:	mAniClip = new AniKeyObj_Line();					break;
        case 33:	mAniClip = new AniKeyObj_Text();					break;
        case 34:	mAniClip = new AniKeyObj_Text_Ex();					break;
        case 35:	mAniClip = new AniKeyObj_Container();				break;
        case 36:	mAniClip = new AniKeyObj_Container_Ex();			break;
        case 37:	mAniClip = new AniKeyObj_Camera();					break;
        default:
            break;
        }
        
        // Common Data           
        mAniClip.key_start = 	ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
        // After the kind byte and the two key shorts, 5 bytes have been consumed.
        mAniClip.key_end = 		ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;

        // Kinds below 22 carry only position ints and anchor shorts, which is 12 bytes.
        if(obj_kind<22){	// 0-21 : Base / Simp
        	mAniClip.pos_x = 		ClbUtil.readInt(memId, memIdIdx); memIdIdx+=4;
        	mAniClip.pos_y = 		ClbUtil.readInt(memId, memIdIdx); memIdIdx+=4;
        	mAniClip.anchor_x = 	ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
        	mAniClip.anchor_y = 	ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
	        
	        // Data 
	        switch (obj_kind) {
		        // Kind-specific fields follow, in the exact order they were stored. Reordering any
		        // read shifts every later field.
		        case 0: {	
		        	((AniKeyObj_Wrap_Base)mAniClip).flip = 	memId[memIdIdx++];
		            break;
		        }
		        // This kind adds 10 bytes: image index 1, part-image index 2, palette 1, flip 1,
		        // action 1, z 4. With the 17 common bytes and a zero list count and zero link
		        // count, the record is 29 bytes long.
		        case 1: {
		        	AniKeyObj_ViewRes_Base viewObj = (AniKeyObj_ViewRes_Base)mAniClip;
		        	viewObj.img_index = 		memId[memIdIdx++];
		        	viewObj.partImg_index = 	ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
		        	viewObj.pal_index = 		memId[memIdIdx++];
		        	viewObj.flip = 				memId[memIdIdx++];
		        	viewObj.action_index = 		memId[memIdIdx++];
		        	viewObj.pos_z = 			ClbUtil.readInt(memId, memIdIdx); memIdIdx+=4;
		            break;
		        }
		        // Same as kind 1 plus four clip shorts, 8 more bytes.
		        case 2: {
		        	AniKeyObj_ViewRes_Base_Clip viewObj = (AniKeyObj_ViewRes_Base_Clip)mAniClip;
		        	viewObj.img_index = 		memId[memIdIdx++];
		        	viewObj.partImg_index = 	ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
		        	viewObj.pal_index = 		memId[memIdIdx++];
		        	viewObj.flip = 				memId[memIdIdx++];
		        	viewObj.action_index = 		memId[memIdIdx++];
		        	viewObj.pos_z = 			ClbUtil.readInt(memId, memIdIdx); memIdIdx+=4;
		        	viewObj.clip_x = 			ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
		        	viewObj.clip_y = 			ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
		        	viewObj.clip_width = 		ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
		        	viewObj.clip_height = 		ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
		            break;
		        }
		        // 13 bytes: rect kind, two scale shorts, pixel-op kind and value bytes, a colour
		        // int and a z int.
		        case 3: {
		        	AniKeyObj_Rect_Base rectObj = (AniKeyObj_Rect_Base)mAniClip;
		        	rectObj.rect_kind = 		memId[memIdIdx++];
		        	rectObj.scale_x = 			ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
		        	rectObj.scale_y = 			ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
		        	rectObj.pixelop_kind = 		memId[memIdIdx++];
		        	rectObj.pixelop_value = 	memId[memIdIdx++];
		        	rectObj.pixelop_color = 	ClbUtil.readInt(memId, memIdIdx); memIdIdx+=4;
		        	rectObj.pos_z = 			ClbUtil.readInt(memId, memIdIdx); memIdIdx+=4;
		            break;
		        }
		        // Exactly eight vertex shorts are always read, 16 bytes, whatever vertex_num says.
		        // vertex_num only records how many of them are in use.
		        case 4: {
		        	AniKeyObj_Poly_Base polyObj = (AniKeyObj_Poly_Base)mAniClip;
		        	polyObj.poly_kind = 		memId[memIdIdx++];
		        	polyObj.vertex_num = 		memId[memIdIdx++];
		        	for(int i_0=0 ; i_0<8 ; i_0++){
		        		polyObj.vertex[i_0] = ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;	
		        	}
		        	polyObj.pixelop_kind = 		memId[memIdIdx++];
		        	polyObj.pixelop_value = 	memId[memIdIdx++];
		        	polyObj.pixelop_color = 	ClbUtil.readInt(memId, memIdIdx); memIdIdx+=4;
		        	polyObj.pos_z = 			ClbUtil.readInt(memId, memIdIdx); memIdIdx+=4;
		            break;
		        }
		        // Four point shorts, two pixel-op bytes and two ints, 18 bytes in all. Both bytes
		        // are written to pixelop_kind, so only the second one is kept.
		        case 5: {
		        	AniKeyObj_Line_Base lineObj = (AniKeyObj_Line_Base)mAniClip;
		        	lineObj.sx = ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
		        	lineObj.sy = ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
		        	lineObj.ex = ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
		        	lineObj.ey = ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
		        	lineObj.pixelop_kind = 		memId[memIdIdx++];
		        	lineObj.pixelop_kind = 		memId[memIdIdx++];
		        	lineObj.pixelop_color = 	ClbUtil.readInt(memId, memIdIdx); memIdIdx+=4;
		        	lineObj.pos_z = 			ClbUtil.readInt(memId, memIdIdx); memIdIdx+=4;
		            break;
		        }
		        // Two bytes and two ints, 10 bytes. As with lines, both bytes go to pixelop_kind.
		        case 6: {
		        	AniKeyObj_Text_Base textObj = (AniKeyObj_Text_Base)mAniClip;
		        	textObj.pixelop_kind = 		memId[memIdIdx++];
		        	textObj.pixelop_kind = 		memId[memIdIdx++];
		        	textObj.pixelop_color = 	ClbUtil.readInt(memId, memIdIdx); memIdIdx+=4;
		        	textObj.pos_z = 			ClbUtil.readInt(memId, memIdIdx); memIdIdx+=4;
		            break;
		        }
		        case 7: {
		        	((AniKeyObj_Container_Base)mAniClip).action_index = memId[memIdIdx++];
		            break;
		        }
		        case 8: {
		        	AniKeyObj_Camera_Base camObj = (AniKeyObj_Camera_Base)mAniClip;
		        	camObj.visible = 			memId[memIdIdx++];
		        	camObj.pos_z = 				ClbUtil.readInt(memId, memIdIdx); memIdIdx+=4;
		            break;
		        }
		        case 9: {
		        	((AniKeyObj_Wrap_Simp)mAniClip).flip = memId[memIdIdx++];
		            break;
		        }
		        case 10: {
		        	((AniKeyObj_Wrap_Simp_Ex)mAniClip).flip = memId[memIdIdx++];
		            break;
		        }
		        // 17 bytes: image 1, part 2, palette 1, alpha 1, flip 1, pixel kind 1, pixel value
		        // 1, colour 4, action 1, z 4. Kinds 13 and 14 repeat this layout, and the clip
		        // forms add four shorts.
		        case 11: {
		        	AniKeyObj_ViewRes_Simp viewObj = (AniKeyObj_ViewRes_Simp)mAniClip;
		        	viewObj.img_index = 		memId[memIdIdx++];
		        	viewObj.partImg_index = 	ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
		        	viewObj.pal_index = 		memId[memIdIdx++];
		        	viewObj.alpha_index = 		memId[memIdIdx++];
		        	viewObj.flip = 				memId[memIdIdx++];
		        	viewObj.pixel_kind = 		memId[memIdIdx++];
		        	viewObj.pixel_value = 		memId[memIdIdx++];
		        	viewObj.pixel_color = 		ClbUtil.readInt(memId, memIdIdx); memIdIdx+=4;
		        	viewObj.action_index = 		memId[memIdIdx++];
		        	viewObj.pos_z = 			ClbUtil.readInt(memId, memIdIdx); memIdIdx+=4;
		            break;
		        }
		        case 12: {
		        	AniKeyObj_ViewRes_Simp_Clip viewObj = (AniKeyObj_ViewRes_Simp_Clip)mAniClip;
		        	viewObj.img_index = 		memId[memIdIdx++];
		        	viewObj.partImg_index = 	ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
		        	viewObj.pal_index = 		memId[memIdIdx++];
		        	viewObj.alpha_index = 		memId[memIdIdx++];
		        	viewObj.flip = 				memId[memIdIdx++];
		        	viewObj.pixel_kind = 		memId[memIdIdx++];
		        	viewObj.pixel_value = 		memId[memIdIdx++];
		        	viewObj.pixel_color = 		ClbUtil.readInt(memId, memIdIdx); memIdIdx+=4;
		        	viewObj.action_index = 		memId[memIdIdx++];
		        	viewObj.pos_z = 			ClbUtil.readInt(memId, memIdIdx); memIdIdx+=4;
		        	viewObj.clip_x = 			ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
		        	viewObj.clip_y = 			ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
		        	viewObj.clip_width = 		ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
		        	viewObj.clip_height = 		ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
		            break;
		        }
		        case 13: {
		        	AniKeyObj_ViewRes_Simp_Ex viewObj = (AniKeyObj_ViewRes_Simp_Ex)mAniClip;
		        	viewObj.img_index = 		memId[memIdIdx++];
		        	viewObj.partImg_index = 	ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
		        	viewObj.pal_index = 		memId[memIdIdx++];
		        	viewObj.alpha_index = 		memId[memIdIdx++];
		        	viewObj.flip = 				memId[memIdIdx++];
		        	viewObj.pixel_kind = 		memId[memIdIdx++];
		        	viewObj.pixel_value = 		memId[memIdIdx++];
		        	viewObj.pixel_color = 		ClbUtil.readInt(memId, memIdIdx); memIdIdx+=4;
		        	viewObj.action_index = 		memId[memIdIdx++];
		        	viewObj.pos_z = 			ClbUtil.readInt(memId, memIdIdx); memIdIdx+=4;
		            break;
		        }
		        case 14: {
		        	AniKeyObj_ViewRes_Simp_Ex_Clip viewObj = (AniKeyObj_ViewRes_Simp_Ex_Clip)mAniClip;
		        	viewObj.img_index = 		memId[memIdIdx++];
		        	viewObj.partImg_index = 	ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
		        	viewObj.pal_index = 		memId[memIdIdx++];
		        	viewObj.alpha_index = 		memId[memIdIdx++];
		        	viewObj.flip = 				memId[memIdIdx++];
		        	viewObj.pixel_kind = 		memId[memIdIdx++];
		        	viewObj.pixel_value = 		memId[memIdIdx++];
		        	viewObj.pixel_color = 		ClbUtil.readInt(memId, memIdIdx); memIdIdx+=4;
		        	viewObj.action_index = 		memId[memIdIdx++];
		        	viewObj.pos_z = 			ClbUtil.readInt(memId, memIdIdx); memIdIdx+=4;
		        	viewObj.clip_x = 			ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
		        	viewObj.clip_y = 			ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
		        	viewObj.clip_width = 		ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
		        	viewObj.clip_height = 		ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
		            break;
		        }
		        // The first byte goes to res_kind, where kind 3 stores the same position in
		        // rect_kind.
		        case 15: {
		        	AniKeyObj_Rect_Simp rectObj = (AniKeyObj_Rect_Simp)mAniClip;
		        	rectObj.res_kind = 			memId[memIdIdx++];
		        	rectObj.scale_x = 			ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
		        	rectObj.scale_y = 			ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
		        	rectObj.pixelop_kind = 		memId[memIdIdx++];
		        	rectObj.pixelop_value = 	memId[memIdIdx++];
		        	rectObj.pixelop_color = 	ClbUtil.readInt(memId, memIdIdx); memIdIdx+=4;
		        	rectObj.pos_z = 			ClbUtil.readInt(memId, memIdIdx); memIdIdx+=4;
		            break;
		        }
		        case 16: {
		        	AniKeyObj_Poly_Simp polyObj = (AniKeyObj_Poly_Simp)mAniClip;
		        	polyObj.res_kind = 			memId[memIdIdx++];
		        	polyObj.vertex_num = 		memId[memIdIdx++];
		        	for(int i_0=0 ; i_0<8 ; i_0++){
		        		polyObj.vertex[i_0] = ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;	
		        	}
		        	polyObj.pixelop_kind = 		memId[memIdIdx++];
		        	polyObj.pixelop_value = 	memId[memIdIdx++];
		        	polyObj.pixelop_color = 	ClbUtil.readInt(memId, memIdIdx); memIdIdx+=4;
		        	polyObj.pos_z = 			ClbUtil.readInt(memId, memIdIdx); memIdIdx+=4;
		            break;
		        }
		        case 17: {
		        	AniKeyObj_Line_Simp lineObj = (AniKeyObj_Line_Simp)mAniClip;
		        	lineObj.sx = ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
		        	lineObj.sy = ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
		        	lineObj.ex = ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
		        	lineObj.ey = ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
		        	lineObj.pixelop_kind = 		memId[memIdIdx++];
		        	lineObj.pixelop_kind = 		memId[memIdIdx++];
		        	lineObj.pixelop_color = 	ClbUtil.readInt(memId, memIdIdx); memIdIdx+=4;
		        	lineObj.pos_z = 			ClbUtil.readInt(memId, memIdIdx); memIdIdx+=4;
		            break;
		        }
		        // A text index byte comes before the pixel-op bytes, so this record is one byte
		        // longer than kind 6.
		        case 18: {
		        	AniKeyObj_Text_Simp textObj = (AniKeyObj_Text_Simp)mAniClip;
		        	textObj.textIndex = 		memId[memIdIdx++];
		        	textObj.pixelop_kind = 		memId[memIdIdx++];
		        	textObj.pixelop_kind = 		memId[memIdIdx++];
		        	textObj.pixelop_color = 	ClbUtil.readInt(memId, memIdIdx); memIdIdx+=4;
		        	textObj.pos_z = 			ClbUtil.readInt(memId, memIdIdx); memIdIdx+=4;
		            break;
		        }
		        case 19: {
		        	((AniKeyObj_Container_Simp)mAniClip).action_index = memId[memIdIdx++];
		            break;
		        }
		        // Like kind 19 plus a camera index byte.
		        case 20: {
		        	((AniKeyObj_Container_Simp_Ex)mAniClip).action_index = memId[memIdIdx++];
		        	((AniKeyObj_Container_Simp_Ex)mAniClip).camera_index = memId[memIdIdx++];
		            break;
		        }
		        // Visibility byte, z int and two clip-size shorts, 9 bytes.
		        case 21: {
		        	AniKeyObj_Camera_Simp camObj = (AniKeyObj_Camera_Simp)mAniClip;
		        	camObj.visible = 			memId[memIdIdx++];
		        	camObj.pos_z = 				ClbUtil.readInt(memId, memIdIdx); memIdIdx+=4;
		        	camObj.clip_width = 		ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
		        	camObj.clip_height = 		ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
		            break;
		        }
	        }
        }else{	// 22-37
        	// Kinds 22 and up share a 25-byte block: two position ints, rotation, two scale
        	// shorts, two anchor shorts, a visibility byte, pixel-op kind and value bytes and a
        	// pixel-op colour int.
        	AniKeyObj bfMAC = (AniKeyObj)mAniClip;
        	bfMAC.pos_x = 			ClbUtil.readInt(memId, memIdIdx); memIdIdx+=4;
        	bfMAC.pos_y = 			ClbUtil.readInt(memId, memIdIdx); memIdIdx+=4;
            bfMAC.rotate = 			ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
            bfMAC.scale_x = 		ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
            bfMAC.scale_y = 		ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
            bfMAC.anchor_x = 		ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
            bfMAC.anchor_y = 		ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
            bfMAC.visible = 		memId[memIdIdx++];

        	// Common Value
            bfMAC.pixelop_kind = 	memId[memIdIdx++];
        	bfMAC.pixelop_value = 	memId[memIdIdx++];
        	bfMAC.pixelop_color = 	ClbUtil.readInt(memId, memIdIdx);	memIdIdx+=4;
        	
        	// Kind-specific fields for the full object kinds follow the shared block.
        	switch (obj_kind) {
        		case 22: {
        			AniKeyObj_Wrap wrapObj = (AniKeyObj_Wrap)mAniClip;	
        			wrapObj.flip = memId[memIdIdx++];
        			break;
        		}
        		case 23: {
        			AniKeyObj_Wrap_Ex wrapObj = (AniKeyObj_Wrap_Ex)mAniClip;
        			wrapObj.flip = memId[memIdIdx++];
        			break;
        		}
        		// In these full view kinds z comes before the action byte, the reverse of kinds 1
        		// and 11.
        		case 24: {
        			AniKeyObj_ViewRes viewObj = (AniKeyObj_ViewRes)mAniClip;
        			viewObj.img_index = memId[memIdIdx++]; 
        			viewObj.partImg_index = ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
        			viewObj.pal_index = memId[memIdIdx++];
        			viewObj.alpha_index = memId[memIdIdx++];
        			viewObj.flip = memId[memIdIdx++];
        			viewObj.pos_z = ClbUtil.readInt(memId, memIdIdx); memIdIdx+=4;
        			viewObj.action_index = memId[memIdIdx++];
        			break;
        		}
        		case 25: {
        			AniKeyObj_ViewRes_Clip viewObj = (AniKeyObj_ViewRes_Clip)mAniClip;
        			viewObj.img_index = memId[memIdIdx++]; 
        			viewObj.partImg_index = ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
				    viewObj.pal_index = memId[memIdIdx++];
				    viewObj.alpha_index = memId[memIdIdx++];
				    viewObj.flip = memId[memIdIdx++];
				    viewObj.pos_z = ClbUtil.readInt(memId, memIdIdx); memIdIdx+=4;
				    viewObj.action_index = memId[memIdIdx++];
				    viewObj.clip_x = ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
				    viewObj.clip_y = ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
				    viewObj.clip_width = ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
				    viewObj.clip_height = ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
        			break;
        		}
        		// Adds shear x and y and perspective h and v shorts, 8 bytes, after the action
        		// byte.
        		case 26: {
        			AniKeyObj_ViewRes_Ex viewObj = (AniKeyObj_ViewRes_Ex)mAniClip;
        			viewObj.img_index = memId[memIdIdx++]; 
        			viewObj.partImg_index = ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
				    viewObj.pal_index = memId[memIdIdx++];
				    viewObj.alpha_index = memId[memIdIdx++];
				    viewObj.flip = memId[memIdIdx++];
				    viewObj.pos_z = ClbUtil.readInt(memId, memIdIdx); memIdIdx+=4;
				    viewObj.action_index = memId[memIdIdx++];
				    viewObj.shear_x = ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
				    viewObj.shear_y = ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
				    viewObj.perspect_h = ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
				    viewObj.perspect_v = ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
        			break;
        		}
        		case 27: {
        			AniKeyObj_ViewRes_Ex_Clip viewObj = (AniKeyObj_ViewRes_Ex_Clip)mAniClip;
        			viewObj.img_index = memId[memIdIdx++]; 
        			viewObj.partImg_index = ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
				    viewObj.pal_index = memId[memIdIdx++];
				    viewObj.alpha_index = memId[memIdIdx++];
				    viewObj.flip = memId[memIdIdx++];
				    viewObj.pos_z = ClbUtil.readInt(memId, memIdIdx); memIdIdx+=4;
				    viewObj.action_index = memId[memIdIdx++];
				    viewObj.shear_x = ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
				    viewObj.shear_y = ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
				    viewObj.perspect_h = ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
				    viewObj.perspect_v = ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
				    viewObj.clip_x = ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
				    viewObj.clip_y = ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
				    viewObj.clip_width = ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
				    viewObj.clip_height = ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
        			break;
        		}
		        // Rect fields: res kind, depth and corner-rounding bytes, z int, then a second
		        // pixel-op kind, value and colour.
		        case 28: {  // Rect
		        	((AniKeyObj_Rect)mAniClip).res_kind = 		memId[memIdIdx++];
		        	((AniKeyObj_Rect)mAniClip).depth = 			memId[memIdIdx++];
		        	((AniKeyObj_Rect)mAniClip).cornerRound = 	memId[memIdIdx++];
		        	((AniKeyObj_Rect)mAniClip).pos_z = 			ClbUtil.readInt(memId, memIdIdx); memIdIdx+=4;
		        	((AniKeyObj_Rect)mAniClip).pixel2_kind = 	memId[memIdIdx++];
		        	((AniKeyObj_Rect)mAniClip).pixel2_value = 	memId[memIdIdx++];
		        	((AniKeyObj_Rect)mAniClip).pixel2_color = 	ClbUtil.readInt(memId, memIdIdx); memIdIdx+=4;
		            break;
		        }
		        case 29: {  // Rect Ex
		        	((AniKeyObj_Rect_Ex)mAniClip).res_kind = 		memId[memIdIdx++];
		        	((AniKeyObj_Rect_Ex)mAniClip).depth = 			memId[memIdIdx++];
		        	((AniKeyObj_Rect_Ex)mAniClip).cornerRound = 	memId[memIdIdx++];
		        	((AniKeyObj_Rect_Ex)mAniClip).pos_z = 			ClbUtil.readInt(memId, memIdIdx); 	memIdIdx+=4;
		        	((AniKeyObj_Rect_Ex)mAniClip).pixel2_kind = 	memId[memIdIdx++];
		        	((AniKeyObj_Rect_Ex)mAniClip).pixel2_value = 	memId[memIdIdx++];
		        	((AniKeyObj_Rect_Ex)mAniClip).pixel2_color = 	ClbUtil.readInt(memId, memIdIdx);	memIdIdx+=4;
		        	((AniKeyObj_Rect_Ex)mAniClip).flip = 			memId[memIdIdx++];
		        	((AniKeyObj_Rect_Ex)mAniClip).shear_x = 		ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
		        	((AniKeyObj_Rect_Ex)mAniClip).shear_y = 		ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
		        	((AniKeyObj_Rect_Ex)mAniClip).perspect_h = 		ClbUtil.readShort(memId, memIdIdx);	memIdIdx+=2;
		        	((AniKeyObj_Rect_Ex)mAniClip).perspect_v = 		ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
		            break;
		        }
		        // Like kind 4, exactly eight vertex shorts are read, followed by z and the second
		        // pixel-op set.
		        case 30: {  // Poly
		        	((AniKeyObj_Poly)mAniClip).res_kind = 		memId[memIdIdx++];
		        	((AniKeyObj_Poly)mAniClip).vertex_num = 	memId[memIdIdx++];
		        	for(int i_0=0 ; i_0<8 ; i_0++){
		        		((AniKeyObj_Poly)mAniClip).vertex[i_0] = ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;	
		        	}
		        	((AniKeyObj_Poly)mAniClip).pos_z = 			ClbUtil.readInt(memId, memIdIdx); 	memIdIdx+=4;
		        	((AniKeyObj_Poly)mAniClip).pixel2_kind = 	memId[memIdIdx++];
		        	((AniKeyObj_Poly)mAniClip).pixel2_value = 	memId[memIdIdx++];
		        	((AniKeyObj_Poly)mAniClip).pixel2_color = 	ClbUtil.readInt(memId, memIdIdx);	memIdIdx+=4;
		            break;
		        }
		        case 31: {  // Poly Ex
		        	((AniKeyObj_Poly_Ex)mAniClip).res_kind = 		memId[memIdIdx++];
		        	((AniKeyObj_Poly_Ex)mAniClip).vertex_num = 		memId[memIdIdx++];
		        	for(int i_0=0 ; i_0<8 ; i_0++){
		        		((AniKeyObj_Poly_Ex)mAniClip).vertex[i_0] = ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;	
		        	}
		        	((AniKeyObj_Poly_Ex)mAniClip).pos_z = 			ClbUtil.readInt(memId, memIdIdx); 	memIdIdx+=4;
		        	((AniKeyObj_Poly_Ex)mAniClip).pixel2_kind = 	memId[memIdIdx++];
		        	((AniKeyObj_Poly_Ex)mAniClip).pixel2_value = 	memId[memIdIdx++];
		        	((AniKeyObj_Poly_Ex)mAniClip).pixel2_color = 	ClbUtil.readInt(memId, memIdIdx);	memIdIdx+=4;
		        	((AniKeyObj_Poly_Ex)mAniClip).flip = 			memId[memIdIdx++];
		        	((AniKeyObj_Poly_Ex)mAniClip).shear_x = 		ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
		        	((AniKeyObj_Poly_Ex)mAniClip).shear_y = 		ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
		        	((AniKeyObj_Poly_Ex)mAniClip).perspect_h = 		ClbUtil.readShort(memId, memIdIdx);	memIdIdx+=2;
		        	((AniKeyObj_Poly_Ex)mAniClip).perspect_v = 		ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
		            break;
		        }
		        // Two points as four shorts, a depth byte and a z int.
		        case 32: {  // Line
		        	((AniKeyObj_Line)mAniClip).sx = ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
		        	((AniKeyObj_Line)mAniClip).sy = ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
		        	((AniKeyObj_Line)mAniClip).ex = ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
		        	((AniKeyObj_Line)mAniClip).ey = ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
		        	((AniKeyObj_Line)mAniClip).depth = 		memId[memIdIdx++];
		        	((AniKeyObj_Line)mAniClip).pos_z = 		ClbUtil.readInt(memId, memIdIdx); 	memIdIdx+=4;
		            break;
		        }
		        // Text index, font height and font style bytes and a z int. The strings themselves
		        // come after the link block.
		        case 33: {  // Text
		        	((AniKeyObj_Text)mAniClip).textIndex = 	memId[memIdIdx++];
		        	((AniKeyObj_Text)mAniClip).fontHeight = memId[memIdIdx++];
		        	((AniKeyObj_Text)mAniClip).fontStyle = 	memId[memIdIdx++];
		        	((AniKeyObj_Text)mAniClip).pos_z = 		ClbUtil.readInt(memId, memIdIdx);	memIdIdx+=4;
		            break;
		        }
		        case 34: {  // Text Ex
		        	((AniKeyObj_Text_Ex)mAniClip).textIndex = 	memId[memIdIdx++];
		        	((AniKeyObj_Text_Ex)mAniClip).fontHeight = 	memId[memIdIdx++];
		        	((AniKeyObj_Text_Ex)mAniClip).fontStyle = 	memId[memIdIdx++];
		        	((AniKeyObj_Text_Ex)mAniClip).pos_z = 		ClbUtil.readInt(memId, memIdIdx);	memIdIdx+=4;
		        	((AniKeyObj_Text_Ex)mAniClip).wordStart =	ClbUtil.readShort(memId, memIdIdx);	memIdIdx+=2;
		        	((AniKeyObj_Text_Ex)mAniClip).wordLen = 	ClbUtil.readShort(memId, memIdIdx);	memIdIdx+=2;
		            break;
		        }
		        case 35: {  // Container
		        	((AniKeyObj_Container)mAniClip).action_index = 	memId[memIdIdx++];
		            break;
		        }
		        case 36: {  // Container Ex
		        	((AniKeyObj_Container_Ex)mAniClip).action_index = memId[memIdIdx++];
		        	((AniKeyObj_Container_Ex)mAniClip).camera_index = memId[memIdIdx++];
		            break;
		        }
		        // Camera: a z int and two clip-size shorts. Its visibility is already in the
		        // shared block.
		        case 37:{	// Camera
		        	((AniKeyObj_Camera)mAniClip).pos_z =		ClbUtil.readInt(memId, memIdIdx); 	memIdIdx+=4;
		        	((AniKeyObj_Camera)mAniClip).clip_width =	ClbUtil.readShort(memId, memIdIdx);	memIdIdx+=2;
		        	((AniKeyObj_Camera)mAniClip).clip_height =	ClbUtil.readShort(memId, memIdIdx);	memIdIdx+=2;
		            break;
		        }
        	}
        }

        // Each animation list is read and then stored on the object by AniKeyObj_AniList. A count
        // byte above 127 is negative and reads no lists.
        byte iMax = memId[memIdIdx++];
        for(int i_0=0 ; i_0<iMax ; i_0++){
        	AniKeyObj_AniList(ReadBinary_AniList(memId, memIdIdx), mAniClip);
        	// Unlike the other size fields, size_ReadBinary_AniList holds the absolute end
        	// position, so the cursor is assigned here rather than increased.
        	memIdIdx = size_ReadBinary_AniList; // 다음 읽을 위치(절대값)가 담겨 있다.
        }
        
        // The calc-bit short exists only for kinds 9 and up. Kinds 0 to 8 go straight to the link
        // count.
        if(obj_kind >= 22)
        {
        	AniKeyObj mC = (AniKeyObj)mAniClip;
        	mC.aniCalcBit = ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
        }
        else if(obj_kind >= 9)
        {
        	AniKeyObj_Simp mC = (AniKeyObj_Simp)mAniClip;
        	mC.aniCalcBit = ClbUtil.readShort(memId, memIdIdx); memIdIdx += 2;
        }
        
        // The link block is read only when the count is positive, and it reports its own length.
        iMax = memId[memIdIdx++];
        if(iMax>0){
        	ReadBinary_AniLink(memId, memIdIdx, mAniClip, iMax);
        	memIdIdx+=size_ReadBinary_AniLink;
        }
               
        // Only the four text kinds carry a string block, and it is always the last part of the
        // record.
        if(obj_kind == 6 || obj_kind == 18 || obj_kind == 33 || obj_kind == 34){
        	ReadBinary_StringText(memId, memIdIdx, mAniClip);
        	memIdIdx+=size_ReadBinary_StringText;
        }
        
        // The record length includes the lists, links and strings, so a caller can step straight
        // to the next record.
        size_ReadBinary_AniKeyObj_Base = memIdIdx - bufPos;
        
        return mAniClip;
	}
	
	/**
	 * Bytes consumed by the last link block, not counting its count byte.
	 */
	static int size_ReadBinary_AniLink = 0;
	/**
	 * Builds ani_count links on opObj. Every entry starts with a 9-byte header (a kind byte and
	 * four shorts: start time, length, offset and pack index) and then holds kind-specific data.
	 * Links point into AniListPackManage.aniPackList, so those packs must be loaded before any
	 * object that links to them is parsed.
	 */
	public static void ReadBinary_AniLink(byte[] memId, int memIdIdx,AniKeyObj_Base opObj, int ani_count){
		size_ReadBinary_AniLink = 0;
        int i,j;
        opObj.aniLinkCount = (byte)ani_count;
        opObj.aniLinkList = new AniLinkBase[ani_count];
               
        int idxIdx = memIdIdx;        
        
        short ani_start, ani_len, ani_ofs, ani_file_idx;
        byte link_kind;
        
        // Start, length and offset are stored on every link whatever its kind, after the
        // kind-specific part has been read.
        for(i=0 ; i<ani_count ; i++){
        	link_kind = memId[idxIdx++];
        	ani_start = ClbUtil.readShort(memId, idxIdx); idxIdx+=2;
        	ani_len = ClbUtil.readShort(memId, idxIdx); idxIdx+=2;
        	ani_ofs = ClbUtil.readShort(memId, idxIdx); idxIdx+=2;
        	ani_file_idx = ClbUtil.readShort(memId, idxIdx); idxIdx+=2;

        	switch(link_kind){
        	// Kind 0 refers to a whole list pack and reads nothing beyond the header.
        	case 0:	// File 
        		opObj.aniLinkList[i] = new AniPackLink();
                ((AniPackLink)opObj.aniLinkList[i]).aniListPack = AniListPackManage.aniPackList[ani_file_idx];
        	break;
        	// Kind 1 reads two more bytes: an index into the pack's aniList array and an attribute
        	// byte.
        	case 1: // 자유
        		opObj.aniLinkList[i] = new AniLinkFreedom();
        		((AniLinkFreedom)opObj.aniLinkList[i]).aniSrc = AniListPackManage.aniPackList[ani_file_idx].aniList[memId[idxIdx++]];
        		((AniLinkFreedom)opObj.aniLinkList[i]).attr = memId[idxIdx++];                
        		break;
        	// Every other kind reads one frame-offset short per list in the referenced pack.
        	default: //프레임 가공
        		opObj.aniLinkList[i] = new AniFramePack();
                ((AniFramePack)opObj.aniLinkList[i]).listPack = AniListPackManage.aniPackList[ani_file_idx];

        		// The number of offsets comes from the loaded pack, not from the file. For
        		// example, a pack with a listCount of 4 makes the entry 9 + 8 = 17 bytes, and a
        		// changed pack changes how this data is read.
        		int _size = ((AniFramePack)opObj.aniLinkList[i]).listPack.listCount;
        		((AniFramePack)opObj.aniLinkList[i]).list_frame_offset_arr = new short[_size];
        		
        		for(j=0 ; j<_size ; j++){
        			((AniFramePack)opObj.aniLinkList[i]).list_frame_offset_arr[j] = ClbUtil.readShort(memId, idxIdx); 
        			idxIdx+=2;
        		}

        		break;
        	}

        	// The link types share these timing fields, so they are filled in after the switch
        	// whatever the kind.
        	opObj.aniLinkList[i].time_start = ani_start;
        	opObj.aniLinkList[i].time_len = ani_len;
        	opObj.aniLinkList[i].ani_offset = ani_ofs;
        }
        
        // Length measured from the first entry. The caller already consumed the count byte.
        size_ReadBinary_AniLink = idxIdx - memIdIdx;
	}
	
	/**
	 * Bytes consumed by the last string block, including its count byte.
	 */
	static int size_ReadBinary_StringText = 0;
	/**
	 * Reads a string block of a count byte followed by items, and stores the resulting array on
	 * the text object.
	 */
	public static void ReadBinary_StringText(byte[] memId, int memIdIdx, AniKeyObj_Base baseObj){
		int i;
		size_ReadBinary_StringText = 0;
        
        byte gostOrReg = 0;
        int idxIdx = memIdIdx;
        
        byte itemCount = memId[idxIdx++];
        String[] tStr = new String[itemCount];
        
        short resId = 0, len = 0;
        
        // Each item starts with a flag byte. 0 means inline text of a given length. Any other
        // value means a resource index plus a line index, resolved through LoadStringLine_RegFile,
        // which reads from disk during parsing.
        for(i=0 ; i<itemCount ; i++){ // 0: 직접 문자열 / 그 외: 리소스 파일의 라인
        	gostOrReg = memId[idxIdx++];
        	if(gostOrReg==0){
        		len = ClbUtil.readShort(memId, idxIdx); idxIdx+=2;
            	tStr[i] = ClbUtil.ConvertBytesToString(memId, idxIdx, len); 
            	idxIdx+=len;
        	}else{
        		resId = ClbUtil.readShort(memId, idxIdx); idxIdx+=2;
        		len = ClbUtil.readShort(memId, idxIdx); idxIdx+=2;
        		// The second short is used as the line index, not as a length, in the resource
        		// form.
        		tStr[i] = ClbLoader.LoadStringLine_RegFile(resId,len);
        	}
        }

        // Only kinds 6, 18, 33 and 34 receive the array. For any other kind the strings are read
        // and then dropped.
        if(baseObj.obj_kind==6){
        	((AniKeyObj_Text_Base)baseObj).strList = tStr;
        }else if(baseObj.obj_kind==33){
        	((AniKeyObj_Text)baseObj).strList = tStr;
        }else if(baseObj.obj_kind==18){
        	((AniKeyObj_Text_Simp)baseObj).strList = tStr;
        }else if(baseObj.obj_kind==34){
        	((AniKeyObj_Text_Ex)baseObj).strList = tStr;
        }
        
        // Includes the count byte, so the caller can add it directly.
        size_ReadBinary_StringText = idxIdx - memIdIdx;
	}
	
	/**
	 * Unlike the other size fields, this one holds the absolute index just past the list, not its
	 * length.
	 */
	static int size_ReadBinary_AniList = 0;
	/**
	 * Reads one animation list: a key count byte, an animation-kind byte, end-state and end-delay
	 * bytes, and then the keys. KeyAniManager.getAniListKind maps the animation kind to a scalar
	 * or a position list, and that decides the key width.
	 */
	public static AniList ReadBinary_AniList(byte[] memId, int bufPos){
		size_ReadBinary_AniList = bufPos;
        
        AniList aniList = null;
        
        int memIdIdx = bufPos;
        byte iMax = memId[memIdIdx++];
        byte aniKind = memId[memIdIdx++];
        // Only list kinds 0 and 1 build a list. For any other value, null is returned and the end
        // position reported sits just after the two leading bytes.
        switch (KeyAniManager.getAniListKind(aniKind)) {
       		case 0:{
       			aniList = new AniList_Scalar(iMax);
       			aniList.aniKind = aniKind;
       			aniList.endState = memId[memIdIdx++];
       			aniList.endDelayTime = memId[memIdIdx++];
       			
       			AniBase_Scalar[] scalarList = (AniBase_Scalar[])aniList.list;
       			// Scalar keys are 6 bytes each: a tick short and a value int.
       			for(int i_0=0 ; i_0 < iMax ; i_0++){
       		    	scalarList[i_0].tick = ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
       		    	scalarList[i_0].value = ClbUtil.readInt(memId, memIdIdx); memIdIdx+=4;
         		}              
       			break;
       		}
       		case 1:{
       			aniList = new AniList_Pos(iMax);
       			aniList.aniKind = aniKind;
       			aniList.endState = memId[memIdIdx++];
       			aniList.endDelayTime = memId[memIdIdx++];
       			
       			AniBase_Pos[] posList = (AniBase_Pos[])aniList.list;
       			// Position keys are 10 bytes each: a tick short and x and y ints.
       			for(int i_0=0 ; i_0 < iMax ; i_0++){
       		    	posList[i_0].tick = ClbUtil.readShort(memId, memIdIdx); memIdIdx+=2;
       		    	posList[i_0].x = ClbUtil.readInt(memId, memIdIdx); memIdIdx+=4;
       		    	posList[i_0].y = ClbUtil.readInt(memId, memIdIdx); memIdIdx+=4;
       			}              
       			break;
       		}
        }
		
		// For example, a scalar list of 3 keys starting at 100 ends at 100 + 4 + 18 = 122, and
		// that absolute value is what the caller gets.
		size_ReadBinary_AniList = memIdIdx;
        return aniList;
	}
	
	/**
	 * Stores a parsed list in the field chosen by the object's kind together with the list's
	 * animation kind. A combination that has no case is dropped without error, and so is any list
	 * for kinds 0 to 8.
	 */
	public static void AniKeyObj_AniList(AniList aniList, AniKeyObj_Base baseObj){
		int aniKind = aniList.aniKind;
		byte object_kind = baseObj.obj_kind;
		
		// Kinds below 22 have no shared fields, so each Simp kind lists every animation kind it
		// accepts.
		if(baseObj.obj_kind < 22){
			switch(object_kind){
			case 9: { // Wrap Simp
				AniKeyObj_Wrap_Simp wrapObj = (AniKeyObj_Wrap_Simp)baseObj;
				switch(aniKind){
				case 0:		wrapObj.list_pos = (AniList_Pos)aniList; return;
				case 35:	wrapObj.list_sound = (AniList_Pos)aniList; return;
				}
				break;
			}
			case 10: { // Wrap Simp Ex
				AniKeyObj_Wrap_Simp_Ex wrapObj = (AniKeyObj_Wrap_Simp_Ex)baseObj;
				switch(aniKind){
				case 0:		wrapObj.list_pos = (AniList_Pos)aniList; return;
				case 26:	wrapObj.list_speech = (AniList_Pos)aniList; return;
				case 34:	wrapObj.list_script = (AniList_Pos)aniList; return;
				case 35:	wrapObj.list_sound = (AniList_Pos)aniList; return;
				}
				break;
			}
			case 11: { // View Res Simp
				AniKeyObj_ViewRes_Simp viewRes = (AniKeyObj_ViewRes_Simp)baseObj;
				switch(aniKind){
				case 0:		viewRes.list_pos = (AniList_Pos)aniList; return;
				case 4:		viewRes.list_pixelOp_kind = (AniList_Scalar)aniList; return;
				case 5:		viewRes.list_pixelOp_value = (AniList_Scalar)aniList; return;
				case 6:		viewRes.list_pixelOp_color = (AniList_Scalar)aniList; return;
				}
				break;
			}
			case 12: { // View Res Simp Clip
				AniKeyObj_ViewRes_Simp_Clip viewRes = (AniKeyObj_ViewRes_Simp_Clip)baseObj;
				switch(aniKind){
				case 0:		viewRes.list_pos = (AniList_Pos)aniList; return;
				case 4:		viewRes.list_pixelOp_kind = (AniList_Scalar)aniList; return;
				case 5:		viewRes.list_pixelOp_value = (AniList_Scalar)aniList; return;
				case 6:		viewRes.list_pixelOp_color = (AniList_Scalar)aniList; return;
				}
				break;
			}
			case 13: { // View Res Simp Ex
				AniKeyObj_ViewRes_Simp_Ex viewResEx = (AniKeyObj_ViewRes_Simp_Ex)baseObj;
				switch(aniKind){
				case 0:		viewResEx.list_pos = (AniList_Pos)aniList; return;
				case 9:		viewResEx.list_flip = (AniList_Scalar)aniList; return;
				case 32:	viewResEx.list_actionIndex = (AniList_Scalar)aniList; return;
				case 4:		viewResEx.list_pixelOp_kind = (AniList_Scalar)aniList; return;
				case 5:		viewResEx.list_pixelOp_value = (AniList_Scalar)aniList; return;
				case 6:		viewResEx.list_pixelOp_color = (AniList_Scalar)aniList; return;
				case 15:	viewResEx.list_imgIndex = (AniList_Scalar)aniList; return;
				case 16:	viewResEx.list_imgPartIndex = (AniList_Scalar)aniList; return;
				case 17:	viewResEx.list_paletteIndex = (AniList_Scalar)aniList; return;
				case 18:	viewResEx.list_alphaIndex = (AniList_Scalar)aniList; return;
				}
				break;
			}
			case 14: { // View Res Simp Ex Clip
				AniKeyObj_ViewRes_Simp_Ex_Clip viewResEx = (AniKeyObj_ViewRes_Simp_Ex_Clip)baseObj;
				switch(aniKind){
				case 0:		viewResEx.list_pos = (AniList_Pos)aniList; return;
				case 9:		viewResEx.list_flip = (AniList_Scalar)aniList; return;
				case 32:	viewResEx.list_actionIndex = (AniList_Scalar)aniList; return;
				case 4:		viewResEx.list_pixelOp_kind = (AniList_Scalar)aniList; return;
				case 5:		viewResEx.list_pixelOp_value = (AniList_Scalar)aniList; return;
				case 6:		viewResEx.list_pixelOp_color = (AniList_Scalar)aniList; return;
				case 15:	viewResEx.list_imgIndex = (AniList_Scalar)aniList; return;
				case 16:	viewResEx.list_imgPartIndex = (AniList_Scalar)aniList; return;
				case 17:	viewResEx.list_paletteIndex = (AniList_Scalar)aniList; return;
				case 18:	viewResEx.list_alphaIndex = (AniList_Scalar)aniList; return;
				case 19:	viewResEx.list_clip_xy = (AniList_Pos)aniList; return;
				case 20:	viewResEx.list_clip_wh = (AniList_Pos)aniList; return;
				}
				break;
			}
			case 15: { // Rect Simp
				AniKeyObj_Rect_Simp ARect = (AniKeyObj_Rect_Simp)baseObj;
				switch(aniKind){
				case 0:		ARect.list_pos = (AniList_Pos)aniList; return;
				case 1:		ARect.list_scale = (AniList_Pos)aniList; return;
				case 4:		ARect.list_pixelOp_kind = (AniList_Scalar)aniList; return;
				case 5:		ARect.list_pixelOp_value = (AniList_Scalar)aniList; return;
				case 6:		ARect.list_pixelOp_color = (AniList_Scalar)aniList; return;
				}
				break;
			}
			case 16: { // Poly Simp
				AniKeyObj_Poly_Simp APoly = (AniKeyObj_Poly_Simp)baseObj;
				switch(aniKind){
				case 0:		APoly.list_pos = (AniList_Pos)aniList; return;
				case 4:		APoly.list_pixelOp_kind = (AniList_Scalar)aniList; return;
				case 5:		APoly.list_pixelOp_value = (AniList_Scalar)aniList; return;
				case 6:		APoly.list_pixelOp_color = (AniList_Scalar)aniList; return;
				case 28:
				case 29:
				case 30:
				// Animation kinds 28 to 31 fill vertex slots 0 to 3. For example, kind 30 goes to
				// list_vertex[2].
				case 31:	APoly.list_vertex[aniKind-28] = (AniList_Pos)aniList; return;
				}
				break;
			}
			case 17: { // Line Simp
				AniKeyObj_Line_Simp ALine = (AniKeyObj_Line_Simp)baseObj;
				switch(aniKind){
				case 0:		ALine.list_pos = (AniList_Pos)aniList; return;
				case 26:	ALine.list_point_1 = (AniList_Pos)aniList; return;
				case 27:	ALine.list_point_2 = (AniList_Pos)aniList; return;
				}
				break;
			}
			case 18: { // Text Simp
				AniKeyObj_Text_Simp ATxt = (AniKeyObj_Text_Simp)baseObj;
				switch(aniKind){
				case 0:		ATxt.list_pos = (AniList_Pos)aniList; return;
				case 32:	ATxt.list_textIndex = (AniList_Scalar)aniList; return;
				}
				break;
			}
			case 19: { // Container Simp
				AniKeyObj_Container_Simp ACont = (AniKeyObj_Container_Simp)baseObj;
				switch(aniKind){
				case 0:		ACont.list_pos = (AniList_Pos)aniList; return;
				case 32:	ACont.list_action = (AniList_Scalar)aniList; return;
				}
				break;
			}
			case 20: { // Container Simp Ex
				AniKeyObj_Container_Simp_Ex ACont = (AniKeyObj_Container_Simp_Ex)baseObj;
				switch(aniKind){
				case 0:		ACont.list_pos = (AniList_Pos)aniList; return;
				case 22:	ACont.list_camera = (AniList_Scalar)aniList; return;
				case 32:	ACont.list_action = (AniList_Scalar)aniList; return;
				case 34:	ACont.list_script = (AniList_Pos)aniList; return;
				}
				break;
			}
			case 21: { // Camera Simp
				AniKeyObj_Camera_Simp ACam = (AniKeyObj_Camera_Simp)baseObj;
				switch(aniKind){
				case 0:		ACam.list_pos = (AniList_Pos)aniList; return;
				case 10:	ACam.list_zPos = (AniList_Scalar)aniList; return;
				}
				break;
			}
			}
			// Returning here keeps base and Simp objects away from the AniKeyObj cast below.
			return;
		}
		
		// Animation kinds 0 to 8 apply to every full object kind, so they are handled once before
		// the per-kind cases.
		AniKeyObj bfMAC = (AniKeyObj)baseObj;
		// 공통 값
		switch(aniKind){
		case 0:	bfMAC.list_pos = (AniList_Pos)aniList; return;
		case 1:	bfMAC.list_scale = (AniList_Pos)aniList; return;
		case 2:	bfMAC.list_rotate = (AniList_Scalar)aniList; return;
		case 3:	bfMAC.list_visible = (AniList_Scalar)aniList; return;
		case 4:	bfMAC.list_pixelOp_kind = (AniList_Scalar)aniList; return;
		case 5: bfMAC.list_pixelOp_value = (AniList_Scalar)aniList; return;
		case 6: bfMAC.list_pixelOp_color = (AniList_Scalar)aniList; return;
		case 7: bfMAC.list_anchor_x = (AniList_Scalar)aniList; return;
		case 8: bfMAC.list_anchor_y = (AniList_Scalar)aniList; return;
		}
		
		// Kind-specific animation kinds are checked only after the shared ones have not matched.
		if(object_kind==22){ // Wrap
			AniKeyObj_Wrap wrapObj = (AniKeyObj_Wrap)baseObj;
			switch(aniKind){
				case 9:		wrapObj.list_flip = (AniList_Scalar)aniList; return;
				case 35:	wrapObj.list_sound = (AniList_Pos)aniList; return;
			}
		}else if(object_kind==23){ // Wrap Ex
			AniKeyObj_Wrap_Ex wrapObj = (AniKeyObj_Wrap_Ex)baseObj;
			switch(aniKind){
				case 9:		wrapObj.list_flip = (AniList_Scalar)aniList; return;
				case 26:	wrapObj.list_speech = (AniList_Pos)aniList; return;
				case 34:	wrapObj.list_script = (AniList_Pos)aniList; return;
				case 35:	wrapObj.list_sound = (AniList_Pos)aniList; return;
			}
		}else if(object_kind==24){ // View Res
			AniKeyObj_ViewRes viewRes = (AniKeyObj_ViewRes)baseObj;
			switch(aniKind){
				case 10:	viewRes.list_zPos = (AniList_Scalar)aniList; return;
				case 32:	viewRes.list_actionIndex = (AniList_Scalar)aniList; return;
			}
		}else if(object_kind==25){ // View Res Clip
			AniKeyObj_ViewRes_Clip viewRes = (AniKeyObj_ViewRes_Clip)baseObj;
			switch(aniKind){
				case 10:	viewRes.list_zPos = (AniList_Scalar)aniList; return;
				case 32:	viewRes.list_actionIndex = (AniList_Scalar)aniList; return;
			}
		}else if(object_kind==26){ // View Res Ex
			AniKeyObj_ViewRes_Ex viewResEx = (AniKeyObj_ViewRes_Ex)baseObj;
			switch(aniKind){
				case 32:	viewResEx.list_actionIndex = (AniList_Scalar)aniList; return;
				case 9:		viewResEx.list_flip	= (AniList_Scalar)aniList; return;
				case 10:	viewResEx.list_zPos = (AniList_Scalar)aniList; return;
				case 11:	viewResEx.list_shear_x = (AniList_Scalar)aniList; return;
				case 12:	viewResEx.list_shear_y = (AniList_Scalar)aniList; return;
				case 13:	viewResEx.list_perspect_h = (AniList_Scalar)aniList; return;
				case 14:	viewResEx.list_perspect_v = (AniList_Scalar)aniList; return;
				case 15:	viewResEx.list_imgIndex = (AniList_Scalar)aniList; return;
				case 16:	viewResEx.list_imgPartIndex = (AniList_Scalar)aniList; return;
				case 17:	viewResEx.list_paletteIndex = (AniList_Scalar)aniList; return;
				case 18:	viewResEx.list_alphaIndex = (AniList_Scalar)aniList; return;
			}
		}else if(object_kind==27){ // View Res Ex Clip
			AniKeyObj_ViewRes_Ex_Clip viewResEx = (AniKeyObj_ViewRes_Ex_Clip)baseObj;
			switch(aniKind){
				case 32:	viewResEx.list_actionIndex = (AniList_Scalar)aniList; return;
				case 9:		viewResEx.list_flip	= (AniList_Scalar)aniList; return;
				case 10:	viewResEx.list_zPos = (AniList_Scalar)aniList; return;
				case 11:	viewResEx.list_shear_x = (AniList_Scalar)aniList; return;
				case 12:	viewResEx.list_shear_y = (AniList_Scalar)aniList; return;
				case 13:	viewResEx.list_perspect_h = (AniList_Scalar)aniList; return;
				case 14:	viewResEx.list_perspect_v = (AniList_Scalar)aniList; return;
				case 15:	viewResEx.list_imgIndex = (AniList_Scalar)aniList; return;
				case 16:	viewResEx.list_imgPartIndex = (AniList_Scalar)aniList; return;
				case 17:	viewResEx.list_paletteIndex = (AniList_Scalar)aniList; return;
				case 18:	viewResEx.list_alphaIndex = (AniList_Scalar)aniList; return;
				case 19:	viewResEx.list_clip_xy = (AniList_Pos)aniList; return;
				case 20:	viewResEx.list_clip_wh = (AniList_Pos)aniList; return;
			}
		}else if(object_kind==28) { // Rect
			AniKeyObj_Rect ARect = (AniKeyObj_Rect)baseObj;
			switch(aniKind){
				case 10:	ARect.list_zPos = (AniList_Scalar)aniList; return;
				case 21:	ARect.list_depth = (AniList_Scalar)aniList; return;
				case 22:	ARect.list_cRound = (AniList_Scalar)aniList; return;
			}
		}else if(object_kind==29) { // Rect Ex
			AniKeyObj_Rect_Ex ARect = (AniKeyObj_Rect_Ex)baseObj;
			switch(aniKind){
				case 9:		ARect.list_flip	= (AniList_Scalar)aniList; return;
				case 10:	ARect.list_zPos = (AniList_Scalar)aniList; return;
				case 11:	ARect.list_shear_x = (AniList_Scalar)aniList; return;
				case 12:	ARect.list_shear_y = (AniList_Scalar)aniList; return;
				case 13:	ARect.list_perspect_h = (AniList_Scalar)aniList; return;
				case 14:	ARect.list_perspect_v = (AniList_Scalar)aniList; return;
				case 21:	ARect.list_depth = (AniList_Scalar)aniList; return;
				case 22:	ARect.list_cRound = (AniList_Scalar)aniList; return;
				case 23:	ARect.list_pixel2_kind = (AniList_Scalar)aniList; return;
				case 24:	ARect.list_pixel2_value = (AniList_Scalar)aniList; return;
				case 25:	ARect.list_pixel2_color = (AniList_Scalar)aniList; return;
			}			
		}else if(object_kind==30) { // Poly
			AniKeyObj_Poly APoly = (AniKeyObj_Poly)baseObj;
			switch(aniKind){
				case 10:	APoly.list_zPos = (AniList_Scalar)aniList; return;
				case 28:
				case 29:
				case 30:
				case 31:	APoly.list_vertex[aniKind-28] = (AniList_Pos)aniList; return;
			}
		}else if(object_kind==31) { // Poly Ex
			AniKeyObj_Poly_Ex APoly = (AniKeyObj_Poly_Ex)baseObj;
			switch(aniKind){
				case 9:		APoly.list_flip	= (AniList_Scalar)aniList; return;
				case 10:	APoly.list_zPos = (AniList_Scalar)aniList; return;
				case 11:	APoly.list_shear_x = (AniList_Scalar)aniList; return;
				case 12:	APoly.list_shear_y = (AniList_Scalar)aniList; return;
				case 13:	APoly.list_perspect_h = (AniList_Scalar)aniList; return;
				case 14:	APoly.list_perspect_v = (AniList_Scalar)aniList; return;
				case 23:	APoly.list_pixel2_kind = (AniList_Scalar)aniList; return;
				case 24:	APoly.list_pixel2_value = (AniList_Scalar)aniList; return;
				case 25:	APoly.list_pixel2_color = (AniList_Scalar)aniList; return;
				case 28:
				case 29:
				case 30:
				case 31:	APoly.list_vertex[aniKind-28] = (AniList_Pos)aniList; return;
			}
		}else if(object_kind==32) { // Line
			AniKeyObj_Line ALine = ((AniKeyObj_Line)baseObj);
			switch(aniKind){
				case 10:	ALine.list_zPos = (AniList_Scalar)aniList; return;
				case 21:	ALine.list_depth = (AniList_Scalar)aniList; return;
				case 26:	ALine.list_point_1 = (AniList_Pos)aniList; return;
				case 27:	ALine.list_point_2 = (AniList_Pos)aniList; return;
			}
		}else if(object_kind==33) { // Text
			AniKeyObj_Text ATxt = ((AniKeyObj_Text)baseObj);
			switch(aniKind){
				case 10:	ATxt.list_zPos = (AniList_Scalar)aniList; return;
				case 32:	ATxt.list_textIndex = (AniList_Scalar)aniList; return;
			}			
		}else if(object_kind==34) { // Text Ex
			AniKeyObj_Text_Ex ATxt = ((AniKeyObj_Text_Ex)baseObj);
			switch(aniKind){
				case 10:	ATxt.list_zPos = (AniList_Scalar)aniList; return;
				case 26:	ATxt.list_wordRange = (AniList_Pos)aniList; return;
				case 32:	ATxt.list_textIndex = (AniList_Scalar)aniList; return;
				case 17:	ATxt.list_fontHeight = (AniList_Scalar)aniList; return;
				case 18:	ATxt.list_fontStyle = (AniList_Scalar)aniList; return;
			}		
		}else if(object_kind==35) { // Container
			AniKeyObj_Container ACont = ((AniKeyObj_Container)baseObj);
			switch(aniKind){
				case 32:	ACont.list_action = (AniList_Scalar)aniList; return;
			}			
		}else if(object_kind==36) { // Container Ex
			AniKeyObj_Container_Ex ACont = ((AniKeyObj_Container_Ex)baseObj);
			switch(aniKind){
				case 22:	ACont.list_camera = (AniList_Scalar)aniList; return;	
				case 32:	ACont.list_action = (AniList_Scalar)aniList; return;
				case 34:	ACont.list_script = (AniList_Pos)aniList; return;
			}			
		}else if(object_kind==37) { // Camera
			AniKeyObj_Camera ACam = ((AniKeyObj_Camera)baseObj);
			switch(aniKind){
				case 10:	ACam.list_zPos = (AniList_Scalar)aniList; return;
				case 20:	ACam.list_clip_wh = (AniList_Pos)aniList; return;	
			}
		}
	}

    /**
     * Lookup only, in the global table, with no load. A miss returns null.
     */
    public static myImage CheckLoad_ImageById(int img_id)
    {   
        Object obj = ResourceManager.imgResHashTable.Find(img_id);
        if (obj != null)            return (myImage)obj;
        return null;
    }
    /**
     * Lookup only, in the caller's table. A null table returns null without checking the global
     * table.
     */
    public static myImage CheckLoad_ImageById(int img_id, ClbHash _hash)
    {   
        if(_hash!=null) {
	        Object obj = _hash.Find(img_id);
	        if (obj != null)            return (myImage)obj;
        }
        return null;
    }
    
    /**
     * Passes use_pal 0, which the image parsers turn into a mask of 1, so only the first bitmap is
     * decoded.
     */
    public static myImage CreateImage(int res_id)
    {
    	return CreateImage(res_id,0,0);
    }
    
    /**
     * Checks for an extension file first and sends those ids to CreateImage_Ex with code version
     * 10 and parameter 0. Otherwise it returns the cached image or loads and parses the bytes into
     * the global table.
     */
    public static myImage CreateImage(int res_id, int use_pal, int use_img)
    {   // 이미지 로딩관련 가장 핵심함수1) res_id가 결국 들어온다.
    	if( cons.CheckExFileByResid(res_id)){ return CreateImage_Ex(res_id, use_pal, use_img, 10,0);}
    	
        // 만일 로딩된 객체가 있다면 리턴
        Object obj = ResourceManager.imgResHashTable.Find_Indexing(res_id);
        if(obj!=null) return (myImage)obj;

        // 하드메모리로 부터 읽어들인다.
        byte[] memId = LoadData_ViewRes(res_id);
        if( memId==null ) return null;

        return CreateImage_MemId(memId, 0, use_pal, use_img, res_id);
    }
    
    /**
     * This variant does not check for extension files, so ids that need the Ex reader must go
     * through CreateImage_Ex.
     */
    public static myImage CreateImage(int res_id, int use_pal, int use_img, ClbHash _hash)
    {   
        if(_hash!=null){
	        Object obj = _hash.Find_Indexing(res_id);
	        if(obj!=null) return (myImage)obj;
        }

        byte[] memId = LoadData_ViewRes(res_id);
        if( memId==null ) return null;

        return CreateImage_MemId(memId, 0, use_pal, use_img, res_id, _hash);
    }
    
    
    /**
     * Uses use_pal 0 and use_img 0, so only the first bitmap of a multi-image resource is decoded.
     */
    public static myImage CreateImage_Ex(int res_id, int codeVersion, int codeParam)
    {
    	return CreateImage_Ex(res_id,0,0,codeVersion,codeParam);
    }
    
    /**
     * Same flow as CreateImage, but the bytes come from LoadData_ViewRes_Ex with the given version
     * and parameter. The result goes into the global table.
     */
    public static myImage CreateImage_Ex(int res_id, int use_pal, int use_img, int codeVersion, int codeParam)
    {   // 이미지 로딩관련 가장 핵심함수1) res_id가 결국 들어온다.
        // 만일 로딩된 객체가 있다면 리턴
        Object obj = ResourceManager.imgResHashTable.Find_Indexing(res_id);
        if(obj!=null) return (myImage)obj;

        // 하드메모리로 부터 읽어들인다.
        byte[] memId = LoadData_ViewRes_Ex(res_id, codeVersion, codeParam);
        if( memId==null ) return null;
        
        return CreateImage_MemId(memId, 0, use_pal, use_img, res_id);
    }    
    /**
     * Ex variant against a caller table. A null table skips the cache check, and the parser is
     * then given null, so the image is not inserted anywhere.
     */
    public static myImage CreateImage_Ex(int res_id, int use_pal, int use_img, ClbHash _hash, int codeVersion, int codeParam)
    {   
        if(_hash!=null){
	        Object obj = _hash.Find_Indexing(res_id);
	        if(obj!=null) return (myImage)obj;
        }

        byte[] memId = LoadData_ViewRes_Ex(res_id, codeVersion, codeParam);
        if( memId==null ) return null;
        
        return CreateImage_MemId(memId, 0, use_pal, use_img, res_id, _hash);
    }
    
    /**
     * Removes the image from the global table by id. A null image returns false.
     */
    public static boolean DeleteImage(myImage img)
    {
        if(img==null) return false;
        
        return ResourceManager.imgResHashTable.Remove(img.id);
    }

    /**
     * Removes the image from the caller's table by id, which must not be null for a non-null
     * image.
     */
    public static boolean DeleteImage(myImage img,ClbHash _hash)
    {
        if(img==null) return false;
        
        return _hash.Remove(img.id);
    }    
    
    /**
     * Releases an image's pixel data according to img_kind. Bitmaps are recycled and arrays
     * dropped, but the image's own table entry is left in place. Kind 4, made by CreateImgOrigin,
     * holds no data and falls through. It always returns true.
     */
    public static boolean ResourceDelete_Image(myImage img, ClbHash _hash){
    	if(img.id==0) img.id = 0;
    	ImgData sib;
    	int i,j;
    	// delete data
    	switch(img.img_kind){
    	// Bitmaps are recycled before the references are dropped, so their native memory is freed
    	// at once rather than left to the collector.
    	case 0:{
    		sib = (ImgData)img;
    		if(sib.imgs!=null){
    			for(j=0 ; j<sib.imgCnt ; j++){
    				if(sib.imgs[j] != null){
		    			sib.imgs[j].recycle();
		    			sib.imgs[j] = null;
    				}
    			}
    			sib.imgs = null;
    		}
    		break;
    	}
    	// Row data holds only Java arrays, so dropping the references is enough.
    	case 1:{
    		RowData nim = (RowData)img;
    		nim.data_mid = null;
    		
    		if(nim.alphaCount>0){
    			for(j=0 ; j<nim.alphaCount ; j++){
    				if(nim.alphaCh_mid2[j] != null)
    					nim.alphaCh_mid2[j] = null;
    			}
    			nim.alphaCh_mid2 = null;
    		}
    		if(nim.palCount>0){
    			for(j=0 ; j<nim.palCount ; j++){
    				if(nim.palCvt_mid2[j] != null)
    					nim.palCvt_mid2[j] = null;
    			}
    			nim.palCvt_mid2 = null;
    		}
    		break;
    	}
    	// Packs hold bitmaps plus a part table. The bitmaps are recycled and the part table is
    	// dropped.
    	case 2:{
    		ImgDataPack idp = (ImgDataPack)img;
    		if(idp.imgs!=null){
    			for(j=0 ; j<idp.imgCnt ; j++){
    				if(idp.imgs[j] != null){
    					idp.imgs[j].recycle();
    					idp.imgs[j] = null;
    				}
    			}
    			idp.imgs = null;
    		}
    		idp.partData = null;
    		
    		break;
    	}
    	// Each row in the pack has its own pixel and alpha arrays, while the palettes are shared
    	// on the pack and cleared once after the loop.
    	case 3:{
    		RowDataPack rdp = (RowDataPack)img;
    		int rowdCount = rdp.arrayCount;
    		for(i=0 ; i<rowdCount ; i++){
    			if(rdp.rowData_array_mid2[i]!=null){
    				RowData nim = rdp.rowData_array_mid2[i];
    	    		nim.data_mid = null;
    	    		
    	    		if(nim.alphaCount>0){
    	    			for(j=0 ; j<nim.alphaCount ; j++){
    	    				if(nim.alphaCh_mid2[j] != null)
    	    					nim.alphaCh_mid2[j] = null;
    	    			}
    	    			nim.alphaCh_mid2 = null;
    	    		}
    			}
    		}
    		if(rdp.palCount>0){
    			for(j=0 ; j<rdp.palCount ; j++){
    				if(rdp.palCvt_mid2[j] != null)
    					rdp.palCvt_mid2[j] = null;
    			}
    			rdp.palCvt_mid2 = null;
    		}
    		
    		break;
    	}
    	}
    	return true;
    }
    
    /**
     * Bytes consumed by the last image parse. The helper parsers reset and set it too, so it
     * reflects whichever ran last.
     */
    static int size_CreateImage_MemId = 0;
    public static myImage CreateImage_MemId(byte[] memId, int bufPos, int use_pal, int use_img, int res_id)
    {   // 이미지 로딩관련 가장 핵심함수2) memId일때 이미지를 생성한다.
        return CreateImage_MemId(memId, bufPos, use_pal, use_img, res_id, ResourceManager.imgResHashTable);
    }    
    
    /**
     * Parses an image resource. The byte after the header selects the format, then the matching
     * parser runs, and the result is marked as resource kind 0 and inserted into _hash under
     * res_id when a table is given.
     */
    public static myImage CreateImage_MemId(byte[] memId, int bufPos, int use_pal, int use_img, int res_id, ClbHash _hash)
    {   // 이미지 로딩관련 가장 핵심함수2) memId일때 이미지를 생성한다.
    	
		size_CreateImage_MemId = 0;
    	myImage retImg = null;
        if( memId==null ) return null;

        int msrc = bufPos;
        // Pre-increment reads the second byte. The chosen parser then starts one byte further on,
        // at the shared id short.
        switch(memId[++msrc]) { // 0은 헤더이므로 넘겨준다.
	        case 0:             // Image data
	            retImg = CreateImgData(memId, ++msrc, use_pal, use_img);
	            break;
	        case 1:             // Row data
	            retImg = CreateRowData(memId, ++msrc);
	            break;
	        case 2:             // Image data pack
	            retImg = CreateImgDataPack(memId, ++msrc, use_pal, use_img);
	            break;
	        case 3:             // Row data pack
	            retImg = CreateRowDataPack(memId, ++msrc);
	            break;
	        // Any other format byte is decoded as a plain platform image starting at that byte,
	        // with use_pal passed as the size argument.
	        default:            // Platform Image
	        	retImg = CreateImgOrigin(memId, msrc, use_pal);
	            break;
        }
	
        // A negative res_id leaves the id the parser read from the data. The insert still uses
        // res_id as the key.
        if (retImg!=null) {
            retImg.res_kind = 0;
            if(res_id>=0) retImg.id = (short) res_id;
            if( _hash!=null )
        		_hash.Insert(res_id, retImg);
        }
        
        return retImg;
    }
    
    /**
     * Decodes size bytes from bufPos with BitmapFactory. A buffer that cannot be decoded yields
     * null.
     */
    static Bitmap CreatePlantformImage_byBuffer(byte[] oriMemId, int bufPos, int size){
        if( oriMemId==null ) return null;
        return BitmapFactory.decodeByteArray(oriMemId, bufPos, size);
    }
    
    static Bitmap CreatePlantformImage(byte[] oriMemId){
        if( oriMemId==null ) return null;
        return BitmapFactory.decodeByteArray(oriMemId, 0, oriMemId.length);
    }
    
    /**
     * Decodes the bytes only to learn the bitmap size. The result is marked img_kind 4 and keeps
     * width and height but no bitmap.
     */
    static ImgData CreateImgOrigin(byte[] memId, int bufPos, int size){
        if( memId==null ) return null;
        Bitmap tmp = CreatePlantformImage_byBuffer(memId,bufPos,size);
        if( tmp==null ) return null;
        ImgData dat = new ImgData();
        dat.img_kind = 4;
        dat.width = (short)tmp.getWidth();
        dat.height = (short)tmp.getHeight();
        return dat;
    }
    
    /**
     * Reads a multi-bitmap image: an id short, a count byte, then for each bitmap a size int
     * followed by that many encoded bytes. use_pal is a bit mask choosing which bitmaps to decode.
     */
    static ImgData CreateImgData(byte[] imgdat, int bufPos, int use_pal, int use_img)
    {
        size_CreateImage_MemId = 0;
        if( imgdat==null )  return null;
        
        // The id stored in the data is used for mImg.id. CreateImage_MemId replaces it when it is
        // given a non-negative res_id.
        int mem_id = ClbUtil.readShort(imgdat, bufPos);
        
        int width = 0;
        int height = 0;
        int i = 0;
        int idx = bufPos + 2;
        byte imgCount = imgdat[idx++];
        Bitmap[] ppImg = new Bitmap[imgCount];
        
        // 0 is treated as 1, which decodes only bitmap 0. A negative value becomes 0xFFFFFF, which
        // sets bits 0 to 23 and so selects the first 24 bitmaps.
        if( use_pal==0 )
            use_pal = 1;
        else if (use_pal < 0)
            use_pal = 0xFFFFFF;
        
        for( i=0; i<imgCount; i++)
        {
        	int imgFileSize = ClbUtil.readInt(imgdat, idx);
        	idx += 4;
        	
        	// Bit i selects bitmap i. For example, a mask of 5 (binary 101) decodes bitmaps 0 and
        	// 2 and leaves slot 1 null.
        	if(((1<<i)&use_pal)!=0) { // use_pal에 지정된 이미지만 생성
        		ppImg[i] = CreatePlantformImage_byBuffer(imgdat, idx, imgFileSize);
        		if( ppImg[i]!= null ){
	                // Width and height come from the last bitmap decoded, so the bitmaps are
	                // assumed to share one size.
	                width = ppImg[i].getWidth();
	                height = ppImg[i].getHeight();
	            }
        	}
        	// Unselected bitmaps are still skipped by their stored size, so later entries stay
        	// aligned.
        	idx += imgFileSize;
        }

        ImgData mImg = new ImgData();
        mImg.id = (short)mem_id;
        mImg.img_kind = 0;
        mImg.width = (short)width;
        mImg.height = (short)height;
        mImg.imgCnt = imgCount;
        mImg.imgs = ppImg;
        size_CreateImage_MemId = idx - bufPos;

		return mImg;
    }
    
    /**
     * Reads a palette-indexed image: an id short; a palette count byte and palettes, each a size
     * short followed by colour bytes; width and height shorts; a data length int and the pixel
     * bytes; and an alpha-channel count byte with channels of the same length. A palette count of
     * 0 or less returns null.
     */
    static RowData CreateRowData(byte[] imgdat, int bufPos)
    {
    	size_CreateImage_MemId = 0;
        if( imgdat==null )
            return null;
 
        int mem_id = ClbUtil.readShort(imgdat, bufPos);
        
        int i, j, idx;
        idx = bufPos;
        idx += 2;
        // 팔레트를 읽어들이자.
        byte palCount = imgdat[idx++];
        if( palCount<=0 )
            return null;
        
        // 팔레트 정보를 구성한다
        PaletteCvt[] ppalCvt = new PaletteCvt[palCount];
        // Each palette is converted to packed colours and the raw bytes are then skipped.
        for( i=0; i<palCount; i++)
        {
        	ppalCvt[i] = new PaletteCvt();
        	
        	short palSize = ClbUtil.readShort(imgdat, idx);
        	int tpalSize = (int)palSize;
            idx += 2;
            
            // Colours are 3 bytes each, so a 768-byte palette gives 256 colours.
            ppalCvt[i].data_memid = ConvertPaletteAtHandset(imgdat, idx, (tpalSize/3));
            ppalCvt[i].colorNum = (short)(tpalSize/3);
            
            idx += palSize;
        }
        
        // 고스트 Row 데이터를 구성한다
        int mWidth = ClbUtil.readShort(imgdat, idx);
        idx += 2;
        int mHeight = ClbUtil.readShort(imgdat, idx);
        idx += 2;
        // Pitch is two bytes per pixel. For example, a width of 100 gives 200.
        int mPitch = mWidth<<1;
        
        // The pixel count is stored explicitly, not derived from width times height.
        int dataLen = ClbUtil.readInt(imgdat, idx); idx += 4;
        
        // data ///
        short[] mImgRowPixel = new short[dataLen]; // byte -> short 변환
        byte[] _mImgRowPixel = new byte[dataLen];
        System.arraycopy(imgdat, idx, _mImgRowPixel, 0, dataLen); idx += dataLen;
        // Masking with 0xff turns the signed byte into 0 to 255, so palette index 240 is not read
        // as -16.
        for(i=0 ; i<dataLen;i++){
        	mImgRowPixel[i] = (short)(0x000000ff&_mImgRowPixel[i]);
        }
        
        // alpha channel ///
        byte alphaCnt = imgdat[idx++];
        short[][] mImgRowAplhaPixel = null; // 모든 알파채널의 data를 취급
        byte[] _mImgRowAplhaPixel;
        // Each alpha channel is stored as one byte per pixel, expanded to unsigned shorts like the
        // pixel data.
        if(alphaCnt>0){
        	mImgRowAplhaPixel = new short[alphaCnt][];
        	for(i=0;i<alphaCnt;i++) { // 알파 채널별
        		mImgRowAplhaPixel[i] = new short[dataLen];
        		_mImgRowAplhaPixel = new byte[dataLen];
        		System.arraycopy(imgdat, idx, _mImgRowAplhaPixel, 0, dataLen);
	            for(j=0 ; j<dataLen;j++){
	            	mImgRowAplhaPixel[i][j] = (short)(0x000000ff&_mImgRowAplhaPixel[j]);
	            }                                
        	}
        }
        
        // The object takes ownership of the converted arrays. No copies are made.
        RowData mRowImage = new RowData();
        mRowImage.id = (short)mem_id;
        mRowImage.img_kind = 1;
        mRowImage.width = (short)mWidth;
        mRowImage.height = (short)mHeight;
        mRowImage.pitch = (short)mPitch;
        mRowImage.data_mid = mImgRowPixel;
        mRowImage.alphaCount = alphaCnt;
        mRowImage.alphaCh_mid2 = mImgRowAplhaPixel;
        mRowImage.palCount = palCount;
        mRowImage.palCvt_mid2 = ppalCvt;
        
        size_CreateImage_MemId = idx - bufPos;
        return mRowImage;
    }
    
    /**
     * Row image body without id or palettes, used for each entry of a row pack. It reads width,
     * height, data length, pixel bytes and alpha channels from bufPos.
     */
    static RowData CreateRowDataOnly(byte[] imgdat, int bufPos)
    {
    	size_CreateImage_MemId = 0;
    	if( imgdat==null )
    		return null;
    	
    	int i, j, idx;
    	idx = bufPos;
    	// 고스트 Row 데이터를 구성한다
    	int mWidth = ClbUtil.readShort(imgdat, idx);
    	idx += 2;
    	int mHeight = ClbUtil.readShort(imgdat, idx);
    	idx += 2;
    	int mPitch = mWidth<<1;
    	
    	int dataLen = ClbUtil.readInt(imgdat, idx); idx += 4; 
    	
    	// data ///
    	short[] mImgRowPixel = new short[dataLen]; // byte -> short 변환
    	byte[] _mImgRowPixel = new byte[dataLen];
    	System.arraycopy(imgdat, idx, _mImgRowPixel, 0, dataLen); idx += dataLen;
    	for(i=0 ; i<dataLen;i++){
    		mImgRowPixel[i] = (short)(0x000000ff&_mImgRowPixel[i]);
    	}
    	
    	// alpha channel ///
    	byte alphaCnt = imgdat[idx++];
    	short[][] mImgRowAplhaPixel = null; // 모든 알파채널의 data를 취급
    	byte[] _mImgRowAplhaPixel;
    	if(alphaCnt>0){
    		mImgRowAplhaPixel = new short[alphaCnt][];
    		for(i=0;i<alphaCnt;i++) { // 알파 채널별
    			mImgRowAplhaPixel[i] = new short[dataLen];
    			_mImgRowAplhaPixel = new byte[dataLen];
    			System.arraycopy(imgdat, idx, _mImgRowAplhaPixel, 0, dataLen);
        		for(j=0 ; j<dataLen;j++){
        			mImgRowAplhaPixel[i][j] = (short)(0x000000ff&_mImgRowAplhaPixel[j]);
        		}                                
    		}
    	}
    	
    	// No id or palette is set here. The enclosing pack holds both.
    	RowData mRowImage = new RowData();
    	
    	mRowImage.img_kind = 1;
    	mRowImage.width = (short)mWidth;
    	mRowImage.height = (short)mHeight;
    	mRowImage.pitch = (short)mPitch;
    	mRowImage.data_mid = mImgRowPixel;
    	mRowImage.alphaCount = alphaCnt;
    	mRowImage.alphaCh_mid2 = mImgRowAplhaPixel;
    	
    	size_CreateImage_MemId = idx - bufPos;
    	return mRowImage;
    }    

    /**
     * Reads a row pack: an id short, shared palettes in the CreateRowData format, a row count
     * short and that many palette-less row bodies. A palette count or row count of 0 or less
     * returns null.
     */
    static RowDataPack CreateRowDataPack(byte[] imgdat, int bufPos)
    {
    	size_CreateImage_MemId = 0;
        if( imgdat==null )
            return null;
 
        int mem_id = ClbUtil.readShort(imgdat, bufPos);
        
        int i, idx;
        idx = bufPos;
        idx += 2;
        // 팔레트를 읽어들이자.
        byte palCount = imgdat[idx++];
        if( palCount<=0 )
            return null;
        
        // 팔레트 정보를 구성한다
        PaletteCvt[] ppalCvt = new PaletteCvt[palCount];
        for( i=0; i<palCount; i++)
        {
        	ppalCvt[i] = new PaletteCvt();
        	
        	short palSize = ClbUtil.readShort(imgdat, idx);
        	int tpalSize = (int)palSize;
            idx += 2;
            
            ppalCvt[i].data_memid = ConvertPaletteAtHandset(imgdat, idx, (tpalSize/3));
            ppalCvt[i].colorNum = (short)(tpalSize/3);
            
            idx += palSize;
        }
        // Row count is a short here, while palettes and alpha channels are counted in bytes.
        short rowCount = ClbUtil.readShort(imgdat, idx);
        idx += 2;
        if( rowCount<=0 )
            return null;
        
        //고스트Row Pack 데이터를 구성한다.
        RowDataPack rowPack = new RowDataPack(rowCount);
        // Kind 3 tells ResourceDelete_Image to clear each row and then the shared palettes.
        rowPack.img_kind = 3;
        rowPack.id = (short)mem_id;
        rowPack.palCount = palCount;
        rowPack.palCvt_mid2 = ppalCvt;
        
        // CreateRowDataOnly resets and sets size_CreateImage_MemId on each call, so the cursor has
        // to be advanced before the next row is parsed.
        for(i=0 ; i<rowCount ; i++){
        	rowPack.rowData_array_mid2[i] = CreateRowDataOnly(imgdat, idx);
        	idx += size_CreateImage_MemId;
        }
        
        // The per-row value is replaced with the total, so callers see the size of the whole pack.
        size_CreateImage_MemId = idx - bufPos;
        return rowPack;
    }

    /**
     * Reads an image pack: bitmaps in the CreateImgData format, selected by the use_pal mask,
     * followed by a part table of a count short and four shorts per part.
     */
    static ImgDataPack CreateImgDataPack(byte[] imgdat, int bufPos, int use_pal, int use_img)
    {
    	size_CreateImage_MemId = 0;
        if( imgdat==null )  return null;
        
        int mem_id = ClbUtil.readShort(imgdat, bufPos);
        
        int i = 0;
        int idx = bufPos + 2;
        byte imgCount = imgdat[idx++];
        Bitmap[] ppImg = new Bitmap[imgCount];
        
        if( use_pal==0 )
            use_pal = 1;
        else if (use_pal < 0)
            use_pal = 0xFFFFFF;
        
        //카운트만큼 반복하면서 각 Image정보를 추출한다.
        for( i=0; i<imgCount; i++)
        {
        	int imgFileSize = ClbUtil.readInt(imgdat, idx);
        	idx += 4;
        	
        	// Same mask rule as CreateImgData: bit i selects bitmap i, and unselected bitmaps stay
        	// null.
        	if(((1<<i)&use_pal)!=0) {//pal선택하여 만들고자 하는 이미지
        		ppImg[i] = CreatePlantformImage_byBuffer(imgdat, idx, imgFileSize);
        	}
        	idx += imgFileSize;
        }
        
        // The part table follows the last bitmap. Its count is read after every bitmap has been
        // skipped, so unselected bitmaps must still advance idx.
        short mPartCnt = ClbUtil.readShort(imgdat, idx); idx += 2;
        ImgDataPack mImg = new ImgDataPack(mPartCnt);
        // Four shorts per part. For example, 3 parts give 12 shorts, 24 bytes.
        int mPartLen = mPartCnt<<2;
        for(i=0;i<mPartLen;i++){
        	mImg.partData[i] = ClbUtil.readShort(imgdat, idx);
        	idx += 2;
        }
        
        mImg.img_kind = 2;
        mImg.id = (short)mem_id;
        mImg.imgs = ppImg;
        mImg.imgCnt = imgCount;
        
        size_CreateImage_MemId = idx - bufPos;

		return mImg;
    }

    /**
     * Builds size packed colours from 3-byte entries starting at idx. A size of 0 or less returns
     * null.
     */
    public static int[] ConvertPaletteAtHandset(byte[] paldat, int idx, int size)
    {
        if( size<=0 )
            return null;
        int i;

        int[] retPal = new int[size];
        // Bytes are passed to Graph.RGB_MAKE in reverse order, third then second then first,
        // because the palette is stored blue first.
        for(i=0; i<size; i++)
        {
            // 팔레트는 B,G,R 순서로 저장되어 있다.
            retPal[i] = (int)Graph.RGB_MAKE(paldat[idx+2], paldat[idx+1], paldat[idx]);
            idx += 3;
        }
        return retPal;
    }
    
    //--------------------------------------

    public static void ChangePaletteFillColor(byte[] gimgData, int gimgSt, int color, int i_format)
    {
        // The colour int is written into a 4-byte buffer, and the first three bytes of that buffer
        // are copied into each palette entry.
        byte[] color_array = new byte[4];
        ClbUtil.writeInt(color, color_array, 0);
        
        // Only PNG data, format 0, is changed. Any other format value leaves gimgData untouched.
        if( i_format==0 )	// PNG
        {
            int plte_idx = gimgSt + ClbPng.POS_PLTE;
            // The chunk length is the 4-byte int just before ClbPng.POS_PLTE, read with
            // readInt_reverse. The data starts 4 bytes after POS_PLTE.
            int plte_len = ClbUtil.readInt_reverse(gimgData, plte_idx-4);
            int end_idx = plte_idx + 4 + (plte_len);
            plte_idx += 4;
            int beta = plte_idx;
            // Every 3-byte entry gets the same colour. For example, a 12-byte palette fills 4
            // entries.
            while(plte_idx < end_idx)
            {
                System.arraycopy(color_array, 0, gimgData, plte_idx, 3); // 3(3byte)
                plte_idx += 3;
            }
            // calcuration
            int crc = ClbPng.calc_crc(gimgData, gimgSt + ClbPng.POS_PLTE, 4 + plte_len);
            // The chunk CRC covers the 4 bytes at POS_PLTE plus the palette data. It is recomputed
            // and written right after the data, since the chunk content has changed.
            ClbUtil.writeInt_reverse(crc, gimgData, beta+plte_len);
        }
    }
    
    /**
     * Copies palette palIdx from memId into encoded image data in place. At toChgSt, memId holds a
     * palette count byte followed by palettes, each a size short and its bytes. The image format
     * is read from the first short of gimgData.
     */
    public static boolean ChangePaletteData(byte[] gimgData, int gimgSt, byte[] memId, int toChgSt, int palIdx)
    {
    	int i;
    	
        int mem_idx = toChgSt;
        
        // 팔레트 목록을 구한다.
        int palCount = memId[mem_idx++];
        // An index above the count falls back to palette 0. An index equal to the count is still
        // accepted.
        if( palIdx>palCount )
            palIdx = 0;
        
        // palIdx 앞의 팔레트들은 건너뛴다.
        for( ; palIdx>0; palIdx--)
        {
	        // Each earlier palette is skipped by its size short plus its bytes.
	        short byteCount = ClbUtil.readShort(memId, mem_idx); mem_idx += 2;
	        mem_idx += byteCount;
        }
        
        // 팔레트 목록을 읽어들인다
        short byteCount = ClbUtil.readShort(memId, mem_idx); mem_idx += 2;
        
        // One two-byte value marks the data as BMP, and every other value is handled as PNG.
        int format = ClbUtil.readShort(gimgData, gimgSt);
        if( format==19778 ) // BMP
            format = 1;
        else
            format = 0;
        
        switch( format )
        {
        case 0:	// PNG
            {
                // PNG: the new palette bytes go directly after the 4 bytes at POS_PLTE, and the
                // chunk CRC is then recomputed over those 4 bytes plus the data.
                int mbtidx = gimgSt + ClbPng.POS_PLTE + 4;
                System.arraycopy(memId, mem_idx, gimgData, mbtidx, byteCount);
                int _size = byteCount + 4;
                int crc = ClbPng.calc_crc(gimgData, gimgSt+ClbPng.POS_PLTE, _size);
                // The CRC is written with writeInt here, while ChangePaletteFillColor writes it
                // with writeInt_reverse.
                ClbUtil.writeInt(crc, gimgData, (mbtidx+byteCount));
            }
            break;                    
            
        case 1:	// BMP
            {
                // byteCount 바이트 만큼 팔레트 항목을 순서대로 읽어들인다.
                int mbtidx = gimgSt + 0x36; // 0x36번째 부터.
                // BMP entries are 4 bytes starting at offset 0x36, with the colour bytes reversed.
                // For example, 9 source bytes a b c d e f g h i become entries c b a, f e d, i h
                // g, and each fourth byte is left as it was.
                for(i=0; i<(byteCount/3); i++)
                {
                	gimgData[mbtidx] = memId[mem_idx+2];
                	gimgData[mbtidx+1] = memId[mem_idx+1];
                	gimgData[mbtidx+2] = memId[mem_idx];
                	mbtidx += 4;
                	mem_idx += 3;
                }
            }
            break;

        default:
            return false;
        }
        return true;
    }
    
    /**
     * Uses '@' as the separator between entries.
     */
    public static String openStringFile(int res_id, int mergy_idx, int line_idx) {
		// 원본(primitive) gost스크립트 string을 읽음.    	
    	return openStringFile(res_id, mergy_idx,line_idx,'@');
	}
    
    /**
     * Returns one entry of a script text file found through GetFileStringByResourceId. With
     * mergy_idx -1 the whole file is one separator-delimited list. Otherwise a leading table of
     * offsets picks a section, and line_idx counts entries within it. Returns null when the entry
     * is not found.
     */
    public static String openStringFile(int res_id, int mergy_idx, int line_idx, char seperator) {
    	// 원본(primitive) gost스크립트 string을 읽음.
    	int i;
    	// Holds the section offsets read from the file header. Up to 50 fit.
    	int[] pos_List = new int[50]; 
        
        String tpath = GetFileStringByResourceId(res_id);
        if(tpath==null) return null;
        
        byte[] mem_dat = Load_FileData_byName(ClbUtil.DirectoryCombine_FullPath(tpath));
        if (mem_dat == null )
            return null;
        
        int pos_count = 0;
        String tstr = "";
        // line_idx -1 in this branch reads nothing and falls through to null.
        if( mergy_idx==-1 ){
	        if( line_idx!=-1 ){
		        int pos_start = 0;
		        // The entry ends at its separator. A missing final separator means the text after
		        // the last one can never be returned.
		        for(i=0 ; i<mem_dat.length ; i++){
		            if( mem_dat[i]==seperator ) {
		                if( pos_count==line_idx ) {
		                    try{
		                        tstr = new String(mem_dat, pos_start, i-pos_start,cons.encodingChar);
		                    } catch(Exception exceptionOnLoad) {
		                    }
		                    return tstr;
		                }
		                // After each separator, CR and LF bytes are skipped so the next entry
		                // starts at its text. For example, "ab@\r\ncd@" with line_idx 1 returns
		                // "cd".
		                pos_count++;
		                // 구분자 뒤의 줄바꿈 문자는 건너뛴다.
		                for(pos_start = i+1 ; mem_dat[pos_start]==0xA || mem_dat[pos_start]==0xD ; pos_start++) {}
		            }
		        }
	        }
        }else {
            // The header int is the section count. One more offset than that is stored, so section
            // m spans from offset m to offset m + 1.
            int posListCount = ClbUtil.readInt(mem_dat,0) + 1;
            int pos_idx = 4;

            for( i=0 ; i<posListCount ; i++ ){
                pos_List[i] = ClbUtil.readInt(mem_dat, pos_idx); 
                pos_idx+=4;
            }
            
            if( line_idx!=-1 ){
                // The section length is the gap between two consecutive offsets, and the scan
                // stays inside it.
                int pos_len = pos_List[mergy_idx+1]-pos_List[mergy_idx];
                int pos_begin = pos_List[mergy_idx];
                int startLine = pos_begin;
                for(int pos_loop=pos_begin ; pos_loop < pos_begin + pos_len ; pos_loop++ ){
                    if( mem_dat[pos_loop]==seperator ) {
                        if( pos_count==line_idx ) {
                            try{
                                tstr = new String(mem_dat, startLine, pos_loop-startLine, cons.encodingChar);
                            } catch(Exception exceptionOnLoad) {
                            }
                            return tstr;
                        }
                        pos_count ++;
                        // In the sectioned form, the two bytes after a separator are skipped
                        // unconditionally rather than tested as line breaks.
                        startLine = pos_loop+3;
                    }
                }
            }
        }
        // Reached when the file has fewer entries than requested, or when line_idx is -1.
        return null;
	}
    
    /**
     * Returns the idx-th newline-terminated line of the file at filePath, counting from 0. A
     * negative idx, an unreadable file or too few lines returns null. Text after the last newline
     * is never returned.
     */
    public static String getFileLineString(String filePath, int idx){
        if( idx<0 ) return null;
    	byte[] memId = Load_FileData_byName(filePath);
        if( memId==null ) return null;
        int lcnt = 0;
        int str_origin_idx = 0;
        for(int i=0; i<memId.length;i++)
        {
            if( memId[i]=='\n' ) { // 각라인의 스트링은 개행값으로 분리된다.
                if( lcnt==idx )
                {
                    String gstr = "";
                    try {
                        // One byte before the newline is dropped, assuming CRLF endings. For
                        // example, "a\r\nbc\r\n" with idx 1 gives "bc". A failed decode returns an
                        // empty string instead of null.
                        gstr = new String(memId, str_origin_idx, i-str_origin_idx-1,cons.encodingChar); // 줄 끝의 '\r'은 제외한다.
                    } catch (Exception e) {
                    }
                    return gstr;
                }
                lcnt ++;
                str_origin_idx = i+1;
            }
        }
        return null;
    }
    
    /**
     * Reads every line of an Android asset into an array sized to the number of lines read. It
     * returns null and logs an error when the asset cannot be opened.
     */
    public static String[] getFileStringsByLine(String filePath) {
    	try {

    		String[] t_str = new String[500];
        	
        	InputStream is = (Applet.context.getAssets().open(filePath, AssetManager.ACCESS_BUFFER));
        	BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        	
        	int cnt = 0 , ii = 0 , k = 0;
            // Lines are read while the reader reports ready, into a fixed array of 500 slots.
            while(reader.ready()){
            	t_str[cnt] = reader.readLine();
            	cnt++;
            }
            
            is.close();
            reader.close();

        	// Finds the last non-null slot from the end and sets k to the count up to and
        	// including it. With no lines read, k stays 0 and an empty array is returned.
        	for( k=0 ; k<cnt ; k++){	// 배열의 실제 사이즈를 파악한다.
        		if(t_str[cnt-1-k]!=null) {
        			k = cnt - k;
        			break;
        		}
        	}

        	String[] fillString = new String[k];
        	for( ii=0 ; ii<k ; ii++){
        		fillString[ii] = t_str[ii];
        	}
            
            return fillString;
        	
        }catch (IOException e) {
			e.printStackTrace();
        	Log.e("copy", "getAssets read open Failed at getFileStringsByLine()");
		}
		return null;
	}
    
    /**
     * Counts the lines of an asset with the same ready-based loop as getFileStringsByLine. It
     * returns 0 when the asset cannot be opened, which is the same result as an empty file.
     */
    public static int FileLineCount(String filePath){
    	try {
    		
        	InputStream is = (Applet.context.getAssets().open(filePath, AssetManager.ACCESS_BUFFER));
        	BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        	
        	int cnt = 0;
            // The loop stops as soon as the reader stops reporting ready, and the count is the
            // number of lines read up to then.
            while(reader.ready()){
            	reader.readLine();
            	cnt++;
            }
            reader.close();            
            return cnt;
        }catch (IOException e) {
			e.printStackTrace();
        	Log.e("copy", "getAssets read open Failed at FileLineCount()");
		}
    	return 0;
    }

	public static int LoadPopupString(byte[] t_mem, int idx){
		return 0;
	}
}
