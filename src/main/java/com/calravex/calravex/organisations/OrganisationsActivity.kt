/*
 * Shows the user's organisations in a list and lets them choose one. onCreate binds the view model
 * and attaches the adapter. Each onStart asks the view model to load organisations and observes
 * the result. On success it rebuilds the rows and shows the done item only when the server
 * returned organisations. Done calls setOrg, which shows a snackbar on error; on success it clears
 * shared preferences and restarts at SplashActivity in a fresh task. The adapter shares the same
 * view model and writes the selected id into it while binding rows.
 */
package com.calravex.calravex.organisations

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calravex.calravex.R
import com.calravex.calravex.auth.SessionManager
import com.calravex.calravex.common.activity.SimpleToolbarActivity
import com.calravex.calravex.common.adapter.base.TypedRecyclerItem
import com.calravex.calravex.common.data.resource.Status
import com.calravex.calravex.common.ui.SpacingItemDecoration
import com.calravex.calravex.common.utils.DrawableHelper
import com.calravex.calravex.common.utils.extensions.makeSnackbar
import com.calravex.calravex.databinding.ActivityOrganisationsBinding
import com.calravex.calravex.main.activities.SplashActivity
import com.calravex.calravex.organisations.OrganisationsRecyclerAdapter.HeaderItem
import com.calravex.calravex.organisations.OrganisationsRecyclerAdapter.OrganisationItem
import com.google.android.material.snackbar.Snackbar

/**
 * Lists the user's organisations plus a built-in CalraVex entry; the done action submits the chosen
 * one and restarts the app.
 */
class OrganisationsActivity: SimpleToolbarActivity() {

    /**
     * Created on first use and scoped to this activity, so the data binding and the adapter get
     * the same instance.
     */
    private val viewModel: OrganisationListViewModel by lazy {
        ViewModelProviders.of(this).get(OrganisationListViewModel::class.java)
    }
    /**
     * Stays null until onCreateOptionsMenu runs, so a result that arrives earlier leaves the
     * visibility unchanged.
     */
    private var doneMenuItem: MenuItem? = null
    var recyclerView: RecyclerView? = null
    /**
     * The LiveData observed by the last onStart, kept so the next onStart can detach its
     * observers.
     */
    private var orgsData: LiveData<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setNavIconAsUp()
        setToolbarTitle(R.string.organisations)

        // The cast holds only while contentLayoutId points at activity_organisations.
        val binding: ActivityOrganisationsBinding = dataBinding as ActivityOrganisationsBinding
        binding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.setLifecycleOwner(this)

        val repoListAdapter = OrganisationsRecyclerAdapter(viewModel)
        repoListAdapter.setActions(OrganisationActions())

        val spacingDimension = resources.getDimensionPixelSize(R.dimen.content_medium_padding)
        recyclerView = findViewById<RecyclerView>(R.id.recyclerview)
        recyclerView?.addItemDecoration(SpacingItemDecoration(spacingDimension,spacingDimension))
        recyclerView?.layoutManager = LinearLayoutManager(this)
        recyclerView?.adapter = repoListAdapter

    }

    override fun onStart() {
        super.onStart()

        // Loading starts before the observer is attached.
        viewModel.triggerLoadOrgs()

        // Each onStart makes a new LiveData, so the observer leaves the one before.
        orgsData?.removeObservers(this)
        orgsData = viewModel.orgsResult

        viewModel.orgsResult.observe(this, Observer { result ->

            if(result?.status == Status.SUCCESS) {

                // The adapter set in onCreate is always an OrganisationsRecyclerAdapter, so this
                // cast holds.
                val orgListAdapter = recyclerView?.adapter as OrganisationsRecyclerAdapter

                // Null data gives an empty list, so the screen shows only the header and the
                // CalraVex row.
                val organisationList = result?.data?.map { organisation ->
                    OrganisationItem(organisation)
                } ?: listOf()

                val selectedOrganisation = organisationList.find { organisation ->
                    organisation.isRepoSelected
                }
                // For example, an empty server list hides done even though the CalraVex row is
                // still there to pick.
                doneMenuItem?.isVisible = organisationList.isNotEmpty()

                val headerItem: HeaderItem = HeaderItem("Choose your organization")

                // Row order is header, then CalraVex, then server organisations. Row view models are
                // keyed by position, so reordering changes which one a row gets.
                val dataList: MutableList<TypedRecyclerItem> = mutableListOf()
                dataList.add(headerItem)
                // The CalraVex entry is selected when no organisation is
                dataList.add(OrganisationItem(R.drawable.calravex_logo.toString(), R.drawable.calravex_logo,"CalraVex",selectedOrganisation == null))
                dataList.addAll(organisationList)
                orgListAdapter.updateList(dataList)

            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_organisations, menu)

        menu.findItem(R.id.done)?.let { menuItem ->
            doneMenuItem = menuItem
            // mutate gives this icon its own drawable state, so tinting it leaves other users of
            // the same drawable untouched. The !! throws if the menu item has no icon.
            val doneMenuAction = menuItem.icon!!.mutate()
            DrawableHelper.getTintedDrawableFromDrawable(this, doneMenuAction, R.color.defaultTextColorPrimary)
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item?.itemId) {
            R.id.done -> {
                // errCb receives a string resource id, which is resolved before the snackbar is
                // shown.
                viewModel.setOrg(errCb = {
                    val message: String = getString(it)
                    makeSnackbar(this, message , Snackbar.LENGTH_LONG).show()
                },successCb = {
                    val rootIntent = Intent(this, SplashActivity::class.java)
                    SessionManager.getInstance(this.application).clearSharedPrefs(this)
                    rootIntent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(rootIntent)
                })
                true
            }
            // The toolbar's up arrow, enabled by setNavIconAsUp, behaves like back.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Must stay activity_organisations, because onCreate casts the binding to
     * ActivityOrganisationsBinding.
     */
    override val contentLayoutId = R.layout.activity_organisations

}
