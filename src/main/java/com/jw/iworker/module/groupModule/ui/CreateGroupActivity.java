/*
 * Screen for creating a chat group or editing one. initData reads a group id from the launching
 * intent: 0 means create, and any other value loads that group from the local database to fill in
 * the rows and the member collections. Tapping a row opens the text editor, the member selector or
 * the photo chooser. Each result comes back through onActivityResult and updates the row text, the
 * member list or the single picture. The confirm button builds the request in prepareParams and
 * calls either createGroup or updateGroup, which upload at most one picture and close the screen
 * on success.
 */
package com.jw.iworker.module.groupModule.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.GroupHelper;
import com.jw.iworker.db.model.New.MyGroup;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.base.FileItem;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.publicModule.ui.EditInformationActivity;
import com.jw.iworker.module.publicModule.ui.ImageMultChoiceActivity;
import com.jw.iworker.module.publicModule.ui.SelectDGOUserActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.FileUtils;
import com.jw.iworker.util.ImageUtils;
import com.jw.iworker.util.IntegerUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.TakePhotoUtil;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.appAnalytics.AppAnalyticsUtil;
import com.jw.iworker.widget.ContentRelativeLayout;

import io.realm.RealmList;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 创建群组
 */
public class CreateGroupActivity extends BaseActivity implements View.OnClickListener {
    public static final int REQUEST_CODE = 3072;
    /**
     * One request code is used for both the name editor and the description editor; currentView
     * records which row the result belongs to.
     */
    private static final int RQ_CODE_DESCRIPTION = 0x65;

    LinearLayout titleContent;

    ImageView groupImage;

    ContentRelativeLayout groupName;

    ContentRelativeLayout groupMember;

    ContentRelativeLayout groupDescription;
    LinearLayout llContent;

    /**
     * The row most recently tapped among the ContentRelativeLayouts. The text-editor result is
     * written back into it.
     */
    private ContentRelativeLayout currentView;

    /**
     * Member names keyed by user id. They go to the selector as the current selection and are
     * replaced wholesale by its result.
     */
    Map<Long, String> member = new HashMap<Long, String>();
    List<Long> selectUserid = new ArrayList<Long>();

    /**
     * 0 means create mode; any other value comes from the intent and means edit mode.
     */
    private long mGroupId;
    /**
     * Member ids as numbers, sent as a JSON string under "members". It is rebuilt each time the
     * selector returns.
     */
    private JSONArray mMembersJson = new JSONArray();
    /**
     * The chosen group picture. Only the first item is uploaded, and each new pick replaces the
     * list.
     */
    private List<FileItem> mPhotoItems = new ArrayList<>();
    String path;

    @Override
    protected int getActivityTag() {
        return R.integer.CreateGroupActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_create_group;
    }

    @Override
    protected void initView() {
        titleContent = (LinearLayout) findViewById(R.id.titleImage_ll);
        groupImage = (ImageView) findViewById(R.id.groupImage_iv);
        groupName = (ContentRelativeLayout) findViewById(R.id.groupName_crl);
        groupMember = (ContentRelativeLayout) findViewById(R.id.groupMember_crl);
        groupDescription = (ContentRelativeLayout) findViewById(R.id.groupDescription_crl);
        llContent = (LinearLayout) findViewById(R.id.llcontent);
    }

