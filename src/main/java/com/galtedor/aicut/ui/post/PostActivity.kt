/*
 * Hosts a PostFragment built from the launching intent's cached image path, object label and
 * scored labels, and gives it a full-screen callback bound to this activity. After recreation it
 * looks up the restored fragment in the container instead of adding a new one. Back presses are
 * swallowed while the fragment reports full screen.
 */
package com.galtedor.aicut.ui.post

import android.os.Bundle
import com.galtedor.aicut.BaseActivity
import com.galtedor.aicut.R
import com.galtedor.aicut.customtypes.ScoredLabel as ClassifyResult

class PostActivity : BaseActivity(false, true) {
    private lateinit var fragment: PostFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.editor_activity)
        // Only on first creation; after recreation the fragment manager restores the added
        // fragment, so adding it again would stack a second one: it gets the callback again.
        if (savedInstanceState == null) {
            // The extras!! calls throw if the intent carries no extras at all.
            val cachedImgPathForExport =
                intent.extras!!.getString("CachedImgPathForExport")
            val imgObjectLabel = intent.extras!!.getString("ImgObjectLabel")
            // Only the List type is checked at runtime; a missing extra fails this cast, and the
            // element type is taken on trust.
            val imgLabels = intent.extras!!.getSerializable("ImgLabels") as List<ClassifyResult>

            fragment = PostFragment.COMPANION.newInstance(
                cachedImgPathForExport,
                imgObjectLabel,
                imgLabels,
                FullScreenAction(this) as (Boolean) -> Unit
            )
            supportFragmentManager.beginTransaction()
                .add(R.id.container, fragment).commit()
        } else {
            fragment = supportFragmentManager.findFragmentById(R.id.container) as PostFragment
            // The restored fragment gets a callback bound to this new activity instance, not to
            // the destroyed one.
            PostFragment.setChangeFullScreen(fragment, FullScreenAction(this) as (Boolean) -> Unit)
        }
    }

    override fun onBackPressed() {
        // While full screen, back is consumed and does nothing, so the activity cannot be left
        // with the back key from that state.
        if (fragment.isFullScreen()) {
            return
        }
        super.onBackPressed()
    }
}
