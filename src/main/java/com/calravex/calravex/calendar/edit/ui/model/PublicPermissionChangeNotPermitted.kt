/*
 * Runtime exception for a permission change on a public calendar, with a fixed message.
 */
package com.calravex.calravex.calendar.edit.ui.model

class PublicPermissionChangeNotPermitted :
    RuntimeException("Can't change permission on a public calendar!")
