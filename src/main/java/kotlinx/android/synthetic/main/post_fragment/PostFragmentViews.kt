// Hand-written stand-in for the kotlin-android-extensions synthetic accessors of layout post_fragment
// (the compiler plugin runs only under Gradle): the views PostView and HashtagOffsetListener use.
package kotlinx.android.synthetic.main.post_fragment

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.galtedor.aicut.R
import kotlinx.android.extensions.LayoutContainer

/**
 * Looks the id up under the container's root view; either !! throws a NullPointerException when
 * the container has no view or the layout lacks the id, so an accessor fails at once rather than
 * handing back null.
 */
private fun <T : View> LayoutContainer.find(id: Int): T = containerView!!.findViewById<T>(id)!!

/**
 * Each accessor searches the view tree again on every read and caches nothing, so a caller that
 * uses a view many times can keep it in a local.
 */
val LayoutContainer.hashtags_list: RecyclerView get() = find(R.id.hashtags_list)
val LayoutContainer.select_all_button: View get() = find(R.id.select_all_button)
/**
 * The declared type is only asserted: if the view with that id is of another class, reading the
 * property throws a ClassCastException.
 */
val LayoutContainer.select_all_checked: ImageView get() = find(R.id.select_all_checked)
val LayoutContainer.select_all_text: TextView get() = find(R.id.select_all_text)
val LayoutContainer.hashtag_publish_button: View get() = find(R.id.hashtag_publish_button)
val LayoutContainer.hashtag_share_button: View get() = find(R.id.hashtag_share_button)
val LayoutContainer.hashtag_back_button: View get() = find(R.id.hashtag_back_button)
val LayoutContainer.hashtag_home_button: View get() = find(R.id.hashtag_home_button)
val LayoutContainer.hashtag_caption_area: EditText get() = find(R.id.hashtag_caption_area)
val LayoutContainer.hashtag_bottom_autotags: ConstraintLayout get() = find(R.id.hashtag_bottom_autotags)
val LayoutContainer.post_review_screen: View get() = find(R.id.post_review_screen)
val LayoutContainer.post_hashtag_screen: View get() = find(R.id.post_hashtag_screen)
val LayoutContainer.detecting_cover: View get() = find(R.id.detecting_cover)
