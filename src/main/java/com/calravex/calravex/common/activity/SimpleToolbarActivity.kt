/*
 * Builds each screen in onCreate from the toolbar layout. It finds the toolbar and makes it the
 * support action bar, then inflates contentLayoutId into content_viewstub and binds the result to
 * dataBinding through onCreateContentView. Subclasses supply the content layout, may swap the
 * toolbar layout, add menu items in the two-argument onCreateOptionsMenu, and launch work in
 * uiScope, which onDestroy cancels.
 */
package com.calravex.calravex.common.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewStub
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.calravex.calravex.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

/**
 * An activity with a toolbar above its content layout (contentLayoutId), which is inflated into
 * the toolbar layout's content_viewstub and bound to dataBinding.
 */
abstract class SimpleToolbarActivity : AppCompatActivity() {

    /**
     * The JVM name dataBinding for getter and setter lets the explicit getDataBinding and
     * setDataBinding functions exist beside the property without a signature clash.
     */
    @get:JvmName("dataBinding")
    @set:JvmName("dataBinding")
    var dataBinding: ViewDataBinding? = null

    // Also called as getter and setter.
    fun getDataBinding() = dataBinding

    fun setDataBinding(binding: ViewDataBinding?) {
        dataBinding = binding
    }

    @get:LayoutRes
    abstract val contentLayoutId: Int

    @get:LayoutRes
    protected open val toolbarLayoutId: Int = R.layout.fragment_toolbar

    protected lateinit var toolbar: Toolbar
        private set

    // Coroutines of the screen, on the main thread, cancelled in onDestroy.
    val uiScope = CoroutineScope(Dispatchers.Main + Job())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(toolbarLayoutId)
        // The !! makes a toolbar layout that lacks R.id.toolbar fail right here at creation.
        toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        setSupportActionBar(toolbar)
        val stub = findViewById<ViewStub>(R.id.content_viewstub)!!
        // The layout must be set before inflate; the inflated view then takes the stub's place.
        stub.layoutResource = contentLayoutId
        onCreateContentView(stub, stub.inflate())
    }

    override fun onDestroy() {
        uiScope.cancel()
        super.onDestroy()
    }

    /**
     * An override that does not call super leaves dataBinding null.
     */
    open fun onCreateContentView(stub: ViewStub, contentView: View) {
        dataBinding = DataBindingUtil.bind(contentView)
    }

    fun setToolbarTitle(@StringRes titleId: Int) {
        supportActionBar?.setTitle(titleId)
    }

    fun setNavIconAsUp() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The subclass hook runs first, then the base call, whose true result lets the menu show.
        onCreateOptionsMenu(menu, menuInflater)
        return super.onCreateOptionsMenu(menu)
    }

    open fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
    }

    // The up arrow goes back.
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
