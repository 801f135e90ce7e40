package com.synolix.nnland.data.remote.dto

import g3.JsonQualifier

/**
 * A field with this qualifier uses an adapter registered for it. Moshi reads qualifiers at
 * runtime.
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LenientLong
