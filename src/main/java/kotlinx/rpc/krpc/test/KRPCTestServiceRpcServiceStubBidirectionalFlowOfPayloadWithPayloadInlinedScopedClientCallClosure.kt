/*
 * Wraps a bidirectionalFlowOfPayloadWithPayload call as a suspending function of a CoroutineScope:
 * invoke places the outgoing Flow of PayloadWithPayload in the method's argument object, passes
 * the resulting RPCCall to the stub's client and returns the Flow that client yields.
 */
package kotlinx.rpc.krpc.test

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.rpc.RPCCall
import kotlin.reflect.typeOf

public class KRPCTestServiceRpcServiceStubBidirectionalFlowOfPayloadWithPayloadInlinedScopedClientCallClosure(
    private val stub: KRPCTestService.`$rpcServiceStub`,
    private val payloadWithPayload: Flow<PayloadWithPayload>,
) : suspend (CoroutineScope) -> Flow<PayloadWithPayload> {
    override suspend fun invoke(scope: CoroutineScope): Flow<PayloadWithPayload> {
        val client = stub.__rpc_client

        // typeOf keeps the generic argument, so the call records Flow<PayloadWithPayload> rather
        // than a bare Flow.
        return client.call(
            RPCCall(
                "kotlinx.rpc.krpc.test.KRPCTestService",
                stub.__rpc_stub_id,
                "bidirectionalFlowOfPayloadWithPayload",
                RPCCall.Type.Method,
                KRPCTestService.`$rpcServiceStub`.`bidirectionalFlowOfPayloadWithPayload$rpcMethod`(payloadWithPayload),
                typeOf<KRPCTestService.`$rpcServiceStub`.`bidirectionalFlowOfPayloadWithPayload$rpcMethod`>(),
                typeOf<Flow<PayloadWithPayload>>(),
            ),
        )
    }
}
