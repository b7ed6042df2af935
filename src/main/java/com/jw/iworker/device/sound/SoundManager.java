/*
 * Throttles message sounds: playMessageSound plays through SoundPlayUtils only when at least
 * SOUND_MAXIMUM_TIME ms have passed since the static lastPlayMsgSoundTime, which all callers
 * share.
 */
package com.jw.iworker.device.sound;

import com.jw.iworker.util.SoundPlayUtils;

/**
 * 播放声音
 */
public class SoundManager {

    //上次播放消息音的时间
    public static long lastPlayMsgSoundTime  = 0;
    public static int SOUND_MAXIMUM_TIME = 5000; // 声音播放的时间间隔

    /** 在 SOUND_MAXIMUM_TIME 间隔内只播放一次消息音 **/
    public static void playMessageSound(String type){

        SoundPlayUtils.init();
        if (System.currentTimeMillis() - lastPlayMsgSoundTime >= SOUND_MAXIMUM_TIME) {
            lastPlayMsgSoundTime = System.currentTimeMillis();

            // "di" plays sound 3, while "dingdong" and any other type play 4; a null type throws
            // NullPointerException.
            if (type.equals("di")) {
                SoundPlayUtils.play(3);
            } else if (type.equals("dingdong")) {
                SoundPlayUtils.play(4);
            } else {
                SoundPlayUtils.play(4);
            }
        }
    }
}
