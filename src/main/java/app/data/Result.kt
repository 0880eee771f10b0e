package app.data

/** The state of a load: still running, done with its data, or failed with its cause. */
sealed class Result<out T>

object Loading : Result<Nothing>()

data class Success<out T>(val data: T) : Result<T>()

data class Failure(val cause: Throwable?) : Result<Nothing>()
