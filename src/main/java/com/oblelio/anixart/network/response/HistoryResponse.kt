/*
 * History result with no fields beyond those of the base Response.
 */
package com.oblelio.anixart.network.response

import com.oblelio.anixart.network.Response

class HistoryResponse : Response()
