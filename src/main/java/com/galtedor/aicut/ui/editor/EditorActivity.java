/*
 * Hosts the editor screen as a single EditorFragment in R.id.container and gives that fragment the
 * first say on the back button. On a fresh start the fragment is built from the launching intent's
 * data URI and added. After recreation the restored fragment is looked up instead, so the field is
 * set on both paths.
 */
package com.galtedor.aicut.ui.editor;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import com.galtedor.aicut.BaseActivity;
import com.galtedor.aicut.R;
import kotlin.jvm.internal.Intrinsics;

public final class EditorActivity extends BaseActivity {
    private EditorFragment fragment;

    @Override
    public void onBackPressed() {
        // If the field was never set, an UninitializedPropertyAccessException is thrown rather
        // than falling back to default handling.
        EditorFragment fragment = this.fragment;
        if (fragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragment");
            throw null;
        } else if (!fragment.handleBack()) {
            super.onBackPressed();
        }
    }

    public EditorActivity() {
        super(false, false, 2, null);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.editor_activity);
        // A non-null bundle means the fragment manager restores the existing fragment itself.
        // Adding another here would stack a duplicate in the container.
        if (bundle == null) {
            EditorFragment.Companion companion = EditorFragment.Companion;
            Intent intent = getIntent();
            Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
            this.fragment = companion.newInstance(intent.getData());
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            EditorFragment fragment = this.fragment;
            if (fragment != null) {
                transaction.add(R.id.container, fragment).commit();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("fragment");
                throw null;
            }
        } else {
            // Whatever fragment sits in the container is cast, or null if nothing was restored
            // there.
            this.fragment = (EditorFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
    }
}
