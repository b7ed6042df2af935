/*
 * Shows a post's pictures and attached files as rows of a list placed in the content area
 * inherited from TitleLinearLayout. setEnclosure creates the list view and adapter on the first
 * call and clears the adapter on later calls. It then adds rows in a fixed order: post pictures,
 * an optional sign-in picture, then files. Thumbnail and original URLs are kept in two lists that
 * follow image row order, so tapping an image row opens the image viewer at that row's position.
 * Tapping a file row hands the file to the application object and opens the file viewer. The
 * adapter's getCount also shows or hides this whole layout, depending on whether any rows exist.
 */
package com.jw.iworker.widget.relativeUtils;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.db.Helper.PostPicturesHelper;
import com.jw.iworker.db.model.New.MySignInfo;
import com.jw.iworker.db.model.New.PostFile;
import com.jw.iworker.db.model.New.PostPicture;
import com.jw.iworker.module.documenCenter.ui.FileViewActivity;
import com.jw.iworker.module.publicModule.ui.ImageShowActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.BaseWidget.ListItemAdapter;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.logWidget.LogListView;

import java.util.ArrayList;
import java.util.List;

public class TitleImageLayout extends TitleLinearLayout {

    private LogListView listView;
    private EnclosureAdapter adapter;


    /**
     * Thumbnail URLs of the image rows, in row order; each setEnclosure call rebuilds this list.
     */
    private ArrayList<String> url;
    /**
     * Original-size URLs, kept in the same order as url; the whole list goes to the image viewer.
     */
    private ArrayList<String> bigUrl;
    /**
     * When false, only the last row hides its bottom line; when true, no row's bottom line is
     * changed.
     */
    private boolean bottomLinShow = true;

    public TitleImageLayout(Context context) {
        super(context);
    }

    public TitleImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shorthand for the full overload with no sign-in picture and bottom lines left alone.
     */
    public void setEnclosure(List<PostPicture> postPictures, List<PostFile> postFiles){
        setEnclosure(postPictures,null,postFiles,true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }


    /**
     * Replaces url and bigUrl with fresh lists, so URLs from an earlier call are dropped; a null
     * or empty input still resets them and adds no rows.
     */
    private void changeImageToEn(List<PostPicture> postPictures){
        List<Enclosure> list = new ArrayList<>();
        url =new ArrayList<>();
        bigUrl = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(postPictures)){
            Enclosure enclosure;
            for(int i = 0; i < postPictures.size(); i++){
                PostPicture postPicture = postPictures.get(i);
                url.add(postPicture.getThumbnail_pic());
                bigUrl.add(postPicture.getOriginal_pic());
                enclosure =new Enclosure(postPicture,"image");
                list.add(enclosure);
            }
        }
        // Images are the first rows in the adapter, so an image row's position equals its index in
        // bigUrl, and the click handler passes that position to the viewer.
        adapter.addList(list);
    }

