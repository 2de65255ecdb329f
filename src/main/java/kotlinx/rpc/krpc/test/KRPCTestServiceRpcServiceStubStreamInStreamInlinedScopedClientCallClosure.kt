/*
 * Wraps the stub's streamInStream request as a suspend function of a CoroutineScope: invoke packs
 * payloadWithStream into the method's argument object, builds an RPCCall with the stub's id, and
 * returns the client's Int result.
 */
package kotlinx.rpc.krpc.test

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.rpc.RPCCall
import kotlin.reflect.typeOf

// Body of the scoped client call made by the stub's streamInStream.
class KRPCTestServiceRpcServiceStubStreamInStreamInlinedScopedClientCallClosure(
    private val stub: KRPCTestService.`$rpcServiceStub`,
    private val payloadWithStream: Flow<*>,
) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int {
        val client = stub.__rpc_client
        // The two typeOf values describe the argument object and the expected Int result.
        val call = RPCCall(
            "kotlinx.rpc.krpc.test.KRPCTestService",
            stub.__rpc_stub_id,
            "streamInStream",
            RPCCall.Type.Method,
            KRPCTestService.`$rpcServiceStub`.`streamInStream$rpcMethod`(payloadWithStream),
            typeOf<KRPCTestService.`$rpcServiceStub`.`streamInStream$rpcMethod`>(),
            typeOf<Int>()
        )
        return client.call(call)
    }
}
