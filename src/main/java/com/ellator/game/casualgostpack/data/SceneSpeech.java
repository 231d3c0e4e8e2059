/*
 * Plays one scene of scripted dialogue. SetBinary (through LoadBinary) unpacks a packed scene into
 * a per-line offset table and per-line command elements. SetLine and StartSpeech then pick a line,
 * resolve its speaker and text for the current theme, and unpack that line's commands into
 * cmd_list. On each Run call, waits count down, CommandCheck fires commands before, during and
 * after the text is revealed, the text grows one character and queued camera commands step;
 * KeyControl skips text, advances lines or ends the scene. Draw renders background, direct-draw
 * layers, the cast and the speech balloon, either flat or through cameraView, all sharing state
 * through public fields and Applet's global managers.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.ResourceManager;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.lib.AniContainer;
import com.ellator.game.casualgostpack.lib.CameraView;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.KeyAniManager;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.ScriptCode_Base;
import com.ellator.game.casualgostpack.lib.ScriptCode_Obj;
import com.ellator.game.casualgostpack.lib.ScriptInstance;
import com.ellator.game.casualgostpack.lib.myViewRes;
import com.ellator.game.casualgostpack.lib.stVector3;

/**
 * One instance is reused across scenes: the constructor allocates the camera command queue once,
 * while SetBinary frees and rebuilds everything else through Free and initStructure.
 */
public class SceneSpeech
{
  public short scene_id;
  /**
   * Line table followed by line records: the first line_total shorts are byte offsets of each
   * line's record, and a record holds a speaker byte, a face byte, a text length byte and then the
   * text bytes, as read by SetLine, CurCharaByIine, CurFaceByIine and CurStringByLine.
   */
  public byte[] data;
  public short data_length;
  /**
   * Number of entries in elem_arr, read from a single signed byte in SetBinary.
   */
  public short elem_id_total;
  /**
   * One entry per line that carries commands: bytes 0-1 hold the line number, byte 2 the command
   * count and the rest the packed commands that StartSpeech unpacks.
   */
  public byte[][] elem_arr;
  /**
   * Set only by SetLineRange, which maps a negative start to 0 and a negative end to line_total.
   */
  public short line_start;
  public short line_end;
  /**
   * Number of lines; SetLine rejects any index outside 0..line_total-1.
   */
  public short line_total;
  /**
   * Offset into data of the current line's record, looked up from the line table by SetLine.
   */
  public short line_point;
  /**
   * Index of the line being shown; init sets it to -1, and IncreaseLine can leave it equal to
   * line_total, where SetLine starts nothing.
   */
  public short line_cur;

  /**
   * Text of the current line after theme-specific replacement; speechWordPos counts how many of
   * its characters are revealed, up to speechWordLen.
   */
  public String speechWord;
  public short speechWordLen;
  public short speechWordPos;
  /**
   * Speaker id from the line record, 0..255 because it is read with & 0xFF, possibly remapped per
   * theme in StartSpeech; Draw draws this character last and points the balloon at it.
   */
  public int curSpeechChara;
  /**
   * Last id below 2 added under THEMA_STAR; Draw uses it to pick hero_name and hero_job for the
   * versus panel.
   */
  public int curSpeechHero;
  /**
   * Speaker id last found inside its theme's valid range in StartSpeech.
   */
  public int lastValidSpeechChara;
  /**
   * Characters taking part in the scene, in the order they were first added; a character's
   * position in this list also indexes vector3_character and vector3_character_offset.
   */
  public int[] characterList;
  public int characterCount;

  /**
   * Frame counters reset by StartSpeech; Run increments line_tick and speechState_tick every
   * unblocked frame, and speechDone_tick only while bSpeechDone is set, which DrawSpeechDone
   * receives.
   */
  public short line_tick;
  public short speechState_tick;
  public int speechDone_tick;
  public int tick;

  /**
   * Values stored in camCmdKind; UpdateCamCmd treats kind 0 as an x/y/z change, kind 1 as a
   * rotation change and kind 2 as a pixel-effect change.
   */
  public static final int CAMCMD_KIND_MOVING = 0;
  public static final int CAMCMD_KIND_SHAKE = 1;
  public static final int CAMCMD_KIND_DIRECT_MOVE = 2;

  /**
   * Capacity of the camera command queue, and also the size used for the character list, the layer
   * and character vectors and the direct-draw slots.
   */
  public static final int CAMCMD_LIST_MAXNUM = 10;
  /**
   * Camera command queue stored as parallel arrays, filled by AddCamCmd and consumed by
   * UpdateCamCmd; only entries 0..camCmdCount-1 are live.
   */
  public byte[] camCmdKind;
  public byte[] camCmd_layerKind;
  public short[] camCmd_layerIndex;

  public byte[] camCmd_workKind;
  /**
   * Remaining frames per command; decremented before each application, and the entry is removed
   * once it is below zero.
   */
  public byte[] camCmd_frame;
  /**
   * Amount per command: a delta, an oscillation amplitude, an absolute value or, for pixel
   * commands, a colour.
   */
  public int[] camCmd_move;

  /**
   * 0 while commands with trigger 0 run before the text, 1 while the text is being revealed, -1
   * once the full text is shown; CommandCheck switches its behaviour on this value.
   */
  public int speechState;
  /**
   * Frames during which Run skips typing and the camera and KeyControl ignores input; commands
   * still run meanwhile.
   */
  public short speechDelay;

  public boolean bSpeechWindow;
  /**
   * Set by CommandCheck when no command is still running after the text is complete; KeyControl
   * then advances the line instead of skipping text.
   */
  public boolean bSpeechDone;

  public int windowType;

  /**
   * Face index from the line record, applied to the speaker through the theme's ChangeFace in
   * StartSpeech.
   */
  public int speechCharaFace;
  /**
   * 1 after StartSpeech, 0 after init, -1 once the speech has ended; Draw draws nothing and Run
   * returns -1 while it is negative.
   */
  public int speechMode;

  public int camCmdCount;
  public CameraView cameraView;
  /**
   * Direct-draw layer after which the full-screen pixel fill is drawn when pixelMethod is 1; the
   * default CAMCMD_LIST_MAXNUM matches none of layers 0..7, so no per-layer fill happens.
   */
  public int cameraPixelLayer;
  /**
   * Per-layer camera positions (default z 1000) plus offsets that oscillation commands overwrite;
   * Draw adds both when positioning layers 0..7 under the camera.
   */
  public stVector3[] vector3_layer;
  public stVector3[] vector3_layer_offset;
  /**
   * Per-character positions (default z 500) and offsets, indexed by position in characterList
   * rather than by character id.
   */
  public stVector3[] vector3_character;
  public stVector3[] vector3_character_offset;
  public int script_ccur;

  public int scriptInst_count;
  public int cmd_count;
  /**
   * Up to 30 unpacked command rows of 15 bytes: byte 0 is the target, byte 1 the trigger position
   * (0 means before the text), bytes 2..13 the payload and byte 14 is set to -1 on unpacking.
   */
  public byte[][] cmd_list;
  public int byteData_count; 
  /**
   * Variable-length blocks copied out of command 43 payloads during StartSpeech; the row keeps the
   * slot index in byte 6 and the length in bytes 7-8, and CommandApply later copies the block into
   * directDraw_data.
   */
  public byte[][] byteData_list;
  /**
   * Per-layer resources and draw scripts, indexed 0..9: Draw runs layers 0..4 behind the
   * characters, 5..7 in front of them and 8..9 last, over the film strips.
   */
  public myViewRes[] directDraw_resList; 
  public byte[][] directDraw_data; 
  /**
   * Script instances built from command 49 payloads of type 1; Free releases their code according
   * to its script_kind.
   */
  public ScriptInstance[] scriptInst_list;

  /**
   * Frames during which Run only counts down and keeps the scene fade going; commands that set it
   * return -2 so CommandCheck stops after them.
   */
  public short waitTime;

  /**
   * Allocates the camera command queue once; neither Free nor initStructure touches these arrays,
   * so they persist across scenes.
   */
  public SceneSpeech()
  {
    this.camCmdKind = new byte[CAMCMD_LIST_MAXNUM];
    this.camCmd_layerKind = new byte[CAMCMD_LIST_MAXNUM];
    this.camCmd_layerIndex = new short[CAMCMD_LIST_MAXNUM];

    this.camCmd_workKind = new byte[CAMCMD_LIST_MAXNUM];
    this.camCmd_frame = new byte[CAMCMD_LIST_MAXNUM];
    this.camCmd_move = new int[CAMCMD_LIST_MAXNUM];

    initStructure();
  }

 /**
  * Allocates everything that Free releases, so it must run after Free before commands are unpacked
  * or drawn; SetBinary calls them in that order.
  */
 public void initStructure()
 {
    this.characterCount = 0;
    this.characterList = new int[CAMCMD_LIST_MAXNUM];

    // Rows are wide enough for the longest payload StartSpeech writes, which ends at byte 10, plus
    // the byte 14 reset.
    this.cmd_list = new byte[30][];
    for (int i = 0; i < this.cmd_list.length; i++)
      this.cmd_list[i] = new byte[15];
    // Only the outer array is allocated; each block is sized when StartSpeech reads its length
    // from the command 43 payload.
    this.byteData_list = new byte[30][]; 

    this.directDraw_resList = new myViewRes[CAMCMD_LIST_MAXNUM];
    this.directDraw_data = new byte[CAMCMD_LIST_MAXNUM][];

    this.scriptInst_list = new ScriptInstance[5];

    this.cameraView = new CameraView();
    this.vector3_layer = new stVector3[CAMCMD_LIST_MAXNUM];
    this.vector3_layer_offset = new stVector3[CAMCMD_LIST_MAXNUM];
    for (int i = 0; i < CAMCMD_LIST_MAXNUM; i++)
    {
      this.vector3_layer[i] = new stVector3( 0, 0, 1000);
      this.vector3_layer_offset[i] = new stVector3();
    }
    this.vector3_character = new stVector3[CAMCMD_LIST_MAXNUM];
    this.vector3_character_offset = new stVector3[CAMCMD_LIST_MAXNUM];
    for (int i = 0; i < CAMCMD_LIST_MAXNUM; i++)
    {
      this.vector3_character[i] = new stVector3( 0, 0, 500);
      this.vector3_character_offset[i] = new stVector3();
    }
  }

  /**
   * Resets per-speech counters and the camera but keeps the loaded scene data, so SetLine can
   * start a line again; line_cur -1 means no line is current.
   */
  public void init()
  {
    this.bSpeechDone = false;
    this.cmd_count = 0;
    this.speechState = 0;
    this.waitTime = 0;
    this.speechDelay = 0;
    this.line_cur = -1;
    this.characterCount = 0;
    this.speechMode = 0;
    this.scriptInst_count = 0;
    this.line_tick = 0;
    this.speechState_tick = 0;
    this.speechDone_tick = 0;
    this.tick = 0;
    // Default that matches none of the layer indexes Draw checks, so no per-layer pixel fill
    // happens until command 56 sets one.
    this.cameraPixelLayer = CAMCMD_LIST_MAXNUM;

    CamInit();
  }

  /**
   * Puts the camera back at screen centre, hidden and without movement, empties the command queue
   * and restores the default layer and character positions.
   */
  public void CamInit()
  {
    this.cameraView.init();
    this.camCmdCount = 0;
    this.cameraView.visible = 0;
    this.cameraView.x = Graph.lcd_cw;
    this.cameraView.y = Graph.lcd_ch;
    this.cameraView.z = 0;
    this.cameraView.move_z = 0;
    this.cameraView.move_y = 0;
    this.cameraView.move_x = 0;
    for (int i = 0; i < CAMCMD_LIST_MAXNUM; i++)
    {
      this.vector3_layer[i].init( 0, 0, 1000);
      this.vector3_layer_offset[i].init();
    }
    for (int i = 0; i < CAMCMD_LIST_MAXNUM; i++)
    {
      this.vector3_character[i].init( 0, 0, 500);
      this.vector3_character_offset[i].init();
    }
  }

  /**
   * Appends a command to the parallel arrays; when CAMCMD_LIST_MAXNUM commands are already queued
   * the new one is dropped. The frame must fit in a byte: a value above 127 wraps negative and
   * UpdateCamCmd removes it on its next pass.
   */
  public void AddCamCmd(int _camKind, int _layerKind, int _layerIndex, int _workKind, int _frame, int _move)
  {
    if (this.camCmdCount >= CAMCMD_LIST_MAXNUM)
      return;

    this.camCmdKind[this.camCmdCount] = (byte)_camKind;
    this.camCmd_layerKind[this.camCmdCount] = (byte)_layerKind;
    this.camCmd_layerIndex[this.camCmdCount] = (short)_layerIndex;

    this.camCmd_workKind[this.camCmdCount] = (byte)_workKind;
    this.camCmd_frame[this.camCmdCount] = (byte)_frame;
    this.camCmd_move[this.camCmdCount] = _move;
    this.camCmdCount += 1;
  }

