/*
 * Shows the push notification settings: a master on/off switch plus sound and vibration switches.
 * Each switch is stored as a boolean preference and mirrored into SocketConfig. initData draws the
 * switches from the stored flags and asks the server for the chosen push sound, whose name fills
 * the sound row's label. Picking a sound from the AlertViewLikeIp list previews it through a
 * SoundPool, uploads the choice and updates the label. The SoundPool lives from initData until
 * onDestroy releases it.
 */
package com.jw.iworker.module.more.ui;

import android.media.AudioManager;
import android.media.SoundPool;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.globeNetwork.SocketConfig;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.alertView.AlertViewLikeIp;

import java.util.HashMap;
import java.util.Map;

public class MorePushSoundSetActivity extends BaseActivity implements View.OnClickListener {
    private ImageView ivArrow;
    private ImageView ivMusic;
    private ImageView ivVibration;
    private String[] mShowStr;
    /**
     * Pool used to preview sounds; it is created in initData, then released and nulled in
     * onDestroy.
     */
    SoundPool soundPool;
    /**
     * Sample id of the loaded preview, or 0 when none is loaded; playMusice unloads it before
     * loading another, so at most one preview sample is held.
     */
    private int mLoadedSound = 0;
    private AlertViewLikeIp alertViewLikeIp;
    private RelativeLayout mPushVoiceLayout;
    private TextView mPushMusicName;

    @Override
    protected int getActivityTag() {
        return R.integer.MorePushSoundSetActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_more_push_sound_set;
    }

