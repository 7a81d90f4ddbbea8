/*
 * Response subclass that adds no fields or codes of its own.
 */
package com.oblelio.anixart.network.response.profile

import com.oblelio.anixart.network.Response

class ProfileListResponse : Response()
