// Stand-in for EasyImage (com.github.jkwiecien:EasyImage), which no registry here serves. Which
// sources the chooser offers.
package pl.aprilapps.easyphotopicker;

public enum ChooserType {
    CAMERA_AND_DOCUMENTS,
    CAMERA_AND_GALLERY
}
