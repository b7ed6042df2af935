/*
 * Records microphone audio to an AMR file, plays voice files back, and reports progress through
 * MediaPlayListner. A main-looper Handler drives three repeating runnables: a one-second record
 * timer, a 200 ms volume sampler and a one-second playback ticker. Recording and playback share
 * mTotalTime: a finished recording sets it, and startPlay fills it from the file's duration only
 * when it is zero or less. startRecord stops any playback first, so the two never run together on
 * one instance.
 */
package com.jw.iworker.help;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.jw.iworker.util.FileUtils;

import java.io.File;
import java.util.Locale;

/**
 * 录音与播放：录音计时、音量、播放进度通过MediaPlayListner回调(主线程)
 */
public class AudioRecordHelper {

    /** 任务等界面的录音文件(只保留一个) */
    public static final String STATUS_RECORD_VOICE_FILE_NAME = FileUtils.BASE_VOICE_DISK_DIR + "status_record_voice.amr";

    /** 聊天语音最长时间(秒)，到时自动停止 */
    private static final int CHAT_MAX_RECORD_TIME = 60;
    /**
     * Volume is sampled five times a second, apart from the one-second time tick.
     */
    private static final int VOLUME_REFRESH_MS = 200;
    private static final int MAX_VOLUME_LEVEL = 7;

    public interface MediaPlayListner {
        void StartRecord();

        /** 录音中每秒回调一次 */
        void RecordTotalTime(int mCurrentRecordTime, String recordTime);

        void StopRecord(int mTitleRecordTime, String recordTime);

        void RecordFailed();

        void StartPlay();

        /** 播放中每秒回调一次 */
        void PlayCurrentTime(int mPlayPosTime, String currentPosTime);

        void stopPlay();

        void PlayFailed();

        /** 录音音量0-7 */
        void volumeLevel(int level);
    }

    private final Context mContext;
    private final MediaPlayListner mListener;
    /** 聊天语音：每条语音单独一个文件，最长60秒 */
    private final boolean isChat;
    /**
     * Bound to the main looper, so every listener callback made from the runnables runs on the UI
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private MediaRecorder mRecorder;
    private MediaPlayer mPlayer;
    private File mRecordFile;
    /**
     * Whole seconds recorded so far, bumped by mRecordTimeRunnable and reset by each new
     * recording.
     */
    private int mRecordTime;
    private int mTotalTime;
    private boolean isRecording = false;

    public AudioRecordHelper(Context context, MediaPlayListner listener) {
        this(context, listener, false);
    }

    public AudioRecordHelper(Context context, MediaPlayListner listener, boolean isChat) {
        mContext = context;
        mListener = listener;
        this.isChat = isChat;
    }

    /**
     * 时长显示为 分:秒，如65秒为"01:05"
     */
    public static String getFormatTime(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        // Minutes are not wrapped into hours, so 3600 seconds gives "60:00", and -5 is clamped to
        // "00:00".
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 播放时用于显示的总时长(秒)
     */
    public void setTotalTime(int totalTime) {
        mTotalTime = totalTime;
    }

    /**
     * 开始录音，返回录音文件的路径；失败时回调RecordFailed并返回null
     */
    public String startRecord() {
        stopPlay();
        // A second call while recording returns the current file's path without starting a new
        // recorder or resetting the timer.
        if (isRecording) {
            return mRecordFile.getAbsolutePath();
        }
        // Chat mode names each file by the current time, so earlier messages are kept. Other modes
        // reuse one fixed file, which is deleted below before it is written again.
        mRecordFile = isChat ? new File(FileUtils.BASE_VOICE_DISK_DIR, System.currentTimeMillis() + ".amr")
                : new File(STATUS_RECORD_VOICE_FILE_NAME);
        try {
            File dir = mRecordFile.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            if (mRecordFile.exists()) {
                mRecordFile.delete();
            }
            // MediaRecorder needs the source, format, encoder and output file set in this order
            // before prepare.
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mRecordFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            // Releases the half-built recorder so that a later startRecord begins clean;
            // isRecording stays false.
            releaseRecorder();
            if (mListener != null) {
                mListener.RecordFailed();
            }
            return null;
        }
        isRecording = true;
        mRecordTime = 0;
        if (mListener != null) {
            mListener.StartRecord();
        }
        // The first time tick fires after a full second, so RecordTotalTime first reports 1.
        mHandler.postDelayed(mRecordTimeRunnable, 1000);
        mHandler.postDelayed(mVolumeRunnable, VOLUME_REFRESH_MS);
        return mRecordFile.getAbsolutePath();
    }

    /**
     * 停止录音，回调录音时长
     */
    public void stopRecord() {
        if (!isRecording) {
            return;
        }
        // Clearing the flag first makes any runnable already queued return at once instead of
        // posting itself again.
        isRecording = false;
        mHandler.removeCallbacks(mRecordTimeRunnable);
        mHandler.removeCallbacks(mVolumeRunnable);
        boolean success = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // 录音时间太短时stop会失败
            success = false;
        }
        releaseRecorder();
        if (mListener != null) {
            // Resets the listener's volume meter, since the sampler has been removed and will not
            // report again.
            mListener.volumeLevel(0);
            if (success) {
                // Stores the recorded length so a later startPlay shows it as the total instead of
                // reading the file's duration.
                mTotalTime = mRecordTime;
                mListener.StopRecord(mRecordTime, getFormatTime(mRecordTime));
            } else {
                if (mRecordFile != null) {
                    mRecordFile.delete();
                }
                mListener.RecordFailed();
            }
        }
    }

