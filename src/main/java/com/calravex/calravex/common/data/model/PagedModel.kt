package com.calravex.calravex.common.data.model

/**
 * One page of an API list: its items and the token of the page that follows.
 */
interface PagedModel<T, I> {
    fun getPageToken(): T
    val itemList: List<I>
}
