/*
 * Lets the user pick an event location by searching in an autocomplete field, choosing a
 * suggestion and giving it a label, then hands the choice back to the launching screen. Typed text
 * goes to the view model as queries. The view model answers through the contract callbacks
 * updateResults, updateUI, updateAddress and showError, which refill the suggestion list, fill the
 * fields and move the map pin. The map loads asynchronously, so the pin is set both in onMapReady
 * and in each updateUI, and setPinOnMap does nothing until the map exists. The toolbar confirm
 * button packs address, name and coordinates into the result intent and finishes.
 */
package com.calravex.calravex.events.edit.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText

import androidx.lifecycle.ViewModelProviders

import com.calravex.calravex.R
import com.calravex.calravex.common.activity.AutocompleteToolbarActivity
import com.calravex.calravex.common.ui.AnimatedActionMenuController
import com.calravex.calravex.common.utils.extensions.hideKeyboard
import com.calravex.calravex.common.utils.extensions.makeShortSnackbar
import com.calravex.calravex.databinding.ActivitySelectLocationBinding
import com.calravex.calravex.events.edit.ui.SelectLocationContract
import com.calravex.calravex.events.edit.ui.model.BaseLocationData
import com.calravex.calravex.events.edit.ui.model.LocationData
import com.calravex.calravex.events.edit.ui.model.SelectLocationViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

class SelectLocationActivity : AutocompleteToolbarActivity(), SelectLocationContract.View, OnMapReadyCallback {

    private lateinit var autoCompleteTextView: AutoCompleteTextView

    private lateinit var adapter: ArrayAdapter<BaseLocationData>

    /**
     * Stays null until onMapReady, and setPinOnMap skips its work while it is null.
     */
    private var mMap: GoogleMap? = null

    override val contentLayoutId = R.layout.activity_select_location

    // Suppresses a new search query when the text was filled in by picking a suggestion
    private var wasSetByClick: Boolean = true

    /**
     * Lazy, so the controller is first built in onCreateOptionsMenu, where it is given the confirm
     * menu item.
     */
    private val actionButtonController: AnimatedActionMenuController by lazy {
        AnimatedActionMenuController(R.drawable.avd_anim_saved_finish)
    }

    private val viewModel: SelectLocationViewModel by lazy {
        ViewModelProviders.of(this).get(SelectLocationViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavIconAsUp()
        setToolbarTitle(R.string.select_location)

        initMap()

        // Must run before initViewModel because the view model is given this activity as its view,
        // and the callbacks use the lateinit field and adapter set up here.
        initAutoComplete()

        initViewModel()

        // Copies every edit of the label into the view model's name; updateUI's setText on this
        // field also passes through here.
        findViewById<EditText>(R.id.location_label)?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.name.set(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no impl
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no impl
            }

        })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initAutoComplete() {
        autoCompleteTextView = findViewById<AutoCompleteTextView>(R.id.place_autocomplete_fragment)!!
        autoCompleteTextView.setHint(getString(R.string.location_search_placeholder))
        autoCompleteTextView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    hideClearIcon()
                } else {
                    showClearIcon()
                }

