package com.oblelio.anixart.database.entity

/**
 * A discover menu tile. color, backgroundColor and icon are resource ids.
 */
class SuperMenu(
    val id: Long,
    val title: String,
    val color: Int,
    val backgroundColor: Int,
    val icon: Int,
    val newDot: Boolean
)
