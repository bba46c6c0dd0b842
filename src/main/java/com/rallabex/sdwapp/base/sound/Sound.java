/*
 * Plays one of five error sounds through a single shared SoundPool. getInstance lazily creates the
 * one instance, whose constructor builds the pool and loads five raw resources under keys 1 to 5.
 * playError plays either an explicit type or the current sound chosen with setCurSound. Until
 * setCurSound receives a value from 1 to 5, cursound stays -1, which playSound maps to key 1.
 */
package com.rallabex.sdwapp.base.sound;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.rallabex.sdwapp.base.R;

import java.util.HashMap;
import java.util.Map;

public class Sound {

    // sound pool.
    private SoundPool sp;
    /**
     * Maps keys 1 to 5 to the sample ids returned by SoundPool.load; play needs these ids, not the
     * raw resource ids.
     */
    private Map<Integer, Integer> spMap;
    private Context context;
    /**
     * -1 means no sound has been chosen; playSound falls back to sound 1 for it.
     */
    private int cursound = -1;

    private Sound(Context context) {
        this.context = context;
        spMap = new HashMap<>();
        initSoundPool();
    }

    /**
     * From API 21 the builder is used with music attributes, and older versions use the legacy
     * constructor; both allow five simultaneous streams.
     */
    public void initSoundPool() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes attr = new AudioAttributes.Builder().
                    setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).
                    setLegacyStreamType(AudioManager.STREAM_MUSIC).build();
            sp = new SoundPool.Builder().setMaxStreams(5).setAudioAttributes(attr).build();
        } else {
            sp = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        }
        // The map is rebuilt so it holds only the sample ids of the pool just created.
        // SoundPool.load returns at once and decodes in the background, so a play right after
        // creation may be silent.
        spMap = new HashMap<>();
        spMap.put(1, sp.load(context, R.raw.sound_err_1, 1));
        spMap.put(2, sp.load(context, R.raw.sound_err_2, 1));
        spMap.put(3, sp.load(context, R.raw.sound_err_3, 1));
        spMap.put(4, sp.load(context, R.raw.sound_err_4, 1));
        spMap.put(5, sp.load(context, R.raw.sound_err_5, 1));
    }

    public void playSound(int sound, int loop) {
        // Any key outside 1 to 5, such as the initial -1, plays sound 1 instead of passing a null
        // id to play.
        if (!spMap.containsKey(sound)) {
            sound = 1;
        }
        // Volumes are 1, priority 1 and rate 1; loop is the loop count, so 0 plays once and -1
        // repeats until stopped.
        sp.play(spMap.get(sound), 1, 1, 1, loop, 1);
    }

    public void playError() {
        playSound(cursound, 0);
    }

    /**
     * Example: playError(3) plays sound 3, while playError(0) or playError(7) uses the current
     * sound, which is sound 1 if none was set.
     */
    public void playError(int type) {
        if (type > 0 && type <= 5) {
            playSound(type, 0);
        } else {
            playSound(cursound, 0);
        }
    }

    /**
     * The context from the first call is kept for the instance's lifetime; later calls ignore
     * their argument.
     */
    public static Sound getInstance(Context context) {
        if (sound == null) {
            sound = new Sound(context);
        }
        return sound;
    }

    private static Sound sound = null;


    public void setCurSound(int cursound) {
        // Values outside 1 to 5 are ignored, keeping the previous choice.
        if (cursound > 0 && cursound <= 5) {
            this.cursound = cursound;
        }
    }

    public int getCurSound() {
        return this.cursound;
    }
}
