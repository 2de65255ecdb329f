/*
 * Wraps one nullableList request on the given stub as a suspending function of a CoroutineScope;
 * each invocation packs the stored List<Int>? into an RPCCall, sends it through the stub's client
 * and returns the reply.
 */
package kotlinx.rpc.krpc.test

import kotlinx.coroutines.CoroutineScope
import kotlinx.rpc.RPCCall
import kotlin.reflect.typeOf

class KRPCTestServiceRpcServiceStubNullableListInlinedScopedClientCallClosure(
    private val stub: KRPCTestService.`$rpcServiceStub`,
    private val v: List<Int>?,
) : suspend (CoroutineScope) -> List<Int>? {
    override suspend fun invoke(scope: CoroutineScope): List<Int>? {
        val client = stub.__rpc_client
        // The stub id ties this call to the particular stub instance the closure was built with.
        val call = RPCCall(
            "kotlinx.rpc.krpc.test.KRPCTestService",
            stub.__rpc_stub_id,
            "nullableList",
            RPCCall.Type.Method,
            KRPCTestService.`$rpcServiceStub`.`nullableList$rpcMethod`(
                v,
            ),
            typeOf<KRPCTestService.`$rpcServiceStub`.`nullableList$rpcMethod`>(),
            typeOf<List<Int>?>(),
        )

        return client.call<List<Int>?>(call)
    }
}
