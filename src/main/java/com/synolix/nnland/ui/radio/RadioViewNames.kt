package com.synolix.nnland.ui.radio

import com.synolix.nnland.ui.widget.BrandLoaderView

/** The loader's spinning as the radio screen sets it. */
var BrandLoaderView.isSpinning: Boolean
    get() = isSpinning()
    set(value) = setSpinning(value)
