package viewstate

import android.os.Parcelable
import android.util.SparseArray
import android.view.ViewGroup
import androidx.core.view.children

/** Saves the states of this view's children into one array of its own (see restoreChildViewStates). */
fun ViewGroup.saveChildViewStates(): SparseArray<Parcelable> {
    val childViewStates = SparseArray<Parcelable>()
    children.forEach { it.saveHierarchyState(childViewStates) }
    return childViewStates
}

/** Gives this view's children back the states saveChildViewStates kept. */
fun ViewGroup.restoreChildViewStates(childViewStates: SparseArray<Parcelable>) {
    children.forEach { it.restoreHierarchyState(childViewStates) }
}
