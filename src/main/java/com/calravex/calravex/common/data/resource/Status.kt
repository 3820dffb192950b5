/*
 * The loading states a Resource's status can hold.
 */
package com.calravex.calravex.common.data.resource

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
