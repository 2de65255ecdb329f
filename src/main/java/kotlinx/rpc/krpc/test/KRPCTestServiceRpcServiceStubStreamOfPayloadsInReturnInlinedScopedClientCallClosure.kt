/*
 * Wraps the streamOfPayloadsInReturn request, which takes no parameters, as a suspend function of
 * a CoroutineScope: invoke builds an RPCCall from the stub's client and id and returns the
 * client's result as a Flow of PayloadWithStream.
 */
package kotlinx.rpc.krpc.test

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.rpc.RPCCall
import kotlin.reflect.typeOf

// Body of the scoped client call made by the stub's streamOfPayloadsInReturn.
class KRPCTestServiceRpcServiceStubStreamOfPayloadsInReturnInlinedScopedClientCallClosure(
    private val stub: KRPCTestService.`$rpcServiceStub`,
) : suspend (CoroutineScope) -> Flow<PayloadWithStream> {
    override suspend fun invoke(scope: CoroutineScope): Flow<PayloadWithStream> {
        val client = stub.__rpc_client
        // With no parameters, the method's argument object is passed as a value rather than
        // constructed.
        val call = RPCCall(
            "kotlinx.rpc.krpc.test.KRPCTestService",
            stub.__rpc_stub_id,
            "streamOfPayloadsInReturn",
            RPCCall.Type.Method,
            KRPCTestService.`$rpcServiceStub`.`streamOfPayloadsInReturn$rpcMethod`,
            typeOf<KRPCTestService.`$rpcServiceStub`.`streamOfPayloadsInReturn$rpcMethod`>(),
            typeOf<Flow<PayloadWithStream>>()
        )
        return client.call(call)
    }
}