  /**
   * Steps every queued camera command once; Run calls it only while the camera is visible. A
   * command with frame N is applied N+1 times: for N=2 the frame goes 2 to 1, 1 to 0 and 0 to -1
   * with an application each time, and the fourth call removes it.
   */
  public void UpdateCamCmd()
  {
    for (int camIndex = 0; camIndex < this.camCmdCount; camIndex++)
    {
      if (this.camCmd_frame[camIndex] < 0)
      {
        // finished command: replace it with the last one in the list
        this.camCmdCount -= 1;
        this.camCmdKind[camIndex] = this.camCmdKind[this.camCmdCount];
        this.camCmd_layerKind[camIndex] = this.camCmd_layerKind[this.camCmdCount];
        this.camCmd_layerIndex[camIndex] = this.camCmd_layerIndex[this.camCmdCount];
        this.camCmd_workKind[camIndex] = this.camCmd_workKind[this.camCmdCount];
        this.camCmd_frame[camIndex] = this.camCmd_frame[this.camCmdCount];
        this.camCmd_move[camIndex] = this.camCmd_move[this.camCmdCount];
        // Re-examines this index, which now holds the moved entry; queue order is therefore not
        // kept.
        camIndex += -1;
      }
      else
      {
        // The decrement happens before applying, so oscillation uses the parity of the new frame
        // value.
        this.camCmd_frame[camIndex] = (byte)(this.camCmd_frame[camIndex] + -1);
        switch (this.camCmdKind[camIndex])
        {
        case 0:
          switch (this.camCmd_layerKind[camIndex])
          {
          case 0:
            // workKind holds two decimal digits: the ones digit picks add (0), oscillate (1) or
            // set (2), and the tens digit picks x (0), y (1) or z (2); for example 21 oscillates z
            // and 2 sets x.
            switch (this.camCmd_workKind[camIndex] % 10)
            {
            case 0:
              switch (this.camCmd_workKind[camIndex] / 10)
              {
              case 0:
                this.cameraView.x += this.camCmd_move[camIndex];
                break;
              case 1:
                this.cameraView.y += this.camCmd_move[camIndex];
                break;
              case 2:
                this.cameraView.z += this.camCmd_move[camIndex];
              }
              break;
            case 1:
              switch (this.camCmd_workKind[camIndex] / 10)
              {
              case 0:
                // Oscillation alternates sign with frame parity: with move 5, frames 3, 2, 1, 0
                // and -1 give -5, 5, -5, 5, -5, since Java's -1 % 2 is -1. The offset keeps its
                // last value after the command is removed, until CamInit.
                this.cameraView.move_x = ((this.camCmd_frame[camIndex] % 2 == 0) ? this.camCmd_move[camIndex] : -this.camCmd_move[camIndex]);

                break;
              case 1:
                this.cameraView.move_y = ((this.camCmd_frame[camIndex] % 2 == 0) ? this.camCmd_move[camIndex] : -this.camCmd_move[camIndex]);

                break;
              case 2:
                this.cameraView.move_z = ((this.camCmd_frame[camIndex] % 2 == 0) ? this.camCmd_move[camIndex] : -this.camCmd_move[camIndex]);

              }
              break;
            case 2:
              switch (this.camCmd_workKind[camIndex] / 10)
              {
              case 0:
                this.cameraView.x = this.camCmd_move[camIndex];
                break;
              case 1:
                this.cameraView.y = this.camCmd_move[camIndex];
                break;
              case 2:
                this.cameraView.z = this.camCmd_move[camIndex];
              }

            }
            break;
          case 1:
          {
            // A layer index outside the vector arrays makes the command do nothing this frame,
            // though its frame still counts down.
            int layerIndex = this.camCmd_layerIndex[camIndex];
            if ((layerIndex < 0) || (layerIndex >= this.vector3_layer.length))
              break;
            switch (this.camCmd_workKind[camIndex] % 10)
            {
            case 0:
              switch (this.camCmd_workKind[camIndex] / 10)
              {
              case 0:
                this.vector3_layer[layerIndex].x += this.camCmd_move[camIndex];
                break;
              case 1:
                this.vector3_layer[layerIndex].y += this.camCmd_move[camIndex];
                break;
              case 2:
                this.vector3_layer[layerIndex].z += this.camCmd_move[camIndex];
              }
              break;
            case 1:
              switch (this.camCmd_workKind[camIndex] / 10)
              {
              case 0:
                this.vector3_layer_offset[layerIndex].x = ((this.camCmd_frame[camIndex] % 2 == 0) ? this.camCmd_move[camIndex] : -this.camCmd_move[camIndex]);

                break;
              case 1:
                this.vector3_layer_offset[layerIndex].y = ((this.camCmd_frame[camIndex] % 2 == 0) ? this.camCmd_move[camIndex] : -this.camCmd_move[camIndex]);

                break;
              case 2:
                this.vector3_layer_offset[layerIndex].z = ((this.camCmd_frame[camIndex] % 2 == 0) ? this.camCmd_move[camIndex] : -this.camCmd_move[camIndex]);

              }
              break;
            case 2:
              switch (this.camCmd_workKind[camIndex] / 10)
              {
              case 0:
                this.vector3_layer[layerIndex].x = this.camCmd_move[camIndex];
                break;
              case 1:
                this.vector3_layer[layerIndex].y = this.camCmd_move[camIndex];
                break;
              case 2:
                this.vector3_layer[layerIndex].z = this.camCmd_move[camIndex];
              }

            }
            break;
          }
          case 2:
          {
            // Characters are addressed by id and translated to their list position, which indexes
            // vector3_character; an id not in the list is skipped this frame.
            int charaIndex = CheckCharaListIndex(this.camCmd_layerIndex[camIndex]);
            if (charaIndex < 0)
              break;
            switch (this.camCmd_workKind[camIndex] % 10)
            {
            case 0:
              switch (this.camCmd_workKind[camIndex] / 10)
              {
              case 0:
                this.vector3_character[charaIndex].x += this.camCmd_move[camIndex];
                break;
              case 1:
                this.vector3_character[charaIndex].y += this.camCmd_move[camIndex];
                break;
              case 2:
                this.vector3_character[charaIndex].z += this.camCmd_move[camIndex];
              }
              break;
            case 1:
              switch (this.camCmd_workKind[camIndex] / 10)
              {
              case 0:
                this.vector3_character_offset[charaIndex].x = ((this.camCmd_frame[camIndex] % 2 == 0) ? this.camCmd_move[camIndex] : -this.camCmd_move[camIndex]);

                break;
              case 1:
                this.vector3_character_offset[charaIndex].y = ((this.camCmd_frame[camIndex] % 2 == 0) ? this.camCmd_move[camIndex] : -this.camCmd_move[camIndex]);

                break;
              case 2:
                this.vector3_character_offset[charaIndex].z = ((this.camCmd_frame[camIndex] % 2 == 0) ? this.camCmd_move[camIndex] : -this.camCmd_move[camIndex]);

              }
              break;
            case 2:
              switch (this.camCmd_workKind[camIndex] / 10)
              {
              case 0:
                this.vector3_character[charaIndex].x = this.camCmd_move[camIndex];
                break;
              case 1:
                this.vector3_character[charaIndex].y = this.camCmd_move[camIndex];
                break;
              case 2:
                this.vector3_character[charaIndex].z = this.camCmd_move[camIndex];
              }

            }
            break;
          }
          }
          break;
        case 1:
          // Rotation commands act only on the camera (layer kind 0); other layer kinds just count
          // down.
          if (this.camCmd_layerKind[camIndex] == 0)
          {
            switch (this.camCmd_workKind[camIndex] % 10)
            {
            case 0:
              this.cameraView.rotate += this.camCmd_move[camIndex];
              break;
            case 1:
              this.cameraView.move_rotate = ((camCmd_frame[camIndex] % 2 == 0) ? this.camCmd_move[camIndex] : -this.camCmd_move[camIndex]);

              break;
            case 2:
              this.cameraView.rotate = this.camCmd_move[camIndex];
            }
          }
          break;
        case 2:
          // Pixel commands: the layer kind becomes the pixel kind, the layer index field carries
          // the value, and move carries the colour with its top byte forced to 0xFF.
          cameraView.pixel_kind = this.camCmd_layerKind[camIndex];
          // Here workKind is compared as a whole, not split into digits.
          switch (this.camCmd_workKind[camIndex])
          {
          case 0:
            cameraView.pixel_value += this.camCmd_layerIndex[camIndex];
            break;
          case 2:
            cameraView.pixel_value = this.camCmd_layerIndex[camIndex];
            break;
          case 1:
            // Flicker: the layer index value is used on odd frames and 0 otherwise, including the
            // final frames 0 and -1, so the effect ends cleared.
            cameraView.move_pixelVal = ((this.camCmd_frame[camIndex] % 2 == 1) ? this.camCmd_layerIndex[camIndex] : 0);

            if (this.camCmd_frame[camIndex] == 0)
            {
              cameraView.move_pixelVal = 0;
            }
            break;
          }
          cameraView.pixel_color = (0xFF000000 | this.camCmd_move[camIndex]);
        }
      }
    }
  }

  public boolean CheckAddChara(int char_id)
  {
    boolean bAdd = true;

    for (int i = 0; i < this.characterCount; i++)
    {
      if (this.characterList[i] == char_id)
      {
        bAdd = false;
        break;
      }
    }
    if (bAdd)
    {
      this.characterList[this.characterCount] = char_id;
      this.characterCount += 1;

      if (Applet.themaManager.GetCurThema() == ThemaManager.THEMA_STAR)
      {
        if (char_id < 2)
        {
          this.curSpeechHero = char_id;
          if ((Applet.gameScript.script_kind == 0) || (Applet.gameScript.script_kind == 10) || (Applet.gameScript.script_kind == 20))
          {
            if (this.line_cur == 0)
              def_star.character[char_id].draw_state = -1;
          }
        }
        else
        {
          def_star.ChangeFlip(char_id, def_star.NPC_FLIP_SCENE[def_star.GetBaseCharIndex(char_id)]);
        }
      }
    }
    return bAdd;
  }

  /**
   * Linear search over the listed ids; the backing array has CAMCMD_LIST_MAXNUM slots.
   */
  public boolean CheckCharaAdded(int char_id)
  {
    for (int i = 0; i < this.characterCount; i++)
      if (this.characterList[i] == char_id)
        return true;
    return false;
  }

  /**
   * Returns the list position of an id, or -1; UpdateCamCmd relies on that position indexing the
   * character vectors, as Draw does.
   */
  public int CheckCharaListIndex(int char_idx)
  {
    for (int i = 0; i < this.characterCount; i++)
      if (this.characterList[i] == char_idx)
        return i;
    return -1;
  }

  /**
   * Tears down the scene: each listed character is freed and re-initialised through the current
   * theme's class, the scene's buffers are freed when bFreeThis is set, counters reset, and
   * speechMode -1 marks the speech as over. The back place kind is reset and the screen manager
   * freed last.
   */
  public void EndSpeech(boolean bFreeThis)
  {
    int theme_type = Applet.themaManager.GetCurThema();
    if (theme_type == ThemaManager.THEMA_JC)
      for (int i = 0; i < this.characterCount; i++)
      {
        def.FreeCharData(this.characterList[i]);
        def.InitCharData(this.characterList[i]);
      }
    else if (theme_type == ThemaManager.THEMA_DET)
      for (int i = 0; i < this.characterCount; i++)
      {
        def_det.FreeData(this.characterList[i]);
        def_det.InitCharacter(this.characterList[i]);
      }
    else if (theme_type == ThemaManager.THEMA_STAR)
      for (int i = 0; i < this.characterCount; i++)
      {
        def_star.FreeData(this.characterList[i]);
        def_star.InitData(this.characterList[i]);
      }
    else if (theme_type == ThemaManager.THEMA_INF)
      for (int i = 0; i < this.characterCount; i++)
      {
        def_inf.FreeData(this.characterList[i]);
        def_inf.InitData(this.characterList[i]);
      }
    else if (theme_type == ThemaManager.THEMA_SP)
      for (int i = 0; i < this.characterCount; i++)
      {
        def_sp.FreeData(this.characterList[i]);
        def_sp.InitData(this.characterList[i]);
      }
    if (bFreeThis)
      Free(true);
    init();
    this.speechMode = -1;
    Applet.screenManage.backPlace_kind = -1;
    Applet.screenManage.FreeAll();
  }

  /**
   * Lets every listed character reset its per-line state before StartSpeech applies the new line's
   * speaker and commands.
   */
  public void InitSpeechChar()
  {
    int theme_type = Applet.themaManager.GetCurThema();
    if (theme_type == ThemaManager.THEMA_JC)
    {
      for (int i = 0; i < this.characterCount; i++)
        def.character[this.characterList[i]].InitSpeechLine();
    }
    else if (theme_type == ThemaManager.THEMA_DET)
    {
      for (int i = 0; i < this.characterCount; i++)
        def_det.character[this.characterList[i]].InitSpeechLine();
    }
    else if (theme_type == ThemaManager.THEMA_STAR)
    {
      for (int i = 0; i < this.characterCount; i++)
        def_star.character[this.characterList[i]].InitSpeechLine();
    }
    else if (theme_type == ThemaManager.THEMA_INF)
    {
      for (int i = 0; i < this.characterCount; i++)
        def_inf.character[this.characterList[i]].InitSpeechLine();
    }
    else if (theme_type == ThemaManager.THEMA_SP)
    {
      for (int i = 0; i < this.characterCount; i++)
        def_sp.character[this.characterList[i]].InitSpeechLine();
    }
  }

