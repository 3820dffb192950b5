package com.calravex.calravex.common.adapter.base

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * A state pager that remembers its pages by tag, so they can be reached after they are made.
 */
abstract class TaggingStatePagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager) {

    /**
     * A page that takes updates of the item its pager shows.
     */
    interface TagUpdateListener<T> {
        fun submitUpdate(item: T, prevItem: T?)
    }

    private val pages = mutableMapOf<String, Fragment>()

    abstract fun getItemTag(position: Int): String?

    fun getItemAtTag(tag: String): Fragment? = pages[tag]

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position)
        getItemTag(position)?.let { tag -> (fragment as? Fragment)?.let { pages[tag] = it } }
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        getItemTag(position)?.let { pages.remove(it) }
        super.destroyItem(container, position, item)
    }
}
