package com.galtedor.aicut.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.Toast
import androidx.annotation.StringRes
import kotlin.reflect.KClass

/**
 * [Context]: 전환 애니메이션 없이 다른 activity를 띄움.
 */
fun <T : Activity> Context.startActivityInNewTask(clazz: KClass<T>) {
    // FLAG_ACTIVITY_NEW_TASK lets any context, not only an activity, start it.
    startActivity(Intent(this, clazz.java).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * Fails if the service returned is not a LayoutInflater.
 */
@get:JvmName("layoutInflater")
val Context.layoutInflater: LayoutInflater
    get() = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

/**
 * 문자열 리소스로 [Toast]를 띄움
 */
fun Context.showToast(@StringRes messageRes: Int, duration: Int = Toast.LENGTH_SHORT) {
    // Duration defaults to LENGTH_SHORT.
    Toast.makeText(this, messageRes, duration).show()
}