  /**
   * Starts line line_cur: resolves speaker, face and text from the record, applies theme-specific
   * remapping and text replacement, word-wraps the text into pages, resets per-line state and
   * unpacks the commands attached to this line into cmd_list, applying character appearance
   * commands at once. Returns false only when line_cur is not below line_total; a line without
   * commands returns true with cmd_count 0.
   */
  public boolean StartSpeech()
  {
    if (this.line_cur >= this.line_total)
      return false;

    int theme_type = Applet.themaManager.GetCurThema();
    int stage = 0;
    int script_sp = 0;
    // Under THEMA_STAR the stage chooses the replacement character and text; script kind 10 takes
    // it from Applet.store_value instead.
    if (theme_type == ThemaManager.THEMA_STAR)
    {
      stage = Applet.themaManager.themaStar.GetCurStage();
      if (Applet.gameScript.script_kind == 10)
        stage = Applet.store_value;
    }
    // The per-line reset happens before the new speaker's face and the line's commands are
    // applied, so it does not undo them.
    InitSpeechChar();
    this.curSpeechChara = CurCharaByIine();
    this.speechCharaFace = CurFaceByIine();
    this.speechWord = CurStringByLine();
    if (theme_type == ThemaManager.THEMA_JC)
    {
      this.speechWordPos = 0;
      this.speechWordLen = (short)this.speechWord.length();
      // Only ids inside this theme's range join the cast; other speaker bytes leave the list
      // untouched, though Draw still uses them to choose the balloon style.
      if ((this.curSpeechChara >= 0) && (this.curSpeechChara < 141))
        CheckAddChara(this.curSpeechChara);

      // The text is wrapped with font 4 selected, the font Draw selects for these themes' text,
      // and font 3 is restored afterwards.
      ClbTextData.SetFont(4);
      ClbTextData.WordWrapingPage(this.speechWord, 640, 130, 40, 0);
      ClbTextData.SetFont(3);
    }
    else if (theme_type == ThemaManager.THEMA_DET)
    {
      this.speechWordPos = 0;
      this.speechWordLen = (short)this.speechWord.length();
      if ((this.curSpeechChara >= 0) && (this.curSpeechChara < 250))
        CheckAddChara(this.curSpeechChara);

      ClbTextData.SetFont(4);
      ClbTextData.WordWrapingPage(this.speechWord, 640, 130, 40, 0);
      ClbTextData.SetFont(3);
    }
    else if (theme_type == ThemaManager.THEMA_STAR)
    {
      if ((this.curSpeechChara >= 0) && (this.curSpeechChara < 250))
      {
        // Ids 0 and 1 are kept (scene 3001 replaces them with the scene hero), 6 and 12 both
        // become 12, and any other id becomes the character assigned to the current stage.
        if (this.curSpeechChara < 2)
        {
          if (Applet.gameScript.scene_id == 3001)
            this.curSpeechChara = def_star.GetSceneHeroIndex();

        }
        else if ((this.curSpeechChara == 12) || (this.curSpeechChara == 6))
          this.curSpeechChara = 12;
        else
          this.curSpeechChara = def_star.GetCurCharacterIndexByStage(stage);

      }
      else if (this.curSpeechChara < -2)
        this.curSpeechChara = (-this.curSpeechChara);
      if (Applet.gameScript.scene_id == 3001)
      {
        if ((this.curSpeechChara >= 0) && (this.curSpeechChara < 194)) {
          String speech_line = ClbLoader.LoadStringLine_RegFile((stage >= 96) ? 3201 : 3200, stage % 96 * 2 + this.line_cur);

          this.speechWord = speech_line;
        }
        if (this.curSpeechChara >= 2)
        {
          this.curSpeechChara = def_star.GetCurCharacterIndexByStage(stage);
        }
      }
      // A {0} placeholder is replaced by the name of the stage's character; replaceAll takes a
      // regular expression, hence the escaped braces.
      if (this.speechWord.indexOf("{0}") >= 0) {
        String strName = def_star.chara_name[stage];
        this.speechWord = this.speechWord.replaceAll("\\{0\\}", strName);
      }
      this.speechWordPos = 0;
      this.speechWordLen = (short)this.speechWord.length();
      // Unlike the other themes, STAR text wraps at width 500 with whatever font is current and
      // TEXT_GAP_NORMAL.
      ClbTextData.WordWrapingPage(this.speechWord, 500, 130, cons.TEXT_GAP_NORMAL, 0);
    } else if (theme_type == ThemaManager.THEMA_SP) {
      // SP remapping turns placeholder ids into def_sp.pChar_hero, pChar_npc or VsCharacter kinds
      // depending on scene and script kind, and the first lines take their text from string files
      // instead of the record.
      script_sp = Applet.themaManager.themaSp.GetCurMode();
      if (Applet.gameScript.scene_id == 2012)
      {
        int pos = Applet.themaManager.themaSp.GetModePos(script_sp);
        if (this.curSpeechChara == 2)
        {
          this.curSpeechChara = def_sp.VsCharacter[script_sp][pos];
        }
        if (this.curSpeechChara == 0)
        {
          this.curSpeechChara = def_sp.pChar_hero.cha_kind;
        }
        if (this.line_cur < 2)
          this.speechWord = ClbLoader.LoadStringLine_RegFile(def_sp.sceneModeReconnect[script_sp], pos * 2 + this.line_cur);
      }
      else if (Applet.gameScript.script_kind == 2)
      {
        if (this.curSpeechChara == 1)
          this.curSpeechChara = def_sp.pChar_hero.cha_kind;

        if (this.curSpeechChara == 0)
        {
          if (def_sp.character[0].charData != null)
            def_sp.character[0].charData.curMotion = 0;
        }
        if (this.line_cur < 4)
          this.speechWord = ClbLoader.LoadStringLine_RegFile(2006, def_sp.GetSportsBossKindByCharId(def_sp.pChar_hero.cha_kind) * 4 + this.line_cur);

      }
      else if (Applet.gameScript.script_kind == 20)
      {
        if (script_sp == 0)
        {
          if (this.curSpeechChara > 0)
            this.curSpeechChara = def_sp.pChar_npc.cha_kind;

          // script_store gives the starting index in the file, offset by the line number.
          if (this.line_cur < 4)
            this.speechWord = ClbLoader.LoadStringLine_RegFile(2010, Applet.gameScript.script_store + this.line_cur);

        }
        else
        {
          if (this.curSpeechChara == 1)
            this.curSpeechChara = def_sp.pChar_hero.cha_kind;
          else if (this.curSpeechChara == 2)
            this.curSpeechChara = def_sp.pChar_npc.cha_kind;

          if (this.line_cur < 4)
            this.speechWord = ClbLoader.LoadStringLine_RegFile(2011, Applet.gameScript.script_store + this.line_cur);
        }
      }
      this.speechWordPos = 0;
      this.speechWordLen = (short)this.speechWord.length();
      if ((this.curSpeechChara >= 0) && (this.curSpeechChara < 94))
        CheckAddChara(this.curSpeechChara);

      ClbTextData.SetFont(4);
      ClbTextData.WordWrapingPage(this.speechWord, 640, 130, 40, 0);
      ClbTextData.SetFont(3);
    }
    // Per-line state is reset after the text is prepared: commands with trigger 0 run first
    // (speechState 0) and no character is revealed yet.
    this.bSpeechWindow = true;
    this.bSpeechDone = false;
    this.cmd_count = 0;
    this.byteData_count = 0;
    this.speechState = 0;
    this.speechMode = 1;

    this.line_tick = 0;
    this.speechState_tick = 0;
    this.speechDone_tick = 0;

    if (theme_type == ThemaManager.THEMA_JC)
    {
      if ((this.curSpeechChara >= 0) && (this.curSpeechChara < 141))
      {
        // Motion 0 is set only when no character data is loaded yet, leaving an existing motion in
        // place before the face changes.
        if (def.character[this.curSpeechChara].charData == null)
          def.ChangeMotion(this.curSpeechChara, 0, 0);
        def.ChangeFace(this.curSpeechChara, this.speechCharaFace);
        this.lastValidSpeechChara = this.curSpeechChara;
      }
    }
    else if (theme_type == ThemaManager.THEMA_DET)
    {
      if ((this.curSpeechChara >= 0) && (this.curSpeechChara < 250))
      {
        if (def_det.character[this.curSpeechChara].charData == null)
          def_det.ChangeMotion(this.curSpeechChara, 0, 0);
        def_det.ChangeFace(this.curSpeechChara, this.speechCharaFace);
        this.lastValidSpeechChara = this.curSpeechChara;
      }
    }
    else if (theme_type == ThemaManager.THEMA_STAR)
    {
      if ((this.curSpeechChara >= 0) && (this.curSpeechChara < 194))
      {
        if (def_star.character[this.curSpeechChara].charData == null)
          def_star.ChangeMotion(this.curSpeechChara, 0, 0);
        def_star.ChangeFace(this.curSpeechChara, this.speechCharaFace);
        this.lastValidSpeechChara = this.curSpeechChara;
      }
      // STAR adds the speaker to the cast here, after the remapping above.
      if ((this.curSpeechChara >= 0) && (this.curSpeechChara < 194))
        CheckAddChara(this.curSpeechChara);

    }
    else if (theme_type == ThemaManager.THEMA_SP)
    {
      if ((this.curSpeechChara >= 0) && (this.curSpeechChara < 94))
      {
        if (def_sp.character[this.curSpeechChara].charData == null)
          def_sp.ChangeMotion(this.curSpeechChara, 0, 0);
        this.lastValidSpeechChara = this.curSpeechChara;
      }
    }
    // Looks up the command element for this line; a line without one keeps cmd_count 0.
    byte[] cmd_data = GetStartElementData(this.line_cur);
    if (cmd_data == null) {
      return true;
    }

    // element layout: [0..1] line, [2] command count, then per command: kind, trigger position, payload
    int start_index = 3;

    // The command count is a signed byte, so at most 127 commands are read, and the loop also
    // stops once cmd_list's 30 rows are full.
    int cmd_total = cmd_data[2];
    for (int j = 0; j < cmd_total; j++)
    {
      // Each command begins with its target and its trigger position: 0 runs before the text, and
      // a positive value runs once that many characters are revealed (see CommandCheck).
      int target_index = cmd_data[(start_index++)];
      int kind_sub = cmd_data[(start_index++)];

      // Payload length depends on the target; each case must consume exactly the bytes stored for
      // that target, or every following command in the element is read from the wrong offset.
      // Bytes land at the positions CommandApply reads them from.
      switch (target_index)
      {
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 14:
        // Character commands: byte 2 is the character id and byte 3 the value; for targets 10, 11,
        // 12 and 14 that value goes to motion, face, cloth and flip below.
        this.cmd_list[j][2] = cmd_data[(start_index++)];
        this.cmd_list[j][3] = cmd_data[(start_index++)];
        break;
      case 16:
      case 17:
      case 18:
        this.cmd_list[j][2] = cmd_data[(start_index++)];
        // Targets 16 to 18 carry a character id and two more bytes; only byte 3 is passed to the
        // layer changes below.
        System.arraycopy(cmd_data, start_index, this.cmd_list[j], 3, 2);
        start_index += 2;
        break;
      case 13:
      case 19:
      case 20:
      case 21:
      case 22:
        this.cmd_list[j][2] = cmd_data[(start_index++)];
        this.cmd_list[j][3] = cmd_data[(start_index++)];
        this.cmd_list[j][4] = cmd_data[(start_index++)];
        break;
      case 15:
        this.cmd_list[j][2] = cmd_data[(start_index++)];
        // Target 15 carries a byte followed by four bytes stored at 3..6.
        System.arraycopy(cmd_data, start_index, this.cmd_list[j], 3, 4);
        start_index += 4;
        break;
      case 23:
        this.cmd_list[j][2] = cmd_data[(start_index++)];
        this.cmd_list[j][3] = cmd_data[(start_index++)];
        System.arraycopy(cmd_data, start_index, this.cmd_list[j], 4, 4);
        start_index += 4;
        break;
      case 24:
        this.cmd_list[j][2] = cmd_data[(start_index++)];
        this.cmd_list[j][3] = cmd_data[(start_index++)];
        System.arraycopy(cmd_data, start_index, this.cmd_list[j], 4, 2);
        start_index += 2;
        this.cmd_list[j][6] = cmd_data[(start_index++)];
        System.arraycopy(cmd_data, start_index, this.cmd_list[j], 7, 4);
        start_index += 4;
        break;
      case 25:
        this.cmd_list[j][2] = cmd_data[(start_index++)];
        this.cmd_list[j][3] = cmd_data[(start_index++)];
        System.arraycopy(cmd_data, start_index, this.cmd_list[j], 4, 2);
        start_index += 2;
        this.cmd_list[j][6] = cmd_data[(start_index++)];
        break;
      case 26:
        this.cmd_list[j][2] = cmd_data[(start_index++)];
        System.arraycopy(cmd_data, start_index, this.cmd_list[j], 3, 2);
        start_index += 2;
        System.arraycopy(cmd_data, start_index, this.cmd_list[j], 5, 2);
        start_index += 2;
        break;
      case 30:
      case 31:
        this.cmd_list[j][2] = cmd_data[(start_index++)];
        this.cmd_list[j][3] = cmd_data[(start_index++)];
        break;
      case 32:
      case 35:
        this.cmd_list[j][2] = cmd_data[(start_index++)];
        System.arraycopy(cmd_data, start_index, this.cmd_list[j], 3, 4);
        start_index += 4;
        break;
      case 33:
      case 34:
        this.cmd_list[j][2] = cmd_data[(start_index++)];
        this.cmd_list[j][3] = cmd_data[(start_index++)];
        System.arraycopy(cmd_data, start_index, this.cmd_list[j], 4, 4);
        start_index += 4;
        break;
      case 36:
        this.cmd_list[j][2] = cmd_data[(start_index++)];
        System.arraycopy(cmd_data, start_index, this.cmd_list[j], 3, 2);
        start_index += 2;
        this.cmd_list[j][5] = cmd_data[(start_index++)];
        this.cmd_list[j][6] = cmd_data[(start_index++)];
        this.cmd_list[j][7] = cmd_data[(start_index++)];
        break;
      case 37:
        System.arraycopy(cmd_data, start_index, this.cmd_list[j], 2, 2);
        start_index += 2;
        this.cmd_list[j][4] = cmd_data[(start_index++)];
        this.cmd_list[j][5] = cmd_data[(start_index++)];
        this.cmd_list[j][6] = cmd_data[(start_index++)];
        break;
      case 38:
        System.arraycopy(cmd_data, start_index, this.cmd_list[j], 2, 2);
        start_index += 2;
        this.cmd_list[j][4] = cmd_data[(start_index++)];
        break;
      case 39:
        this.cmd_list[j][2] = cmd_data[(start_index++)];
        this.cmd_list[j][3] = cmd_data[(start_index++)];
        System.arraycopy(cmd_data, start_index, this.cmd_list[j], 4, 2);
        start_index += 2;
        this.cmd_list[j][6] = cmd_data[(start_index++)];
        break;
      case 40:
        System.arraycopy(cmd_data, start_index, this.cmd_list[j], 2, 2);
        start_index += 2;
        this.cmd_list[j][4] = cmd_data[(start_index++)];
        System.arraycopy(cmd_data, start_index, this.cmd_list[j], 5, 2);
        start_index += 2;
        System.arraycopy(cmd_data, start_index, this.cmd_list[j], 7, 2);
        start_index += 2;
        break;
      case 41:
      case 44:
      case 45:
        this.cmd_list[j][2] = cmd_data[(start_index++)];
        break;
      case 43:
      {
        this.cmd_list[j][2] = cmd_data[(start_index++)];
        System.arraycopy(cmd_data, start_index, this.cmd_list[j], 3, 2);
        start_index += 2;
        this.cmd_list[j][5] = cmd_data[(start_index++)];
        // Command 43 keeps its variable-length draw script outside the 15-byte row: the block goes
        // to byteData_list and the row records the slot in byte 6 and the length in bytes 7-8.
        this.cmd_list[j][6] = (byte)this.byteData_count;
        System.arraycopy(cmd_data, start_index, this.cmd_list[j], 7, 2);
        start_index += 2;
        // The length read from bytes 7-8 both sizes the block and moves start_index past it.
        int sun_data_length = ClbUtil.readShort_Sign(this.cmd_list[j], 7);
        this.byteData_list[this.byteData_count] = new byte[sun_data_length];
        System.arraycopy(cmd_data, start_index, this.byteData_list[this.byteData_count], 0, sun_data_length);

        start_index += sun_data_length;
        this.byteData_count++;
        break;
      }
      case 46:
        System.arraycopy(cmd_data, start_index, this.cmd_list[j], 2, 2);
        start_index += 2;
        System.arraycopy(cmd_data, start_index, this.cmd_list[j], 4, 2);
        start_index += 2;
        this.cmd_list[j][6] = cmd_data[(start_index++)];
        this.cmd_list[j][7] = cmd_data[(start_index++)];
        break;
      case 49:
      {
        // Command 49 keeps no payload in its row: type 0 copies two bytes, and type 1 builds a
        // script instance from an embedded block whose first byte selects ScriptCode_Base (0) or
        // ScriptCode_Obj (1); any other first byte creates nothing.
        this.script_ccur = 0;
        int script_type = cmd_data[(start_index++)];
        if (script_type == 0)
        {
          System.arraycopy(cmd_data, start_index, this.cmd_list[j], 3, 2);
          start_index += 2;
        }
        else if (script_type == 1)
        {
          ScriptCode_Base scriptCode = null;
          int script_length = ClbUtil.readShort_Sign(cmd_data, start_index);
          start_index += 2;
          byte[] script_data = new byte[script_length];
          System.arraycopy(cmd_data, start_index, script_data, 0, script_length);
          start_index += script_length;
          if (script_data[0] == 0)
          {
            scriptCode = new ScriptCode_Base();
            ScriptCode_Base.SetScriptCode(script_data, 1, scriptCode);
          }
          else if (script_data[0] == 1)
          {
            scriptCode = new ScriptCode_Obj();
            ScriptCode_Obj.SetScriptCodeObj(script_data, 1, (ScriptCode_Obj)scriptCode);
          }
          if (scriptCode != null)
          {
            scriptCode.id = 32700;
            this.scriptInst_list[this.scriptInst_count] = new ScriptInstance(scriptCode);
            this.scriptInst_count++;
          }
        }
        this.cmd_list[j][2] = -1;
        break;
      }
      case 50:
      case 51:
        this.cmd_list[j][2] = cmd_data[(start_index++)];
        this.cmd_list[j][3] = cmd_data[(start_index++)];
        break;
      case 52:
        System.arraycopy(cmd_data, start_index, this.cmd_list[j], 2, 2);
        start_index += 2;
        System.arraycopy(cmd_data, start_index, this.cmd_list[j], 4, 2);
        start_index += 2;
        this.cmd_list[j][6] = cmd_data[(start_index++)];
        break;
      case 55:
        System.arraycopy(cmd_data, start_index, this.cmd_list[j], 2, 2);
        start_index += 2;
        break;
      case 56:
        this.cmd_list[j][2] = cmd_data[(start_index++)];
        this.cmd_list[j][3] = cmd_data[(start_index++)];
        this.cmd_list[j][4] = cmd_data[(start_index++)];
        break;
      case 57:
      case 58:
        this.cmd_list[j][2] = cmd_data[(start_index++)];
        this.cmd_list[j][3] = cmd_data[(start_index++)];
        this.cmd_list[j][4] = cmd_data[(start_index++)];
        this.cmd_list[j][5] = cmd_data[(start_index++)];
        System.arraycopy(cmd_data, start_index, this.cmd_list[j], 6, 2);
        start_index += 2;
        break;
      case 59:
        this.cmd_list[j][2] = cmd_data[(start_index++)];
        System.arraycopy(cmd_data, start_index, this.cmd_list[j], 3, 2);
        start_index += 2;
        this.cmd_list[j][5] = cmd_data[(start_index++)];
        this.cmd_list[j][6] = cmd_data[(start_index++)];
        System.arraycopy(cmd_data, start_index, this.cmd_list[j], 7, 4);
        start_index += 4;
        break;
      default:
        break;
      }

      // Target and trigger are written after the payload cases, and byte 14 is reset for every row
      // because rows are reused from line to line.
      this.cmd_list[j][0] = ((byte)target_index);
      this.cmd_list[j][1] = ((byte)kind_sub);
      this.cmd_list[j][14] = -1;

      // Targets 1..29 address a character through byte 2: the id is range-checked per theme, added
      // to the cast, and appearance targets are applied immediately; the row is still run later
      // through CommandApply.
      if ((target_index > 0) && (target_index < 30))
      {
        if (theme_type == ThemaManager.THEMA_JC)
        {
          if ((this.cmd_list[j][2] >= 0) && (this.cmd_list[j][2] < 141))
          {
            CheckAddChara(this.cmd_list[j][2]);
            if (CheckCharaAdded(this.cmd_list[j][2]))
            {
              switch (target_index)
              {
              case 10:
                def.ChangeMotion(this.cmd_list[j][2], this.cmd_list[j][3], 0);
                break;
              case 11:
                def.ChangeFace(this.cmd_list[j][2], this.cmd_list[j][3]);
                break;
              case 12:
                def.ChangeCloth(this.cmd_list[j][2], this.cmd_list[j][3]);
                break;
              case 14:
                def.ChangeFlip(this.cmd_list[j][2], this.cmd_list[j][3]);
                break;
              case 16:
                def.ChangeLayerBase(this.cmd_list[j][2], this.cmd_list[j][3]);
                break;
              case 17:
                def.ChangeLayerBetween(this.cmd_list[j][2], this.cmd_list[j][3]);
                break;
              case 18:
                def.ChangeLayerAfterFace(this.cmd_list[j][2], this.cmd_list[j][3]);
                break;
              default:
                break;
              }
            }
          }
        }
        else if (theme_type == ThemaManager.THEMA_DET)
        {
          if ((this.cmd_list[j][2] >= 0) && (this.cmd_list[j][2] < 250))
          {
            CheckAddChara(this.cmd_list[j][2]);
            if (CheckCharaAdded(this.cmd_list[j][2]))
            {
              switch (target_index)
              {
              case 10:
                def_det.ChangeMotion(this.cmd_list[j][2], this.cmd_list[j][3], 0);
                break;
              case 11:
                def_det.ChangeFace(this.cmd_list[j][2], this.cmd_list[j][3]);
                break;
              case 12:
                def_det.ChangeCloth(this.cmd_list[j][2], this.cmd_list[j][3]);
                break;
              case 14:
                def_det.ChangeFlip(this.cmd_list[j][2], this.cmd_list[j][3]);
                break;
              case 16:
                def_det.ChangeLayerBase(this.cmd_list[j][2], this.cmd_list[j][3]);
                break;
              case 17:
                def_det.ChangeLayerBetween(this.cmd_list[j][2], this.cmd_list[j][3]);
                break;
              case 18:
                def_det.ChangeLayerAfterFace(this.cmd_list[j][2], this.cmd_list[j][3]);
                break;
              default:
                break;
              }
            }
          }
        }
        else if (theme_type == ThemaManager.THEMA_STAR)
        {
          // STAR ids are remapped like the speaker id, except that an id equal to the current
          // speaker is not replaced by the stage character.
          if ((this.cmd_list[j][2] >= 0) && (this.cmd_list[j][2] < 250))
          {
            if (this.cmd_list[j][2] < 2) {
              if (Applet.gameScript.scene_id == 3001)
                this.cmd_list[j][2] = ((byte)def_star.GetSceneHeroIndex());

            }
            else if ((this.cmd_list[j][2] == 12) || (this.cmd_list[j][2] == 6))
              this.cmd_list[j][2] = 12;
            else if (this.cmd_list[j][2] != this.curSpeechChara)
              this.cmd_list[j][2] = ((byte)def_star.GetCurCharacterIndexByStage(stage));
          }
          // Scene 3001 remaps again, replacing ids 0 and 1 with the scene hero and every other id
          // except 6 and 12 with the stage character.
          if (Applet.gameScript.scene_id == 3001)
          {
            if ((this.cmd_list[j][2] >= 0) && (this.cmd_list[j][2] < 250))
            {
              int chara_id;
              if (this.cmd_list[j][2] < 2)
                chara_id = def_star.GetSceneHeroIndex();
              else if ((this.cmd_list[j][2] != 12) && (this.cmd_list[j][2] != 6))
                chara_id = def_star.GetCurCharacterIndexByStage(stage);
              else
                chara_id = 12;
              this.cmd_list[j][2] = ((byte)chara_id);
            }
          }
          if ((this.cmd_list[j][2] >= 0) && (this.cmd_list[j][2] < 194))
          {
            // Here the change is applied only to a character already in the list; the add follows,
            // so the first command naming a new character only adds it.
            if (CheckCharaAdded(this.cmd_list[j][2]))
            {
              switch (target_index)
              {
              case 10:
                def_star.ChangeMotion(this.cmd_list[j][2], this.cmd_list[j][3], 0);
                break;
              case 11:
                def_star.ChangeFace(this.cmd_list[j][2], this.cmd_list[j][3]);
                break;
              case 12:
                def_star.ChangeCloth(this.cmd_list[j][2], this.cmd_list[j][3]);
                break;
              case 14:
                def_star.ChangeFlip(this.cmd_list[j][2], this.cmd_list[j][3]);
                break;
              case 16:
                def_star.ChangeLayerBase(this.cmd_list[j][2], this.cmd_list[j][3]);
                break;
              case 17:
                def_star.ChangeLayerBetween(this.cmd_list[j][2], this.cmd_list[j][3]);
                break;
              case 18:
                def_star.ChangeLayerAfterFace(this.cmd_list[j][2], this.cmd_list[j][3]);
                break;
              default:
                break;
              }
            }
            CheckAddChara(this.cmd_list[j][2]);
          }
        }
        else if (theme_type == ThemaManager.THEMA_SP)
        {
          if (Applet.gameScript.scene_id == 2012)
          {
            if (this.cmd_list[j][2] == 2)
            {
              int pos = Applet.themaManager.themaSp.GetModePos(script_sp);
              this.cmd_list[j][2] = ((byte)def_sp.VsCharacter[script_sp][pos]);
            }
            if (this.cmd_list[j][2] == 0)
              this.cmd_list[j][2] = ((byte)def_sp.pChar_hero.cha_kind);
          }
          else if (Applet.gameScript.script_kind == 2)
          {
            if (this.cmd_list[j][2] == 1)
              this.cmd_list[j][2] = ((byte)def_sp.pChar_hero.cha_kind);
          }
          else if (Applet.gameScript.script_kind == 20)
          {
            if (script_sp == 0)
            {
              if (this.curSpeechChara > 0)
                this.curSpeechChara = def_sp.pChar_npc.cha_kind;
            }
            else if ((script_sp == 1) || (script_sp == 2))
            {
              if (this.curSpeechChara == 1)
                this.curSpeechChara = def_sp.pChar_hero.cha_kind;
              else if (this.curSpeechChara == 2)
                this.curSpeechChara = def_sp.pChar_npc.cha_kind;

            }
          }
          // Only id 0 passes this range check, so only that character is added and changed here.
          if ((this.cmd_list[j][2] >= 0) && (this.cmd_list[j][2] < 1))
          {
            CheckAddChara(this.cmd_list[j][2]);
            if (CheckCharaAdded(this.cmd_list[j][2]))
            {
              switch (target_index)
              {
              case 10:
                def_sp.ChangeMotion(this.cmd_list[j][2], this.cmd_list[j][3], 0);
                break;
              case 11:
                def_sp.ChangeFace(this.cmd_list[j][2], this.cmd_list[j][3]);
                break;
              case 12:
                def_sp.ChangeCloth(this.cmd_list[j][2], this.cmd_list[j][3]);
                break;
              case 14:
                def_sp.ChangeFlip(this.cmd_list[j][2], this.cmd_list[j][3]);
                break;
              case 16:
                def_sp.ChangeLayerBase(this.cmd_list[j][2], this.cmd_list[j][3]);
                break;
              case 17:
                def_sp.ChangeLayerBetween(this.cmd_list[j][2], this.cmd_list[j][3]);
                break;
              case 18:
                def_sp.ChangeLayerAfterFace(this.cmd_list[j][2], this.cmd_list[j][3]);
                break;
              default:
                break;
              }
            }
          }
        }
      }
      // cmd_count counts unpacked rows; reaching 30 stops unpacking and leaves the rest of the
      // element unread.
      this.cmd_count += 1;
      if (this.cmd_count >= this.cmd_list.length) {
        break;
      }
    }
    return true;
  }

