/*
 * Fills the chat tool GridView with photo, image, location and conference entries, and starts the
 * matching activity from the hosting BaseActivity when one is tapped. initData builds one map per
 * entry from the parallel pic and title arrays and binds them through a SimpleAdapter. It leaves
 * out the conference entry unless multi-party permission is set and IworkerApplication.mNewUrlFlag
 * is not 1. onItemClick dispatches on the entry's title, and the started activities return to the
 * host's onActivityResult under request codes 10001, 10000 and LOCATION_REQUEST_CODE.
 */
package com.jw.iworker.help;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.chat.ui.ChatDetailsActivity;
import com.jw.iworker.module.chat.ui.MultPrepareCallActivity;
import com.jw.iworker.module.location.ui.CustomerLocationActivity;
import com.jw.iworker.module.publicModule.ui.ImageMultChoiceActivity;
import com.jw.iworker.util.FileUtils;
import com.jw.iworker.util.ImageUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatToolHelper implements AdapterView.OnItemClickListener {
    private BaseActivity    mActivity;
    private Context         context;
    private View            mToolView;
    private GridView        mToolGv;
    private int             len = 3;
    /**
     * pic and title are parallel: index i of each makes entry i, and the title strings are also
     * the values onItemClick compares against.
     */
    private final int[]     pic = {R.mipmap.chat_galley, R.mipmap.chat_photo, R.mipmap.chat_location,R.mipmap.chat_mutip_call};
    private final String[]  title = {"拍照", "图片", "位置", "电话会议"};
    private List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
    private List<MyUser> mUserModels;
    public static final int LOCATION_REQUEST_CODE = 17;
    private SimpleAdapter mAdapter;
    private List<MyUser> tempUsersData = new ArrayList<MyUser>();
    /**
     * Decides both whether the conference entry is shown and whether getTeamUserData opens the
     * call screen.
     */
    private boolean isIs_multi_prv = false;
    private static final String TAG = ChatToolHelper.class.getSimpleName();
    private final String linkId;


    /**
     * The view must contain chat_more_tool_gridview, since initData uses the found GridView at
     * once; the camera entry also needs mActivity to be a ChatDetailsActivity.
     */
    public ChatToolHelper(BaseActivity mActivity, boolean pIs_multi_prv, Context context, View view, String linkId) {
        this.mActivity = mActivity;
        this.context = context;
        this.mToolView = view;
        this.isIs_multi_prv = pIs_multi_prv;
        mToolGv = (GridView) mToolView.findViewById(R.id.chat_more_tool_gridview);
        this.linkId = linkId ;
        initData();
    }

    private void initData() {
        // 4 is the length of pic and title, and it replaces the field's starting value.
        len = 4;
        data.clear();
        for (int i = 0; i < len; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            // Index 3 is the conference entry; for example, with pIs_multi_prv false, data ends
            // with three maps at positions 0 to 2.
            if(i==3){
                // 电话会议只在有多方通话权限且非新地址模式时显示
                if (isIs_multi_prv && IworkerApplication.mNewUrlFlag != 1){
                    map.put("pic", pic[i]);
                    map.put("title", title[i]);
                    data.add(map);
                }
            }else{
                map.put("pic", pic[i]);
                map.put("title", title[i]);
                data.add(map);
            }

        }

        // "pic" binds to tool_item_ib and "title" binds to tool_item_title.
        mAdapter = new SimpleAdapter(context, data, R.layout.char_tool_layout_item, new String[]{"pic", "title"}, new int[]{R.id.tool_item_ib, R.id.tool_item_title});
        mToolGv.setAdapter(mAdapter);
        mToolGv.setSelector(R.color.transparent);
        mToolGv.setOnItemClickListener(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onItemClick(AdapterView<?> parent, View mView, int position, long id) {
        // The item is the HashMap put into data; only "title" is read, so the Integer "pic" values
        // are never treated as strings.
        HashMap<String, String> lHashMaps = (HashMap<String, String>) parent.getAdapter().getItem(position);
        // Matching on title rather than position keeps the dispatch correct when the conference
        // entry is left out.
        if (lHashMaps.get("title").equals(title[0])) {
            getPicFromCapture();
        } else if (lHashMaps.get("title").equals(title[1])) {
            getPicFromCustomerContent();
        } else if (lHashMaps.get("title").equals(title[2])) {
            toLocation();
        } else if (lHashMaps.get("title").equals(title[3])) {
            getTeamUserData();
        }
    }

    private void toLocation() {
        Intent lIntent = new Intent();
        lIntent.setClass(mActivity, CustomerLocationActivity.class);
        lIntent.putExtra("type", true);
        lIntent.putExtra("title_name", "选择地点");
        lIntent.putExtra("right_name", "确定");
        mActivity.startActivityForResult(lIntent, LOCATION_REQUEST_CODE);
    }

    private void getTeamUserData(){
        if (isIs_multi_prv) {
            Intent it_add = new Intent();
            // linkId is handed to MultPrepareCallActivity under this extra key.
            it_add.putExtra("extra.param.type.key", linkId) ;
            it_add.setClass(mActivity, MultPrepareCallActivity.class);
            mActivity.startActivity(it_add);
        } else {
            ToastUtils.showShort("人数不够,无法发起多方通话");
        }
    }

    // 拍照
    private void getPicFromCapture() {
        try {

            if (!FileUtils.checkSDCardExist()) {
                ToastUtils.showShort("没有sd卡");
                return;
            }

            File mImgOutPut = new File(FileUtils.BASE_DISK_IMAGE_DIR, ImageUtils.getPhotoFileName());

            // The parent folder and an empty file are created before the camera intent is built;
            // if createNewFile throws, the catch below only logs and no camera is started.
            if (!mImgOutPut.exists()) {
                mImgOutPut.getParentFile().mkdirs();
                mImgOutPut.createNewFile();
            }

            ((ChatDetailsActivity) mActivity).takePhotoLastPath = mImgOutPut.getAbsolutePath();
            // The cast throws ClassCastException when mActivity is not a ChatDetailsActivity, and
            // only IOException is caught here.
            PreferencesUtils.putPreferenceValue("iworker.take.photo.path", ((ChatDetailsActivity) mActivity).takePhotoLastPath);
            Intent lIntent = ImageUtils.getPicFromCapture(mActivity, mImgOutPut);
            mActivity.startActivityForResult(lIntent, 10001);
        } catch (IOException e) {
            Log.e(TAG, e.getMessage(), e);
        }

    }

    // 从本地读取图册
    private void getPicFromCustomerContent() {
        if (!FileUtils.checkSDCardExist()) {
            ToastUtils.showShort("没有SD卡");
            return;
        }

        Intent intent = new Intent();
        intent.setClass(mActivity, ImageMultChoiceActivity.class);
        mActivity.startActivityForResult(intent, 10000);

    }

}
