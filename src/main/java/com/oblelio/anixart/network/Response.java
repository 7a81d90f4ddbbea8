package com.oblelio.anixart.network;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

/**
 * Base of every API answer. Code 0 is success; other codes are per endpoint, and 402 is the
 * permanent ban. Fields travel in snake case, and unknown ones are ignored, so subclasses read
 * only what they declare.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy.class)
public class Response {

    public static final int PERM_BANNED = 402;

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @JsonIgnore
    public boolean isSuccess() {
        return code == 0;
    }

    @JsonIgnore
    public boolean isFailed() {
        return code != 0;
    }

    @JsonIgnore
    public boolean isPermBannedCode() {
        return code == PERM_BANNED;
    }
}