                // The first guard skips one change after a programmatic setText, and the second
                // skips text filled in by picking a dropdown item. The flag starts true, so the
                // first change after creation is skipped as well, and it is cleared after every
                // change so only one change is ever skipped.
                if (!wasSetByClick && !autoCompleteTextView.isPerformingCompletion)
                    viewModel.onNewQuery(s.toString())
                wasSetByClick = false
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no impl
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no impl
            }

        })

        autoCompleteTextView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(adapter: AdapterView<*>?, v: View?, position: Int, id: Long) {
                // The position indexes the adapter's currently shown list, and the !! assumes an
                // item exists there.
                viewModel.onItemClicked(this@SelectLocationActivity.adapter.getItem(position)!!)
                hideKeyboard()
            }
        }

        // Starts empty and is refilled only by updateResults.
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, ArrayList<BaseLocationData>())

        autoCompleteTextView.setAdapter(adapter)

        // Captured by the touch lambda, so the ACTION_DOWN x is still available when ACTION_UP
        // arrives.
        var downPressX = 0f

        // A tap that starts and ends on the clear icon resets the search
        autoCompleteTextView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                downPressX = event.x
            }
            if (event.action == MotionEvent.ACTION_UP){
                // Reopens the suggestion list on every tap release, including taps on the clear
                // icon.
                autoCompleteTextView.showDropDown()

                val et = v as AutoCompleteTextView
                // Index 2 is the right compound drawable, where showClearIcon places the clear
                // icon; it is null while the field is empty.
                val drawableRight = et.compoundDrawables[2]
                if (drawableRight != null) {
                    // With width 500, paddingRight 16 and an icon 48 wide the threshold is 436,
                    // and both the down and up x must exceed it, so a drag that only ends on the
                    // icon does not reset.
                    if (event.x.toInt() > et.width - et.paddingRight - drawableRight.intrinsicWidth && downPressX.toInt() > et.width - et.paddingRight - drawableRight.intrinsicWidth) {
                        viewModel.reset()
                        autoCompleteTextView.clearFocus()
                        hideKeyboard()
                    }
                }
            }
            // Returning false lets the field still handle the touch itself for focus, cursor and
            // typing.
            return@setOnTouchListener false
        }
    }

    /**
     * Keeps the left, top and bottom drawables and replaces only the right one, so other icons on
     * the field survive.
     */
    fun showClearIcon() {
        val left = autoCompleteTextView.compoundDrawables[0]
        val top = autoCompleteTextView.compoundDrawables[1]
        val clearIcon = getDrawable(R.drawable.ic_close_black)
        val bottom = autoCompleteTextView.compoundDrawables[3]
        autoCompleteTextView.setCompoundDrawablesWithIntrinsicBounds(left, top, clearIcon, bottom)
    }

    fun hideClearIcon() {
        val left = autoCompleteTextView.compoundDrawables[0]
        val top = autoCompleteTextView.compoundDrawables[1]
        autoCompleteTextView.setCompoundDrawablesWithIntrinsicBounds(left, top, null, autoCompleteTextView.compoundDrawables[3])
    }

    private fun initViewModel() {
        val binding = dataBinding as ActivitySelectLocationBinding
        // Lets the layout bind directly to the view model's observable fields.
        binding.model = viewModel

        val extras = intent.extras

        if (extras != null) {
            // A missing string becomes empty and a missing coordinate becomes 0.0, which updateUI
            // later reads as no location.
            val address = extras.getString(LOCATION_ADDRESS) ?: ""
            val name = extras.getString(LOCATION_NAME) ?: ""
            val longitude = extras.getDouble(LONGITUDE, 0.0)
            val latitude = extras.getDouble(LATITUDE, 0.0)

            viewModel.init(this, address, name, latitude, longitude)
        } else {
            viewModel.init(this)
        }
    }

    override fun updateResults(list: List<BaseLocationData>) {
        adapter.clear()
        adapter.addAll(list)
        // Once the field has filtered, the adapter shows only its filtered copy: refilter so the
        // results that arrive after the last keystroke are shown
        adapter.filter.filter(autoCompleteTextView.text)
    }

    override fun updateUI(item: LocationData) {
        // Skipping setText when the text already matches avoids setting the flag and avoids
        // resetting the field.
        val addressMatches = autoCompleteTextView.text.toString() == item.address
        if (!addressMatches) {
            wasSetByClick = true
            autoCompleteTextView.setText(item.address)
        }

        findViewById<EditText>(R.id.location_label)?.setText(item.name)

        val coordinates = LatLng(item.latitude, item.longitude)
        // The point 0.0, 0.0 counts as no location: a fresh screen with no extras gets a cleared
        // map and no pin.
        setPinOnMap(if (coordinates.latitude == 0.0 && coordinates.longitude == 0.0) null else coordinates)
    }

    override fun updateAddress(address: String) {
        autoCompleteTextView.setText(address)
    }

    override fun showError(message: String) {
        makeShortSnackbar(message).show()
    }

    private fun initMap() {
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // The coordinates may be null, and then the map is only cleared.
        setPinOnMap(viewModel.coordinates.get())
    }

    private fun setPinOnMap(coordinates: LatLng?, title: String? = null) {
        mMap?.apply {
            // Removes every marker first, so this code never leaves more than one pin on the map.
            clear()

            if (coordinates != null) {
                addMarker(MarkerOptions().position(coordinates).title(title))
                // Centres on the pin at a fixed zoom of 14.
                moveCamera(CameraUpdateFactory.newLatLngZoom(coordinates, 14f))
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_confirm_changes, menu)
        // The first item of the confirm menu drives the animated action button.
        actionButtonController.setMenuItem(menu.getItem(0))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.btn_confirm) {
            returnWithResult()
        }

        // The superclass handler still runs after finish has been called.
        return super.onOptionsItemSelected(item)
    }

    private fun returnWithResult() {
        val intent = Intent()

        // The address is always written, while name and coordinates are added only when set, so
        // the caller must treat absent keys as unset.
        intent.putExtra(LOCATION_ADDRESS, viewModel.address.get())

        viewModel.name.get()?.let {
            intent.putExtra(LOCATION_NAME, it)
        }

        viewModel.coordinates.get()?.let {
            intent.putExtra(LATITUDE, it.latitude)
            intent.putExtra(LONGITUDE, it.longitude)
        }

        // Uses a custom result code, so the caller has to compare against it and not against the
        // standard OK result.
        setResult(SELECT_LOCATION_RESULT_CODE, intent)
        finish()
    }

    companion object {
        /**
         * The request code callers use when starting this activity for a result.
         */
        const val SELECT_LOCATION_REQUEST_CODE = 100
        const val SELECT_LOCATION_RESULT_CODE = 101
        const val LOCATION_ADDRESS = "address"
        const val LOCATION_NAME = "name"
        const val LONGITUDE = "latitude"
        const val LATITUDE = "longitude"
    }
}
