/*
 * Shows the account settings screen: a toolbar with a back arrow over a RecyclerView. onCreate
 * builds the adapter and hands it actions that hold a delete-account use case over the user
 * repository. onStart then fills the list, but only when the session has an account user id. The
 * adapter must be attached in onCreate because onStart reads it back from the recycler view.
 */
package com.calravex.calravex.settings

import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calravex.calravex.R
import com.calravex.calravex.auth.SessionManager
import com.calravex.calravex.common.activity.ContentWrappingActivity
import com.calravex.calravex.common.dependencies.getUserRepository
import com.calravex.calravex.common.ui.wrapper.ContentViewWrapperType
import com.calravex.calravex.settings.usecase.DeleteAccountUseCase

class AccountSettingsActivity : ContentWrappingActivity() {

    /**
     * Set in onCreate and read again in setupSettingsList to reach the adapter.
     */
    var recyclerView: RecyclerView? = null

    override val outerContentWrapperType: ContentViewWrapperType
        get() = ContentViewWrapperType.TOOLBAR

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.simple_recycler_view)

        findViewById<Toolbar>(R.id.toolbar)!!.navigationIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_back, theme)

        findViewById<Toolbar>(R.id.toolbar)!!.setNavigationOnClickListener { _ -> onBackPressed() }

        val adapter = AccountSettingsAdapter()

        val useCase: DeleteAccountUseCase = DeleteAccountUseCase(getUserRepository())

        val actions = AccountSettingsActions(deleteAccountUseCase = useCase)
        adapter.actions = actions

        recyclerView = findViewById(R.id.recyclerView)
        recyclerView?.layoutManager = LinearLayoutManager(this)
        recyclerView?.adapter = adapter
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the list is rebuilt each time the screen becomes visible;
        // without a user id it stays as it was.
        val userId = SessionManager.getInstance(application).accountUserId
        if (userId != null) {
            setupSettingsList()
        }
    }

    private fun setupSettingsList() {
        // Relies on onCreate having attached the adapter; a null adapter would make this cast
        // throw.
        val adapter = recyclerView?.adapter as AccountSettingsAdapter

        // Only one row, account deletion, is listed, with a red icon; no switch rows are added
        // here.
        adapter.updateList(listOf<AccountSetting>(
                AccountSetting(type = AccountSettingType.DELETE_ACCOUNT, title = resources.getString(R.string.delete_account),
                        subtitle = resources.getString(R.string.delete_accounts_details), icon = R.drawable.ic_delete,
                        iconColor = R.color.red_500_primary)))
    }
}
