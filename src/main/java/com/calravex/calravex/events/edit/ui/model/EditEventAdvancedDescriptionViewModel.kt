/*
 * Holds the advanced description being edited as a LiveData list; every edit builds a new list and
 * posts it. Uploads add a placeholder item at once and run in viewModelScope. They then swap that
 * item, found by id, for an updated copy, or drop it and post an error. editDescriptionState tells
 * the screen to save and close, to close, or which error to show. initialElements is the baseline
 * descriptionWasChanged compares against.
 */
package com.calravex.calravex.events.edit.ui.model

import android.app.Application
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calravex.calravex.common.data.resource.InputStreamResource
import com.calravex.calravex.common.dependencies.fileRepository
import com.calravex.calravex.common.dependencies.s3Repository
import com.calravex.calravex.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.calravex.calravex.events.edit.ui.adapter.button.ButtonItem
import com.calravex.calravex.events.edit.ui.adapter.document.DocumentItem
import com.calravex.calravex.events.edit.ui.adapter.photo.PhotoItem
import com.calravex.calravex.events.edit.ui.adapter.text.TextItem
import com.calravex.calravex.events.edit.ui.adapter.twitter.TwitterItem
import com.calravex.calravex.events.edit.ui.adapter.video.VideoItem
import com.calravex.calravex.events.edit.usecases.media.CreateVideoThumbnailUseCase
import com.calravex.calravex.events.edit.usecases.media.UploadDocumentToS3UseCase
import com.calravex.calravex.events.edit.usecases.media.UploadPhotoToS3UseCase
import com.calravex.calravex.events.edit.usecases.media.UploadVideoToS3UseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import java.io.IOException

/**
 * The element list of the advanced description editor. Items are data classes that the adapter
 * diffs by equality, so a changed item is always replaced by a changed copy.
 */
class EditEventAdvancedDescriptionViewModel(private val app: Application) : AndroidViewModel(app) {

    /**
     * SaveBeforeDismiss follows a save click and Dismiss follows a discard. ErrorType values
     * report a failed upload, with NoInternetError replacing the specific one for I/O failures.
     */
    sealed class EditDescriptionState {
        object SaveBeforeDismiss : EditDescriptionState()
        object Dismiss : EditDescriptionState()
        sealed class ErrorType : EditDescriptionState() {
            object FileUploadError : ErrorType()
            object PhotoUploadError : ErrorType()
            object NoInternetError : ErrorType()
            object VideoUploadError : ErrorType()
        }
    }

    private val mElements = MutableLiveData<List<EditAdvancedDescriptionViewType>>()
    val elements: LiveData<List<EditAdvancedDescriptionViewType>> = mElements

    private val mEditDescriptionState = MutableLiveData<EditDescriptionState>()
    val editDescriptionState: LiveData<EditDescriptionState> = mEditDescriptionState

    /**
     * Starts hidden; onDestroy hides it again so it is not left open.
     */
    private val mMenuVisible = MutableLiveData(false)
    val advancedDescriptionMenuVisible: LiveData<Boolean> = mMenuVisible

    /** True while the list shown comes from an undo, so the screen does not scroll to the end. */
    var isUndoAction = false
    /**
     * Set by onTakePictureClick to the file handed to the camera.
     */
    var capturedPictureUri: Uri? = null

    /**
     * Set once, by the first onCreate.
     */
    private var initialElements = listOf<EditAdvancedDescriptionViewType>()
    /**
     * Only the latest deletion and its old index are kept; a second delete overwrites it, so only
     * one step can be undone.
     */
    private var lastDeleted: Pair<Int, EditAdvancedDescriptionViewType>? = null

    /**
     * Built on first use, so a session without uploads never creates them.
     */
    private val uploadPhotoToS3UseCase by lazy { UploadPhotoToS3UseCase(s3Repository) }
    private val uploadVideoToS3UseCase by lazy { UploadVideoToS3UseCase(s3Repository) }
    private val uploadDocumentToS3UseCase by lazy { UploadDocumentToS3UseCase(s3Repository) }
    private val createVideoThumbnailUseCase by lazy { CreateVideoThumbnailUseCase(fileRepository) }

