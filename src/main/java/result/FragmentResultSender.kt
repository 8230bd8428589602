package result

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Hands a fragment's result to whoever listens for [requestKey] on its parent fragment manager. */
object FragmentResultSender {
    fun send(result: Bundle, fragment: Fragment, requestKey: String) =
        fragment.parentFragmentManager.setFragmentResult(requestKey, result)
}
