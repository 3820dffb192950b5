/*
 * A location-picker contract. The model holds bindable address, coordinates, name and location
 * lists, receives typed queries and item picks, and reports back to its View through UI, result,
 * address and error callbacks.
 */
package com.calravex.calravex.events.edit.ui

import androidx.databinding.ObservableField
import com.calravex.calravex.events.edit.ui.model.BaseLocationData
import com.calravex.calravex.events.edit.ui.model.LocationData
import com.google.android.gms.maps.model.LatLng

interface SelectLocationContract {
    interface Model {
        val address: ObservableField<String>
        val coordinates: ObservableField<LatLng>
        val name: ObservableField<String>
        var recentlyUsedLocations: ObservableField<List<BaseLocationData>>
        var suggestedLocations: ObservableField<List<BaseLocationData>>
        /**
         * Calling init with only a view gives empty address and name and the coordinates 0.0, 0.0.
         */
        fun init(view: View, address: String = "", name: String = "", latitude: Double = 0.0, longitude: Double = 0.0)
        fun reset()
        fun onItemClicked(item: BaseLocationData)
        fun onNewQuery(text: String)

    }

    /**
     * These are the callbacks the model uses to push a picked location, new results, an address or
     * an error message to the screen.
     */
    interface View {
        fun updateUI(item: LocationData)
        fun updateResults(list: List<BaseLocationData>)
        fun updateAddress(address: String)
        fun showError(message: String)
    }
}