    private void releaseRecorder() {
        if (mRecorder != null) {
            try {
                mRecorder.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mRecorder = null;
        }
    }

    private final Runnable mRecordTimeRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isRecording) {
                return;
            }
            mRecordTime++;
            if (mListener != null) {
                mListener.RecordTotalTime(mRecordTime, getFormatTime(mRecordTime));
            }
            // In chat mode the tick for second 60 is reported and then recording stops with
            // StopRecord(60, "01:00"). Returning here keeps the timer from being posted again.
            if (isChat && mRecordTime >= CHAT_MAX_RECORD_TIME) {
                stopRecord();
                return;
            }
            mHandler.postDelayed(this, 1000);
        }
    };

    private final Runnable mVolumeRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isRecording || mRecorder == null) {
                return;
            }
            int level = 0;
            try {
                int amplitude = mRecorder.getMaxAmplitude();
                // Maps an amplitude of 0..32767 onto 0..7, and any non-zero amplitude adds 1 so
                // quiet sound still shows a bar. For 1000: 7000/32768 is 0, plus 1 gives 1. For
                // 16384: 3+1 gives 4. For 32767: 6+1 gives 7. The min caps the result at 7.
                level = Math.min(MAX_VOLUME_LEVEL, amplitude * MAX_VOLUME_LEVEL / 32768 + (amplitude > 0 ? 1 : 0));
            } catch (Exception e) {
                // 录音器已经停止
            }
            if (mListener != null) {
                mListener.volumeLevel(level);
            }
            mHandler.postDelayed(this, VOLUME_REFRESH_MS);
        }
    };

    /**
     * 播放语音文件
     */
    public void startPlay(String path) {
        // Stopping first releases any earlier player, and the listener gets stopPlay for it before
        // this play starts or fails.
        stopPlay();
        if (path == null || !new File(path).exists()) {
            if (mListener != null) {
                mListener.PlayFailed();
            }
            return;
        }
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(path);
            // When the file finishes, stopPlay releases the player, ends the ticker and reports
            // stopPlay.
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlay();
                }
            });
            mPlayer.prepare();
            mPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            releasePlayer();
            if (mListener != null) {
                mListener.PlayFailed();
            }
            return;
        }
        // A duration of 5300 ms gives a total of 5 seconds. A total already set by setTotalTime, a
        // recording or an earlier play is kept.
        if (mTotalTime <= 0 && mPlayer.getDuration() > 0) {
            mTotalTime = mPlayer.getDuration() / 1000;
        }
        if (mListener != null) {
            mListener.StartPlay();
        }
        // Posted without delay so position 0 shows at once, and then every second after that.
        mHandler.post(mPlayTimeRunnable);
    }

    /**
     * 停止播放
     */
    public void stopPlay() {
        // Returns early when nothing is loaded, so the listener gets stopPlay only for a player
        // that existed.
        if (mPlayer == null) {
            return;
        }
        mHandler.removeCallbacks(mPlayTimeRunnable);
        releasePlayer();
        if (mListener != null) {
            mListener.stopPlay();
        }
    }

    private void releasePlayer() {
        if (mPlayer != null) {
            try {
                // isPlaying and stop can throw when the player is in a bad state; the catch still
                // lets mPlayer be cleared.
                if (mPlayer.isPlaying()) {
                    mPlayer.stop();
                }
                mPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mPlayer = null;
        }
    }

    private final Runnable mPlayTimeRunnable = new Runnable() {
        @Override
        public void run() {
            if (mPlayer == null) {
                return;
            }
            int position = 0;
            try {
                // Milliseconds become whole seconds: 3500 ms of a 10-second clip shows "00:03 /
                // 00:10".
                position = mPlayer.getCurrentPosition() / 1000;
            } catch (IllegalStateException e) {
                return;
            }
            if (mListener != null) {
                mListener.PlayCurrentTime(position, getFormatTime(position) + " / " + getFormatTime(mTotalTime));
            }
            mHandler.postDelayed(this, 1000);
        }
    };
}
