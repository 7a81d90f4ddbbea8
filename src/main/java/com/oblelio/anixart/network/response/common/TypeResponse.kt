/*
 * Reply carrying a list of Type entities in the lateinit types field, so reading it before it is
 * set throws.
 */
package com.oblelio.anixart.network.response.common

import com.oblelio.anixart.database.entity.episode.type.Type
import com.oblelio.anixart.network.Response

class TypeResponse : Response() {
    lateinit var types: List<Type>
}
