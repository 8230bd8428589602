package com.elmedex.linemanshared.data.model.api.buses

import com.elmedex.linemanshared.data.model.api.FormData

/** Event: the form of the stop at position was filled in. */
class InputFormBus(val formData: FormData, val position: Int)
