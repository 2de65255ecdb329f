/*
 * Wraps the stub's streamInStreamWithStream request as a suspend function of a CoroutineScope:
 * invoke reads the client from the stub, packs payloadWithPayload into the method's argument
 * object, and returns the Int the client yields for the built RPCCall.
 */
package kotlinx.rpc.krpc.test

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.rpc.RPCCall
import kotlin.reflect.typeOf

// Body of the scoped client call made by the stub's streamInStreamWithStream.
class KRPCTestServiceRpcServiceStubStreamInStreamWithStreamInlinedScopedClientCallClosure(
    private val stub: KRPCTestService.`$rpcServiceStub`,
    private val payloadWithPayload: Flow<*>,
) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int {
        val client = stub.__rpc_client
        // Tagged with the stub's id; the typeOf values type the argument object and the Int
        // result.
        val call = RPCCall(
            "kotlinx.rpc.krpc.test.KRPCTestService",
            stub.__rpc_stub_id,
            "streamInStreamWithStream",
            RPCCall.Type.Method,
            KRPCTestService.`$rpcServiceStub`.`streamInStreamWithStream$rpcMethod`(payloadWithPayload),
            typeOf<KRPCTestService.`$rpcServiceStub`.`streamInStreamWithStream$rpcMethod`>(),
            typeOf<Int>()
        )
        return client.call(call)
    }
}