    @Override
    protected void initView() {
        ivMusic = (ImageView) findViewById(R.id.push_music_Arrow);
        ivArrow = (ImageView) findViewById(R.id.pushArrow);
        ivVibration = (ImageView) findViewById(R.id.push_vibration_Arrow);
        mPushVoiceLayout = (RelativeLayout) findViewById(R.id.push_voice_type_layout);
        mPushMusicName = (TextView) findViewById(R.id.push_voice_type_tv);
        setText(R.string.is_alert_message_setting);
        setLeftDefault();
        // The sound-type row starts hidden, and nothing in this class makes it visible again.
        mPushVoiceLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initEvent() {
        ivMusic.setOnClickListener(this);
        ivArrow.setOnClickListener(this);
        ivVibration.setOnClickListener(this);
        mPushVoiceLayout.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        // Allows up to three streams at once, played on the system stream.
        soundPool = new SoundPool(3, AudioManager.STREAM_SYSTEM, 5);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                // Playback waits for this callback because load returns before the sample is
                // ready. Status 0 means the load succeeded, and play then uses full volume on both
                // channels, no loop and normal rate.
                if (status == 0) pool.play(sampleId, 1, 1, 0, 0, 1);
            }
        });
        // Index order matters: 0 is default, 1 is di and 2 is dingdong. playMusice, getSetParam
        // and the server-reply mapping all rely on these same indexes.
        mShowStr = new String[]{getString(R.string.message_music_the_default),
                getString(R.string.message_music_the_ding),
                getString(R.string.message_music_the_dingdong)};
        // switchClickShow needs the views from initView, and mShowStr must already be filled
        // before getSetMusicForNet's reply indexes it.
        switchClickShow();
        getSetMusicForNet();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pushArrow:
                // Flips the master flag, then switchClickClose writes the new value into all three
                // flags. Turning the master off therefore also turns sound and vibration off, and
                // turning it on turns both back on.
                boolean openPush = (boolean) PreferencesUtils.getPreferenceValue("key.open_push_msg_flag", true);
                PreferencesUtils.putPreferenceValue("key.open_push_msg_flag", !openPush);
                SocketConfig.putIsOpenPushMsg(IworkerApplication.getContext(), !openPush);
                switchClickClose(openPush ? false : true);
                break;
            case R.id.push_music_Arrow:
                // The sound toggle changes only its own flag; the flag is read again after
                // writing, so the icon shows what was stored.
                boolean isPushMsgSound = (boolean) PreferencesUtils.getPreferenceValue("key.push.msg.sound.flag", true);
                PreferencesUtils.putPreferenceValue("key.push.msg.sound.flag", !isPushMsgSound);
                SocketConfig.putPushMsgSound(IworkerApplication.getContext(), !isPushMsgSound ? true : false);

                boolean pushMsgSoundFlag = (boolean) PreferencesUtils.getPreferenceValue("key.push.msg.sound.flag", true);
                // Throughout this class, true shows push_image_prs and false shows push_image_on.
                ivMusic.setBackgroundResource(pushMsgSoundFlag ? R.mipmap.push_image_prs : R.mipmap.push_image_on);
                break;
            case R.id.push_voice_type_layout:
                getSelectMusicPupWind();
                break;
            case R.id.push_vibration_Arrow:
                // Follows the same pattern as the sound toggle, but for vibration.
                boolean pushVibration = (boolean) PreferencesUtils.getPreferenceValue("key.push.msg.vibration.flag", true);
                PreferencesUtils.putPreferenceValue("key.push.msg.vibration.flag", !pushVibration);
                SocketConfig.putPushVibration(IworkerApplication.getContext(), !pushVibration ? true : false);

                boolean pushVibrationFlag = (boolean) PreferencesUtils.getPreferenceValue("key.push.msg.vibration.flag", true);
                ivVibration.setBackgroundResource(pushVibrationFlag ? R.mipmap.push_image_prs : R.mipmap.push_image_on);
                break;
        }
    }

    /**
     * Sets all three icons and all three flags to the one value given, writing each flag to both
     * PreferencesUtils and SocketConfig.
     */
    public void switchClickClose(boolean open) {
        ivArrow.setBackgroundResource(open ? R.mipmap.push_image_prs : R.mipmap.push_image_on);
        ivMusic.setBackgroundResource(open ? R.mipmap.push_image_prs : R.mipmap.push_image_on);
        ivVibration.setBackgroundResource(open ? R.mipmap.push_image_prs : R.mipmap.push_image_on);

        PreferencesUtils.putPreferenceValue("key.open_push_msg_flag", open);
        SocketConfig.putIsOpenPushMsg(IworkerApplication.getContext(), open);
        PreferencesUtils.putPreferenceValue("key.push.msg.sound.flag", open);
        SocketConfig.putPushMsgSound(IworkerApplication.getContext(), open);
        PreferencesUtils.putPreferenceValue("key.push.msg.vibration.flag", open);
        SocketConfig.putPushVibration(IworkerApplication.getContext(), open);
    }

    /**
     * Each flag defaults to true, so with nothing stored all three icons show push_image_prs.
     */
    private void switchClickShow() {
        boolean isSourceOpen = (boolean) PreferencesUtils.getPreferenceValue("key.open_push_msg_flag", true);
        ivArrow.setBackgroundResource(isSourceOpen ? R.mipmap.push_image_prs : R.mipmap.push_image_on);
        boolean isMessageOpen = (boolean) PreferencesUtils.getPreferenceValue("key.push.msg.sound.flag", true);
        ivMusic.setBackgroundResource(isMessageOpen ? R.mipmap.push_image_prs : R.mipmap.push_image_on);
        boolean isVibration = (boolean) PreferencesUtils.getPreferenceValue("key.push.msg.vibration.flag", true);
        ivVibration.setBackgroundResource(isVibration ? R.mipmap.push_image_prs : R.mipmap.push_image_on);
    }

    private void getSelectMusicPupWind() {
        alertViewLikeIp = new AlertViewLikeIp(mShowStr, this, new AlertViewLikeIp.OnItemClickListener() {
            @Override
            public void onItemClick(Object view, int position) {
                // -1 is the cancel item
                if (position != -1) {
                    // For a real item, the position indexes mShowStr. The sample is previewed, the
                    // choice is uploaded and the label is updated to the chosen name.
                    playMusice(position);
                    setPushMusicToNet(position);
                    mPushMusicName.setText(mShowStr[position]);
                } else {
                    ((AlertViewLikeIp) view).dismiss();
                }
            }
        }).setCancelable(true);
        // The dialog is kept in a field so that onPause can dismiss it.
        alertViewLikeIp.show();
    }

    @Override
    protected void onPause() {
        // Dismisses the sound list when the screen pauses, so it does not stay attached to an
        // activity that is no longer in front.
        if (alertViewLikeIp != null) alertViewLikeIp.dismiss();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (soundPool != null) {
            // Frees the pool and its samples; nulling the field marks it as gone.
            soundPool.release();
            soundPool = null;
        }
        super.onDestroy();
    }

    private void playMusice(int position) {
        int load = -1;
        // Unloads the previous preview first, so repeated picks don't pile up samples in the pool.
        if (mLoadedSound != 0) {
            soundPool.unload(mLoadedSound);
            mLoadedSound = 0;
        }
        // Position 0 (default) loads nothing, so picking it plays no preview. Positions 1 and 2
        // load raw di and dingdong, and the load listener plays them once they are ready.
        switch (position) {
            case 1:
                load = soundPool.load(this, R.raw.di, 1);
                break;
            case 2:
                load = soundPool.load(this, R.raw.dingdong, 2);
                break;
            case 0:
                break;
        }
        // For position 0, load stays -1, so mLoadedSound remains 0 after the unload above.
        if (load != -1) mLoadedSound = load;
    }

    /**
     * 获取推送的声音
     */
    private void getSetMusicForNet() {
        // The request is sent with no parameters.
        Map<String, Object> mParam = new HashMap<>();
        NetworkLayerApi.getPushSetFotNet(mParam, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A reply without a "data" key leaves the label unchanged. A blank value, or any
                // name other than di or dingdong, shows the default entry; for example, data
                // "dingdong" shows mShowStr[2].
                if (response == null) return;
                if (response.containsKey("data")) {
                    String showMusic = response.getString("data");
                    if (StringUtils.isNotBlank(showMusic)) {
                        if (showMusic.equals("di")) mPushMusicName.setText(mShowStr[1]);
                        else if (showMusic.equals("dingdong")) mPushMusicName.setText(mShowStr[2]);
                        else mPushMusicName.setText(mShowStr[0]);
                    } else {
                        mPushMusicName.setText(mShowStr[0]);
                    }
                }
            }
        }, new Response.ErrorListener() {
            // Errors are ignored, so the label keeps whatever it showed before.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    /**
     * 上传自定义推送声音
     */

    private void setPushMusicToNet(int point) {
        // Both responses are ignored, since the label was already updated before this call.
        Map<String, Object> mParam = getSetParam(point);
        NetworkLayerApi.setPushMusicToNet(mParam, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    /**
     * 获取自定义推送声音
     */
    private Map<String, Object> getSetParam(int point) {
        Map<String, Object> mParam = new HashMap<>();
        // Maps a list position to the server's sound name: 1 gives {"sound":"di"}, 2 gives
        // {"sound":"dingdong"} and 0 gives {"sound":"default"}. A negative or out-of-range
        // position returns an empty map, so the upload carries no sound field.
        if (point > 0 && point < mShowStr.length) {
            String mShoud = "";
            switch (point) {
                case 1:
                    mShoud = "di";
                    break;
                case 2:
                    mShoud = "dingdong";
                    break;
                default:
                    mShoud = "default";
                    break;
            }
            mParam.put("sound", mShoud);
        } else if (point == 0) {
            mParam.put("sound", "default");
        }
        return mParam;
    }

}
