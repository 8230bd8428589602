package com.linecorp.linemanth.android.base.utility.image

import com.bumptech.glide.load.engine.DiskCacheStrategy

object ImageLoader {
    /** How a loaded image is kept on disk (Glide's strategies). */
    enum class DiskCacheStrategyOption(val strategy: DiskCacheStrategy) {
        Default(DiskCacheStrategy.AUTOMATIC),
    }
}
