/*
 * Shows search results in a list fed by SearchViewModel's uiState, and shows a snackbar when an
 * error state arrives. The query lives in the fragment arguments under SEARCH_QUERY_KEY.
 * newInstance stores it there, onActivityCreated runs it, and openQuery passes it to
 * SearchHintActivity. A query that comes back from that activity with RESULT_OK is searched,
 * written back into the arguments and shown in the input field. The binding is set in
 * onCreateView, and every later callback relies on that having happened first.
 */
package com.calravex.calravex.calendar.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calravex.calravex.R
import com.calravex.calravex.calendar.search.model.ErrorType
import com.calravex.calravex.calendar.search.model.SearchUiState
import com.calravex.calravex.calendar.search.model.SearchViewModel
import com.calravex.calravex.common.navigation.NavigatorFragment
import com.calravex.calravex.common.utils.extensions.makeSnackbar
import com.calravex.calravex.databinding.FragmentSearchBinding
import com.calravex.calravex.events.model.db.SearchItem
import com.google.android.material.snackbar.Snackbar

class SearchFragment : Fragment() {

  /**
   * Created on first access and scoped to this fragment through ViewModelProviders.
   */
  private val viewModel: SearchViewModel by lazy {
    ViewModelProviders.of(this).get(SearchViewModel::class.java)
  }
  private lateinit var dataBinding: FragmentSearchBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false)
    dataBinding.fragment = this
    dataBinding.viewModel = viewModel
    return dataBinding.root
  }

  override fun onResume() {
    super.onResume()

    // Back goes to a NavigatorFragment parent when there is one, and to the hosting activity
    // otherwise.
    dataBinding.toolbar.setNavigationOnClickListener {
      if (parentFragment is NavigatorFragment) {
        (parentFragment as NavigatorFragment).onBackPressed()
      } else {
        activity?.onBackPressed()
      }
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // The observer and adapter are set up before the initial search below. Otherwise showResults
    // could find no SearchRecyclerAdapter and drop the results.
    viewModel.uiState.observe(this, Observer {
      when (it) {
        is SearchUiState.SearchResults -> {
          showResults(it.items)
        }
        is SearchUiState.SearchError -> {
          showSnackbarMessage(it.error)
        }
      }
    })

    dataBinding.searchRecycler.adapter = setupAdapter()
    dataBinding.searchRecycler.layoutManager = LinearLayoutManager(context)

    // Runs the query given to newInstance, if there is one.
    arguments?.let {
      it.getString(SEARCH_QUERY_KEY)?.let { query ->
        viewModel.search(query)
        dataBinding.searchInput.setText(query)
      }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    if (requestCode == SEARCH_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
      data?.getStringExtra(SEARCH_QUERY_KEY)?.let {
        viewModel.search(it)
        // Saving it in the arguments means openQuery reopens the hint screen with the latest
        // query, not the first one.
        arguments?.putString(SEARCH_QUERY_KEY, it)
        dataBinding.searchInput.setText(it)
      }
    }
  }

  private fun setupAdapter(): RecyclerView.Adapter<*> {
    val adapter = SearchRecyclerAdapter()
    adapter.setActions(SearchRecyclerActions())

    return adapter
  }

  /**
   * Does nothing when the arguments hold no query. The clear flag is passed on unchanged.
   */
  fun openQuery(clear: Boolean) {
    arguments?.let {
      it.getString(SEARCH_QUERY_KEY)?.let { query ->
        SearchHintActivity.startSearchHintActivity(this, query, clear)
      }
    }
  }

  private fun showResults(items: List<SearchItem>) {
    (dataBinding.searchRecycler.adapter as? SearchRecyclerAdapter)?.updateList(items)
  }

  private fun showSnackbarMessage(type: ErrorType) {
    // Both branches show a long snackbar and differ only in the message string.
    when (type) {
      ErrorType.Unknown -> {
        val message = resources.getString(R.string.action_couldnt_be_completed)
        makeSnackbar(this, message, Snackbar.LENGTH_LONG).show()
      }
      ErrorType.NetworkError -> {
        val message = resources.getString(R.string.action_needs_network_connection)
        makeSnackbar(this, message, Snackbar.LENGTH_LONG).show()
      }
    }
  }

  companion object {
    /**
     * Puts the query in the arguments, where onActivityCreated and openQuery read it.
     */
    fun newInstance(query: String) = SearchFragment().apply {
      arguments = Bundle().apply {
        putString(SEARCH_QUERY_KEY, query)
      }
    }
  }
}
