package kotlinx.rpc.krpc.test

import kotlinx.coroutines.flow.Flow

/**
 * Pairs a label with a flow of strings, so one value carries a stream.
 */
data class PayloadWithStream(val payload: String, val stream: Flow<String>)
