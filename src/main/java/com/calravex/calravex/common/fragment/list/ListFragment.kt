package com.calravex.calravex.common.fragment.list

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calravex.calravex.common.adapter.listeners.OnBindingViewHolderClickListener
import com.calravex.calravex.common.binding.FragmentDataBindingComponent
import com.calravex.calravex.common.utils.model.AutoClearedValue

abstract class ListFragment<
        AdapterType : RecyclerView.Adapter<out RecyclerView.ViewHolder>,
        ViewModelType : AndroidViewModel,
        FragmentBindingType : ViewDataBinding> : Fragment() {
    /**
     * Assigned in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: AutoClearedValue<FragmentBindingType>
    protected lateinit var viewModel: ViewModelType
    /**
     * Null until a subclass calls setAcvListAdapter.
     */
    @get:JvmName("acvListAdapterProperty")
    @set:JvmName("acvListAdapterProperty")
    protected var acvListAdapter: AutoClearedValue<AdapterType>? = null
    /**
     * This value is a [FragmentDataBindingComponent] used to create Data Binding Adapters
     */
    protected val dataBindingComponent: DataBindingComponent = FragmentDataBindingComponent(this)

    /**
     * Override this function for specific fragment.
     * Bind the specific [FragmentBindingType] instance to the corresponding [android.view.View]
     */
    abstract val dataBindingContainer: View

    /**
     * Use this function for setting the specific [AdapterType] item click listener from the fragment set within it
     */
    abstract val onViewModelItemClickListener: AutoClearedValue<OnBindingViewHolderClickListener>

    abstract val layoutResId: Int

    /**
     * Override this function for specific fragment.
     * [viewModel] will be instantiated with this.
     */
    abstract val viewModelClass: Class<ViewModelType>

    abstract val recyclerView: RecyclerView?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dataBindingContainer must already be available here, since it is bound as soon as the
        // view exists.
        binding = AutoClearedValue(this, DataBindingUtil.bind(dataBindingContainer))
    }

    protected fun getAcvListAdapter(): AutoClearedValue<AdapterType>? {
        return acvListAdapter
    }

    protected fun setAcvListAdapter(acvListAdapter: AutoClearedValue<AdapterType>?) {
        this.acvListAdapter = acvListAdapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to this fragment. It is only usable from onActivityCreated
        // onwards.
        viewModel = ViewModelProviders.of(this).get(viewModelClass)
        // When recyclerView is null, no layout manager is set.
        recyclerView?.layoutManager = LinearLayoutManager(activity)
    }
}
