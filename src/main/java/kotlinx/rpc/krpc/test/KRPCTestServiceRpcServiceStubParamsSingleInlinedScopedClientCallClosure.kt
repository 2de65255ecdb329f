/*
 * Wraps one paramsSingle request on the given stub as a suspending function of a CoroutineScope,
 * sending the stored string through the stub's client.
 */
package kotlinx.rpc.krpc.test

import kotlinx.coroutines.CoroutineScope
import kotlinx.rpc.RPCCall
import kotlin.reflect.typeOf

class KRPCTestServiceRpcServiceStubParamsSingleInlinedScopedClientCallClosure(
    private val stub: KRPCTestService.`$rpcServiceStub`,
    private val arg1: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val client = stub.__rpc_client
        // Declares the argument holder's type and Unit as the result type, matching
        // client.call<Unit> below.
        val call = RPCCall(
            "kotlinx.rpc.krpc.test.KRPCTestService",
            stub.__rpc_stub_id,
            "paramsSingle",
            RPCCall.Type.Method,
            KRPCTestService.`$rpcServiceStub`.`paramsSingle$rpcMethod`(
                arg1,
            ),
            typeOf<KRPCTestService.`$rpcServiceStub`.`paramsSingle$rpcMethod`>(),
            typeOf<Unit>(),
        )

        client.call<Unit>(call)
    }
}
