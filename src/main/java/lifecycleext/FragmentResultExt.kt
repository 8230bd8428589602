package lifecycleext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener

/** Hands this fragment the results its child screens send under [requestKey]. */
fun Fragment.listenFragmentResult(requestKey: String, listener: FragmentResultListener) =
    childFragmentManager.setFragmentResultListener(requestKey, this, listener)
