/*
 * Description element with an identifier, video URL and thumbnail URL.
 */
package com.calravex.calravex.events.edit.ui.model

class Video(val id: String, val url: String, val thumbnailUrl: String) :
    AdvancedDescriptionElement
