/*
 * A use case that takes a parameter and returns no result.
 */
package com.calravex.calravex.common.usecases

interface CompletableUseCase<P> : UseCase<P, Unit> {
}
