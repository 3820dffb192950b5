/*
 * Lets the user edit an event's tags and returns the result to the caller. onCreate reads the
 * event id, the current calendar id and the tag strings from the launching intent, and hands them
 * to EditTagsViewModel. It then binds the tag list and the keyword suggestion field to the view
 * model's LiveData. Tag removals go through TagActions to the view model. The confirm menu item
 * packs the current tag names and calendar filters into a result intent and finishes the activity.
 */
package com.calravex.calravex.events.edit.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewStub
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.calravex.calravex.R
import com.calravex.calravex.common.activity.SimpleToolbarActivity
import com.calravex.calravex.common.adapter.base.GenericRecyclerActions
import com.calravex.calravex.common.ui.AnimatedActionMenuController
import com.calravex.calravex.databinding.ActivityEditEventTagsBinding
import com.calravex.calravex.events.edit.ui.EditTagsContract
import com.calravex.calravex.events.edit.ui.Tag
import com.calravex.calravex.events.edit.ui.model.EditTagsViewModel

class EditEventTagsActivity : SimpleToolbarActivity(), EditTagsContract.View {
    companion object {
        const val REQUEST_CODE_TAGS_SCREEN = 0x9921
        /**
         * Passed to setResult when tags are confirmed, in place of RESULT_OK.
         */
        const val RESULT_CODE_TAGS_SCREEN = 0x9221
        const val INTENT_KEY_EVENT_ID = "event_id_intent_key"

        /**
         * Array list holding string values for each tag
         */
        const val INTENT_KEY_EVENT_TAGS = "event_tags_result_key"

        /**
         * Array list holding the calendar filters
         */
        const val INTENT_KEY_CALENDAR_FILTERS = "calendar_filters_tags_result_key"

        /**
         * Optional extra; when it is absent, null is passed to the view model.
         */
        const val INTENT_KEY_CURRENT_CALENDAR_ID = "current_calendar_id_key"

        /**
         * Input list of tag names, separate from INTENT_KEY_EVENT_TAGS, which is only used for the
         * result.
         */
        const val INTENT_KEY_EVENT_TAG_STRINGS = "event_tag_strings_key"
    }

    /**
     * Created lazily, so it first exists when onCreateOptionsMenu hands it the confirm item.
     */
    private val actionButtonController: AnimatedActionMenuController by lazy {
        AnimatedActionMenuController(R.drawable.avd_anim_saved_finish)
    }

    /**
     * Scoped to this activity through ViewModelProviders, so the same instance is returned for
     * this activity's owner.
     */
    private val viewModel: EditTagsViewModel by lazy {
        ViewModelProviders.of(this).get(EditTagsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavIconAsUp()
        setToolbarTitle(R.string.edit_tags)

        // get intent data
        val eventId: String? = intent.getStringExtra(INTENT_KEY_EVENT_ID)
        val currentCalendarId: String? = intent.getStringExtra(INTENT_KEY_CURRENT_CALENDAR_ID)
        val tagStrings: ArrayList<String>? = intent.getStringArrayListExtra(INTENT_KEY_EVENT_TAG_STRINGS)

        // Any of the three values may be null when the caller omits that extra; they are passed
        // through unchecked.
        viewModel.initialise(this, eventId, currentCalendarId, tagStrings)

        // The cast depends on onCreateContentView having stored a binding of this type via
        // setDataBinding.
        val dataBinding = dataBinding as ActivityEditEventTagsBinding
        dataBinding.view = this
        dataBinding.viewModel = viewModel

        // initialise recycler data
        dataBinding.listTags.layoutManager = LinearLayoutManager(this)
        dataBinding.listTags.adapter = TagAdapter().apply {
            setActions(TagActions())
        }

        // initialise suggestions view
        val suggestionsAdapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, ArrayList())
        with(dataBinding.editAddKeyword) {
            setAdapter(suggestionsAdapter)
            // A threshold of 0 allows the dropdown to show suggestions before any character is
            // typed.
            threshold = 0
        }


        // A null tag list is turned into an empty one, so the adapter is cleared rather than left
        // stale.
        viewModel.tags.observe(this, Observer { tags ->
            (dataBinding.listTags.adapter as TagAdapter).updateList(tags.orEmpty())
        })

        viewModel.suggestions.observe(this, Observer { suggestions ->
            (dataBinding.editAddKeyword.adapter as ArrayAdapter<String>).apply {
                // Stops clear and addAll from each triggering the adapter's automatic change
                // notification; filtering the field's text again then rebuilds the shown list
                // and notifies the dropdown once.
                setNotifyOnChange(false)
                clear()
                addAll(suggestions)
                filter.filter(dataBinding.editAddKeyword.text)
            }
        })
    }

    override fun onCreateContentView(stub: ViewStub, contentView: View) {
        setDataBinding(DataBindingUtil.bind(contentView))
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_confirm_changes, menu)
        // Assumes the confirm button is the first item in menu_confirm_changes.
        actionButtonController.setMenuItem(menu.getItem(0))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.btn_confirm) {
            // Taps are ignored while the controller reports a completion animation pending.
            if (!actionButtonController.isCompleteAnimationPending) {
                // If tags were never loaded, an empty list is returned, so the result extra is
                // present but empty.
                val list = viewModel.tags.value?.map { it.name }.orEmpty()
                val filters = viewModel.getCalendarFilters()

                Intent()
                        .putStringArrayListExtra(INTENT_KEY_EVENT_TAGS, ArrayList(list))
                        .putParcelableArrayListExtra(INTENT_KEY_CALENDAR_FILTERS, ArrayList(filters))
                        .let {
                            setResult(RESULT_CODE_TAGS_SCREEN, it)
                        }

                finish()
            }
        }
        // Every item, including confirm, still falls through to the superclass handler.
        return super.onOptionsItemSelected(item)
    }

    override val contentLayoutId: Int get() {
        return R.layout.activity_edit_event_tags
    }

    /**
     * Inner class, so removals reach this activity's viewModel, whose tags LiveData then refreshes
     * the list.
     */
    inner class TagActions : GenericRecyclerActions() {
        fun onRemoveTagClicked(view: View, tag: Tag) {
            viewModel.removeTag(tag)
        }
    }
}
