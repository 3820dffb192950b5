/*
 * Hosts the chat web app in an AdvancedWebView and turns the view model's WebViewState updates
 * into web view loads, back steps or pushes to the calendar details and people screens. The
 * binding created in onCreateView is used by every later callback through safe calls, so those
 * callbacks do nothing while it is null. onActivityCreated sets the permitted hostnames, registers
 * a connectivity receiver that onDestroy unregisters, starts the first load and attaches the state
 * observer. Page callbacks from the web view toggle a progress indicator, and history updates go
 * back to the view model.
 */
package com.calravex.calravex.chat.ui.fragment

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.ConnectivityManager.CONNECTIVITY_ACTION
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.calravex.calravex.BuildConfig
import com.calravex.calravex.R
import com.calravex.calravex.calendar.detail.fragment.CalendarDetailsFragment
import com.calravex.calravex.calendar.people.ui.activity.PeopleActivity
import com.calravex.calravex.chat.ui.ChatContract
import com.calravex.calravex.chat.ui.model.ChatViewModel
import com.calravex.calravex.chat.ui.model.ChatViewModelFactory
import com.calravex.calravex.chat.ui.model.WebViewState
import com.calravex.calravex.common.dependencies.getCalendarRepository
import com.calravex.calravex.common.dependencies.router
import com.calravex.calravex.common.navigation.Navigator
import com.calravex.calravex.common.navigation.Router
import com.calravex.calravex.common.ui.webview.AdvancedWebView
import com.calravex.calravex.common.utils.NetworkUtil
import com.calravex.calravex.databinding.FragmentChatBinding
import kotlin.reflect.KClass

class ChatFragment : Fragment(), AdvancedWebView.Listener, Navigator, ChatContract.View {

    companion object {
        fun newInstance() = ChatFragment()

        const val KEY_CURRENT_CONVERSATION_ID = "shared_preferences_key_current_conversation_id"
        /**
         * Second extras key for a conversation id, checked after the "conversationId" key in
         * navigateTo and shouldOpenConversation.
         */
        const val CONVERSATION_ID_ARG_KEY = "conversation_id"
    }

    /**
     * Built on first access; requireActivity throws if the fragment is not attached at that
     * moment.
     */
    private val viewModel: ChatViewModel by lazy {
        ViewModelProviders.of(
            this,
            ChatViewModelFactory(
                requireActivity().application,
                getCalendarRepository()
            )
        )[ChatViewModel::class.java]
    }

    /**
     * Null until onCreateView runs.
     */
    private var dataBinding: FragmentChatBinding? = null

    private val networkBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val status = NetworkUtil.getConnectivityStatusString(context!!)

