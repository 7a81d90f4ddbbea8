/*
 * Adds no fields to BaseState and only declares the state Java Serializable.
 */
package com.oblelio.anixart.ui.state.main.feed

import com.oblelio.anixart.ui.state.BaseState
import java.io.Serializable

class FeedState : BaseState(), Serializable
