/*
 * Sets up one WebViewClient and one WebChromeClient in init. Each forwards page events to the
 * listener set by setListener, and null checks drop events once onDestroy clears it. Navigation
 * goes through isPermitted against permittedHosts. A file chooser keeps its ValueCallback in
 * fileCallback until onActivityResult or onDestroy answers it, so the host activity must forward
 * its results here.
 */
package com.calravex.calravex.common.ui.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * A WebView that reports its page events to one [Listener], keeps navigation to permitted hosts
 * (other pages go to [Listener.onExternalPageRequest]) and lets pages pick files through the host
 * activity, whose result comes back through [onActivityResult].
 */
@SuppressLint("SetJavaScriptEnabled")
class AdvancedWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    /**
     * Any of these callbacks may be skipped while no listener is set.
     */
    interface Listener {
        fun onPageStarted(url: String, favicon: Bitmap?)
        fun onPageFinished(url: String)
        fun onPageError(errorCode: Int, description: String, failingUrl: String)
        fun onDownloadRequested(url: String, userAgent: String, contentDisposition: String, mimetype: String, contentLength: Long)
        fun onExternalPageRequest(url: String)
        fun onRequestIntercept(url: String)
        fun onUpdatedHistory(url: String)
    }

    companion object {
        /**
         * Tags the chooser request so onActivityResult answers fileCallback only for its own
         * result.
         */
        const val REQUEST_CODE_FILE_PICKER = 51426
    }

    /**
     * Used only to start the file picker. While it is null, pages get no chooser.
     */
    private var activity: Activity? = null
    private var listener: Listener? = null
    // Host (with port, if any) of each permitted page; a listed path is ignored.
    private val permittedHosts = mutableListOf<String>()
    /**
     * At most one pending chooser. Every callback taken should be answered with onReceiveValue,
     * using null on cancel, so the page is not left waiting.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                listener?.onPageStarted(url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String) {
                listener?.onPageFinished(url)
            }

            @Suppress("DEPRECATION")
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                listener?.onPageError(errorCode, description, failingUrl)
            }

            @Suppress("DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Returning false lets the WebView load the page. Returning true cancels it and
                // passes the URL to the listener.
                if (isPermitted(url)) return false
                listener?.onExternalPageRequest(url)
                return true
            }

            // Returning null lets the WebView fetch normally. The WebView calls this off the UI
            // thread, so the listener runs there too.
            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                listener?.onRequestIntercept(request.url.toString())
                return null
            }

            override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
                listener?.onUpdatedHistory(url)
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(view: WebView, callback: ValueCallback<Array<Uri>>, params: FileChooserParams): Boolean {
                val host = activity ?: return false
                // An earlier unanswered chooser gets null before the new callback replaces it.
                fileCallback?.onReceiveValue(null)
                fileCallback = callback
                host.startActivityForResult(Intent.createChooser(params.createIntent(), null), REQUEST_CODE_FILE_PICKER)
                return true
            }
        }
        setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            listener?.onDownloadRequested(url, userAgent, contentDisposition, mimetype, contentLength)
        }
    }

    fun setListener(activity: Activity?, listener: Listener) {
        this.activity = activity
        this.listener = listener
    }

    fun addPermittedHostnames(hostnames: List<String>) {
        // Only the text before the first slash is kept, so "example.com/app" is stored as
        // "example.com".
        permittedHosts.addAll(hostnames.map { it.substringBefore('/') })
    }

    /**
     * Answers any pending chooser and drops the listener and activity before destroy(). The view
     * cannot be reused afterwards.
     */
    fun onDestroy() {
        fileCallback?.onReceiveValue(null)
        fileCallback = null
        listener = null
        activity = null
        destroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode != REQUEST_CODE_FILE_PICKER) return
        // parseResult gives null when the pick was cancelled or returned no data.
        fileCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent))
        // Cleared so a later result cannot answer the same page twice.
        fileCallback = null
    }

    // Pages without a host (about:, data:) stay here; with no list every page is permitted.
    private fun isPermitted(url: String): Boolean {
        val authority = Uri.parse(url).authority ?: return true
        // With "example.com" listed, "m.example.com" is permitted but "badexample.com" is not,
        // because of the dot prefix. The authority includes any port, so "example.com:8080"
        // matches only a listed "example.com:8080".
        return permittedHosts.isEmpty() || permittedHosts.any { authority == it || authority.endsWith(".$it") }
    }
}