    /**
     * Before onCreate the LiveData has no value, which is treated as an empty list.
     */
    private fun items() = mElements.value.orEmpty()

    /**
     * Only the first call counts. initialElements is not reset either, so descriptionWasChanged
     * still compares with what the screen opened with.
     */
    fun onCreate(elements: List<EditAdvancedDescriptionViewType>) {
        // A rotation keeps the list being edited
        if (mElements.value != null) return
        initialElements = elements
        mElements.value = elements
    }

    /**
     * Clears the undo flag, so the next posted list is treated as a normal change.
     */
    fun onUIElementsUpdated() {
        isUndoAction = false
    }

    fun onDestroy() {
        mMenuVisible.value = false
    }

    /**
     * Out-of-range positions leave the list untouched. The move is a remove then an insert: moving
     * 0 to 2 in [A, B, C] gives [B, C, A].
     */
    fun onItemMove(fromPosition: Int, toPosition: Int) {
        val list = items().toMutableList()
        if (fromPosition !in list.indices || toPosition !in list.indices) return
        list.add(toPosition, list.removeAt(fromPosition))
        mElements.value = list
    }

    /**
     * An invalid position is ignored and leaves lastDeleted as it was.
     */
    fun onDeleteItem(position: Int) {
        val list = items().toMutableList()
        if (position !in list.indices) return
        lastDeleted = position to list.removeAt(position)
        mElements.value = list
    }

    /**
     * Restores at most once. The old index is capped at the list size: an item deleted at 4 from a
     * list now holding 2 items goes to index 2, the end.
     */
    fun onUndoDeleteClick() {
        val (position, item) = lastDeleted ?: return
        lastDeleted = null
        val list = items().toMutableList()
        list.add(position.coerceAtMost(list.size), item)
        isUndoAction = true
        mElements.value = list
    }

    /**
     * A null value counts as hidden, so the first tap shows the menu.
     */
    fun onFabClick() {
        mMenuVisible.value = mMenuVisible.value != true
    }

    private fun add(item: EditAdvancedDescriptionViewType) {
        mMenuVisible.value = false
        mElements.value = items() + item
    }

    /**
     * The current time in milliseconds as text; replace and remove find items by this id.
     */
    private fun newId() = System.currentTimeMillis().toString()

    fun onTextBtnClick() = add(TextItem(newId(), ""))

    fun onButtonBtnClick() = add(ButtonItem(newId()))

    fun onTwitterBtnClick() = add(TwitterItem(newId()))

    /**
     * Only closes the menu; no item is added by this call.
     */
    fun onMediaBtnClick() {
        mMenuVisible.value = false
    }

    fun onDocumentBtnClick() {
        mMenuVisible.value = false
    }

    /**
     * The cast assumes the id belongs to a ButtonItem. The result is a new copy, so the adapter
     * sees the change.
     */
    fun onButtonColorChange(item: ButtonItem, hexCode: String) {
        replace(item.id) { (it as ButtonItem).copy(colorHex = hexCode) }
    }

    /**
     * Each item with that id goes through change; an unknown id yields a list equal to the old
     * one.
     */
    private fun replace(id: String, change: (EditAdvancedDescriptionViewType) -> EditAdvancedDescriptionViewType) {
        mElements.value = items().map { if (it.id == id) change(it) else it }
    }

    private fun remove(id: String) {
        mElements.value = items().filter { it.id != id }
    }

    /**
     * True while any item reports isLoading, e.g. a photo still uploading.
     */
    fun uploadInProgress() = items().any { it.isLoading }

    /**
     * Empty text and twitter items are dropped; the rest are validated (trimmed titles, urls with
     * a scheme) on copies.
     */
    fun onSaveButtonClick() {
        mElements.value = items().filterNot { it.isEmpty() }.map { item ->
            when (item) {
                is ButtonItem -> item.copy().also { it.validate() }
                is DocumentItem -> item.copy().also { it.validate() }
                else -> item
            }
        }
        // Posted after the cleaned list is set, so whoever reacts to it reads the cleaned
        // elements.
        mEditDescriptionState.value = EditDescriptionState.SaveBeforeDismiss
    }

