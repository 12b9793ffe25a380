/*
 * Runs the photo editor screen as an MVI view. render takes each ViewState from the view model,
 * hides every control, then shows and styles only the views that state needs. It also feeds lists,
 * selections and the segment type into PublishSubjects, which the adapters and seek bars built in
 * setup consume. setup must run first, because it injects the GL preview, detector, segmenter and
 * touch objects that render uses. Rendering is put off, with a retry every 200 ms, until
 * setPreviewEnabled marks the preview ready. The listener objects that setup installs receive this
 * view, and subscriptions are released by onStop and onDestroy.
 */
package com.galtedor.aicut.ui.editor

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.net.Uri
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galtedor.aicut.R
import com.galtedor.aicut.SetupApplication
import com.galtedor.aicut.baseMVI.MviView
import com.galtedor.aicut.baseMVI.MviViewModel
import com.galtedor.aicut.customtypes.BufferImage
import com.galtedor.aicut.customtypes.Dimens
import com.galtedor.aicut.customtypes.Filter
import com.galtedor.aicut.customtypes.IntXY
import com.galtedor.aicut.customtypes.ScoredLabel
import com.galtedor.aicut.customtypes.XY
import com.galtedor.aicut.customviews.BinaryDialog
import com.galtedor.aicut.customviews.BrushSegmentView
import com.galtedor.aicut.customviews.CountBadgeDrawable
import com.galtedor.aicut.customviews.Eraser
import com.galtedor.aicut.customviews.Pen
import com.galtedor.aicut.preview.inject.PreviewModule
import com.galtedor.aicut.extensions.AnimatorHelper
import com.galtedor.aicut.extensions.DelayedScheduler
import com.galtedor.aicut.extensions.ScreenName
import com.galtedor.aicut.extensions.dp
import com.galtedor.aicut.extensions.findActivity
import com.galtedor.aicut.extensions.setLeftMargin
import com.galtedor.aicut.filter.FavoriteGroupItem
import com.galtedor.aicut.filter.FilterGroupItem
import com.galtedor.aicut.glimage.CustomGlImageObserver
import com.galtedor.aicut.classifier.HumanVisionPipeline
import com.galtedor.aicut.segmentation.HyperCutPublisher as SalientSegmentPublisher
import com.galtedor.aicut.touch.SwipeTouchListener
import com.galtedor.aicut.ui.editor.filter.Filter as FilterItem
import com.galtedor.aicut.ui.editor.filter.LookupFilterItem
import com.galtedor.aicut.ui.editor.filter.NamedPresetItem
import com.galtedor.aicut.ui.editor.filter.NoFilter
import com.galtedor.aicut.ui.editor.filter.PresetItem
import com.galtedor.aicut.ui.editor.action.AdjustTarget
import com.galtedor.aicut.ui.editor.action.BarMode
import com.galtedor.aicut.ui.editor.action.BrushDetailBarState
import com.galtedor.aicut.ui.editor.action.DetectingViewState
import com.galtedor.aicut.ui.editor.action.EditBarState
import com.galtedor.aicut.ui.editor.action.EditDetailBarState
import com.galtedor.aicut.ui.editor.action.EditIntent
import com.galtedor.aicut.ui.editor.action.EditSelectBarState
import com.galtedor.aicut.ui.editor.action.FileSavedViewState
import com.galtedor.aicut.ui.editor.action.FilterBarState
import com.galtedor.aicut.ui.editor.action.FilterDetailBarState
import com.galtedor.aicut.ui.editor.action.FilterSelectBarState
import com.galtedor.aicut.ui.editor.action.IdleViewState
import com.galtedor.aicut.ui.editor.action.ImageEditViewState
import com.galtedor.aicut.ui.editor.action.PresetBarState
import com.galtedor.aicut.ui.editor.action.PresetDetailBarState
import com.galtedor.aicut.ui.editor.action.PresetSelectBarState
import com.galtedor.aicut.ui.editor.action.SaveResult
import com.galtedor.aicut.ui.editor.action.SegmentType
import com.galtedor.aicut.ui.editor.action.SelectSegmentType as SelectSegment
import com.galtedor.aicut.ui.editor.action.StartIntent as StartDetecting
import com.galtedor.aicut.ui.editor.action.ViewState
import com.galtedor.aicut.ui.post.PostActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import kotlinx.android.extensions.LayoutContainer
import java.io.Serializable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.max

/**
 * An MVI view over containerView: render receives ViewState, and the intent subject from the base
 * class carries EditIntent back to the view model passed in here.
 */
