/*
 * Marks holders whose swipe is blocked while isUploading is true.
 */
package com.calravex.calravex.events.edit.ui.adapter

interface FileViewHolder {
    val isUploading: Boolean
}
