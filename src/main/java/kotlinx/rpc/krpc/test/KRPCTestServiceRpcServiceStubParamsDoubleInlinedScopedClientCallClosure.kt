/*
 * Wraps one paramsDouble request on the given stub as a suspending function of a CoroutineScope,
 * sending both stored strings through the stub's client with a Unit result.
 */
package kotlinx.rpc.krpc.test

import kotlinx.coroutines.CoroutineScope
import kotlinx.rpc.RPCCall
import kotlin.reflect.typeOf

class KRPCTestServiceRpcServiceStubParamsDoubleInlinedScopedClientCallClosure(
    private val stub: KRPCTestService.`$rpcServiceStub`,
    private val arg1: String,
    private val arg2: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val client = stub.__rpc_client
        // arg1 and arg2 go into the method object in that order, and swapping them would swap the
        // values carried for the two parameters.
        val call = RPCCall(
            "kotlinx.rpc.krpc.test.KRPCTestService",
            stub.__rpc_stub_id,
            "paramsDouble",
            RPCCall.Type.Method,
            KRPCTestService.`$rpcServiceStub`.`paramsDouble$rpcMethod`(
                arg1,
                arg2,
            ),
            typeOf<KRPCTestService.`$rpcServiceStub`.`paramsDouble$rpcMethod`>(),
            typeOf<Unit>(),
        )

        client.call<Unit>(call)
    }
}
