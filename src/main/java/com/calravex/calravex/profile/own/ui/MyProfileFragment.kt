/*
 * Shows the user's own profile by inflating the profile layout and binding it to a fragment-scoped
 * MyProfileViewModel. The model is asked to sync the profile whenever the screen becomes visible.
 * Toolbar menu taps are not handled here; they are forwarded to the enclosing
 * ProfileNavigatorFragment, so this fragment must be nested inside one.
 */
package com.calravex.calravex.profile.own.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.calravex.calravex.R
import com.calravex.calravex.databinding.FragmentProfileBinding
import com.calravex.calravex.profile.ProfileNavigatorFragment
import com.calravex.calravex.profile.UILifecycleListener

class MyProfileFragment : Fragment(), UILifecycleListener {

    /**
     * Created on first access, which is the onViewVisible call in onCreate; ViewModelProviders
     * scopes it to this fragment, so it survives configuration changes.
     */
    private val vm by lazy {
        ViewModelProviders
            .of(this)
            .get(MyProfileViewModel::class.java)
    }

    private var dataBinding: FragmentProfileBinding? = null

    companion object {
        fun newInstance(): MyProfileFragment {
            return MyProfileFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onViewVisible()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)
        dataBinding?.viewModel = vm
        // Using the view's lifecycle stops bound LiveData updates once the view is destroyed, even
        // if the fragment lives on.
        dataBinding?.lifecycleOwner = viewLifecycleOwner
        return dataBinding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dataBinding?.toolbar?.setTitle(getString(R.string.profile_tab_title))
        dataBinding?.toolbar?.inflateMenu(R.menu.profile_menu)
        // Returning true marks the item as handled; unknown ids return false so other handlers can
        // take them.
        dataBinding?.toolbar?.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.edit -> {
                    parentFragment().onEditClick()
                    true
                }
                R.id.user_settings -> {
                    parentFragment().onSettingsMenuItemClick()
                    true
                }
                else -> {
                    false
                }
            }
        }
    }

    override fun onViewVisible() {
        vm.onViewVisible()
    }

    override fun onStart() {
        super.onStart()
        // onCreate already started a sync, so the first display launches two syncs, and each later
        // start launches one.
        vm.onViewVisible()
    }

    /**
     * Throws if the parent is missing or of another type.
     */
    private fun parentFragment(): ProfileNavigatorFragment {
        return getParentFragment() as ProfileNavigatorFragment
    }
}
