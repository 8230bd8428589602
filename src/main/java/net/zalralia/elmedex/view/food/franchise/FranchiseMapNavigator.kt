package net.zalralia.elmedex.view.food.franchise

import android.content.Intent
import androidx.fragment.app.Fragment

/** Opens the franchise map (pick the delivery point, then the franchise's branch) from a fragment. */
class FranchiseMapNavigator private constructor(private val fragment: Fragment) {

    fun open(mode: FranchiseMapActivity.MapMode, franchiseId: String) {
        val context = fragment.context ?: return
        fragment.startActivity(Intent(context, FranchiseMapActivity::class.java)
            .putExtra("intent_map_mode", mode)
            .putExtra("intent_franchise_id", franchiseId))
    }

    companion object {
        fun from(fragment: Fragment) = FranchiseMapNavigator(fragment)
    }
}
