// Part of the stand-in for StfalconImageViewer (com.github.stfalcon-studio:StfalconImageViewer),
// which no registry here serves: see StfalconImageViewer.java.
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
