/*
 * Retrofit declarations for place autocomplete and place details; both are suspend calls returning
 * Gson-parsed wrappers. The key is passed per call.
 */
package com.calravex.calravex.events.edit.data.model.data.api

import com.calravex.calravex.events.edit.data.model.data.api.models.Place
import com.calravex.calravex.events.edit.data.model.data.api.models.PlacePrediction
import com.google.gson.annotations.SerializedName
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The places web service (autocomplete and details), relative to BuildConfig.places_api_host_name.
 */
interface GooglePlacesApiService {

    @GET("autocomplete/json")
    suspend fun autocomplete(@Query("input") input: String, @Query("key") key: String?): PredictionsResponse

    /**
     * The fields default asks only for name, formatted_address and geometry, the three fields
     * Place reads.
     */
    @GET("details/json")
    suspend fun details(@Query("place_id") placeId: String,
                        @Query("fields") fields: String = "name,formatted_address,geometry",
                        @Query("key") key: String?): DetailsResponse

    /**
     * predictions is null when the reply lacks it; the repository turns that into an empty list.
     */
    data class PredictionsResponse(@SerializedName("predictions") val predictions: List<PlacePrediction>?)

    data class DetailsResponse(@SerializedName("result") val result: Place?)
}
