/*
 * Drives the post screen for one image. bind wires the hashtag list, the buttons and a keyboard
 * observer and schedules the image load; render then switches between the review screen and the
 * hashtag screen for each HashtagState. On every HashtagViewState it pushes the full and selected
 * tag lists to HashtagAdapter through two PublishSubjects and rebuilds the caption from the user's
 * own words plus the selected tags. A PublishSubject does not replay, so tag lists emitted before
 * bind sets the adapter never reach the list. The companion gives static callers access to private
 * and internal members.
 */
package com.galtedor.aicut.ui.post

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.FileProvider
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.galtedor.aicut.R
import com.galtedor.aicut.baseMVI.MviView
import com.galtedor.aicut.baseMVI.MviViewModel
import com.galtedor.aicut.customtypes.ScoredLabel as ClassifyResult
import com.galtedor.aicut.customviews.UnaryDialog
import com.galtedor.aicut.extensions.AnimatorHelper
import com.galtedor.aicut.extensions.DelayedScheduler
import com.galtedor.aicut.extensions.DimensionUtils
import com.galtedor.aicut.extensions.findActivity
import com.galtedor.aicut.ui.post.hashtag.model.Hashtag
import com.galtedor.aicut.ui.post.hashtag.model.HashtagIntent
import com.galtedor.aicut.ui.post.hashtag.model.HashtagResult
import com.galtedor.aicut.ui.post.hashtag.model.HashtagState
import com.galtedor.aicut.ui.post.hashtag.model.HashtagViewState
import com.galtedor.aicut.ui.post.hashtag.model.Initial
import com.galtedor.aicut.ui.post.hashtag.model.Loading
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.post_fragment.*
import java.io.File

