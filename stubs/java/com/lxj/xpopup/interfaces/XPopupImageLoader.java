/* Stand-in for XPopup 2.x (com.lxj.xpopup): interfaces.XPopupImageLoader, written for this build from the app's calls. */
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * Loads the pictures of an ImageViewerPopupView.
 */
public interface XPopupImageLoader {

    /**
     * Shows picture {@code position} (its url / uri / file) in the image view.
     */
    void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView);

    /**
     * The picture as a local file (blocking; called off the main thread).
     */
    File getImageFile(@NonNull Context context, @NonNull Object uri);
}