  /**
   * Handles one key event: returns 0 when there is no key or while waitTime or speechDelay runs,
   * clearing the pending press so it is not seen later, and 1 otherwise. KeyPressCheck(11) ends
   * the whole speech at once; KeyPressCheck(16) first completes the text, then advances the line,
   * and past the last line ends the speech.
   */
  public int KeyControl(int inputKey)
  {
    if (inputKey == 0)
      return 0;
    if ((this.waitTime > 0) || (this.speechDelay > 0))
    {
      Applet.KeyPressReset();
      return 0;
    }
    if (Applet.KeyPressCheck(11))
    {
      Applet.ChangeMoveTick(-5, 11);
      init();
      this.speechMode = -1;
    } else if (Applet.KeyPressCheck(16))
    {
      if (!this.bSpeechDone)
        SkipSpeechDone();
      else if (this.line_cur < this.line_total)
        IncreaseLine();
      else
      {
        init();
        this.speechMode = -1;
      }
    }

    return 1;
  }

  /**
   * Advances one frame and returns -1 once the speech has ended, possibly by CommandCheck in this
   * same call, otherwise 0. waitTime freezes everything but the scene fade; speechDelay lets
   * commands run but holds back typing and the camera.
   */
  public int Run()
  {
    this.tick += 1;

    if (Applet.screenManage.fade_tick > 0)
      Applet.screenManage.UpdateSceneFadeInOut();
    if (this.waitTime > 0)
    {
      this.waitTime = (short)(this.waitTime + -1);
      return 0;
    }
    this.line_tick = (short)(this.line_tick + 1);
    this.speechState_tick = (short)(this.speechState_tick + 1);

    // Commands are checked before this frame's character is revealed, so a row triggered at
    // position 12 fires on the frame after the 12th character appears.
    CommandCheck();
    if (this.speechMode < 0)
      return -1;

    if (this.speechDelay > 0)
    {
      this.speechDelay = (short)(this.speechDelay + -1);
      return 0;
    }

    if (this.bSpeechDone)
      this.speechDone_tick += 1;
    // On the last page, or with no pages, the text grows one character per frame up to its full
    // length, then speechState -1 lets the after-text commands finish the line. On an earlier page
    // it grows only up to the first character of the next page: with 3 lines per page on page 0
    // the limit is parsingTxt[curTextIndex][3], and SkipSpeechDone turns the page.
    if (ClbTextData.GetCurPage() == ClbTextData.GetTotalPage() - 1 || ClbTextData.GetTotalPage() == 0)
    {
      // speechState 0 means the before-text commands are still running, so nothing is revealed
      // yet.
      if (this.speechState != 0)
      {
        if (this.speechWordPos < this.speechWordLen)
          this.speechWordPos = (short)(this.speechWordPos + 1);
        else
        {
          this.speechState = -1;
          this.speechState_tick = 0;
        }
      }
    } else if ((ClbTextData.GetCurPage() < ClbTextData.GetTotalPage() - 1) && (this.speechState != 0) && (this.speechWordPos < ClbTextData.parsingTxt[ClbTextData.curTextIndex][((ClbTextData.GetCurPage() + 1) * ClbTextData.GetOnePageLineNum())]))
    {
      this.speechWordPos = (short)(this.speechWordPos + 1);
    }

    if (this.cameraView.visible > 0)
      UpdateCamCmd();
    return 0;
  }

