package com.talririo.bg.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Shows question HTML (stems, options, analyses) in a TextView. Images in the HTML are loaded with
 * Glide and drawn in place once they arrive, scaled down to the view's width when wider.
 */
public class HtmlFromUtils {

    /**
     * Renders the HTML into the TextView; null shows nothing.
     */
    public static void setTextFromHtml(final TextView textView, final String html) {
        if (textView == null) {
            return;
        }
        if (html == null) {
            textView.setText("");
            return;
        }
        Spanned spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, new GlideImageGetter(textView), null);
        textView.setText(spanned);
    }

    /**
     * Gives Html a placeholder for each img tag and fills it when Glide has the bitmap.
     */
    private static class GlideImageGetter implements Html.ImageGetter {
        private final TextView mTextView;

        GlideImageGetter(TextView textView) {
            mTextView = textView;
        }

        @Override
        public Drawable getDrawable(String source) {
            final UrlDrawable urlDrawable = new UrlDrawable();
            Glide.with(mTextView).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    int width = resource.getWidth();
                    int height = resource.getHeight();
                    int maxWidth = mTextView.getWidth() - mTextView.getPaddingLeft() - mTextView.getPaddingRight();
                    if (maxWidth > 0 && width > maxWidth) {
                        height = height * maxWidth / width;
                        width = maxWidth;
                    }
                    BitmapDrawable drawable = new BitmapDrawable(mTextView.getResources(), resource);
                    drawable.setBounds(0, 0, width, height);
                    urlDrawable.mDrawable = drawable;
                    urlDrawable.setBounds(0, 0, width, height);
                    // Setting the same text again lays it out with the image's real size.
                    mTextView.setText(mTextView.getText());
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
            return urlDrawable;
        }
    }

    /**
     * Empty until its image is loaded, then draws it.
     */
    private static class UrlDrawable extends BitmapDrawable {
        private Drawable mDrawable;

        @Override
        public void draw(Canvas canvas) {
            if (mDrawable != null) {
                mDrawable.draw(canvas);
            }
        }
    }
}
