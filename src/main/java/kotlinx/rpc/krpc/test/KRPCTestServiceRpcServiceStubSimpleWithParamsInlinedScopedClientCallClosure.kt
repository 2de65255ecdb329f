/*
 * Wraps one simpleWithParams call as a suspend function of a CoroutineScope, holding the stub and
 * the name string until it is invoked.
 */
package kotlinx.rpc.krpc.test

import kotlinx.coroutines.CoroutineScope
import kotlinx.rpc.RPCCall
import kotlin.reflect.typeOf

/** Sends the client call for `simpleWithParams` through the stub's client. */
class KRPCTestServiceRpcServiceStubSimpleWithParamsInlinedScopedClientCallClosure(
    private val stub: KRPCTestService.`$rpcServiceStub`,
    private val name: String,
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String {
        val client = stub.__rpc_client
        // The captured name is the one constructor argument of the `simpleWithParams$rpcMethod`
        // argument object, and the String result type is declared alongside it.
        val call = RPCCall(
            "kotlinx.rpc.krpc.test.KRPCTestService",
            stub.__rpc_stub_id,
            "simpleWithParams",
            RPCCall.Type.Method,
            KRPCTestService.`$rpcServiceStub`.`simpleWithParams$rpcMethod`(name),
            typeOf<KRPCTestService.`$rpcServiceStub`.`simpleWithParams$rpcMethod`>(),
            typeOf<String>(),
        )
        return client.call(call)
    }
}
