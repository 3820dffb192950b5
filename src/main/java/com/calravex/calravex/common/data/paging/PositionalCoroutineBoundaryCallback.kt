package com.calravex.calravex.common.data.paging

import androidx.paging.PagedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Loads pages from the network into the database when a database-backed list runs out. Each load
 * returns how many items it stored (null on failure); the next page starts after them.
 */
abstract class PositionalCoroutineBoundaryCallback<T : Any>(val pageSize: Int) : PagedList.BoundaryCallback<T>() {

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private var job: Job? = null
    private var position = 0
    private var endReached = false

    abstract suspend fun getInitialPage(pageSize: Int): Int?

    abstract suspend fun getPage(position: Int): Int?

    override fun onZeroItemsLoaded() {
        job?.cancel()
        load {
            position = 0
            endReached = false
            getInitialPage(pageSize)
        }
    }

    override fun onItemAtEndLoaded(itemAtEnd: T) {
        if (!endReached) load { getPage(position) }
    }

    private fun load(page: suspend () -> Int?) {
        if (job?.isActive == true) return
        job = scope.launch {
            val count = page() ?: return@launch
            position += count
            endReached = count < pageSize
        }
    }
}
