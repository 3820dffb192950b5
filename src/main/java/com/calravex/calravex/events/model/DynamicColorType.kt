/*
 * Declares exactly two enum constants, Calendar and Filter, carrying no data.
 */
package com.calravex.calravex.events.model

enum class DynamicColorType {
    Calendar,
    Filter
}
