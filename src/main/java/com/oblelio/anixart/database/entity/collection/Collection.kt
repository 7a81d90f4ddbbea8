/*
 * Jackson model of a collection read from the API: snake_case JSON keys map to these camelCase
 * properties, and unknown keys are skipped. As a Commentable, its id and commentCount serve the
 * shared comment code.
 */
package com.oblelio.anixart.database.entity.collection

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.fasterxml.jackson.databind.annotation.JsonNaming
import com.oblelio.anixart.database.entity.profile.Profile
import com.oblelio.anixart.database.entity.comment.Commentable
import java.io.Serializable

/**
 * A user-made list of releases.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy::class)
class Collection : Serializable, Commentable {
    override var id: Long = 0L
    var title: String? = null
    var description: String? = null
    var image: String? = null
    var isPrivate: Boolean = false
    var isFavorite: Boolean = false
    var favoriteCount: Long = 0L
    override var commentCount: Long = 0L
    /**
     * Both dates stay 0 when the JSON lacks them, because Jackson leaves these defaults untouched.
     */
    var creationDate: Long = 0L
    var lastUpdateDate: Long = 0L
    var creator: Profile? = null
    // Set once the signed-in creator deletes it, so lists drop it.
    var delete: Boolean = false
}
