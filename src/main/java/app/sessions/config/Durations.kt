@file:JvmName("Durations")

package app.sessions.config

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * A boxed Duration for the Java config sources: Java code can't call Duration's box-impl, and a
 * nullable return makes Kotlin hand back the boxed value.
 */
fun boxedDuration(value: Int, unit: DurationUnit): Duration? = value.toDuration(unit)