            // Reloads the view model's last URL only when the status is Wi-Fi or mobile; any other
            // status leaves the page as it is.
            if (android.net.ConnectivityManager.CONNECTIVITY_ACTION == intent?.action) {
                if (status == NetworkUtil.NETWORK_STATUS_WIFI || status == NetworkUtil.NETWORK_STATUS_MOBILE) {
                    dataBinding?.webViewChat?.loadUrl(viewModel.lastLoadedUrl)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container.
        val binding = DataBindingUtil.inflate<FragmentChatBinding>(inflater, R.layout.fragment_chat, container, false)
        dataBinding = binding
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Permitted hostnames are the chat URLs without their scheme
        dataBinding?.webViewChat?.addPermittedHostnames(
            listOf(
                BuildConfig.chat_webapp_host_name.replace("http://", "").replace("https://", ""),
                BuildConfig.chat_api_host_name.replace("http://", "").replace("https://", "")
            )
        )

        // The receiver registered here is unregistered in onDestroy, so the two calls must stay
        // paired.
        val filter = IntentFilter(CONNECTIVITY_ACTION)
        context?.registerReceiver(networkBroadcastReceiver, filter)

        // With no conversation id in the activity's extras, the conversation list is requested
        // with an empty id.
        if (!shouldOpenConversation())
            loadUrl("")

        // The hasObservers guard keeps a repeated onActivityCreated from adding a second observer;
        // states other than the four listed are ignored.
        if (!viewModel.webViewState.hasObservers()) viewModel.webViewState.observe(this, Observer<WebViewState> { state ->
            when(state) {
                is WebViewState.NavigateToPeopleScreen -> navigateToPeopleScreen(state.calendarId)
                is WebViewState.NavigateToCalendarDetails -> navigateToCalendarDetailsScreen(state.calendarId)
                is WebViewState.LoadUrl -> webViewLoadUrl(state.url)
                is WebViewState.GoBack -> webViewGoBack()
                else -> {}
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Lifecycle events are forwarded so the web view pauses and resumes with the fragment.
        dataBinding?.webViewChat?.onResume()
    }

    override fun onPause() {
        super.onPause()
        dataBinding?.webViewChat?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        dataBinding?.webViewChat?.onDestroy()
        context?.unregisterReceiver(networkBroadcastReceiver)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Activity results are passed on to the web view.
        dataBinding?.webViewChat?.onActivityResult(requestCode, resultCode, intent);
    }

    override fun navigateTo(path: KClass<out LifecycleOwner>, pendingRoute: Router.PendingRoute, options: Bundle) {
        super.navigateTo(path, pendingRoute, options)
        val conversationId = options.getString("conversationId")
        // "conversationId" wins when it is not blank; the second key only has to be non-empty, so
        // with "conversationId" set to "  " and the other set to "42", "42" is loaded. With
        // neither key, nothing loads.
        when {
            !conversationId.isNullOrBlank() -> {
                loadUrl(conversationId)
            }
            !options.getString(CONVERSATION_ID_ARG_KEY).isNullOrEmpty() -> {
                loadUrl(options.getString(CONVERSATION_ID_ARG_KEY)!!)
            }
        }
    }

    override fun onPageStarted(url: String, favicon: Bitmap?) {
        // The web view stays hidden behind the progress indicator until onPageFinished.
        dataBinding?.webViewChat?.visibility = View.GONE
        dataBinding?.indeterminateProgress?.visibility = View.VISIBLE
    }

    override fun onPageFinished(url: String) {
        dataBinding?.webViewChat?.visibility = View.VISIBLE
        // The web view's own history is cleared after every finished page.
        dataBinding?.webViewChat?.clearHistory()
        dataBinding?.indeterminateProgress?.visibility = View.GONE
    }

    override fun onPageError(errorCode: Int, description: String, failingUrl: String) {
    }

    override fun onDownloadRequested(
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimetype: String,
        contentLength: Long
    ) {
    }

    override fun onExternalPageRequest(url: String) {
        // Pages outside the permitted hosts open in another app through ACTION_VIEW.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onRequestIntercept(url: String) {}

    override fun onUpdatedHistory(url: String) {
        // The view model receives each history change.
        viewModel.interceptUpdatedHistory(url)
    }

    fun canGoBack(): Boolean {
        // Without a binding there is nothing to go back in.
        dataBinding?.webViewChat ?: return false
        val url = dataBinding?.webViewChat?.originalUrl
        // The view model is asked first with the page's original URL; the web view's own history
        // is checked only when it says no.
        return viewModel.canGoBack(url) || webViewCanGoBack()
    }

    fun goBack() {
        dataBinding?.webViewChat ?: return
        val url = dataBinding?.webViewChat?.originalUrl
        // Back handling is left to the view model; the observer routes a GoBack state to
        // webViewGoBack.
        viewModel.goBack(url)
    }

    // ChatContract.View

    override fun webViewGoBack() {
        dataBinding?.webViewChat?.goBack()
    }

    override fun webViewCanGoBack(): Boolean {
        dataBinding?.webViewChat?.let {
            return it.canGoBack()
        }
        return false
    }

    override fun webViewLoadUrl(url: String) {
        // The listener is set again before each load, with the current activity.
        dataBinding?.webViewChat?.setListener(activity, this)
        dataBinding?.webViewChat?.loadUrl(url)
    }

    override fun navigateToCalendarDetailsScreen(calendarId: String) {
        // The hosting context is passed to the router as the lifecycle owner.
        router.push(context as LifecycleOwner, CalendarDetailsFragment::class) {
            putString("calendarId", calendarId)
            putBoolean("redirectToCalendarDescription", true)
        }
    }

    override fun navigateToPeopleScreen(calendarId: String) {
        router.push(context as LifecycleOwner, PeopleActivity::class) {
            putString("calendar_id_intent_key", calendarId)
        }
    }

    private fun shouldOpenConversation() = activity?.intent?.extras?.let {
        // True when either extras key holds a non-blank id; false when the activity, intent or
        // extras are missing.
        !it.getString("conversationId").isNullOrBlank() || !it.getString(CONVERSATION_ID_ARG_KEY).isNullOrBlank()
    } ?: false

    private fun loadUrl(conversationId: String) {
        // Takes a conversation id, not a URL, and hands it to the view model.
        viewModel.loadConversationList(conversationId)
    }

}
