package com.synolix.nnland.ui.channellist

import app.browse.ChannelListState

/** The category whose items the browser shows. */
val ChannelListState.categoryId: String? get() = selectedCategoryId
