/*
 * Jackson ignores unknown fields; missing ones default to empty and false.
 */
package com.oblelio.anixart.utils.anixnet

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class FirebaseNetUrlConfig(val urls: List<String> = emptyList(), val mirrorsEnabled: Boolean = false)