  /**
   * Draws the scene in layers, and nothing after the speech has ended. Without a visible camera
   * the background, layers 0..4, the cast, layers 5..7, the sky effect and the speech window are
   * drawn flat. STAR and SP then add the camera-projected scene when visible, film-strip bars and
   * either the versus panel or a SKIP label; other themes draw a SKIP button. Layers 8..9 and the
   * fade come last.
   */
  public void Draw() {
    // The text's left edge sits 250 pixels left of screen centre; balloon variants shift it by 20
    // either way.
    int dialog_x = Graph.lcd_cw - 250;
    int theme_type = Applet.themaManager.GetCurThema();
    if (this.speechMode < 0)
      return;
    int ground_y;
    int dialog_y;
    // ground_y is the characters' baseline and dialog_y the text row; STAR and SP derive ground_y
    // from screen height, other themes use fixed values.
    if (theme_type == ThemaManager.THEMA_STAR)
    {
      ground_y = Graph.lcd_h - 200;
      dialog_y = 240;
    }
    else if (theme_type == ThemaManager.THEMA_SP)
    {
      ground_y = Graph.lcd_h - 350;
      dialog_y = 300;
    }
    else
    {
      dialog_y = 240;
      ground_y = 865;
    }

    if (this.cameraView.visible == 0)
    {
      if (theme_type == ThemaManager.THEMA_DET)
      {
        // DET draws the scene inside a clip rectangle around the ground line, reset after the sky
        // effect.
        Graph.SetClip(Graph.lcd_cw, ground_y, 666, 450, 1, 2);

        Applet.screenManage.DrawSky(null);
        Applet.screenManage.DrawBg(null, Graph.lcd_cw, ground_y);
      }
      else
      {
        Applet.screenManage.DrawSky(null);
        Applet.screenManage.DrawBg(null);
      }
      // The pixel fill for cameraPixelLayer is drawn over the whole screen right after that layer,
      // so only what was drawn earlier lies beneath it.
      for (int i = 0; i < 5; i++)
      {
        if (this.directDraw_data[i] != null)
        {
          Applet.script.opval_y = 0;
          DrawDirect(this.directDraw_data[i]);
        }
        if ((this.cameraView != null) && (this.cameraPixelLayer == i) && (this.cameraView.pixelMethod == 1))
        {
          if (this.cameraView.pixel_kind != 0)
          {
            PixelOp.set(Applet.gPixelOp, this.cameraView.pixel_kind, this.cameraView.pixel_value + this.cameraView.move_pixelVal, this.cameraView.pixel_color);

            Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
          }
        }
      }
      int baseIndex;
      if (theme_type == ThemaManager.THEMA_STAR)
      {
        // Two passes: everyone except the speaker first, then the speaker, so the speaker is drawn
        // on top.
        for (int i = 0; i < this.characterCount; i++)
        {
          if (this.characterList[i] != this.curSpeechChara)
          {
            def_star.character[this.characterList[i]].Run();
            baseIndex = def_star.GetBaseCharIndex(this.characterList[i]);
            // Ids below 2 are drawn with Draw_xy and others with DrawStrip, each raised by its
            // base character's NPC_Y_OFFSET.
            if (this.characterList[i] < 2)
            {
              def_star.Draw_xy(this.characterList[i], 0, ground_y - def_star.NPC_Y_OFFSET[baseIndex]);
            }
            else
            {
              def_star.DrawStrip(this.characterList[i], 0, ground_y - def_star.NPC_Y_OFFSET[baseIndex], 100, -1, 3, false, null);
            }
          }
        }

        for (int i = 0; i < this.characterCount; i++)
          if (this.characterList[i] == this.curSpeechChara)
          {
            def_star.character[this.characterList[i]].Run();
            baseIndex = def_star.GetBaseCharIndex(this.characterList[i]);
            if (this.characterList[i] < 2)
            {
              def_star.Draw_xy(this.characterList[i], 0, ground_y - def_star.NPC_Y_OFFSET[baseIndex]);
            }
            else
            {
              def_star.DrawStrip(this.characterList[i], 0, ground_y - def_star.NPC_Y_OFFSET[baseIndex], 100, -1, 3, false, null);
            }
          }
      }
      else if (theme_type == ThemaManager.THEMA_SP)
      {
        // Under SP a speaker byte of 255 draws everyone with the plain call; otherwise listed
        // non-speakers get the extra arguments 3, 50 and a colour.
        PixelOp.set(Applet.gPixelOp, 1, 210, -16777216L);
        for (int i = 0; i < this.characterCount; i++)
        {
          if (this.characterList[i] != this.curSpeechChara)
          {
            if (def_sp.character[this.characterList[i]].charData != null)
            {
              byte draw_state = def_sp.character[this.characterList[i]].draw_state;
            }
            // A character with draw_dir 0 is given flip 0 when its id is 0 and flip 1 otherwise.
            if (def_sp.character[this.characterList[i]].draw_dir == 0)
            {
              if (this.characterList[i] == 0)
                def_sp.ChangeFlip(this.characterList[i], 0);
              else
                def_sp.ChangeFlip(this.characterList[i], 1);
            }
            def_sp.character[this.characterList[i]].Run();
            if ((this.curSpeechChara == 255) || (this.characterList[i] == this.curSpeechChara))
              def_sp.Draw_xy(this.characterList[i], 0, ground_y);
            else
              def_sp.Draw_xy(this.characterList[i], 0, ground_y, 3, 50, -16777216L);
          }
        }
        for (int i = 0; i < this.characterCount; i++)
        {
          if (this.characterList[i] == this.curSpeechChara)
          {
            if (def_sp.character[this.characterList[i]].charData != null)
            {
              byte draw_state = def_sp.character[this.characterList[i]].draw_state;
            }
            if (def_sp.character[this.characterList[i]].draw_dir == 0)
            {
              if (this.characterList[i] == 0)
                def_sp.ChangeFlip(this.characterList[i], 0);
              else
                def_sp.ChangeFlip(this.characterList[i], 1);
            }
            def_sp.character[this.characterList[i]].Run();
            def_sp.Draw_xy(this.characterList[i], 0, ground_y);
          }
        }
      }
      else
      {
        // Themes other than STAR and SP draw busts through def_det.Draw_Bust, with non-speakers
        // given the extra arguments unless the speaker byte is 255.
        PixelOp.set(Applet.gPixelOp, 1, 210, -16777216L);
        for (int i = 0; i < this.characterCount; i++)
        {
          if (this.characterList[i] != this.curSpeechChara)
          {
            def_det.character[this.characterList[i]].Run();
            if ((this.curSpeechChara == 255) || (this.characterList[i] == this.curSpeechChara))
              def_det.Draw_Bust(this.characterList[i], 0, ground_y);
            else
              def_det.Draw_Bust(this.characterList[i], 0, ground_y, 3, 50, -16777216L);
          }
        }
        for (int i = 0; i < this.characterCount; i++)
          if (this.characterList[i] == this.curSpeechChara)
          {
            def_det.character[this.characterList[i]].Run();
            def_det.Draw_Bust(this.characterList[i], 0, ground_y);
          }
      }
      for (int i = 5; i < 8; i++)
      {
        if (this.directDraw_data[i] != null)
        {
          Applet.script.opval_y = 0;
          DrawDirect(this.directDraw_data[i]);
        }
        if ((this.cameraView != null) && (this.cameraPixelLayer == i) && (this.cameraView.pixelMethod == 1))
        {
          if (this.cameraView.pixel_kind != 0)
          {
            PixelOp.set(Applet.gPixelOp, this.cameraView.pixel_kind, this.cameraView.pixel_value + this.cameraView.move_pixelVal, this.cameraView.pixel_color);

            Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
          }
        }
      }
      Applet.screenManage.DrawSkyEffect(null);
      if (theme_type == ThemaManager.THEMA_DET)
      {
        Graph.ResetClip();
      }
      if (this.bSpeechWindow)
      {
        // The balloon appears once at least one character is revealed. For an in-range speaker its
        // side follows draw_dir: 0 shifts balloon and text 20 right with argument 0, otherwise 20
        // left with argument 2, and the text colour differs for ids below 2; an out-of-range
        // speaker gets a centred balloon with argument -1.
        if (theme_type == ThemaManager.THEMA_STAR) {
          if (this.speechWordPos > 0)
          {
            if ((this.curSpeechChara >= 0) && (this.curSpeechChara < 194))
            {
              if (def_star.character[this.curSpeechChara].draw_dir == 0)
              {
                Applet.DrawSpeechBalloonStar(Graph.lcd_cw + 20, dialog_y - 40, 560, 1, 0, 0, Applet.imgSpeechBalloonStar, null);

                Graph.SetColor((this.curSpeechChara < 2) ? -16766379 : -11272101);

                ClbTextData.DrawCurPageText(dialog_x + 20, dialog_y, 0, 0, cons.TEXT_GAP_NORMAL, this.speechWordPos);
              }
              else
              {
                Applet.DrawSpeechBalloonStar(Graph.lcd_cw - 20, dialog_y - 40, 560, 1, 0, 2, Applet.imgSpeechBalloonStar, null);

                Graph.SetColor((this.curSpeechChara < 2) ? -16766379 : -11272101);

                ClbTextData.DrawCurPageText(dialog_x - 20, dialog_y, 0, 0, cons.TEXT_GAP_NORMAL, this.speechWordPos);
              }
            }
            else
            {
              Applet.DrawSpeechBalloonStar(Graph.lcd_cw, dialog_y - 60, 560, 1, 0, -1, Applet.imgSpeechBalloonStar, null);

              Graph.SetColor(-12763843);
              ClbTextData.DrawCurPageText(dialog_x, dialog_y - 20, 0, 0, cons.TEXT_GAP_NORMAL, this.speechWordPos);
            }
          }
          if (this.bSpeechDone)
            Applet.screenManage.DrawSpeechDone(this.speechDone_tick);
        }
        else if (theme_type == ThemaManager.THEMA_SP) {
          // SP repeats the STAR layout with ids 0..93 counted as in range and the colour switching
          // at id 1 instead of 2.
          if (this.speechWordPos > 0)
          {
            if ((this.curSpeechChara >= 0) && (this.curSpeechChara < 94))
            {
              if (def_sp.character[this.curSpeechChara].draw_dir == 0)
              {
                Applet.DrawSpeechBalloonStar(Graph.lcd_cw + 20, dialog_y - 40, 560, 1, 0, 0, Applet.imgSpeechBalloonStar, null);

                Graph.SetColor((this.curSpeechChara < 1) ? -16766379 : -11272101);

                ClbTextData.DrawCurPageText(dialog_x + 20, dialog_y, 0, 0, cons.TEXT_GAP_NORMAL, this.speechWordPos);
              }
              else
              {
                Applet.DrawSpeechBalloonStar(Graph.lcd_cw - 20, dialog_y - 40, 560, 1, 0, 2, Applet.imgSpeechBalloonStar, null);

                Graph.SetColor((this.curSpeechChara < 1) ? -16766379 : -11272101);

                ClbTextData.DrawCurPageText(dialog_x - 20, dialog_y, 0, 0, cons.TEXT_GAP_NORMAL, this.speechWordPos);
              }
            }
            else
            {
              Applet.DrawSpeechBalloonStar(Graph.lcd_cw, dialog_y - 60, 560, 1, 0, -1, Applet.imgSpeechBalloonStar, null);

              Graph.SetColor(-12763843);
              ClbTextData.DrawCurPageText(dialog_x, dialog_y - 20, 0, 0, cons.TEXT_GAP_NORMAL, this.speechWordPos);
            }
          }
          if (this.bSpeechDone)
            Applet.screenManage.DrawSpeechDone(this.speechDone_tick);
        }
        else
        {
          // Other themes draw a filled text box at the ground line and colour -1 text in font 4
          // with TEXT_GAP_LARGY; both speaker branches draw it the same way.
          Graph.SetColor(-16777216);
          Graph.FillRect(Graph.lcd_cw, ground_y, 666, 212, 1, 0);

          if (this.speechWordPos > 0) {
            if ((this.curSpeechChara >= 0) && (this.curSpeechChara < 250))
            {
              Graph.SetColor(-1);

              ClbTextData.SetFont(4);

              ClbTextData.DrawCurPageText(50, ground_y + 40, 0, 0, cons.TEXT_GAP_LARGY, this.speechWordPos);

              ClbTextData.SetFont(3);
            }
            else
            {
              Graph.SetColor(-1);

              ClbTextData.SetFont(4);

              ClbTextData.DrawCurPageText(50, ground_y + 40, 0, 0, cons.TEXT_GAP_LARGY, this.speechWordPos);

              ClbTextData.SetFont(3);
            }
          }
          if ((this.speechWordPos > 0) && 
            (this.bSpeechDone))
              Applet.screenManage.DrawSpeechDone(this.speechDone_tick);
        }
      }
    }

    // Only STAR and SP reach the camera view, film strips and versus panel; the other themes end
    // with the SKIP button.
    if ((theme_type != ThemaManager.THEMA_STAR) && (theme_type != ThemaManager.THEMA_SP))
    {
      Applet.DrawImageScaleByMoveTick(Applet.imgBtnCommSm, Graph.lcd_cw - 260, Graph.lcd_ch + 400, 0, 0, 0, 1, 1, 0, null, 11, 0, 0, 0);

      Applet.DrawOutlineString(Graph.lcd_cw - 260, Graph.lcd_ch + 400, 1, 1, -1L, -7654643L, "SKIP", 3, 4);
    }
    else
    {
      if (this.cameraView.visible > 0)
      {
        // pixelMethod 0 hands the pixel effect to the script layer through opval_pixel, which
        // layers and characters below use; method 1 clears it there and fills the screen at
        // cameraPixelLayer and after the sky effect instead.
        if (this.cameraView.pixelMethod == 0)
        {
          Applet.script.opval_pixel.kind = this.cameraView.pixel_kind;
          Applet.script.opval_pixel.value = (this.cameraView.pixel_value + this.cameraView.move_pixelVal);
          Applet.script.opval_pixel.color = this.cameraView.pixel_color;
        }
        else
        {
          Applet.script.opval_pixel.kind = 0;
        }
        Applet.script.opval_rotate = (this.cameraView.rotate + this.cameraView.move_rotate);

        Applet.screenManage.DrawSky(this.cameraView);
        Applet.screenManage.DrawBg(this.cameraView);
        for (int i = 0; i < 5; i++)
        {
          if (this.directDraw_data[i] != null)
          {
            // Each layer's position is its base vector plus its oscillation offset, handed to the
            // draw script through opval_x, opval_y and opval_z at scale 100.
            Applet.script.opval_x = (this.vector3_layer[i].x + this.vector3_layer_offset[i].x);

            Applet.script.opval_y = (this.vector3_layer[i].y + this.vector3_layer_offset[i].y + 0);

            Applet.script.opval_z = (this.vector3_layer[i].z + this.vector3_layer_offset[i].z);

            Applet.script.opval_scale_y = (Applet.script.opval_scale_x = 100);

            DrawDirect(this.directDraw_data[i]);
          }
          if ((this.cameraView != null) && (this.cameraPixelLayer == i) && (this.cameraView.pixelMethod == 1))
          {
            if (this.cameraView.pixel_kind != 0)
            {
              PixelOp.set(Applet.gPixelOp, this.cameraView.pixel_kind, this.cameraView.pixel_value + this.cameraView.move_pixelVal, this.cameraView.pixel_color);

              Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
            }
          }
        }
        for (int i = 0; i < this.characterCount; i++)
        {
          if (this.characterList[i] != this.curSpeechChara)
          {
            // A character's point is its own draw position (y on the ground line) plus the camera
            // vectors stored at its list position i; CameraFrustum_zoom projects it with its depth
            // and the results are read back from the last_frustum fields.
            int nPal_x = def_star.character[this.characterList[i]].draw_x;
            int nPal_y = def_star.character[this.characterList[i]].draw_y + ground_y;
            nPal_x += vector3_character[i].x + vector3_character_offset[i].x;
            nPal_y += vector3_character[i].y + vector3_character_offset[i].y;
            int nPal_z = vector3_character[i].z + vector3_character_offset[i].z;

            this.cameraView.CameraFrustum_zoom(nPal_x, nPal_y, 100, 100, nPal_z);

            nPal_x = this.cameraView.last_frustum_x;
            nPal_y = this.cameraView.last_frustum_y;
            int scale_x = this.cameraView.last_frustum_scale_x;
            int scale_y = this.cameraView.last_frustum_scale_y;
            def_star.character[this.characterList[i]].Run();
            if (this.characterList[i] < 2)
            {
              def_star.Draw_direct_scale(this.characterList[i], nPal_x, nPal_y, scale_x, scale_y, Applet.script.opval_pixel.kind, Applet.script.opval_pixel.value, Applet.script.opval_pixel.color);
            }
            else
            {
              PixelOp.set(Applet.gPixelOp_2, Applet.script.opval_pixel.kind, Applet.script.opval_pixel.value, Applet.script.opval_pixel.color);

              def_star.DrawStrip(this.characterList[i], nPal_x, nPal_y, scale_x, -1, 3, true, Applet.gPixelOp_2);
            }
          }
        }

        for (int i = 0; i < this.characterCount; i++)
          if (this.characterList[i] == this.curSpeechChara)
          {
            int nPal_x = def_star.character[this.characterList[i]].draw_x;
            int nPal_y = def_star.character[this.characterList[i]].draw_y + ground_y;
            nPal_x += vector3_character[i].x + vector3_character_offset[i].x;
            nPal_y += vector3_character[i].y + vector3_character_offset[i].y;
            int nPal_z = vector3_character[i].z + vector3_character_offset[i].z;

            this.cameraView.CameraFrustum_zoom(nPal_x, nPal_y, 100, 100, nPal_z);

            nPal_x = this.cameraView.last_frustum_x;
            nPal_y = this.cameraView.last_frustum_y;
            int scale_x = this.cameraView.last_frustum_scale_x;
            int scale_y = this.cameraView.last_frustum_scale_y;
            def_star.character[this.characterList[i]].Run();
            if (this.characterList[i] < 2)
            {
              def_star.Draw_direct_scale(this.characterList[i], nPal_x, nPal_y, scale_x, scale_y, Applet.script.opval_pixel.kind, Applet.script.opval_pixel.value, Applet.script.opval_pixel.color);
            }
            else
            {
              PixelOp.set(Applet.gPixelOp_2, Applet.script.opval_pixel.kind, Applet.script.opval_pixel.value, Applet.script.opval_pixel.color);

              def_star.DrawStrip(this.characterList[i], nPal_x, nPal_y, scale_x, -1, 3, true, Applet.gPixelOp_2);
            }
          }

        for (int i = 5; i < 8; i++)
        {
          if (this.directDraw_data[i] != null)
          {
            Applet.script.opval_x = (this.vector3_layer[i].x + this.vector3_layer_offset[i].x);

            Applet.script.opval_y = (this.vector3_layer[i].y + this.vector3_layer_offset[i].y - 0);

            Applet.script.opval_z = (this.vector3_layer[i].z + this.vector3_layer_offset[i].z);

            Applet.script.opval_scale_y = (Applet.script.opval_scale_x = 100);

            DrawDirect(this.directDraw_data[i]);
          }
          if ((this.cameraView != null) && (this.cameraPixelLayer == i) && (this.cameraView.pixelMethod == 1))
          {
            if (this.cameraView.pixel_kind != 0)
            {
              PixelOp.set(Applet.gPixelOp, this.cameraView.pixel_kind, this.cameraView.pixel_value + this.cameraView.move_pixelVal, this.cameraView.pixel_color);

              Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
            }
          }
        }
        Applet.screenManage.DrawSkyEffect(this.cameraView);
        // With pixelMethod 1 a final full-screen fill also follows the sky effect, on top of any
        // per-layer fill.
        if ((this.cameraView.pixelMethod == 1) && 
          (this.cameraView.pixel_kind != 0))
        {
          PixelOp.set(Applet.gPixelOp, this.cameraView.pixel_kind, this.cameraView.pixel_value + this.cameraView.move_pixelVal, this.cameraView.pixel_color);

          Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
        }

        if (this.bSpeechWindow)
        {
          if ((this.speechWordPos > 0))
          {
            int story_dialog_offset = 0;
            // The balloon shifts against the camera's x, less strongly the further the camera z
            // sum is from 500: with x + move_x = 300 and z + move_z = 100, div is 100 and the
            // offset 3. div is 0 for z sums 497..503, where the offset stays 0.
            int div = (500 - (this.cameraView.z + this.cameraView.move_z)) / 4;
            if (div != 0)
              story_dialog_offset = (this.cameraView.x + this.cameraView.move_x) / div;
            if ((this.curSpeechChara >= 0) && (this.curSpeechChara < 194))
            {
              // Under the camera the balloon side comes straight from the speaker's draw_dir.
              Applet.DrawSpeechBalloonStar(Graph.lcd_cw - story_dialog_offset, dialog_y - 40, 560, 1, 0, def_star.character[this.curSpeechChara].draw_dir, Applet.imgSpeechBalloonStar, null);

              Graph.SetColor((this.curSpeechChara >= 2) ? -11272101 : -16766379);

              ClbTextData.DrawCurPageText(dialog_x - story_dialog_offset, dialog_y, 0, 0, cons.TEXT_GAP_NORMAL, this.speechWordPos);
            }
            else
            {
              Applet.DrawSpeechBalloonStar(Graph.lcd_cw - story_dialog_offset, dialog_y - 60, 560, 1, 0, -1, Applet.imgSpeechBalloonStar, null);

              Graph.SetColor(-12763843);
              ClbTextData.DrawCurPageText(dialog_x - story_dialog_offset, dialog_y - 20, 0, 0, cons.TEXT_GAP_NORMAL, this.speechWordPos);
            }
          }

        }
      }

      // Film-strip frame: two thin bars and four image pieces at the top and bottom, drawn after
      // the scene so they lie over it.
      PixelOp.set(Applet.gPixelOp, 1, 120, -16777216L);
      Graph.FillRect_Ex(Graph.lcd_cw, 161, Graph.lcd_w, 5, 1, 1, 0, Applet.gPixelOp);
      Graph.FillRect_Ex(Graph.lcd_cw, Graph.lcd_h - 201, Graph.lcd_w, 5, 1, 1, 0, Applet.gPixelOp);
      Graph.DrawImage(Applet.gameScript.imgFilm, Graph.lcd_cw, Graph.lcd_h + 60, 0, 0, 0, 1, 1, 3, null);
      Graph.DrawImage(Applet.gameScript.imgFilm, Graph.lcd_cw, -100, 0, 0, 0, 1, 1, 3, null);
      Graph.DrawImagePart(Applet.gameScript.imgFilm, Graph.lcd_cw, Graph.lcd_h - 140, 20, 720, 200, 100, 0, 0, 0, 1, 1, 3, null);
      Graph.DrawImagePart(Applet.gameScript.imgFilm, Graph.lcd_cw, 100, 20, 720, 200, 100, 0, 0, 0, 1, 1, 3, null);

      // While bSpeechVsPrepare is positive it counts up each frame and drives the versus
      // animation; for script kind 0 under STAR the hero's and opponent's name, job and money are
      // written at the bottom corners.
      if (Applet.bSpeechVsPrepare > 0)
      {
        Applet.bSpeechVsPrepare += 1;
        if (Applet.gameScript.script_kind == 0)
        {
          if (theme_type == ThemaManager.THEMA_STAR)
          {
            int heroIdx = curSpeechHero;
            Applet.DrawOutlineString(20, Graph.lcd_h - 110, 0, 1, -1L, -16777216L, def_star.hero_name[heroIdx], 1, 4);

            Applet.DrawOutlineString(20, Graph.lcd_h - 70, 0, 1, -12714497L, -16777216L, def_star.hero_job[heroIdx], 1, 4);

            Applet.DrawOutlineString(20, Graph.lcd_h - 30, 0, 1, -4853008L, -16777216L, Applet.ConvertMoneyString(def.defaultHeroData.GetMoney(), 1), 1, 4);

            if (def_star.pChar_npc != null)
            {
              int eIdx = def_star.pChar_npc.cha_kind_same;
              Applet.DrawOutlineString(Graph.lcd_w - 20, Graph.lcd_h - 110, 2, 1, -1L, -16777216L, def_star.chara_name[eIdx], 1, 4);

              Applet.DrawOutlineString(Graph.lcd_w - 20, Graph.lcd_h - 70, 2, 1, -12714497L, -16777216L, def_star.chara_job[eIdx], 1, 4);

              Applet.DrawOutlineString(Graph.lcd_w - 20, Graph.lcd_h - 30, 2, 1, -4853008L, -16777216L, Applet.ConvertMoneyString(def_star.pChar_npc.charInfo_star.GetMoney(), 1), 1, 4);
            }
          }
          KeyAniManager.Paint_OP_Container_Ani(Applet.ani_vs, Applet.bSpeechVsPrepare, Graph.lcd_cw, 350, 0, 100, 100, 0, 0, 0, 0, -16777216L);
        }
      }
      else
      {
        Applet.DrawRoundTextRectHorz_Star(Graph.lcd_cw, Graph.lcd_h - 40, 120, 1, 1, null);

        Applet.DrawLargyShadowString(Graph.lcd_cw, Graph.lcd_h - 40, 1, 1, -1L, -16777216L, "SKIP");
      }
    }

    // Layers 8 and 9 are drawn last, without camera positioning, above the film strip.
    for (int i = 8; i < 10; i++)
    {
      if (this.directDraw_data[i] != null)
      {
        Applet.script.opval_y = 0;
        DrawDirect(this.directDraw_data[i]);
      }
    }

    if (Applet.screenManage.fade_tick > 0)
      Applet.screenManage.DrawScreenFadeInOut();
  }

