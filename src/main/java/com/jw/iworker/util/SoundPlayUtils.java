/*
 * Loads five short sounds into one shared SoundPool on the first init call, and plays them by ID.
 */
package com.jw.iworker.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;

public class SoundPlayUtils {
    public static SoundPlayUtils soundPlayUtils = null;
    /**
     * Plays up to 10 sounds at once on the system stream.
     */
    public static SoundPool mSoundPlayer = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
    static Context mContext;

    public static SoundPlayUtils init() {
        if (soundPlayUtils == null) {
            soundPlayUtils = new SoundPlayUtils();
            mContext = IworkerApplication.getContext();
            initSoundRes();
        }
        return soundPlayUtils;
    }

    private static void initSoundRes() {
        // The last argument of load is a priority. play needs the sound ID that SoundPool assigns,
        // which these calls do not keep.
        mSoundPlayer.load(mContext, R.raw.scan_barcode, 1);
        mSoundPlayer.load(mContext, R.raw.scan_fail, 2);
        mSoundPlayer.load(mContext, R.raw.di, 3);
        mSoundPlayer.load(mContext, R.raw.dingdong, 4);
        mSoundPlayer.load(mContext, R.raw.scan_err, 5);
    }

    public static void play(int soundID) {
        // Plays at full volume on both channels, priority 0, no loop and normal speed. A sound
        // that has not finished loading plays nothing.
        mSoundPlayer.play(soundID, 1, 1, 0, 0, 1);
    }
}
