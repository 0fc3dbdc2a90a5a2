/*
 * Wraps Glide image loading in a small builder. A static builder method binds a RequestManager to
 * an Activity, Fragment or View, or the public constructor binds one to a Context. url or path
 * then sets what to load, and initImg starts the load into an ImageView. Call url or path before
 * initImg; whichever was called last wins.
 */
package com.valvatro.minisolibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;

/**
 * Glide 图片加载：GlideUtils.builder(页面).url(地址).initImg(imageView)
 */
public class GlideUtils {

    public static Builder builder(Activity activity) {
        return new Builder(Glide.with(activity));
    }

    public static Builder builder(Fragment fragment) {
        return new Builder(Glide.with(fragment));
    }

    public static Builder builder(View view) {
        return new Builder(Glide.with(view));
    }

    public static class Builder {
        private final RequestManager requestManager;
        /**
         * Holds either the String given to url or a File built by path; it stays null until one of
         * them is called, and initImg hands it to load as it is.
         */
        private Object model;

        public Builder(Context context) {
            this(Glide.with(context));
        }

        private Builder(RequestManager requestManager) {
            this.requestManager = requestManager;
        }

        public Builder url(String url) {
            model = url;
            return this;
        }

        public Builder path(String path) {
            model = new File(path);
            return this;
        }

        public void initImg(ImageView imageView) {
            // Each call builds and starts a fresh request, so one Builder can load its model into
            // several views.
            requestManager.load(model).into(imageView);
        }
    }
}
