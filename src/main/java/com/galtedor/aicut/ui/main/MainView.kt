/*
 * Binds the main screen's views to an MVI view model: render() takes each ViewState and shows or
 * hides the horizontal photo list, pushing image URIs through uriSubject into MainPhotoAdapter.
 * setupWithFragment has to run before start, since it injects the repositories that onStart reads
 * and wires the video, list and button listeners. On start the background video plays, and either
 * a storage permission request is made or HideImagesEvent goes into intentSubject; on stop the
 * video pauses. Helper action and listener classes call back in through the companion's static
 * functions to open the editor or settings and to record permission outcomes in historyRepository.
 */
package com.galtedor.aicut.ui.main

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.VideoView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galtedor.aicut.IdResources
import com.galtedor.aicut.R
import com.galtedor.aicut.SetupApplication
import com.galtedor.aicut.baseMVI.MviView
import com.galtedor.aicut.baseMVI.MviViewModel
import com.galtedor.aicut.extensions.AnalyticsEvent
import com.galtedor.aicut.extensions.AnalyticsTracker
import com.galtedor.aicut.extensions.RemoteConfigManager
import com.galtedor.aicut.extensions.ScreenName
import com.galtedor.aicut.extensions.addLayoutChangeListener
import com.galtedor.aicut.extensions.findActivity
import com.galtedor.aicut.customviews.UnaryDialog
import com.galtedor.aicut.filter.HistoryPreferences as HistoryRepository
import com.galtedor.aicut.filter.SettingsPreferences as SettingsRepository
import com.galtedor.aicut.ui.editor.EditorActivity
import com.galtedor.aicut.ui.main.state.HideImagesEvent
import com.galtedor.aicut.ui.main.state.EmptyViewState
import com.galtedor.aicut.ui.main.state.Event
import com.galtedor.aicut.ui.main.state.PhotoViewState
import com.galtedor.aicut.ui.main.state.Result
import com.galtedor.aicut.ui.main.state.ViewState
import com.galtedor.aicut.ui.settings.SettingsActivity
import com.galtedor.aicut.utils.PermissionRequester
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlinx.android.extensions.LayoutContainer
import timber.log.Timber

