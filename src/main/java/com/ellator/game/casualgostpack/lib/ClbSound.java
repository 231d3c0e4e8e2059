/*
 * Plays game sound effects, voices and background music on 17 numbered channels, each with its own
 * bookkeeping arrays. Channels 0–9 use the effect volume, 10–15 the voice volume and 16 the BGM
 * volume. Short clips go through one shared SoundPool; sounds without a loaded clip are streamed
 * from assets by the channel's own MediaPlayer. Callers either play at once with play/playDirect,
 * or queue one request per channel with SetSound/SetSoundDirect and flush the queue with
 * SoundControl. init must run before anything else, and no sound is heard until setVolume (or
 * setVolumeBgm for channel 16) sets a nonzero volume, since the volume fields start at 0.0f.
 */
package com.ellator.game.casualgostpack.lib;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Vibrator;

import com.ellator.game.casualgostpack.Applet;

public class ClbSound
{
	private static SoundPool soundPlayer;
	private static MediaPlayer[] mediaPlayer = new MediaPlayer[ 17 ];
	private static MediaPlayer.OnCompletionListener[] completionListeners = new MediaPlayer.OnCompletionListener[ 17 ];

	private static boolean	bMute;
	private static float	volume;
	private static float	voiceVolume;
	private static float	bgmVolume;
	private static int[]			playState = new int[ 17 ];		// 0 : empty, 1, playing
	private static int[]			soundPlayTime = new int[ 17 ];
	/**
	 * Priority of the sound now on each channel; -1 when the channel is idle, so any request
	 * outranks it.
	 */
	private static int[]			soundOrder = new int[ 17 ];
	private static ClbSoundClip[]	soundChannelClip = new ClbSoundClip[ 17 ];
	/**
	 * One pending request per channel, waiting for SoundControl.
	 */
	private static ClbSoundClip[] 	preserveChannelClip = new ClbSoundClip[ 17 ];
	private static int[]	 		preserveOrder = new int[ 17 ];
	private static boolean[]		preserveLoop = new boolean[ 17 ];
	/**
	 * Reusable clip per channel that playDirect records as the current clip, so nothing is
	 * allocated per play.
	 */
	private static ClbSoundClip[]	directLoadSoundClip = new ClbSoundClip[ 17 ];
	/**
	 * Reusable clip per channel for SetSoundDirect; its clip stays -1, so play streams it through
	 * playDirect.
	 */
	private static ClbSoundClip[]	tempSoundClip = new ClbSoundClip[ 17 ];
	static int[] lastSoundIndex = new int[ 17 ];
	private static int[]			streamIds = new int[ 17 ];		// SoundPool stream id last played per channel

	private static int 		vibration;		// vibration on off
	private static Vibrator vib;

	private static AudioManager audioManager;							// audioManager generation
	private static int          maxVolume;
	/**
	 * Shared by all channels: counts how many lower-priority requests in a row play has dropped.
	 */
	private static int skipSndCnt;

