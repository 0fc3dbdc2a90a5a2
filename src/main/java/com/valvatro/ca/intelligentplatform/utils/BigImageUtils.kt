/*
 * Opens a full-screen XPopup image viewer anchored on a given ImageView, with images loaded
 * through GlideUtils. One overload takes a single URL, and the other takes a list and starts at
 * its first item. Both return null from getImageFile and hide the save button.
 */
package com.valvatro.ca.intelligentplatform.utils

import android.content.Context
import android.widget.ImageView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.valvatro.minisolibrary.utils.GlideUtils
import java.io.File

class BigImageUtils {
    companion object {
        fun openBigImageDialog(context: Context, url: String, imageView: ImageView) {
            XPopup.Builder(context).asImageViewer(imageView, url, object : XPopupImageLoader {
                override fun getImageFile(context: Context, uri: Any): File? {
                    return null
                }

                override fun loadImage(position: Int, uri: Any, imageView: ImageView) {
                    // The uri is cast to String, so a source of any other type throws here.
                    GlideUtils.Builder(context).url(uri as String).initImg(imageView)
                }
            }).isShowSaveButton(false).show()

        }

        fun openBigImageDialog(context: Context, urls: List<Any>, imageView: ImageView) {
            XPopup.Builder(context).asImageViewer(imageView, 0, urls, OnSrcViewUpdateListener { _, _ ->

            }, object : XPopupImageLoader {
                override fun getImageFile(context: Context, uri: Any): File? {
                    return null
                }

                override fun loadImage(position: Int, uri: Any, imageView: ImageView) {
                    // Loads from urls by position rather than from uri, so every element of urls
                    // must be a String.
                    GlideUtils.Builder(context).url(urls[position] as String).initImg(imageView)
                }
            }).isShowSaveButton(false).show()
        }
    }
}
