package com.linecorp.linemanth.android.base.data.model.order.group

/** A group order as the BFF returns it; nothing in the app reads its fields yet. */
class GroupOrderingResponse