class EditorView(
  override val containerView: View?,
  viewModel: MviViewModel<EditIntent, SaveResult, ViewState>
) : MviView<EditIntent, SaveResult, ViewState>(viewModel), LayoutContainer {

  /**
   * These four fields are filled in setup by builder.build().inject(this); reading any of them
   * before that throws UninitializedPropertyAccessException.
   */
  @Inject
  lateinit var classifyingObjectDetector: HumanVisionPipeline

  @Inject
  lateinit var glImageObserver: CustomGlImageObserver

  @Inject
  lateinit var segmentatingSalientExtractor: SalientSegmentPublisher

  @Inject
  lateinit var touchDetector: SwipeTouchListener

  /**
   * A PublishSubject hands a subscriber only the values sent after it subscribes. The adapters and
   * consumers must therefore subscribe in setup before render pushes items, selections and
   * positions into these subjects.
   */
  private val presetItemSubject: PublishSubject<PresetItem> = PublishSubject.create()
  private val presetListSubject: PublishSubject<List<NamedPresetItem>> = PublishSubject.create()
  private val filterGroupSubject: PublishSubject<FilterGroupItem> = PublishSubject.create()
  private val filterListSubject: PublishSubject<List<FilterItem>> = PublishSubject.create()
  private val presetIndexSubject: PublishSubject<Int> = PublishSubject.create()
  private val intensityListSubject: PublishSubject<List<Int>> = PublishSubject.create()
  private val segmentTypeSubject: PublishSubject<SegmentType> = PublishSubject.create()

  /**
   * Set once the first ImageEditViewState has revealed the edge cover; nothing in this class sets
   * it back to false.
   */
  var edgeCoverShown = false
  private var compareActive = true
  /**
   * Written at the very start of render, before the readiness check, so handleBack and
   * resolveScreenName see the latest state even while drawing is still put off.
   */
  var currentState: ViewState? = null
  /**
   * Holds every subscription made in setup and is cleared only in onDestroy.
   */
  private val destroyDisposables = CompositeDisposable()
  /**
   * Holds the delayed render retries; onStop clears it so that no retry runs against a stopped
   * view.
   */
  private val stopDisposables = CompositeDisposable()
  /**
   * Assigned only through setEdgeCoverDisposable; while it is live, SELECT renders leave the edge
   * cover as it is.
   */
  private var edgeCoverDisposable: Disposable? = null

  /**
   * The running toast animation. showBottomToast cancels it before it starts another, so this
   * class drives at most one toast animation at a time.
   */
  private var toastAnimator: Animator? = null
  /**
   * Read and written only through the companion accessors.
   */
  private var bufferImage: BufferImage? = null
  var isBusy = false

  /**
   * Images for the edge cover, stored through storeSegmentBitmap and storeBackgroundBitmap. render
   * puts salientBitmap on the cover for SALIENT and backgroundBitmap for BACKGROUND, and a null
   * bitmap leaves the ImageView empty.
   */
  private var salientBitmap: Bitmap? = null
  private var backgroundBitmap: Bitmap? = null

  /**
   * Gate for render: while false, render only stores the state and schedules a retry;
   * setPreviewEnabled is its only writer here.
   */
  private var viewReady = false
  /**
   * Holds the value last passed to setControlsEnabled; isControlsLocked reads it inverted.
   */
  private var clickEnabled = true
  /**
   * Also set by setControlsEnabled, but setTouching can change it alone, storing the opposite of
   * the touching flag it gets.
   */
  private var touchEnabled = true

  /**
   * An alias for this, so each rootView.findViewById call below goes through the findViewById
   * defined in this class rather than through an Android View.
   */
  private val rootView = this

  fun getRootView(): View? = containerView

  /**
   * Finds a child of containerView. Both !! operators throw NullPointerException when
   * containerView is null or the id is not in the layout, so a lookup in render or setup fails at
   * once instead of returning null.
   */
  fun <T : View> findViewById(id: Int): T = containerView!!.findViewById<T>(id)!!

  /**
   * These two only delegate to findViewById, with no cache of their own, so they throw in the same
   * cases.
   */
  fun findCachedView(id: Int): View = findViewById(id)

  fun `_$_findCachedViewById`(id: Int): View = findViewById(id)

  /**
   * CompositeDisposable.clear disposes every subscription added in setup, including the adapters'
   * own, while the container itself stays usable.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onDestroy() {
    destroyDisposables.clear()
  }

  /**
   * Stopping cancels pending render retries and any edge cover work; the subscriptions from setup
   * stay active until ON_DESTROY.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  override fun onStop() {
    super.onStop()
    stopDisposables.clear()
    edgeCoverDisposable?.dispose()
  }

  /**
   * Every view that render hides at the start of each pass and that setControlsEnabled toggles.
   * The views in bottomTabViews are not in this list, so this step never hides them.
   */
  private fun allControlViews(): List<View> {
    return listOf(
      detectingCoverViews(),
      toolbarViews(),
      editorLayouts(),
      topbarLayouts(),
      segmentButtonViews(),
      overlayViews()
    ).flatten()
  }

  /**
   * The cover and slider that render shows for the idle, detecting and saved states.
   */
  private fun detectingCoverViews(): List<View> {
    return listOf(
      rootView.findViewById<ConstraintLayout>(R.id.detecting_cover),
      rootView.findViewById<ProgressBar>(R.id.cover_detecting_slider)
    )
  }

  /**
   * The bottom panels; render makes one content panel and one bottom tab container visible for
   * each edit state.
   */
  private fun editorLayouts(): List<ConstraintLayout> {
    return listOf(
      rootView.findViewById<ConstraintLayout>(R.id.editor_preset_selects),
      rootView.findViewById<ConstraintLayout>(R.id.editor_preset_details),
      rootView.findViewById<ConstraintLayout>(R.id.editor_filter_selects),
      rootView.findViewById<ConstraintLayout>(R.id.editor_filter_details),
      rootView.findViewById<ConstraintLayout>(R.id.editor_edit_selects),
      rootView.findViewById<ConstraintLayout>(R.id.editor_edit_details),
      rootView.findViewById<ConstraintLayout>(R.id.editor_brush_details),
      rootView.findViewById<ConstraintLayout>(R.id.editor_bottomtab_select),
      rootView.findViewById<ConstraintLayout>(R.id.editor_bottomtab_detail)
    )
  }

  /**
   * The history, compare and filter description row; an edit render first shows all of these, then
   * hides the ones its state rules out.
   */
  private fun toolbarViews(): List<View> {
    return listOf(
      rootView.findViewById<ImageView>(R.id.tabs_separator),
      rootView.findViewById<ImageView>(R.id.compare_button),
      rootView.findViewById<ImageView>(R.id.undo_button),
      rootView.findViewById<TextView>(R.id.undo_count),
      rootView.findViewById<ImageView>(R.id.redo_button),
      rootView.findViewById<LinearLayout>(R.id.filter_description_container)
    )
  }

  private fun overlayViews(): List<View> {
    return listOf(
      rootView.findViewById<ImageView>(R.id.toggle_overlay_visibility),
      rootView.findViewById<ImageView>(R.id.toggle_overlay_brush),
      rootView.findViewById<BrushSegmentView>(R.id.brush_segment_view)
    )
  }

  private fun segmentButtonViews(): List<View> {
    return listOf(
      rootView.findViewById<TextView>(R.id.object_segment_button),
      rootView.findViewById<TextView>(R.id.background_segment_button),
      rootView.findViewById<ImageView>(R.id.edge_cover)
    )
  }

  private fun topbarLayouts(): List<ConstraintLayout> {
    return listOf(
      rootView.findViewById<ConstraintLayout>(R.id.editor_topbar_default),
      rootView.findViewById<ConstraintLayout>(R.id.editor_topbar_segment)
    )
  }

  /**
   * Used only by setControlsEnabled to toggle enabled state; render sets the visibility of some of
   * these views itself.
   */
  private fun bottomTabViews(): List<View> {
    return listOf(
      rootView.findViewById<TextView>(R.id.bottomtab_select_preset),
      rootView.findViewById<TextView>(R.id.bottomtab_select_filter),
      rootView.findViewById<TextView>(R.id.bottomtab_select_edit),
      rootView.findViewById<TextView>(R.id.bottomtab_detail_label),
      rootView.findViewById<ImageView>(R.id.bottomtab_detail_cancel),
      rootView.findViewById<ImageView>(R.id.bottomtab_detail_confirm)
    )
  }

  /**
   * Maps the current state to a ScreenName, read through getScreenName. Any state other than an
   * edit state gives BUG_EDITOR. Example: BACKGROUND with a FilterBarState gives
   * FILTER_BACKGROUND, while SALIENT or BACKGROUND with a preset or brush bar throws
   * IllegalStateException; render hides the preset tab and the brush toggle outside WHOLE.
   */
  private fun resolveScreenName(): ScreenName {
    val state = currentState as? ImageEditViewState ?: return ScreenName.BUG_EDITOR

    return when (state.segmentType) {
      SegmentType.WHOLE -> when (state.bottomBar) {
        is PresetBarState -> ScreenName.PRESET_SINGLE
        is FilterBarState -> ScreenName.FILTER_SINGLE
        is EditBarState -> ScreenName.EDIT_SINGLE
        is BrushDetailBarState -> ScreenName.BRUSH_SINGLE
        else -> ScreenName.BUG_EDITOR
      }
      SegmentType.SALIENT -> when (state.bottomBar) {
        is PresetBarState -> throw IllegalStateException()
        is FilterBarState -> ScreenName.FILTER_OBJECT
        is EditBarState -> ScreenName.EDIT_OBJECT
        is BrushDetailBarState -> throw IllegalStateException()
        else -> ScreenName.BUG_EDITOR
      }
      SegmentType.BACKGROUND -> when (state.bottomBar) {
        is PresetBarState -> throw IllegalStateException()
        is FilterBarState -> ScreenName.FILTER_BACKGROUND
        is EditBarState -> ScreenName.EDIT_BACKGROUND
        is BrushDetailBarState -> throw IllegalStateException()
        else -> ScreenName.BUG_EDITOR
      }
    }
  }

  /**
   * Returns whether the back press was used. With no state yet it returns false, and any state
   * other than an edit state is taken and ignored. In WHOLE the confirmation dialog opens. In
   * SALIENT or BACKGROUND it sends SelectSegment(WHOLE), so back first leaves the segment.
   */
  fun handleBack(): Boolean {
    val state = currentState ?: return false
    if (state is ImageEditViewState) {
      when (state.segmentType) {
        // let returns Unit, which is never null, so the elvis branch and its false result are
        // reached only when containerView or its findActivity result is null.
        SegmentType.WHOLE -> containerView?.findActivity()?.let(this::showWholeSegmentBackDialog) ?: return false
        SegmentType.SALIENT, SegmentType.BACKGROUND -> getIntentSubject().onNext(
          SelectSegment(SegmentType.WHOLE)
        )
      }
    }
    return true
  }

  /**
   * Every pass hides all controls, and the matching branch then rebuilds visibility, colors and
   * subject values, so most of what shows follows from the given state rather than from the
   * previous render. The edge cover, driven by edgeCoverShown and edgeCoverDisposable, is the part
   * that also depends on earlier calls.
   */
  override fun render(state: ViewState) {
    timber.log.Timber.d("New Render! : $state")

    currentState = state
    // Before the preview is ready the state is already stored, and a RetryRenderAction is
    // scheduled 200 ms later. Its disposable goes into stopDisposables, so onStop cancels it.
    if (!viewReady) {
      stopDisposables.add(
        DelayedScheduler.instance.scheduleAfter(200, TimeUnit.MILLISECONDS, RetryRenderAction(this) as () -> Unit)
      )
      return
    }

    val ready = state.isReady()
    // With no context the state stays stored but nothing is drawn, and the final onFrameAvailable
    // call is skipped too.
    val context: Context = containerView?.context ?: return

    val gray1 = ContextCompat.getColor(context, R.color.gray1)
    val gray3 = ContextCompat.getColor(context, R.color.gray3)
    val gray4 = ContextCompat.getColor(context, R.color.gray4)
    val gray5 = ContextCompat.getColor(context, R.color.gray5)

    val black0 = ContextCompat.getColor(context, R.color.black0)
    val black1 = ContextCompat.getColor(context, R.color.black1)
    val black2 = ContextCompat.getColor(context, R.color.black2)
    val black3 = ContextCompat.getColor(context, R.color.black3)
    val black4 = ContextCompat.getColor(context, R.color.black4)

    val white0 = ContextCompat.getColor(context, R.color.white0)

    // Every control view goes GONE here, and each branch below turns back on only what its state
    // shows.
    allControlViews().forEach { it.visibility = View.GONE }
    // The flag passed is the negation of state.isReady(); setControlsEnabled also copies it into
    // the click and touch flags.
    setControlsEnabled(!ready)

    when {
      // The idle state is matched by equality with its singleton. It clears the preview to no
      // filter and at once sends StartDetecting through the intent subject.
      state == IdleViewState.INSTANCE -> {
        glImageObserver.setClearColor(black3)
        rootView.findViewById<ConstraintLayout>(R.id.detecting_cover).visibility = View.VISIBLE
        glImageObserver.applyFilter(context, Filter.NOFILTER.instance, SegmentType.BACKGROUND)
        getIntentSubject().onNext(StartDetecting.INSTANCE)
      }

      // While detecting, the cover and progress slider show. The brush view gets the segment
      // bitmap, plus the image region and window surface dimensions that glImageObserver reports.
      state is DetectingViewState -> {
        glImageObserver.setClearColor(black3)
        rootView.findViewById<ConstraintLayout>(R.id.detecting_cover).visibility = View.VISIBLE
        rootView.findViewById<ProgressBar>(R.id.cover_detecting_slider).visibility = View.VISIBLE
        glImageObserver.applyFilter(context, Filter.NOFILTER.instance, SegmentType.BACKGROUND)
        rootView.findViewById<BrushSegmentView>(R.id.brush_segment_view).setSegmentBitmap(state.getSegmentBitmap())
        rootView.findViewById<BrushSegmentView>(R.id.brush_segment_view).setRegionBounds(
          glImageObserver.getImageRegionDimens(),
          glImageObserver.getWindowSurfaceDimens()
        )

        // The work moves to the io scheduler: an unsegmented photo is segmented first, and a
        // segmented one is then classified.
        if (!state.isSegmented()) {
          DelayedScheduler.instance.scheduleOn(Schedulers.io(), LoadAndSegmentBlock(this))
        } else {
          DelayedScheduler.instance.scheduleOn(Schedulers.io(), LoadAndClassifyBlock(this))
        }
      }

      // A saved file hands the previous view state to setViewState. It then opens PostActivity
      // with the export path, object label and labels as extras, and overridePendingTransition(0,
      // 0) turns off the transition animation.
      state is FileSavedViewState -> {
        setViewState(state.getPrevViewState())
        rootView.findViewById<ConstraintLayout>(R.id.detecting_cover).visibility = View.VISIBLE
        containerView?.findActivity()?.let {
          val intent = Intent(it, PostActivity::class.java)
          intent.putExtra("CachedImgPathForExport", state.getPath())
          intent.putExtra("ImgObjectLabel", state.getObjectLabel())
          // The cast throws ClassCastException unless the labels object is Serializable at
          // runtime.
          intent.putExtra("ImgLabels", state.getLabels() as Serializable)
          it.startActivity(intent)
          it.overridePendingTransition(0, 0)
        }
      }

      // The main editing branch. WHOLE uses the dark colors (black1 main background, black3 image
      // background, black3 clear color), SALIENT and BACKGROUND use the light ones (white0, gray5,
      // gray5), and most colors below are chosen on segmentType the same way.
      state is ImageEditViewState -> {
        val editState: ImageEditViewState = state

        val clearColor = if (editState.segmentType == SegmentType.WHOLE) black3 else gray5

        glImageObserver.setClearColor(clearColor)
        // Runs only on the first edit render: edge_cover becomes visible, and a DebouncedAction
        // posts a ScheduleHideAction that is handed the same DebouncedAction.
        if (!edgeCoverShown) {
          rootView.findViewById<ImageView>(R.id.edge_cover).visibility = View.VISIBLE
          val edgeCoverAnimation = DebouncedAction(this)
          edgeCoverAnimation.postDebounced(ScheduleHideAction(this, edgeCoverAnimation) as () -> Unit)
          edgeCoverShown = true
        }

        rootView.findViewById<BrushSegmentView>(R.id.brush_segment_view).setSegmentBitmap(editState.segmentBitmap)

        toolbarViews().forEach { it.visibility = View.VISIBLE }

        val isDetail = (editState.bottomBar.mode == BarMode.DETAIL)

        // Example: undoCount 0, redoCount 2 in SELECT mode gives showHistory true. Both buttons
        // show, undo is disabled and redo enabled, and undo_count stays hidden because nothing can
        // be undone.
        val showHistory = (editState.undoCount > 0 || editState.redoCount > 0) && !isDetail

        val historyVisibility = if (showHistory) View.VISIBLE else View.GONE

        rootView.findViewById<ImageView>(R.id.undo_button).visibility = historyVisibility
        rootView.findViewById<ImageView>(R.id.redo_button).visibility = historyVisibility

        val layout = rootView.findViewById<LinearLayout>(R.id.filter_description_container)
        // The filter description follows the undo/redo buttons in their row: 10dp after them
        // while they show, 30dp from the row's start while they are hidden.
        layout.setLeftMargin(if (showHistory) 10.dp() else 30.dp())

        val canUndo = editState.undoCount > 0
        val canRedo = editState.redoCount > 0

        rootView.findViewById<ImageView>(R.id.undo_button).isEnabled = canUndo
        rootView.findViewById<ImageView>(R.id.redo_button).isEnabled = canRedo

        rootView.findViewById<TextView>(R.id.undo_count).visibility = if (!showHistory || !canUndo) View.GONE else View.VISIBLE
        // The count text is set even while hidden, so it matches the state whenever the view shows
        // again.
        rootView.findViewById<TextView>(R.id.undo_count).text = editState.undoCount.toString()

        // Builds two-line texts: line one pairs the object segment's title with its filter name,
        // line two the background segment's title with its filter name, so the rows of the two
        // TextViews line up.
        run {
          val filterMapper = SelectedFilterMapper(state)

          val objectFilter: FilterItem = filterMapper.filterFor(SegmentType.SALIENT)
          val backgroundFilter: FilterItem = filterMapper.filterFor(SegmentType.BACKGROUND)

          val textGetter = ResourceTextGetter(context)

          val segmentNames = "${textGetter.getText(SegmentType.SALIENT.titleRes)}\n${textGetter.getText(SegmentType.BACKGROUND.titleRes)}"
          val filterNames = "${objectFilter.getDisplayName(context)}\n${backgroundFilter.getDisplayName(context)}"

          rootView.findViewById<TextView>(R.id.filter_description_objects).text = segmentNames
          rootView.findViewById<TextView>(R.id.filter_description_names).text = filterNames
          rootView.findViewById<LinearLayout>(R.id.filter_description_container).visibility = if (isDetail) {
            View.GONE
          } else {
            View.VISIBLE
          }
        }

        // Pushes the filter and adjustments of both segments into the GL preview before the
        // controls are styled.
        applyFilterState(context, editState)

        val segmentType = editState.segmentType

        val objectButton = rootView.findViewById<TextView>(R.id.object_segment_button)
        objectButton.text = editState.objectLabel
        // Both buttons are reset to the b background and gray3 first, so only the button matching
        // the segment type ends up with the w style and black1 text; in WHOLE neither one is
        // highlighted.
        objectButton.setBackgroundResource(R.drawable.tag_segment_button_b)
        objectButton.setTextColor(gray3)

        val backgroundButton = rootView.findViewById<TextView>(R.id.background_segment_button)
        backgroundButton.setBackgroundResource(R.drawable.tag_segment_button_b)
        backgroundButton.setTextColor(gray3)

        when (segmentType) {
          SegmentType.WHOLE -> {
          }

          SegmentType.SALIENT -> objectButton.apply {
            setBackgroundResource(R.drawable.tag_segment_button_w)
            setTextColor(black1)
          }

          SegmentType.BACKGROUND -> backgroundButton.apply {
            setBackgroundResource(R.drawable.tag_segment_button_w)
            setTextColor(black1)
          }
        }

        rootView.findViewById<ImageView>(R.id.tabs_separator).setColorFilter(
          if (segmentType == SegmentType.WHOLE) black4 else gray4,
          PorterDuff.Mode.SRC_ATOP
        )

        // Backgrounds

        val tabTextColor = if (segmentType == SegmentType.WHOLE) gray1 else gray3

        val selectedTextColor = if (segmentType == SegmentType.WHOLE) gray3 else black2
        // The main and image backgrounds switch between dark in WHOLE and light in a segment.
        rootView.findViewById<ConstraintLayout>(R.id.editor_main).setBackgroundColor(if (segmentType == SegmentType.WHOLE) black1 else white0)

        rootView.findViewById<ImageView>(R.id.image_background).setBackgroundColor(if (segmentType == SegmentType.WHOLE) black3 else gray5)

        val bottomBar = editState.bottomBar

        // This when returns the bottom tab container for the bar mode, and the trailing apply
        // makes it visible; each branch also sets up the views that belong to that mode.
        val bottomTab = when (bottomBar.mode) {
          BarMode.SELECT -> {
            rootView.findViewById<ImageView>(R.id.toggle_overlay_visibility).apply {
              setImageResource(if (editState.isOverlayVisible) R.drawable.btn_areaon else R.drawable.btn_areaoff)
              visibility = View.VISIBLE
            }

            rootView.findViewById<ImageView>(R.id.toggle_overlay_brush).apply {
              visibility = if (segmentType == SegmentType.WHOLE) View.VISIBLE else View.GONE
            }

            // Overlay visibility drives the two segment buttons and edge_cover together; the edge
            // cover block below may then set edge_cover's visibility again.
            segmentButtonViews().forEach { it.visibility = if (editState.isOverlayVisible) View.VISIBLE else View.GONE }

            // The edge cover is only touched when no edgeCoverDisposable is active. The null check and
            // the `isDisposed != false` test together treat "never set" and "disposed" the same,
            // since onStop and the DETAIL branch dispose it without clearing the field.
            if (edgeCoverDisposable == null || edgeCoverDisposable?.isDisposed != false) {
              // Example: overlay visible in SALIENT puts salientBitmap on the cover and shows it;
              // overlay visible in WHOLE, or overlay hidden in any segment, hides the cover.
              val showEdgeCover = editState.isOverlayVisible && editState.segmentType != SegmentType.WHOLE
              if (showEdgeCover) {
                when (editState.segmentType) {
                  SegmentType.SALIENT -> rootView.findViewById<ImageView>(R.id.edge_cover).setImageBitmap(salientBitmap)
                  SegmentType.BACKGROUND -> rootView.findViewById<ImageView>(R.id.edge_cover).setImageBitmap(backgroundBitmap)
                  else -> {}
                }
              }

              rootView.findViewById<ImageView>(R.id.edge_cover).apply {
                visibility = if (showEdgeCover) View.VISIBLE else View.GONE
              }
            }

            // WHOLE shows the default top bar; a segment shows the segment top bar with its title,
            // close button and review row.
            when (segmentType) {
              SegmentType.WHOLE -> rootView.findViewById<ConstraintLayout>(R.id.editor_topbar_default).apply {
                visibility = View.VISIBLE
              }

              else -> {
                rootView.findViewById<TextView>(R.id.topbar_segment_label).text = context.getText(segmentType.titleRes)
                rootView.findViewById<ImageView>(R.id.topbar_segment_close).visibility = View.VISIBLE
                rootView.findViewById<LinearLayout>(R.id.topbar_segment_review).visibility = View.VISIBLE
                rootView.findViewById<ConstraintLayout>(R.id.editor_topbar_segment).apply {
                  visibility = View.VISIBLE
                }
              }
            }

            // Presets are only reachable from WHOLE. resolveScreenName throws for a preset bar on
            // any other segment.
            rootView.findViewById<TextView>(R.id.bottomtab_select_preset).visibility = when (segmentType) {
              SegmentType.WHOLE -> View.VISIBLE
              else -> View.GONE
            }

            // All three tabs get the unselected color first, then the tab matching the bar type
            // gets selectedTextColor; any other bar type matches none, so no tab is highlighted.
            listOf(
              rootView.findViewById<TextView>(R.id.bottomtab_select_preset),
              rootView.findViewById<TextView>(R.id.bottomtab_select_filter),
              rootView.findViewById<TextView>(R.id.bottomtab_select_edit)
            ).forEach {
              it.setTextColor(tabTextColor)
            }

            when (bottomBar) {
              is PresetBarState -> rootView.findViewById<TextView>(R.id.bottomtab_select_preset)
              is FilterBarState -> rootView.findViewById<TextView>(R.id.bottomtab_select_filter)
              is EditBarState -> rootView.findViewById<TextView>(R.id.bottomtab_select_edit)
              else -> null
            }?.setTextColor(selectedTextColor)

            rootView.findViewById<ConstraintLayout>(R.id.editor_bottomtab_select)
          }

          // DETAIL keeps the segment title in the top bar but hides its close button and review
          // row, and only a segment shows that top bar at all.
          BarMode.DETAIL -> {
            // Entering DETAIL ends any pending edge cover work. Later SELECT renders may then update
            // the edge cover again.
            edgeCoverDisposable?.dispose()

            if (segmentType != SegmentType.WHOLE) {
              rootView.findViewById<TextView>(R.id.topbar_segment_label).text = context.getText(segmentType.titleRes)
              rootView.findViewById<ImageView>(R.id.topbar_segment_close).apply {
                visibility = View.GONE
              }
              rootView.findViewById<LinearLayout>(R.id.topbar_segment_review).visibility = View.GONE
              rootView.findViewById<ConstraintLayout>(R.id.editor_topbar_segment).visibility = View.VISIBLE
            }

            // Label text per detail bar: the preset and filter details use fixed strings, edit
            // details the adjust target's own label, the brush the object area string, and any
            // other bar the empty string.
            rootView.findViewById<TextView>(R.id.bottomtab_detail_label).apply {
              setTextColor(selectedTextColor)
              setText(
                when {
                  bottomBar == PresetDetailBarState.INSTANCE -> R.string.preset_intensity
                  bottomBar == FilterDetailBarState.INSTANCE -> R.string.filter_intensity
                  bottomBar is EditDetailBarState -> bottomBar.getAdjustTarget().label
                  bottomBar is BrushDetailBarState -> R.string.edit_object_area
                  else -> R.string.empty
                }
              )
            }

            // The cancel and confirm icons use the w drawables in WHOLE and the b ones in a
            // segment.
            rootView.findViewById<ImageView>(R.id.bottomtab_detail_cancel).apply {
              setImageResource(
                if (segmentType == SegmentType.WHOLE) R.drawable.btn_edit_close_w else R.drawable.btn_edit_close_b
              )
            }

            rootView.findViewById<ImageView>(R.id.bottomtab_detail_confirm).apply {
              setImageResource(
                if (segmentType == SegmentType.WHOLE) R.drawable.btn_edit_complete_w else R.drawable.btn_edit_complete_b
              )
            }

            rootView.findViewById<ConstraintLayout>(R.id.editor_bottomtab_detail)
          }
        }.apply {
          // Shows whichever container the mode branch returned.
          visibility = View.VISIBLE
        }

        // Set Content
        val currentFilter = editState.selectedSegment.filterItem
        // Fills the content panel for the exact bar: each case makes its own editor_* container
        // visible and feeds the subjects that panel's adapter reads.
        when (bottomBar) {
          is PresetBarState -> when (bottomBar) {
            is PresetSelectBarState -> {
              rootView.findViewById<ConstraintLayout>(R.id.editor_preset_selects).visibility = View.VISIBLE
              presetListSubject.onNext(bottomBar.getPresetItems())
              presetItemSubject.onNext(editState.selectedPreset)
            }

            PresetDetailBarState.INSTANCE -> {
              rootView.findViewById<ConstraintLayout>(R.id.editor_preset_details).visibility = View.VISIBLE
            }
          }

          is FilterBarState -> when (bottomBar) {
            is FilterSelectBarState -> {
              rootView.findViewById<ConstraintLayout>(R.id.editor_filter_selects).visibility = View.VISIBLE
              // Each SELECT render of the filter bar sends the filter items and the current group
              // again.
              filterListSubject.onNext(editState.filterItems)
              filterGroupSubject.onNext(editState.filterGroup)

              rootView.findViewById<TextView>(R.id.selects_favorite_text).setTextColor(if (segmentType == SegmentType.WHOLE) gray1 else gray3)
              rootView.findViewById<ImageView>(R.id.separator_select_line).setImageResource(if (segmentType == SegmentType.WHOLE) R.color.black4 else R.color.gray4)

              listOf(
                rootView.findViewById<ImageView>(R.id.selects_favorite_button),
                rootView.findViewById<TextView>(R.id.selects_favorite_text),
                rootView.findViewById<ImageView>(R.id.separator_select_line)
              ).forEach {
                // Inside the favorite group the favorite button, its label and the separator hide,
                // and the back button shows instead; any other group shows the reverse.
                it.visibility = if (editState.filterGroup == FavoriteGroupItem.instance) View.GONE else View.VISIBLE
              }

              rootView.findViewById<ImageView>(R.id.selects_favoriteback_button).visibility = if (editState.filterGroup == FavoriteGroupItem.instance) View.VISIBLE else View.GONE

              // The placeholder shows only when the current group has no filter items.
              rootView.findViewById<TextView>(R.id.selects_filters_placeholder).visibility = if (editState.filterItems.isEmpty()) View.VISIBLE else View.GONE

              // The resolver gets filterItems mapped through FilterIdSelector, and positionOf
              // looks a filter up against that sequence.
              val positionResolver = ItemPositionResolver(editState.filterItems.asSequence().map(FilterIdSelector.INSTANCE))

              val currentPosition = positionResolver.positionOf(currentFilter)

              // One position per segment, with duplicates removed. Example: salient at 3 and
              // background at 5 gives [3, 5]; both at 3 gives [3].
              val segmentPositions: List<Int> = listOf(editState.salientSegment, editState.backgroundSegment)
                .map { it.selectedFilterItem }
                .map { positionResolver.positionOf(it) }
                .distinct()

              // Example: in WHOLE, [3, 5] sends -2 and [3] sends the current filter's position. A
              // list holding only -2 sends -2 in any segment, and in a segment [3, 5] sends the
              // current position.
              presetIndexSubject.onNext(
                when {
                  segmentType == SegmentType.WHOLE && segmentPositions.size >= 2 -> -2

                  (segmentPositions == listOf(-2)) -> -2

                  else -> currentPosition
                }
              )

              // The same one- or two-entry list goes out as the intensity positions.
              intensityListSubject.onNext(segmentPositions)
            }

            is FilterDetailBarState -> {
              // The detail label shows the current filter's name, with a color state list chosen
              // by segment type.
              rootView.findViewById<ConstraintLayout>(R.id.editor_filter_details).visibility = View.VISIBLE
              rootView.findViewById<TextView>(R.id.filter_details_label).apply {
                text = currentFilter.getDisplayName(context)
                setTextColor(
                  resources.getColorStateList(
                    if (segmentType == SegmentType.WHOLE) R.color.detail_label_color_b else R.color.detail_label_color_w,
                    null
                  )
                )
              }

              // The favorite icon follows currentFilter.isEnabled, using the w drawables in WHOLE
              // and the b ones in a segment.
              val isFavorite = (currentFilter.isEnabled)

              rootView.findViewById<ImageView>(R.id.filter_details_favorite).setImageResource(
                when (editState.segmentType) {
                  SegmentType.WHOLE -> if (isFavorite) R.drawable.favorite_on_w else R.drawable.favorite_off_w
                  else -> if (isFavorite) R.drawable.favorite_on_b else R.drawable.favorite_off_b
                }
              )
            }
          }

          is EditBarState -> {
            // The edit tab color is set here once more, in both SELECT and DETAIL.
            rootView.findViewById<TextView>(R.id.bottomtab_select_edit).setTextColor(selectedTextColor)
            when (bottomBar) {
              EditSelectBarState.INSTANCE -> rootView.findViewById<ConstraintLayout>(R.id.editor_edit_selects).visibility = View.VISIBLE
              is EditDetailBarState -> rootView.findViewById<ConstraintLayout>(R.id.editor_edit_details).visibility = View.VISIBLE
            }
          }

          is BrushDetailBarState -> {
            // Brushing resets the preview to no filter and default adjustments, so the mask is
            // edited over the unfiltered image, and compare is hidden for the whole brush session.
            val brushType = bottomBar.getBrushType()
            applyFilterDefaults(context)
            rootView.findViewById<ImageView>(R.id.compare_button).visibility = View.GONE

            rootView.findViewById<ImageView>(R.id.brush_pen_img).setImageResource(R.drawable.btn_brush)

            rootView.findViewById<ImageView>(R.id.brush_eraser_img).setImageResource(R.drawable.btn_eraser)

            rootView.findViewById<TextView>(R.id.brush_pen_text).setTextColor(tabTextColor)

            rootView.findViewById<TextView>(R.id.brush_eraser_text).setTextColor(tabTextColor)

            // Both tool rows are enabled first, then the active tool's row is disabled. A disabled
            // view does not perform clicks from touch, so tapping the tool already in use does not
            // run its handler.
            listOf(
              rootView.findViewById<LinearLayout>(R.id.brush_details_pen),
              rootView.findViewById<LinearLayout>(R.id.brush_details_eraser)
            ).forEach {
              it.isEnabled = true
            }

            // Pen gets the selected pen icon and selectedTextColor, Eraser the eraser ones; the
            // other tool keeps the plain icon and tabTextColor set above.
            when (brushType) {
              is Pen -> {
                rootView.findViewById<ImageView>(R.id.brush_pen_img).apply {
                  setImageResource(R.drawable.btn_brush_selected)
                }

                rootView.findViewById<TextView>(R.id.brush_pen_text).apply {
                  setTextColor(selectedTextColor)
                }

                rootView.findViewById<LinearLayout>(R.id.brush_details_pen).apply {
                  isEnabled = false
                }
              }
              is Eraser -> {
                rootView.findViewById<ImageView>(R.id.brush_eraser_img).apply {
                  setImageResource(R.drawable.btn_eraser_selected)
                }

                rootView.findViewById<TextView>(R.id.brush_eraser_text).apply {
                  setTextColor(selectedTextColor)
                }

                rootView.findViewById<LinearLayout>(R.id.brush_details_eraser).apply {
                  isEnabled = false
                }
              }
            }

            // The brush type goes to the brush view, which must be shown again here because the
            // start of render hid it.
            rootView.findViewById<BrushSegmentView>(R.id.brush_segment_view).apply {
              setBrushType(brushType)
              visibility = View.VISIBLE
            }

            rootView.findViewById<ConstraintLayout>(R.id.editor_brush_details).visibility = View.VISIBLE
          }
        }

        // Sent last, after every other subject, so the adapters and seek bar tint consumers get
        // the segment type of the state just drawn; the seek bar subscriptions drop repeats
        // through distinctUntilChanged.
        segmentTypeSubject.onNext(segmentType)
      }
    }
    // Runs after every state branch once render has passed the viewReady and context checks.
    glImageObserver.onFrameAvailable(null)
  }

  /**
   * Wires the editor. Injection comes first, because every later step uses injected objects; after
   * it come the lifecycle observer, subscriptions, adapters, seek bars and listeners. Every
   * subscription made here is added to destroyDisposables.
   */
  fun setup(
    fragment: EditorFragment,
    imageUri: Uri
  ) {
    timber.log.Timber.d("setup")

    // The cast throws when the fragment has no activity, since activity is then null, or when the
    // application is not a SetupApplication.
    val builder = (fragment.activity?.application as SetupApplication).appComponent.editorBuilder()
    builder.setModule(
      PreviewModule(
        rootView.findViewById<SurfaceView>(R.id.image_preview),
        imageUri
      )
    )
    builder.build().inject(this)

    // Controls start hidden, so nothing shows before the first render that gets past the readiness
    // check.
    allControlViews().forEach { it.visibility = View.GONE }

    // glImageObserver follows the fragment's view lifecycle, not this view's observers.
    fragment.viewLifecycleOwner.lifecycle.addObserver(glImageObserver)
    destroyDisposables.add(
      glImageObserver.getReadyObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(
        PreviewEnabledConsumer<Any>(this, fragment)
      )
    )

    // Taps go to EmptyConsumer and swipes to SwipeFilterConsumer, both observed on the main
    // thread.
    destroyDisposables.addAll(
      touchDetector.getTapEvents().observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          EmptyConsumer.INSTANCE as Consumer<XY>
        ),
      touchDetector.getSwipeEvents().observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          SwipeFilterConsumer<Any>(this)
        )
    )

    // Classifier results are delivered on the main thread to ThreeObjectsConsumer.
    destroyDisposables.add(
      classifyingObjectDetector.getResults().observeOn(AndroidSchedulers.mainThread()).subscribe(
        ThreeObjectsConsumer<Any>(this) as Consumer<List<ScoredLabel>>
      )
    )

    // SalientSegmentConsumer gets both subjects. combineLatest emits only once each of them has
    // sent a value, and take(1) then completes after the first pair, so SegmentPairConsumer runs
    // at most once per setup.
    val salientSubject = PublishSubject.create<Triple<View, Dimens, IntXY>>()
    val backgroundSubject = PublishSubject.create<Triple<View, Dimens, IntXY>>()

    destroyDisposables.add(
      Observable.combineLatest(
        salientSubject,
        backgroundSubject,
        SegmentPairCombiner.INSTANCE
      ).take(1).subscribe(SegmentPairConsumer.INSTANCE)
    )

    // Segmentation output is observed on the io scheduler, so SalientSegmentConsumer runs off the
    // main thread.
    destroyDisposables.add(
      segmentatingSalientExtractor.getOutput().observeOn(Schedulers.io()).subscribe(
        SalientSegmentConsumer<Any>(this, salientSubject, backgroundSubject)
      )
    )

    // The three lists scroll horizontally with item animations turned off; the preset and filter
    // lists declare a fixed size, the adjust list does not.
    rootView.findViewById<RecyclerView>(R.id.selects_presets_list).apply {
      itemAnimator = null
      setHasFixedSize(true)

      layoutManager = LinearLayoutManager(containerView?.context, RecyclerView.HORIZONTAL, false)

      adapter = PresetAdapter(
        layoutManager as LinearLayoutManager,
        presetListSubject,
        presetItemSubject,
        segmentTypeSubject,
        PresetItemClickAction(this@EditorView) as (PresetItem, Boolean) -> Unit
      ).apply {
        // The adapter's own subscriptions join destroyDisposables, so they end in onDestroy
        // together with this view's.
        destroyDisposables.add(getDisposables())
      }
    }

    rootView.findViewById<ImageView>(R.id.selects_favorite_button).setOnTouchListener(
      FavoriteTouchListener(this)
    )

    rootView.findViewById<ImageView>(R.id.selects_favorite_button).setClickAction(
      FavoriteOpenClickHandler(this)
    )

    rootView.findViewById<ImageView>(R.id.selects_favoriteback_button).setClickAction(
      FavoriteBackClickHandler(this)
    )

    rootView.findViewById<RecyclerView>(R.id.selects_filters_list).apply {
      itemAnimator = null
      setHasFixedSize(true)

      layoutManager = LinearLayoutManager(containerView?.context, RecyclerView.HORIZONTAL, false)

      // The filter adapter reads four subjects that render feeds: items, selected index, intensity
      // positions and segment type.
      adapter = FilterSelectAdapter(
        layoutManager as LinearLayoutManager,
        filterListSubject,
        presetIndexSubject,
        intensityListSubject,
        segmentTypeSubject,
        FilterSelectHandler(this@EditorView),
        FavoriteToggleAction(this, this@EditorView) as (FilterItem, Boolean) -> Unit
      ).apply {
        destroyDisposables.add(getDisposables())
      }
    }

    rootView.findViewById<RecyclerView>(R.id.selects_imageadjusts_list).apply {
      itemAnimator = null
      setHasFixedSize(false)

      layoutManager = LinearLayoutManager(containerView?.context, RecyclerView.HORIZONTAL, false)

      adapter = AdjustAdapter(segmentTypeSubject, AdjustTargetClickHandler(this@EditorView) as (AdjustTarget) -> Unit)
    }

    rootView.findViewById<SeekBar>(R.id.preset_details_level).apply {
      destroyDisposables.add(
        segmentTypeSubject.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()).subscribe(
          ProgressTintConsumer(
            this
          )
        )
      )

      // Each seek bar gets a CountBadgeDrawable thumb built from half of 21dp, 14dp and white0;
      // the preset, filter and edit bars also retint on each distinct segment type.
      val thumbRadius = 21.dp() / 2

      val thumbSize = 14.dp()

      val thumbColor = context.getColor(R.color.white0)

      thumb = CountBadgeDrawable(thumbRadius, thumbSize, thumbColor)

      setOnSeekBarChangeListener(PresetLevelSeekListener(this@EditorView))
    }

    rootView.findViewById<SeekBar>(R.id.filter_details_level).apply {
      destroyDisposables.add(
        segmentTypeSubject.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()).subscribe(
          SeekBarTintConsumer(
            this
          )
        )
      )

      val thumbRadius = 21.dp() / 2

      val thumbSize = 14.dp()

      val thumbColor = context.getColor(R.color.white0)

      thumb = CountBadgeDrawable(thumbRadius, thumbSize, thumbColor)

      setOnSeekBarChangeListener(LookupFilterSeekListener(this@EditorView))
    }

    rootView.findViewById<SeekBar>(R.id.edit_details_level).apply {
      destroyDisposables.add(
        segmentTypeSubject.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()).subscribe(ThumbTintConsumer(this))
      )

      val thumbRadius = 21.dp() / 2

      val thumbSize = 14.dp()

      val thumbColor = context.getColor(R.color.white0)

      thumb = CountBadgeDrawable(thumbRadius, thumbSize, thumbColor)

      // Edit adjustments run from 0 to 100 on this bar, and the brush bar below from 0 to 10; the
      // preset and filter bars keep their layout maximum.
      max = 100

      setOnSeekBarChangeListener(
        AdjustLevelSeekListener(this@EditorView)
      )
    }

    rootView.findViewById<SeekBar>(R.id.brush_details_level).apply {
      val thumbColor = ContextCompat.getColor(context, R.color.white0)

      // The brush bar's progress is tinted white once with SRC_IN and has no segment type
      // subscription, so it keeps that tint in every segment.
      progressDrawable.setColorFilter(thumbColor, PorterDuff.Mode.SRC_IN)

      val thumbRadius = 21.dp() / 2

      val thumbSize = 14.dp()

      thumb = CountBadgeDrawable(thumbRadius, thumbSize, thumbColor)

      max = 10

      setOnSeekBarChangeListener(
        BrushSeekListener(this@EditorView)
      )
    }

    rootView.findViewById<LinearLayout>(R.id.topbar_default_review).setOnTouchListener(
      PressAlphaTouchListener.INSTANCE
    )

    rootView.findViewById<LinearLayout>(R.id.topbar_segment_review).setOnTouchListener(
      PressDimTouchListener.INSTANCE
    )

    // Each review row gets its own ShowDetectingHandler, and below each close button gets its own
    // CloseClickHandler.
    listOf(
      rootView.findViewById<LinearLayout>(R.id.topbar_default_review),
      rootView.findViewById<LinearLayout>(R.id.topbar_segment_review)
    ).forEach {
      it.setClickAction(ShowDetectingHandler(this))
    }

    rootView.findViewById<ImageView>(R.id.toggle_overlay_visibility).setClickAction(
      EyeToggleListener(
        this
      )
    )

    rootView.findViewById<ImageView>(R.id.toggle_overlay_brush).setClickAction(BrushClickListener(this))

    listOf(
      rootView.findViewById<ImageView>(R.id.topbar_default_close),
      rootView.findViewById<ImageView>(R.id.topbar_segment_close)
    ).forEach {
      it.setClickAction(CloseClickHandler(this))
    }

    // One SegmentTypeSelector is shared by the listeners of the object and background buttons.
    val segmentSelector = SegmentTypeSelector(this)

    rootView.findViewById<TextView>(R.id.object_segment_button).setClickAction(
      SalientClickListener(this, segmentSelector)
    )

    rootView.findViewById<TextView>(R.id.background_segment_button).setClickAction(
      BackgroundClickListener(this, segmentSelector)
    )

    rootView.findViewById<LinearLayout>(R.id.filter_details_labellayout).setClickAction(
      FavoriteClickListener(this)
    )

    rootView.findViewById<ImageView>(R.id.bottomtab_detail_cancel).setClickAction(
      CancelClickListener(this)
    )

    rootView.findViewById<ImageView>(R.id.bottomtab_detail_confirm).setClickAction(
      ConfirmClickListener(this)
    )

    rootView.findViewById<ImageView>(R.id.undo_button).setClickAction(UndoClickHandler(this))

    rootView.findViewById<ImageView>(R.id.redo_button).setClickAction(RedoClickHandler(this))

    // Compare uses a raw touch listener rather than setClickAction, so it is not wrapped in
    // GuardedClickListener.
    rootView.findViewById<ImageView>(R.id.compare_button).setOnTouchListener(
      EditorTouchListener(this)
    )

    rootView.findViewById<TextView>(R.id.bottomtab_select_preset).setClickAction(
      PresetTabClickHandler(this)
    )

    rootView.findViewById<TextView>(R.id.bottomtab_select_filter).setClickAction(
      FilterTabClickListener(this)
    )

    rootView.findViewById<TextView>(R.id.bottomtab_select_edit).setClickAction(
      EditTabClickListener(this)
    )

    rootView.findViewById<LinearLayout>(R.id.brush_details_pen).setClickAction(PenClickListener(this))

    rootView.findViewById<LinearLayout>(R.id.brush_details_eraser).setClickAction(
      EraserClickListener(this)
    )
  }

  /**
   * Resets the preview: no filter for the BACKGROUND segment, and each default value from
   * AdjustTarget applied to WHOLE; targets other than the four handled here are skipped.
   */
  fun applyFilterDefaults(context: Context) {
    glImageObserver.applyFilter(context, Filter.NOFILTER.instance, SegmentType.BACKGROUND)

    AdjustTarget.companion.defaultValues().forEach { (adjustTarget, value) ->
      when (adjustTarget) {
        AdjustTarget.CONTRAST -> glImageObserver.setSegmentContrast(
          context,
          value.toFloat(),
          SegmentType.WHOLE
        )

        AdjustTarget.BRIGHTNESS -> glImageObserver.setSegmentBrightness(
          context,
          value.toFloat(),
          SegmentType.WHOLE
        )

        AdjustTarget.SATURATION -> glImageObserver.setSegmentSaturation(
          context,
          value.toFloat(),
          SegmentType.WHOLE
        )

        AdjustTarget.BLUR -> glImageObserver.setSegmentBlur(
          context,
          value.toFloat(),
          SegmentType.WHOLE
        )

        else -> {
        }
      }
    }
  }

  /**
   * Pushes both segments' filters and adjustments to the GL preview, combining each segment value
   * with the WHOLE value for the same target. Example: whole contrast 1.2 and segment 1.5 give
   * 1.8; brightness 0.1 and 0.2 give 0.3; blur 3 and 1 give 3. A target missing from WHOLE keeps
   * the segment value, except that a negative blur becomes 0.
   */
  fun applyFilterState(context: Context, editState: ImageEditViewState) {
    listOf(SegmentType.SALIENT, SegmentType.BACKGROUND).forEach { segmentType ->
      val wholeAdjustments = editState.segmentState(SegmentType.WHOLE).adjustments

      val segmentState = editState.segmentState(segmentType)
      val filterItem: FilterItem = segmentState.filterItem
      val segmentAdjustments = segmentState.adjustments

      timber.log.Timber.d("Current Filter Item : $filterItem")

      // A separate ApplyFilterAction is built for each segment, holding that segment type, this
      // view, the state and the context.
      val applyFilterAction = ApplyFilterAction(
        segmentType,
        this,
        editState,
        context
      )

      // NoFilter applies the plain filter, and LookupFilterItem applies its color lookup plus its
      // strength as intensity; a filter item of any other kind sends no filter from here.
      when (filterItem) {
        is NoFilter -> applyFilterAction.applyFilter(Filter.NOFILTER.instance)
        is LookupFilterItem -> {
          applyFilterAction.applyFilter(filterItem.toColorLookup())
          glImageObserver.setSegmentFilterIntensity(context, filterItem.strength, segmentType)
        }
      }

      // Only targets in the segment's own map are sent, so a target set only on WHOLE reaches
      // neither segment through this loop; targets other than the four handled are ignored.
      segmentAdjustments.forEach {
        val value = it.value.toFloat()
        val scaled = value * (wholeAdjustments[it.key]?.toFloat() ?: 1f) // contrast, saturation
        val shifted = value + (wholeAdjustments[it.key]?.toFloat() ?: 0f) // brightness
        val maxValue = max(value, wholeAdjustments[it.key]?.toFloat() ?: 0f) // blur

        when (it.key) {
          AdjustTarget.CONTRAST -> glImageObserver.setSegmentContrast(
            context,
            scaled,
            segmentType
          )

          AdjustTarget.BRIGHTNESS -> glImageObserver.setSegmentBrightness(
            context,
            shifted,
            segmentType
          )

          AdjustTarget.SATURATION -> glImageObserver.setSegmentSaturation(
            context,
            scaled,
            segmentType
          )

          AdjustTarget.BLUR -> glImageObserver.setSegmentBlur(
            context,
            maxValue,
            segmentType
          )

          else -> {
          }
        }
      }
    }
  }

  /**
   * The dialog gets a FinishActivityAction for this activity as its first action and a NoOpAction
   * as its second.
   */
  private fun showWholeSegmentBackDialog(activity: Activity) {
    BinaryDialog().show(activity,
      R.string.whole_segment_back_title,
      R.string.whole_segment_back_body,
      FinishActivityAction(activity) as () -> Unit,
      NoOpAction.INSTANCE as () -> Unit)
  }

  /**
   * Shows the bottom toast with the given text and colors, then starts a ping-pong animator driven
   * by ToastTranslationUpdater; tapping the toast reaches a ToastDismissListener holding the same
   * message and colors.
   */
  private fun showBottomToast(message: String, backgroundColor: Int, textColor: Int) {
    timber.log.Timber.d("showBottomToast")

    // Listeners are removed before cancel, because Animator.cancel calls onAnimationEnd on its
    // listeners, so otherwise the old ToastHideListener would run while the new toast is being
    // shown.
    toastAnimator?.removeAllListeners()
    toastAnimator?.cancel()
    toastAnimator = null

    val view = rootView.findViewById<TextView>(R.id.bottom_slide_toast)

    view.run {
      setBackgroundColor(backgroundColor)
      setTextColor(textColor)
      text = message
      visibility = View.VISIBLE
      setOnClickListener(
        ToastDismissListener(this@EditorView, backgroundColor, textColor, message)
      )
    }

    val animator: Animator = AnimatorHelper.instance.createPingPongAnimator(
      50f,
      0f,
      400L,
      1500L,
      ToastTranslationUpdater(this)
    ).apply {
      addListener(ToastHideListener(this@EditorView))
    }

    animator.start()

    // Stored after start, so the next call, or code using the companion accessors, can cancel it.
    this.toastAnimator = animator
  }

  /**
   * Every click action set in setup is wrapped in a GuardedClickListener that also holds this
   * view.
   */
  private fun View.setClickAction(eventHandler: (View) -> Any?) {
    setOnClickListener(GuardedClickListener(this@EditorView, eventHandler))
  }

  /**
   * Applies one flag to both view lists and to clickEnabled, compareActive and touchEnabled
   * together.
   */
  private fun setControlsEnabled(enabled: Boolean) {
    allControlViews().forEach { it.isEnabled = enabled }
    bottomTabViews().forEach { it.isEnabled = enabled }

    clickEnabled = enabled

    compareActive = enabled
    touchEnabled = enabled
  }

  // Static accessors for the Java listeners of this package.
  companion object {
    /**
     * Gives the listener classes, which live outside this class, access to the intent subject and
     * to private fields.
     */
    @JvmStatic fun getIntentSubject(view: EditorView) = view.getIntentSubject()
    @JvmStatic fun getScreenName(view: EditorView) = view.resolveScreenName()
    /**
     * True when clickEnabled is false, that is after setControlsEnabled(false).
     */
    @JvmStatic fun isControlsLocked(view: EditorView) = !view.clickEnabled
    /**
     * touchEnabled stores the opposite of touching: setTouching(view, true) sets it false, and
     * isTouching then returns true.
     */
    @JvmStatic fun isTouching(view: EditorView) = !view.touchEnabled
    @JvmStatic fun setTouching(view: EditorView, touching: Boolean) { view.touchEnabled = !touching }
    @JvmStatic fun showBottomToast(view: EditorView, message: String, backgroundColor: Int, textColor: Int) = view.showBottomToast(message, backgroundColor, textColor)
    /**
     * The edge cover disposable set here is the one render checks in SELECT mode and that onStop
     * and the DETAIL branch dispose.
     */
    @JvmStatic fun getEdgeCoverDisposable(view: EditorView) = view.edgeCoverDisposable
    @JvmStatic fun setEdgeCoverDisposable(view: EditorView, disposable: Disposable) { view.edgeCoverDisposable = disposable }
    @JvmStatic fun getBufferImage(view: EditorView) = view.bufferImage
    @JvmStatic fun setBufferImage(view: EditorView, bufferImage: BufferImage) { view.bufferImage = bufferImage }
    @JvmStatic fun getToastAnimator(view: EditorView) = view.toastAnimator
    @JvmStatic fun setToastAnimator(view: EditorView, animator: Animator?) { view.toastAnimator = animator }
    /**
     * These two store the bitmaps that the SELECT branch of render later puts on edge_cover.
     */
    @JvmStatic fun storeSegmentBitmap(view: EditorView, bitmap: Bitmap) { view.salientBitmap = bitmap }
    @JvmStatic fun storeBackgroundBitmap(view: EditorView, bitmap: Bitmap) { view.backgroundBitmap = bitmap }
    /**
     * The only writer of viewReady in this class; until it receives true, render just stores the
     * state and schedules a retry.
     */
    @JvmStatic fun setPreviewEnabled(view: EditorView, enabled: Boolean) { view.viewReady = enabled }
  }
}
