/*
 * Wraps a nullable Episode that is fixed after the object is constructed.
 */
package com.oblelio.anixart.utils

import com.oblelio.anixart.database.entity.episode.Episode

class OnUpdateEpisode(val episode: Episode?)
