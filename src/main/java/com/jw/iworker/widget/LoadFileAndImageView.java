/*
 * Lets the user attach photos and documents to a form and reports what was added and removed.
 * Tapping the header row opens a chooser, driven by fileType and the array resource, that starts a
 * camera, image picker or document picker through the bound Activity. That Activity must forward
 * its onActivityResult here, where request codes are matched as baseRequest plus a fixed offset.
 * Pictures go into lPhotoItems and a five-column grid built on demand under the header. Documents
 * go into mFileItems and a two-column tile GridLayout. Items flagged isComeService are reported
 * apart from new local ones, and removed ones go to deletedFiles.
 */
package com.jw.iworker.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.OnDialogClickInvoke;
import com.jw.iworker.db.model.New.PostFile;
import com.jw.iworker.db.model.New.PostPicture;
import com.jw.iworker.io.base.FileItem;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.publicModule.ui.ImageMultChoiceActivity;
import com.jw.iworker.module.publicModule.ui.ImageShowActivity;
import com.jw.iworker.module.publicModule.ui.SelectDocActivity;
import com.jw.iworker.module.publicModule.ui.adapter.ImageMultAdapter;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.FileUtils;
import com.jw.iworker.util.ImageUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.TakePhotoUtil;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.BaseWidget.CallBack;
import com.jw.iworker.widget.BaseWidget.CallBack2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LoadFileAndImageView extends LinearLayout {

    /**
     * Offsets added to baseRequest when launching and when matching results; with baseRequest 100
     * a camera result is expected as request code 10101.
     */
    public static final int REQUEST_CODE_GET_PHOTO = 10000;
    public static final int REQUEST_CODE_TAKE_PHOTO = 10001;
    public static final int REQUEST_CODE_GET_FILE = 10002;
    protected Context mContext;
    protected Activity mFragmentActivity;
    protected ContentRelativeLayout lContentRelativeLayout;
    protected FixedGridView mGridView;
    /**
     * Defaults to 0, so without setBaseRequest the request codes are the bare offsets.
     */
    protected int baseRequest = 0;
    /**
     * Picture items; created lazily and kept in the same order as the adapter, because deletion
     * removes the same position from both.
     */
    protected List<FileItem> lPhotoItems = null;
    /**
     * Document items shown as tiles; null until the first document is added.
     */
    protected List<FileItem> mFileItems = null;
    /**
     * Ids of removed items that came from the server; local items are simply dropped and never
     * recorded here.
     */
    protected List<Integer> deletedFiles = null;
    protected ImageMultAdapter imageMultAdapter;
    /**
     * String-array shown in the chooser; its entry order must match the index branches in the
     * header click handler.
     */
    protected int array = R.array.add_file_list;
    /**
     * Set to 1 when the user acts in the chooser; read by getTheClickType and reset to 0 by
     * setTheClickType.
     */
    protected int mHasClick = 0;
    /**
     * TAKE_PHOTO opens the camera directly; the other two values show the chooser with different
     * index mappings.
     */
    protected FileType fileType = FileType.ALL_FILE;
    protected GridLayout mGridLayout;
    protected List<TextView> mTextViews;
    /**
     * Width of one document tile, computed when the GridLayout is first built.
     */
    protected int mFileWidth;
    protected int mFileMargin;
    /**
     * Camera output path captured when the camera is launched and read back when its result
     * arrives.
     */
    protected String tmpPath;
    protected int mTextPadding;
    private static final int COLUMNS=5;

    public enum FileType{
        ALL_FILE,PHOTO_FILE,TAKE_PHOTO;
    }

    public LoadFileAndImageView(Context context,AttributeSet attr, int defStyleAttr){
        super(context,attr,defStyleAttr);
        init(context);
    }

    public LoadFileAndImageView(Context context){
        this(context,null);
    }

    public LoadFileAndImageView(Context context,AttributeSet attr){
        this(context,attr,0);
    }

    /**
     * Narrows the long to int; it must be set before any picker is launched, because results are
     * compared against the current value.
     */
    public void setBaseRequest(long BaseRequest){
        baseRequest = (int)BaseRequest;
    }

    /**
     * The header is added first, so the picture grid inserted at index 1 sits directly below it
     * and the document GridLayout, appended later, comes after both.
     */
    protected void init(Context context){
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        mTextPadding = context.getResources().getDimensionPixelOffset(R.dimen.subtitle_margin);
        // Focusability lets requestFocus after adding a picture move focus onto this view.
        setFocusable(true);
        setFocusableInTouchMode(true);
        addView(createAddFileLayout(context));
    }
    /**
     * Must be called before the header is tapped: with no Activity the click handler does nothing,
     * and every launch uses this Activity.
     */
    public void bindActivity(Activity pFragmentActivity){
        mFragmentActivity = pFragmentActivity;
    }
    public void setLeftTextViewText(String mLeftName){
        lContentRelativeLayout.setLeftTextViewText(mLeftName);
    }
    public void setLeftImageResource(int resId){
        lContentRelativeLayout.setLeftImageResource(resId);
    }
    public void setBottomLineVisible(boolean ishow){
        lContentRelativeLayout.setVisibleBottomLine(ishow);
    }
    public void setChangeArray(int array){
        this.array = array;
    }

    /**
     * Builds the picture grid if it is absent, appends the item and refreshes the adapter with the
     * whole list.
     */
    public void add(FileItem pLocalFileItem){
        createGridView(mContext);
        if(lPhotoItems==null){
            lPhotoItems = new ArrayList<FileItem>();
        }
        lPhotoItems.add(pLocalFileItem);
        imageMultAdapter.refresh(lPhotoItems,false);
        requestFocus();
    }

    /**
     * Server pictures are converted with isComeService set, so they show in the grid but are left
     * out of getFileItems; a null or empty list is ignored.
     */
    public void addPictures(List<PostPicture> mAddPictures){
       if(CollectionUtils.isNotEmpty(mAddPictures)){
           if (lPhotoItems == null) {
               lPhotoItems = new ArrayList<FileItem>();
           }
           lPhotoItems.addAll(pictureModelToChangeFileItem(mAddPictures));
           createGridView(mContext);
           imageMultAdapter.refresh(lPhotoItems,false);
       }
    }


    /**
     * Server documents get the same treatment, ending in a full rebuild of the tiles.
     */
    public void addFiles(List<PostFile> mAddFiles){
        if(CollectionUtils.isNotEmpty(mAddFiles)){
            if(mFileItems==null){
               mFileItems = new ArrayList<FileItem>();
            }
            mFileItems.addAll(fileModelToChangeFileItem(mAddFiles));
            createGridLayout(mContext);
            refreshGridLayout(mContext,mFileItems);
        }
    }

    /**
     * Items are kept as given; each item's own isComeService flag decides which getter reports it.
     */
    public void addFileItemts(List<FileItem> maddItemtFiles){
        if(CollectionUtils.isNotEmpty(maddItemtFiles)){
            if(mFileItems==null){
                mFileItems = new ArrayList<FileItem>();
            }
            mFileItems.addAll(maddItemtFiles);
            createGridLayout(mContext);
            refreshGridLayout(mContext, mFileItems);
        }
    }

    public void addPictureItemts(List<FileItem> maddItemtFiles){
        if(CollectionUtils.isNotEmpty(maddItemtFiles)){
            if (lPhotoItems == null) {
                lPhotoItems = new ArrayList<FileItem>();
            }
            lPhotoItems.addAll(maddItemtFiles);
            createGridView(mContext);
            imageMultAdapter.refresh(lPhotoItems, false);
        }
    }

    public void setFileType(FileType type){
        this.fileType = type;
    }

    /**
     * Builds the header row whose click opens the chooser or the camera, depending on fileType.
     */
    protected ContentRelativeLayout createAddFileLayout(Context context){
        lContentRelativeLayout = new ContentRelativeLayout(context);
        lContentRelativeLayout.setLeftImageResource(R.mipmap.a0x);
        lContentRelativeLayout.setLeftTextViewText("添加附件");

        lContentRelativeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                   // Taps are ignored until bindActivity has been called.
                   if(mFragmentActivity!=null){
                       if(fileType==FileType.TAKE_PHOTO){
                           mHasClick = 1;
                           getPicFromCapture();
                       }
                       else{
                           PromptManager.showListNoTitle(mFragmentActivity, array, new PromptManager.OnListItemSelectedInvoke() {

                               @Override
                               public void onListItemSelected(MaterialDialog pMaterialDialog, View pView, int pWhich, CharSequence pCharSequence) {
                                   mHasClick = 1;
                                   // ALL_FILE maps index 0 to camera, 1 to gallery and any other
                                   // index to documents; PHOTO_FILE maps 0 to gallery and anything
                                   // else to documents.
                                   if(fileType==FileType.ALL_FILE){
                                       if (pWhich == 0) {
                                           getPicFromCapture();
                                       } else if (pWhich == 1) {
                                           getPicFromGalley();
                                       } else {
                                           getFileFromSd();
                                       }
                                   }else if(fileType==FileType.PHOTO_FILE){
                                       if(pWhich==0){
                                           getPicFromGalley();
                                       }else{
                                           getFileFromSd();
                                       }
                                   }
                               }
                           });
                       }
                   }


            }
        });
        return lContentRelativeLayout;
    }

    public int getTheClickType(){
        return mHasClick;
    }
    public void setTheClickType(){
        mHasClick = 0;
    }
    /**
     * Idempotent: builds and inserts the grid only when none exists, so repeated add calls reuse
     * it. Item width is (screen width − 4 × subtitle_margin) / 5; for a 1080 px screen and a 30 px
     * margin that gives (1080 − 120) / 5 = 192.
     */
    protected GridView createGridView(Context context){
        if(mGridView ==null){
            mGridView = new FixedGridView(context);
            mGridView.setNumColumns(COLUMNS);
            LayoutParams mGridViewParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
            mGridViewParams.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.activity_horizontal_margin);
            mGridViewParams.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.activity_horizontal_margin);
            mGridViewParams.topMargin = context.getResources().getDimensionPixelOffset(R.dimen.activity_horizontal_margin);
            mGridViewParams.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.activity_horizontal_margin);
            mGridView.setLayoutParams(mGridViewParams);
            imageMultAdapter = new ImageMultAdapter(context);
            imageMultAdapter.setWidth((BaseActivity.sScreenWidth - context.getResources().getDimensionPixelOffset(R.dimen.subtitle_margin)*4 )/5);
            imageMultAdapter.setColumCount(COLUMNS);
            mGridView.setAdapter(imageMultAdapter);
            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        final int position, long id)
                {
                    // Each picture tap offers the image_action list, where index 0 opens the
                    // viewer and index 1 deletes.
                    PromptManager.showListNoTitle(mFragmentActivity, R.array.image_action, new PromptManager.OnListItemSelectedInvoke() {
                        @Override
                        public void onListItemSelected(MaterialDialog pMaterialDialog, View pView, int pWhich, CharSequence pCharSequence) {
                            try {
                                if (pWhich == 0) {
                                    jumpToLookPhotoActivity(position);
                                } else if (pWhich == 1) {
                                    if(CollectionUtils.isEmpty(deletedFiles)){
                                        deletedFiles = new ArrayList<Integer>();
                                    }
                                    // The item is read before removal so its server id can still
                                    // be recorded.
                                    FileItem fileItem =  lPhotoItems.get(position);
                                    if(fileItem.isComeService()){
                                        deletedFiles.add(fileItem.getId());
                                    }
                                    // Removes the same position from the list and the adapter.
                                    // When the adapter reports 0 left, the grid is detached and
                                    // nulled, and the next picture add builds a new one.
                                    lPhotoItems.remove(position);
                                    if (imageMultAdapter.removeItem(position) == 0) {
                                        removeView(mGridView);
                                        mGridView = null;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
            addView(mGridView,1);
        }
        return mGridView;
    }

    /**
     * Opens the image viewer with every picture's address and the tapped index as the starting
     * image.
     */
    protected void jumpToLookPhotoActivity(final int position) {
        Intent intent = new Intent(mFragmentActivity,ImageShowActivity.class);
        intent.putExtra("url",getImageUrls());
        intent.putExtra("position",position);
        mFragmentActivity.startActivity(intent);
    }

    /**
     * Array length follows the adapter count. Server items use getUrl, which
     * pictureModelToChangeFileItem fills with the original picture; local items use getImageUrl.
     */
    protected String[] getImageUrls() {
       String [] urls = new String[imageMultAdapter.getCount()];
       for(int i = 0;i<urls.length;i++){
           FileItem mNewfile = (FileItem)imageMultAdapter.getItem(i);
           if(mNewfile.isComeService()){
               urls[i] = mNewfile.getUrl();
           }else{
               urls[i] = mNewfile.getImageUrl();
           }
       }
       return urls;
    }

    /**
     * Returns a new list on every call holding only non-server items: pictures from the adapter's
     * data first, then documents. It is empty when nothing was added.
     */
    public List<FileItem> getFileItems(){
        List<FileItem>   fileItems =  new ArrayList<FileItem>();
        if(imageMultAdapter!=null){
            List<FileItem> mListFile = imageMultAdapter.getData();
            if(CollectionUtils.isNotEmpty(mListFile)){
                for(FileItem fileItem:mListFile){
                    if(!fileItem.isComeService()){
                        fileItems.add(fileItem);
                    }
                }
            }
        }
        if(CollectionUtils.isNotEmpty(mFileItems)){
            for(FileItem fileItem:mFileItems){
                if(!fileItem.isComeService()){
                    fileItems.add(fileItem);
                }
            }
        }
        return  fileItems;
    }

    /**
     * Mirror of getFileItems that collects the ids of server items still shown, pictures first and
     * then documents.
     */
    public List<Integer> getServiceFileItems(){
        List<Integer>   fileItems =  new ArrayList<Integer>();
        if(imageMultAdapter!=null){
            List<FileItem> mListFile = imageMultAdapter.getData();
            if(CollectionUtils.isNotEmpty(mListFile)){
                for(FileItem fileItem:mListFile){
                    if(fileItem.isComeService()){
                        fileItems.add(fileItem.getId());
                    }
                }
            }
        }
        if(CollectionUtils.isNotEmpty(mFileItems)){
            for(FileItem fileItem:mFileItems){
                if(fileItem.isComeService()){
                    fileItems.add(fileItem.getId());
                }
            }
        }
        return  fileItems;
    }
    
    /**
     * Never returns null. It returns the live list rather than a copy, so later deletions are
     * visible to a caller who holds it.
     */
    public List<Integer> getDeletedFileItems(){
        if(CollectionUtils.isEmpty(deletedFiles)){
            deletedFiles = new ArrayList<Integer>();
        }
        return deletedFiles;
    }


   /**
    * Built once, like the picture grid. Tile width is (screen width − 2 × horizontal margin) / 2;
    * for a 1080 px screen and a 40 px margin that gives 500. A top margin is added only if no
    * picture grid exists at build time, and it stays fixed even if a picture grid appears later.
    */
   protected  GridLayout createGridLayout(Context context){
       if(mGridLayout==null){
           mGridLayout = new GridLayout(context);
           mFileWidth = (BaseActivity.sScreenWidth-context.getResources().getDimensionPixelOffset(R.dimen.activity_horizontal_margin)*2)/2;
           mFileMargin = context.getResources().getDimensionPixelOffset(R.dimen.activity_8dp);
           mTextViews = new ArrayList<TextView>();
           mGridLayout.setColumnCount(2);
           mGridLayout.setOrientation(GridLayout.HORIZONTAL);
           LayoutParams mGridLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
           mGridLayoutParams.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.activity_horizontal_margin);
           mGridLayoutParams.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.activity_horizontal_margin);
           if(mGridView==null){
               mGridLayoutParams.topMargin = context.getResources().getDimensionPixelOffset(R.dimen.activity_horizontal_margin);
           }
           mGridLayoutParams.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.activity_horizontal_margin);
           mGridLayout.setLayoutParams(mGridLayoutParams);
           addView(mGridLayout);
       }
        return mGridLayout;
    }

    /**
     * Clears all tiles and rebuilds one per item, so passing the full list after appending does
     * not duplicate tiles. Requires createGridLayout to have run first.
     */
    protected void refreshGridLayout(final Context context, final List<FileItem> pFileItems){
            mGridLayout.removeAllViews();
            for(int i=0;i<pFileItems.size();i++){
                TextView lTextView = new TextView(context);
                GridLayout.LayoutParams la = new GridLayout.LayoutParams(
                        new ViewGroup.LayoutParams(
                                mFileWidth,
                                context.getResources().getDimensionPixelOffset(R.dimen.activity_48)
                        )
                );
                la.rightMargin = mFileMargin;
                la.bottomMargin = mFileMargin;
                lTextView.setLayoutParams(la);
                lTextView.setSingleLine();
                lTextView.setGravity(Gravity.CENTER);
                lTextView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                lTextView.setPadding(mTextPadding,0,mTextPadding,0);
                lTextView.setBackgroundResource(R.drawable.icon_jw_status_icon_bg);
                lTextView.setText(pFileItems.get(i).getName());
                // The item is the tag, which the delete handler uses to find this tile again with
                // findViewWithTag.
                lTextView.setTag(pFileItems.get(i));
                final FileItem lFileItem =  pFileItems.get(i);
                lTextView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tile tap asks for confirmation before deleting.
                        PromptManager.showMessageWithBtnDialog(mFragmentActivity,"是否删除","是否删除该文档?",new OnDialogClickInvoke(){
                            @Override
                            public void onPositiveInvoke() {
                                    if(CollectionUtils.isEmpty(deletedFiles)){
                                        deletedFiles = new ArrayList<Integer>();
                                    }
                                    if(lFileItem.isComeService()){
                                        deletedFiles.add(lFileItem.getId());
                                    }
                                    // The tile is found by tag and the item is removed by object
                                    // equality. When the last item goes, the GridLayout is
                                    // detached and nulled, and the next document add rebuilds it.
                                    mGridLayout.removeView(mGridLayout.findViewWithTag(lFileItem));
                                    mFileItems.remove(lFileItem);
                                    if(mFileItems.size()==0){
                                        removeView(mGridLayout);
                                        mGridLayout=null;
                                    }
                            }

                            @Override
                            public void onNegativeInvoke() {

                            }
                        });
                    }
                });
                mTextViews.add(lTextView);
                mGridLayout.addView(lTextView);
                // Expects the grandparent to be a ScrollView; any other parent makes the cast
                // throw, which is caught and printed. The scroll is posted so it runs after the
                // new tile is laid out, and it is queued once per tile.
                try{
                    final ScrollView parent = ((ScrollView)getParent().getParent());
                    Handler handler = new Handler();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            parent.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

    }

    /**
     * The path is read from TakePhotoUtil after dispatching, and onActivityResult later uses it.
     */
    protected void getPicFromCapture() {
        TakePhotoUtil.dispatchTakePictureIntent(mFragmentActivity, baseRequest + REQUEST_CODE_TAKE_PHOTO);
        tmpPath = TakePhotoUtil.getPath();
    }

    /**
     * Without an SD card only a toast is shown. The picker is asked to allow at most 5 images.
     */
    protected void getPicFromGalley() {
        if (!FileUtils.checkSDCardExist()) {
            ToastUtils.showShort("没有SD卡");
        } else {
            Intent intent = new Intent();
            intent.setClass(mFragmentActivity, ImageMultChoiceActivity.class);
            intent.putExtra("max_count", 5);
            mFragmentActivity.startActivityForResult(intent, baseRequest + REQUEST_CODE_GET_PHOTO);
        }
    }

    protected void getFileFromSd() {
        if (!FileUtils.checkSDCardExist()) {
            ToastUtils.showShort("没有SD卡");
        } else {
            Intent intent = new Intent();
            intent.setClass(mFragmentActivity,SelectDocActivity.class);
            mFragmentActivity.startActivityForResult(intent,baseRequest + REQUEST_CODE_GET_FILE);
        }
    }

    /**
     * Results other than RESULT_OK are ignored. Picker selections are read from the application
     * instance rather than from the returned Intent.
     */
    public  void onActivityResult(int requestCode, int resultCode, Intent data){
        if (resultCode == Activity.RESULT_OK) {
            if(lPhotoItems ==null){
                lPhotoItems = new ArrayList<FileItem>();
            }
            if(requestCode==(baseRequest + REQUEST_CODE_TAKE_PHOTO)){
                // A blank stored path skips the camera result entirely.
                if(StringUtils.isNotBlank(tmpPath)){
                    createGridView(mContext);
                    // Compression is callback-based. On success, a FileItem is built from the
                    // compressed bitmap bytes, the compressed file's URI as thumbnail and the
                    // original path. Failure only prints the error and restores focus.
                    ImageUtils.LuBanCompress(getContext(), tmpPath, new CallBack2<File, Bitmap>() {
                                @Override
                                public void callBack(File file, Bitmap mBitmap) {
                                    FileItem mFileItem = new FileItem(ImageUtils.bitmap2Bytes(mBitmap));
                                    mFileItem.setThumbnailsUrl(Uri.fromFile(file).toString());
                                    mFileItem.setmFilePath(tmpPath);
                                    mFileItem.setType("image");
                                    mFileItem.setTypeUpdate(0);
                                    lPhotoItems.add(mFileItem);
                                    imageMultAdapter.refresh(lPhotoItems, false);
                                    requestFocus();
                                }
                            },
                            new CallBack<Throwable>() {
                                @Override
                                public void callBack(Throwable throwable) {
                                    requestFocus();
                                    throwable.printStackTrace();
                                }
                            }
                       );
                }
            }else if(requestCode == (baseRequest + REQUEST_CODE_GET_PHOTO)){
                    // If no selection is stored, a toast is shown. Otherwise each FileItem
                    // delivered by the compression callback is appended and the adapter refreshed.
                    if( IworkerApplication.getInstance().getSelctImages()!=null){
                         createGridView(mContext);
                         ImageUtils.LuBanCompress(getContext(), IworkerApplication.getInstance().getSelctImages(), new CallBack<FileItem>() {
                             @Override
                             public void callBack(FileItem fileItems) {
                                  lPhotoItems.add(fileItems);
                                  imageMultAdapter.refresh(lPhotoItems,false);
                                  requestFocus();
                             }
                         });
                    }else{
                        ToastUtils.showShort("选择图片出错,请重新选择");
                    }
            }else if(requestCode == (baseRequest + REQUEST_CODE_GET_FILE)){
                // Selected documents are appended to any existing ones, then every tile is
                // rebuilt.
                if(IworkerApplication.getInstance().getFileItems()!=null){
                    createGridLayout(mContext);
                    if(mFileItems==null){
                        mFileItems = new ArrayList<FileItem>();
                    }
                    mFileItems.addAll(IworkerApplication.getInstance().getFileItems());
                    refreshGridLayout(mContext, mFileItems);
                }else{
                    ToastUtils.showShort("选择文件出错,请重新选择");
                }

            }
        }
    }

    /**
     * The id is turned into text and parsed as an int, so an id outside the int range throws
     * NumberFormatException and aborts the conversion.
     */
    protected List<FileItem> fileModelToChangeFileItem(List<PostFile> mAddFiles) {
        List<FileItem> mFileItemList = new ArrayList<FileItem>();
        FileItem fileItem;
        for(PostFile filesModel : mAddFiles){
            fileItem = new FileItem();
            fileItem.setId(Integer.parseInt(filesModel.getId() + ""));
            fileItem.setName(filesModel.getFilename());
            fileItem.setIsComeService(true);
            mFileItemList.add(fileItem);
        }
        return mFileItemList;
    }

    /**
     * Keeps the thumbnail for the grid and the original picture as url, which getImageUrls hands
     * to the viewer.
     */
    protected List<FileItem> pictureModelToChangeFileItem(List<PostPicture> mAddFiles){
        List<FileItem> mFileItemList = new ArrayList<FileItem>();
        FileItem fileItem;
        for(PostPicture picturesModel : mAddFiles){
            fileItem = new FileItem();
            fileItem.setId(picturesModel.getId());
            fileItem.setName(picturesModel.getFilename());
            fileItem.setThumbnailsUrl(picturesModel.getThumbnail_pic());
            fileItem.setUrl(picturesModel.getOriginal_pic());
            fileItem.setIsComeService(true);
            mFileItemList.add(fileItem);
        }
        return mFileItemList;
    }

    /**
     * On detach, drops the references to the header and both grids and clears the tile list.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
          if(lContentRelativeLayout!=null){
              lContentRelativeLayout = null;
          }
           if(mGridView!=null){
               mGridView = null;
           }
            if(mGridLayout!=null){
                mGridLayout = null;
            }
           if(mTextViews!=null){
               mTextViews.clear();
           }

    }

}
