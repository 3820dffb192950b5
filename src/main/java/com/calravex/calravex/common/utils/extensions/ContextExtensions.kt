/*
 * Finds the root view and the `AppCompatActivity` behind a `LifecycleOwner`. Any owner that is not
 * a `Fragment` is treated as an activity.
 */
package com.calravex.calravex.common.utils.extensions

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

/**
 * This throws if a fragment has no view yet or any longer. It also throws if a non-fragment owner
 * is not a `FragmentActivity`.
 */
val LifecycleOwner.view: View
    get() = when (this) {
        is Fragment -> this.view!!
        else -> (this as FragmentActivity).findViewById<View>(android.R.id.content)!!
    }

/**
 * A fragment that is not attached has a null activity, so the cast throws. A cast failure also
 * throws for owners that are not `AppCompatActivity`.
 */
val LifecycleOwner.activity: AppCompatActivity
    get() = when (this) {
        is Fragment -> this.activity
        else -> this
    } as AppCompatActivity

// The same lookups called as functions, with and without a receiver.
fun LifecycleOwner.activity(): AppCompatActivity = activity

@JvmName("activityOf")
fun activity(owner: LifecycleOwner): AppCompatActivity = owner.activity

@JvmName("viewOf")
fun LifecycleOwner.getView(): View = view

@JvmName("getViewOf")
fun getView(owner: LifecycleOwner): View = owner.view
