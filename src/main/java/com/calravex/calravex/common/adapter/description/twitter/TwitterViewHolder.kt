/*
 * Renders a Twitter widget in a web view for each bound TwitterItem. bind clears the webViewLoaded
 * flag, installs clients that set it and relayout the row when the page finishes, and sends every
 * link tap to an external app. The page is the widget script followed by the item's widgetId,
 * loaded against a twitter.com base URL.
 */
package com.calravex.calravex.common.adapter.description.twitter

import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.calravex.calravex.databinding.AttachmentTypeTwitterBinding

import timber.log.Timber

class TwitterViewHolder(val binding: AttachmentTypeTwitterBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(attachment: TwitterItem) {
        binding.item = attachment
        // Cleared on every bind because a recycled holder still carries the flag from its previous
        // item.
        binding.webViewLoaded = false

        val descriptionTwitter = binding.descriptionTwitter
        descriptionTwitter.webChromeClient = WebChromeClient()
        descriptionTwitter.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView, url: String?) {
                // Asks for the row to be measured again now that the page content is in.
                itemView.requestLayout()
                binding.webViewLoaded = true
            }

            // Links inside the widget open in an external app instead of the web view
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, request.url)
                    ContextCompat.startActivity(itemView.context, intent, null)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(itemView.context, "No application can handle this request.", Toast.LENGTH_LONG).show()
                    Timber.e(e, "No app to process a url link action!")
                }
                // Returning true keeps the web view from loading the link itself, even when no app
                // was found.
                return true
            }
        }

        descriptionTwitter.settings.setAppCacheEnabled(true)
        descriptionTwitter.settings.javaScriptEnabled = true
        descriptionTwitter.settings.allowFileAccess = true
        descriptionTwitter.settings.javaScriptCanOpenWindowsAutomatically = true
        // The twitter.com base URL is the origin the page's relative links and the script resolve
        // against.
        descriptionTwitter.loadDataWithBaseURL("https://twitter.com", "<script type=\"text/javascript\" src=\"https://platform.twitter.com/widgets.js\"></script>" + attachment.widgetId, "text/html", "utf-8", "")
    }
}
