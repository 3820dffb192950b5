/*
 * Edits an event's ordered list of description elements in a reorderable RecyclerView, with the
 * list and screen state held in EditEventAdvancedDescriptionViewModel. The activity forwards menu
 * clicks, drags, deletions and picked files to the view model, and it reacts to three LiveData
 * streams: the element list, the screen state and the visibility of the element menu. The list
 * arrives as a Serializable extra under "advanced_description" and goes back under the same key on
 * save. Media flows from the bottom sheet through a permission check to a picker or camera intent,
 * then through onActivityResult to the view model. A global layout listener infers the soft
 * keyboard from the container shrinking, and the menu observer reads that flag.
 */
package com.calravex.calravex.events.edit.ui.activity

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.Settings
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calravex.calravex.R
import com.calravex.calravex.common.activity.SimpleToolbarActivity
import com.calravex.calravex.common.ui.AnimatedActionMenuController
import com.calravex.calravex.common.utils.ImageCompressor
import com.calravex.calravex.common.utils.extensions.activity
import com.calravex.calravex.common.utils.extensions.getView
import com.calravex.calravex.common.utils.extensions.hideKeyboard
import com.calravex.calravex.common.utils.extensions.makeShortSnackbar
import com.calravex.calravex.common.utils.extensions.makeSnackbar
import com.calravex.calravex.common.utils.extensions.toInputStreamResource
import com.calravex.calravex.databinding.ActivityEditEventAdvancedDescriptionBinding
import com.calravex.calravex.events.edit.ui.CustomFab
import com.calravex.calravex.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.calravex.calravex.events.edit.ui.adapter.EditEventAdvancedDescriptionAdapter
import com.calravex.calravex.events.edit.ui.adapter.EditEventAdvancedDescriptionListener
import com.calravex.calravex.events.edit.ui.adapter.ItemTouchHelperCallback
import com.calravex.calravex.events.edit.ui.adapter.ItemTouchHelperListener
import com.calravex.calravex.events.edit.ui.adapter.button.ButtonItem
import com.calravex.calravex.events.edit.ui.model.EditEventAdvancedDescriptionViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import java.io.Serializable
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implements the adapter and touch-helper listener interfaces, so list rows and drag gestures call
 * back into this activity, which passes them to the view model.
 */
