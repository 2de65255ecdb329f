/*
 * Wraps the streamOutDataClass request as a suspend function of a CoroutineScope: invoke sends an
 * RPCCall with the stub's id and no arguments through the stub's client and returns a single
 * PayloadWithStream.
 */
package kotlinx.rpc.krpc.test

import kotlinx.coroutines.CoroutineScope
import kotlinx.rpc.RPCCall
import kotlin.reflect.typeOf

// Body of the scoped client call made by the stub's streamOutDataClass.
class KRPCTestServiceRpcServiceStubStreamOutDataClassInlinedScopedClientCallClosure(
    private val stub: KRPCTestService.`$rpcServiceStub`,
) : suspend (CoroutineScope) -> PayloadWithStream {
    override suspend fun invoke(scope: CoroutineScope): PayloadWithStream {
        val client = stub.__rpc_client
        // The argument object is used as a value, since the method takes no parameters.
        val call = RPCCall(
            "kotlinx.rpc.krpc.test.KRPCTestService",
            stub.__rpc_stub_id,
            "streamOutDataClass",
            RPCCall.Type.Method,
            KRPCTestService.`$rpcServiceStub`.`streamOutDataClass$rpcMethod`,
            typeOf<KRPCTestService.`$rpcServiceStub`.`streamOutDataClass$rpcMethod`>(),
            typeOf<PayloadWithStream>()
        )
        return client.call(call)
    }
}
