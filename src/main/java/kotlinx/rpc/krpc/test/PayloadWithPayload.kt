package kotlinx.rpc.krpc.test

import kotlinx.coroutines.flow.Flow

/**
 * Pairs a label with a flow of PayloadWithStream, nesting streams two deep.
 */
data class PayloadWithPayload(val payload: String, val flow: Flow<PayloadWithStream>)
