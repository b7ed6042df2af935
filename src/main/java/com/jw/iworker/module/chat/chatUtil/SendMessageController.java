/*
 * Sends a chat message to the server and builds a local placeholder message for it.
 * executeSendTask fixes a tag for the send and then calls sendMessage. sendMessage fills the form
 * parameters and picks one of three endpoints: audio when a voice file is present, else location
 * when both coordinates are present, else text or image. send posts the request and attaches files
 * when there are any. On a response it converts the JSON to a MyMessage, stores it through
 * DbHandler and reports success; on error it reports the tag. createSnapMessage is separate from
 * sending and uses SnapMessage.Builder to make an unsent local MyMessage from the same
 * MessageParam.
 */
package com.jw.iworker.module.chat.chatUtil;

import android.os.SystemClock;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.commons.URLConstants;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.PrivateHelper;
import com.jw.iworker.db.model.New.MyMessage;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.base.FileItem;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendMessageController {

    /**
     * Builder of the last placeholder message; it is replaced on every createSnapMessage call.
     */
    private SnapMessage.Builder mSnapMessageBuilder;
    /**
     * Tag reported to the listener on failure; set by executeSendTask, so a direct sendMessage
     * call reuses the previous tag, or null if none was set.
     */
    private String mUuidTag;

    public void executeSendTask(final MessageParam param, SendMessageListener sendMessageListener) {
        // A null or empty uuid is replaced by the elapsed-realtime value as a string, for example
        // "123456"; the request itself still sends getUuid() as send_unique_value.
        mUuidTag = param.getUuid() == null ? ""+ SystemClock.elapsedRealtime() : param.getUuid().length() == 0 ? ""+SystemClock.elapsedRealtime():param.getUuid();
        sendMessage(param,  sendMessageListener);
    }

    public  void sendMessage(MessageParam pMessageParam,final SendMessageListener sendMessageListener) {
        Map<String, Object> lPostParameters = new HashMap<>();
        lPostParameters.put("link_id", pMessageParam.getLinkId());
        // user_ids is added only when it has non-blank text, so blank values are not posted.
        if (StringUtils.isNotBlank(pMessageParam.getUserIds())) {
            lPostParameters.put("user_ids", pMessageParam.getUserIds());
        }

        // The company id comes from preferences and defaults to 0L when unset.
        lPostParameters.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        lPostParameters.put("send_unique_value",pMessageParam.getUuid());
        lPostParameters.put("type",pMessageParam.getType());

        // The branches are exclusive in this order: a voice file wins over coordinates and text,
        // and only the voice file is uploaded on that path.
        if (pMessageParam.getVoiceFile() != null) {
            lPostParameters.put("sound_length", pMessageParam.getVoiceFileLength());
            send(URLConstants.getUrl(URLConstants.SEND_AUDIO_URL), lPostParameters, Arrays.asList(new FileItem[]{pMessageParam.getVoiceFile()}),sendMessageListener);
        } else if (pMessageParam.getLat() != null && pMessageParam.getLng() != null) {
            lPostParameters.put("lat", pMessageParam.getLat());
            lPostParameters.put("lng", pMessageParam.getLng());
            lPostParameters.put("address", pMessageParam.getAddress());
            lPostParameters.put("status", pMessageParam.getContent());

            if (!CollectionUtils.isEmpty(pMessageParam.getFiles())) {
                send(URLConstants.getUrl(URLConstants.SEND_LOCATION_URL), lPostParameters, pMessageParam.getFiles(), sendMessageListener);
            } else {
                send(URLConstants.getUrl(URLConstants.SEND_LOCATION_URL), lPostParameters, null, sendMessageListener);
            }

        } else {
            // On the text or image path, status is omitted when the content is blank, so a
            // files-only message posts no status.
            if (StringUtils.isNotBlank(pMessageParam.getContent())) {
                lPostParameters.put("status", pMessageParam.getContent());
            }

            if (!CollectionUtils.isEmpty(pMessageParam.getFiles())) {
                send(URLConstants.getUrl(URLConstants.SEND_TEXT_OR_IMAGE_URL), lPostParameters, pMessageParam.getFiles(), sendMessageListener);
            } else {
                send(URLConstants.getUrl(URLConstants.SEND_TEXT_OR_IMAGE_URL), lPostParameters, null , sendMessageListener);
            }
        }
    }


    private void send(String url,Map<String, Object> params, List<FileItem> fileItems, final SendMessageListener sendMessageListener) {
        final String lUuidTag = mUuidTag;
        NetworkLayerApi.sendChatMessage(params, url, fileItems, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A null response triggers neither success nor failure, so the listener gets no
                // callback in that case.
                if (response!=null){
                    MyMessage cmm = PrivateHelper.messageWithDictionary(response);
                    // The server's version of the message is saved locally before the listener is
                    // told.
                    DbHandler.add(cmm);
                    if (sendMessageListener != null) {
                        sendMessageListener.success(cmm);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (sendMessageListener != null) {
                    // The tag is taken when the request is sent, so a later executeSendTask on
                    // the same controller does not change the tag this reports.
                    sendMessageListener.failed(lUuidTag);
                }
            }
        });
    }


    /**
     * Builds an unsent local message: created_at in seconds, is_system 0 and send status 0. The id
     * comes from currentTimeMillis as text with its first six digits and last digit removed, so
     * "1234567890123" gives substring(6, 12), "789012", which is 789012 and fits an int. Passing
     * isLocation true requires numeric lat and lng strings in the param.
     */
    public MyMessage createSnapMessage(MessageParam mMessageParam,
                                       boolean isImageHas,
                                       boolean isFileHas,
                                       boolean isLocation) {

        mSnapMessageBuilder =  new SnapMessage().new Builder()
                .setCreatedAt(System.currentTimeMillis()/1000)
                .setId(Integer.parseInt((System.currentTimeMillis()+"").substring(6, (System.currentTimeMillis()+"").length()-1)))
                .setLinkId(mMessageParam.getLinkId())
                .setContent(mMessageParam.getContent())
                .setUUid(mMessageParam.getUuid())
                .setIsSystem(0)
                .setSendStatus(0)
                .setLocalImagePath(mMessageParam.getLocalImagePath())
                .setLocalImageUrl(mMessageParam.getLocalImageUrl())
                .setLocalFilePath(mMessageParam.getLocalVoicePath())
                .setTpe(mMessageParam.getType())
                .setVoiceTimeLength(mMessageParam.getVoiceFileLength())
                .setImage(isImageHas)
                .setVoice(isFileHas)
                .setLocation(isLocation,mMessageParam);

        return mSnapMessageBuilder.create();
    }
}
