/*
 * Base of every advanced-description list item: a stable id, its view type and overridable checks.
 */
package com.calravex.calravex.events.edit.ui.adapter

import java.io.Serializable

abstract class EditAdvancedDescriptionViewType(open val id: String) : Serializable {

    abstract val viewType: Int

    open fun validate() {}

    open fun isEmpty(): Boolean = false

    open val isLoading: Boolean get() = false
}
