/*
 * Names the four permissions a calendar can grant; these values are passed to Model.setPerm.
 */
package com.calravex.calravex.calendar.edit.ui

enum class PermissionsType {
    VIEW, ADD, EDIT, SHARE;
}
