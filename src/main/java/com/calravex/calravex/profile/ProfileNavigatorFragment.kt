package com.calravex.calravex.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Intent
import androidx.fragment.app.Fragment
import com.calravex.calravex.R
import com.calravex.calravex.profile.edit.ui.EditMyProfileFragment
import com.calravex.calravex.profile.own.ui.MyProfileFragment
import com.calravex.calravex.profile.password.ui.ChangePasswordFragment
import com.calravex.calravex.profile.settings.ui.UserSettingsFragment

/**
 * The Profile tab: hosts the own profile as its first child and stacks the edit, settings and
 * change-password screens over it, so Back pops them before leaving the tab.
 */
class ProfileNavigatorFragment : Fragment(), UILifecycleListener {

    companion object {
        fun newInstance(): ProfileNavigatorFragment {
            return ProfileNavigatorFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_profile_navigator, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored child stack stays as it was.
        if (childFragmentManager.findFragmentById(R.id.profile_frame_layout) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.profile_frame_layout, MyProfileFragment.newInstance())
                .commit()
        }
    }

    override fun onViewVisible() {
        (childFragmentManager.findFragmentById(R.id.profile_frame_layout) as? UILifecycleListener)?.onViewVisible()
    }

    fun onEditClick() = open(EditMyProfileFragment.newInstance())

    fun onSettingsMenuItemClick() = open(UserSettingsFragment.newInstance())

    fun onChangePasswordClick() = open(ChangePasswordFragment.newInstance())

    fun closeChangePasswordScreen() {
        childFragmentManager.popBackStack()
    }

    fun shouldHandleBack() = childFragmentManager.backStackEntryCount > 0

    fun onBackPressed() {
        childFragmentManager.popBackStack()
    }

    // MainActivity hands the tab the results of the requests its screens start (the avatar picker).
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        childFragmentManager.findFragmentById(R.id.profile_frame_layout)?.onActivityResult(requestCode, resultCode, data)
    }

    private fun open(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .replace(R.id.profile_frame_layout, fragment)
            .addToBackStack(null)
            .commit()
    }
}