class EditEventAdvancedDescriptionActivity :
    SimpleToolbarActivity(),
    EditEventAdvancedDescriptionListener,
    ItemTouchHelperListener {

    private lateinit var viewModel: EditEventAdvancedDescriptionViewModel
    /**
     * Built lazily; its menuItem is only assigned once onCreateOptionsMenu runs.
     */
    private val actionButtonController: AnimatedActionMenuController by lazy {
        AnimatedActionMenuController(R.drawable.avd_anim_saved_finish)
    }

    override val contentLayoutId: Int = R.layout.activity_edit_event_advanced_description
    /**
     * Holds PICK_IMAGE_REQUEST or PICK_VIDEO_REQUEST once a picker is chosen, and stays set across
     * the storage permission request so onChooseMediaRequest knows which picker to open.
     */
    private var mediaRequest = -1
    private lateinit var advancedDescriptionAdapter: EditEventAdvancedDescriptionAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var recyclerView: RecyclerView
    private lateinit var itemTouchHelper: ItemTouchHelper
    private lateinit var mediaBottomSheet: BottomSheetDialog
    /**
     * Container height from the first layout pass, used as the baseline for keyboard detection; it
     * is set once and never refreshed.
     */
    private var oldContainerHeight: Int? = null
    /**
     * Set and cleared only by the layout listener; the menu observer reads it to decide whether to
     * hide the keyboard or animate the menu.
     */
    private var isKeyboardOpen = false

    /**
     * Each request uses a distinct code so onActivityResult and onRequestPermissionsResult can
     * tell the flows apart.
     */
    companion object {
        const val PICK_IMAGE_REQUEST = 100
        const val PICK_DOCUMENT_REQUEST = 101
        const val CAPTURE_PICTURE_REQUEST = 102
        const val PICK_VIDEO_REQUEST = 103
        const val CAMERA_PERMISSION_REQUEST = 200
        const val STORAGE_PERMISSION_REQUEST = 201
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is tied to the activity, so it and its list outlive configuration
        // changes.
        viewModel = ViewModelProviders.of(this).get(EditEventAdvancedDescriptionViewModel::class.java)
        setNavIconAsUp()
        setToolbarTitle(R.string.event_description_title)
        // The adapter and recyclerView are lateinit and the observers touch them, so this must run
        // before observeStateChanges.
        initRecyclerView()
        (dataBinding as ActivityEditEventAdvancedDescriptionBinding).viewModel = viewModel
        // A missing extra, or one of another type, falls back to an empty list.
        viewModel.onCreate(intent.getSerializableExtra("advanced_description") as? List<EditAdvancedDescriptionViewType> ?: emptyList())
        observeStateChanges()
        setClickListeners()
        // The media button listener calls mediaBottomSheet.show(), so the sheet must be built here
        // before any click can arrive.
        setupMediaBottomSheet()
        setLayoutListener()
    }

    private fun animateMenu(isVisible: Boolean) {
        // Each button is directly followed by its label; the stagger below depends on this
        // pairing.
        val views = listOf<View>(
            findViewById<View>(R.id.element_text) as CustomFab,
            findViewById<View>(R.id.element_text_label) as TextView,

            findViewById<View>(R.id.element_media) as CustomFab,
            findViewById<View>(R.id.element_media_label) as TextView,

            findViewById<View>(R.id.element_button) as CustomFab,
            findViewById<View>(R.id.element_button_label) as TextView,

            findViewById<View>(R.id.element_twitter) as CustomFab,
            findViewById<View>(R.id.element_twitter_label) as TextView,

            findViewById<View>(R.id.element_document) as CustomFab,
            findViewById<View>(R.id.element_document_label) as TextView
        )

        if (isVisible) {
            showView(findViewById<View>(R.id.background)!!)
            rotateFabForward()
            // index / 2 gives a button and its label the same delay: pairs start at 0, 10, 20, 30
            // and 40 ms, so index 5 (the twitter label) waits 20 ms.
            views.forEachIndexed { index, view -> showView(myView = view, delay = 10 * (index / 2).toLong()) }
        } else {
            hideView(findViewById<View>(R.id.background)!!)
            rotateFabBackward()
            // Reversed, so the last pair fades out first and the menu collapses in the opposite
            // order from opening.
            views.asReversed().forEachIndexed { index, view ->
                hideView(
                    view,
                    delay = 10 * (index / 2).toLong()
                )
            }
        }
    }

    private fun showView(myView: View, delay: Long = 0) {
        myView.visibility = View.VISIBLE
        val fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        fadeInAnim.startOffset = delay
        myView.startAnimation(fadeInAnim)
    }

    private fun hideView(myView: View, delay: Long = 0) {
        // Views that are already gone are skipped, so hiding twice does not replay the fade-out.
        if (myView.visibility == View.GONE) return
        val fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.fade_out)
        fadeInAnim.startOffset = delay
        myView.startAnimation(fadeInAnim)
        // Visibility changes right after the animation starts; the fade-out is still drawn because
        // the view's animation was already started.
        myView.visibility = View.GONE
    }

    private fun rotateFabForward() {
        val rotate = AnimationUtils.loadAnimation(this, R.anim.rotate_forward)
        findViewById<FloatingActionButton>(R.id.fab)!!
            .startAnimation(rotate)
    }

    private fun rotateFabBackward() {
        val rotate = AnimationUtils.loadAnimation(this, R.anim.rotate_backward)
        findViewById<FloatingActionButton>(R.id.fab)!!
            .startAnimation(rotate)
    }

    private fun initRecyclerView() = with(dataBinding as ActivityEditEventAdvancedDescriptionBinding) {
        advancedDescriptionAdapter = EditEventAdvancedDescriptionAdapter(this@EditEventAdvancedDescriptionActivity)
        linearLayoutManager = LinearLayoutManager(this@EditEventAdvancedDescriptionActivity)

        recyclerView = recyclerViewEditAdvancedDescription
        recyclerView.adapter = advancedDescriptionAdapter
        recyclerView.layoutManager = linearLayoutManager
        val dividerItemDecoration = DividerItemDecoration(recyclerView.context, linearLayoutManager.orientation)
        recyclerView.addItemDecoration(dividerItemDecoration)
        // Fixed size lets the RecyclerView skip re-measuring itself when adapter contents change.
        recyclerView.setHasFixedSize(true)
        // The callback reports moves and drags back through onItemMove and onStartDrag on this
        // activity.
        itemTouchHelper = ItemTouchHelper(ItemTouchHelperCallback(this@EditEventAdvancedDescriptionActivity, this@EditEventAdvancedDescriptionActivity.baseContext))
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    private fun observeStateChanges() {
        viewModel.elements.observe(this, Observer {
            // Computed before updateList, while itemCount still has the old size. Loading 3 items
            // into an empty adapter does not scroll; adding a fourth to 3 scrolls to position 3.
            val shouldScroll = (it.size > advancedDescriptionAdapter.itemCount) && advancedDescriptionAdapter.itemCount > 0
            advancedDescriptionAdapter.updateList(it)
            // Undo re-inserts a deleted item, and then the list does not jump to the end.
            if (shouldScroll && viewModel.isUndoAction.not()) recyclerView.smoothScrollToPosition(advancedDescriptionAdapter.itemCount - 1)
            // Tells the view model the new list has been applied to the adapter.
            viewModel.onUIElementsUpdated()
        })

        viewModel.editDescriptionState.observe(this, Observer {
            when (it) {
                is EditEventAdvancedDescriptionViewModel.EditDescriptionState.SaveBeforeDismiss -> saveAndDismissScreen()
                is EditEventAdvancedDescriptionViewModel.EditDescriptionState.Dismiss -> dismissScreen()
                is EditEventAdvancedDescriptionViewModel.EditDescriptionState.ErrorType -> showErrorMessage(it)
            }
        })

        viewModel.advancedDescriptionMenuVisible.observe(this, Observer {
            // With the keyboard open, only the keyboard is hidden; the layout listener then sees
            // the container grow back and animates the menu with the current value.
            if (isKeyboardOpen) {
                hideKeyboard()
            } else {
                animateMenu(it ?: false)
            }
        })
    }

    private fun setClickListeners() = with(dataBinding as ActivityEditEventAdvancedDescriptionBinding) {
        documentBtnListener = View.OnClickListener {
            this@EditEventAdvancedDescriptionActivity.viewModel.onDocumentBtnClick()
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                type = "*/*"
                addCategory(Intent.CATEGORY_OPENABLE)
                putExtra(DocumentsContract.EXTRA_SHOW_ADVANCED, true)
                putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("application/*", "text/*"))
            }

            startActivityForResult(intent, PICK_DOCUMENT_REQUEST)
        }

        mediaBtnListener = View.OnClickListener {
            this@EditEventAdvancedDescriptionActivity.viewModel.onMediaBtnClick()
            mediaBottomSheet.show()
        }

        textBtnListener = View.OnClickListener { this@EditEventAdvancedDescriptionActivity.viewModel.onTextBtnClick() }
        buttonBtnListener = View.OnClickListener { this@EditEventAdvancedDescriptionActivity.viewModel.onButtonBtnClick() }
        twitterBtnListener = View.OnClickListener { this@EditEventAdvancedDescriptionActivity.viewModel.onTwitterBtnClick() }

        fabListener = View.OnClickListener { this@EditEventAdvancedDescriptionActivity.viewModel.onFabClick() }
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_edit_event, menu)
        // The first item in menu_edit_event is taken as the save action the controller animates.
        actionButtonController.menuItem = menu.getItem(0)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.save_event) {
            // Saving is refused while an upload is still running, with a toast instead.
            if (viewModel.uploadInProgress()) {
                Toast.makeText(this, getString(R.string.edit_in_progress), Toast.LENGTH_SHORT).show()
            } else {
                viewModel.onSaveButtonClick()
            }
        }
        // Every item, save included, also passes to the superclass, which handles the up
        // navigation icon set in onCreate.
        return super.onOptionsItemSelected(item)
    }

    override fun onDeleteItem(position: Int) {
        viewModel.onDeleteItem(position)
        // The deletion happens at once; the snackbar's Undo asks the view model to restore it.
        showItemDeletedSnackbar()
    }

    override fun onButtonColorChange(item: ButtonItem, hexCode: String) {
        viewModel.onButtonColorChange(item, hexCode)
    }

    private fun showItemDeletedSnackbar() {
        val snackbar = makeSnackbar(this@EditEventAdvancedDescriptionActivity, "Item deleted.", Snackbar.LENGTH_LONG).apply {
            setAction("Undo") {
                viewModel.onUndoDeleteClick()
            }
        }
        snackbar.show()
    }

    private fun dismissScreen() {
        // Returns RESULT_OK with no extra, so the caller gets no "advanced_description" list and
        // keeps what it had.
        setResult(Activity.RESULT_OK, Intent())
        viewModel.onDestroy()
        finish()
    }

    private fun saveAndDismissScreen() {
        // Returns the view model's current list under the same key it was received with.
        setResult(Activity.RESULT_OK, Intent().putExtra("advanced_description", viewModel.elements.value as Serializable))
        viewModel.onDestroy()
        finish()
    }

    override fun onBackPressed() {
        // Leaving with unsaved changes asks first; otherwise the screen closes at once.
        if (viewModel.descriptionWasChanged()) {
            showSaveChangesDialog()
        } else {
            super.onBackPressed()
        }
    }

    private fun showSaveChangesDialog() {
        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.discard_changes_title)
            .setMessage(getString(R.string.discard_changes_subtitle))
            .setPositiveButton(R.string.discard) { _, _ ->
                viewModel.onDiscardChangesClick()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
        dialog.show()
        // The button only exists once the dialog is shown, so its color is set after show().
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results are ignored for every request.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            // A result whose data or URI is null is dropped silently.
            PICK_IMAGE_REQUEST -> data?.let { it.data?.let { uri -> onImagePicked(uri) } }
            PICK_DOCUMENT_REQUEST -> data?.let { it.data?.let { uri -> onDocumentPicked(uri) } }
            // The camera returns no data; the photo is written to the URI the view model produced
            // in onTakePictureClick, so it is read back from there.
            CAPTURE_PICTURE_REQUEST -> onImagePicked(viewModel.capturedPictureUri!!)
            PICK_VIDEO_REQUEST -> data?.let { it.data?.let { uri -> onVideoPicked(uri) } }
        }
    }

    /**
     * Runs on uiScope, so compressing the image suspends instead of blocking the caller; the
     * original URI string goes along with the bytes.
     */
    private fun onImagePicked(uri: Uri) = uiScope.launch {
        val bytes = ImageCompressor.compress(this@EditEventAdvancedDescriptionActivity, uri)
        viewModel.onPhotoSelected(uri.toString(), bytes)
    }

    private fun onVideoPicked(uri: Uri) {
        try {
            // The stream resource is opened before the view model sees the video, so an unreadable
            // URI never reaches it.
            val inputStreamResource = toInputStreamResource(contentResolver, uri)
            viewModel.onVideoSelected(uri, inputStreamResource)
        } catch (t: Throwable) {
            // A video that fails to open is logged and a snackbar is shown, as for a document.
            Timber.d("Error opening file: ${t.cause} ${t.message}")
            makeShortSnackbar(this@EditEventAdvancedDescriptionActivity, getString(R.string.error_opening_file)).show()
        }
    }

    private fun onDocumentPicked(uri: Uri) {
        try {
            // Any Throwable from opening the stream or from the view model lands in the catch
            // below.
            val inputStreamResource = toInputStreamResource(contentResolver, uri)
            viewModel.onDocumentSelected(inputStreamResource)
        } catch (t: Throwable) {
            Timber.d("Error opening file: ${t.cause} ${t.message}")
            makeShortSnackbar(this@EditEventAdvancedDescriptionActivity, getString(R.string.error_opening_file)).show()
        }
    }

    /**
     * Each error subtype maps to its own short snackbar message.
     */
    private fun showErrorMessage(error: EditEventAdvancedDescriptionViewModel.EditDescriptionState.ErrorType) {
        when (error) {
            is EditEventAdvancedDescriptionViewModel.EditDescriptionState.ErrorType.FileUploadError -> makeShortSnackbar(
                activity = this@EditEventAdvancedDescriptionActivity,
                text = getString(R.string.file_upload_error)
            ).show()
            is EditEventAdvancedDescriptionViewModel.EditDescriptionState.ErrorType.PhotoUploadError -> makeShortSnackbar(
                activity = this@EditEventAdvancedDescriptionActivity,
                text = getString(R.string.photo_upload_error)
            ).show()
            is EditEventAdvancedDescriptionViewModel.EditDescriptionState.ErrorType.NoInternetError -> makeShortSnackbar(
                activity = this@EditEventAdvancedDescriptionActivity,
                text = getString(R.string.action_needs_network_connection)
            ).show()
            is EditEventAdvancedDescriptionViewModel.EditDescriptionState.ErrorType.VideoUploadError -> makeShortSnackbar(
                activity = this@EditEventAdvancedDescriptionActivity,
                text = getString(R.string.video_upload_error)
            ).show()
        }
    }

    private fun setupMediaBottomSheet() {
        // Inflated with no parent, since the bottom sheet becomes its parent in setContentView.
        val view = activity(this).layoutInflater.inflate(R.layout.edit_advanced_description_bottom_dialog, null)
        view.findViewById<TextView>(R.id.take_picture)!!.setOnClickListener {
            mediaBottomSheet.dismiss()
            // The camera path leaves mediaRequest alone, since capture has its own request codes.
            checkCameraPermissions()
        }
        view.findViewById<TextView>(R.id.choose_picture)!!.setOnClickListener {
            mediaBottomSheet.dismiss()
            mediaRequest = PICK_IMAGE_REQUEST
            checkStoragePermissions()
        }
        view.findViewById<TextView>(R.id.choose_video)!!.setOnClickListener {
            mediaBottomSheet.dismiss()
            mediaRequest = PICK_VIDEO_REQUEST
            checkStoragePermissions()
        }
        // The click listeners above read mediaBottomSheet only when clicked, by which point it has
        // been assigned here.
        mediaBottomSheet = BottomSheetDialog(activity(this))
        mediaBottomSheet.setContentView(view)
    }

    private fun onTakePictureClick() = uiScope.launch {
        // The view model supplies the output URI; the grant flags let the camera app write the
        // photo into it.
        viewModel.onTakePictureClick().also { imageUri ->
            Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            }.also { intent ->
                activity(this@EditEventAdvancedDescriptionActivity).startActivityForResult(intent, CAPTURE_PICTURE_REQUEST)
            }
        }
    }

    private fun onChooseMediaRequest() {
        // Any value other than PICK_IMAGE_REQUEST, including the initial -1, opens the video
        // picker.
        val type = when (mediaRequest) {
            PICK_IMAGE_REQUEST -> "image/*"
            else -> "video/*"
        }
        // mediaRequest doubles as the request code, so onActivityResult routes the result to the
        // image or video handler.
        Intent(Intent.ACTION_PICK).apply { this.type = type }.also { intent ->
            startActivityForResult(intent, mediaRequest)
        }
    }

    private fun checkCameraPermissions() {
        // The camera opens at once when permission is already granted; otherwise it waits for
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST)
        } else {
            onTakePictureClick()
        }
    }

    private fun checkStoragePermissions() {
        // Storage access follows the same pattern as the camera check above.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), STORAGE_PERMISSION_REQUEST)
        } else {
            onChooseMediaRequest()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Branches are tried in order. A denial with no rationale offered shows a snackbar linking
        // to settings; a denial where a rationale may still be shown does nothing; a grant resumes
        // the action that asked.
        when {
            cameraPermissionWasDenied(requestCode, grantResults) && shouldShowCameraPermissionMessage() -> showPermissionDeniedSnackbar(R.string.enable_camera_permission_message)
            storagePermissionWasDenied(requestCode, grantResults) && shouldShowStoragePermissionMessage() -> showPermissionDeniedSnackbar(R.string.enable_storage_permission_message)
            grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED -> {
                when (requestCode) {
                    CAMERA_PERMISSION_REQUEST -> onTakePictureClick()
                    STORAGE_PERMISSION_REQUEST -> onChooseMediaRequest()
                }
            }
        }
    }

    private fun showPermissionDeniedSnackbar(@StringRes text: Int) {
        Snackbar.make(
            getView(this),
            getString(text),
            Snackbar.LENGTH_LONG
        ).setAction(getString(R.string.action_go_text)) { navigateToSettings() }.show()
    }

    private fun cameraPermissionWasDenied(requestCode: Int, grantResults: IntArray) =
        requestCode == CAMERA_PERMISSION_REQUEST && (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED)

    /**
     * After a denial, shouldShowRequestPermissionRationale returning false usually means the user
     * chose not to be asked again, so only the settings screen can help.
     */
    private fun shouldShowCameraPermissionMessage() =
        !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)

    private fun storagePermissionWasDenied(requestCode: Int, grantResults: IntArray) =
        requestCode == STORAGE_PERMISSION_REQUEST && (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED)

    private fun shouldShowStoragePermissionMessage() =
        !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)

    private fun navigateToSettings() {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", packageName, null)
        )
        // The settings screen opens in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        // Started by a row through onStartDrag, so a drag can begin from a handle and not only
        // from a long press.
        itemTouchHelper.startDrag(viewHolder)
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // The adapter's move gesture only reports positions; the view model reorders the list,
        // which comes back through the elements observer.
        viewModel.onItemMove(fromPosition, toPosition)
    }

    private fun setLayoutListener() {
        val layout = findViewById<ConstraintLayout>(R.id.main_container)

        // A shrinking container means the soft keyboard has opened.
        layout!!.viewTreeObserver.addOnGlobalLayoutListener {
            // With a baseline of 2000 px, a drop to 1200 px marks the keyboard open; once it
            // returns to 2000 px the else branch closes it and replays the menu's current state.
            if (oldContainerHeight?.let {
                    (it > findViewById<ConstraintLayout>(R.id.main_container)!!.height)
                } == true) {
                isKeyboardOpen = true
            } else if (isKeyboardOpen) {
                isKeyboardOpen = false
                val value = viewModel.advancedDescriptionMenuVisible.value
                animateMenu((value ?: false))
            }
            // The first pass only records the baseline; both branches above need it, so they do
            // nothing on that pass.
            if (oldContainerHeight == null) oldContainerHeight = findViewById<ConstraintLayout>(R.id.main_container)!!.height

        }
    }
}
