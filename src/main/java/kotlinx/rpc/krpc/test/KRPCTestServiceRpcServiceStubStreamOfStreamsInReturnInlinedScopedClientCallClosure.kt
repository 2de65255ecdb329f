/*
 * Wraps the streamOfStreamsInReturn request as a suspend function of a CoroutineScope: invoke
 * builds an RPCCall carrying the stub's id and the method's parameterless argument value, then
 * returns the client's result as a Flow of Flows of String.
 */
package kotlinx.rpc.krpc.test

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.rpc.RPCCall
import kotlin.reflect.typeOf

// Body of the scoped client call made by the stub's streamOfStreamsInReturn.
class KRPCTestServiceRpcServiceStubStreamOfStreamsInReturnInlinedScopedClientCallClosure(
    private val stub: KRPCTestService.`$rpcServiceStub`,
) : suspend (CoroutineScope) -> Flow<Flow<String>> {
    override suspend fun invoke(scope: CoroutineScope): Flow<Flow<String>> {
        val client = stub.__rpc_client
        // typeOf keeps the nested Flow<Flow<String>> in full as the expected result type.
        val call = RPCCall(
            "kotlinx.rpc.krpc.test.KRPCTestService",
            stub.__rpc_stub_id,
            "streamOfStreamsInReturn",
            RPCCall.Type.Method,
            KRPCTestService.`$rpcServiceStub`.`streamOfStreamsInReturn$rpcMethod`,
            typeOf<KRPCTestService.`$rpcServiceStub`.`streamOfStreamsInReturn$rpcMethod`>(),
            typeOf<Flow<Flow<String>>>()
        )
        return client.call(call)
    }
}
