/*
 * Inflates the onboarding layout and wires its get-started button to the hosting activity's
 * guest-mode redirect.
 */
package com.calravex.calravex.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.calravex.calravex.R
import com.calravex.calravex.main.activities.OnboardingActivity

/**
 * The first-run welcome page; its button takes the user on to the guest screens.
 */
class OnBoardingFragment : Fragment() {

    companion object {
        fun newInstance(): OnBoardingFragment {
            return OnBoardingFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_onboarding, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws as soon as the view is created if the layout lacks the button. The cast
        // runs on each click and throws if the host is not an OnboardingActivity.
        view.findViewById<Button>(R.id.onboarding_get_started)!!.setOnClickListener {
            (activity as OnboardingActivity).redirectToGuestMode()
        }
    }
}
