// Stand-in for EasyImage (com.github.jkwiecien:EasyImage), which no registry here serves. Where a
// picked file came from.
package pl.aprilapps.easyphotopicker;

public enum MediaSource {
    GALLERY,
    DOCUMENTS,
    CAMERA_IMAGE,
    CAMERA_VIDEO,
    CHOOSER
}
