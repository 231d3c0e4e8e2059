/*
 * Static sound front end over ClbSound with 17 channels: kinds below preLoadMax play from clips
 * that init preloads, and higher kinds are played directly by kind number. SetEf rotates effects
 * over channels 0–9 and other kinds over 10–15, while SetBufEf queues kinds on a channel.
 * SoundControl, meant for each frame, advances ClbSound, starts the next queued kind on any idle
 * channel and counts down the single delayed sound stored by SetSoundDelay. init must run before
 * any playback, since every pool lookup reads soundPool.
 */
package com.ellator.game.casualgostpack.cdata;

import com.ellator.game.casualgostpack.lib.ClbSound;
import com.ellator.game.casualgostpack.lib.ClbSoundClip;

public class Sound {

	/**
	 * Per-channel queues of kinds waiting to play, their fill counts, and the order used when a
	 * queued kind plays; init replaces each queue with 25 slots.
	 */
	static private short[][] bufferSndArr= new short[17][10];
	static private int[] bufferSndCnt = new int[17];
	static private int[] bufferSndOrder = new int[17];

	/**
	 * Rotating counters for SetEf plus one pending delayed sound; a later SetSoundDelay overwrites
	 * an earlier one that hasn't fired.
	 */
	static int sndEffCnt, sndEffLastIndex, sndVocCnt, sndVocLastIndex, delaySnd_time;
	static boolean delaySnd_loop;
	static int delaySnd_channel, delaySnd_order, delaySnd_kind;
	static int preLoadMax;

	static public int getSndMaxCnt_Clip() {
		return 644;
	}
	
	static public int getSndMaxCnt_Index() {
		return preLoadMax;
	}
	
	// 기존 플레이 사운드 리소스 사용 시 바로 사용 가능
	private static ClbSoundClip[] soundPool;

	static public void init( int _loadMax ) {
		preLoadMax = _loadMax;
		soundPool = new ClbSoundClip[ _loadMax ];
		
		// 초기 로드 (게임 로드시 로드한다.)
		for (int i = 0; i < preLoadMax; i++) {
			// Pool slot i holds the clip for kind i, loaded once here.
			soundPool[i] = new ClbSoundClip();
			soundPool[i].index = (short) i;
			soundPool[i].bLoad = 0;
			loadSoundClip(i, i);
		}
		
		for( int i=0; i<17; i++ ) {
			bufferSndCnt[i] = 0;
			bufferSndOrder[i] = 0;
			bufferSndArr[i] = new short[25];
		}
		
		delaySnd_time = 0;
		sndEffCnt = 0;	// 효과음 벼퍼가 적용될 때 변수들 (임의)
		sndEffLastIndex = 0;
		sndVocCnt = 0;
		sndVocLastIndex = 0;
	}

	static public void delete() {
		Sound.releaseSoundClipAll();
		ClbSound.delete();
	}

	static public boolean loadSoundClip( int index, int kind ) {
		return ClbSound.loadSoundClip( soundPool[ index ], kind );
	}
	
	static public void releaseSoundClip( int index ) {
		// Indices outside the pool are ignored, so the inclusive range in releaseSoundClipRange
		// may run past either end.
		if( index >= 0 && index < preLoadMax )
			ClbSound.releaseSoundClip( soundPool[ index ] );
	}
	
	static public void releaseSoundClipRange( int kind_start, int kind_end ) {
		for( int i=kind_start; i<=kind_end; i++ )
			releaseSoundClip( i );
	}
	
	static public void releaseSoundClipAll() {
		for( int i=0; i<preLoadMax; i++ )
			releaseSoundClip( i );
	}
	
	static public void stop( int channel ) {
		ClbSound.stop( channel );
	}
	
	static public void stopAllChannel() {
		for( int i=0; i<17; i++ ) {
			ClbSound.stop( i );
		}
	}
	
	static public void setMute( boolean _bMute ) {
		ClbSound.setMute( _bMute );
	}

	static public void setVolume( int _vol ) {
		ClbSound.setVolume( _vol );
	}
	
