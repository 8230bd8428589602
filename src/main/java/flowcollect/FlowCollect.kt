package flowcollect

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** Hands [collector] the latest state of [flow] while the fragment's view is started. */
fun <T> Fragment.collectLatestLaunchInViewLifecycleOwner(flow: Flow<T>, collector: FlowCollector<T>) {
    val owner = viewLifecycleOwner
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collectLatest { collector.emit(it) } }
    }
}

/** Hands [collector] every event of [flow] (each one once) while the fragment's view exists. */
fun <T> Fragment.collectEventLaunchInViewLifecycleOwner(flow: Flow<T>, collector: FlowCollector<T>) {
    viewLifecycleOwner.lifecycleScope.launch { flow.collect(collector) }
}
