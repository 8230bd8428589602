package com.linecorp.linemanth.android.base.data.model.bff.component

/** A container whose children show as a list (the home's service tiles). */
class ListContainerComponent : ContainerComponent()
