package com.calravex.calravex.common.adapter.base

/**
 * A row that names its own view type (its layout id).
 */
interface TypedRecyclerItem {
    val type: Int
}
