package com.calravex.calravex.common.data.model

/**
 * A db model that can be turned into the model the API takes.
 */
interface ApiModelTransformable<T> {
    fun toApiModel(): T
}