	static public void setVolumeBgm( int _vol ) {
		ClbSound.setVolumeBgm( _vol );
	}
	
	static public int getCurPlayingIndex( int channel ) {
		return ClbSound.getCurPlayingIndex( channel );
	}
	
	static public void playDirect( int kind, int _sndOrder, boolean _bLoop, int channel ) {
		 // Nothing plays while muted or at zero volume.
		 if( ClbSound.getMute() ) return;
		 
		 if( ClbSound.getVolume() <= 0.f ) return;
		 
		 ClbSound.playDirect( kind, _sndOrder, _bLoop, channel );
	}
	
	static public void play( int kind, int _sndOrder, boolean _bLoop, int channel ) {
		// Starting a sound on a channel drops whatever was queued for it.
		bufferSndCnt[channel] = 0;
		
		// Kinds outside the pool are played by kind number instead of from a clip.
		if( kind < preLoadMax )
			ClbSound.play( soundPool[ kind ], _sndOrder, _bLoop, channel );
		else
			ClbSound.playDirect( kind, _sndOrder, _bLoop, channel );
			 
	}
	
	static public void SetSound( int kind, int _order, boolean _bLoop, int channel ) {
		
		 // 버퍼 재생 중인 채널의 order가 들어온 order 보다 크면 ignore
		if( ( ClbSound.getPlayState(channel) == 1 ) && ( bufferSndCnt[channel] > 0 ) && _order < bufferSndOrder[channel] ) {
			return;
		}
		 
		bufferSndCnt[channel] = 0;

		if( kind < preLoadMax )
			ClbSound.SetSound( soundPool[ kind ], _order, _bLoop, channel );
		else
			ClbSound.SetSoundDirect( kind, _order, _bLoop, channel );
		
	}
	
	static public void SetSoundDelay(int kind, int _order, boolean _bLoop, int channel, int _time)
	{
		delaySnd_kind = kind;
		delaySnd_order=_order;
		delaySnd_loop=_bLoop;
		delaySnd_channel=channel;
		delaySnd_time=_time;
	}
		
	static public void SetEf(int kind) {
		if( kind < preLoadMax ) {
			// The counter wraps at 10,000,000 before the modulo, so effects cycle channels 0–9,
			// the first after init landing on channel 1; other kinds cycle 10–15 the same way, the
			// first on 11.
			sndEffCnt = (sndEffCnt + 1) % 10000000;
			sndEffLastIndex = sndEffCnt % 10;
			SetSound(kind, 0, false, sndEffLastIndex);
		}
		else {
			sndVocCnt = (sndVocCnt + 1) % 10000000;
			sndVocLastIndex = (sndVocCnt % 6) + 10;
			SetSound(kind, 0, false, sndVocLastIndex);
		}
	}
	
	/**
	 * Picks its channel exactly as SetEf(kind) does; the channel argument takes no part.
	 */
	static public void SetEf(int kind, int channel) {
		 if( kind < preLoadMax ) {
			sndEffCnt = (sndEffCnt + 1) % 10000000;
			sndEffLastIndex = sndEffCnt % 10;
			SetSound(kind, 0, false, sndEffLastIndex);
		}
		else {
			sndVocCnt = (sndVocCnt + 1) % 10000000;
			sndVocLastIndex = (sndVocCnt % 6) + 10;
			SetSound(kind, 0, false, sndVocLastIndex);
		 }
	}
	
	// 사운드 버퍼 세팅
 	static public void SetBufEf( int kind, int channel ) {
 		try {
 			// A queue already holding six or more kinds is emptied before the new kind is added.
 			if (bufferSndCnt[channel] > 5)
 				bufferSndCnt[channel] = 0;
 			bufferSndArr[channel][bufferSndCnt[channel]] = (short)kind;
 			bufferSndCnt[channel]++;
 			// Queued kinds always play with order 0.
 			bufferSndOrder[channel] = 0;
 		} catch (Exception e) {
 			
 		}
	}
 	
