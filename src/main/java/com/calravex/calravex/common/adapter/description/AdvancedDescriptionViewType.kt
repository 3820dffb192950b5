/*
 * Base for list items: optional id for diffing, integer view type.
 */
package com.calravex.calravex.common.adapter.description

import java.io.Serializable

abstract class AdvancedDescriptionViewType(open val id: String? = null) : Serializable {
    abstract val viewType: Int
}
