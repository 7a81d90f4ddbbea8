/*
 * Jackson model that extends Profile with fields tied to one channel. ArticleComment reads its
 * author as this type. These private fields bind through their getters and setters, under the keys
 * that @JsonProperty names.
 */
package com.oblelio.anixart.database.entity.profile;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A profile as one channel sees it: its permission there and its block in that channel (id, login,
 * avatar, verified and blocked are the profile's own).
 * Presenters update the block in place after the server confirms it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ChannelProfile extends Profile implements Serializable {

    @JsonProperty("channel_id")
    private long channelId;
    private int permission;
    @JsonProperty("permission_creation_date")
    private long permissionCreationDate;
    /**
     * The field is permBlocked and its getter is isPermBlocked; the annotation ties both to the
     * is_perm_blocked key.
     */
    @JsonProperty("is_perm_blocked")
    private boolean permBlocked;
    @JsonProperty("block_reason")
    private String blockReason;
    /**
     * The boxed Long, Integer and String fields stay null when the JSON omits them, while the
     * primitive fields fall back to 0 or false.
     */
    @JsonProperty("block_expire_date")
    private Long blockExpireDate;
    /**
     * Badge data comes here as flat badge_* keys, not as the nested Badge object that
     * Profile.badge holds.
     */
    @JsonProperty("badge_id")
    private Long badgeId;
    @JsonProperty("badge_name")
    private String badgeName;
    @JsonProperty("badge_type")
    private Integer badgeType;
    @JsonProperty("badge_url")
    private String badgeUrl;

    public long getChannelId() { return channelId; }
    public void setChannelId(long channelId) { this.channelId = channelId; }
    public int getPermission() { return permission; }
    public void setPermission(int permission) { this.permission = permission; }
    public long getPermissionCreationDate() { return permissionCreationDate; }
    public void setPermissionCreationDate(long permissionCreationDate) { this.permissionCreationDate = permissionCreationDate; }
    public boolean isPermBlocked() { return permBlocked; }
    public void setPermBlocked(boolean permBlocked) { this.permBlocked = permBlocked; }
    public String getBlockReason() { return blockReason; }
    public void setBlockReason(String blockReason) { this.blockReason = blockReason; }
    public Long getBlockExpireDate() { return blockExpireDate; }
    public void setBlockExpireDate(Long blockExpireDate) { this.blockExpireDate = blockExpireDate; }
    public Long getBadgeId() { return badgeId; }
    public void setBadgeId(Long badgeId) { this.badgeId = badgeId; }
    public String getBadgeName() { return badgeName; }
    public void setBadgeName(String badgeName) { this.badgeName = badgeName; }
    public Integer getBadgeType() { return badgeType; }
    public void setBadgeType(Integer badgeType) { this.badgeType = badgeType; }
    public String getBadgeUrl() { return badgeUrl; }
    public void setBadgeUrl(String badgeUrl) { this.badgeUrl = badgeUrl; }
}
