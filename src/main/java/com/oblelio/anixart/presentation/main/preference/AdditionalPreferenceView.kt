/*
 * Declares a view with no commands, so Moxy has nothing to replay.
 */
package com.oblelio.anixart.presentation.main.preference

import moxy.MvpView

interface AdditionalPreferenceView : MvpView