class PostView(
    override val containerView: View?,
    viewModel: MviViewModel<HashtagIntent, HashtagResult, HashtagState>
) :
    MviView<HashtagIntent, HashtagResult, HashtagState>(viewModel), LayoutContainer {

    /**
     * Carries the full tag list to HashtagAdapter, and the next subject carries the selected
     * subset; render emits on both for every HashtagViewState.
     */
    private val hashtagsSubject = PublishSubject.create<List<Hashtag>>()
    private val autoTagsSubject = PublishSubject.create<List<Hashtag>>()
    /**
     * Written and read through the companion's setCoverBitmap and getCoverBitmap; null until set.
     */
    internal var coverBitmap: Bitmap? = null
    private var state: HashtagState? = null
    /**
     * Mirrors the select-all check drawn in render: true when every tag is selected, which
     * includes an empty tag list.
     */
    internal var allSelected = false
    /**
     * Replaced or cleared on every render call, so only one fade runs at a time.
     */
    private var fadeAnimator: Animator? = null
    /**
     * Created once and never reset, so the slide-in plays only for the first HashtagViewState
     * rendered.
     */
    private var slideAnimator: Animator? = null
    /**
     * The views drawn over the image: hidden while Loading, then shown and alpha-pulsed on
     * Initial; built by SavedCoverViewsProvider on first access.
     */
    internal val savedCover by lazy(SavedCoverViewsProvider(this))
    /**
     * 455dp converted to pixels once. It is the panel height while the keyboard is hidden and the
     * distance the slide-in starts from.
     */
    internal val autoTagsMaxHeight = DimensionUtils.dpToPx(455)
    // Told whether the review screen (true) or the hashtag screen (false) is shown
    private var visibilityListener: ((Boolean) -> Unit)? = null

    @SuppressLint("SetTextI18n")
    fun bind(
        imagePath: String,
        objectLabel: String,
        labels: List<ClassifyResult>,
        onFullScreenStateChanged: ((Boolean) -> Unit)?
    ) {
        visibilityListener = onFullScreenStateChanged
        // ImageLoadAction gets the path and labels and is scheduled on Rx's io scheduler instead
        // of running inline here.
        DelayedScheduler.instance.scheduleOn(Schedulers.io(), ImageLoadAction(this, imagePath, labels) as () -> Unit)
        // Without an item animator the list swaps content without change animations each time
        // render pushes new tag lists.
        hashtags_list.itemAnimator = null
        hashtags_list.run {
            // Tags flow left to right in a row and wrap onto new lines as the width fills, like
            // words in text.
            layoutManager = FlexboxLayoutManager(containerView?.context).apply {
                setFlexDirection(FlexDirection.ROW)
                setJustifyContent(JustifyContent.FLEX_START)
                setFlexWrap(FlexWrap.WRAP)
            }
            // The list does not take part in nested scrolling with an enclosing scrolling view.
            isNestedScrollingEnabled = false
            adapter = HashtagAdapter(
                hashtagsSubject,
                autoTagsSubject,
                HashtagToggleAction(
                    this@PostView,
                    objectLabel
                ) as (Hashtag, Boolean) -> Unit
            )
        }
        select_all_button.setOnClickListener(
            SelectAllClickListener(
                this,
                objectLabel
            )
        )
        hashtag_publish_button.setOnTouchListener(TouchHighlightListener.INSTANCE)
        hashtag_publish_button.setOnClickListener(CopyTextClickListener(this, imagePath, objectLabel))
        hashtag_share_button.setOnClickListener(ShareClickListener(this, imagePath, objectLabel))
        hashtag_back_button.setOnClickListener(BackClickListener(this))
        hashtag_home_button.setOnClickListener(GoToMainClickListener(this))

        // From here on, every global layout pass of the activity's root can report keyboard
        // changes to KeyboardChangeHandler.
        observeKeyboard(KeyboardChangeHandler(this) as (Boolean, Int) -> Unit)
    }

    /**
     * Copies the caption as plain text under the label "Insta Caption". If no activity is reached,
     * the cast of null to ClipboardManager throws.
     */
    internal fun copyCaptionToClipboard() {
        val caption = hashtag_caption_area.text.toString()
        val clipboard = containerView?.findActivity()
            ?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Insta Caption", caption)
        clipboard.setPrimaryClip(clip)
    }

    private fun hideKeyboard() {
        val inputManager =
            containerView?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(containerView.windowToken, 0)
    }

    /**
     * Sends the file at path through this app's FileProvider, whose authority is the package name
     * plus ".fileprovider", so the receiver gets a content Uri. The Instagram package is probed
     * with getApplicationInfo; a NameNotFoundException means it is not installed.
     */
    internal fun shareImage(type: String, path: String, instagram: Boolean) {
        val activity = containerView?.findActivity() ?: return
        val instagramInstalled = try {
            activity.packageManager.getApplicationInfo(
                "com.instagram.android", 0
            ); true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        val share = Intent(Intent.ACTION_SEND).apply {
            this.type = type
            putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(
                    containerView.context.applicationContext,
                    containerView.context.packageName + ".fileprovider",
                    File(path)
                )
            )
        }

        val chooser = Intent.createChooser(share, "Share to")

        // Only when instagram is requested and the app is installed does the intent go straight to
        // that package. For example, instagram true with the app missing opens the "Share to"
        // chooser.
        val intent = if (instagram && instagramInstalled)
            share.apply { setPackage("com.instagram.android") }
        else chooser

        // If the targeted package cannot take the intent, the chooser is started instead.
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(chooser)
        }
    }

    /**
     * Listeners are removed before cancel so that cancelling the previous fade does not call back
     * into PostAnimationListener, and the next state starts from a clean slate.
     */
    override fun render(state: HashtagState) {
        timber.log.Timber.d("Render : $state")
        this.state = state
        fadeAnimator?.removeAllListeners()
        fadeAnimator?.cancel()
        fadeAnimator = null
        when {
            // While loading, the review screen shows the detecting cover and the views over the
            // image are hidden.
            state is Loading -> {
                visibilityListener?.invoke(true)
                post_review_screen.visibility = View.VISIBLE
                post_hashtag_screen.visibility = View.GONE
                detecting_cover.visibility = View.VISIBLE
                // Hide elements over image
                savedCover.forEach { it.visibility = View.GONE }
            }
            state is Initial -> {
                visibilityListener?.invoke(true)
                post_review_screen.visibility = View.VISIBLE
                post_hashtag_screen.visibility = View.GONE
                detecting_cover.visibility = View.GONE
                // Make all views visible
                savedCover.forEach { it.visibility = View.VISIBLE }
                // The cover views' alpha moves between 0 and 1 through AlphaUpdateListener, and
                // PostAnimationListener is attached before start so it sees the whole run.
                fadeAnimator = AnimatorHelper.instance.createPingPongAnimator(
                    0f, 1f, 1200L, 800L, AlphaUpdateListener(this)
                ).apply {
                    addListener(PostAnimationListener(this@PostView))
                    start()
                }
            }
            state is HashtagViewState -> {
                visibilityListener?.invoke(false)
                post_review_screen.visibility = View.GONE
                post_hashtag_screen.visibility = View.VISIBLE
                detecting_cover.visibility = View.GONE
                hashtagsSubject.onNext(state.allHashtags)
                autoTagsSubject.onNext(state.selectedHashtags)

                // The selection is read before setText, which resets it, so the cursor can be put
                // back afterwards.
                val start = hashtag_caption_area.selectionStart
                val end = hashtag_caption_area.selectionEnd
                val text = hashtag_caption_area.text.toString()
                val hashtagStringList = state.allHashtags.map {
                    it.toString()
                }
                // The selected tags are ordered by HashtagOrderComparator, which is given the full
                // tag list.
                val autoTagsStringList = state.selectedHashtags.map { it.toString() }.sortedWith(
                    HashtagOrderComparator(hashtagStringList)
                )
                // Any word that exactly matches a tag string is dropped and re-added from the
                // selection. For example, caption "nice A day", tags [A, B] and selected [B]
                // become "nice day B". An empty caption splits into one empty word, so the rebuilt
                // text starts with a space.
                val plainText = text.split(' ').filter { word ->
                    !hashtagStringList.contains(word)
                }
                val editTextContent = formatWords(plainText + autoTagsStringList)
                val bottomAutotagsConstraint = hashtag_bottom_autotags
                // With the keyboard hidden the panel takes autoTagsMaxHeight. With it shown the
                // panel takes the container height minus 45dp: 2000px at density 3 gives 2000 -
                // 135 = 1865px. Assigning layoutParams back to itself makes the view lay out
                // again; changing height alone would not.
                if (!state.isKeyboardShown) {
                    hideKeyboard()
                    bottomAutotagsConstraint.layoutParams.height = autoTagsMaxHeight
                    bottomAutotagsConstraint.layoutParams = bottomAutotagsConstraint.layoutParams

                } else {
                    containerView?.let {
                        bottomAutotagsConstraint.layoutParams.height =
                                it.height - DimensionUtils.dpToPx(45)
                    }
                    bottomAutotagsConstraint.layoutParams = bottomAutotagsConstraint.layoutParams

                }
                hashtag_caption_area.setText(
                    editTextContent,
                    TextView.BufferType.SPANNABLE
                )
                // The new text can be shorter than the old selection, for example a selection at
                // 30 with 20 characters of text, and then the cursor goes to the end, at 20.
                try {
                    hashtag_caption_area.setSelection(start, end)
                } catch (e: IndexOutOfBoundsException) {
                    hashtag_caption_area.setSelection(editTextContent.length)
                }

                // Select all button
                val c = containerView?.context ?: return
                // containsAll is true for an empty allHashtags, so an empty tag list shows as all
                // selected.
                if (state.selectedHashtags.containsAll(state.allHashtags)) {
                    allSelected = true
                    select_all_checked.setImageResource(R.drawable.enabled_ck_circle_icon)
                    select_all_text.setTextColor(
                        c.getColor(R.color.aicut_orange1)
                    )
                } else {
                    allSelected = false
                    select_all_checked.setImageResource(R.drawable.disabled_ck_circle_icon)
                    select_all_text.setTextColor(c.getColor(R.color.gray3))
                }

                // The panel starts offset by the full autoTagsMaxHeight and slides up to rest over
                // 500ms.
                if (slideAnimator == null) {
                    slideAnimator =
                        AnimatorHelper.instance.createFloatAnimator(
                            1f,
                            0f,
                            500L,
                            0L, HashtagOffsetListener(this)
                        ).apply { start() }
                }

            }
        }
    }

    /**
     * Joins the words with single spaces and colors every word that contains '#' anywhere. The
     * trailing space is dropped at the end, and the spans are kept; an empty list gives empty
     * text.
     */
    private fun formatWords(listOfWords: List<String>): CharSequence {
        return listOfWords.fold(SpannableStringBuilder()) { acc, word ->
            val colorSpan = ForegroundColorSpan(Color.parseColor("#285480"))
            val spannableWord = if (word.contains('#')) {
                SpannableString(word).apply {
                    setSpan(colorSpan, 0, word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else SpannableString(word)
            acc.append(spannableWord).append(' ')
        }.dropLast(1)
    }

    /**
     * Registers a global layout listener on the first child of the activity's content view.
     * KeyboardVisibilityListener gets that view together with the callback; the cast throws if no
     * activity or window is reached.
     */
    private fun observeKeyboard(onKeyboardChanged: (Boolean, Int) -> Unit) {
        val contentView = containerView?.findActivity()?.window?.decorView
            ?.findViewById<View>(android.R.id.content) as ViewGroup
        val parentView = contentView.getChildAt(0)
        parentView.viewTreeObserver.addOnGlobalLayoutListener(
                KeyboardVisibilityListener (
                    parentView,
                    onKeyboardChanged
                )
            )
    }

    /**
     * Shows a one-button dialog for the copied caption whose action is InstagramShareAction for
     * this image; nothing is shown when no activity is found.
     */
    internal fun showCaptionCopiedDialog(imagePath: String) {
        val activity = containerView?.findActivity() ?: return
        UnaryDialog().show(
            activity,
            R.string.caption_copied,
            R.string.insta_modal_desc,
            R.drawable.insta_modal_image,
            InstagramShareAction(this, imagePath) as () -> Unit, true
        )
    }

    fun isFullScreen(): Boolean {
        return false
    }

    fun getView() = containerView
    /**
     * Each call runs a new findViewById on the container, and returns null when there is no
     * container.
     */
    fun findCachedView(id: Int): View? = containerView?.findViewById(id)

    companion object {
        @JvmStatic fun getIntentSubject(view: PostView) = view.intentSubject
        @JvmStatic fun getCoverBitmap(view: PostView) = view.coverBitmap
        @JvmStatic fun setCoverBitmap(view: PostView, bitmap: Bitmap?) { view.coverBitmap = bitmap }
        @JvmStatic fun isAllSelected(view: PostView) = view.allSelected
        @JvmStatic fun getFadeViews(view: PostView) = view.savedCover
        @JvmStatic fun hideKeyboard(view: PostView) = view.hideKeyboard()
        @JvmStatic fun share(view: PostView, type: String, path: String, instagram: Boolean) = view.shareImage(type, path, instagram)
        // Publish: the caption goes to the clipboard, then the dialog whose OK posts to Instagram.
        @JvmStatic fun startPost(view: PostView, imagePath: String) {
            view.copyCaptionToClipboard()
            view.showCaptionCopiedDialog(imagePath)
        }
    }
}
