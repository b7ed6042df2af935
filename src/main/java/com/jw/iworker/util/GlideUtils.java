/*
 * Thin wrappers around Glide that load a URL into an ImageView, optionally with a placeholder, or
 * into a custom layout. Each call starts one request and returns at once; the image arrives
 * asynchronously.
 */
package com.jw.iworker.util;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.jw.iworker.widget.ContentRelativeLayout;

public class GlideUtils {
    public static String LOAD_BITMAP = "GLIDEUTILS_GLIDE_LOAD_BITMAP";
    public static String LOAD_GIF = "GLIDEUTILS_GLIDE_LOAD_GIF";
    /**
     * The request is tied to the given context rather than to the view's context.
     */
    public static void load(Context context, String url,int defaultImg,ImageView imageView){
        Glide.with(context).load(url)
                .placeholder(defaultImg)
                .into(imageView);
    }
    /**
     * Uses the view's own context, so the view must be non-null; any exception thrown while
     * starting the request is logged at debug level with the URL and swallowed.
     */
    public static void load(String url,int defaultImg,ImageView imageView){
        try{
            Glide.with(imageView.getContext()).load(url)
                    .placeholder(defaultImg)
                    .into(imageView);
        }catch (Exception e){
            Log.d("glide_utils_load","url:"+url);
        }

    }

    /**
     * Does nothing for a null view, and shows no placeholder while loading.
     */
    public static void load(String url,ImageView imageView){
        if(imageView!=null){
            Glide.with(imageView.getContext()).load(url)
                    .into(imageView);
        }

    }
    /**
     * Loads through the application context, so the request is not tied to an activity's
     * lifecycle, and asks for a 50 by 50 image.
     */
    public static void loadImageViewTarget(Context context, final ContentRelativeLayout view,
                                           String imgUrl) {
        ViewTarget imageViewTarget = new ViewTarget<ContentRelativeLayout, GlideDrawable>(
                view) {
            @Override
            public void onResourceReady(GlideDrawable resource,
                                        GlideAnimation<? super GlideDrawable> glideAnimation) {
                // The layout is not an ImageView, so the decoded drawable is handed to its left
                // image slot instead of being set directly.
                view.setLeftImageView(resource.getCurrent());
            }
        };
        Glide.with(context.getApplicationContext())
                .load(imgUrl)
                .override(50,50)
                .into(imageViewTarget);
    }
}
