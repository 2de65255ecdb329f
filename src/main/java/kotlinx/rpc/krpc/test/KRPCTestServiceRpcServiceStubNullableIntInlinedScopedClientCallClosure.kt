/*
 * Wraps one nullableInt request on the given stub as a suspending function of a CoroutineScope,
 * sending the stored Int? through the stub's client and returning the reply.
 */
package kotlinx.rpc.krpc.test

import kotlinx.coroutines.CoroutineScope
import kotlinx.rpc.RPCCall
import kotlin.reflect.typeOf

class KRPCTestServiceRpcServiceStubNullableIntInlinedScopedClientCallClosure(
    private val stub: KRPCTestService.`$rpcServiceStub`,
    private val v: Int?,
) : suspend (CoroutineScope) -> Int? {
    override suspend fun invoke(scope: CoroutineScope): Int? {
        val client = stub.__rpc_client
        val call = RPCCall(
            "kotlinx.rpc.krpc.test.KRPCTestService",
            stub.__rpc_stub_id,
            "nullableInt",
            RPCCall.Type.Method,
            KRPCTestService.`$rpcServiceStub`.`nullableInt$rpcMethod`(
                v,
            ),
            typeOf<KRPCTestService.`$rpcServiceStub`.`nullableInt$rpcMethod`>(),
            typeOf<Int?>(),
        )

        // The type argument Int? agrees with typeOf<Int?>() above, so a null reply is a valid
        // result.
        return client.call<Int?>(call)
    }
}
