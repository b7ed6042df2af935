/*
 * Shows a grid of up to five picture tiles plus a leading "+" tile that opens a camera-or-gallery
 * chooser, and starts the upload of each picture the user adds. The host activity must forward its
 * results to onActivityResult, which compresses the returned images, wraps them in IUpLoadModel
 * items, appends them through UpLoadItemAdapter and hands them to IUploadAttachmentServer. Upload
 * progress comes back through getUpImagePrs, matched by attachment tag. In edit mode setEditPhotos
 * preloads server images, and getCommitData later splits the result into removed URLs and newly
 * added keys.
 */
package com.jw.iworker.widget.upLoad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.io.base.FileItem;
import com.jw.iworker.module.documenCenter.ui.bean.IUpLoadModel;
import com.jw.iworker.module.erpSystem.cruiseShop.model.IUpLoadStateModel;
import com.jw.iworker.module.publicModule.ui.ImageMultChoiceActivity;
import com.jw.iworker.module.publicModule.ui.ImageShowActivity;
import com.jw.iworker.service.IUploadAttachmentServer;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DeviceUtils;
import com.jw.iworker.util.FileUtils;
import com.jw.iworker.util.ImageUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.TakePhotoUtil;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.BaseWidget.CallBack;
import com.jw.iworker.widget.BaseWidget.CallBack2;
import com.jw.iworker.widget.BaseWidget.LogRecyclerView;
import com.jw.iworker.widget.pullRecycler.BaseListAdapter;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Every list change goes through showList, which the adapter, the view holder and the getters all
 * read directly, so index 0 is the "+" tile exactly while hasAddImageChoose is true.
 */
public class UpLoadImageView extends LinearLayout {
    private LogRecyclerView recyclerView;
    private int parentTag;
    private UpLoadItemAdapter upLoadItemAdapter;

    /**
     * Cap on pictures; the gallery limit of 6 and the checks against 6 and 5 below are written out
     * by hand rather than derived from this field.
     */
    private final int MAX_COUNT = 5;

    private final String MAX_COUNT_STRING = "最多上传" + MAX_COUNT + "张图片";
    protected String tmpPath;
    /**
     * Grid column count, recomputed from the usable width in initItemView before the layout
     * manager is built.
     */
    protected int rowNumber = 1;

    /**
     * Screen width in pixels minus 24dp of side margins, computed once in the constructor.
     */
    private int useWidth;
    /**
     * Holds the "+" tile, when present, followed by the pictures in the order they were added.
     */
    private List<IUpLoadModel> showList = new ArrayList<>();
    /**
     * Incremented before each new picture is tagged, so the first tag suffix is 2.
     */
    private int pictureNumber = 1;
    private boolean hasAddImageChoose = false;

    /**
     * 编辑状态下，原有的图片
     */
    private List<String> editPhotos;
    /**
     * 编辑状态下,移除的图片
     */
    private List<String> deletePhotos;

    public UpLoadImageView(Context context) {
        this(context,null);
    }