    /**
     * Uses data-class equality: moving an item and moving it back, or deleting and undoing, counts
     * as unchanged.
     */
    fun descriptionWasChanged() = items() != initialElements

    fun onDiscardChangesClick() {
        mEditDescriptionState.value = EditDescriptionState.Dismiss
    }

    /**
     * A new file in the app's cache that the camera writes to, shared through the app's
     * FileProvider.
     */
    suspend fun onTakePictureClick(): Uri = withContext(Dispatchers.IO) {
        // mkdirs creates the folder on first use; createTempFile gives each shot its own file
        // name.
        val dir = File(app.cacheDir, "pictures").apply { mkdirs() }
        val file = File.createTempFile("img-", ".jpg", dir)
        // The authority must match a FileProvider declared as the package name plus .fileprovider,
        // with this folder among its shared paths, or getUriForFile throws.
        FileProvider.getUriForFile(app, app.packageName + ".fileprovider", file).also {
            capturedPictureUri = it
        }
    }

    /**
     * The local url shows the picture before the upload ends. On success the same item, found by
     * id, gets the stored url and the UPLOADED state.
     */
    fun onPhotoSelected(localUrl: String, bytes: ByteArray) {
        val item = PhotoItem(id = newId(), url = localUrl)
        mElements.value = items() + item
        viewModelScope.launch {
            try {
                val url = uploadPhotoToS3UseCase.execute(bytes)
                replace(item.id) { (it as PhotoItem).copy(awsUrl = url, state = PhotoItem.UploadState.UPLOADED) }
            } catch (e: Exception) {
                uploadFailed(item.id, e, EditDescriptionState.ErrorType.PhotoUploadError)
            }
        }
    }

    /**
     * The steps run in order: thumbnail, preview path, thumbnail upload, video upload, final swap.
     * A failure at any step removes the item, even after its preview was shown.
     */
    fun onVideoSelected(uri: Uri, resource: InputStreamResource) {
        val item = VideoItem(id = newId())
        mElements.value = items() + item
        viewModelScope.launch {
            try {
                val thumbnail = createVideoThumbnailUseCase.execute(uri.toString())
                replace(item.id) { (it as VideoItem).copy(previewUrl = thumbnail.absolutePath) }
                val thumbnailUrl = uploadPhotoToS3UseCase.execute(thumbnail.readBytes())
                val url = uploadVideoToS3UseCase.execute(resource)
                replace(item.id) {
                    (it as VideoItem).copy(videoUrl = url, thumbnailUrl = thumbnailUrl, state = VideoItem.UploadState.UPLOADED)
                }
            } catch (e: Exception) {
                uploadFailed(item.id, e, EditDescriptionState.ErrorType.VideoUploadError)
            }
        }
    }

    /**
     * The item shows the file name before the upload; only its url changes afterwards.
     */
    fun onDocumentSelected(resource: InputStreamResource) {
        val item = DocumentItem(newId(), resource.fileName, "", resource.fileName)
        mElements.value = items() + item
        viewModelScope.launch {
            try {
                val url = uploadDocumentToS3UseCase.execute(resource)
                replace(item.id) { (it as DocumentItem).copy(url = url) }
            } catch (e: Exception) {
                uploadFailed(item.id, e, EditDescriptionState.ErrorType.FileUploadError)
            }
        }
    }

    /**
     * Logs the error, drops the placeholder and posts an error state. Any IOException except
     * FileNotFoundException counts as no connection, so a socket timeout gives NoInternetError. A
     * missing file, or a retrofit HttpException, which is not an IOException, gives the specific
     * error.
     */
    private fun uploadFailed(id: String, e: Exception, error: EditDescriptionState.ErrorType) {
        Timber.w(e, "Upload failed")
        remove(id)
        mEditDescriptionState.value =
            if (e is IOException && e !is java.io.FileNotFoundException) EditDescriptionState.ErrorType.NoInternetError else error
    }
}
