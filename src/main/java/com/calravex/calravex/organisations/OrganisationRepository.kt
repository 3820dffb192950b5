/*
 * Reads, fetches and switches the user's organisations, keeping the database and a stored
 * selected-organisation name in step with the server. getOrganisations serves the database list
 * and, when connected, fetches the account's organisations into handleOrganisationApiResponse,
 * which syncs the rows and stores the selected name in default shared preferences. setOrg sends
 * the choice to the server and, only after a successful response, updates the database selection
 * on the disk executor, then calls back on the main thread. getSelectedOrgName reads the stored
 * name back.
 */
package com.calravex.calravex.organisations

import android.preference.PreferenceManager
import androidx.lifecycle.LiveData
import com.calravex.calravex.R
import com.calravex.calravex.auth.SessionManager
import com.calravex.calravex.common.BaseApp
import com.calravex.calravex.common.data.resource.DatabaseResource
import com.calravex.calravex.common.data.resource.NetworkBoundDatabaseResource
import com.calravex.calravex.common.data.resource.Resource
import com.calravex.calravex.common.dependencies.getUserApi
import com.calravex.calravex.common.utils.extensions.createDefaultErrorHandle
import com.calravex.calravex.common.utils.extensions.enqueue
import java.lang.ref.WeakReference
import retrofit2.Response
import timber.log.Timber

class OrganisationRepository(app: BaseApp) {
    /**
     * Held weakly, so every use checks for a null app and falls back: no fetch, no preference
     * write, or a null name.
     */
    private val weakApp = WeakReference(app)
    internal val executors = app.executors
    private val db = app.database
    private val sessionManager = SessionManager.getInstance(app)

    /**
     * Gets the currently selected organisation from the Database
     */
    fun getSelectedOrganisation(): LiveData<Resource<Organisation?>> {
        return object : DatabaseResource<Organisation?>(executors) {
            /**
             * Any database result counts as success, including null when nothing is selected.
             */
            override fun isSuccessful(data: Organisation?) = true
            override fun loadFromDb(): LiveData<Organisation?> = db.organisationDao().getSelectedOrganisationObservable()
        }.asLiveData()
    }

    fun getOrganisations(): LiveData<Resource<List<Organisation>>> {
        return object : NetworkBoundDatabaseResource<List<Organisation>, List<OrganisationApiModel>>(executors) {
            override fun saveCallResult(processedResponse: List<OrganisationApiModel>?) {
                handleOrganisationApiResponse(processedResponse)
            }

            /**
             * Fetches only when the app still exists and reports a connection; otherwise only the
             * cached list is served.
             */
            override fun shouldFetch(data: List<Organisation>?) = weakApp.get()?.isConnected() ?: false

            override fun createCall(): LiveData<Response<List<OrganisationApiModel>>> {
                val accountUserId = sessionManager.getAccountUserId()
                // Throws if the session has no account user id, because the id is force-unwrapped.
                return getUserApi().getOrgs(accountUserId!!)
            }

            override fun loadFromDb(): LiveData<List<Organisation>> {
                return db.organisationDao().getOrganisationList()
            }
        }.asLiveData()
    }

    private fun handleOrganisationApiResponse(res: List<OrganisationApiModel>?) {
        var selectedOrg: Organisation? = null
        // A null response becomes an empty list, which is still synced and leaves no selected org.
        val dbModels = res?.map {
            // we look for what org is selected to store it in sharedpref
            if (it.isSelected == true) { 
                selectedOrg = it.toDbModel()
            }
            it.toDbModel()
        } ?: emptyList()
        // first sync the orgs to db
        db.organisationDao().syncOrgs(dbModels)
        // then handle updating the sharedpref selected org name, used
        // for offline grey-text in case the organisation is still loading or
        // there is no internet access etc.
        weakApp.get()?.let { app ->
            // do sharedPref
            val prefsEditor = PreferenceManager.getDefaultSharedPreferences(app).edit()
            if (selectedOrg != null) {
                prefsEditor.putString(SELECTED_ORGANISATION_NAME, selectedOrg?.name)
            } else {
                Timber.w("selectedOrg was null during handleOrganisationApiResponse(). deleting sharedPref and returning")
                // Removing the key makes getSelectedOrgName fall back to the app name.
                prefsEditor.remove(SELECTED_ORGANISATION_NAME)
            }
            prefsEditor.apply()
        } ?: run {
            Timber.w("app was null during handleOrganisationApiResponse(). returning")
        }
    }

    /**
     * Selects the organisation on the server and, on success, marks it as selected in the database.
     */
    fun setOrg(orgId: String?, successCb: () -> Unit, errCb: (Int) -> Unit) {
        val userId = sessionManager.getAccountUserId()
        if (userId != null) {
            // The server receives the id with isSelected true even when orgId is null.
            val call = getUserApi().setOrg(userId, SetOrgApiModel(orgId, isSelected = true))
            call.enqueue(
                { response, _ -> with(response) {
                    if (isSuccessful) {
                        // Database writes run off the main thread, and successCb is posted to the
                        // main thread only after syncToDb finishes, so the database already holds
                        // the new selection when it runs.
                        executors.diskIO().execute {
                            syncToDb(orgId)
                            executors.mainThread().execute {
                                successCb()
                            }
                        }
                    } else {
                        Timber.w("setOrg api request was unsuccessful; code: ${code()}")
                        errCb(R.string.error_switching_org)
                    }
                } },
                createDefaultErrorHandle {
                    errCb(R.string.error_switching_org)
                }
            )
        } else {
            Timber.w("userId from SessionManager was null, I'm returning.")
            errCb(R.string.error_switching_org)
        }
    }

    internal fun syncToDb(newlySelectedOrgId: String?) {
        // Deselecting before selecting leaves at most one row flagged. A null id leaves every row
        // deselected, so setOrg(null) clears the selection.
        if (newlySelectedOrgId != null) {
            // Only one organisation is selected at a time.
            db.organisationDao().deselectAllOrgs()
            db.organisationDao().selectOrg(newlySelectedOrgId)
        } else {
            db.organisationDao().deselectAllOrgs()
        }
    }
    fun getSelectedOrgName(): String? {
        // Returns the stored name, the app name when none was stored, or null when the app is
        // gone.
        return weakApp.get()?.let { app ->
            PreferenceManager.getDefaultSharedPreferences(app)
                .getString(
                    SELECTED_ORGANISATION_NAME,
                    app.getString(R.string.app_name)
                )
        } ?: run {
            Timber.w("organisation has a null weakApp in getSelectedOrgName")
            null
        }
    }

    companion object {
        /**
         * Preference key shared by the write in handleOrganisationApiResponse and the read in
         * getSelectedOrgName.
         */
        const val SELECTED_ORGANISATION_NAME = "selected_organisation_name"
    }
}