    /**
     * File rows are appended after every image row, so their positions never fall inside the image
     * URL indices.
     */
    private void changeFileToEn(List<PostFile> postFiles){
        List<Enclosure> list = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(postFiles)){
            for(int i = 0; i < postFiles.size(); i++){
                PostFile postFile = postFiles.get(i);
                Enclosure enclosure =new Enclosure(postFile,"file");
                list.add(enclosure);
            }
        }
        adapter.addList(list);
    }

    /**
     * Only empties the adapter; the list view stays attached, so the next setEnclosure reuses it
     * rather than adding a second one.
     */
    @Override
    public void removeAllViews() {
        if(adapter!=null){
            adapter.clearAll();
        }
    }

    /**
     * Takes JSON arrays; a blank string counts as an empty list. If either string fails to parse,
     * the exception is printed and the rows shown are cleared.
     */
    public void setEnclosure(String picture, String file) {
        try {
            List<PostPicture> postPictures =new ArrayList<>();
            if (StringUtils.isNotBlank(picture)) {
                postPictures.addAll(JSON.parseArray(picture,PostPicture.class));
            }

            List<PostFile> postFile = new ArrayList<>();
            if (StringUtils.isNotBlank(file)) {
                postFile.addAll(JSON.parseArray(file,PostFile.class));
            }
            setEnclosure(postPictures,postFile);
        } catch (Exception e) {
            e.printStackTrace();
            setEnclosure(new ArrayList<PostPicture>(), new ArrayList<PostFile>());
        }
    }

    /**
     * On the first call, builds a full-width list view with no dividers and puts it in the content
     * area through addContentView; later calls clear and reuse it. Rows then go in as pictures,
     * info's picture if present, then files.
     */
    public void setEnclosure(List<PostPicture> postPictures,MySignInfo info, List<PostFile> postFile,boolean bottomLinShow) {
        this.bottomLinShow = bottomLinShow;
        if(adapter == null){
            listView = new LogListView(getContext());
            LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            listView.setLayoutParams(params);
            addContentView(listView);
            listView.setDividerHeight(0);
            adapter = new EnclosureAdapter();
            listView.setAdapter(adapter);
        }else {
            adapter.clearAll();
        }
        changeImageToEn(postPictures);
        // The sign-in picture is appended to url and bigUrl right after the post pictures, so row
        // position and URL index still match; the row gets a fixed display name.
        if(info!=null&&info.getPicture()!=null){
            PostPicture postPicture = new PostPicture();
            String thumbnail_pic= info.getPicture().getThumbnail_pic();
            String original_pic = info.getPicture().getOriginal_pic();
            url.add(thumbnail_pic);
            bigUrl.add(original_pic);
            postPicture.setThumbnail_pic(thumbnail_pic);
            postPicture.setOriginal_pic(original_pic);
            postPicture.setFilename("签到图片");
            Enclosure enclosure =new Enclosure(postPicture,"image");
            adapter.addItem(enclosure);
        }
        changeFileToEn(postFile);

        // getCount itself sets VISIBLE or GONE, so this call is what updates visibility; with zero
        // rows the layout ends up GONE.
        if(adapter.getCount()>0){
            setVisibility(VISIBLE);
        }
    }







    /**
     * Picks a type icon from the file name's ending, using a case-sensitive suffix match. For
     * example, "report.xlsx" gives the xls icon, while "notes.doc" and "notes.docx" keep the
     * starting doc icon. "photo.PNG" matches no branch and gets the unknown icon, as does a null
     * or blank name.
     */
    public static int getFileResId(String fileName) {
        int iResId = R.mipmap.file_type_doc;
        if(StringUtils.isNotBlank(fileName)){
            if(fileName.endsWith("rar")){
                iResId = R.mipmap.file_type_rar;
            }else if(fileName.endsWith("doc")||fileName.endsWith("docx")){
                iResId = iResId;
            }else if(fileName.endsWith("mp3")){
                iResId = R.mipmap.file_type_mp3;
            }else if(fileName.endsWith("pdf")){
                iResId = R.mipmap.file_type_pdf;
            }else if(fileName.endsWith("ppt")){
                iResId = R.mipmap.file_type_ppt;
            }else if(fileName.endsWith("txt")){
                iResId = R.mipmap.file_type_txt;
            }else if(fileName.endsWith("xls")){
                iResId = R.mipmap.file_type_xls;
            }else if(fileName.endsWith("xlsx")){
                iResId = R.mipmap.file_type_xls;
            }else {
                iResId = R.mipmap.file_type_dont_know;
            }
        }else {
            iResId = R.mipmap.file_type_dont_know;
        }
        return iResId;
    }


    /**
     * Each row is a ContentRelativeLayout with a file icon or thumbnail on the left and the file
     * name as its text.
     */
    class EnclosureAdapter extends ListItemAdapter<Enclosure>{

        public EnclosureAdapter() {
            super(TitleImageLayout.this.getContext());
        }

        /**
         * Every count query also shows or hides the enclosing layout, so visibility follows the
         * row count whenever the list view or this class asks for it.
         */
        @Override
        public int getCount() {
            int count = super.getCount();
            if(count == 0){
                TitleImageLayout.this.setVisibility(View.GONE);
            }else {
                TitleImageLayout.this.setVisibility(View.VISIBLE);
            }
            return count;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ContentRelativeLayout contentRelativeLayout;
            // A recycled row is reused only when it is a ContentRelativeLayout; otherwise a new
            // one is built.
            if (convertView instanceof ContentRelativeLayout) {
                contentRelativeLayout = (ContentRelativeLayout) convertView;
            } else {
                convertView = contentRelativeLayout = new ContentRelativeLayout(TitleImageLayout.this.getContext());
            }
            // The listener is reset on every bind, so a recycled row opens the item at its current
            // position.
            contentRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int clickPosition = position;
                    Enclosure en = adapter.getItem(clickPosition);
                    if(en.type.equals("file")){
                        Intent intent = new Intent();
                        intent.setClass(TitleImageLayout.this.context,FileViewActivity.class);
                        // The file is handed over through the application singleton; the intent
                        // carries no extras.
                        IworkerApplication.getInstance().setFilesModel(en.file);
                        TitleImageLayout.this.context.startActivity(intent);
                    }else if(en.type.equals("image")){
                        Intent intent = new Intent(TitleImageLayout.this.context,ImageShowActivity.class);
                        // The viewer gets the whole original-URL array plus the tapped position as
                        // its start index; it falls back to thumbnails only if bigUrl was never
                        // set.
                        ArrayList<String> list = bigUrl;
                        if(bigUrl == null){
                            list  = url;
                        }
                        String a[] = new String[list.size()];
                        String b[] = list.toArray(a);
                        intent.putExtra("url",b);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("position",clickPosition);
                        TitleImageLayout.this.context.startActivity(intent);
                    }
                }
            });

            Enclosure enclosure = getItem(position);
            ImageView leftImage = null;
            if(enclosure.type.equals("file")){
                PostFile file = enclosure.file;
                contentRelativeLayout.setVisibility(View.VISIBLE);
                String fileName = file.getFilename();
                leftImage = contentRelativeLayout.setLeftImageResource(getFileResId(fileName));
                leftImage.setScaleType(ImageView.ScaleType.CENTER);
                contentRelativeLayout.setLeftTextViewText(fileName);
            }else if(enclosure.type.equals("image")){
                PostPicture post = enclosure.image;
                contentRelativeLayout.setVisibility(View.VISIBLE);
                // The thumbnail URL comes from PostPicturesHelper, with the file_load_fail icon as
                // the fallback image.
                String imgUrl = PostPicturesHelper.getSmallPic(post);
                leftImage = contentRelativeLayout.setLeftImageUrl(imgUrl, R.mipmap.file_load_fail);
                contentRelativeLayout.setLeftTextViewText(post.getFilename());
            }else {
                // Rows of any other type are hidden.
                contentRelativeLayout.setVisibility(View.GONE);
            }
            if(leftImage !=null) {
                // Both file icons and thumbnails are forced to 40x40 dp, set 16 dp from the left
                // and centered vertically.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewUtils.dip2px(40),ViewUtils.dip2px(40));
                layoutParams.setMargins(ViewUtils.dip2px(16), 0,0, 0);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                leftImage.setLayoutParams(layoutParams);
            }
            if (!bottomLinShow) {
                // Example with 3 rows: positions 0 and 1 show the bottom line and 2 hides it.
                // Calling getCount here also reapplies the layout's visibility.
                contentRelativeLayout.setVisibleBottomLine(position != (getCount() - 1));
            }
            return contentRelativeLayout;
        }
    }


    /**
     * A single row: exactly one of image or file is set, and type is "image" or "file" to match.
     */
    class Enclosure{
        public PostPicture image;
        public PostFile file;

        public String type;

        public Enclosure(PostPicture postPicture,String strings){
            this.image = postPicture;
            this.type = strings;
        }
        public Enclosure(PostFile postFile,String strings){
            this.file = postFile;
            this.type = strings;
        }


    }

}
