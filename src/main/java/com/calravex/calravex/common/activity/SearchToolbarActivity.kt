package com.calravex.calravex.common.activity

import android.os.Bundle
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar

/**
 * A toolbar activity with a search field in its toolbar. Each change of the text calls query
 * (searchNow is true on submit). An expandable search collapses on back.
 */
abstract class SearchToolbarActivity : SimpleToolbarActivity() {

    private lateinit var searchView: SearchView
    private var searchExpandable = false
    private var clearOnSetup = false

    abstract fun query(queryString: String, searchNow: Boolean)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchView = SearchView(this).apply {
            layoutParams = Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.WRAP_CONTENT)
            setIconifiedByDefault(false)
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(text: String): Boolean {
                    query(text, true)
                    return true
                }

                override fun onQueryTextChange(text: String): Boolean {
                    query(text, false)
                    return true
                }
            })
            setOnSearchClickListener { if (clearOnSetup) setQuery("", false) }
        }
        toolbar.addView(searchView)
    }

    fun setSearchExpandable(expandable: Boolean) {
        searchExpandable = expandable
        searchView.setIconifiedByDefault(expandable)
        // An expandable search is its icon beside the toolbar's title; a fixed one fills the bar.
        searchView.layoutParams.width = if (expandable) Toolbar.LayoutParams.WRAP_CONTENT else Toolbar.LayoutParams.MATCH_PARENT
    }

    fun setSearchExpanded(expanded: Boolean) {
        if (!searchExpandable) return
        // A collapse clears the text first: with text in it, the view would only clear it.
        if (!expanded || clearOnSetup) searchView.setQuery("", false)
        searchView.isIconified = !expanded
    }

    fun isSearchExpanded() = !searchView.isIconified

    fun setSearchHint(hint: String) {
        searchView.queryHint = hint
    }

    fun setClearOnSetup(clear: Boolean) {
        clearOnSetup = clear
    }

    override fun onBackPressed() {
        if (searchExpandable && isSearchExpanded()) {
            setSearchExpanded(false)
        } else {
            super.onBackPressed()
        }
    }
}
