// Part of the stand-in for StfalconImageViewer (com.github.stfalcon-studio:StfalconImageViewer),
// which no registry here serves: see StfalconImageViewer.java.
package com.stfalcon.imageviewer.listeners;

public interface OnImageChangeListener {
    void onImageChange(int position);
}
