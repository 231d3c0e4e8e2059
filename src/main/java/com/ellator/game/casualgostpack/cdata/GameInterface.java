/*
 * Declares what a game mode provides to the main loop. It covers key and touch input, per-frame
 * update, painting and effects, and resource loading and freeing by level. It also covers saving,
 * loading and deleting by mode and slot, a process state, and getters and setters for chip counts,
 * betting steps and a mission gauge.
 */
package com.ellator.game.casualgostpack.cdata;

public interface GameInterface {
	
	public boolean InputProcess(int keyInput);
	public void Update();
	public int CheckButton(int mObjectKind, int mObjectIndex);
	public void GameStart();
	public boolean InitSetting(int game_pattern);
	public boolean FreeResource(int level);
	public boolean LoadResource(int level);
	public boolean LoadFile(int game_mode, int file_slot, int level);
	public boolean SaveFile(int game_mode, int file_slot, int level);
	public boolean DeleteFile(int game_mode, int file_slot, int level);
	public int GetProcState();
	public void UpdateProcState();
	public void ChangeProcState(int val);
	public void AddCurChip_Game(long add_point);
	public void SetCurChip_Game(long val);
	public void AddChipCount_Game(long add_point);
	public void SetChipCount_Game(long val);
	public void SetStepState(int game_mode, int bet_pos, int type);
	public void ApplyBettingUp();
	public void ApplyAddChipCount();
	public void AddMissionGageCnt_Game(int add_point);
	public void SetMissionGageCnt_Game(short val);
	public int GetMissionGageMaxCnt_Game();
	public int GetMissionGageCnt_Game();
	public long GetCurChip_Game();
	public long GetChipCount_Game();
	public int GetStepState();
	public void DrawTutorial(int module, int resource_index, int frm_index);
	public void TouchSetting(int x, int y);
	public boolean TouchClick(int x, int y);
	public boolean TouchDrag(int x, int y);
	public boolean TouchRelease(int x, int y);
	public void DrawEffect();
	public void Paint();
}
