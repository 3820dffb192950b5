package com.calravex.calravex.common.activity

import com.calravex.calravex.R

/**
 * A toolbar activity whose toolbar holds a place autocomplete field (place_autocomplete_fragment).
 */
abstract class AutocompleteToolbarActivity : SimpleToolbarActivity() {
    override val toolbarLayoutId: Int = R.layout.fragment_autocomplete_toolbar
}
