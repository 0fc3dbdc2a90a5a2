// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_setting_message
// (the plugin is gone from current Kotlin): each property looks its view up by id.
package kotlinx.android.synthetic.main.activity_setting_message

import android.app.Activity
import android.widget.CompoundButton
import android.widget.TextView
import com.valvatro.ca.intelligentplatform.R

/**
 * Each read calls findViewById again; the plugin cached found views per Activity.
 */
val Activity.tvw_msg_setting: TextView
    get() = findViewById<TextView>(R.id.tvw_msg_setting)!!

val Activity.cbx_set_shelf_visible: CompoundButton
    get() = findViewById<CompoundButton>(R.id.cbx_set_shelf_visible)!!
