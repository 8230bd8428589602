package com.linecorp.linemanth.android.base.data.model.order.group

/** A member of a group order. */
class GroupOrderMember(val name: String?, val profileImageUrl: String?)