    public UpLoadImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public UpLoadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        int width = DeviceUtils.getDeviceWidth(getContext());
        int blankWidth = ViewUtils.dip2px(24F);
        useWidth = width - blankWidth;
        initItemView();
    }

    public void setViewTag(int tag) {
        this.parentTag = tag;
    }

    public void initItemView() {
        // One column per 64dp of usable width, rounded down; for example, a usable width of 320dp
        // gives 5 columns.
        rowNumber = useWidth / (ViewUtils.dip2px(64F));
        initView();
    }

    public void initView() {
        View mUpLoadView = View.inflate(getContext(), R.layout.up_load_recycle_view, this);
        recyclerView = (LogRecyclerView) mUpLoadView.findViewById(R.id.up_load_iv_ry);
        // Starts one row tall at 58dp; detailRvHeight makes it taller once pictures wrap onto more
        // rows.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, ViewUtils.dip2px(58f));
        recyclerView.setLayoutParams(params);
        recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), rowNumber));
        upLoadItemAdapter = new UpLoadItemAdapter();
        recyclerView.setAdapter(upLoadItemAdapter);
        // Must run after the adapter is set, because it notifies that adapter.
        addImageChoosePosition();
    }

    /**
     * 添加+图片位置
     */
    private void addImageChoosePosition() {
        // The flag keeps the "+" tile from being inserted twice when addList or remove calls this
        // again.
        if (!hasAddImageChoose) {
            IUpLoadModel iUpLoadModel = new IUpLoadModel();
            iUpLoadModel.setAttachmentTag(-1);
            iUpLoadModel.setCallback(true);
            iUpLoadModel.setFileItem(null);
            iUpLoadModel.setChooseImg(true);
            // Placed at index 0 so that pictures appended later stay behind it.
            showList.add(0, iUpLoadModel);
            upLoadItemAdapter.notifyDataSetChanged();
            hasAddImageChoose = true;
        }
    }

    /**
     * 删除+图片位置
     */
    private void deleteImageChoosePosition() {
        // Removes index 0 on the assumption that the tile is there, which the flag guarantees.
        if (hasAddImageChoose) {
            showList.remove(0);
            upLoadItemAdapter.notifyDataSetChanged();
            hasAddImageChoose = false;
        }
    }


    /**
     * 编辑状态下 设置已经上传成功的图片
     *
     * @param photos_show   图片地址
     * @param photo_record image的key
     */
    public void setEditPhotos(List<String> photos_show, String photo_record) {
        // One picture is added per comma-separated key, and the i-th key is paired with the i-th
        // URL; the list is also kept as editPhotos, so removals and commits can tell original
        // pictures from new ones.
        if (StringUtils.isNotBlank(photo_record)) {
            editPhotos = photos_show;
            String[] split = photo_record.split(",");
            for (int i = 0; i < split.length; i++) {
                // With fewer URLs than keys, the extra items get an empty URL but still carry
                // their key.
                String editPhoto = "";
                if (CollectionUtils.isNotEmpty(photos_show) && i < photos_show.size()) {
                    editPhoto = photos_show.get(i);
                }
                FileItem mFileItem = new FileItem(0, editPhoto);
                mFileItem.setThumbnailsUrl(editPhoto);
                mFileItem.setmFilePath(editPhoto);
                mFileItem.setIsComeService(true);
                mFileItem.setType("image");
                mFileItem.setTypeUpdate(0);
                IUpLoadModel iUpLoadModel = new IUpLoadModel();
                iUpLoadModel.setAttachmentTag(-1);
                iUpLoadModel.setCallback(true);
                iUpLoadModel.setKey(split[i]);
                iUpLoadModel.setFileItem(mFileItem);
                // Marked as state 2 with 100 percent progress, so they show as complete and are
                // picked up by the getters that filter on state 2.
                iUpLoadModel.setState(2);
                iUpLoadModel.setPrs(100);
                upLoadItemAdapter.addList(iUpLoadModel);
            }
            upLoadItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 编辑状态下 设置已经上传成功的图片
     *
     * @param photos_show   图片地址
     * @param photo_records image的key
     */
    public void setEditPhotos(List<String> photos_show, List<String> photo_records) {
        // Same as the other overload but takes the keys as a list, and it leaves editPhotos unset,
        // so getCommitData and getAllImageKey treat these pictures as not original.
        if (CollectionUtils.isNotEmpty(photo_records)) {
            for (int i = 0; i < photo_records.size(); i++) {
                String editPhoto = "";
                if (CollectionUtils.isNotEmpty(photos_show) && i < photos_show.size()) {
                    editPhoto = photos_show.get(i);
                }
                FileItem mFileItem = new FileItem(0, editPhoto);
                mFileItem.setThumbnailsUrl(editPhoto);
                mFileItem.setmFilePath(editPhoto);
                mFileItem.setIsComeService(true);
                mFileItem.setType("image");
                mFileItem.setTypeUpdate(0);
                IUpLoadModel iUpLoadModel = new IUpLoadModel();
                iUpLoadModel.setAttachmentTag(-1);
                iUpLoadModel.setCallback(true);
                iUpLoadModel.setKey(photo_records.get(i));
                iUpLoadModel.setFileItem(mFileItem);
                iUpLoadModel.setState(2);
                iUpLoadModel.setPrs(100);
                upLoadItemAdapter.addList(iUpLoadModel);
            }
            upLoadItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 判断是否选择了图片
     */
    public boolean hasImageChoose() {
        // The "+" tile occupies one slot whenever fewer than five pictures are shown, so a size
        // above one means at least one picture; with five pictures the tile is gone and the size
        // is five.
        if (showList == null) {
            return false;
        } else if (showList.size() > 1) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否上传完成
     */
    public boolean isLoadingImage() {
        boolean isLoading = false;
        // Checks every item; the "+" tile has no FileItem, and items without a FileItem never count
        // as loading. State 2 is the state given to finished and preloaded images.
        for (int i = 0; i < showList.size(); i++) {
            if (showList.get(i).getState() != 2 && showList.get(i).getFileItem() != null) {
                isLoading = true;
                break;
            }
        }
        return isLoading;
    }

    /**
     * Menu index 0 opens the camera and index 1 the gallery, in the order of the get_image_list
     * entries.
     */
    private void detailTaskPhone() {
        PromptManager.showListNoTitle((Activity) getContext(),R.array.get_image_list, new PromptManager.OnListItemSelectedInvoke() {
            @Override
            public void onListItemSelected(MaterialDialog pMaterialDialog, View pView, int pWhich, CharSequence pCharSequence) {
                if (pWhich == 0) {
                    getPicFromCapture();
                } else if (pWhich == 1) {
                    getPicFromGalley();
                }
            }
        });
    }

    /**
     * 相机拍照
     */
    protected void getPicFromCapture() {
        // The request code carries the parent tag plus a final action digit, 1 for camera and 2
        // for gallery; for example, tag 1234 gives 12341. tmpPath is read back in onActivityResult
        // when the photo returns.
        int taskRequest = parentTag * 10 + 1;
        TakePhotoUtil.dispatchTakePictureIntent((Activity) getContext(), taskRequest);
        tmpPath = TakePhotoUtil.getPath();
    }

    /**
     * 图库
     */
    protected void getPicFromGalley() {
        if (!FileUtils.checkSDCardExist()) {
            ToastUtils.showShort("没有SD卡");
        } else {
            Intent intent = new Intent();
            int selectRequest = parentTag * 10 + 2;
            intent.setClass(getContext(), ImageMultChoiceActivity.class);
            // 6 minus the list size, which counts the "+" tile; for example, the tile plus two
            // pictures gives 3 more allowed.
            intent.putExtra("max_count", 6 - showList.size());
            ((Activity) getContext()).startActivityForResult(intent, selectRequest);
        }
    }


    /**
     * Binds one UpLoadImage tile; a click either opens the chooser on the "+" tile or offers a
     * view-or-delete menu for a picture.
     */
    class UpLoadViewHolder extends BaseViewHolder {
        public UpLoadImage upLoadImage;

        public UpLoadViewHolder(View itemView) {
            super(itemView);
            upLoadImage = (UpLoadImage) itemView;
        }

        @Override
        protected void onItemClick(View view, final int adapterPosition) {
            IUpLoadModel iUpLoadModel = showList.get(adapterPosition);
            if (iUpLoadModel.isChooseImg()) {
                // Compares the adapter's item count with MAX_COUNT; otherwise a toast gives the
                // limit.
                if (upLoadItemAdapter.getItemCount() <= MAX_COUNT) {
                    detailTaskPhone();
                } else {
                    ToastUtils.showShort(MAX_COUNT_STRING);
                }
            } else {
                PromptManager.showListNoTitle((Activity) getContext(),R.array.image_action, new PromptManager.OnListItemSelectedInvoke() {
                    @Override
                    public void onListItemSelected(MaterialDialog pMaterialDialog, View pView, int pWhich, CharSequence pCharSequence) {
                        try {
                            if (pWhich == 0) {
                                jumpToLookPhotoActivity(adapterPosition);
                            } else if (pWhich == 1) {
                                // Deleting an original edit-mode picture records its URL in
                                // deletePhotos so getCommitData can report it; new pictures are
                                // only dropped from the list.
                                IUpLoadModel iUpLoadModel = showList.get(adapterPosition);
                                String imageUrl = iUpLoadModel.getFileItem().getImageUrl();
                                if (CollectionUtils.isNotEmpty(editPhotos)) {
                                    if (editPhotos.contains(imageUrl)) {
                                        if (CollectionUtils.isEmpty(deletePhotos)) {
                                            deletePhotos = new ArrayList<String>();
                                        }
                                        deletePhotos.add(imageUrl);
                                    }
                                }
                                // remove may bring back the "+" tile, which shifts the indices, so
                                // the height and the whole grid are refreshed afterwards.
                                upLoadItemAdapter.remove(adapterPosition);
                                detailRvHeight();
                                upLoadItemAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }

        private void jumpToLookPhotoActivity(int adapterPosition) {
            Intent intent = new Intent(getContext(), ImageShowActivity.class);
            intent.putExtra("url", getImageUrls());
            // The viewer's url array skips the "+" tile at index 0 when present, so the position is
            // shifted down by one in that case.
            intent.putExtra("position", adapterPosition - (hasAddImageChoose ? 1 : 0));
            getContext().startActivity(intent);
        }

        private String[] getImageUrls() {
            int size = showList.size();
            // One slot fewer than showList while index 0 holds the "+" tile, which has no file.
            int offset = hasAddImageChoose ? 1 : 0;
            String[] urls = new String[size - offset];
            for (int i = offset; i < size; i++) {
                IUpLoadModel iUpLoadModel = showList.get(i);
                urls[i - offset] = iUpLoadModel.getFileItem().getImageUrl();
            }
            return urls;
        }

        @Override
        protected void onBindViewHolder(int position) {
            IUpLoadModel iUpLoadModel = showList.get(position);
            if (iUpLoadModel.isChooseImg()) {
                upLoadImage.setImageResource(R.mipmap.photo_graph);
                upLoadImage.setProgress(100);
            } else {
                FileItem imageFileInfo = iUpLoadModel.getFileItem();
                if (imageFileInfo != null) {
                    if (imageFileInfo.isComeService()) {
                        Glide.with(getContext()).load(imageFileInfo.getImageUrl()).crossFade().centerCrop().placeholder(R.mipmap.icon_jw_chatting_picture_default).crossFade().into(upLoadImage);
                    } else {
                        Glide.with(getContext()).load(new File(imageFileInfo.getImageUrl().startsWith("file://") ? imageFileInfo.getImageUrl().substring(6, imageFileInfo.getImageUrl().length()) : imageFileInfo.getImageUrl())).asBitmap().centerCrop().into(upLoadImage);
                    }
                    upLoadImage.setProgress((int) iUpLoadModel.getPrs());
                }
            }
        }
    }

    /**
     * Backed by the outer showList; both add paths and remove recheck the "+" tile after changing
     * the list.
     */
    public class UpLoadItemAdapter extends BaseListAdapter {

        @Override
        protected BaseViewHolder onCreateItemView(ViewGroup parent) {
            UpLoadViewHolder holder = new UpLoadViewHolder(new UpLoadImage(getContext()));
            return holder;
        }

        @Override
        protected int getDataCount() {
            return showList.size();
        }

        /**
         * After appending, a total under 6 keeps the "+" tile; for example, the tile plus four
         * pictures plus one new one gives 6, so the tile is dropped and five pictures remain.
         */
        public void addList(List<IUpLoadModel> loadModels) {
            if (showList == null) {
                showList = new ArrayList<IUpLoadModel>();
            }
            showList.addAll(loadModels);
            if (showList.size() < 6) {
                addImageChoosePosition();
            } else {
                deleteImageChoosePosition();
            }
        }

        /**
         * Wraps one model so that it goes through the same tile check.
         */
        public void addList(IUpLoadModel loadModels) {
            ArrayList<IUpLoadModel> arrayList = new ArrayList<>();
            arrayList.add(loadModels);
            addList(arrayList);
        }


        /**
         * Out-of-range positions remove nothing, but the tile check still runs; removing one of
         * five pictures leaves 4, so the "+" tile returns at index 0.
         */
        public void remove(int adapterPosition) {
            if (adapterPosition >= 0 && adapterPosition < showList.size()) {
                showList.remove(adapterPosition);
            }
            if (showList.size() < 6) {
                addImageChoosePosition();
            } else {
                deleteImageChoosePosition();
            }
        }
    }

    /**
     * Copies state, progress and key onto the first item whose attachment tag equals the event's
     * tag, then refreshes only that tile; events with no matching tag are ignored.
     */
    public void getUpImagePrs(IUpLoadStateModel iUpLoadStateModel) {
        if (upLoadItemAdapter == null || !CollectionUtils.isNotEmpty(showList) || iUpLoadStateModel == null) {
            return;
        }
        int size = showList.size();
        for (int i = 0; i < size; i++) {
            IUpLoadModel iUpLoadModel = showList.get(i);
            if (iUpLoadModel.getAttachmentTag() == iUpLoadStateModel.getTag()) {
                iUpLoadModel.setState(iUpLoadStateModel.getState());
                iUpLoadModel.setPrs(iUpLoadStateModel.getPrs());
                iUpLoadModel.setKey(iUpLoadStateModel.getKey());
                upLoadItemAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * 获取数组格式图片链接
     */
    public JSONArray getAllImagePathValue() {
        JSONArray array = new JSONArray();
        if (CollectionUtils.isNotEmpty(showList)) {
            for (IUpLoadModel iUpLoadModel : showList) {
                if (iUpLoadModel.getState() == 2 && iUpLoadModel.getFileItem() != null) {
                    array.add(iUpLoadModel.getFileItem().getImageUrl());
                }
            }
        }
        return array;
    }

    /**
     * 获取post提交图片keyJSONArray
     */
    public JSONArray getAllImagePathKey() {
        JSONArray array = new JSONArray();
        if (CollectionUtils.isNotEmpty(showList)) {
            for (IUpLoadModel iUpLoadModel : showList) {
                if (iUpLoadModel.getState() == 2 && iUpLoadModel.getFileItem() != null) {
                    array.add(iUpLoadModel.getKey());
                }
            }
        }
        return array;
    }

    /**
     * 获取图片key
     */
    public String getAllImageKey() {
        StringBuffer stringBuffer = new StringBuffer();
        if (CollectionUtils.isNotEmpty(showList)) {
            for (IUpLoadModel iUpLoadModel : showList) {
                if (iUpLoadModel.getState() == 2) {
                    if (CollectionUtils.isNotEmpty(editPhotos)) {
                        if (editPhotos.contains(iUpLoadModel.getFileItem().getImageUrl())) {
                            stringBuffer.append(iUpLoadModel.getKey());
                            stringBuffer.append(",");
                        }
                    }
                }
            }
        }
        // Drops the trailing comma; with no match the result is an empty string.
        return stringBuffer.length() > 0 ? stringBuffer.substring(0, stringBuffer.length() - 1).toString() : "";
    }

    /**
     * 获取提交时的数据
     */
    public JSONObject getCommitData() {
        JSONObject jsonObject = new JSONObject();
        JSONArray deleteUrl = new JSONArray();
        if (CollectionUtils.isNotEmpty(deletePhotos)) {
            deleteUrl.addAll(deletePhotos);
            jsonObject.put("delete_attach", deleteUrl);
        }
        JSONArray addKey = new JSONArray();
        if (CollectionUtils.isNotEmpty(showList)) {
            for (IUpLoadModel iUpLoadModel : showList) {
                if (iUpLoadModel.getState() == 2 && iUpLoadModel.getFileItem() != null) {
                    if (CollectionUtils.isEmpty(editPhotos)) {
                        addKey.add(iUpLoadModel.getKey());
                    } else {
                        if (!editPhotos.contains(iUpLoadModel.getFileItem().getImageUrl())) {
                            addKey.add(iUpLoadModel.getKey());
                        }
                    }
                }
            }
        }
        jsonObject.put("add_attach", addKey);
        return jsonObject;
    }

    /**
     * Request codes are decoded as the parent tag followed by an action digit; for example, 12341
     * has length 5, and substring(4) is "1", so it is handled as a camera result.
     */
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            String requestCodeStr = String.valueOf(requestCode);
            int size = requestCodeStr.length();
            // A code of four digits or fewer has no action suffix and is ignored.
            if (size <= 4) {
                return;
            }
            int requestTag = Integer.parseInt(requestCodeStr.substring(4, size));
            if (requestTag == 1) { //照相
                if (StringUtils.isNotBlank(tmpPath)) {
                    // Compression is asynchronous, so the item is added only in the success
                    // callback; on failure nothing is added.
                    ImageUtils.LuBanCompress(getContext(), tmpPath, new CallBack2<File, Bitmap>() {

                        @Override
                        public void callBack(File file, Bitmap mBitmap) {
                            FileItem mFileItem = new FileItem(ImageUtils.bitmap2Bytes(mBitmap));
                            mFileItem.setThumbnailsUrl(Uri.fromFile(file).toString());
                            mFileItem.setmFilePath(tmpPath);
                            mFileItem.setType("image");
                            mFileItem.setTypeUpdate(0);
                            initIUpLoadModelData(requestCode, mFileItem);
                            requestFocus();
                        }
                    }, new CallBack<Throwable>() {
                        @Override
                        public void callBack(Throwable throwable) {
                            requestFocus();
                            throwable.printStackTrace();
                        }
                    });

                }
            } else if (requestTag == 2) {
                // The gallery screen leaves its selection on the application object, which is read
                // here.
                if (IworkerApplication.getInstance().getSelctImages() == null) {
                    ToastUtils.showShort("选择图片出错,请重新选择");
                    return;
                }

                List<FileItem> selctImages = IworkerApplication.getInstance().getSelctImages();
                List<FileItem> fileItemList = new ArrayList<FileItem>();
                // finalCount plus one is the room left, so this trims the selection to fill the
                // grid; for example, with counts 3, finalCount is 2, and selecting 4 keeps the
                // first 3 and shows the limit toast, while selecting 3 keeps all of them.
                int counts = upLoadItemAdapter.getItemCount();
                int finalCount = 5 - counts;
                if (selctImages.size() - finalCount > 1) {
                    fileItemList = selctImages.subList(0, finalCount + 1);
                    ToastUtils.showShort(MAX_COUNT_STRING);
                } else {
                    fileItemList.clear();
                    fileItemList.addAll(selctImages);
                }
                ImageUtils.LuBanCompresses(getContext(), fileItemList, new CallBack<List<FileItem>>() {
                    @Override
                    public void callBack(List<FileItem> fileItems) {
                        initIUpLoadModelDataList(requestCode, fileItems);
                        requestFocus();
                    }
                });
            }
        }
    }

    /**
     * Each file gets a unique tag of requestCode * 100 + pictureNumber; for example, 12342 and
     * number 3 give 1234203. The models are shown first and then passed to the upload service,
     * whose progress events come back to getUpImagePrs with that tag.
     */
    private void initIUpLoadModelDataList(int requestCode, List<FileItem> mFileItems) {
        if (CollectionUtils.isNotEmpty(mFileItems)) {
            List<IUpLoadModel> iUpLoadModels = new ArrayList<>();
            for (FileItem fileItem : mFileItems) {
                pictureNumber++;
                IUpLoadModel iUpLoadModel = new IUpLoadModel();
                iUpLoadModel.setAttachmentTag(requestCode * 100 + pictureNumber);
                iUpLoadModel.setCallback(true);
                iUpLoadModel.setFileItem(fileItem);
                iUpLoadModels.add(iUpLoadModel);
            }
            upLoadItemAdapter.addList(iUpLoadModels);
            IUploadAttachmentServer.startServer(getContext(), iUpLoadModels);
            detailRvHeight();
            if (upLoadItemAdapter != null) {
                upLoadItemAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Single-file form for camera results, using the same tag scheme; here the grid height is
     * updated before the upload starts.
     */
    private void initIUpLoadModelData(int requestCode, FileItem mFileItem) {
        pictureNumber++;
        IUpLoadModel iUpLoadModel = new IUpLoadModel();
        iUpLoadModel.setAttachmentTag(requestCode * 100 + pictureNumber);
        iUpLoadModel.setCallback(true);
        iUpLoadModel.setFileItem(mFileItem);
        upLoadItemAdapter.addList(iUpLoadModel);
        detailRvHeight();
        IUploadAttachmentServer.startServer(getContext(), iUpLoadModel);
        if (upLoadItemAdapter != null) {
            upLoadItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Grows the grid to 60dp times (full rows + 2) when the item count spills past a full row; for
     * example, with 5 columns, 6 items gives 180dp, while 5 or 10 items leave the height
     * unchanged.
     */
    private void detailRvHeight() {
        if (showList != null) {
            int showCount = showList.size();
            int proportion = showCount / rowNumber;
            if (proportion >= 1 && showCount % rowNumber != 0) {
                LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, ViewUtils.dip2px(60 * (proportion + 2)));
                recyclerView.setLayoutParams(params);
            }
        }
    }
}
