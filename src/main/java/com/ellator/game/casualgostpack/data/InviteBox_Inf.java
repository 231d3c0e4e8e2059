/*
 * Keeps a list of up to three daily invite missions. Each mission is an InviteData holding a
 * difficulty, a row index into the GosMission tables and up to three target values. Start resets
 * the selection and, when fewer than three entries exist, AddDaily rebuilds the whole list through
 * AddFreeInviteData, which rolls a difficulty and a row, draws each target between the table's min
 * and max, and appends it through AddInviteData. The counters and every InviteData field are
 * stored in the form PackValueCipher returns and are read back through their getters. SaveData and
 * LoadData stream the two counters and then each live entry through ClbRms, so their order of
 * fields must match.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbUtil;

public class InviteBox_Inf {
    public int list_start_y;

    /**
     * init sets curSelect to -1, outside every list index, and resets store_list_pos_y to 0;
     * list_start_y and list_contents_height are left as they are.
     */
    public int curSelect;
    public int store_list_pos_y;
    public int list_contents_height;

    /**
     * Holds the value returned by PackValueCipher, so other code reads it through
     * GetInviteListCnt; SaveData and LoadData are the only places that use the raw field.
     */
    private int inviteListCnt;
    private int clearTotalCnt;

    public int GetInviteListCnt() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, inviteListCnt);
    }
    public void SetInviteListCnt(int _cnt) {
        inviteListCnt = ClbUtil.PackValueCipher(Applet.testValue, _cnt);
    }
    public void AddInviteListCnt(int _cnt) {
        SetInviteListCnt(GetInviteListCnt() + _cnt);
    }
    public int GetClearTotalCnt() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, clearTotalCnt);
    }
    public void SetClearTotalCnt(int _cnt) {
        clearTotalCnt = ClbUtil.PackValueCipher(Applet.testValue, _cnt);
    }
    public void AddClearTotalCnt(int _cnt) {
        // Every call, even with zero or a negative _cnt, sends UpdateResult(1) after the new total
        // is stored.
        SetClearTotalCnt(GetClearTotalCnt() + _cnt);

        // リザルト変更
        Applet.works_jc.UpdateResult(1);
    }

    /**
     * Fixed at three slots, the same limit that AddInviteData, Start and AddDaily check; slots at
     * or past GetInviteListCnt may be null or hold stale entries.
     */
    public InviteData[] inviteData = new InviteData[3];
    public InviteData curInviteData = new InviteData();
    public InviteData tempInviteData = new InviteData();

    /**
     * Clears all slots and both counters, but unlike init it leaves the selection and scroll state
     * alone.
     */
    public void Initialize(){
        for(int i = 0; i < 3; i++){
            inviteData[i] = null;
        }

        SetInviteListCnt(0);
        SetClearTotalCnt(0);
    }

    public void init(){
        curSelect = -1;
        store_list_pos_y = 0;
    }

    public void Start(){
        init();

        // A full list is kept. Otherwise AddDaily discards any partial list and generates three
        // fresh entries.
        if(GetInviteListCnt() < 3) {
            /*
             * [AddDaily 】
             * 本日のイン未ミッションを生成
             */
            AddDaily();
        }
    }

    public void Free(){
    }

    public boolean SaveData(){
        int i;
        int nMax;

        nMax = GetInviteListCnt();

        // Writes the packed raw fields rather than the unpacked counts, and LoadData assigns them
        // back unchanged, so both sides depend on the same packing.
        ClbRms.writeInt(inviteListCnt);
        ClbRms.writeInt(clearTotalCnt);

        // Only the first GetInviteListCnt slots are written, so the record length varies with the
        // count, and LoadData uses the loaded count to know how many entries follow.
        for(i = 0; i < nMax; i++)
            inviteData[i].SaveData();

        return true;
    }

    public boolean LoadData(){
        int i;
        int nMax;
        inviteListCnt = ClbRms.readInt();
        clearTotalCnt = ClbRms.readInt();

        nMax = GetInviteListCnt();

        for(i = 0; i < nMax; i++){
            // Existing slot objects are reused and overwritten; only empty slots get a new,
            // initialized entry before reading.
            if(inviteData[i] == null){
                inviteData[i] = new InviteData();
                inviteData[i].init();
            }
            inviteData[i].LoadData();
        }
        return true;
    }

    /**
     * すでに達成している数
     */
    public int CheckSuccessAll(){
        int i;
        int nCount = 0;
        int nMax = GetInviteListCnt();

        for(i = 0;i < nMax;i++){
            // Counts entries whose stored flag is exactly 1, while CheckValidListCnt counts flag
            // 0, so any other flag value is counted by neither.
            if(inviteData[i].CheckSuccess() > 0) nCount++;
        }
        return nCount;
    }

    /**
     * まだ達成していないミッション数
     */
    public int CheckValidListCnt(){
        int i;
        int nCount = 0;
        int nMax = GetInviteListCnt();

        for(i = 0; i < nMax; i++) {
            if(inviteData[i].GetSuccess() == 0){
                nCount++;
            }
        }
        return nCount;
    }

    /**
     * [AddDaily 】
     * 本日のイン未ミッションを生成
     */
    public void AddDaily() {
        int i;

        // Resetting the count first makes AddInviteData fill slots 0, 1 and 2 in order,
        // overwriting what was there.
        SetInviteListCnt(0);

        for (i = 0;i < 3;i++) {
            // The slot number picks the difficulty band through GetDifficultByIndex. The char
            // index is i for the first two slots and 2 or 3 on a 50/50 roll for the third.
            if (i < 2) {
                AddFreeInviteData(i, i);
            } else {
                AddFreeInviteData(ClbUtil.Rand(100) < 50 ? 2 : 3, i);
            }
        }

        Applet.SaveFile(33, 0, 0);
    }

    public boolean DeleteInviteData(int nSelect){
        int i;
        int nMax;

        // An index outside the live list is rejected without changing anything or saving.
        if(nSelect < 0 || nSelect >= GetInviteListCnt()) return false;
        AddInviteListCnt(-1);
        nMax = GetInviteListCnt();
        // Shifts later entries one slot left by copying field values, so each slot keeps its own
        // object. With three entries, deleting 0 drops the count to 2, then slot 0 takes slot 1
        // and slot 1 takes slot 2; slot 2 keeps its old values but lies past the count.
        for(i = nSelect;i < nMax;i++){
            inviteData[i].Copy(inviteData[i + 1]);
        }

        Applet.SaveFile(33, 0, 0);
        return true;
    }

    /**
     * 	[AddFreeInviteData 】
     * フリーミッションのミッション追加
     */
    public boolean AddFreeInviteData(int nIndex, int nSelect){
        InviteData inviteData;
        int k;
        // nSelect chooses the difficulty band, while nIndex only becomes the char index; the table
        // row is a fresh Rand(12) roll.
        int nDifficult = GetDifficultByIndex(nSelect);
        int nDiffIndex = ClbUtil.Rand(12);
        int nMax = GosMission.GetMissionCnt(nDifficult, nDiffIndex);
        int nValue[] = {0,0,0};

        // Targets past the row's mission count stay 0, because nValue starts zeroed and Set stores
        // all three.
        for(k = 0; k < nMax;k++){
            nValue[k] = GetMissionValue(nDifficult, nDiffIndex, k);
        }

        inviteData = new InviteData();
        inviteData.Set(nIndex, nDifficult, nDiffIndex, nValue[0], nValue[1], nValue[2]);

        return AddInviteData(inviteData);
    }

    public boolean AddInviteData(InviteData inviteData){
        // A full list refuses the entry and returns false, leaving the count and the slots
        // unchanged.
        if(GetInviteListCnt() >= 3)
            return false;

        this.inviteData[GetInviteListCnt()] = inviteData;
        AddInviteListCnt(1);
        return true;
    }

    /**
     * [CheckMissionClear 】
     * ミッションが全てクリアしているかどうかを返す
     */
    public int CheckMissionClear(InviteData inviteData){

        if(inviteData == null) return 0;

        return CheckSuccessCount(inviteData) == GetMissionCnt(inviteData) ? 1 : 0;
    }

    /**
     * [CheckSuccessCount 】
     * 達成したミッション回数
     */
    public int CheckSuccessCount(InviteData inviteData){
        int i;
        int nCount = 0;
        int nMax;
        int nDifficult, nDiffIndex;

        if(inviteData == null) return 0;
        nDifficult = inviteData.GetDifficult();
        nDiffIndex = inviteData.GetDiffIndex();

        // A difficulty or row outside the 5 by 12 table counts as zero successes.
        if(nDifficult < 0 || nDifficult >= 5) return 0;
        if(nDiffIndex < 0 || nDiffIndex >= 12) return 0;

        nMax = GosMission.GetMissionCnt(nDifficult, nDiffIndex);

        for(i = 0; i < nMax; i++){
            // Each condition is judged live by GosMission from its kind and the entry's stored
            // target, not from the stored success flag.
            if(GosMission.CheckSuccess(GosMission.GetMissionKind(nDifficult, nDiffIndex, i), inviteData.GetDiffValues(i)) > 0)
                nCount++;
        }

        return nCount;
    }

    /**
     * [CheckSuccess 】
     * ミッションをクリアしているかどうかを返す。bEndの場合は失敗したらー１
     */
    public int CheckSuccess(InviteData inviteData, int nIndex, boolean bEnd){
        int nResult = 0;
        int nMax;
        int nDifficult, nDiffIndex;
        if(inviteData == null) return 0;
        nDifficult = inviteData.GetDifficult();
        nDiffIndex = inviteData.GetDiffIndex();
        if(nDifficult < 0 || nDifficult >= 5) return 0;
        if(nDiffIndex < 0 || nDiffIndex >= 12) return 0;
        nMax = GosMission.GetMissionCnt(nDifficult, nDiffIndex);
        if(nIndex >= nMax) return 0;

        nResult = GosMission.CheckSuccess(GosMission.GetMissionKind(nDifficult,nDiffIndex, nIndex),inviteData.GetDiffValues(nIndex));

        // Only a zero result changes: with bEnd it becomes -1. The null and range checks above
        // still return 0 even when bEnd is true.
        if(nResult == 0){
            if(bEnd) return -1;
            return 0;
        }

        return nResult;
    }

    public int GetMissionCnt(InviteData inviteData){
        int nDifficult, nDiffIndex;
        if(inviteData == null) return 0;

        nDifficult = inviteData.GetDifficult();
        nDiffIndex = inviteData.GetDiffIndex();

        if(nDifficult < 0 || nDifficult >= 5) return 0;
        if(nDiffIndex < 0 || nDiffIndex >= 12) return 0;

        return GosMission.GetMissionCnt(nDifficult,nDiffIndex);
    }

    public int GetDifficultByIndex(int nIndex){
        // Band 0 is a 50/50 pick between 0 and 1, and band 1 between 2 and 3. Every other index,
        // negative ones included, gives difficulty 4.
        switch(nIndex){
            case 0:
                return ClbUtil.Rand(100) < 50 ? 0 : 1;
            case 1:
                return ClbUtil.Rand(100) < 50 ? 2 : 3;
            default:
                return 4;
        }
    }

    public int GetMissionValue(int nDifficult, int nDiffIndex, int nOrder){
        int nMin, nMax;
        int nMaxOrder;
        if(nDifficult < 0 || nDifficult >= 5) return 0;
        if(nDiffIndex < 0 || nDiffIndex >= 12) return 0;
        nMaxOrder = GosMission.GetMissionCnt(nDifficult, nDiffIndex);
        // An order outside the row's count falls back to the row's last condition, as
        // GetMissionStringByOrder also does.
        if(nOrder < 0 || nOrder >= nMaxOrder) nOrder = nMaxOrder - 1;

        // Each condition uses three consecutive slots of the row, with the min at offset 1 and the
        // max at offset 2, so order 1 reads slots 4 and 5.
        nMin = GosMission.missionCondition[nDifficult][nDiffIndex][nOrder * 3 + 1];
        nMax = GosMission.missionCondition[nDifficult][nDiffIndex][nOrder * 3 + 2];

        return GetMissionValueByDiff(nMin, nMax);
    }

    public String GetMissionStringByOrder(InviteData inviteData, int nOrder, boolean bPlay){
        int nDifficult, nDiffIndex;
        int nMax;
        if(inviteData == null) return "";
        nDifficult = inviteData.GetDifficult();
        nDiffIndex = inviteData.GetDiffIndex();
        if(nDifficult < 0 || nDifficult >= 5) return "";
        if(nDiffIndex < 0 || nDiffIndex >= 12) return "";
        nMax = GosMission.GetMissionCnt(nDifficult, nDiffIndex);
        if(nOrder < 0 || nOrder >= nMax) nOrder = nMax - 1;

        return GosMission.GetMissionStringByOrder(GosMission.GetMissionKind(nDifficult,nDiffIndex, nOrder),inviteData.GetDiffValues(nOrder),bPlay);
    }

    public int GetMissionValueByDiff(int a, int b){
        // Draws a value between a and b, given in either order. With a=5 and b=8, nDiff is 3, c
        // starts at 5 and gets Rand(4) added, and any result above 8 is clamped to 8. With a=8 and
        // b=5, c also starts at 5 and is clamped to 8.
        if(a == b) return a;

        int c;
        int nDiff;
        if(a < b){
            nDiff = b - a;
            c = a;
        }else{
            nDiff = a - b;
            c = b;
        }

        if(nDiff >= 1){
            c += ClbUtil.Rand(nDiff + 1);
        }

        if(a < b){
            if(c > b) return b;
        }else{
            if(c > a) return a;
        }

        return c;
    }

    ////////////////////////////////////////////////////////////////////////
    //  inner class																		//
    ////////////////////////////////////////////////////////////////////////
    public static class InviteData
    {
        /**
         * Like the outer counters, every field holds its packed form; SaveData, LoadData and Copy
         * move these raw values directly, without unpacking them.
         */
        private byte difficult; 								//難易度
        private byte diffIndex; 								//難易度インデックス
        private int[] diffValues = new int[3]; 	//難易度値(３つまで)
        private short success;									//達成しているか

        private byte reward;									//報酬

        private short charIndex;

        public void init(){
            SetDifficult((byte)0);
            SetDiffIndex((byte)0);
            // Fills all three targets with the packed form of 0 in one call.
            ClbUtil.PackCipherIntArrayMemset(Applet.testValue,diffValues,0,0,diffValues.length);
            SetSuccess((short)0);
            SetReward((byte)0);
            SetCharIndex((short)0);
        }

        public void Set(int nIndex, int nDifficult, int nDiffIndex, int nValue1, int nValue2, int nValue3){
            // Starting from init also clears success and reward, so a reused object carries
            // nothing over from its previous mission.
            init();
            SetCharIndex((short)nIndex);
            SetDifficult((byte)nDifficult);
            SetDiffIndex((byte)nDiffIndex);
            SetDiffValues(0, nValue1);
            SetDiffValues(1, nValue2);
            SetDiffValues(2, nValue3);
        }

        public boolean SaveData(){
            // The field order here must match LoadData exactly.
            ClbRms.writeByte(difficult);
            ClbRms.writeByte(diffIndex);
            ClbRms.writeIntArray(diffValues,0,diffValues.length);
            ClbRms.writeShort(success);
            ClbRms.writeByte(reward);
            ClbRms.writeShort(charIndex);
            return true;
        }

        public boolean LoadData(){
            difficult = (byte)ClbRms.readByte();
            diffIndex = (byte)ClbRms.readByte();
            ClbRms.readIntArray(diffValues,0,diffValues.length);
            success = (short)ClbRms.readShort();
            reward = (byte)ClbRms.readByte();
            charIndex = (short)ClbRms.readShort();

            return true;
        }

        public void Copy(InviteData obj){
            difficult = obj.difficult;
            diffIndex = obj.diffIndex;
            System.arraycopy(obj.diffValues,0,diffValues,0,diffValues.length);
            success = obj.success;
            reward = obj.reward;
            charIndex = obj.charIndex;
        }

        public int CheckSuccess(){
            // Only a flag of exactly 1 counts as achieved.
            if(GetSuccess() != 1)
                return 0;


            return 1;
        }

        public byte GetDifficult(){
            return ClbUtil.GetUnpackValueCipher(Applet.testValue, difficult);
        }
        public void SetDifficult(byte _cnt){
            difficult = ClbUtil.PackValueCipher(Applet.testValue, _cnt);
        }

        public byte GetDiffIndex(){
            return ClbUtil.GetUnpackValueCipher(Applet.testValue, diffIndex);
        }
        public void SetDiffIndex(byte _cnt){
            diffIndex = ClbUtil.PackValueCipher(Applet.testValue, _cnt);
        }

        public int GetDiffValues(int _index){
            return ClbUtil.GetUnpackCipherByIntArrayIndex(Applet.testValue, diffValues, _index);
        }
        public void SetDiffValues(int _index, int _value){
            ClbUtil.SetPackCipherByIntArrayIndex(Applet.testValue, diffValues, _index, _value);
        }

        public short GetSuccess(){
            return ClbUtil.GetUnpackValueCipher(Applet.testValue, success);
        }
        public void SetSuccess(short _cnt){
            success = ClbUtil.PackValueCipher(Applet.testValue, _cnt);
        }

        public byte GetReward(){
            return ClbUtil.GetUnpackValueCipher(Applet.testValue, reward);
        }
        public void SetReward(byte _cnt){
            reward = ClbUtil.PackValueCipher(Applet.testValue, _cnt);
        }

        public short GetCharIndex(){
            return ClbUtil.GetUnpackValueCipher(Applet.testValue, charIndex);
        }
        public void SetCharIndex(short _cnt){
            charIndex = ClbUtil.PackValueCipher(Applet.testValue, _cnt);
        }
    }
}
