/*
 * Singleton that loads, caches and plays audio files from the internal "audio/" folder through
 * libGDX Music. The constructor registers itself as the instance, and getInstance builds one on
 * first use. Every play call is gated by soundEnabled, which starts false, plus the music or
 * effect toggle. Music and effects share one cache keyed by file name, so volume and looping are
 * set only when a name is first loaded.
 */
package com.game.audio;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MusicManager {
	private static MusicManager instance = null;
	private boolean musicEnabled = true;
	private boolean effectEnabled = true;
	private boolean soundEnabled = false;
	
	/**
	 * Maps file name to its loaded Music. Entries stay until release disposes them.
	 */
	private HashMap cache;
	
	public MusicManager() {
		this.cache = new HashMap();
		instance = this;
	}

	public static MusicManager getInstance() {
		if (instance == null) {
			new MusicManager();
		}
		return instance;
	}
	
	public Music playMusic(String name, boolean loop) {
		Music music = null;
		// Nothing plays until setSoundEnabled(true) has been called, since soundEnabled starts
		// false.
		if (!soundEnabled || !musicEnabled)
			return music;
		
		music = (Music) cache.get(name);
		if (music == null) {
			try {
				music = Gdx.audio.newMusic(Gdx.files.internal("audio/" + name));
				music.setVolume(1f);
				music.setLooping(loop);
				music.play();
				cache.put(name, music);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// A cached track is stopped before play, which restarts it from the start instead of
			// resuming.
			music.stop();
			music.play();
		}
		return music;
	}
	
	public Music playMusicWithRestart(String name, boolean loop, boolean restart) {
		Music music = null;
		if (!soundEnabled || !musicEnabled)
			return music;
		
		music = (Music) cache.get(name);
		if (music == null) {
			try {
				music = Gdx.audio.newMusic(Gdx.files.internal("audio/" + name));
				music.setVolume(1f);
				music.setLooping(loop);
				music.play();
				cache.put(name, music);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// A track that is paused, stopped, or less than 0.25 seconds in is simply played. One
			// already further along restarts only when restart is true and otherwise keeps
			// playing.
			if (!music.isPlaying() || music.getPosition() < 0.25f){
				music.play();
			} else if (restart){
				music.stop();
				music.play();
			}
		}
		return music;
	}
	
	public void setEffectEnabled(boolean isEnable) {
		effectEnabled = isEnable;
	}
	
	public Music playEffect(String name, boolean loop) {
		Music music = null;
		if (!soundEnabled || !effectEnabled)
			return music;
		
		music = (Music) cache.get(name);
		if (music == null) {
			try {
				music = Gdx.audio.newMusic(Gdx.files.internal("audio/" + name));
				// Effects load at volume 0.2 against 1.0 for music. A name first loaded as an
				// effect keeps 0.2 even if it is later played through playMusic.
				music.setVolume(0.2f);
				music.setLooping(loop);
				music.play();
				cache.put(name, music);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			music.stop();
			music.play();
		}
		return music;
	}
	
	public void stopAll() {
		Set set = cache.entrySet();
		for (Iterator it = set.iterator(); it.hasNext();) {
			Map.Entry item = (Map.Entry) it.next();
			((Music) item.getValue()).stop();
		}
	}

	public void setMusicEnabled(boolean isOn) {
		this.musicEnabled = isOn;
	}

	/**
	 * Off disables both music and effects and stops anything playing; on re-enables them and
	 * restarts the looping background sound.
	 */
	public void setMusicAndEffectsEnabled(boolean on) {
		// The flags are set before playEffect so its effect gate passes; the background sound
		// still plays only if soundEnabled is true.
		setMusicEnabled(on);
		setEffectEnabled(on);
		if (on)
			playEffect("bg.ogg", true);
		else
			stopAll();
	}

	public void release() {
		Set set = cache.entrySet();
		for (Iterator it = set.iterator(); it.hasNext();) {
			Map.Entry item = (Map.Entry) it.next();
			((Music) item.getValue()).stop();
			((Music) item.getValue()).dispose();
		}
		// Clearing the cache and the instance means the next getInstance builds a new manager,
		// with soundEnabled false again.
		cache.clear();
		instance = null;
	}
	
	public void setSoundEnabled(boolean enable) {
		soundEnabled = enable;
	}
	
	public boolean isMusicEnabled(){
		return musicEnabled;
	}
	
	public boolean isSoundEnabled(){
		return soundEnabled;
	}
}