 	static public void SetBufEf_array( int[] buf, int bufCnt, int channel ) {
 		try {
 			// Same reset rule as SetBufEf, then all bufCnt kinds are written after the current
 			// tail; a write past the 25 slots throws, is caught, and leaves the count unchanged.
 			if (bufferSndCnt[channel] > 5)
 				bufferSndCnt[channel] = 0;
 			for(int i=0; i<bufCnt; i++) {
 				bufferSndArr[channel][bufferSndCnt[channel]+i] = (short)buf[i];
 			}
 			bufferSndCnt[channel] += bufCnt;
 			bufferSndOrder[channel] = 0;
 		} catch (Exception e) {
 			
 		}
 	}
 	
 	static public void SetBufVoice( int kind, int channel, int chara) {
 		
	}
 	static public void SetBufVoice_array( int[] buf, int bufCnt, int channel) {
 		
 	}
 			
 	
 	/**
 	 * Plays the head entry on dst_ch, then shifts the rest down one slot. Preloaded kinds are
 	 * streamed too, as only a streamed clip resets the channel's play state when it ends.
 	 */
 	static public void bufferSndplay( int src_ch, int dst_ch ) {
 		if( bufferSndCnt[src_ch] <= 0 )
 			return;

 		ClbSound.playDirect(bufferSndArr[src_ch][0], bufferSndOrder[src_ch], false, dst_ch);

 		// Example: a queue a,b,c plays a, drops the count to 2 and shifts b,c to the front.
 		bufferSndCnt[src_ch]--;
 		if( bufferSndCnt[src_ch] > 0 ) {
 			System.arraycopy( bufferSndArr[src_ch], 1, bufferSndArr[src_ch], 0, bufferSndCnt[src_ch] );
 		}
 			
 	}
	
 	static public int getBufferSndCount( int channel ) {
 		return bufferSndCnt[channel];
	}
 	
	static public void SoundControl() {
		int seq;
		
		ClbSound.SoundControl();
		
		// 버퍼에 SND가 있으면 출력한다.
		for(seq=0; seq<17; seq++){
			// Queued kinds start only on channels whose play state is 0, so a queue drains one
			// kind per finished sound.
			if( bufferSndCnt[seq] > 0 ) {
				if( 0 == ClbSound.getPlayState( seq ) )
					bufferSndplay( seq, seq );
			}
		}
		
		// 일정시간 후에 사운드가 출력되도록 (-_-;)
		if(delaySnd_time > 0)
		{
			// A delay of n fires on the n-th SoundControl call after it is set; below channel 16
			// it goes through SetEf, which chooses its own rotating channel with order 0 and no
			// loop, while channel 16 keeps the stored channel, order and loop flag.
			delaySnd_time--;
			if(delaySnd_time == 0)
			{
				if(delaySnd_channel < 16)
					SetEf(delaySnd_kind);
				else
					SetSound(delaySnd_kind, delaySnd_order, delaySnd_loop, delaySnd_channel);
			}
		}
	}
	
	 
	static public int getLastSoundIndex(int _channel) {
		return ClbSound.getLastSoundIndex( _channel );
	}

	 static public void setVibration(int _vib) {
		 ClbSound.setVibration( _vib );
	 }
	 
	 static public void VibrationSet(int _power, int _timesize) {
		 ClbSound.VibrationSet( _power, _timesize );
	 }
	 
	static public int getVibration() {
		return ClbSound.getVibration();
	}
	
	static public float getVolume() {
		return ClbSound.getVolume();
	}
	
	static public float getVolumeBgm() {
		return ClbSound.getVolumeBgm();
	}
	
	static public boolean checkEffectSnd() {
		// Effects count as enabled for any nonzero volume.
		return ( ClbSound.getVolume() != 0.f );
	}
	
	static public boolean checkBgmSnd() {
		return ( ClbSound.getVolumeBgm() != 0.f );
	}
	
	static public boolean checkVoiceSnd() {
		return ( ClbSound.getVolumeVoice() != 0.f );
	}
	
}
