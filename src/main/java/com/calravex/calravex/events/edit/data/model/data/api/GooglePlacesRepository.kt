/*
 * Builds its own Retrofit client for the places service and reads the API key from the app's
 * manifest meta-data once, at construction. Both lookups run on the IO dispatcher.
 */
package com.calravex.calravex.events.edit.data.model.data.api

import android.app.Application
import android.content.pm.PackageManager
import com.calravex.calravex.BuildConfig
import com.calravex.calravex.events.edit.data.model.data.api.models.Place
import com.calravex.calravex.events.edit.data.model.data.api.models.PlacePrediction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Place search for the location picker. The key is the app's maps API key from the manifest.
 */
class GooglePlacesRepository(app: Application) {

    /**
     * The key is null when the manifest has no meta-data or no such entry; Retrofit then leaves
     * the key query out.
     */
    private val apiKey: String? = app.packageManager
        .getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
        .metaData?.getString("com.google.android.geo.API_KEY")

    private val placesApi: GooglePlacesApiService = Retrofit.Builder()
        .baseUrl(BuildConfig.places_api_host_name)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(GooglePlacesApiService::class.java)

    /**
     * A missing predictions array gives an empty list rather than null.
     */
    suspend fun getPredictions(query: String): List<PlacePrediction> = withContext(Dispatchers.IO) {
        placesApi.autocomplete(query, apiKey).predictions.orEmpty()
    }

    /**
     * The result is null when the details reply has no result.
     */
    suspend fun getPlace(id: String): Place? = withContext(Dispatchers.IO) {
        placesApi.details(id, key = apiKey).result
    }
}
