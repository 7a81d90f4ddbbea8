/*
 * Jackson base model shared by the release, article and collection comment classes; each subclass
 * adds the thing commented on, typed by T. Fields without @JsonProperty bind by their own names
 * (id, profile, message, timestamp, vote), and the rest bind by snake_case keys. Unknown keys are
 * ignored.
 */
package com.oblelio.anixart.database.entity.comment;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblelio.anixart.database.entity.profile.Profile;

import java.io.Serializable;

/**
 * A comment or a reply (parentCommentId set); T is what it is left on (a release, an article, a
 * collection).
 * Callers edit it in place after the server confirms, so every field has a setter.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class Comment<T> implements Serializable {

    /**
     * The fields are private, so Jackson reads and writes them through the getters and setters
     * below; renaming an accessor changes the JSON property it maps to.
     */
    private long id;
    private Profile profile;
    private String message;
    private long timestamp;
    private int vote;
    @JsonProperty("vote_count")
    private int voteCount;
    @JsonProperty("reply_count")
    private long replyCount;
    /**
     * The type is Long rather than long, so the value stays null when the key is missing or null,
     * which a primitive could not show.
     */
    @JsonProperty("parent_comment_id")
    private Long parentCommentId;
    /**
     * The field is spoiler and its getter is isSpoiler; the annotation names the whole property
     * is_spoiler, so the JSON key and both accessors line up.
     */
    @JsonProperty("is_spoiler")
    private boolean spoiler;
    @JsonProperty("is_deleted")
    private boolean deleted;
    /**
     * Edited follows the same pattern as spoiler and deleted: field edited, accessor isEdited,
     * JSON key is_edited.
     */
    @JsonProperty("is_edited")
    private boolean edited;
    // What the comment is left on, as a profile's comment list shows it
    @JsonProperty("embeddable_id")
    private long embeddableId;
    @JsonProperty("embeddable_title")
    private String embeddableTitle;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public Profile getProfile() { return profile; }
    public void setProfile(Profile profile) { this.profile = profile; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public int getVote() { return vote; }
    public void setVote(int vote) { this.vote = vote; }
    public int getVoteCount() { return voteCount; }
    public void setVoteCount(int voteCount) { this.voteCount = voteCount; }
    public long getReplyCount() { return replyCount; }
    public void setReplyCount(long replyCount) { this.replyCount = replyCount; }
    public Long getParentCommentId() { return parentCommentId; }
    public void setParentCommentId(Long parentCommentId) { this.parentCommentId = parentCommentId; }
    public boolean isSpoiler() { return spoiler; }
    public void setSpoiler(boolean spoiler) { this.spoiler = spoiler; }
    public boolean isDeleted() { return deleted; }
    public void setDeleted(boolean deleted) { this.deleted = deleted; }
    public boolean isEdited() { return edited; }
    public void setEdited(boolean edited) { this.edited = edited; }
    public long getEmbeddableId() { return embeddableId; }
    public void setEmbeddableId(long embeddableId) { this.embeddableId = embeddableId; }
    public String getEmbeddableTitle() { return embeddableTitle; }
    public void setEmbeddableTitle(String embeddableTitle) { this.embeddableTitle = embeddableTitle; }
}
