/*
 * Holds a nullable Release and an Int vote, both fixed at construction.
 */
package com.oblelio.anixart.utils

import com.oblelio.anixart.database.entity.release.Release

class OnSyvaVex(val release: Release?, val vote: Int)
