/*
 * Backs a location-picking screen. It holds the chosen address, name and coordinates as observable
 * fields, plus a suggestion list that shows either the user's recently used locations or place
 * predictions for the typed query. The view must call init first, which registers a callback that
 * pushes every change of the suggestion list to the view. Typing goes through onNewQuery, and
 * clicking an item applies it directly or first fetches the full place. All coroutines share one
 * Job that is cancelled in onCleared, and any coroutine failure is shown as a network error.
 */
package com.calravex.calravex.events.edit.ui.model

import android.app.Application
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import com.calravex.calravex.R
import com.calravex.calravex.common.dependencies.getUserRepository
import com.calravex.calravex.common.utils.extensions.getString
import com.calravex.calravex.events.edit.data.model.data.api.GooglePlacesRepository
import com.calravex.calravex.events.edit.ui.SelectLocationContract
import com.google.android.gms.maps.model.LatLng
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectLocationViewModel(private val app: Application) : AndroidViewModel(app),
    SelectLocationContract.Model, CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private val job = Job()

    lateinit var view: SelectLocationContract.View // Lateinit since we do not have a view yet

    override var recentlyUsedLocations = ObservableField<List<BaseLocationData>>()
    override var suggestedLocations = ObservableField<List<BaseLocationData>>()

    override val address = ObservableField<String>()
    override val name = ObservableField<String>()
    override val coordinates = ObservableField<LatLng>()

    /**
     * Catches any exception thrown in coroutines launched with it and reports it through the view.
     */
    private val handler = CoroutineExceptionHandler { _, _ ->
        view.showError(getString(R.string.notification_network_error))
    }

    private var currentQuery: String? = null

    internal val googlePlacesRepository:
            GooglePlacesRepository = GooglePlacesRepository(app)

    private lateinit var onPropertyChangedCallback: Observable.OnPropertyChangedCallback

    init {
        launch(handler) {
            val userRepository = getUserRepository()
            val recentlyUsed = userRepository.getRecentlyUsedLocations().map { it.toLocationData() }
            recentlyUsedLocations.set(recentlyUsed)
            // Recent locations replace the suggestions only while no non-blank query is active, so
            // a typed search is not overwritten.
            if (currentQuery?.trim().isNullOrEmpty()) {
                suggestedLocations.set(recentlyUsed)
            }
        }
    }

    override fun init(
        view: SelectLocationContract.View,
        address: String,
        name: String,
        latitude: Double,
        longitude: Double
    ) {
        this.view = view
        this.address.set(address)
        this.name.set(name)
        val latLng = LatLng(latitude, longitude)
        // A location of exactly (0.0, 0.0) counts as "no coordinates" and is stored as null. For
        // example, (0.0, 12.5) is kept.
        coordinates.set(if (latLng.latitude == 0.0 && latLng.longitude == 0.0) null else latLng)

        view.updateUI(LocationData(name, address, latitude, longitude))

        // Set up callback when suggested locations change
        onPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                this@SelectLocationViewModel.view.updateResults(suggestedLocations.get() ?: listOf())
            }
        }
        // From here on, every set of suggestedLocations reaches the view through updateResults,
        // with an empty list standing in for null.
        suggestedLocations.addOnPropertyChangedCallback(onPropertyChangedCallback)
    }

    internal fun update(locationData: LocationData) {
        address.set(locationData.address)
        name.set(locationData.name)
        val latLng = LatLng(locationData.latitude, locationData.longitude)
        coordinates.set(if (latLng.latitude == 0.0 && latLng.longitude == 0.0) null else latLng)
        view.updateUI(locationData)
    }

    override fun onNewQuery(text: String) {
        currentQuery = text.trim()
        address.set(text)
        // Coordinates are cleared because free text no longer matches a picked place.
        coordinates.set(null)
        if (text.isEmpty()) {
            populateWithRecentlyUsedLocations()
            return
        }
        getSuggestedPlaces(text)
    }

    override fun reset() {
        // An empty currentQuery makes any predictions still loading be discarded.
        currentQuery = ""
        populateWithRecentlyUsedLocations()
        update(LocationData.empty())
    }

    override fun onItemClicked(item: BaseLocationData) {
        when (item) {
            is LocationData -> update(item)
            is PlacePredictionData -> {
                launch(handler) {
                    val place = googlePlacesRepository.getPlace(item.id)
                    withContext(Dispatchers.Main) {
                        // A null place leaves the current selection unchanged.
                        if (place != null) update(place.toLocationData())
                    }
                }
            }
        }
    }

    private fun populateWithRecentlyUsedLocations() {
        // ObservableField.set only notifies when given a different object, so a fresh list always
        // triggers the view update.
        val combinedList = mutableListOf<BaseLocationData>()
        recentlyUsedLocations.get()?.let { combinedList.addAll(it) }
        suggestedLocations.set(combinedList)
    }

    private fun getSuggestedPlaces(query: String) {
        launch(handler) {
            val predictions = googlePlacesRepository.getPredictions(query)
            // Drops stale responses. If predictions for "caf" arrive after the user typed "cafe",
            // currentQuery is "cafe" and the "caf" results are ignored.
            if (!currentQuery.isNullOrEmpty() && currentQuery == query.trim()) { // Only make results if the query is present and current
                suggestedLocations.set(predictions.map { it.toUIPlacePrediction() })
            }
        }
    }

    override fun onCleared() {
        // Cancels the shared Job, stopping pending prediction and place lookups.
        coroutineContext.cancel()
        suggestedLocations.removeOnPropertyChangedCallback(onPropertyChangedCallback)
    }
}
