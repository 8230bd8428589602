package com.google.gson.internal

import android.os.Parcelable
import android.util.SparseArray
import android.view.ViewGroup

/** App helpers the code names under this short name. */
object d_2 {
    /** Saves the state of every child view of [group] (by view id), for a SavedState to carry. */
    @JvmStatic
    fun v(group: ViewGroup): SparseArray<Parcelable> {
        val states = SparseArray<Parcelable>()
        for (i in 0 until group.childCount) group.getChildAt(i).saveHierarchyState(states)
        return states
    }

    /** Gives every child view of [group] back the state [v] saved. */
    @JvmStatic
    fun u(group: ViewGroup, states: SparseArray<Parcelable>) {
        for (i in 0 until group.childCount) group.getChildAt(i).restoreHierarchyState(states)
    }
}