  /**
   * Runs a layer's stored draw script through the shared script runner; callers set the opval
   * fields first to position it.
   */
  public void DrawDirect(byte[] runCode)
  {
    Applet.script.runScript(runCode, 0, 1);
  }

  /**
   * Loads a scene by file index; a missing file zeroes line_total so SetLine refuses every line,
   * and false is returned.
   */
  public boolean LoadBinary(int file_index)
  {
    byte[] readBuffer = ClbLoader.LoadData_RegFile(file_index);
    if (readBuffer == null)
    {
      this.line_total = 0;
      return false;
    }

    return LoadBinary(readBuffer);
  }

  /**
   * A null array is ignored but still reported as success.
   */
  public boolean LoadBinary(byte[] _data)
  {
    if (_data != null) SetBinary(_data);

    return true;
  }

  /**
   * Parses a scene: bytes 0-1 give the header end minus 2, bytes 2-3 the line count, and bytes 4
   * up to the header end become data. One byte then gives the element count, each element being a
   * 2-byte line, 1-byte command count, 2-byte size and that many bytes, repacked as line, count
   * and payload. A first short of 20 puts the header end at 22, data at bytes 4..21 and the count
   * at byte 22.
   */
  public boolean SetBinary(byte[] setData)
  {
    // Free before initStructure releases the previous scene's resources and characters before the
    // arrays are replaced.
    Free(true);
    initStructure();

    int read_index = 0;

    int line_count = ClbUtil.readShort(setData, read_index) + 2;
    read_index += 2;
    this.line_total = ClbUtil.readShort(setData, read_index);
    this.data = new byte[line_count - 4];
    System.arraycopy(setData, 4, this.data, 0, this.data.length);

    this.data_length = (short)this.data.length;

    read_index = line_count;
    // Read as a signed byte, so a count above 127 comes out negative and no elements are stored.
    this.elem_id_total = (short)setData[(read_index++)];
    if (this.elem_id_total > 0)
    {
      this.elem_arr = new byte[this.elem_id_total][];
      for (int i = 0; i < this.elem_id_total; i++)
      {
        short elem_line = ClbUtil.readShort(setData, read_index);
        read_index += 2;
        int elem_cmd_total = setData[(read_index++)];
        int elem_data_size = ClbUtil.readShort(setData, read_index);
        read_index += 2;
        this.elem_arr[i] = new byte[elem_data_size + 3];
        ClbUtil.writeShort_Sign(elem_line, this.elem_arr[i], 0);
        this.elem_arr[i][2] = ((byte)elem_cmd_total);
        System.arraycopy(setData, read_index, this.elem_arr[i], 3, elem_data_size);
        read_index += elem_data_size;
      }
    }
    // init leaves line_cur at -1; a line is started only by SetLine.
    init();

    return true;
  }

