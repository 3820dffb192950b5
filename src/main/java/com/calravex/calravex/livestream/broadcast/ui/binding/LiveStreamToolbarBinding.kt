/*
 * Routes clicks on the toolbar's navigation icon to the given lambda, invoking it once per click.
 */
package com.calravex.calravex.livestream.broadcast.ui.binding

import androidx.appcompat.widget.Toolbar
import com.calravex.calravex.common.ui.binding.ToolbarBinding

class LiveStreamToolbarBinding : ToolbarBinding {

    override fun setupNavigationIconClickListener(toolbar: Toolbar, clickLambda: () -> Unit) =
        toolbar.setNavigationOnClickListener { clickLambda() }
}
