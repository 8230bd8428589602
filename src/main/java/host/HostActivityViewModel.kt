package host

import androidx.lifecycle.ViewModel

/** The host activity's state shared by its fragments. */
class HostActivityViewModel : ViewModel()