  /**
   * Releases the scene; a second call finds cmd_list null and returns at once. Direct-draw
   * resources are removed from the shared image table, script code is freed according to its
   * script_kind, and with bCharacterFree every character of the current theme is freed. Afterwards
   * the command, element, layer and script arrays are null until initStructure runs again; the
   * camera queue arrays are kept.
   */
  public void Free(boolean bCharacterFree)
  {
    if (this.cmd_list == null)
      return;
    this.data = null;
    this.elem_arr = null;
    this.cmd_list = null;
    this.byteData_list = null;
    for (int i = 0; i < 10; i++)
    {
      if (this.directDraw_resList[i] != null)
      {
        ClbLoader.DeleteMyViewResource(this.directDraw_resList[i], ResourceManager.imgResHashTable);

        this.directDraw_resList[i] = null;
      }
      if (this.directDraw_data[i] != null)
        this.directDraw_data[i] = null;
    }
    this.directDraw_resList = null;
    this.directDraw_data = null;
    for (int i = 0; i < 5; i++)
    {
      if (this.scriptInst_list[i] != null)
      {
        if (this.scriptInst_list[i].scriptCode.script_kind == 0)
          ScriptCode_Base.FreeScriptCodeObj(this.scriptInst_list[i].scriptCode);
        else
          ScriptCode_Obj.FreeScriptCodeObj(this.scriptInst_list[i].scriptCode);

        this.scriptInst_list[i].scriptCode = null;
        this.scriptInst_list[i] = null;
      }
    }
    this.scriptInst_list = null;
    if (bCharacterFree)
    {
      int theme_type = Applet.themaManager.GetCurThema();
      if (theme_type == ThemaManager.THEMA_JC)
        def.FreeDataAllCharacter();
      else if (theme_type == ThemaManager.THEMA_DET)
        def_det.FreeDataAllCharacter();
      else if (theme_type == ThemaManager.THEMA_STAR)
        def_star.FreeDataAllCharacter();
      else if (theme_type == ThemaManager.THEMA_SP)
        def_sp.FreeDataAllCharacter();
    }
    Graph.ResetClip();
  }

  /**
   * A press on an earlier page first reveals the rest of that page, and a press on a fully shown
   * page turns to the next. On the last page, or with no pages, the whole text is revealed and
   * speechState -1 lets the after-text commands run.
   */
  public void SkipSpeechDone()
  {
    if (ClbTextData.GetTotalPage() == 0)
    {
      this.speechWordPos = this.speechWordLen;
      this.speechState = -1;
      this.speechState_tick = 0;
    }
    else if (ClbTextData.GetCurPage() == ClbTextData.GetTotalPage() - 1)
    {
      this.speechWordPos = this.speechWordLen;
      this.speechState = -1;
      this.speechState_tick = 0;
    }
    else if (ClbTextData.GetCurPage() < ClbTextData.GetTotalPage() - 1)
    {
      if (this.speechWordPos < ClbTextData.parsingTxt[ClbTextData.curTextIndex][((ClbTextData.GetCurPage() + 1) * ClbTextData.GetOnePageLineNum())])
        this.speechWordPos = ClbTextData.parsingTxt[ClbTextData.curTextIndex][((ClbTextData.GetCurPage() + 1) * ClbTextData.GetOnePageLineNum())];
      else
        ClbTextData.NextPage();
    }
  }

  public void SetLineRange(int start_line, int end_line)
  {
    if (start_line < 0)
      this.line_start = 0;
    else {
      this.line_start = (short)start_line;
    }
    if (end_line < 0)
      this.line_end = this.line_total;
    else
      this.line_end = (short)end_line;
  }

  public boolean SetLine(int status_mark)
  {
    if (status_mark >= this.line_total || status_mark < 0)
    {
      return false;
    }
    int pos_mark = status_mark;
    this.line_cur = (short)pos_mark;
    pos_mark = ClbUtil.readShort(this.data, pos_mark << 1);
    this.line_point = (short)pos_mark;
    StartSpeech();
    return true;
  }

  /**
   * line_cur may reach line_total here, where SetLine refuses it and the previous line stays shown
   * with bSpeechDone still set; the next KeyControl press then ends the speech.
   */
  public void IncreaseLine()
  {
    if (this.line_cur < this.line_total)
    {
      this.line_cur++;
      SetLine(this.line_cur);
    }
  }

  public void decLine()
  {
    if (this.line_cur > 0)
    {
      this.line_cur--;
      SetLine(this.line_cur);
    }
  }

  /**
   * Speaker byte of the current record, read unsigned so it lies in 0..255.
   */
  public int CurCharaByIine() {
    return this.data[this.line_point] & 0xFF;
  }

  public int CurFaceByIine() {
    return this.data[(this.line_point + 1)] & 0xFF;
  }

  /**
   * Text bytes follow the length byte at line_point + 2 and are decoded with the platform default
   * charset; the length is a signed byte, and any exception, such as a negative length above 127
   * or a range past data, leaves the text empty.
   */
  public String CurStringByLine()
  {
    String strTemp = "";
    try
    {
      strTemp = new String(this.data, this.line_point + 3, this.data[(this.line_point + 2)]);
    }
    catch (Exception localException)
    {
    }
    return strTemp;
  }

  public int CurLine()
  {
    return this.line_cur;
  }

  public int TotalLine() {
    return this.line_total;
  }

  /**
   * Returns the element whose byte 0 equals the id, or null when none matches, including when no
   * elements were loaded.
   */
  public byte[] GetStartElementData(int elem_id)
  {
    for (int j = 0; j < this.elem_id_total; j++)
    {
      if (this.elem_arr[j][0] == elem_id)
        return this.elem_arr[j];
    }
    return null;
  }

  /**
   * Removes a row by copying each later row one place down, so command order is kept, unlike the
   * camera queue; deleting the last row only shrinks the count, which never goes below 0.
   */
  public void CommandDelete(int cmd_index)
  {
    if (cmd_index >= this.cmd_count - 1)
    {
      this.cmd_count -= 1;
    }
    else
    {
      this.cmd_count -= 1;
      int i = cmd_index;
      while (i < this.cmd_count)
      {
        int nextRow = i + 1;

        System.arraycopy(this.cmd_list[nextRow], 0, this.cmd_list[i], 0, 15);

        i = nextRow;
      }
    }
    if (this.cmd_count < 0)
      this.cmd_count = 0;
  }

  /**
   * Runs the unpacked commands for the current speechState. CommandApply results: positive means
   * still running and kept, 0 done and deleted, -1 ends the speech, -2 deletes the row and stops
   * checking this frame, -3 ends the speech. Returns -1 when the speech ended through -1, or
   * through -3 after the text, otherwise 0.
   */
  public int CommandCheck()
  {
    if (this.speechState == 0)
    {
      // Before the text only rows with trigger 0 run, in order, and the first one still running
      // holds the text back; once none is running, typing starts.
      boolean bApplyCommand = false;

      for (int i = 0; i < this.cmd_count; i++)
      {
        if (this.cmd_list[i][1] != 0)
          continue;
        int nResult = CommandApply(this.cmd_list[i]);
        if (nResult > 0)
        {
          bApplyCommand = true;
          break;
        }if (nResult == 0)
        {
          CommandDelete(i);
          i--;
        }
        else if (nResult == -1)
        {
          EndSpeech(true);
          return -1;
        }
        if (nResult == -2)
        {
          CommandDelete(i);
          return 0;
        }
        if (nResult == -3)
        {
          EndSpeech(true);
          return 0;
        }
      }

      if (!bApplyCommand)
      {
        this.speechState = 1;
        this.speechState_tick = 0;
      }
    }
    else if (this.speechState > 0)
    {
      // While typing, each row with a positive trigger runs on every frame from when speechWordPos
      // reaches it until it reports done; triggers are signed bytes, so at most 127.
      for (int i = 0; i < this.cmd_count; i++)
      {
        if (this.cmd_list[i][1] <= 0)
          continue;
        if (this.speechWordPos < this.cmd_list[i][1])
          continue;
        int nResult = CommandApply(this.cmd_list[i]);
        if (nResult > 0)
          continue;
        if (nResult == 0)
        {
          CommandDelete(i);
          i--;
        }
        else if (nResult == -1)
        {
          EndSpeech(true);
          return -1;
        }
        if (nResult == -2)
        {
          CommandDelete(i);
          return 0;
        }
        if (nResult == -3)
        {
          EndSpeech(true);
          return 0;
        }
      }
    }
    else
    {
      // After the text every remaining row runs regardless of trigger; once none reports itself
      // running, bSpeechDone is set and KeyControl may advance the line.
      int valid_command = 0;
      for (int i = 0; i < this.cmd_count; i++)
      {
        int nResult = CommandApply(this.cmd_list[i]);

        if (nResult > 0)
        {
          valid_command++;
        }
        else if (nResult == 0)
        {
          CommandDelete(i);
          i--;
        }
        else if (nResult == -1)
        {
          EndSpeech(true);
          return -1;
        }
        if (nResult == -2)
        {
          CommandDelete(i);
          return 0;
        }
        if (nResult == -3)
        {
          EndSpeech(true);
          return -1;
        }
      }

      if (valid_command == 0)
        this.bSpeechDone = true;
    }
    return 0;
  }

