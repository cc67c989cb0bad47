package com.eldalin.raise.feature_logs.domain.model

/**
 * One event worth keeping: who logged it, what happened and when.
 */
data class EventLog(
    val tag: String,
    val message: String,
    val timeMillis: Long = System.currentTimeMillis(),
)
