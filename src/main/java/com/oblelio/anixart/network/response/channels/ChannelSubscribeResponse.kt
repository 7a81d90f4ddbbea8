/*
 * Subscribe result with nothing beyond the base Response fields.
 */
package com.oblelio.anixart.network.response.channels

import com.oblelio.anixart.network.Response

class ChannelSubscribeResponse : Response()