  /**
   * Executes one row. Targets below 30 go to the character addressed by byte 2 through the theme's
   * GameChar, whose result is returned unchanged. Scene targets set effects, sky and background,
   * direct-draw layers, events, sound, line jumps and camera commands; timed effects set waitTime
   * and return -2, target 48 returns -1, and all others return 0 so they are deleted after one
   * run.
   */
  public int CommandApply(byte[] cmd_data)
  {
    GameChar gc = null;
    int pos;
    int color_loc;
    short frustum_id;
    int pos_x;
    int pos_y;
    if (cmd_data[0] < 30)
    {
      int theme_type = Applet.themaManager.GetCurThema();
      if (theme_type == ThemaManager.THEMA_JC)
        gc = def.GetGameCharByIndex(cmd_data[2]);
      else if (theme_type == ThemaManager.THEMA_DET)
        gc = def_det.GetGameCharByIndex(cmd_data[2]);
      else if (theme_type == ThemaManager.THEMA_STAR)
        gc = def_star.GetGameCharByIndex(cmd_data[2]);
      else if (theme_type == ThemaManager.THEMA_SP) {
        gc = def_sp.GetGameCharByIndex(cmd_data[2]);
      }

      return gc.CommandApply(cmd_data);
    }

    switch (cmd_data[0])
    {
    case 30:
      Applet.AddEffectList(4, 0, 0, cmd_data[2], cmd_data[3], 0L);

      break;
    case 31:
      Applet.AddEffectList(5, 0, 0, cmd_data[2], cmd_data[3], 0L);

      break;
    // Target 48 resets keys, holds typing and input for 30 frames and returns -1, which makes
    // CommandCheck end the speech.
    case 48:
      Applet.AddEffectList(0, 0, 0, 1, -16777216L, 0L);

      Applet.KeyPressReset();
      this.speechDelay = 30;

      return -1;
    case 32:
      this.waitTime = 10;
      // The colour is the 4-byte value at bytes 3..6 with its top byte forced to 0xFF.
      color_loc = ClbUtil.readInt_Sign(cmd_data, 3);

      Applet.AddEffectList(0, 0, 0, cmd_data[2], 0xFF000000 | color_loc, 0L);

      return -2;
    case 35:
      this.waitTime = 10;
      color_loc = ClbUtil.readInt_Sign(cmd_data, 3);

      Applet.AddEffectList(3, 0, 0, cmd_data[2], 0xFF000000 | color_loc, 0L);

      return -2;
    case 33:
      this.waitTime = 10;
      color_loc = ClbUtil.readInt_Sign(cmd_data, 4);

      Applet.AddEffectList(1, 0, 0, cmd_data[2], 0xFF000000 | color_loc, cmd_data[3]);

      return -2;
    case 34:
      // The colour starts at byte 4 here, byte 3 is not read, and the fade runs 40 while waitTime
      // is 20.
      pos = 4;
      color_loc = ClbUtil.readInt_Sign(cmd_data, pos);
      this.waitTime = 20;

      Applet.screenManage.SetSceneFade(cmd_data[2], 0xFF000000 | color_loc, 40);

      return -2;
    case 45:
      // Adds byte 2 frames to any wait already running.
      this.waitTime = (short)(this.waitTime + cmd_data[2]);
      return -2;
    case 37:
      pos = 2;

      frustum_id = ClbUtil.readShort_Sign(cmd_data, pos);
      pos += 2;

      Applet.screenManage.SetCloud_2(frustum_id, cmd_data[(pos++)], cmd_data[(pos++)], cmd_data[(pos++)]);

      break;
    case 38:
      pos = 2;

      frustum_id = ClbUtil.readShort_Sign(cmd_data, pos);
      pos += 2;

      Applet.screenManage.SetSkyEffect(frustum_id, cmd_data[(pos++)]);

      break;
    case 36:
      pos = 3;

      frustum_id = ClbUtil.readShort_Sign(cmd_data, pos);
      pos += 2;

      Applet.screenManage.SetSky(cmd_data[2], frustum_id, cmd_data[(pos++)], cmd_data[(pos++)], cmd_data[(pos++)]);

      break;
    case 39:
      pos = 4;

      pos_x = ClbUtil.readShort_Sign(cmd_data, pos);
      pos += 2;

      // Byte 6 is read after the 2-byte x at bytes 4-5, matching the unpacked layout.
      Applet.screenManage.SetBackPlace(cmd_data[2], cmd_data[3], pos_x, cmd_data[(pos++)]);

      break;
    case 40:
      pos = 2;

      frustum_id = ClbUtil.readShort_Sign(cmd_data, pos);
      pos += 2;

      int obj_kind = cmd_data[(pos++)];

      pos_x = ClbUtil.readShort_Sign(cmd_data, pos);
      pos += 2;

      pos_y = ClbUtil.readShort_Sign(cmd_data, pos);
      pos += 2;

      Applet.screenManage.SetBackObjAdd(frustum_id, obj_kind, pos_x, pos_y);

      break;
    case 41:
      pos = 2;

      frustum_id = cmd_data[(pos++)];

      Applet.screenManage.SetBackObjDelete(frustum_id);

      break;
    case 42:
      Applet.screenManage.SetBackObjDeleteAll();

      break;
    case 44:
      pos = 2;

      frustum_id = cmd_data[(pos++)];
      if (this.directDraw_resList[frustum_id] != null)
      {
        ClbLoader.DeleteMyViewResource(this.directDraw_resList[frustum_id], ResourceManager.imgResHashTable);

        this.directDraw_resList[frustum_id] = null;
        this.directDraw_data[frustum_id] = null;
      }
      break;
    // Replaces layer slot byte 2: the old resource is deleted, a new one is created when the id in
    // bytes 3-4 is positive, ids 10000..19999 are used as AniContainer and take byte 5 as wrap
    // index when positive, and the draw script is copied from byteData_list[byte 6] with the
    // length in bytes 7-8.
    case 43:
    {
      pos = 2;

      frustum_id = cmd_data[(pos++)];

      this.directDraw_data[frustum_id] = null;
      if (this.directDraw_resList[frustum_id] != null)
      {
        ClbLoader.DeleteMyViewResource(this.directDraw_resList[frustum_id], ResourceManager.imgResHashTable);

        this.directDraw_resList[frustum_id] = null;
      }
      pos_x = ClbUtil.readShort_Sign(cmd_data, pos);
      pos += 2;

      int sub_id = cmd_data[(pos++)];
      int shellIndex = cmd_data[(pos++)];
      int drawDataLength = ClbUtil.readShort_Sign(cmd_data, pos);
      pos += 2;
      if (pos_x > 0)
      {
        this.directDraw_resList[frustum_id] = ClbLoader.CreateMyViewResource(pos_x, ResourceManager.imgResHashTable);
        if ((pos_x >= 10000) && (pos_x < 20000))
        {
          AniContainer ani_cont = (AniContainer)this.directDraw_resList[frustum_id];
          if (sub_id > 0)
          {
            ani_cont.curWrapIndex = ((byte)sub_id);
          }
        }
      }
      if (drawDataLength > 0)
      {
        this.directDraw_data[frustum_id] = new byte[drawDataLength];
        System.arraycopy(this.byteData_list[shellIndex], 0, this.directDraw_data[frustum_id], 0, drawDataLength);
      }
      break;
    }
    // Shorts at bytes 2-3 and 4-5 are read first; bytes 6 and 7 are passed between them in that
    // order.
    case 46:
      pos = 2;

      pos_x = ClbUtil.readShort_Sign(cmd_data, pos);
      pos += 2;

      pos_y = ClbUtil.readShort_Sign(cmd_data, pos);
      pos += 2;

      Applet.storeScreenPush(pos_x, cmd_data[(pos++)], cmd_data[(pos++)], pos_y);

      break;
    case 47:
      Applet.popStoreCanvasStackAll();

      break;
    // Byte 3 equal to 101 posts event 101, any other value posts event 100; byte 2 is the argument
    // in both.
    case 51:
      if (cmd_data[3] != 101)
      {
        Applet.postSendEvent(100, cmd_data[2], 0, 0, 0, null);
        break;
      }
      Applet.postSendEvent(101, cmd_data[2], 0, 0, 0, null);

      break;
    // Position comes from bytes 2-3 and 4-5. For byte 6 equal to 103 event 103 is posted and then
    // event 102, for 104 only event 104, otherwise only 102.
    case 52:
      pos_x = ClbUtil.readShort_Sign(cmd_data, 2);
      pos_y = ClbUtil.readShort_Sign(cmd_data, 4);
      if (cmd_data[6] == 103)
        Applet.postSendEvent(103, pos_x, pos_y, 0, 0, null);
      if (cmd_data[6] == 104)
      {
        Applet.postSendEvent(104, pos_x, pos_y, 0, 0, null);
        break;
      }
      Applet.postSendEvent(102, pos_x, pos_y, 0, 0, null);

      break;
    case 50:
      // A non-zero byte 3 is passed as the boolean flag.
      Sound.SetSound(cmd_data[2], 0, cmd_data[3] != 0, 0);

      break;
    case 53:
      Applet.postSendEvent(100, 16, 0, 0, 0, null);

      this.bSpeechDone = false;
      // Advances only while line_cur is below Applet.script.forceSpeechLine_End.
      if (this.line_cur < Applet.script.forceSpeechLine_End)
          IncreaseLine();

      break;
    case 54:
      this.bSpeechDone = false;
      Applet.postSendEvent(100, 16, 0, 0, 0, null);

      if (this.line_cur > 0)
          decLine();

      break;
    case 55:
      this.bSpeechDone = false;
      // Jumps to the line in bytes 2-3; an out-of-range line is ignored by SetLine.
      pos_x = ClbUtil.readShort_Sign(cmd_data, 2);
      SetLine(pos_x);

      break;
    case 56:
      // Byte 2 sets move_style and turns the camera on when non-zero. While on, byte 3 selects
      // pixelMethod; when off, byte 3 equal to 0 also resets the camera through CamInit, while
      // other values keep its state. Byte 4 in 1..10 picks the pixel layer, anything else resets
      // it to CAMCMD_LIST_MAXNUM.
      this.cameraView.move_style = cmd_data[2];
      this.cameraView.visible = ((byte)((cmd_data[2] == 0) ? 0 : 1));

      if (this.cameraView.visible == 1)
      {
        this.cameraView.pixelMethod = cmd_data[3];
      }
      else if (cmd_data[3] == 0)
      {
        CamInit();
      }
      if ((cmd_data[4] > 0) && (cmd_data[4] <= CAMCMD_LIST_MAXNUM))
        this.cameraPixelLayer = cmd_data[4];
      else
        this.cameraPixelLayer = CAMCMD_LIST_MAXNUM;
      break;
    // Queues a pixel camera command: the layer kind becomes the pixel kind, the short at bytes 3-4
    // the pixel value and the int at bytes 7-10 the colour.
    case 59:
    {
      pos = 2;

      int layer_kind = cmd_data[(pos++)];
      pos_x = ClbUtil.readShort_Sign(cmd_data, pos);
      pos += 2;

      int work_kind = cmd_data[(pos++)];
      int frame = cmd_data[(pos++)];
      int cam_move = ClbUtil.readInt_Sign(cmd_data, pos);
      pos += 4;

      AddCamCmd(2, layer_kind, pos_x, work_kind, frame, cam_move);

      break;
    }
    // Queues a move (57) or rotation (58) command with its layer index in byte 3 and its amount as
    // the short at bytes 6-7, so amounts stay within the short range.
    case 57:
    case 58:
    {
      pos = 2;

      int layer_kind = cmd_data[(pos++)];
      pos_y = cmd_data[(pos++)];
      int work_kind = cmd_data[(pos++)];
      int frame = cmd_data[(pos++)];
      frustum_id = ClbUtil.readShort_Sign(cmd_data, pos);
      pos += 2;

      AddCamCmd((cmd_data[0] == 57) ? 0 : 1, layer_kind, pos_y, work_kind, frame, frustum_id);

      break;
    }
    default:
      break;
    }

    return 0;
  }

  /**
   * Issues the same commands from a script with unpacked arguments instead of a row. Character
   * targets add sub_id to the cast first and forward to GameChar.SetScriptCommand. Nothing returns
   * a status here, so target 48 ends the speech directly and fades use the caller's duration.
   */
  public void SetScriptCommand(int target_index, int sub_id, int frustum_id, int pos_x, int pos_y, int attr)
  {
    GameChar gc = null;
    if (target_index < 30)
    {
      CheckAddChara(sub_id);

      int theme_type = Applet.themaManager.GetCurThema();
      if (theme_type == ThemaManager.THEMA_JC)
        gc = def.GetGameCharByIndex(sub_id);
      else if (theme_type == ThemaManager.THEMA_DET)
        gc = def_det.GetGameCharByIndex(sub_id);
      else if (theme_type == ThemaManager.THEMA_STAR)
        gc = def_star.GetGameCharByIndex(sub_id);
      else if (theme_type == ThemaManager.THEMA_SP) {
        gc = def_sp.GetGameCharByIndex(sub_id);
      }

      gc.SetScriptCommand(target_index, frustum_id, pos_x, pos_y);
    } else {
      switch (target_index)
      {
      case 30:
        Applet.AddEffectList(4, 0, 0, sub_id, frustum_id, 0L);

        break;
      case 31:
        Applet.AddEffectList(5, 0, 0, sub_id, frustum_id, 0L);

        break;
      case 48:
        EndSpeech(true);

        Applet.AddEffectList(1, 0, 0, 1, -16777216L, 0L);

        Applet.KeyPressReset();
        this.speechDelay = 30;

        break;
      case 32:
        this.waitTime = 10;
        Applet.AddEffectList(0, 0, 0, sub_id, frustum_id | 0xFF000000, 0L);

        break;
      case 33:
        this.waitTime = 10;
        Applet.AddEffectList(1, 0, 0, sub_id, frustum_id | 0xFF000000, pos_x);

        break;
      case 34:
        // waitTime and speechDelay both become half the fade duration: frustum_id 40 gives 20
        // frames.
        this.speechDelay = (this.waitTime = (short)(frustum_id >> 1));

        Applet.screenManage.SetSceneFade(sub_id, pos_x | 0xFF000000, frustum_id);

        break;
      case 35:
        this.waitTime = 10;
        Applet.AddEffectList(3, 0, 0, sub_id, frustum_id | 0xFF000000, 0L);

        break;
      case 36:
        Applet.screenManage.SetSky(sub_id, frustum_id, pos_x, pos_y, attr);

        break;
      case 37:
        Applet.screenManage.SetCloud_2(sub_id, frustum_id, pos_x, pos_y);

        break;
      case 38:
        Applet.screenManage.SetSkyEffect(sub_id, frustum_id);

        break;
      case 39:
        Applet.screenManage.SetBackPlace(sub_id, frustum_id, pos_x, pos_y);

        break;
      case 40:
        Applet.screenManage.SetBackObjAdd(sub_id, frustum_id, pos_x, pos_y);

        break;
      case 41:
        Applet.screenManage.SetBackObjDelete(sub_id);

        break;
      case 42:
        Applet.screenManage.SetBackObjDeleteAll();

        break;
      case 44:
        if (this.directDraw_resList[sub_id] != null)
        {
          ClbLoader.DeleteMyViewResource(this.directDraw_resList[sub_id], ResourceManager.imgResHashTable);

          this.directDraw_resList[sub_id] = null;
          this.directDraw_data[sub_id] = null;
        }
        break;
      case 45:
        // Adds sub_id frames to the wait already running.
        this.waitTime += (short)sub_id;

        break;
      case 46:
        Applet.storeScreenPush(sub_id, pos_x, pos_y, frustum_id);

        break;
      case 47:
        Applet.popStoreCanvasStackAll();

        break;
      case 51:
        if (frustum_id != 101)
        {
          Applet.postSendEvent(100, sub_id, 0, 0, 0, null);
          break;
        }
        Applet.postSendEvent(101, sub_id, 0, 0, 0, null);

        break;
      case 52:
        if (pos_x == 103)
          Applet.postSendEvent(103, sub_id, frustum_id, 0, 0, null);
        if (pos_x == 104)
        {
          Applet.postSendEvent(104, sub_id, frustum_id, 0, 0, null);
          break;
        }
        Applet.postSendEvent(102, sub_id, frustum_id, 0, 0, null);

        break;
      case 50:
        Sound.SetSound(sub_id, 0, frustum_id != 0, 0);

        break;
      case 53:
        Applet.postSendEvent(100, 16, 0, 0, 0, null);

        this.bSpeechDone = false;
        if (this.line_cur < Applet.script.forceSpeechLine_End)
            IncreaseLine();

        break;
      case 54:
        this.bSpeechDone = false;
        Applet.postSendEvent(100, 16, 0, 0, 0, null);

        decLine();

        break;
      case 55:
        this.bSpeechDone = false;
        SetLine(sub_id);

        break;
      default:
        break;
      }
    }
  }
}
