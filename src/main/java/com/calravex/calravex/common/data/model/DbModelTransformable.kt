package com.calravex.calravex.common.data.model

/**
 * An API model that can be turned into the model the database stores.
 */
interface DbModelTransformable<T> {
    fun toDbModel(): T
}