class MainView constructor(override val containerView: View?, viewModel: MviViewModel<Event, Result, ViewState>)
    : MviView<Event, Result, ViewState>(viewModel), LayoutContainer {

    private var state: ViewState? = null
    /**
     * Set through setPhotoUri and read by editCapturedPhoto, which throws while it is still null.
     */
    private var photoUri: Uri? = null
    /**
     * A PublishSubject replays nothing, so the adapter only sees URI lists emitted after it
     * subscribes.
     */
    private val uriSubject = PublishSubject.create<List<Uri>>()

    /**
     * Filled by the inject call in setupWithFragment; reading either repository before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var historyRepository: HistoryRepository
    @Inject
    lateinit var settingsRepository: SettingsRepository

    private val viewDisposables = CompositeDisposable()

    /**
     * Created lazily on the first findCachedViewById call and kept for the view's lifetime.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Only viewDisposables is disposed here. Anything added to it afterwards is disposed at once.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        viewDisposables.dispose()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onStart() {
        super.onStart()

        (findCachedViewById(IdResources.main_bg_video) as VideoView).start()
        // With main images off, no permission prompt is made and HideImagesEvent is sent instead.
        if (settingsRepository.isMainImagesOn) {
            val permissionRequester = PermissionRequester()
            // With no container context, onStart returns here without a permission request and
            // without sending HideImagesEvent.
            val context = containerView?.context ?: return
            permissionRequester.request(context, MainViewRefreshAction(this), StorageDeniedAction(this))
        } else {
            intentSubject.onNext(HideImagesEvent.INSTANCE)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onStop() {
        super.onStop()

        (findCachedViewById(IdResources.main_bg_video) as VideoView).pause()
    }

    private fun openEditor(uri: Uri?) {
        val activity = containerView?.findActivity()
        val intent = Intent(activity, EditorActivity::class.java)
        // The uri travels to EditorActivity as the intent's data.
        intent.data = uri

        activity?.startActivity(intent)
    }

    fun getView(): View? = containerView

    fun getPhotoUri(): Uri? {
        return photoUri
    }

    fun editCapturedPhoto() {
        photoUri?.let {
            openEditor(it)
            // Logged only after the editor has been started, under the CAMERA screen name.
            AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.PREVIEW_CLICK_EDIT, ScreenName.CAMERA)
        } ?: run {
            // Callers must call setPhotoUri with a non-null value before this method.
            throw NullPointerException("Photo Uri Null")
        }
    }

    fun setPhotoUri(uri: Uri?) {
        photoUri = uri
    }

    override fun render(state: ViewState) {
        Timber.d("New Render! : $state")

        this.state = state
        // Any ViewState that is neither EmptyViewState nor PhotoViewState is only stored and
        // leaves the list as it is.
        when (state) {
            EmptyViewState.INSTANCE -> {
                with(findCachedViewById(IdResources.main_photos_list) as RecyclerView) {
                    visibility = View.GONE
                }
            }

            is PhotoViewState -> {
                with(findCachedViewById(IdResources.main_photos_list) as RecyclerView) {
                    visibility = View.VISIBLE
                }
                // Reaches MainPhotoAdapter only if setupWithFragment has already attached it as a
                // subscriber.
                uriSubject.onNext(state.imageUris)
            }
        }
    }

    fun setupWithFragment(fragment: MainFragment) {
        Timber.d("setup")
        (fragment.activity?.application as SetupApplication)
                .appComponent
                .inject(this)

        // The dialog shows only when both checks hold: minimumVersionCode 14 shows it, while 13
        // does not.
        if (RemoteConfigManager.isForceUpdateRequired && RemoteConfigManager.minimumVersionCode > 13) {
            val activity = fragment.activity ?: return
            UnaryDialog().show(
                activity,
                R.string.update_available,
                R.string.update_available_desc,
                null,
                OpenLinkAction(activity),
                false
            )
        }

        with(findCachedViewById(IdResources.main_bg_video) as VideoView) {
            addLayoutChangeListener(VideoLayoutChangeListener(this, fragment))
        }
        (findCachedViewById(IdResources.main_photos_list) as RecyclerView).apply {
            // With no item animator, list updates are not animated, and fixed size lets
            // RecyclerView skip relayout of itself when the adapter changes.
            itemAnimator = null
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(containerView?.context, LinearLayoutManager.HORIZONTAL, false)
            // The adapter shares uriSubject, which is how render() feeds it new URI lists.
            adapter = MainPhotoAdapter(uriSubject,
                                                UriSelectedAction(this@MainView))

        }

        (findCachedViewById(IdResources.main_settings_button) as ImageView).setOnClickListener(SettingsClickListener(this))

        (findCachedViewById(IdResources.main_camera_button) as LinearLayout)
                .setOnClickListener(CameraClickListener(this, fragment))

        (findCachedViewById(IdResources.main_gallery_button) as LinearLayout)
                .setOnClickListener(LibraryClickListener(this))

    }

    // Looks up views inside the container once and caches them by id.
    fun findCachedViewById(id: Int): View? {
        // A found view is cached, but a null result looks the same as a missing entry, so ids not
        // in the layout are searched again on every call; callers cast with as, so a null result
        // throws there.
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[id]
        if (view == null) {
            // Without a container nothing is cached and null is returned.
            val container = containerView ?: return null
            view = container.findViewById(id)
            cache[id] = view
        }
        return view
    }

    private fun markAllPermissionsGranted() {
        // The flag makes the analytics event fire once; when isStorageApproved is already true,
        // later calls do nothing.
        if (!historyRepository.isStorageApproved) {
            AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.PERMISSION_ALL_GRANTED, ScreenName.MAIN)
            historyRepository.isStorageApproved = true
        }
    }

    private fun markStoragePermissionDenied() {
        // Same once-only pattern as above, keyed on isStorageDenied.
        if (!historyRepository.isStorageDenied) {
            AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.PERMISSION_DENIED_STORAGE, ScreenName.MAIN)
            historyRepository.isStorageDenied = true
        }
    }


    private fun openSettings() {
        val activity = containerView?.findActivity()
        val intent = Intent(activity, SettingsActivity::class.java)
        activity?.startActivity(intent)
    }

    /**
     * Static entry points that let helper classes reach this view's intentSubject and private
     * navigation and permission methods.
     */
    companion object {
        @JvmStatic fun intentSubject(view: MainView) = view.intentSubject
        @JvmStatic fun handleAllPermissionsGranted(view: MainView) = view.markAllPermissionsGranted()
        @JvmStatic fun handleStoragePermissionDenied(view: MainView) = view.markStoragePermissionDenied()
        @JvmStatic fun handleOpenSettings(view: MainView) = view.openSettings()
        @JvmStatic fun openEditorFor(view: MainView, uri: Uri?) = view.openEditor(uri)
    }
}
