// Part of the stand-in for EasyImage (pl.aprilapps:easyimage): see EasyImage.java.
package pl.aprilapps.easyphotopicker;

public enum MediaSource {
    GALLERY, CAMERA_IMAGE, CHOOSER
}