	public static void init()
	{
		bMute   = false;

		for ( int i = 0; i < 17; i++ )
		{
			playState[ i ] = 0;
			soundPlayTime[ i ] = 0;
			soundOrder[ 0 ] = -1;
			soundChannelClip[ i ] = null;
			preserveChannelClip[ i ] = null;
			preserveOrder[ i ] = 0;
			preserveLoop[ i ] = false;
			directLoadSoundClip[ i ] = new ClbSoundClip();
			tempSoundClip[ i ] = new ClbSoundClip();
			directLoadSoundClip[ i ].clip = -1;
			directLoadSoundClip[ i ].index = -1;
			directLoadSoundClip[ i ].param = 0;
			directLoadSoundClip[ i ].bLoad = -1;
			tempSoundClip[ i ].clip = -1;
			tempSoundClip[ i ].index = -1;
			tempSoundClip[ i ].param = 0;
			tempSoundClip[ i ].bLoad = -1;
			lastSoundIndex[ i ] = -1;
		}
		for ( int i = 0; i < 17; i++ )
		{
			mediaPlayer[ i ] = new MediaPlayer();
		}
		// Each listener resets its own channel when a MediaPlayer finishes, so the player is idle
		// again for the next setDataSource.
		completionListeners[ 0 ] = new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion( MediaPlayer mediaPlayer)
			{
				stop( 0 );
			}
		};
		completionListeners[ 1 ] = new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion( MediaPlayer mediaPlayer)
			{
				stop( 1 );
			}
		};
		completionListeners[ 2 ] = new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion( MediaPlayer mediaPlayer)
			{
				stop( 2 );
			}
		};
		completionListeners[ 3 ] = new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion( MediaPlayer mediaPlayer)
			{
				stop( 3 );
			}
		};
		completionListeners[ 4 ] = new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion( MediaPlayer mediaPlayer)
			{
				stop( 4 );
			}
		};
		completionListeners[ 5 ] = new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion( MediaPlayer mediaPlayer)
			{
				stop( 5 );
			}
		};
		completionListeners[ 6 ] = new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion( MediaPlayer mediaPlayer)
			{
				stop( 6 );
			}
		};
		completionListeners[ 7 ] = new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion( MediaPlayer mediaPlayer)
			{
				stop( 7 );
			}
		};
		completionListeners[ 8 ] = new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion( MediaPlayer mediaPlayer)
			{
				stop( 8 );
			}
		};
		completionListeners[ 9 ] = new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion( MediaPlayer mediaPlayer)
			{
				stop( 9 );
			}
		};
		completionListeners[ 10 ] = new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion( MediaPlayer mediaPlayer)
			{
				stop( 10 );
			}
		};
		completionListeners[ 11 ] = new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion( MediaPlayer mediaPlayer)
			{
				stop( 11 );
			}
		};
		completionListeners[ 12 ] = new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion( MediaPlayer mediaPlayer)
			{
				stop( 12 );
			}
		};
		completionListeners[ 13 ] = new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion( MediaPlayer mediaPlayer)
			{
				stop( 13 );
			}
		};
		completionListeners[ 14 ] = new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion( MediaPlayer mediaPlayer)
			{
				stop( 14 );
			}
		};
		completionListeners[ 15 ] = new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion( MediaPlayer mediaPlayer)
			{
				stop( 15 );
			}
		};
		completionListeners[ 16 ] = new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion( MediaPlayer mediaPlayer)
			{
				stop( 16 );
			}
		};
		audioManager   = ( AudioManager ) Applet.context.getSystemService( Context.AUDIO_SERVICE );						// audioManager generation
		// Twice as many SoundPool streams as channels.
		soundPlayer =  new SoundPool( /*maxStreams =*/ 17 * 2,
				/*stream Type	 =*/ AudioManager.STREAM_MUSIC,
				/*sound Quality  =*/ 0 );
		maxVolume = audioManager.getStreamMaxVolume( AudioManager.STREAM_MUSIC );
		maxVolume = 100;
		vib = (Vibrator) Applet.context.getSystemService( Context.VIBRATOR_SERVICE );
	}

	public static void delete()
	{
		releaseSoundPlayer();
	}

	/**
	 * Stops every channel and releases every player; after this init must run again before
	 * anything plays.
	 */
	public static boolean releaseSoundPlayer()
	{
		for ( int i = 0; i < 17; i++ )
		{
			stop( i );
			mediaPlayer[ i ].release();
		}
		soundPlayer.release();

		return true;

	}
	/**
	 * Splits the ID into a list file and an entry, e.g. 437 gives data/f_soundlist_2.bin and entry
	 * 37, from which ClbLoader.getFileLineString yields the asset name. The asset is loaded into
	 * SoundPool with priority 1 and bLoad is set to 1, which keeps stop from unloading it. Returns
	 * false if the asset cannot be opened or loaded.
	 */
	public static boolean loadSoundClip( ClbSoundClip pClip, int _fileNameID )
	{

		int fileNum 		= _fileNameID / 200;
		int indexInFile 	= _fileNameID % 200;

		// file name

		String fileName = new String("data/f_soundlist_" + ( fileNum ) + ".bin" );

		String assetName = ClbLoader.getFileLineString( fileName, indexInFile );

		AssetFileDescriptor afd;
		try
		{
			afd = Applet.context.getAssets().openFd( assetName );
			pClip.clip = soundPlayer.load( afd, 1 );
			try
			{
				afd.close();
			}
			catch ( Exception ce )
			{
			}

			// set load success
			pClip.bLoad = 1;
		}
		catch ( Exception e )
		{
			return false;
		}
		return true;

	}

	public static void releaseSoundClip( ClbSoundClip pClip )
	{
		// A clip of -1 is already unloaded, so a second call does nothing.
		if( pClip.clip >= 0 )
		{
			soundPlayer.unload( pClip.clip );
			pClip.clip = -1;
			pClip.index = -1;
		}
	}

	/**
	 * Channels below 10 stop their last SoundPool stream, the rest that stream and their
	 * MediaPlayer. reset()
	 * returns the player to idle so LoadClip can give it a new data source. Exceptions are
	 * swallowed so the bookkeeping below still runs.
	 */
	public static void stop( int channel )
	{
		try
		{
			if ( channel < 16 )
			{
				if ( channel < 10 )
				{
					if ( soundPlayer != null ) soundPlayer.stop( streamIds[ channel ] );
					// Only clips whose bLoad is not positive are unloaded here, so clips loaded by
					// loadSoundClip stay in SoundPool.
					if ( soundChannelClip[ channel ] != null  && soundChannelClip[ channel ].bLoad <= 0 )
					{
						releaseSoundClip( soundChannelClip[ channel ] );
					}
				}
				else
				{
					if ( soundPlayer != null ) soundPlayer.stop( streamIds[ channel ] );
					if ( mediaPlayer[ channel ] != null )
					{
						mediaPlayer[ channel ].stop();
						mediaPlayer[ channel ].reset();
					}
				}
			}
			else
			{
				if ( soundPlayer != null ) soundPlayer.stop( streamIds[ channel ] );
				if ( mediaPlayer[ channel ] != null )
				{
					mediaPlayer[ channel ].stop();
					mediaPlayer[ channel ].reset();
				}
			}
		}
		catch ( Exception e )
		{
		}
		// The state is cleared even if stopping threw.
		playState[ channel ] = 0;
		soundPlayTime[ channel ] = 0;
		soundChannelClip[ channel ] = null;
		soundOrder[ channel ] = -1;
	}

	public static void setMute( boolean _bMute )
	{
		bMute = _bMute;
		if ( bMute )
		{
			// turn off all sound
			for ( int i = 0; i < 17; i++ )
			{
				stop( i );
			}
		}
	}

	public static void	setVolume( int _vol )
	{
		// The setting is scaled by 5, e.g. 3 gives 0.6 and 5 gives 1.0. It reaches only
		// MediaPlayers 0–9 now; SoundPool streams pick it up on their next play.
		volume = ( _vol ) / 5.0f;
		for ( int i = 0; i < 10; i++ )
		{
			mediaPlayer[ i ].setVolume( volume, volume );
		}
	}

	public static void setVolumeBgm( int _vol )
	{
		bgmVolume = ( _vol ) / 5.0f;
		// BGM is capped at 70 %, e.g. a setting of 5 gives 1.0 * 0.7 = 0.7.
		bgmVolume = (float) ( bgmVolume * 0.7 );
		mediaPlayer[ 16 ].setVolume( bgmVolume, bgmVolume );
	}
	public static void setVolumeVoice( int _vol )
	{
		// Stored only and applied when a voice channel next plays.
		voiceVolume = ( _vol ) / 5.0f;
	}

	/**
	 * Returns the file ID only while the channel's MediaPlayer is actually playing, so a sound
	 * played only through SoundPool gives -1.
	 */
	static public int getCurPlayingIndex( int channel )
	{
		if ( playState[ channel ] == 0 )
		{
			return 	-1;
		}
		if ( soundChannelClip[ channel ] == null )
		{
			return -1;
		}
		if ( !mediaPlayer[ channel ].isPlaying() )
		{
			return  -1;
		}
		return soundChannelClip[ channel ].index;
	}
	public static void playDirect( int _fileNameID, int _sndOrder, boolean _bLoop, int channel )
	{
		// The channel is stopped before the mute and volume checks, so even a call that plays
		// nothing silences it; the stop also resets the MediaPlayer to idle, which LoadClip needs.
		stop( channel );
		if ( bMute ) return;

		if ( channel != 16 )
		{
			if ( volume == 0.0f ) return;
		}
		else
		{
			if ( bgmVolume == 0.0f ) return;

		}
		if ( !LoadClip( _fileNameID, channel ) ) return;

		// A looping MediaPlayer does not raise its completion event, so looped sounds stay until
		// stop is called.
		mediaPlayer[ channel ].setLooping( _bLoop );
		if ( channel < 16 )
		{
			if ( channel < 10 )
			{
				mediaPlayer[ channel ].setVolume( volume, volume );
			}
			else
			{
				mediaPlayer[ channel ].setVolume( voiceVolume, voiceVolume );
			}
		}
		else
		{
			mediaPlayer[ channel ].setVolume( bgmVolume, bgmVolume );
		}
		mediaPlayer[ channel ].setOnCompletionListener( completionListeners[ channel ] );
		mediaPlayer[ channel ].start();


		playState[ channel ] = 1;
		soundPlayTime[ channel ] = 0;
		soundOrder[ channel ] = _sndOrder;

		soundChannelClip[ channel ] = directLoadSoundClip[ channel ];
		// The index is kept as a short, while lastSoundIndex keeps the full int ID.
		soundChannelClip[ channel ].index = (short) _fileNameID;
		lastSoundIndex[ channel ] = _fileNameID;
	}
	/**
	 * A busy channel holding a higher-priority sound drops the request, but only three times in a
	 * row across all channels. For example, with order 5 playing and order 2 requested, three
	 * calls return early, skipSndCnt reaches 3, and the fourth plays and resets the count. Clips
	 * with a SoundPool id play there with the channel's volume (loop -1 means endless). Otherwise
	 * playDirect streams clip.index.
	 */
	public static void play( ClbSoundClip clip, int _sndOrder, boolean _bLoop, int channel )
	{
		if ( bMute ) return;
		if ( channel != 16 )
		{
			if ( volume == 0.0f ) return;
		}
		else
		{
			if ( bgmVolume == 0.0f ) return;

		}
		if ( playState[ channel ] != 0 )
		{
			// order the sound
			if ( soundOrder[ channel ] > _sndOrder )
			{
				if ( skipSndCnt < 3 )
				{
					skipSndCnt++;
					return;
				}
			}
		}
		skipSndCnt = 0;
		if ( clip.clip >= 0 )
		{

			if ( channel < 16 )
			{
				if ( channel < 10 )
				{
					streamIds[ channel ] = soundPlayer.play( clip.clip, volume, volume, 1, ( !_bLoop ? 0 : - 1 ), 1.0f );
				}
				else
				{
					streamIds[ channel ] = soundPlayer.play( clip.clip, voiceVolume, voiceVolume, 1, ( !_bLoop ? 0 : - 1 ), 1.0f );
				}
			}
			else
			{
				streamIds[ channel ] = soundPlayer.play( clip.clip, bgmVolume, bgmVolume, 1, ( !_bLoop ? 0 : - 1 ), 1.0f );
			}


			playState[ channel ] = 1;
			soundPlayTime[ channel ] = 0;
			soundOrder[ channel ] = _sndOrder;


			soundChannelClip[ channel ] = clip;

		}
 		else
		{
			playDirect( clip.index, _sndOrder, _bLoop, channel );
		}
		lastSoundIndex[ channel ] = clip.index;
	}

	/**
	 * Queues a clip for SoundControl. A pending request of higher order is kept, and an equal or
	 * higher new order replaces it.
	 */
	public static	 void SetSound( ClbSoundClip clip, int _order, boolean _bLoop, int channel )
	{
		if ( bMute ) return;
		if ( channel != 16 )
		{
			if ( volume == 0.0f ) return;
		}
		else
		{
			if ( bgmVolume == 0.0f ) return;

		}
		if ( preserveChannelClip[ channel ] != null )
		{
			if ( preserveOrder[ channel ] > _order ) return;
		}

		preserveChannelClip[ channel ] = clip;
		preserveOrder[ channel ] = _order;
		preserveLoop[ channel ] = _bLoop;
	}

	/**
	 * Same as SetSound, but queues a file ID through the channel's shared temp clip, so a later
	 * call on that channel overwrites the ID.
	 */
	public static void SetSoundDirect( int kind, int _order, boolean _bLoop, int channel )
	{
		if ( bMute ) return;
		if ( channel != 16 )
		{
			if ( volume == 0.0f ) return;
		}
		else
		{
			if ( bgmVolume == 0.0f ) return;

		}
		if ( preserveChannelClip[ channel ] != null )
		{
			if ( preserveOrder[ channel ] > _order ) return;
		}

		tempSoundClip[ channel ].index = (short)  kind;
		preserveChannelClip[ channel ] =  tempSoundClip[ channel ];
		preserveOrder[ channel ] = _order;
		preserveLoop[ channel ] = _bLoop;
	}

	/**
	 * Plays every queued request in channel order, then clears the queue.
	 */
	public static void SoundControl()
	{

		if ( bMute ) return;
		for ( int i = 0; i < 17; i++ )
		{
			if ( preserveChannelClip[ i ] != null )
			{
				play( preserveChannelClip[ i ], preserveOrder[ i ], preserveLoop[ i ], i );
				preserveChannelClip[ i ] = null;
			}
		}
	}


	static public void setVibration( int _vib )
	{
		vibration = _vib;
	}

	/**
	 * The power argument is not used; the device vibrates for _timesize milliseconds when
	 * vibration is on.
	 */
	static public void VibrationSet( int _power, int _timesize )
	{
		if ( vibration == 0 ) return;
		vib.vibrate( _timesize );
	}

	static public int getVibration()
	{
		return vibration;
	}

	static public float getVolume()
	{
		return volume;
	}
	static public float getVolumeBgm()
	{
		return  bgmVolume;
	}
	static public float getVolumeVoice()
	{
		return voiceVolume;
	}



	static public boolean getMute()
	{
		return bMute;
	}



	static public int getPlayState( int channel )
	{
		return playState[ channel ];
	}



	static public void setPlayState( int channel, int state )
	{
		// reset channel order
		if ( state == 0 ) soundOrder[ channel ] = -1;

		playState[ channel ] = state;
	}

	/**
	 * Finds the channel whose MediaPlayer equals the given object, such as the player passed to a
	 * callback; -1 if none does.
	 */
	static public int getChannelIndexByClip( Object obj  )
	{
		for ( int i = 0; i < 17; i++ )
		{
			if ( mediaPlayer[ i ] != null )
			{
				if ( mediaPlayer[ i ].equals( obj ) )
				{
					return i;
				}
			}
		}
		return -1;
	}

	static public int getLastSoundIndex( int channel )
	{
		return lastSoundIndex[ channel ];
	}

	/**
	 * Same file-ID split as loadSoundClip. The asset is opened by offset and length inside the
	 * package, and the descriptor may be closed once setDataSource returns. prepare runs
	 * synchronously. The player must be idle first, which stop ensures.
	 */
	static public boolean LoadClip( int _fileNameID, int channel )
	{
		int fileNum 		= _fileNameID / 200;
		int indexInFile 	= _fileNameID % 200;
		String fileName = new String("data/f_soundlist_" + ( fileNum ) + ".bin" );

		String assetName = ClbLoader.getFileLineString( fileName, indexInFile );
		AssetFileDescriptor afd;
		try
		{
			afd = Applet.context.getAssets().openFd( assetName );
			mediaPlayer[ channel ].setDataSource( afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength() );
			try
			{
				afd.close();
			}
			catch ( Exception ce )
			{
			}

			mediaPlayer[ channel ].prepare();
		}
		catch ( Exception e )
		{
			return false;
		}
		return true;
	}
}
