/*
 * Supplies the imageUrl binding adapter, which loads a possibly null URL into an ImageView with
 * Glide and cross-fades it in once it arrives. Requests start through the fragment the instance
 * was built with.
 */
package com.calravex.calravex.common.binding

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import com.calravex.calravex.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

/**
 * Data Binding adapters specific to the app.
 */
class FragmentBindingAdapters(internal val fragment: Fragment) {

    /**
     * Built once per instance and reused for every bound view.
     */
    private val mGlideRequestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.ic_image_placeholder)
            .centerCrop()

    @BindingAdapter("imageUrl")
    fun bindImage(imageView: ImageView, url: String?) {
        Glide.with(fragment)
                .load(url)
                .apply(mGlideRequestOptions)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView)
    }

}
