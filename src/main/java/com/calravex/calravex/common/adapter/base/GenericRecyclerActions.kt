package com.calravex.calravex.common.adapter.base

/**
 * Base of the click handlers that the generic adapters hand to their rows.
 */
open class GenericRecyclerActions {
    /** The adapter these actions were given to. */
    var adapter: GenericRecyclerAdapter? = null
}
