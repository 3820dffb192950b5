/*
 * Shows a profile in a transparent web view by loading a hosted page with JavaScript on, passing
 * the bound value as the publicProfile query parameter; each bind call starts a new load.
 */
package com.calravex.calravex.common.adapter.description.linkedin

import android.view.View
import android.webkit.WebView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.calravex.calravex.R

class LinkedinViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val webView = itemView.findViewById<View>(R.id.description_linkedin) as WebView

    init {
        webView.settings.javaScriptEnabled = true
        webView.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
    }

    fun bind(profileUrl: String) {
        webView.loadUrl("https://app.eventcal.example/externals/linkedinprofile.html?publicProfile=$profileUrl")
    }
}
