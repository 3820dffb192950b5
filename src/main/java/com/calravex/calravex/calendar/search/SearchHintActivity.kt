/*
 * Presents a search screen that sends each edit of the query to SearchHintViewModel, shows the
 * results it emits in the recycler list, and returns a chosen query to the caller as the "query"
 * extra with RESULT_OK before finishing. A query is returned either from the keyboard's editor
 * action or by tapping a hint in the list. The companion builders set the launch flags and extras,
 * and onPause reads one of those extras to decide whether the closing transition is suppressed.
 */
package com.calravex.calravex.calendar.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calravex.calravex.R
import com.calravex.calravex.calendar.search.model.SearchHintUiState
import com.calravex.calravex.calendar.search.model.SearchHintViewModel
import com.calravex.calravex.common.utils.TextWatcherAdapter
import com.calravex.calravex.common.utils.extensions.makeShortSnackbar
import com.calravex.calravex.databinding.ActivitySearchHintBinding

class SearchHintActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySearchHintBinding
    /**
     * Resolved on first use, so it must not be read before the activity exists; ViewModelProviders
     * hands back the same instance across configuration changes.
     */
    private val viewModel: SearchHintViewModel by lazy {
        ViewModelProviders.of(this).get(SearchHintViewModel::class.java)
    }
    val editorActions = TextView.OnEditorActionListener { view, _, _ ->
        val text = view.text.toString()

        // Accepts only queries longer than three characters that contain non-space text: "team"
        // finishes with a result, while "abc" or four spaces return false and leave the event to
        // the default handling.
        if (text.length > 3 && text.isNotBlank()) {
            endWithResult(text)
            true
        } else {
            false
        }
    }
    val queryTextWatcher = object : TextWatcherAdapter() {
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            val searchQuery = charSequence.toString()
            viewModel.query(searchQuery)
            // Fades the clear button out while the query is blank and back in once it has text,
            // over 340 ms.
            val alpha: Float = if (charSequence.isBlank()) 0f else 1f
            binding.btnClose.animate().alpha(alpha).setDuration(340L).start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the observer, the recycler setup and the extra handling
        // below touch it.
        setupDataBinding()
        observeUiState()

        val searchRecycler = binding.searchRecycler
        searchRecycler.adapter = setupAdapter()
        searchRecycler.layoutManager = LinearLayoutManager(this)

        // A prefilled query is run through the watcher directly so the view model searches and the
        // clear button shows, then the text is placed with the cursor at its end; without the
        // extra the clear button starts hidden and an empty query is sent to the view model.
        intent.getStringExtra("query")?.also { query ->
            queryTextWatcher.onTextChanged(query, 0, 0, 0)

            binding.searchInput.apply {
                setText(query)
                setSelection(query.length)
            }
        } ?: run {
            binding.btnClose.alpha = 0f
            viewModel.query("")
        }
    }

    override fun onPause() {
        super.onPause()
        // The extra is only set for animated launches, so a quick-search launch that is finishing
        // plays no exit transition.
        if (intent.getBooleanExtra(SEARCH_SHOW_EXIT_ANIMATION, false) != true && this.isFinishing) {
            overridePendingTransition(0, 0)
        }
    }

    private fun setupDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_hint)
        binding.apply {
            // Exposes this activity and the view model to the layout's binding variables.
            activity = this@SearchHintActivity
            viewModel = this@SearchHintActivity.viewModel
            setSupportActionBar(toolbar)
            toolbar.setNavigationOnClickListener { onBackPressed() }
        }
    }

    private fun setupAdapter(): RecyclerView.Adapter<*> {
        return SearchRecyclerAdapter().also {
            val searchInput = binding.searchInput
            // A tapped hint fills the input, moves the cursor to its end and returns that same
            // text as the result.
            it.setActions(
                SearchRecyclerActions {
                    searchInput.setText(it)
                    searchInput.setSelection(it.length)
                    endWithResult(it)
                })
        }
    }

    private fun observeUiState() {
        // Only results and errors are handled here; any other state leaves the list as it is.
        viewModel.uiState.observe(this, Observer<SearchHintUiState> { uiState ->
            when (uiState) {
                is SearchHintUiState.SearchResults -> {
                    showResults(uiState.items)
                }
                is SearchHintUiState.SearchError -> {
                    makeShortSnackbar("Failed searching").show()
                }
            }
        })
    }

    fun clearQuery() {
        binding.searchInput.setText(null)
    }

    private fun showResults(items: List<Any>) {
        // The safe cast makes this a no-op if the recycler holds any other adapter type.
        val adapter = binding.searchRecycler.adapter as? SearchRecyclerAdapter
        adapter?.updateList(items)
    }

    private fun endWithResult(text: String) {
        val returnIntent = Intent()
        // Uses the same "query" key the activity reads on launch, so a returned query matches the
        // launch extra's format.
        returnIntent.putExtra("query", text)
        setResult(Activity.RESULT_OK, returnIntent)
        this.finish()
    }

    companion object {
        const val SEARCH_SHOW_EXIT_ANIMATION = "showAnimation"

        fun startSearchHintActivity(activity: Activity, query: String, clear: Boolean, noAnimation: Boolean = true) {
            activity.startActivityForResult(
                getSearchHintActivityIntent(activity, noAnimation, clear, query),
                SEARCH_REQUEST_CODE
            )
        }

        fun startSearchHintActivity(fragment: Fragment, query: String, clear: Boolean, noAnimation: Boolean = true) {
            // Returns without launching when the fragment has no activity; the result is delivered
            // to the fragment rather than to its activity.
            val searchActivity = fragment.activity ?: return
            fragment.startActivityForResult(
                getSearchHintActivityIntent(searchActivity, noAnimation, clear, query),
                SEARCH_REQUEST_CODE
            )
        }

        /**
         * noAnimation arrives as quickSearch and clear as alwaysAddNewHint. For example
         * noAnimation = true, clear = false, query = "team" gives NO_ANIMATION | NO_HISTORY plus
         * the "team" extra and no animation extra; clear = true omits the query so the screen
         * opens empty.
         */
        private fun getSearchHintActivityIntent(context: Activity, quickSearch: Boolean, alwaysAddNewHint: Boolean, query: String): Intent {
            return Intent(context, SearchHintActivity::class.java).apply {
                if (quickSearch) {
                    flags = Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_NO_HISTORY
                } else {
                    flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                    putExtra(SEARCH_SHOW_EXIT_ANIMATION, true)
                }

                if (!alwaysAddNewHint) {
                    putExtra("query", query)
                }
            }
        }
    }

}
