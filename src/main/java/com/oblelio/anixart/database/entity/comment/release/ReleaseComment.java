/*
 * Comment left on a release, carrying that release under the JSON key release through its getter
 * and setter.
 */
package com.oblelio.anixart.database.entity.comment.release;

import com.oblelio.anixart.database.entity.release.Release;
import com.oblelio.anixart.database.entity.comment.Comment;

public class ReleaseComment extends Comment<Release> {

    private Release release;

    public Release getRelease() { return release; }
    public void setRelease(Release release) { this.release = release; }
}
