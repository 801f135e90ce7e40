/*
 * Runtime-retained Moshi qualifier, letting adapter lookup distinguish annotated properties from
 * plain ones.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LenientString