    @Override
    protected void initEvent() {
        titleContent.setOnClickListener(this);
        groupName.setOnClickListener(this);
        groupMember.setOnClickListener(this);
        groupDescription.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mGroupId = getIntent().getLongExtra("extra.param.type.key", 0);
        if (0 != mGroupId) {
            setText("编辑群组");
            // Fills the rows from the stored group. The photo falls back to the default portrait
            // placeholder while loading or when no URL is available.
            MyGroup groupModel = DbHandler.findById(MyGroup.class, mGroupId);
            Glide.with(getBaseContext()).load(groupModel.getProfile_image_url()).centerCrop().placeholder(R.mipmap.icon_jw_portrait).centerCrop().into(groupImage);
            groupName.setRightTextViewText(groupModel.getName());
            groupMember.setRightTextViewText(getMembers(groupModel.getMembers()));
            groupDescription.setRightTextViewText(groupModel.getDescription());
            // All three member collections are seeded from the stored group. This lets the
            // selector open with the current members ticked, and lets an unchanged submit send
            // them again.
            if (groupModel.getMembers() != null) {
                for (MyUser userModel : groupModel.getMembers()) {
                    mMembersJson.add(IntegerUtils.parse(userModel.getId()));
                    member.put(userModel.getId(), userModel.getName());
                    selectUserid.add(userModel.getId());
                }
            }
        } else {
            setText(R.string.is_create_group);
        }
        setLeftDefault();
        // The submit action chooses update or create by mGroupId, so the same button serves both
        // modes.
        setRightText(R.string.is_ensure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppAnalyticsUtil.eventAnalytics(activity, activity.getClass().getSimpleName() + "-" + getString(R.string.event_submit));
                if (mGroupId > 0) {
                    updateGroup();
                } else {
                    createGroup();
                }
            }
        });
    }

    /**
     * Attaches the first picked photo, or nothing. On success the response is parsed through
     * GroupHelper and the screen closes without setting a result. On error the message is shown
     * and the screen stays open.
     */
    private void createGroup() {
        final List<FileItem> fileItems = new ArrayList<>();
        if (mPhotoItems != null && mPhotoItems.size() != 0) {
            fileItems.add(mPhotoItems.get(0));
        }
        NetworkLayerApi.createGroup(this, prepareParams(), fileItems, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                ToastUtils.showShort(R.string.is_create_success);
                GroupHelper.groupWithDictionary(response);
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showShort(error.getMessage());
            }
        });
    }

    private void updateGroup() {
        final List<FileItem> fileItems = new ArrayList<>();
        if (mPhotoItems != null && mPhotoItems.size() != 0) {
            fileItems.add(mPhotoItems.get(0));
        }
        NetworkLayerApi.updateGroup(this, prepareParams(), fileItems, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                ToastUtils.showShort(R.string.is_edit_success);
                // The stored record with the returned id is deleted before the freshly parsed
                // group is added, so the old copy is replaced rather than merged. RESULT_OK lets
                // the caller refresh.
                DbHandler.delete(MyGroup.class, (long) response.getIntValue("id"));
                MyGroup myGroup = GroupHelper.groupWithDictionary(response);
                DbHandler.add(myGroup);
                CreateGroupActivity.this.setResult(Activity.RESULT_OK);
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showShort(error.getMessage());
            }
        });
    }

    /**
     * "name" is always sent, even if empty. For example, editing group 42 with a blank description
     * and members 7 and 9 gives name, group_id=42 and members="[7,9]", with no description key.
     */
    private Map<String, Object> prepareParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("name", groupName.getText());
        String description = groupDescription.getText();
        if (StringUtils.isNotBlank(description)) {
            params.put("description", description);
        }
        if (mGroupId > 0) {
            params.put("group_id", mGroupId);
        }
        if (mMembersJson.size() != 0) {
            params.put("members", mMembersJson.toString());
        }
        return params;
    }

    /**
     * Joins member names with commas. For example, members A and B give "A,B", and a null list
     * gives "".
     */
    private String getMembers(RealmList<MyUser> pMembers) {
        StringBuilder lStringBuilder = new StringBuilder();
        if (pMembers == null) {
            return lStringBuilder.toString();
        } else {
            for (MyUser lMember : pMembers) {
                lStringBuilder.append(lMember.getName()).append(",");
            }
            // drop the trailing comma, if any member was appended
            if (lStringBuilder.length() > 0) {
                lStringBuilder.deleteCharAt(lStringBuilder.length() - 1);
            }
            return lStringBuilder.toString();
        }
    }

    @Override
    public void onClick(View v) {
        // The picture row is a LinearLayout, so tapping it leaves currentView pointing at the last
        // text row.
        if(v instanceof ContentRelativeLayout) {
            currentView = (ContentRelativeLayout) v;
        }
        switch (v.getId()) {
            case R.id.titleImage_ll:
                takePhoto();
                break;
            case R.id.groupName_crl:
            case R.id.groupDescription_crl:
                Intent intent = new Intent(CreateGroupActivity.this,EditInformationActivity.class);
                // The editor receives the row's label as its title and the current text as its
                // starting value.
                intent.putExtra("title",currentView.getLeftText());
                intent.putExtra("value",currentView.getText());
                startActivityForResult(intent, RQ_CODE_DESCRIPTION);
                break;
            case R.id.groupMember_crl:
                Intent intent1 = new Intent(CreateGroupActivity.this,SelectDGOUserActivity.class);
                // Layout mode 4 is passed together with the current ids and names, so the selector
                // starts from the existing selection. Its answer returns under request code 215.
                intent1.putExtra("select_holder_layout", 4);
                intent1.putExtra("has_select_id",(Serializable)selectUserid);
                intent1.putExtra("has_select_name",(Serializable)member);
                startActivityForResult(intent1, 215);
                break;
        }
    }

    private void takePhoto() {
        // Item 0 opens the camera and item 1 opens the gallery; any other choice does nothing.
        PromptManager.showListNoTitle(CreateGroupActivity.this, R.array.take_photo_action, new PromptManager.OnListItemSelectedInvoke() {
            @Override
            public void onListItemSelected(MaterialDialog pMaterialDialog, View pView, int pWhich, CharSequence pCharSequence) {
                if(pWhich == 0) {
                    getPicFromCapture();
                }else if(pWhich == 1) {
                    getPicFromGalley();
                }
            }
        });
    }
    private void getPicFromGalley()
    {
        // Without external storage the gallery is not opened and only a toast is shown.
        if (!FileUtils.checkSDCardExist()) {
            ToastUtils.showShort("没有SD卡");
        } else {//如果有sd卡，进入相册
            Intent intent = new Intent();
            intent.setClass(this, ImageMultChoiceActivity.class);
            intent.putExtra("type", ImageMultChoiceActivity.MultipleChoiceType.SINGLE);
            // The selection for 10000 is read later from the application-wide selected-image list,
            // not from the result intent.
            startActivityForResult(intent, 10000);
        }
    }

    private String tmpPath;

    private void getPicFromCapture()
    {
        try {
            // tmpPath is read after dispatching, and onActivityResult for 10001 loads the captured
            // photo from it. If dispatching throws, tmpPath is cleared and the user is told.
            TakePhotoUtil.dispatchTakePictureIntent(this, 10001);
            tmpPath = TakePhotoUtil.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            tmpPath = null;
            ToastUtils.showShort("无法打开相机");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are acted on; super is called in every case.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RQ_CODE_DESCRIPTION) {
                String description = data.getStringExtra("extra.param.obj.key");
                // A missing value clears the row instead of keeping the old text.
                if(description != null){
                    currentView.setRightTextViewText(description);
                } else {
                    currentView.setRightTextViewText("");
                }
            } else if(requestCode == 10000) {
                // The list is cleared first, so an empty selection also drops the previously
                // chosen picture.
                mPhotoItems.clear();
                if (CollectionUtils.isNotEmpty(IworkerApplication.getInstance().getSelctImages())) {
                    mPhotoItems.addAll(IworkerApplication.getInstance().getSelctImages());
                    if(mPhotoItems != null && mPhotoItems.size() > 0) {
                        FileItem imageFileInfo = mPhotoItems.get(0);
                        Glide.with(getApplicationContext()).load(new File(imageFileInfo.getImageUrl().startsWith("file://") ? imageFileInfo.getImageUrl().substring(6) : imageFileInfo.getImageUrl())).asBitmap().centerCrop().into(groupImage);
                    }
                }
            } else if(requestCode == 10001) {
                if(StringUtils.isNotBlank(tmpPath)) {
                    File tmpFile = new File(tmpPath);
                    if(tmpFile.isFile()) {
                        // If the image file records a rotation, the scaled bitmap is turned by
                        // that many degrees so the upload comes out upright.
                        int degree = ImageUtils.getBigMapRotation(tmpPath);
                        Bitmap mBitmap;
                        if (degree > 0) {
                            mBitmap = ImageUtils.rotateBitmapByDegree(ImageUtils.getSuitableBitmap(tmpPath), degree);
                        } else {
                            mBitmap = ImageUtils.getSuitableBitmap(tmpPath);
                        }
                        // The upload bytes come from the processed bitmap, while the file URI and
                        // path still point at the original capture.
                        FileItem mFileItem = new FileItem(ImageUtils.bitmap2Bytes(mBitmap));
                        mFileItem.setThumbnailsUrl(Uri.fromFile(tmpFile).toString());
                        mFileItem.setmFilePath(tmpPath);
                        mFileItem.setType("image");
                        mFileItem.setTypeUpdate(0);
                        // A camera shot replaces any earlier gallery pick, keeping a single
                        // picture.
                        mPhotoItems.clear();
                        mPhotoItems.add(mFileItem);
                        if (mPhotoItems != null && mPhotoItems.size() > 0) {
                            FileItem imageFileInfo = mPhotoItems.get(0);
                            Glide.with(getApplicationContext()).load(new File(imageFileInfo.getImageUrl().startsWith("file://") ? imageFileInfo.getImageUrl().substring(6) : imageFileInfo.getImageUrl())).asBitmap().centerCrop().into(groupImage);
                        }
                    }
                }
            }else if (requestCode == 215) {
                if (resultCode == Activity.RESULT_OK) {
                    // The returned id list becomes the new members array, stored as int values.
                    // For example, ids [7, 9] give [7,9].
                    mMembersJson.clear();
                    selectUserid = (List<Long>) data.getExtras().get("extra.param.obj.key");
                    for (Long aLong : selectUserid) {
                        mMembersJson.add(aLong.intValue());
                    }
                    member = (HashMap<Long, String>) data.getExtras().get("extra.param.obj1.key");
                    // The member row shows the returned name map as formatted by
                    // StringUtils.getSelectUserFormations.
                    groupMember.setRightTextViewText(StringUtils.getSelectUserFormations(member));
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
